/*
 * Shows report type 261 as a table of customers and loads it at once from conditions built in
 * onCreate, without asking for them first. onCreate turns the day count and optional department
 * from the intent into baseConditionJson and a summary line. getStruct fetches the columns,
 * getGoodsBuy posts the conditions with the page number, and a tapped row opens that customer's
 * screen. actionCondition opens the shared condition screen when called.
 */
package com.belralia.oms.ui.szx.module.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bin.david.form.data.column.Column;
import com.belralia.oms.bean.BillStructBean;
import com.belralia.oms.bean.DocumentSearchBean;
import com.belralia.oms.ui.document.DocumentSearchActivity;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.main.search.SearchCustomerAct;
import com.belralia.oms.ui.szx.module.order.vo.ConditionSubmitVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;
import com.smart.library.view.EmptyLayout;

public class ReportCustomerLostAct extends DocumentSearchActivity {
    /**
     * Both values are optional: an empty conditionDate becomes 15 days, and an empty FDeptName
     * adds no department condition.
     */
    public static void action(String conditionDate, String FDeptName, Context mActivity) {

        Intent actionIntent = new Intent(mActivity, ReportCustomerLostAct.class);
        actionIntent.putExtra("billType", 261);
        actionIntent.putExtra("conditionDate", conditionDate);
        actionIntent.putExtra("FDeptName", FDeptName);
        mActivity.startActivity(actionIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // All conditions are built before super.onCreate, so baseConditionJson is set while the
        // base activity initializes.
        _trantype = getIntent().getIntExtra("billType", 0);
        String FDeptName = getIntent().getStringExtra("FDeptName");
        String conditionDate = getIntent().getStringExtra("conditionDate");
        if (TextUtils.isEmpty(conditionDate))
            conditionDate = "15";
        // With no department the list holds three conditions in the order FDays, OrderBy,
        // FLimtDate; with a department, FDeptName comes first, for four.
        List<ConditionSubmitVo> conditions = new ArrayList<>();
        if (!TextUtils.isEmpty(FDeptName))
            conditions.add(new ConditionSubmitVo("FDeptName", "string", FDeptName, ""));
        conditions.add(new ConditionSubmitVo("FDays", "int", conditionDate, ""));
        // The sort order and trade limit are fixed values, and the same limit text appears in the
        // summary line below.
        conditions.add(new ConditionSubmitVo("OrderBy", "varchar", "交易次数", ""));
        conditions.add(new ConditionSubmitVo("FLimtDate", "varchar", "半年", ""));
        baseConditionJson = GsonUtils.getInstance().toJson(conditions);
        super.onCreate(savedInstanceState);
        tvTitle.setText(getQueryType());
        tvCondition.setText(String.format("流失天数：%s  交易限制：%s", conditionDate, "半年"));
        if (!TextUtils.isEmpty(FDeptName))
            tvCondition.setText(String.format("%s  部门：%s", tvCondition.getText(), FDeptName));
        ivTitle.setVisibility(View.GONE);
        llTitle.setOnClickListener(null);
        rl_date.setVisibility(View.GONE);
        tvCondition.setVisibility(View.VISIBLE);
        // Loads the structure directly; unlike ReportAct, this onCreate never opens the condition
        // screen.
        getStruct();
    }

    @Override
    protected String getQueryType() {
        return "客户流失分析";
    }

    @Override
    protected void actionCondition(String chartType, final int requestCode) {
        ConditionReportAct.action(getQueryType(), "", _trantype, ReportCustomerLostAct.this, requestCode);
    }

    @Override
    public void getSearch() {

    }

    @Override
    public void getGoodsBuy() {
        // Unlike the cash report request, this one sends pageNo, so rows can be fetched page by
        // page.
        OkHttpHelper.requestPost(Api.orgaLost()
                , Api.orgaLost(_trantype, baseConditionJson, pageNo)
                , new NetCallBack<ResponseVo<DocumentSearchBean.DocumentSearchData>>() {

                    public void doSuccess(ResponseVo<DocumentSearchBean.DocumentSearchData> result) {
                        initData(result.getData());
                    }

                    @Override
                    public void doFail(ResponseVo<DocumentSearchBean.DocumentSearchData> result) {
                        emptyLayout.setVisibility(View.VISIBLE);
                        emptyLayout.setErrorType(EmptyLayout.NODATA);
                    }
                });
    }

    @Override
    public void getStruct() {
        OkHttpHelper.request(Api.tableStruct(_trantype, ""), new NetCallBack<ResponseVo<List<BillStructBean.BillStructData>>>() {
            @Override
            public void doSuccess(ResponseVo<List<BillStructBean.BillStructData>> result) {
                initStruct(result.getData());
            }
        });
    }

    @Override
    public void onClick(Column<String> column, String value, String bean, int positon) {
        DocumentSearchBean.DocumentData item = documentDatas.get(positon);
        // Every row opens the customer screen; a non-numeric FInterID makes Integer.parseInt throw
        // NumberFormatException.
        SearchCustomerAct.action(Integer.parseInt(item.getFInterID()), mActivity);
    }
}
