/*
 * Shows an attendance detail report for a date range and for either one person or "全部". initData
 * writes the start and end dates into two TextViews. The text watchers added in setListener fire
 * on each change, so setting those dates is what sends the first request. For that reason onCreate
 * runs setListener before initData. getData reads the dates and the person name back from the
 * views, converts the date format and fetches the report. It then shows the rows in a
 * pull-to-refresh list and a total line below it. A person picked elsewhere arrives as an
 * EventBusUtil event; the view is updated and the report is fetched again.
 */
package com.belralia.oms.ui.report;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bigkoo.pickerview.TimePickerView;
import com.belralia.oms.R;
import com.belralia.oms.adapter.AttendanceDetailAdapter;
import com.belralia.oms.api.ReportAPI;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.AttendanceDetailBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.utils.TopUtil;
import com.belralia.oms.utils.yzfutils.DateUtil;
import com.belralia.oms.utils.yzfutils.pickertime.PickerTimeUtil;
import com.belralia.oms.view.time.WheelView;
import com.belralia.oms.view.widget.yzf.SimpleTextWatcher;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.prt.PullToRefreshBase;
import com.smart.library.prt.PullToRefreshListView;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.ToastUtil;
import com.smart.library.view.EmptyLayout;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class AttendanceDetailActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    private PullToRefreshListView lvAttendanceDetail;
    private UserBean userBean;
    private AttendanceDetailAdapter adapter;
    private TextView tv_top_more, tvMonthStart, tvMonthEnd, tvTotal1;
    private LinearLayout llMonthStart, llMonthEnd, llTime;
    private EmptyLayout emptyLayout;
    private Button btSubmit;
    private WheelView wvYear, wvMonth;
    private String year = "";
    private String month = "";
    private String[] months = new String[12];
    private String[] years = new String[5];
    private List<AttendanceDetailBean.DetailData> detailList = new ArrayList<>();
    private TimePickerView timePickerView;

    /**
     * Replaced by the result of each successful response.
     */
    private AttendanceDetailBean.AttendanceDetailData  attendanceDetailData = new AttendanceDetailBean.AttendanceDetailData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_attendance_detail);
        initTitle();
        initView();
        setListener();
        // Runs last because each date it sets fires a watcher that calls getData, which needs
        // userBean and the views set up in initView.
        initData();
    }

    public static void goActivity(Context context) {
        IntentUtil.mStartActivity(context, AttendanceDetailActivity.class);
    }

    private void initTitle() {
        TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 1);
        TopUtil.setCenterText(this, getResources().getString(R.string.attendance_detail));
    }

    private void initView() {
        // Registered here and unregistered in onDestroy, so person-selection events reach
        // onEventMainThread only while the activity exists.
        EventBus.getDefault().register(this);
        // The login data supplies the base URL and the credentials put into every report request.
        userBean = DataStorage.getLoginData(this);
        lvAttendanceDetail = (PullToRefreshListView) findViewById(R.id.lv_attendance_detail);
        tv_top_more = (TextView) findViewById(R.id.tv_top_more);
        tvMonthStart = (TextView) findViewById(R.id.tv_attendance_detail_month_start);
        tvMonthEnd = (TextView) findViewById(R.id.tv_attendance_detail_month_end);
        llMonthStart = (LinearLayout) findViewById(R.id.ll_attendance_detail_month_start);
        llMonthEnd = (LinearLayout) findViewById(R.id.ll_attendance_detail_month_end);
        emptyLayout = (EmptyLayout) findViewById(R.id.empty_attendance_detail);
        tvTotal1 = (TextView) findViewById(R.id.tv_attendance_detail_total);
        // The empty layout starts visible and covers the list until a successful response hides
        // it.
        emptyLayout.setVisibility(View.VISIBLE);
        wvYear = (WheelView) findViewById(R.id.wt_attendance_detail_time_year);
        wvMonth = (WheelView) findViewById(R.id.wt_attendance_detail_time_month);
        llTime = (LinearLayout) findViewById(R.id.ll_attendance_detail_time);
        btSubmit = (Button) findViewById(R.id.bt_attendance_detail_time_submit);
    }

    /**
     * Reads optional name, year and month extras; with no name it uses "全部" and today's date for
     * both ends.
     */
    private void initData() {
       String name = getIntent().getStringExtra("name");
        if (name == null ||"".equals(name) ){
            tv_top_more.setText("全部");
            String startdate = DateUtil.getCurrentDate("yyyy年MM月dd日");
            String enddate = DateUtil.getCurrentDate("yyyy年MM月dd日");
            tvMonthStart.setText(startdate);
            tvMonthEnd.setText(enddate);
        }else{
            tv_top_more.setText(name);
            String year = getIntent().getStringExtra("year");
            String month = getIntent().getStringExtra("month");
            // year and month must be numeric strings or parseInt throws; the range runs from day 1
            // to the day count DateUtil returns for that month.
            int Days = DateUtil.getDaysOfYearMonth(Integer.parseInt(year),Integer.parseInt(month));
            String startdate = year+"年"+month+"月"+1+"日";
            String enddate = year+"年"+month+"月"+Days+"日";
            tvMonthStart.setText(startdate);
            tvMonthEnd.setText(enddate);
        }


    }
    private void setListener() {
        // Any change to the start date, including one made through the picker, shows the loading
        // overlay and fetches again.
        tvMonthStart.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                emptyLayout.setVisibility(View.VISIBLE);
                emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                getData();
            }
        });
        tvMonthEnd.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                emptyLayout.setVisibility(View.VISIBLE);
                emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                getData();
            }
        });
        // Tapping the error or no-data overlay retries the request.
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emptyLayout.setVisibility(View.VISIBLE);
                emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                getData();
            }
        });
        lvAttendanceDetail.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        // A pull down fetches again without the loading overlay; pull up does nothing.
        lvAttendanceDetail.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {

            }
        });
        // These four views are all handled by this activity's onClick.
        tv_top_more.setOnClickListener(this);
        llMonthStart.setOnClickListener(this);
        llMonthEnd.setOnClickListener(this);
        btSubmit.setOnClickListener(this);
    }

    private void getData() {
        // The dates are shown as "yyyy年MM月dd日" but sent as "yyyy-MM-dd". The text of tv_top_more,
        // which may be "全部", is sent as the person filter.
        String startDate = DateUtil.changeFormat(tvMonthStart.getText().toString(), "yyyy年MM月dd日", "yyyy-MM-dd");
        String endDate = DateUtil.changeFormat(tvMonthEnd.getText().toString(), "yyyy年MM月dd日", "yyyy-MM-dd");
        String url = userBean.getHttpUrl() + ReportAPI.getAttendanceDetail(userBean.getYdhid(), userBean.getResult(), startDate, endDate,tv_top_more.getText().toString());
        Log.e("考勤明细表", url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<AttendanceDetailBean>() {
            @Override
            public void onError(Request request, Exception e) {
                // Stops the refresh spinner, switches the overlay to its error state (which a tap
                // retries) and shows the exception text as a toast.
                lvAttendanceDetail.onRefreshComplete();
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                ToastUtil.showToast(AttendanceDetailActivity.this, e + "");

            }

            @Override
            public void onResponse(AttendanceDetailBean report) {
               Log.e("result",report.toString());
                lvAttendanceDetail.onRefreshComplete();
                if (report.getSuccess().equals("1")) {
                    emptyLayout.setVisibility(View.GONE);
                    attendanceDetailData = report.getResult();
                    // A null result, or a null or empty FValue1 row list, shows the no-data
                    // overlay instead of the list.
                    if (attendanceDetailData == null || attendanceDetailData.getFValue1() == null || attendanceDetailData.getFValue1().size() == 0) {
                        emptyLayout.setVisibility(View.VISIBLE);
                        emptyLayout.setErrorType(EmptyLayout.NODATA);
                    } else {
                        // FValue2 is the total text shown under the list, and FValue1 holds the
                        // rows.
                        tvTotal1.setText(attendanceDetailData.getFValue2());
                        detailList = attendanceDetailData.getFValue1();
                        // A new adapter is built for each response rather than reusing the old
                        // one.
                        adapter = new AttendanceDetailAdapter(detailList,AttendanceDetailActivity.this);
                        lvAttendanceDetail.setAdapter(adapter);
                        // After the total line has been laid out, the list's bottom margin is set
                        // to its height so the last rows are not hidden under it. The list's
                        // layout params must be RelativeLayout params for the cast to work.
                        tvTotal1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                final RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) lvAttendanceDetail.getLayoutParams();
                                layout.bottomMargin = tvTotal1.getHeight();
                                lvAttendanceDetail.setLayoutParams(layout);
                                // The listener removes itself, so the margin is set once per
                                // response.
                                tvTotal1.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            }
                        });
                    }
                } else {
                    ToastUtil.showToast(AttendanceDetailActivity.this, report.getMessage());

                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_attendance_detail_month_start:
                    // Converts the shown start date to yyyy-MM-dd and splits it into year, month
                    // and day so the picker opens on the current value. A change to the start text
                    // then triggers the watcher's fetch.
                    String MonthStart = DateUtil.changeFormat(tvMonthStart.getText().toString(), "yyyy年MM月dd日", "yyyy-MM-dd");
                    String[] StartMonth = MonthStart.split("-");
                    timePickerView = PickerTimeUtil.initTimePickerViewYearMonthDay(this, "yyyy年MM月dd日",
                            Integer.parseInt(StartMonth[0]),
                            Integer.parseInt(StartMonth[1]),
                            Integer.parseInt(StartMonth[2]));
                    timePickerView.show(tvMonthStart,true);
                break;
            case R.id.ll_attendance_detail_month_end:
                    // Same as the start date, but the picker is shown for the end-date view.
                    String MonthEnd = DateUtil.changeFormat(tvMonthEnd.getText().toString(), "yyyy年MM月dd日", "yyyy-MM-dd");
                    String[] endMonth = MonthEnd.split("-");
                    timePickerView = PickerTimeUtil.initTimePickerViewYearMonthDay(this, "yyyy年MM月dd日",
                            Integer.parseInt(endMonth[0]),
                            Integer.parseInt(endMonth[1]),
                            Integer.parseInt(endMonth[2]));
                    timePickerView.show(tvMonthEnd,true);
                break;
            case R.id.tv_top_more:
                // Opens person selection; onEventMainThread puts the chosen person's name on this
                // view and fetches again.
                OrbitSelectPeopleActivity.goActivity(this, "8007", getResources().getString(R.string.orbit_select_title));
                break;
            case R.id.bt_attendance_detail_time_submit:
                llTime.setVisibility(View.GONE);
                year = years[wvYear.getCurrentItem()];
                month = months[wvMonth.getCurrentItem()];
                tvMonthEnd.setText(year + month);
                getDataAgain();
                break;
        }
    }

    /**
     * Returns the index of the first element equal to date, or 0 when none match, so a miss looks
     * the same as a match at index 0. For example, "03" in {"01","02","03"} returns 2.
     */
    private int GetNum(String date, String[] arr) {
        int n = 0;
        for (int i = 0; i < arr.length; i++) {
            if (date.equals(arr[i])) {
                n = i;
                break;
            }
        }
        return n;
    }

    /**
     * Shows the loading overlay before fetching, for changes that are not made through the date
     * watchers.
     */
    private void getDataAgain() {
        emptyLayout.setVisibility(View.VISIBLE);
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * The greenrobot EventBus delivers this on the main thread because of the method name. Only
     * events that carry a TaskAddCustomerBean are used. tv_top_more has no text watcher, so the
     * fetch must be started here.
     */
    public void onEventMainThread(EventBusUtil event) {
        if (event.getTaskAddCustomerBean() != null) {
            tv_top_more.setText(event.getTaskAddCustomerBean().getName());
            getDataAgain();
        }
    }
}
