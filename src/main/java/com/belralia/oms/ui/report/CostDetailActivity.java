/*
 * Loads a paged cost-detail report for a start and end date from the server and shows it in a
 * recycler list inside a pull-to-refresh scroll view. initLogic sets the dates to today and a date
 * derived from it, and requestData, the empty-view click, both pull gestures and an event with
 * code 1 all go through getData. The top-right button opens CostDetailMenuActivity with the
 * current dates and term list. That screen posts back new dates, a term string and the term list,
 * which are kept in beans and addTermBeans for every later request. _pageno is shared by all
 * getData calls and counts successfully loaded pages.
 */
package com.belralia.oms.ui.report;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.belralia.oms.R;
import com.belralia.oms.adapter.CostDetail2Adapter;
import com.belralia.oms.api.FiledAPI;
import com.belralia.oms.base.YBaseActivity;
import com.belralia.oms.bean.CostDetail2Bean;
import com.belralia.oms.bean.CostMenuBean;
import com.belralia.oms.bean.SearchBean;
import com.belralia.oms.utils.PrtUtils;
import com.belralia.oms.utils.TopUtil;
import com.belralia.oms.utils.yzfutils.DateUtil;
import com.belralia.oms.utils.yzfutils.eventbus.EventBase;
import com.belralia.oms.utils.yzfutils.pickertime.PickerTimeUtil;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.prt.PullToRefreshBase;
import com.smart.library.prt.PullToRefreshScrollView;
import com.smart.library.util.TimeUtils;
import com.smart.library.util.ToastUtil;
import com.smart.library.view.EmptyLayout;
import com.squareup.okhttp.Request;

import java.util.List;

/**
 * 费用明细表
 */
public class CostDetailActivity extends YBaseActivity {


