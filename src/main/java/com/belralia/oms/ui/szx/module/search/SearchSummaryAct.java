/*
 * Shows a bill summary table built on DocumentSearchActivity, with the date row hidden and a
 * condition line shown. getStruct and getGoodsBuy fetch the header structure and one page of rows
 * from the summary endpoints, using the current bill type and condition JSON. The data response
 * also supplies a condition prefix, which is kept in condition. Tapping a row appends that row's
 * first-column value to the prefix and opens DetailsAct, so the detail table is limited to that
 * row.
 */
package com.belralia.oms.ui.szx.module.search;

import android.os.Bundle;
import android.view.View;

import com.bin.david.form.data.column.Column;
import com.belralia.oms.R;
import com.belralia.oms.bean.BillStructBean;
import com.belralia.oms.bean.DocumentSearchBean;
import com.belralia.oms.ui.document.DocumentSearchActivity;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.bill.CategoryAct;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.utils.EventBusUtil;
import com.smart.library.view.EmptyLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * 单据汇总表界面
 */
public class SearchSummaryAct extends DocumentSearchActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //隐藏日期查询布局
        rl_date.setVisibility(View.GONE);
        tvCondition.setVisibility(View.VISIBLE);
    }


    //点击item 跳转到相应的明细表
    @Override
    public void onClick(Column<String> column, String value, String column_bottom, int position) {
        // The row position indexes documentDatas directly. The first column's name labels the
        // row's FCol1 value in the readable description.
        DocumentSearchBean.DocumentData data = documentDatas.get(position);
        Column firstColumn = columnList.get(0);
        String conditionText = tvCondition.getText().toString();
        int lines = tvCondition.getLineCount();
        // For example, the text "Customer: all" with column "Warehouse" and value "W1" gives
        // "Customer: all   Warehouse：W1". The text is set briefly to count its lines, and if the
        // count grows the newline form is used instead. The original text is then put back.
        String conditionDes = String.format("%s   %s：%s", tvCondition.getText().toString(), firstColumn.getColumnName(), data.getFCol1());
        tvCondition.setText(conditionDes);
        if (tvCondition.getLineCount() > lines) {
            conditionDes = String.format("%s\n%s：%s", conditionText, firstColumn.getColumnName(), data.getFCol1());
        }
        tvCondition.setText(conditionText);
        // For example, condition "FStock=" and value W1 give "FStock='W1'". This is URL-encoded as
        // UTF-8 to "FStock%3D%27W1%27".
        String detailsCondition = String.format("%s'%s'", condition, data.getFCol1());
        try {
            detailsCondition = URLEncoder.encode(detailsCondition,"utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Replacing 汇总 with 明细 in the title names the matching detail table. Passing isFromSummary
        // as true makes DetailsAct skip its picker.
        DetailsAct.action(tvTitle.getText().toString().replace("汇总","明细"), _trantype, conditionDes, detailsCondition, true, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Mode 5 is set again on every resume, and also before each new pick in getSearch.
        showDetailsType = 5;
    }

    @Override
    public void getSearch() {
        showDetailsType = 5;
        CategoryAct.action("选择汇总单据", 2, this, 1002);
    }

    @Override
    protected String getQueryType() {
        return "单据汇总";
    }

    @Override
    public void getStruct() {
        // Asks for the summary header for the current type and base conditions, then passes the
        // column list to initStruct.
        OkHttpHelper.requestPost(Api.jxcHzbHeaderStruct(), Api.jxcHzbHeaderStruct(_trantype, baseConditionJson), new NetCallBack<ResponseVo<List<BillStructBean.BillStructData>>>() {
            @Override
            public void doSuccess(ResponseVo<List<BillStructBean.BillStructData>> response) {
                initStruct(response.getData());
            }
        });
    }

    @Override
    protected void actionCondition(String title, int request) {
        // The summary screen uses ConditionAct, while DetailsAct uses ConditionDetailsAct.
        ConditionAct.action(tvTitle.getText().toString(), getQueryType(), _trantype, this, request);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_document_search_title) {
            CategoryAct.action("选择汇总单据", 2, this, 0);
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void getGoodsBuy() {
        // The page is selected by pageNo together with both condition JSON strings. A failed
        // request shows the no-data state.
        OkHttpHelper.requestPost(Api.jxcHzbData(), Api.jxcHzbData(baseConditionJson, highConditionJson, _trantype, pageNo), new NetCallBack<ResponseVo<DocumentSearchBean.DocumentSearchData>>() {
            @Override
            public void doFail(ResponseVo<DocumentSearchBean.DocumentSearchData> response) {
                emptyLayout.setVisibility(View.VISIBLE);
                emptyLayout.setErrorType(EmptyLayout.NODATA);
            }

            @Override
            public void doSuccess(ResponseVo<DocumentSearchBean.DocumentSearchData> response) {
                //获取筛选的条件
                condition = response.getData().getFValue3();
                initData(response.getData());
            }
        });
    }

    //切换汇总单据后修改页面标题，重置查询条件并重新选择条件
    @Override
    public void onEventMainThread(EventBusUtil eventBusUtil) {
        // Only picks whose name contains 汇总 are handled here. Unlike in DetailsAct,
        // showDetailsType and the tool menu are left unchanged.
        if (eventBusUtil.getQueryBillData() != null && eventBusUtil.getQueryBillData().getFName().contains("汇总")) {
            _trantype = eventBusUtil.getQueryBillData().getFTrantype();
            tvTitle.setText(eventBusUtil.getQueryBillData().getFName());
            emptyLayout.setVisibility(View.VISIBLE);
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            pageNo = 0;
            baseConditionJson = "[]";
            highConditionJson = "[]";
            isChangeShowDetailsType = true;
            actionCondition("", 1002);
        } else {
            super.onEventMainThread(eventBusUtil);
        }
    }


}
