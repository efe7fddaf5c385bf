/*
 * Shows one month of attendance records for one user as a paged list fetched from the server. The
 * query is built from the on-screen state: the year and month in tvTime, the user name in tvName,
 * the exception-only flag isYc and pageNo. Month arrows, the date picker, the exception toggle and
 * a person picked on another screen (delivered through EventBus) all go through getDataAgain,
 * which goes back to page 0 and shows the loading state. Pull-down reloads page 0 and pull-up asks
 * for the next page. EventBus registration in initView is paired with unregistration in onDestroy.
 */
package com.belralia.oms.ui.report;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belralia.oms.R;
import com.belralia.oms.adapter.RecodeAdapter;
import com.belralia.oms.api.DocumentAPI;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.AttendanceRecodeBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.utils.PrtUtils;
import com.belralia.oms.utils.yzfutils.DateUtil;
import com.belralia.oms.utils.yzfutils.pickertime.PickerTimeUtil;
import com.belralia.oms.view.widget.yzf.SimpleTextWatcher;
import com.smart.library.manager.AppManager;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.prt.PullToRefreshBase;
import com.smart.library.prt.PullToRefreshListView;
import com.smart.library.util.FrescoUtils;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.TimeUtils;
import com.smart.library.util.ToastUtil;
import com.smart.library.view.EmptyLayout;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 考勤记录
 */
public class AttendanceRecodeActivity extends BaseActivity {

    /*user信息*/
    private UserBean userBean;

    /*标题控件*/
    private LinearLayout llBack, llName;
    /*选择时间控件*/
    private LinearLayout llBeforeMonth, llAfterMonth;
    /*是否异常控件*/
    private LinearLayout llYc;
    /*标题名字*/
    private TextView tvName;
    /*选择时间*/
    private TextView tvTime;
    /*异常icon*/
    private ImageView ivYc;

    /*标题头像Icon*/
    private SimpleDraweeView ivIcon;
    /*记录列表*/
    private PullToRefreshListView lvRecoder;
    /**
     * Covers the list to show the loading, no-data or network-error state; it is visible until
     * page 0 returns rows.
     */
    private EmptyLayout emptyLayout;
    /*总记录单*/
    private TextView tvRecode;

    /*记录Adapter*/
    private RecodeAdapter adapter;
    /*时间选择器*/
    private TimePickerView timePickerView;
    /*打卡记录Bean*/
    private AttendanceRecodeBean.AttendanceRecodeData attendanceRecodeData;

    /*页码*/
    private int pageNo = 0;
    /*记录list*/
    private List<AttendanceRecodeBean.RecodeData> recodeList = new ArrayList<AttendanceRecodeBean.RecodeData>();

    /*是否是异常*/
    private String isYc = "0";

    /**
     * Passes no extras; the screen starts from the stored login user and the current month.
     */
    public static void goActivity(Context context) {
        IntentUtil.mStartActivity(context, AttendanceRecodeActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_attendance_recode);
        initView();
    }

