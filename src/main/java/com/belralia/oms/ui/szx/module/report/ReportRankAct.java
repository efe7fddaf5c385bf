/*
 * Shows a ranking table whose conditions are built on the device from Intent extras instead of
 * being passed in as JSON. onCreate turns the period name into FFromDate and FToDate conditions,
 * adds OrderBy from groupBy and FMerge from merge, and serializes the list into baseConditionJson.
 * When deptId is positive it also builds a department SQL clause. getGoodsBuy posts the type, the
 * conditions, that clause and the page number. Tapping a row opens RankChartAct for that row, and
 * returning OK from the condition screen clears the stored filters.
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
import com.belralia.oms.ui.szx.module.main.rank.RankChartAct;
import com.belralia.oms.ui.szx.module.order.vo.ConditionSubmitVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.GsonUtils;
import com.belralia.oms.ui.szx.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;
import com.smart.library.view.EmptyLayout;

public class ReportRankAct extends DocumentSearchActivity {
    /**
     * Extra clause sent with every data request: either empty or a department filter built in
     * onCreate.
     */
    private String sql;
    /**
     * Date range chosen by setDate; it stays empty for an unknown period and is emptied again by a
     * reset.
     */
    private String FFromDate = "", FToDate = "";
    /**
     * A merge of 0 or 1 adds an FMerge condition, and a reset sets it to -1. A deptId greater than
     * 0 limits the report to one department.
     */
    private int merge,deptId;
    private String groupBy, period,deptName;

    /**
     * billName is the title shown in the header, and condition is the description shown under it.
     */
    public static void action(int _trantype, String title, String period, String groupBy, int merge, String condition, int deptId, String deptName, Context activity) {
        Intent intent = new Intent(activity, ReportRankAct.class);
        intent.putExtra("billType", _trantype);
        intent.putExtra("billName", title);
        intent.putExtra("period", period);
        intent.putExtra("billName", title);
        intent.putExtra("groupBy", groupBy);
        intent.putExtra("merge", merge);
        intent.putExtra("deptId", deptId);
        intent.putExtra("deptName", deptName);
        intent.putExtra("conditionDes", condition);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        _trantype = getIntent().getIntExtra("billType", 0);
        merge = getIntent().getIntExtra("merge", 0);
        deptId = getIntent().getIntExtra("deptId", 0);
        deptName = getIntent().getStringExtra("deptName");
        groupBy = getIntent().getStringExtra("groupBy");
        period = getIntent().getStringExtra("period");
        // setDate must run first because it fills both the date fields and the list, and
        // baseConditionJson has to be built before super.onCreate.
        List<ConditionSubmitVo> conditionSubmitVos = new ArrayList<>();
        setDate(conditionSubmitVos);
        if (!TextUtils.isEmpty(groupBy)) {
            conditionSubmitVos.add(new ConditionSubmitVo("OrderBy", "string", groupBy, ""));
        }

        // Any merge value other than 0 or 1 adds no FMerge condition.
        if (merge == 0) {
            conditionSubmitVos.add(new ConditionSubmitVo("FMerge", "string", "否", ""));
        } else if (merge == 1) {
            conditionSubmitVos.add(new ConditionSubmitVo("FMerge", "string", "是", ""));
        }
        baseConditionJson = GsonUtils.getInstance().toJson(conditionSubmitVos);
        super.onCreate(savedInstanceState);
        tvCondition.setText(getIntent().getStringExtra("conditionDes"));
        ivTitle.setVisibility(View.GONE);
        llTitle.setOnClickListener(null);
        rl_date.setVisibility(View.GONE);
        tvCondition.setVisibility(View.VISIBLE);

        // deptId is formatted into the clause; for example, deptId 12 gives "and t1.FDeptID=12". A
        // value of zero or less means no department filter.
        if (deptId > 0) {
            sql = String.format("and t1.FDeptID=%s", deptId);
        } else {
            sql = "";
        }
        // The header title comes from billName, and getQueryType reads it back from this view.
        tvTitle.setText(getIntent().getStringExtra("billName"));
        getStruct();
    }

    /**
     * Known period names are mapped to start and end dates through TimeUtils. An unknown or null
     * period leaves both dates empty, and then neither date condition is added because the pair
     * depends only on FFromDate being non-empty.
     */
    private void setDate(List<ConditionSubmitVo> conditionSubmitVos) {
        if ("本月".equals(period)) {
            FFromDate = TimeUtils.getCurrentMonthFirstDate();
            FToDate = TimeUtils.getTodayDate();
        } else if ("上月".equals(period)) {
            FFromDate = TimeUtils.getPreviousMonthFirstDate(-1);
            FToDate = TimeUtils.getPreviousMonthLastDate(-1);
        } else if ("近三月".equals(period)) {
            FFromDate = TimeUtils.getPreviousMonthFirstDate(-2);
            FToDate = TimeUtils.getTodayDate();
        } else if ("本年".equals(period)) {
            FFromDate = TimeUtils.getCurrentYearFirstDate();
            FToDate = TimeUtils.getTodayDate();
        }
        if (!TextUtils.isEmpty(FFromDate)) {
            conditionSubmitVos.add(new ConditionSubmitVo("FFromDate", "string", FFromDate, ""));
            conditionSubmitVos.add(new ConditionSubmitVo("FToDate", "string", FToDate, ""));
        }
    }

    @Override
    protected String getQueryType() {
        // The visible title doubles as the query type, so it always matches the caller's billName.
        return tvTitle.getText().toString();
    }

    @Override
    protected void actionCondition(String title, int flag) {
        // Passes the current department, dates, merge flag and groupBy to the condition screen
        // along with flag.
        ConditionReportRankAct.action(getQueryType(), "", _trantype, deptId, deptName, FFromDate, FToDate, merge, groupBy, this, flag);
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
        // sql carries the department clause, and pageNo is sent along with it.
        OkHttpHelper.requestPost(Api.reportData(), Api.reportData(_trantype, baseConditionJson, sql, pageNo), new NetCallBack<ResponseVo<DocumentSearchBean.DocumentSearchData>>() {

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
        // The chart screen receives the row's FAddCaption together with the type, merge flag and
        // department.
        RankChartAct.action(_trantype, merge, data.getFAddCaption(), deptId, deptName, mActivity);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result of OK from request 1001 or 1002 clears the department, clause and dates and
        // sets merge to -1 before the base class handles the result; baseConditionJson is not
        // touched here.
        if (resultCode == RESULT_OK && (requestCode == 1002 || requestCode == 1001)) {
            deptId = 0;
            sql = "";
            merge = -1;
            deptName = FFromDate = FToDate = "";
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
