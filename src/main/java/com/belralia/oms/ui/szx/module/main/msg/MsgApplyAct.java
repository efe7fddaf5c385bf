/*
 * Hosts three MsgApplyFra tabs that pass 0, 1 and 2 as the type each tab sends to the server; the
 * fragments are added in the same order as initTabTitles, which is what pairs each title with its
 * list.
 */
package com.belralia.oms.ui.szx.module.main.msg;

import android.os.Bundle;

import com.belralia.oms.ui.szx.base.TabAct;

public class MsgApplyAct extends TabAct {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTitleStr() {
        return "申请审批";
    }

    @Override
    public String[] initTabTitles() {
        return new String[]{"全部", "我申请的", "我审批的"};
    }

    @Override
    public void initTabFragment() {
        fragments.add(MsgApplyFra.newInstance(0));
        fragments.add(MsgApplyFra.newInstance(1));
        fragments.add(MsgApplyFra.newInstance(2));
    }

}
