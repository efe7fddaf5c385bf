/*
 * Editor for type code 3 entries. It is built on the Yh editor, so it keeps the Bh row, and it
 * adds a Yh row and a tv_handle button. The received quantity comes from the Sh quantity. After a
 * submit it compares the Yh quantity with getSum(). If they differ, the handle button appears and
 * the screen stays open. Tapping that button sends an rksendmsg request and shows a toast on
 * success.
 */
package com.belralia.oms.ui.szx.module.distribution.transfer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.BigDecimalUtils;

public class DistributionTransferEntryEditRkAct extends DistributionTransferEntryEditYhAct {

	/**
	 * Takes the same extras as the other editors. The caller should handle the result, because
	 * submited sets RESULT_OK.
	 */
	public static void action(int itemId, int billId, int billType, int stockId, String billKey, Activity mContext, int requestCode) {
		Intent intent = new Intent(mContext, DistributionTransferEntryEditRkAct.class);
		intent.putExtra("itemId", itemId);
		intent.putExtra("billId", billId);
		intent.putExtra("billType", billType);
		intent.putExtra("stockId", stockId);
		intent.putExtra("billKey", billKey);
		mContext.startActivityForResult(intent, requestCode);
	}

	@Override
	protected int getType() {
		return 3;
	}

	@Override
	protected String getReceiveQtyV() {
		return entry.getFShQtyV();
	}

	@Override
	protected String getReceiveQty() {
		return entry.getFShQtyV();
	}

	/**
	 * Calling super first runs the Yh editor setup, which already shows the Bh row. This method
	 * then also shows the Yh row with the entry's Yh quantity.
	 */
	@Override
	protected void initData() {
		super.initData();
		llDistributionBh.setVisibility(View.VISIBLE);
		tvAmountOrderBh.setText(entry.getFBhQty());
		llDistributionYh.setVisibility(View.VISIBLE);
		tvAmountOrderYh.setText(entry.getFYhQty());
	}

	@BindView(R.id.ll_distribution_yh)
	LinearLayout llDistributionYh;
	@BindView(R.id.tv_amount_order_yh)
	TextView tvAmountOrderYh;
	@BindView(R.id.tv_handle)
	TextView tvHandle;

	/**
	 * The parent handler runs first on every click; only tv_handle gets extra handling here.
	 */
	@Override
	@OnClick({R.id.tv_handle})
	public void onViewClicked(View view) {
		super.onViewClicked(view);
		switch (view.getId()) {
			case R.id.tv_handle:
				// The request carries type 3, this screen's stockId and the entry's bill and item
				// ids. On success the only visible change is the toast.
				OkHttpHelper.request(Api.rksendmsg(getType(), stockId, entry.getFInterID(), entry.getFItemID()), new NetCallBack<ResponseVo>(mActivity) {
					@Override
					public void doSuccess(ResponseVo data) {
						toastSuccess("已通知");
					}
				});
				break;
		}
	}

	/**
	 * RESULT_OK is set on every submit, even when the screen stays open. The Yh quantity is parsed
	 * with string2BigDecimal0 and compared with compareTo, so scale is ignored. For example, Yh 10
	 * against a sum of 8 shows tv_handle and keeps the screen open. Yh 10 against 10 finishes, but
	 * only when isFinish is true.
	 */
	@Override
	protected void submited(boolean isFinish) {
		setResult(Activity.RESULT_OK);
		if (BigDecimalUtils.string2BigDecimal0(entry.getFYhQtyV()).compareTo(getSum()) != 0) {
			tvHandle.setVisibility(View.VISIBLE);
		} else {
			if (isFinish) {
				finish();
			}
		}
	}
}
