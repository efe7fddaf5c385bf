/*
 * Shows a server-built report table whose layout and query depend on the numeric report type
 * passed as billType. The action overloads start it with that type and optional seed values.
 * onCreate turns those values into a JSON condition list in baseConditionJson, then either fetches
 * the table structure at once or opens the condition screen for a result. getStruct loads the
 * column layout, getGoodsBuy posts the conditions and page number for rows, and onClick opens a
 * detail screen for the tapped row, all chosen by the same type field.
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
import com.belralia.oms.ui.szx.module.distribution.DeliveryAct;
import com.belralia.oms.ui.szx.module.distribution.LoadingAct;
import com.belralia.oms.ui.szx.module.main.search.SearchCustomerAct;
import com.belralia.oms.ui.szx.module.order.vo.ConditionSubmitVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;
import com.smart.library.view.EmptyLayout;

public class ReportAct extends DocumentSearchActivity {

    public static void action(int trantype, Context mActivity) {
        Intent actionIntent = new Intent(mActivity, ReportAct.class);
        actionIntent.putExtra("billType", trantype);
        mActivity.startActivity(actionIntent);
    }

    /**
     * onCreate uses FPeriod only when the type is 263; for any other type it is ignored.
     */
    public static void action(int trantype, String startDate, Context mActivity) {
        Intent actionIntent = new Intent(mActivity, ReportAct.class);
        actionIntent.putExtra("billType", trantype);
        actionIntent.putExtra("FPeriod", startDate);
        mActivity.startActivity(actionIntent);
    }

    /**
     * Always starts type 267, whose onCreate builds its four conditions from these extras.
     */
    public static void action(String type, String startDate, String endDate, String name, Context mActivity) {
        Intent actionIntent = new Intent(mActivity, ReportAct.class);
        actionIntent.putExtra("billType", 267);
        actionIntent.putExtra("type", type);
        actionIntent.putExtra("startDate", startDate);
        actionIntent.putExtra("endDate", endDate);
        actionIntent.putExtra("name", name);
        mActivity.startActivity(actionIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // _trantype and baseConditionJson are assigned before super.onCreate, so both are already
        // set while the base activity initializes.
        _trantype = getIntent().getIntExtra("billType", 0);
        String FPeriod = getIntent().getStringExtra("FPeriod");
        if (_trantype == 263 && !TextUtils.isEmpty(FPeriod)) {
            List<ConditionSubmitVo> conditions = new ArrayList<>();
            conditions.add(new ConditionSubmitVo("FPeriod", "string", FPeriod, ""));
            baseConditionJson = GsonUtils.getInstance().toJson(conditions);
        }
        // This is a fresh list, separate from the one above. For type 267 the get(0) to get(3)
        // calls below depend on this exact add order: type, start date, end date, name.
        List<ConditionSubmitVo> conditions = new ArrayList<>();
        if (_trantype == 267) {
            conditions.add(new ConditionSubmitVo("FType", "string", getIntent().getStringExtra("type"), ""));
            conditions.add(new ConditionSubmitVo("FFromDate", "string", getIntent().getStringExtra("startDate"), ""));
            conditions.add(new ConditionSubmitVo("FToDate", "string", getIntent().getStringExtra("endDate"), ""));
            conditions.add(new ConditionSubmitVo("FName", "string", getIntent().getStringExtra("name"), ""));
            baseConditionJson = GsonUtils.getInstance().toJson(conditions);
        }
        super.onCreate(savedInstanceState);
        // getQueryType is overridable, so a subclass supplies its own title here.
        tvTitle.setText(getQueryType());
        ivTitle.setVisibility(View.GONE);
        llTitle.setOnClickListener(null);
        rl_date.setVisibility(View.GONE);
        tvCondition.setVisibility(View.VISIBLE);
        isChangeShowDetailsType = true;
        // Type 263 without a period falls to the last branch and opens the condition screen
        // instead, as when type 263 is started through the one-argument action.
        if (_trantype == 263 && !TextUtils.isEmpty(FPeriod)) {
            tvCondition.setText(String.format("加入时间：%s ", FPeriod));
            getStruct();
        } else if(_trantype == 267){
            ConditionSubmitVo type = conditions.get(0);
            String typeValue = TextUtils.isEmpty(type.getFValue()) ? "" : type.getFValue();
            ConditionSubmitVo startDate = conditions.get(1);
            String startDateValue = TextUtils.isEmpty(startDate.getFValue()) ? "" : startDate.getFValue();
            ConditionSubmitVo endDate = conditions.get(2);
            String endDateValue = TextUtils.isEmpty(endDate.getFValue()) ? "" : endDate.getFValue();
            ConditionSubmitVo name = conditions.get(3);
            String nameValue = TextUtils.isEmpty(name.getFValue()) ? "" : name.getFValue();
            getStruct();
        } else if (_trantype == 264 || _trantype == 265) {
            // cash reports open their own condition screen
        } else
            actionCondition("", 1002);
    }

    @Override
    protected String getQueryType() {
        // Types without a case, such as 264 and 265, get an empty title in this class.
        switch (_trantype) {
            case 263:
                return "新客户";
            case 267:
                return "备货送货统计";
            case 430:
                return "装车查询";
            case 431:
                return "送货查询";
        }
        return "";
    }

    @Override
    protected void actionCondition(String chartType, final int requestCode) {
        String filesType = "";
        // Only 430 and 431 get a filesType; every other type passes an empty string.
        switch (_trantype) {
            case 430:
                filesType = "装车";
                break;
            case 431:
                filesType = "送货";
                break;
        }
        ConditionReportAct.action(getQueryType(), filesType, _trantype, ReportAct.this, requestCode);
    }

    @Override
    public void getSearch() {

    }

    @Override
    public void getGoodsBuy() {
        // Posts the type, the current condition JSON, an empty string and pageNo, so each call
        // fetches whichever page pageNo holds. On failure the empty layout switches to its no-data
        // state.
        OkHttpHelper.requestPost(Api.reportData()
                , Api.reportData(_trantype, baseConditionJson, "", pageNo)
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
        // Loads the column layout for the type. Only doSuccess is overridden here, so failures are
        // handled by whatever NetCallBack does by default.
        OkHttpHelper.request(Api.tableStruct(_trantype, ""), new NetCallBack<ResponseVo<List<BillStructBean.BillStructData>>>() {
            @Override
            public void doSuccess(ResponseVo<List<BillStructBean.BillStructData>> result) {
                initStruct(result.getData());
            }
        });
    }

    @Override
    public void onClick(Column<String> column, String value, String bean, int positon) {
        // The tap position indexes documentDatas directly, and Integer.parseInt throws
        // NumberFormatException for a non-numeric FInterID. Types other than 430, 431 and 263,
        // including 267, ignore taps.
        DocumentSearchBean.DocumentData item = documentDatas.get(positon);
        switch (_trantype) {
            case 430:
                LoadingAct.action(Integer.parseInt(item.getFInterID()), false, mActivity);
                break;
            case 431:
                DeliveryAct.action(Integer.parseInt(item.getFInterID()), false, mActivity);
                break;
            case 263:
                SearchCustomerAct.action(Integer.parseInt(item.getFInterID()), mActivity);
                break;
        }
    }
}
