/*
 * Shows a per-user attendance summary for the month in tvTime, fetched in a single request with no
 * paging. onCreate sets up the title, views and listeners before initData fills in the current
 * month and runs the first fetch, because getData reads tvTime. The month arrows, a pull-down or a
 * tap on the empty layout repeat the fetch for the displayed month. Tapping a row opens
 * AttendanceDetailActivity with that user's name and the displayed year and month as extras.
 */
package com.belralia.oms.ui.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.belralia.oms.R;
import com.belralia.oms.adapter.AttendanceTotalAdapter;
import com.belralia.oms.api.ReportAPI;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.AttendanceTotalBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.utils.TopUtil;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.prt.PullToRefreshBase;
import com.smart.library.prt.PullToRefreshListView;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.TimeUtils;
import com.smart.library.util.ToastUtil;
import com.smart.library.view.EmptyLayout;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * 考勤汇总表
 */
public class AttendanceTotalActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /*user信息*/
    private UserBean userBean;

    /*表格列表*/
    private PullToRefreshListView lvAttendanceTotal;
    /*时间*/
    private TextView tvTime;
    /*上一月、下一月*/
    private LinearLayout llBefore, llAfter;
    /**
     * Covers the list for loading, no-data and error states; a tap on it retries the fetch.
     */
    private EmptyLayout emptyLayout;

    private AttendanceTotalAdapter adapter;

    /**
     * Replaced by every successful response; row clicks read user names from it by position.
     */
    private List<AttendanceTotalBean.AttendanceTotalData> totalList = new ArrayList<AttendanceTotalBean.AttendanceTotalData>();

    public static void goActivity(Context context) {
        IntentUtil.mStartActivity(context, AttendanceTotalActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_attendance_total);
        initTitle();
        initView();
        setListener();
        // Runs last because getData needs tvTime, userBean and the listeners already in place.
        initData();
    }

    private void initTitle() {
        TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 0);
        TopUtil.setCenterText(this, getResources().getString(R.string.attendance_total));
    }

    private void initView() {
        userBean = DataStorage.getLoginData(this);

        lvAttendanceTotal = (PullToRefreshListView) findViewById(R.id.lv_attendance_total);
        tvTime = (TextView) findViewById(R.id.tv_attendance_total_time);

        emptyLayout = (EmptyLayout) findViewById(R.id.empty_attendance_total);
        emptyLayout.setVisibility(View.VISIBLE);

        llBefore = (LinearLayout) findViewById(R.id.ll_attendance_total_before);
        llAfter = (LinearLayout) findViewById(R.id.ll_attendance_total_after);
    }

    private void initData() {
        // The displayed text is the only record of the selected month; getData and row clicks both
        // parse it.
        tvTime.setText(TimeUtils.getSystemTimeChinaNoDay());
        getData();
    }

    private void setListener() {
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emptyLayout.setVisibility(View.VISIBLE);
                // 加载中
                emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                getData();
            }
        });
        lvAttendanceTotal.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                // Reloads the whole month; there is no page counter.
                getData();
            }

            // Pull-up does nothing because the whole month comes back in a single response.
            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {

            }
        });
        lvAttendanceTotal.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(AttendanceTotalActivity.this, AttendanceDetailActivity.class);
                // The click position is one ahead of the list index, so position 1 opens the first
                // entry of totalList.
                intent.putExtra("name", totalList.get(position - 1).getFUserName());
                // Removes "月" and splits on "年"; for example, "2024年05月" becomes "2024年05", giving
                // year "2024" and month "05".
                String time = tvTime.getText().toString().replace("月", "");
                String year = time.split("年")[0];
                String month = time.split("年")[1];
                intent.putExtra("year", year);
                intent.putExtra("month", month);
                startActivity(intent);
            }
        });
        llBefore.setOnClickListener(this);
        llAfter.setOnClickListener(this);
    }

    /**
     * 获取数据
     */
    private void getData() {
        // Year and month are parsed with the year and month resource strings, the same way as in
        // the record screen.
        String year = tvTime.getText().toString().split(getResources().getString(R.string.document_search_where_year))[0];
        String month = tvTime.getText().toString().split(getResources().getString(R.string.document_search_where_year))[1].
                split(getResources().getString(R.string.document_search_where_month))[0];
        String url = userBean.getHttpUrl() + ReportAPI.getAttendanceTotal(userBean.getYdhid(), userBean.getResult(), year, month);
        Log.e("考勤汇总表", url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<AttendanceTotalBean>() {
            @Override
            public void onResponse(AttendanceTotalBean response) {
                Log.e("result", response.toString());
                lvAttendanceTotal.onRefreshComplete();
                // Success is the string "1"; other values only show the server message and keep
                // the current list.
                if (response.getSuccess().equals("1")) {
                    emptyLayout.setVisibility(View.GONE);
                    // A null or empty result brings the empty layout back with the no-data state,
                    // and the previous adapter stays attached underneath.
                    totalList = response.getResult();
                    if (totalList == null || totalList.size() == 0) {
                        emptyLayout.setVisibility(View.VISIBLE);
                        // 无数据
                        emptyLayout.setErrorType(EmptyLayout.NODATA);
                    } else {
                        adapter = new AttendanceTotalAdapter(totalList, AttendanceTotalActivity.this);
                        lvAttendanceTotal.setAdapter(adapter);
                    }
                } else {
                    ToastUtil.showToast(AttendanceTotalActivity.this, response.getMessage());
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                lvAttendanceTotal.onRefreshComplete();
                // 网络错误
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                // Also shows the exception text as a toast.
                ToastUtil.showToast(AttendanceTotalActivity.this, e + "");
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_attendance_total_before:
                //上个月
                initLastAndBefore(-1);
                break;
            case R.id.ll_attendance_total_after:
                //下个月
                initLastAndBefore(1);
                break;
        }
    }

    /**
     * 上月或下月
     *
     * @param before 月份偏移量，负数为之前的月份
     */
    private void initLastAndBefore(int before) {
        // A negative offset moves back, a positive one forward. Unlike the record screen, no text
        // watcher is attached, so getDataAgain is called directly.
        tvTime.setText(TimeUtils.nMonthsAfter(before, tvTime.getText().toString()));
        getDataAgain();
    }

    /**
     * 查询条件发生变化
     */
    private void getDataAgain() {
        // Shows the loading state over the list before the refetch.
        emptyLayout.setVisibility(View.VISIBLE);
        // 加载中
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        getData();
    }
}
