/*
 * Reuses VistListActivity's list screen for a different query. getCamera posts conditionStr and
 * pageNo to Api.visitMsbhList() and hands the whole response to initData, and setValue1 shows the
 * count together with conditionDes.
 */
package com.belralia.oms.ui.szx.module.visit;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.belralia.oms.bean.VistListBean;
import com.belralia.oms.ui.report.VistListActivity;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;

/**
 * 陌拜客户
 */
public class ReportStrangeAct extends VistListActivity {
    /**
     * The saleman goes under the "name" extra and the customer name under "customerStrange", so
     * the keys do not match the parameter names.
     */
    public static void action(String date, String saleman, String name, Context context) {
        Intent intent = new Intent(context, ReportStrangeAct.class);
        intent.putExtra("date", date);
        intent.putExtra("name", saleman);
        intent.putExtra("customerStrange", name);
        context.startActivity(intent);
    }

    @Override
    protected void getCamera() {
        OkHttpHelper.requestPost(Api.visitMsbhList(), Api.getPostBaseCondition(conditionStr, pageNo), new NetCallBack<ResponseVo<VistListBean.VistListJsonData>>() {
            @Override
            public void doSuccess(ResponseVo<VistListBean.VistListJsonData> vo) {
                initData(vo);
            }
        });
    }

    @Override
    protected void setValue1(String count) {
        // The count view is made visible here, when a count arrives. The current condition
        // description is refreshed at the same moment.
        tvCount.setVisibility(View.VISIBLE);
        tvCount.setText(count);
        tvCondition.setText(conditionDes);
    }

    @Override
    protected String getQueryType() {
        return "陌拜客户列表";
    }

    @Override
    protected int getBillType() {
        // The value 414 is returned as this screen's bill type, in place of the parent's value.
        return 414;
    }
}
