/*
 * Receiving (inspection) edit screen for one bill entry, launched through action with item, bill,
 * type, stock and key extras for a result, and giving the parent type code 3.
 */
package com.belralia.oms.ui.szx.module.distribution.simple;

import android.app.Activity;
import android.content.Intent;

/**
 * 入库(验货)配货单明细修改
 */
public class DistributionEntryEditRkAct extends DistributionEntryEditAct {
    // 编辑上传单据对应明细的id
    public static void action(int itemId, int billId, int billType, int stockId, String billKey, Activity mContext, int requestCode) {
        Intent intent = new Intent(mContext, DistributionEntryEditRkAct.class);
        intent.putExtra("itemId", itemId);
        intent.putExtra("billId", billId);
        intent.putExtra("billType", billType);
        intent.putExtra("stockId", stockId);
        intent.putExtra("billKey", billKey);
        mContext.startActivityForResult(intent, requestCode);
    }

    @Override
    protected String getReceiveQty() {
        // Both the display quantity and the value quantity start from FShQtyV, so the two match on
        // this screen.
        return entry.getFShQtyV();
    }

    @Override
    protected String getReceiveQtyV() {
        return entry.getFShQtyV();
    }

    @Override
    protected int getType() {
        return 3;
    }
}