    private void initView() {
        // Needed so onEventMainThread receives the person picked in OrbitSelectPeopleActivity;
        // onDestroy undoes it.
        EventBus.getDefault().register(this);

        // Supplies the base URL, the ids sent with every request, and the starting name and
        // avatar.
        userBean = DataStorage.getLoginData(this);

        // This picker is replaced on each tap of tvTime by one preset to the displayed month.
        timePickerView = PickerTimeUtil.initTimePickerView(this, "yyyy年MM月");

        llBack = (LinearLayout) findViewById(R.id.ll_attendance_recode_title_back);
        llName = (LinearLayout) findViewById(R.id.ll_attendance_recode_title_more);
        llBeforeMonth = (LinearLayout) findViewById(R.id.ll_attendance_recode_before);
        llAfterMonth = (LinearLayout) findViewById(R.id.ll_attendance_recode_after);
        llYc = (LinearLayout) findViewById(R.id.ll_attendance_recode_yc);

        tvName = (TextView) findViewById(R.id.tv_attendance_recode_title_name);
        tvTime = (TextView) findViewById(R.id.tv_attendance_recode_time);
        tvRecode = (TextView) findViewById(R.id.tv_attendance_recode_recode);

        ivYc = (ImageView) findViewById(R.id.iv_attendance_recode_yc);
        ivIcon = (SimpleDraweeView) findViewById(R.id.iv_attendance_recode_title_icon);

        lvRecoder = (PullToRefreshListView) findViewById(R.id.lv_attendance_recode);
        emptyLayout = (EmptyLayout) findViewById(R.id.empty_attendance_recode);
        emptyLayout.setVisibility(View.VISIBLE);

        // The summary line stays hidden until a page 0 response carries rows.
        tvRecode.setVisibility(View.GONE);

        PrtUtils.setPullToRefreshListView(lvRecoder, true, true);
        // The listeners are attached before tvTime gets its text, so the setText below already
        // fires the watcher and reaches getDataAgain.
        setRefresh();

        // tvTime's text is the month being queried; getData parses the year and month back out of
        // it.
        tvTime.setText(TimeUtils.getSystemTimeChinaNoDay());
        // The name shown here is sent as the queried user, so it starts as the logged-in user.
        tvName.setText(userBean.getUserName());
        ivIcon.setImageURI(FrescoUtils.setUri(userBean.getImageUrl()));

        getData();

        tvTime.setOnClickListener(this);
        llBack.setOnClickListener(this);
        llName.setOnClickListener(this);
        llAfterMonth.setOnClickListener(this);
        llBeforeMonth.setOnClickListener(this);
        llYc.setOnClickListener(this);
    }

