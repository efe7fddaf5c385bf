/*
 * Search-condition screen that loads its condition setup from the server for the current bill type
 * and passes the response to the BillSearchConditionAct base. action starts it for a result,
 * carrying the title, bill type and query type extras.
 */
package com.belralia.oms.ui.szx.module.search;

import android.app.Activity;
import android.content.Intent;

import com.belralia.oms.ui.document.DocumentSearchActivity;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.bill.BillSearchConditionAct;
import com.belralia.oms.ui.szx.module.bill.vo.BillSearchConditionVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;

public class ConditionAct extends BillSearchConditionAct {
    /**
     * status is stored under the key "queryType"; the caller gets the outcome in onActivityResult
     * with requestCode.
     */
    public static void action(String title, String status, int billType, Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ConditionAct.class);
        intent.putExtra("title", title);
        intent.putExtra("billType", billType);
        intent.putExtra("queryType", status);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initPage(boolean isChangeDetails) {
        // The three response values set the basic conditions, the advanced conditions and whether
        // details can be opened.
        OkHttpHelper.request(Api.billHzbCondition(billType), new NetCallBack<ResponseVo<BillSearchConditionVo>>() {
            @Override
            public void doSuccess(ResponseVo<BillSearchConditionVo> vo) {
                initConditionBase(vo.getData().getFValue1(), isChangeDetails);
                initHighConditionData(billType + queryType + DocumentSearchActivity.getShowDetailsType(), vo.getData().getFValue2());
                // Only a value of exactly 1 enables entering details.
                canInDetails = vo.getData().getFValue3() == 1;
            }
        });
    }
}
