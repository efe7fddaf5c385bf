/*
 * Inbound (入库) variant of the shared distribution entry screen: it reports type code 3, shows its
 * own message when quantities do not match the return order, and opens the inbound edit screen for
 * an entry. Callers start it through action and expect a result.
 */
package com.belralia.oms.ui.szx.module.distribution.simple;

import android.app.Activity;
import android.content.Intent;

import com.belralia.oms.ui.szx.module.distribution.simple.vo.DistributionVo;
import com.belralia.oms.ui.szx.utils.ViewHelper;

import java.io.Serializable;
import java.util.List;

public class DistributionEntryRkAct extends DistributionEntryBhAct {

    /**
     * Packs the print and start flags, the blocking message, the chosen item and the selected list
     * into the intent. The cast means selectList must be a Serializable list such as ArrayList, or
     * the call throws ClassCastException.
     */
    public static void action(boolean canPrint, boolean canStart, String canNotStartErrorMsg, DistributionVo.Item item, List<DistributionVo.Item> selectList, Activity mContext, int requestCode) {
        Intent intent = new Intent(mContext, DistributionEntryRkAct.class);
        intent.putExtra("canPrint", canPrint);
        intent.putExtra("canStart", canStart);
        intent.putExtra("canNotStartErrorMsg", canNotStartErrorMsg);
        intent.putExtra("item", item);
        intent.putExtra("selectList", (Serializable) selectList);
        mContext.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getType() {
        return 3;
    }

    @Override
    protected String getTypeStr() {
        return "入库";
    }

    @Override
    protected void hintEnd() {
        ViewHelper.showMsgDialog("入库数量与退货单数量不符，请先处理！", mActivity);
    }

    @Override
    protected void actionEntryEdit(DistributionVo.Entry entry) {
        // Sends the entry's item and inter ids, plus the header item's trantype, stock area or
        // stock id, and key. The edit screen's result comes back under request code 1001.
        DistributionEntryEditRkAct.action(entry.getFItemID(), entry.getFInterID(), item.getFTrantype(), item.getFStockAreaIDOrStockId(), item.getFbhKey(), mActivity, 1001);
    }

}