    private void setRefresh() {
        tvTime.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any change of the month text, whether from the arrows or from the picker,
                // restarts the query from page 0.
                getDataAgain();
            }
        });
        lvRecoder.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                // Page 0 makes the response replace the list instead of appending to it.
                pageNo = 0;
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                // The page is advanced before the request; onError steps it back if the request
                // fails.
                pageNo += 1;
                getData();
            }
        });
    }

    /**
     * 获取数据
     */
    private void getData() {
        // The year is the text before the year resource string, and the month is the part between
        // that string and the month resource string. Text without the year string has no element
        // [1], and the next line throws.
        String year = tvTime.getText().toString().split(getResources().getString(R.string.document_search_where_year))[0];
        String month = tvTime.getText().toString().split(getResources().getString(R.string.document_search_where_year))[1].
                split(getResources().getString(R.string.document_search_where_month))[0];
        // The page number goes into the URL as a decimal string, and the user is identified by the
        // displayed name, not by an id.
        String url = userBean.getHttpUrl() + DocumentAPI.getRecode(userBean.getYdhid(), userBean.getResult(),
                tvName.getText().toString(), year, month, isYc, userBean.getHttpUrl(), pageNo + "");
        Log.e("获取打卡记录", url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<AttendanceRecodeBean>() {
            @Override
            public void onResponse(AttendanceRecodeBean response) {
                // Ends the pull indicator before any branch runs, so it stops even when the server
                // reports a failure.
                lvRecoder.onRefreshComplete();
                Log.e("result", response.toString());
                // Success is the string "1"; any other value only shows the server message and
                // leaves the list as it was.
                if (response.getSuccess().equals("1")) {
                    // Page 0 rebuilds the list and adapter and shows the summary line. Later pages
                    // append to recodeList, and build the adapter if page 0 brought no rows.
                    if (pageNo == 0) {
                        // A null result, a null list and an empty list are all treated as no data.
                        // The old adapter stays attached under the empty layout.
                        if (response.getResult() == null || response.getResult().getFValue2() == null
                                || response.getResult().getFValue2().size() == 0) {
                            emptyLayout.setVisibility(View.VISIBLE);
                            // 无数据
                            emptyLayout.setErrorType(EmptyLayout.NODATA);
                        } else {
                            emptyLayout.setVisibility(View.GONE);
                            attendanceRecodeData = response.getResult();
                            tvRecode.setVisibility(View.VISIBLE);
                            tvRecode.setText(attendanceRecodeData.getFValue1());
                            // recodeList now points at the response's own list, so later pages are
                            // appended to it through addAll.
                            recodeList = attendanceRecodeData.getFValue2();
                            adapter = new RecodeAdapter(recodeList, AttendanceRecodeActivity.this);
                            lvRecoder.setAdapter(adapter);
                        }
                    } else {
                        if (response.getResult() == null || response.getResult().getFValue2() == null
                                || response.getResult().getFValue2().size() == 0) {
                            // pageNo stays advanced after an empty page, so the next pull-up asks
                            // for the page after it.
                            ToastUtil.showToast(AttendanceRecodeActivity.this, getResources().getString(R.string.toast_not_more_data));
                        } else {
                            attendanceRecodeData = response.getResult();
                            recodeList.addAll(attendanceRecodeData.getFValue2());
                            // The adapter is null when page 0 brought no rows, so the first
                            // non-empty later page must create it and hide the empty layout.
                            if (adapter == null) {
                                emptyLayout.setVisibility(View.GONE);
                                adapter = new RecodeAdapter(recodeList, AttendanceRecodeActivity.this);
                                lvRecoder.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                } else {
                    ToastUtil.showToast(AttendanceRecodeActivity.this, response.getMessage());
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                lvRecoder.onRefreshComplete();
                Log.e("result", "" + e);
                // 网络错误
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                // Undoes the increment from pull-up so a retry asks for the same page; for
                // example, a failed page 2 leaves pageNo at 1, and the next pull-up requests 2
                // again. Page 0 never goes below 0.
                if (pageNo > 0) {
                    pageNo--;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_attendance_recode_title_back:
                //回退,关闭当前activity
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.ll_attendance_recode_title_more:
                //跳转到选择人员
                OrbitSelectPeopleActivity.goActivity(this, "8007", getResources().getString(R.string.orbit_select_title));
                break;
            case R.id.ll_attendance_recode_yc:
                //是否只显示异常
                if (isYc.equals("1")) {
                    isYc = "0";
                    ivYc.setBackgroundResource(R.drawable.iv_login_not_remember);
                    getDataAgain();
                } else {
                    isYc = "1";
                    ivYc.setBackgroundResource(R.drawable.iv_login_remember);
                    getDataAgain();
                }
                break;
            case R.id.ll_attendance_recode_before:
                //上月
                initLastAndBefore(-1);
                break;
            case R.id.ll_attendance_recode_after:
                //下月
                initLastAndBefore(1);
                break;
            case R.id.tv_attendance_recode_time:
                //选择时间,需要传递显示的年月
                String timeStr = DateUtil.changeFormat(tvTime.getText().toString(), "yyyy年MM月", "yyyy/MM");
                String[] timeStrs = timeStr.split("/");
                timePickerView = PickerTimeUtil.initTimePickerViewYearMonth(this, "yyyy年MM月", Integer.parseInt(timeStrs[0]), Integer.parseInt(timeStrs[1]));
                timePickerView.show(tvTime, true);
                break;
        }
    }

    /**
     * 上月或下月
     *
     * @param before 月份偏移量，负数为之前的月份
     */
    private void initLastAndBefore(int before) {
        // Shifts the displayed month by the offset; setting the text also fires the text watcher
        // from setRefresh.
        tvTime.setText(TimeUtils.nMonthsAfter(before, tvTime.getText().toString()));
        getDataAgain();
    }

    /**
     * 查询条件发生变化
     */
    private void getDataAgain() {
        // Resetting the page makes the next response replace the list rather than append to it.
        pageNo = 0;
        emptyLayout.setVisibility(View.VISIBLE);
        // 加载中
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 事件订阅
     *
     * @param model 选择人员后返回的事件
     */
    public void onEventMainThread(EventBusUtil model) {
        // Events without a customer bean are ignored. Otherwise the picked name becomes the
        // queried user and the list reloads from page 0.
        if (model.getTaskAddCustomerBean() != null) {
            //返回名字
            tvName.setText(model.getTaskAddCustomerBean().getName());
            ivIcon.setImageURI(FrescoUtils.setUri(model.getTaskAddCustomerBean().getImageUrl()));
            getDataAgain();
        }
    }
}
