/*
 * Requisition edit screen for one bill entry, launched through action with item, bill, type, stock
 * and key extras for a result. It gives the parent type code 2 and starts both quantities from
 * FYhQtyV. After the parent's initData runs, it shows an extra row holding the stocking quantity.
 */
package com.belralia.oms.ui.szx.module.distribution.simple;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.belralia.oms.R;

/**
 * 要货配货单明细修改
 */
public class DistributionEntryEditYhAct extends DistributionEntryEditAct {
    /**
     * Bound by DistributionEntryEditYhAct_ViewBinding, and made visible in initData.
     */
    @BindView(R.id.ll_distribution_bh)
    LinearLayout llDistributionBh;
    @BindView(R.id.tv_amount_order_bh)
    TextView tvAmountOrderBh;

    // 编辑要货上传单据对应明细的id
    public static void action(int itemId, int billId, int billType, int stockId, String billKey,Activity mContext, int requestCode) {
        Intent intent = new Intent(mContext,DistributionEntryEditYhAct.class);
        intent.putExtra("itemId",itemId);
        intent.putExtra("billId",billId);
        intent.putExtra("billType", billType);
        intent.putExtra("stockId", stockId);
        intent.putExtra("billKey", billKey);
        mContext.startActivityForResult(intent, requestCode);
    }

    @Override
    protected String getReceiveQty() {
        return entry.getFYhQtyV();
    }

    @Override
    protected String getReceiveQtyV() {
        return entry.getFYhQtyV();
    }

    @Override
    protected int getType() {
        return 2;
    }

    @Override
    protected void initData() {
        // Calls the parent first, then reveals the stocking row and fills it with the entry's
        // FBhQty.
        super.initData();
        llDistributionBh.setVisibility(View.VISIBLE);
        tvAmountOrderBh.setText(entry.getFBhQty());
    }
}
