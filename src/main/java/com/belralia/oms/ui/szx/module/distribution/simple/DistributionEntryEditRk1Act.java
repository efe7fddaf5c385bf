/*
 * Edits the received quantity of one return-bill entry. Here action passes the stock id, the bill
 * type and the whole entry object, so initPage ignores the item and bill ids and calls initData
 * directly. onCreate stores the entry in both entryTh and the parent's entry field before the
 * parent setup runs. After that setup it hides the stock row and shows the return quantity. submit
 * writes the summed quantity and the shortage back into the entry and sends them with
 * Api.theditQty. On success it returns the updated entry with RESULT_OK.
 */
package com.belralia.oms.ui.szx.module.distribution.simple;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.distribution.simple.vo.DistributionVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.BigDecimalUtils;

import java.math.BigDecimal;

/**
 * 入库配货单明细修改(备货退货单编辑)
 */
public class DistributionEntryEditRk1Act extends DistributionEntryEditAct {
    private int billType;
    private DistributionVo.EntryTh entryTh;


    // 编辑备货上传单据对应明细的id
    public static void action(int stockId,int billType,DistributionVo.EntryTh entry, Activity mContext, int requestCode) {
        Intent intent = new Intent(mContext, DistributionEntryEditRk1Act.class);
        intent.putExtra("billType", billType);
        intent.putExtra("stockId", stockId);
        intent.putExtra("entry", entry);
        mContext.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initPage(int itemId, int billId) {
        initData();
    }

    @Override
    protected BigDecimal getMaxAmount() {
        // The maximum amount is the entry's return quantity FthQtyV, parsed as a BigDecimal.
        return BigDecimalUtils.string2BigDecimal0(entryTh.getFthQtyV());
    }

    @Override
    protected String getReceiveQty() {
        return entryTh.getFrkQty();
    }

    @Override
    protected String getReceiveQtyV() {
        return entryTh.getFrkQtyV();
    }

    @Override
    protected int getType() {
        return 3;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        billType = getIntent().getIntExtra("billType", 0);
        entryTh=(DistributionVo.EntryTh)getIntent().getSerializableExtra("entry");
        // Parent code reads entry, so entry is pointed at the same EntryTh object before
        // super.onCreate runs.
        entry=entryTh;
        super.onCreate(savedInstanceState);
        // Hides the stock row, then reuses the order-quantity caption and value to show the return
        // quantity FthQty.
        llStock.setVisibility(View.GONE);
        tvAmountOrderTitle.setText("退货数量");
        tvAmountOrder.setText(entryTh.getFthQty());
    }

    @Override
    protected void submit(final boolean isFinish) {
        BigDecimal sum = getSum();
        // The entry is updated before the request is sent, so it keeps the new values even if the
        // request fails. FrkQtyV takes the sum in engineering notation; for example, a sum of
        // 12.50 is sent as "12.50".
        entryTh.setFrkQty(tvSum.getText().toString());
        entryTh.setFrkQtyV(sum.toEngineeringString());
        entryTh.setFShortQty(tvLess.getText().toString());
        // The request combines the stock id and bill type from the Intent with the entry's bill,
        // item and row ids and the new quantity. isFinish is final so that the anonymous callback
        // can read it.
        OkHttpHelper.request(Api.theditQty(stockId, billType, entry.getFInterID(), entry.getFItemID(), entryTh.getFrkQtyV(), entryTh.getFRowId()), new NetCallBack<ResponseVo>(mActivity) {
            @Override
            public void doSuccess(ResponseVo data) {
                // The changed entry goes back to the caller only on success. The screen closes
                // only when isFinish is true; otherwise the result is set and the screen stays
                // open.
                Intent intent = new Intent();
                intent.putExtra("entry", entryTh);
                setResult(RESULT_OK, intent);
                if (isFinish) {
                    DistributionEntryEditRk1Act.this.finish();
                }
            }
        });
    }
}
