/*
 * Shows an inventory-flow report for a chosen year, month and grouping, fetched from the server
 * and listed with a total line underneath. initView sets a default query (current year, all
 * months, default grouping) and loads it through getGoodsBuy. getGoodsBuy turns the query texts
 * into request parameters and fills the list, the total and the empty/error layout from the reply.
 * The "more" button opens InvoicingAnalysisToastActivity, whose picks come back as an EventBus
 * event. Only an event marked as a search replaces the query and reloads. Pull-down reloads with
 * the current query.
 */
package com.belralia.oms.ui.report;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.belralia.oms.R;
import com.belralia.oms.adapter.InvoicingAnalysisAdapter;
import com.belralia.oms.api.ReportAPI;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.InvoicingAnalysisBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.bean.customerVistSearchBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.utils.PrtUtils;
import com.belralia.oms.utils.TopUtil;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.prt.PullToRefreshBase;
import com.smart.library.prt.PullToRefreshListView;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.ToastUtil;
import com.smart.library.view.EmptyLayout;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/***
 * 进销存分析
 *
 */
public class InvoicingAnalysisActivity extends BaseActivity implements
        ViewPager.OnPageChangeListener {

    private TextView tvTime, tvTotal, tvMore, tvHeadName;
    private PullToRefreshListView lvInvoicingAnalysis;
    private EmptyLayout emptyLayout;
    /**
     * The query in force: getGoodsBuy parses its year and month texts and sends its depend text
     * unchanged; only a search event replaces it.
     */
    private customerVistSearchBean searchBean = new customerVistSearchBean();
    /** The picks the search screen last returned, searched or not; it reopens with them. */
    private customerVistSearchBean pickBean = searchBean;
    /**
     * Rows handed to the adapter; each non-empty response replaces the whole list.
     */
    private List<InvoicingAnalysisBean.InvoicingData> hasBuyDetailDatas = new ArrayList<>();
    private InvoicingAnalysisAdapter adapter;
    private InvoicingAnalysisBean.InvoicingAnalysisData invoicingAnalysisData;
    private UserBean userBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_invoicing_analysis);
        initTitle();
        initView();
    }

    public static void goActivity(Context mContext) {
        IntentUtil.mStartActivity(mContext, InvoicingAnalysisActivity.class);
    }

    private void initTitle() {
        TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 1);
        TopUtil.setCenterText(this, getResources().getString(R.string.invoicing_analysis_title));
        TopUtil.setRightText(this, getResources().getString(R.string.doucument_search_more));
    }

    /**
     * Last parsed values sent to the server; they persist between calls, so a parse that yields
     * nothing reuses the previous value.
     */
    private String year = "", month = "";

    private void initView() {
        // Supplies the base URL and two request values; getGoodsBuy relies on this having run
        // first.
        userBean = DataStorage.getLoginData(this);
        // Paired with the unregister in onDestroy; needed so onEventMainThread receives the search
        // screen's picks.
        EventBus.getDefault().register(this);
        lvInvoicingAnalysis = (PullToRefreshListView) findViewById(R.id.lv_invoicing_analysi);
        PrtUtils.setPullToRefreshListView(lvInvoicingAnalysis, true, false);
        tvTime = (TextView) findViewById(R.id.tv_invoicing_analysis_time);
        emptyLayout = (EmptyLayout) findViewById(R.id.empty_invoicing_analysi);
        // Visible from the start so it covers the list until the first successful response hides
        // it.
        emptyLayout.setVisibility(View.VISIBLE);
        tvTotal = (TextView) findViewById(R.id.tv_invoicing_analysi_total);
        tvMore = (TextView) findViewById(R.id.tv_top_more);
        tvHeadName = (TextView) findViewById(R.id.tv_layout_invoicing_analysis_name);
        tvMore.setOnClickListener(this);
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emptyLayout.setVisibility(View.VISIBLE);
                // 2: loading state
                emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                getGoodsBuy();
            }
        });

        // Pull-down re-queries with the current searchBean; the pull-up handler is empty, so
        // pulling up loads nothing more.
        lvInvoicingAnalysis.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                getGoodsBuy();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {

            }
        });
        // The defaults use the same texts the search screen's wheels list (current year plus year
        // suffix, the "all" month, the first grouping), so its GetNum finds and preselects them.
        Calendar calendar = Calendar.getInstance();
        searchBean.setYear((calendar.get(Calendar.YEAR)) + getResources().getString(R.string.document_search_where_year));
        searchBean.setMonth(getResources().getString(R.string.document_search_where_all));
        searchBean.setDepend(getResources().getString(R.string.doucument_search_ydhid));
        // The header reads as the time prefix followed by the year text and the month text.
        tvTime.setText(getResources().getString(R.string.invoicing_analysis_search_time) + searchBean.getYear() + searchBean.getMonth());
        getGoodsBuy();
    }

    //搜索跳转
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_top_more:
                // Passes pickBean, not searchBean, so a screen dismissed without searching reopens
                // with what was last picked.
                InvoicingAnalysisToastActivity.goActivity(this, pickBean);
                break;
        }
    }

    //根据时间获取进销存分析信息
    private void getGoodsBuy() {
        // split treats the resource text as a regular expression; digits followed by the year
        // suffix split to just the digits, while a text equal to the suffix alone gives an empty
        // array and year keeps its old value.
        String[] years = null;
        years = searchBean.getYear().split(getResources().getString(R.string.document_search_where_year));
        if (null != years && years.length != 0) {
            year = years[0];
        }
        String[] months = null;
        // The "all" text is sent as is; otherwise, for example, "3" followed by the month suffix
        // splits to "3", so the server gets either the all text or a bare month number.
        if (searchBean.getMonth().equals(getResources().getString(R.string.document_search_where_all))) {
            month = searchBean.getMonth();
        } else {
            months = searchBean.getMonth().split(getResources().getString(R.string.document_search_where_month));
            if (null != months && months.length != 0) {
                month = months[0];
            }
        }

        // The grouping is passed as its display text, unparsed.
        String url = userBean.getHttpUrl() + ReportAPI.getInvoicingAnalysis(userBean.getYdhid(),
                userBean.getResult(), year, month, searchBean.getDepend());
        Log.e("\u6769\u6da2\u6522\u701b\u6a3a\u578e\u93cb", url);
        // Both callbacks first end the pull-to-refresh animation so the list does not stay in its
        // refreshing state.
        OkHttpClientManager.getAsyn(url,
                new OkHttpClientManager.ResultCallback<InvoicingAnalysisBean>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        lvInvoicingAnalysis.onRefreshComplete();
                        // 1: network error state
                        emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        ToastUtil.showToast(InvoicingAnalysisActivity.this, "" + e);
                    }

                    @Override
                    public void onResponse(InvoicingAnalysisBean response) {
                        Log.e("result", response.toString());
                        lvInvoicingAnalysis.onRefreshComplete();
                        // Success is the string "1"; any other value only toasts the server
                        // message and leaves the empty layout in whatever state it had, such as
                        // loading.
                        if (response.getSuccess().equals("1")) {
                            emptyLayout.setVisibility(View.GONE);
                            invoicingAnalysisData = response.getResult();
                            // A null result, a null list and an empty list all show the no-data
                            // state.
                            if (null == invoicingAnalysisData || invoicingAnalysisData.getFData() == null || invoicingAnalysisData.getFData().size() == 0) {
                                //没有数据
                                emptyLayout.setVisibility(View.VISIBLE);
                                emptyLayout.setErrorType(EmptyLayout.NODATA);
                            } else {
                                hasBuyDetailDatas = invoicingAnalysisData.getFData();
                                tvTotal.setText(invoicingAnalysisData.getFTotal());
                                // A new adapter is built for every load rather than refreshing the
                                // old one.
                                adapter = new InvoicingAnalysisAdapter(hasBuyDetailDatas, InvoicingAnalysisActivity.this);
                                lvInvoicingAnalysis.setAdapter(adapter);
                                // tvTotal's height is only known after layout, so this waits for
                                // the next global layout, sets the list's bottom margin to that
                                // height so the total line does not cover the last rows, then
                                // removes itself so it runs once per load; the cast requires the
                                // list to sit in a RelativeLayout.
                                ViewTreeObserver vto = tvTotal.getViewTreeObserver();
                                vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lvInvoicingAnalysis.getLayoutParams();
                                        layoutParams.bottomMargin = tvTotal.getHeight();
                                        lvInvoicingAnalysis.setLayoutParams(layoutParams);
                                        tvTotal.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                    }
                                });
                            }
                        } else {
                            ToastUtil.showToast(InvoicingAnalysisActivity.this, response.getMessage());
                        }
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this the bus would keep delivering events to this destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EVENTBUS主线程回调方法
     */
    public void onEventMainThread(EventBusUtil eventBusUtil) {
        // A dismissed search screen's picks are kept for its next opening only. The query bean is
        // replaced only when isSearch is true, so pull-down and tvTime stay in step.
        if (eventBusUtil.getCustomerVistSearchBean() != null) {
            pickBean = eventBusUtil.getCustomerVistSearchBean();
            if (pickBean.isSearch()) {
                searchBean = pickBean;
                //如果搜索为真
                String titleText = getResources().getString(R.string.invoicing_analysis_search_time) + searchBean.getYear() + searchBean.getMonth();
                tvTime.setText(titleText);
                // The list header shows the grouping text chosen on the search screen.
                tvHeadName.setText(searchBean.getDepend());
                // Shows the loading state while the new query runs; a non-empty successful reply
                // hides it again.
                emptyLayout.setVisibility(View.VISIBLE);
                emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                getGoodsBuy();
            }
        }
    }
}
