/*
 * Shows an overdue summary report for type 212 or 112 that opens straight into the condition
 * screen. onCreate sets isChangeShowDetailsType and calls actionCondition with flag 1002 instead
 * of calling getStruct itself. getStruct asks for columns matching groupByName, and getGoodsBuy
 * posts the type, conditions and page number. Tapping a row opens ReportDetailsAct for the
 * matching detail type, filtered by that row.
 */
package com.belralia.oms.ui.szx.module.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bin.david.form.data.column.Column;
import com.belralia.oms.bean.BillStructBean;
import com.belralia.oms.bean.DocumentSearchBean;
import com.belralia.oms.ui.document.DocumentSearchActivity;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;

import java.util.List;
import com.smart.library.view.EmptyLayout;

public class ReportSumAct extends DocumentSearchActivity {

    /**
     * Only the type is passed here; the conditions come from the condition screen opened in
     * onCreate.
     */
    public static void action(int type , Context activity) {
        Intent intent = new Intent(activity, ReportSumAct.class);
        intent.putExtra("billType", type);
        activity.startActivity(intent);
    }

    @Override
    protected void actionCondition(String title ,int flag) {
        ConditionReportAct.action(getQueryType(),"",_trantype,this,flag);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        _trantype = getIntent().getIntExtra("billType", 0);
        super.onCreate(savedInstanceState);
        tvTitle.setText(getQueryType());
        ivTitle.setVisibility(View.GONE);
        llTitle.setOnClickListener(null);
        rl_date.setVisibility(View.GONE);
        tvCondition.setVisibility(View.VISIBLE);
        // The flag is set in the base class before the condition screen opens, followed by the
        // actionCondition call with flag 1002.
        isChangeShowDetailsType = true;
        actionCondition("",1002);
    }

    @Override
    public void getStruct() {
        // groupByName, a field of the base class, selects the column layout for the current
        // grouping.
        OkHttpHelper.request(Api.tableStruct(_trantype, groupByName), new NetCallBack<ResponseVo<List<BillStructBean.BillStructData>>>() {

            @Override
            public void doSuccess(ResponseVo<List<BillStructBean.BillStructData>> responseVo) {
                initStruct(responseVo.getData());
            }
        });
    }

    @Override
    public void getGoodsBuy() {
        // The empty third argument means summaries carry no row filter.
        OkHttpHelper.requestPost(Api.reportData(), Api.reportData(_trantype, baseConditionJson, "", pageNo), new NetCallBack<ResponseVo<DocumentSearchBean.DocumentSearchData>>() {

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
    public void onClick(Column<String> column, String value, String value2, int position) {
        DocumentSearchBean.DocumentData data = documentDatas.get(position);
        // Summary report type -> matching detail report type
        int trantype = 0;
        if (_trantype == 112) {
            trantype = 111;
        } else if (_trantype == 212) {
            trantype = 211;
        }
        // The detail title is this title with 汇总 replaced by 明细. The description is the current
        // condition text with the row's FAddCaption appended, the JSON conditions pass through
        // unchanged, and the row's FAddSql becomes the detail screen's condition.
        ReportDetailsAct.action(tvTitle.getText().toString().replace("汇总","明细"), trantype, tvCondition.getText().toString()+data.getFAddCaption(), baseConditionJson, data.getFAddSql(), this);
    }

    @Override
    protected String getQueryType() {
        // Any type other than 212 or 112 gives an empty title.
        switch (_trantype) {
            case 212:
                return "超期应收款";
            case 112:
                return "超期应付款";
        }
        return "";
    }
}
