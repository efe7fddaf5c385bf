/*
 * Report version of the condition screen. It reads its files type from the launching intent and
 * loads its base conditions from the report condition endpoint for billType. Once that list
 * arrives, it initialises the high conditions under a key built from billType, queryType and the
 * details type, and only then sets canInDetails.
 */
package com.belralia.oms.ui.szx.module.report;

import android.app.Activity;
import android.content.Intent;

import com.belralia.oms.ui.document.DocumentSearchActivity;
import com.belralia.oms.ui.szx.adapter.ConditionVo;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.search.ConditionAct;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;

import java.util.ArrayList;
import java.util.List;

public class ConditionReportAct extends ConditionAct {
    @Override
    protected String getFilesType() {
        return getIntent().getStringExtra("filesType");
    }

    public static void action(String title, String filesType, int billType, Activity context, int requestCode) {
        Intent intent = new Intent(context, ConditionReportAct.class);
        intent.putExtra("title", title);
        // queryType reuses the title, so the key built in initPage depends on the title text.
        intent.putExtra("queryType", title);
        intent.putExtra("billType", billType);
        intent.putExtra("filesType", filesType);
        context.startActivityForResult(intent, requestCode);
    }

    // 常规条件初始化
    @Override
    protected void initPage(boolean isChangeDetails) {
        OkHttpHelper.request(Api.reportConditionList(billType), new NetCallBack<ResponseVo<List<ConditionVo>>>() {
            @Override
            public void doSuccess(ResponseVo<List<ConditionVo>> bean) {

                initConditionBase(bean.getData(), isChangeDetails);

                // For example, billType 3 and queryType "Sales" give a key that starts with
                // "3Sales" and is followed by the details type; a new empty list is passed on each
                // call.
                initHighConditionData(billType + queryType + DocumentSearchActivity.getShowDetailsType(), new ArrayList<>());

                // Set only when the request succeeds, so a failed request leaves it unchanged.
                canInDetails = true;
            }
        });
    }


}