    @BindView(R.id.pull_to_refreshview)
    PullToRefreshScrollView pullToRefreshScrollView;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.empty_view)
    EmptyLayout emptyLayout;
    /**
     * Page index sent with the next request. It is reset to 0 on a fresh load and raised by one
     * after each successful response, so once the first page arrives it is 1 and a pull-up asks
     * for page 1.
     */
    int _pageno;
    private TimePickerView timePickerView;

    private CostDetail2Adapter mAdapter;
    @BindView(R.id.start_date)
    TextView start_date;
    @BindView(R.id.end_date)
    TextView end_date;
    @BindView(R.id.bottom_tv)
    TextView bottom_tv;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_cost_detail;
    }

    @Override
    protected void initLogic() {
        TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 1);
        TopUtil.setCenterText(this, "费用明细表");
        TopUtil.setRightText(this, "条件");
        String date = DateUtil.getCurrentDate("yyyy/MM/dd");
        end_date.setText(date);
        // The start date comes from today's date through DateUtil.addOrSubDate with offsets 0, -1,
        // 0. Both texts are later read back as the request range, so they must stay in yyyy/MM/dd
        // form.
        String advanceOneMonthDay = DateUtil.addOrSubDate("yyyy/MM/dd",date,0,-1,0);
        start_date.setText(advanceOneMonthDay);
    }
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }


    /**
     * Term string passed as the last argument of FiledAPI.costdetail2. It stays empty until the
     * condition screen first posts back.
     */
    private String beans = "";
    /**
     * Term list handed back to the condition screen so it reopens with the previous terms. It is
     * null until the first event arrives.
     */
    private List<SearchBean.AddTermBean> addTermBeans;
    /**
     * Only code 1 is handled; it carries the CostMenuBean posted by CostDetailMenuActivity on
     * submit. The dates and terms are replaced before getData(true, false), so the reload starts
     * at page 0 with the loading view and uses the new conditions.
     */
    public void onEventMainThread(EventBase event) {
        switch (event.getCode()) {
            case 1:
                CostMenuBean costMenuBean = (CostMenuBean) event.getData();
                start_date.setText(costMenuBean.getStartDate());
                end_date.setText(costMenuBean.getEndDate());
                beans = costMenuBean.getBeans();
                addTermBeans = costMenuBean.getAddTermBeans();
                getData(true, false);
                break;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        timePickerView = PickerTimeUtil.initTimePickerView(this, "yyyy/MM/dd");
        ((TextView)findViewById(R.id.one)).setText("日期");
        ((TextView)findViewById(R.id.two)).setText("摘要");
        ((TextView)findViewById(R.id.three)).setText("金额");
        ((TextView)findViewById(R.id.four)).setText("支出内容");
        setRefresh();

        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        mAdapter = new CostDetail2Adapter(R.layout.item_costdetail);
        mAdapter.openLoadAnimation();
        recyclerview.setAdapter(mAdapter);
    }

    private void setRefresh() {
        pullToRefreshScrollView = (PullToRefreshScrollView) findViewById(R.id.pull_to_refreshview);
        PrtUtils.setPullToRefreshScrollView(pullToRefreshScrollView, true, true);
        // Pull-down reloads page 0 without the full-screen loading view, and pull-up appends the
        // page at the current _pageno.
        pullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                getData(false, false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                getData(false, true);
            }

        });
    }

    @Override
    protected void initViewListener() {
        findViewById(R.id.tv_top_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both SearchBean dates are set to the system time, while the menu screen fills
                // its date fields from the start_date and end_date extras. The bean is used there
                // mainly to carry the term list.
                SearchBean searchBean = new SearchBean();
                searchBean.setFromdate(TimeUtils.getSystemTimeChina());
                searchBean.setTodate(TimeUtils.getSystemTimeChina());
                searchBean.setAddTermBean(addTermBeans);
                Intent intent = new Intent(CostDetailActivity.this, CostDetailMenuActivity.class);
                // The menu screen passes fid on when it opens AddSaleReportTermActivity.
                intent.putExtra("fid","6002");
                intent.putExtra("start_date",start_date.getText().toString());
                intent.putExtra("end_date",end_date.getText().toString());
                intent.putExtra("searchBean",searchBean);
                startActivity(intent);
            }
        });
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData(true, false);
            }
        });

    }

    @OnClick({R.id.start_date, R.id.end_date})
    public void onClick(View view) {
        switch (view.getId()) {


        }
    }

    @Override
    protected void requestData() {
        getData(true, false);
    }

    /**
     * loadAnimal shows the loading overlay, and loadMore appends instead of replacing. The callers
     * use (true, false) for the first load, a retry or new conditions, (false, false) for
     * pull-down and (false, true) for pull-up.
     */
    private void getData(final boolean loadAnimal, final boolean loadMore) {
        if (!loadMore) {
            _pageno = 0;
        }

        if (loadAnimal) {
            emptyLayout.setVisibility(View.VISIBLE);
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        }

        // The dates are read from the TextViews at call time, so whatever the menu or initLogic
        // last wrote is what the server gets.
        String url = userBean.getHttpUrl() + FiledAPI.costdetail2(userBean.getYdhid(),userBean.getResult()
                ,start_date.getText().toString(),end_date.getText().toString(),_pageno,beans);

        Log.e("线路列表", url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<CostDetail2Bean>() {
            @Override
            public void onError(Request request, Exception e) {
                // Stops the refresh indicator, hides the loading view if this call showed it,
                // and tells the user the load failed. The list stays as it was.
                pullToRefreshScrollView.onRefreshComplete();
                if (loadAnimal) {
                    emptyLayout.setVisibility(View.GONE);
                }
                ToastUtil.showToast(CostDetailActivity.this, "网络异常，请稍后重试");
                e.printStackTrace();
            }

            @Override
            public void onResponse(CostDetail2Bean bean) {
                pullToRefreshScrollView.onRefreshComplete();
                // _pageno advances only on success, so a failed or rejected page is requested
                // again with the same index.
                if (bean.getSuccess().equals("1")) {
                    _pageno++;
                    emptyLayout.setVisibility(View.GONE);
                    CostDetail2Bean.CostDetail result = bean.getResult();
                    List<CostDetail2Bean.CostDetail2> fValue1 = result != null ? result.getFValue1() : null;
                    String fValue2 = result != null ? result.getFValue2() : null;
                    // An appended page never shows the no-data view; an empty or missing page
                    // leaves the list as it is, though _pageno has still advanced.
                    if (loadMore) {
                        if (fValue1 != null) {
                            mAdapter.addData(fValue1);
                        }
                    } else {
                        // fValue2 is shown at the bottom only on a fresh load. If that load has no
                        // rows, NODATA is shown over the list without clearing the adapter, so
                        // earlier rows stay underneath.
                        bottom_tv.setText(fValue2);
                        if (fValue1 != null && fValue1.size() > 0) {
                            mAdapter.setNewData(fValue1);
                        } else {
                            emptyLayout.setVisibility(View.VISIBLE);
                            emptyLayout.setErrorType(EmptyLayout.NODATA);
                        }

                    }
                } else {
                    // When the server does not report success, the overlay is hidden only if this
                    // call showed it, and the server's message is shown as a toast.
                    if (loadAnimal) {
                        emptyLayout.setVisibility(View.GONE);
                    }
                    ToastUtil.showToast(CostDetailActivity.this, bean.getMessage());
                }
            }
        });
    }
}
