/*
 * Shows visit statistics rows from getVisitStatistics for one day, held as yyyy/MM/dd text in
 * month_tv and seeded from DateUtil's current date. The arrow buttons and the date picker branch
 * work on that text, a watcher attached in initViewListener turns every change into getData(true),
 * and getData reads the same text into the request URL. Pull refreshes rerun the same request
 * without forcing the loading overlay, and EmptyLayout switches between loading, network-error and
 * no-data states. The adapter is handed month_tv itself, and getDate exposes its current text.
 */
package com.belralia.oms.ui.document;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.belralia.oms.R;
import com.belralia.oms.adapter.VisitStatisticsAdapter;
import com.belralia.oms.api.FiledAPI;
import com.belralia.oms.base.YBaseActivity;
import com.belralia.oms.bean.VisitStatisticsBean;
import com.belralia.oms.utils.PrtUtils;
import com.belralia.oms.utils.TopUtil;
import com.belralia.oms.utils.yzfutils.DateUtil;
import com.belralia.oms.utils.yzfutils.pickertime.PickerTimeUtil;
import com.belralia.oms.view.widget.yzf.SimpleTextWatcher;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.prt.PullToRefreshBase;
import com.smart.library.prt.PullToRefreshScrollView;
import com.smart.library.util.ToastUtil;
import com.smart.library.view.EmptyLayout;
import com.squareup.okhttp.Request;

/**
 * 拜访统计
 */

public class VisitStatisticsActivity extends YBaseActivity {
    @BindView(R.id.empty_view)
    EmptyLayout emptyLayout;
    @BindView(R.id.pull_to_refreshview)
    PullToRefreshScrollView pullToRefreshScrollView;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.month_tv)
    TextView monthTv;
    /**
     * Used only to seed month_tv in initLogic; later date changes live only in the TextView.
     */
    String _date;
    private VisitStatisticsAdapter mAdapter;
    /**
     * Built once in initView with the default picker, then replaced on each month_tv tap by one
     * preset to the date being shown.
     */
    private TimePickerView timePickerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_visit_statistics;
    }

    @Override
    protected void initLogic() {
        TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 0);
        TopUtil.setCenterText(this, "拜访统计");
        // Seeds the date in the same pattern that the arrow and picker branches parse, so those
        // branches work from the first tap.
        _date = DateUtil.getCurrentDate("yyyy/MM/dd");
        monthTv.setText(_date);
    }

    @OnClick({R.id.lastmonth_tv, R.id.nextmonth_tv, R.id.month_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lastmonth_tv: {
                // Moves the shown date backwards through DateUtil and keeps yyyy/MM/dd, so the
                // text stays parseable by the picker branch.
                String previousDay = DateUtil.addOrSubDate("yyyy/MM/dd", monthTv.getText().toString(), 0, 0, -1);
                monthTv.setText(previousDay);

            }
            getData(true);
            break;
            case R.id.nextmonth_tv: {
                String nextDay = DateUtil.addOrSubDate("yyyy/MM/dd", monthTv.getText().toString(), 0, 0, 1);
                monthTv.setText(nextDay);
                getData(true);
            }
            break;
            case R.id.month_tv:
                // Splits the text into year, month and day for the picker's starting selection.
                // Anything other than three numeric parts throws from the array access or from
                // parseInt.
                String[] _time = monthTv.getText().toString().split("/");

                timePickerView = PickerTimeUtil.initTimePickerViewYearMonthDay(this, "yyyy/MM/dd",
                        Integer.parseInt(_time[0]), Integer.parseInt(_time[1]), Integer.parseInt(_time[2]));
                timePickerView.show(monthTv, true);
                break;

        }
    }

    /**
     * 获取Year/Month/Day
     *
     */
    public String getDate() {
        // Returns the live text of month_tv, so callers get the date currently shown rather than
        // the initial _date.
        return monthTv.getText().toString();
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        setRefresh();
        timePickerView = PickerTimeUtil.initTimePickerView(this, "yyyy/MM/dd");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(layoutManager);
        DividerItemDecoration itemDecorationd = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recyclerview.addItemDecoration(itemDecorationd);


        // The adapter receives the TextView itself, not a copy of its text, so any read it makes
        // sees the date shown at that moment.
        mAdapter = new VisitStatisticsAdapter(R.layout.item_visitstatistics,monthTv);
        mAdapter.openLoadAnimation();

        recyclerview.setAdapter(mAdapter);


    }

    @Override
    protected void initViewListener() {
        // Every text change, including the arrows' setText calls, reloads with the loading
        // overlay.
        monthTv.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                getData(true);
            }
        });
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData(true);
            }
        });
    }

    @Override
    protected void requestData() {
        getData(true);
    }

    private void setRefresh() {
        pullToRefreshScrollView = (PullToRefreshScrollView) findViewById(R.id.pull_to_refreshview);
        PrtUtils.setPullToRefreshScrollView(pullToRefreshScrollView, true, false);
        // Both pull directions repeat the same full request with isProgress false. Results replace
        // the list and there is no paging.
        pullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                getData(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                getData(false);
            }
        });
    }

    /**
     * With true, the overlay is forced visible in its loading state. With false it stays as it
     * was, so the onError check below switches to the error state only when the overlay was
     * already showing. The URL joins the base URL and ids from userBean with the month_tv text.
     */
    private void getData(boolean isProgress) {
        if (isProgress) {
            emptyLayout.setVisibility(View.VISIBLE);
            // loading state
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        }
        String url = userBean.getHttpUrl() + FiledAPI.getVisitStatistics(userBean.getYdhid(), userBean.getResult(), monthTv.getText().toString());
        Log.e("客户拜访", url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<VisitStatisticsBean>() {
            @Override
            public void onError(Request request, Exception e) {
                // Ends the pull refresh. A shown overlay leaves loading for the network-error
                // state, where a tap reloads. The list stays as it was.
                pullToRefreshScrollView.onRefreshComplete();
                if (emptyLayout.getVisibility() == View.VISIBLE) {
                    emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                }
                e.printStackTrace();
            }

            @Override
            public void onResponse(VisitStatisticsBean response) {
                pullToRefreshScrollView.onRefreshComplete();
                // Success is the string "1". Otherwise the server message is shown as a toast, and
                // neither the overlay nor the list changes.
                if (response.getSuccess().equals("1")) {
                    emptyLayout.setVisibility(View.GONE);
                    // A null or empty result shows the no-data overlay while the adapter keeps its
                    // previous rows.
                    if (response.getResult() != null && response.getResult().size() > 0) {
                        mAdapter.setNewData(response.getResult());
                    } else {
                        emptyLayout.setVisibility(View.VISIBLE);
                        // no-data state
                        emptyLayout.setErrorType(EmptyLayout.NODATA);
                    }
                } else {
                    ToastUtil.showToast(VisitStatisticsActivity.this, response.getMessage());
                }

            }
        });
    }

}
