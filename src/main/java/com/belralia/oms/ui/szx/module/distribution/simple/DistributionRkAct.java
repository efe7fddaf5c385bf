/*
 * Customer-return inbound list built on the shared distribution list, with bill type 2224, type
 * code 3 and its own titles. Routes play no part here, so both route views are hidden after the
 * parent's onCreate, and currentRoute is emptied after the parent's initParam. Tapping an item
 * opens DistributionEntryRkAct for a result under REQUEST_CODE_REFRESH, so the list can refresh
 * when the entry screen closes.
 */
package com.belralia.oms.ui.szx.module.distribution.simple;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.belralia.oms.ui.szx.module.distribution.simple.vo.DistributionVo;

import java.util.List;

public class DistributionRkAct extends DistributionBhAct {

    /**
     * Starts the screen without a result, passing isDoing, stockId and stock under those keys.
     */
    public static void action(int isDoing, int stockId, String stock, Context mContext) {
        Intent intent = new Intent(mContext, DistributionRkAct.class);
        intent.putExtra("isDoing", isDoing);
        intent.putExtra("stockId", stockId);
        intent.putExtra("stock", stock);
        mContext.startActivity(intent);
    }

    @Override
    protected int getBillType() {
        return 2224;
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
    protected CharSequence getTitleStr() {
        return "客退待入库";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the hidden state is set last, over whatever the parent did
        // with these views.
        tvRoute.setVisibility(View.GONE);
        tvRouteTitle.setVisibility(View.GONE);
    }

    @Override
    protected void initParam() {
        super.initParam();
        // Must follow super.initParam, or the parent's value for currentRoute would overwrite the
        // empty route.
        currentRoute = "";
    }

    @Override
    protected void initPage() {
        super.initPage();
    }

    @Override
    protected void actionEntry(DistributionVo.Item item, List<DistributionVo.Item> list, boolean canStart, String canNotStartErrorMsg) {
        // Printing is offered only when getFshowPrint() is exactly 1.
        DistributionEntryRkAct.action(config.getFshowPrint() == 1, canStart, canNotStartErrorMsg, item, list, mActivity, REQUEST_CODE_REFRESH);
    }

}
