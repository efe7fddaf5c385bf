/*
 * Shows the bill passed in by action, reusing DistributionEntryBhBaseAct with type 3 and the type
 * text set below, and turns off taps on its rows.
 */
package com.belralia.oms.ui.szx.module.wms.caigou;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.belralia.oms.ui.szx.module.distribution.simple.DistributionEntryBhBaseAct;
import com.belralia.oms.ui.szx.module.distribution.simple.vo.DistributionVo;

import java.io.Serializable;
import java.util.List;

public class WmsCgrkEntryAct extends DistributionEntryBhBaseAct {

    /**
     * selectList is stored through a Serializable cast, which throws ClassCastException at runtime
     * unless the list's class is serializable; WmsCgrkAct passes an ArrayList.
     */
    public static void action(boolean canPrint, boolean canStart, String canNotStartErrorMsg, DistributionVo.Item item, List<DistributionVo.Item> selectList, Activity mContext, int requestCode) {
        Intent intent = new Intent(mContext, WmsCgrkEntryAct.class);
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so that any row click listener installed during that call is
        // cleared.
        listAdapter.setOnItemClickListener(null);
    }
}
