/*
 * Entry menu for the attendance reports, with three tappable rows that open the record, detail and
 * summary screens. The title bar is set up through TopUtil before initView wires the rows to
 * onClick.
 */
package com.belralia.oms.ui.report;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.belralia.oms.R;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.utils.TopUtil;
import com.smart.library.util.IntentUtil;

public class AttendanceReportActivity extends BaseActivity {

    /*考勤记录、明细、汇总入口*/
    private LinearLayout llRecode, llDetail, llTotal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_attendance_report);
        TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 0);
        TopUtil.setCenterText(this, getResources().getString(R.string.attendance_report_title));

        initView();
    }

    /**
     * Passes no extras; the screen needs no input.
     */
    public static void goActivity(Context context) {
        IntentUtil.mStartActivity(context, AttendanceReportActivity.class);
    }

    private void initView() {
        llRecode = (LinearLayout) findViewById(R.id.ll_attendance_report_recode);
        llDetail = (LinearLayout) findViewById(R.id.ll_attendance_report_detail);
        llTotal = (LinearLayout) findViewById(R.id.ll_attendance_report_statistical);
        llRecode.setOnClickListener(this);
        llDetail.setOnClickListener(this);
        llTotal.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // Dispatches on the tapped row's id. None of the targets receives extras, so the detail
        // screen opened here gets no name, year or month, unlike the one opened from a summary
        // row.
        switch (v.getId()) {
            case R.id.ll_attendance_report_recode:
                //考勤记录
                AttendanceRecodeActivity.goActivity(this);
                break;
            case R.id.ll_attendance_report_detail:
                //考勤明细
                AttendanceDetailActivity.goActivity(this);
                break;
            case R.id.ll_attendance_report_statistical:
                //考勤汇总
                AttendanceTotalActivity.goActivity(this);
                break;
        }
    }
}
