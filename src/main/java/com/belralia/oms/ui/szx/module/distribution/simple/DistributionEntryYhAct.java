/*
 * Inspection screen built on DistributionEntryBhYhAct, which holds the shared behaviour. It sets
 * the type label and type value 2, and sends row edits to the inspection edit screen.
 */
package com.belralia.oms.ui.szx.module.distribution.simple;

import android.app.Activity;
import android.content.Intent;

import com.belralia.oms.ui.szx.module.distribution.simple.vo.DistributionVo;

public class DistributionEntryYhAct extends DistributionEntryBhYhAct<DistributionVo.Entry> {

    /**
     * Starts the screen for a result, so the caller gets it under requestCode, and passes the
     * flags and the item as extras.
     */
    public static void action(boolean scanAndSetQty, boolean canPrint, boolean canStart, String canNotStartErrorMsg, DistributionVo.Item item, Activity mContext, int requestCode) {
        Intent intent = new Intent(mContext, DistributionEntryYhAct.class);
        intent.putExtra("scanAndSetQty", scanAndSetQty);
        intent.putExtra("canPrint", canPrint);
        intent.putExtra("canStart", canStart);
        intent.putExtra("canNotStartErrorMsg", canNotStartErrorMsg);
        intent.putExtra("item", item);
        mContext.startActivityForResult(intent, requestCode);
    }

    @Override
    protected String getTypeStr() {
        return "验货";
    }

    @Override
    protected void actionEntryEdit(DistributionVo.Entry entry) {
        // Opens the inspection edit screen for this row, using the header item's transaction type,
        // area or stock id and key, with request code 1001.
        DistributionEntryEditYhAct.action(entry.getFItemID(), entry.getFInterID(), item.getFTrantype(), item.getFStockAreaIDOrStockId(), item.getFbhKey(), mActivity, 1001);
    }

    @Override
    protected int getType() {
        return 2;
    }

}
