/*
 * Displays a detail report for type 211 or 111, opened by ReportSumAct for a tapped summary row.
 * The Intent supplies the type, a JSON condition list, a display description and a separate
 * condition string. onCreate stores these before the base setup, getStruct loads the columns, and
 * getGoodsBuy posts the type, the JSON conditions, the condition string and the current page
 * number to the shared report endpoint. Accepting request 1001 clears the condition string, so
 * later loads use only the JSON conditions.
 */
package com.belralia.oms.ui.szx.module.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.belralia.oms.bean.BillStructBean;
import com.belralia.oms.bean.DocumentSearchBean;
import com.belralia.oms.ui.document.DocumentSearchActivity;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;

import java.util.List;
import com.smart.library.view.EmptyLayout;

public class ReportDetailsAct extends DocumentSearchActivity {


    /**
     * conditionDes is the text shown under the title, while condition is a separate row filter;
     * ReportSumAct passes the tapped summary row's FAddSql here.
     */
    public static void action(String title, int _trantype, String conditionDes, String baseConditionJson, String condition, Context context) {
        Intent intent = new Intent(context, ReportDetailsAct.class);
        intent.putExtra("title", title);
        intent.putExtra("billType", _trantype);
        intent.putExtra("conditionDes", conditionDes);
        intent.putExtra("baseConditionJson", baseConditionJson);
        intent.putExtra("condition", condition);
        context.startActivity(intent);
    }

    @Override
    protected void actionCondition(String title, int flag) {
        ConditionReportAct.action(getQueryType(), "", _trantype, this, flag);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Type and both condition values are read before super.onCreate so they exist while the
        // base class sets up.
        _trantype = getIntent().getIntExtra("billType", 0);
        condition = getIntent().getStringExtra("condition");
        baseConditionJson = getIntent().getStringExtra("baseConditionJson");
        super.onCreate(savedInstanceState);
        tvCondition.setText(getIntent().getStringExtra("conditionDes"));
        tvTitle.setText(getQueryType());
        ivTitle.setVisibility(View.GONE);
        llTitle.setOnClickListener(null);
        rl_date.setVisibility(View.GONE);
        tvCondition.setVisibility(View.VISIBLE);
        getStruct();
    }

    @Override
    public void getStruct() {
        OkHttpHelper.request(Api.tableStruct(_trantype, ""), new NetCallBack<ResponseVo<List<BillStructBean.BillStructData>>>() {

            @Override
            public void doSuccess(ResponseVo<List<BillStructBean.BillStructData>> responseVo) {
                initStruct(responseVo.getData());
            }
        });
    }

    @Override
    public void getGoodsBuy() {
        // Unlike the debt screens, this request includes pageNo and passes the row filter as its
        // own argument beside the JSON conditions.
        OkHttpHelper.requestPost(Api.reportData(), Api.reportData(_trantype, baseConditionJson, condition, pageNo), new NetCallBack<ResponseVo<DocumentSearchBean.DocumentSearchData>>() {

            @Override
            public void doFail(ResponseVo<DocumentSearchBean.DocumentSearchData> responseVo) {
                emptyLayout.setVisibility(View.VISIBLE);
                emptyLayout.setErrorType(EmptyLayout.NODATA);
            }

            @Override
            public void doSuccess(ResponseVo<DocumentSearchBean.DocumentSearchData> responseVo) {
                initData(responseVo.getData());
            }
        });
    }

    @Override
    public void getSearch() {

    }

    @Override
    protected String getQueryType() {
        // Any type other than 211 or 111 gives an empty title.
        switch (_trantype) {
            case 211:
                return "超期应收款明细";
            case 111:
                return "超期应付款明细";
        }
        return "";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When request 1001 returns OK, the row filter is cleared before the base class handles
        // the result, so it no longer narrows later requests.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001){
                condition = "";
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
