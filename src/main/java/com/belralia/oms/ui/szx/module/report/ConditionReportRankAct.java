/*
 * Opens the report condition screen pre-filled with a department, date range, merge flag and sort
 * order from the launching intent, and hands the user's choice back through onActivityResult.
 * action packs the values into extras, and onCreate copies them into fields once the parent screen
 * exists. initConditionBase lets the parent build its condition rows, then overwrites the rows
 * whose FName matches, and finally passes the intent dates to setDate.
 */
package com.belralia.oms.ui.szx.module.report;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.belralia.oms.ui.szx.adapter.ConditionVo;

import java.util.List;

public class ConditionReportRankAct extends ConditionReportAct {
    /**
     * Read with a default of 0, so a missing extra still passes the merge >= 0 check and selects
     * "否"; only a negative merge leaves the FMerge row as the parent built it.
     */
    private int merge;
    private int deptId;
    private String deptName;
    private String FFromDate;
    private String FToDate;
    private String orderBy;

    /**
     * The title and the query type both get queryType. The result comes back through
     * onActivityResult.
     */
    public static void action(String queryType, String filesType, int billType, int deptId, String deptName, String FFromDate, String FToDate, int merge, String orderBy, Activity mActivity, int requestCode) {
        Intent actionIntent = new Intent(mActivity, ConditionReportRankAct.class);
        actionIntent.putExtra("title", queryType);
        actionIntent.putExtra("merge", merge);
        actionIntent.putExtra("queryType", queryType);
        actionIntent.putExtra("billType", billType);
        actionIntent.putExtra("filesType", filesType);
        actionIntent.putExtra("deptId", deptId);
        actionIntent.putExtra("deptName", deptName);
        actionIntent.putExtra("FFromDate", FFromDate);
        actionIntent.putExtra("FToDate", FToDate);
        actionIntent.putExtra("orderBy", orderBy);
        mActivity.startActivityForResult(actionIntent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These fields are filled only after super.onCreate returns, so initConditionBase sees the
        // intent values only if it runs after this point.
        merge = getIntent().getIntExtra("merge", 0);
        deptId = getIntent().getIntExtra("deptId", 0);
        deptName = getIntent().getStringExtra("deptName");
        FFromDate = getIntent().getStringExtra("FFromDate");
        FToDate = getIntent().getStringExtra("FToDate");
        orderBy = getIntent().getStringExtra("orderBy");
    }


    @Override
    protected void initConditionBase(List<ConditionVo> vos, boolean goToRequest) {
        super.initConditionBase(vos, goToRequest);
        // A positive deptId gates both the department row and the two date rows; with deptId 0 the
        // rows keep their built dates, though setDate below still receives the intent dates.
        if (deptId > 0) {
            for (int i = 0; i < baseConditionList.size(); i++) {
                ConditionVo conditionVo = baseConditionList.get(i);
                // There is no break in this loop, so one pass updates the department row and both
                // date rows, and every row with a matching name is changed.
                if ("t6.FName".equals(conditionVo.getFName())) {
                    conditionVo.setFDefaultValue(deptName);
                    conditionVo.setFValue(deptName);
                    conditionVo.setFIDValue(deptId);
                }
                if ("FFromDate".equals(conditionVo.getFName())) {
                    conditionVo.setFDefaultValue(FFromDate);
                    conditionVo.setFValue(FFromDate);
                    conditionVo.setFIDValue(0);
                }
                if ("FToDate".equals(conditionVo.getFName())) {
                    conditionVo.setFDefaultValue(FToDate);
                    conditionVo.setFValue(FToDate);
                    conditionVo.setFIDValue(0);
                }
            }
        }
        if (merge >= 0) {
            for (int i = 0; i < baseConditionList.size(); i++) {
                ConditionVo conditionVo = baseConditionList.get(i);
                if ("FMerge".equals(conditionVo.getFName())) {
                    // merge 1 gives "是"; any other non-negative value, such as 0 or 2, gives "否".
                    conditionVo.setFDefaultValue(merge == 1 ? "是" : "否");
                    conditionVo.setFValue(merge == 1 ? "是" : "否");
                    break;
                }
            }
        }
        if (!TextUtils.isEmpty(orderBy)) {
            for (int i = 0; i < baseConditionList.size(); i++) {
                ConditionVo conditionVo = baseConditionList.get(i);
                if ("OrderBy".equals(conditionVo.getFName())) {
                    conditionVo.setFDefaultValue(orderBy);
                    conditionVo.setFValue(orderBy);
                    break;
                }
            }
        }

        // Runs whatever the branches above did, with the raw intent dates, which are null when the
        // extra is absent.
        setDate(FFromDate, FToDate);
    }
}
