/*
 * Editor for type code 2 entries. It takes its received quantity from the Yh quantity and also
 * shows a Bh row with the entry's Bh quantity. The Rk editor extends this class, so that screen
 * shares these fields and initData.
 */
package com.belralia.oms.ui.szx.module.distribution.transfer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.belralia.oms.R;

public class DistributionTransferEntryEditYhAct extends DistributionTransferEntryEditAct {

	/**
	 * Opened for a result; the Entry Yh screen passes request code 1001.
	 */
	public static void action(int itemId, int billId, int billType, int stockId, String billKey, Activity mContext, int requestCode) {
		Intent intent = new Intent(mContext, DistributionTransferEntryEditYhAct.class);
		intent.putExtra("itemId", itemId);
		intent.putExtra("billId", billId);
		intent.putExtra("billType", billType);
		intent.putExtra("stockId", stockId);
		intent.putExtra("billKey", billKey);
		mContext.startActivityForResult(intent, requestCode);
	}

	@Override
	protected int getType() {
		return 2;
	}

	/**
	 * Both getters return the Yh quantity string. Unlike the Bh editor, there is no isAutoFill
	 * switch.
	 */
	@Override
	protected String getReceiveQtyV() {
		return entry.getFYhQtyV();
	}

	@Override
	protected String getReceiveQty() {
		return entry.getFYhQtyV();
	}

	/**
	 * Package-visible so that the binding class can assign it and the Rk editor can use it.
	 */
	@BindView(R.id.ll_distribution_bh)
	LinearLayout llDistributionBh;
	@BindView(R.id.tv_amount_order_bh)
	TextView tvAmountOrderBh;

	@Override
	protected void initData() {
		// Runs after super.initData(), so the Bh row is set on top of the shared setup.
		super.initData();
		llDistributionBh.setVisibility(View.VISIBLE);
		tvAmountOrderBh.setText(entry.getFBhQty());
	}
}
