/*
 * Shows one customer's orders on two tabs, each backed by its own OrderRecordFra, and both
 * fragments are built from the customer id that action puts into the starting intent.
 */
package com.belralia.oms.ui.szx.module.stock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.TabAct;

public class OrderRecordAct extends TabAct {
    private int customerId;

    public static void action(int customerId, Context context) {
        Intent intent = new Intent(context, OrderRecordAct.class);
        intent.putExtra("customerId", customerId);
        context.startActivity(intent);
    }

    @Override
    public String[] initTabTitles() {
        return new String[]{"未完成订单", "已完成订单"};
    }

    @Override
    public void initTabFragment() {
        // Fragments are added in the same order as the tab titles, 1 for the first tab and 2 for
        // the second; the two lists must stay aligned.
        fragments.add(OrderRecordFra.newInstance(1,customerId));
        fragments.add(OrderRecordFra.newInstance(2,customerId));
    }

    @Override
    protected int getContentView() {
        return R.layout.act_tab_viewpage_1;
    }

    @Override
    protected String getTitleStr() {
        return "我的订单";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so the id is already set if the base class builds the
        // fragments during its own onCreate; a missing extra gives 0.
        customerId = getIntent().getIntExtra("customerId",0);
        super.onCreate(savedInstanceState);
    }
}
