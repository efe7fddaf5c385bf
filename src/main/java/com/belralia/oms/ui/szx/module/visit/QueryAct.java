/*
 * Specializes the shared search-summary screen for visit statistics. getSearch fixes the title,
 * the detail type and transaction type 416, then opens the condition screen. Clicking a summary
 * row rebuilds the stored condition list for the daily report. It drops the GroupBy, FRoute and
 * FName entries. If a GroupBy entry was present, it first asks the server for a field name and
 * adds a condition holding the clicked row's first column value before opening the report.
 */
package com.belralia.oms.ui.szx.module.visit;

import android.view.View;

import com.bin.david.form.data.column.Column;
import com.google.gson.reflect.TypeToken;
import com.belralia.oms.bean.DocumentSearchBean;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.order.vo.ConditionSubmitVo;
import com.belralia.oms.ui.szx.module.search.SearchSummaryAct;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.GsonUtils;

import java.util.Iterator;
import java.util.List;

public class QueryAct extends SearchSummaryAct {

    @Override
    protected String getQueryType() {
        return "拜访统计";
    }
    @Override
    protected void actionCondition(String initCondition, int tag) {
        // Passes the current _trantype, so getSearch must set it before calling this.
        VisitConditionAct.action(initCondition,getQueryType(),_trantype,QueryAct.this, tag);
    }

    @Override
    public void getSearch() {
        ivTitle.setVisibility(View.GONE);
        tvTitle.setText(getQueryType());
        llTitle.setOnClickListener(null);
        isChangeShowDetailsType = true;
        showDetailsType = 5;
        _trantype = 416;
        // Opens the condition screen with an empty starting condition under request code 1002.
        actionCondition("",1002);
    }

    @Override
    public void onClick(Column<String> column, String value, String s, int position) {
        final DocumentSearchBean.DocumentData documentData = documentDatas.get(position);
        // Works on a fresh copy parsed from baseConditionJson, so the stored conditions are not
        // changed.
        final List<ConditionSubmitVo> list = GsonUtils.getInstance().fromJson(baseConditionJson,new TypeToken<List<ConditionSubmitVo>>(){}.getType());
        Iterator<ConditionSubmitVo> iterator = list.iterator();
        // Stays true only when no GroupBy condition exists; then the report opens straight away.
        boolean toReportDaily = true;
        while (iterator.hasNext()) {
            ConditionSubmitVo vo = iterator.next();
            if (vo.getFName().equals("GroupBy")){
                toReportDaily = false;
                // The callback adds to and serializes the same list object that the loop trims.
                OkHttpHelper.request(Api.getHzFieldName(vo.getFValue(), _trantype), new NetCallBack<ResponseVo<String>>() {
                    @Override
                    public void doSuccess(ResponseVo<String> responseVo) {
                        // The new condition uses the server-returned field name, type "string" and
                        // the clicked row's FCol1 value.
                        list.add(new ConditionSubmitVo(responseVo.getData(),"string",documentData.getFCol1(),""));
                        ReportDailyAct.action(GsonUtils.getInstance().toJson(list),tvCondition.getText().toString(),mActivity);
                    }
                });
                // GroupBy is removed from the list whether or not the request succeeds.
                iterator.remove();
            }
            else if ("FRoute".equals(vo.getFName()) || "FName".equals(vo.getFName())){
                // Route and name conditions are never forwarded to the daily report.
                iterator.remove();
            }
        }
        if (toReportDaily){
            ReportDailyAct.action(GsonUtils.getInstance().toJson(list),tvCondition.getText().toString(),mActivity);
        }

    }
}
