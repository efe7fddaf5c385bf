/*
 * Shows a paged sales summary report from the server as a table with a fixed left column of row
 * labels and a horizontally scrolling right part whose header is linked to its body. Opening the
 * screen launches the condition screen straight away, and no data is requested until that screen
 * posts a search bean back through EventBus. onEventMainThread stores that bean in searchBean and
 * loads page 0. Pull-down reloads page 0, pull-up asks for the next page, and getGoodsBuy builds
 * each request from searchBean and pageNo. In the reply, row 0 fills the column headers, and every
 * later row is split between leftlList and rightData, which share the same indexes.
 */
package com.belralia.oms.ui.report;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.belralia.oms.R;
import com.belralia.oms.adapter.SaleReportAdapter;
import com.belralia.oms.adapter.SaleReportLeftAdapter;
import com.belralia.oms.api.ReportAPI;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.ReportSaleBean;
import com.belralia.oms.bean.SearchBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.document.DetailTableActivity;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.utils.PrtUtils;
import com.belralia.oms.utils.TopUtil;
import com.belralia.oms.view.SyncHorizontalScrollView;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.prt.PullToRefreshBase;
import com.smart.library.prt.PullToRefreshScrollView;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.TimeUtils;
import com.smart.library.util.ToastUtil;
import com.smart.library.util.Utility;
import com.smart.library.view.EmptyLayout;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 销售汇总表
 */
@SuppressLint("ValidFragment") public class SaleReportActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    private UserBean userBean;
    /**
     * Passed as text to the condition screen each time it is opened; nothing here changes it.
     */
    private int _trantype = 2222;
    /**
     * Zero-based page of the current query: reset to 0 by pull-down and by new searches, raised by
     * pull-up, and lowered again when a request fails.
     */
    private int pageNo = 0;
    /**
     * Query conditions, replaced by the bean each search event carries and handed to the condition
     * and chart screens.
     */
    private SearchBean searchBean = new SearchBean();
    private ReportSaleBean.SaleReportData goodsBuyDatas;
    private PullToRefreshScrollView mpPullToRefreshScrollView;
    private String fromDate;
    private String toDate;
    /**
     * Label column for the left list: the FTotal of each row after the first, kept index-aligned
     * with rightData.
     */
    private List<String> leftlList = new ArrayList<String>();
    private ListView leftListView, rightListView;
    private SaleReportAdapter rightAdapter;
    private SaleReportLeftAdapter leftAdapter;
    /**
     * Every row loaded so far for the current query; index 0 is the header row, not a data row.
     */
    private List<ReportSaleBean.ReportData> documentDatas = new ArrayList<>();
    private List<ReportSaleBean.ReportData> rightData = new ArrayList<>();
    private SyncHorizontalScrollView titleHorsv, contentHorsv;
    /**
     * Row count of documentDatas, header row included, read by initLeftData and initRightData.
     */
    private int size;
    private EmptyLayout emptyLayout;
    private TextView tvLeft, tvTwo, tvOne, tvThere, tvFourth, tvFifsh, tvSix, tvSeven;
    private LinearLayout llList;
    private TextView tvMore;
    private TextView tvMoreTwo;
    private TextView tvTotal1;
    StringBuilder price = new StringBuilder();

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_sale_report);
        initTitle();
        initView();
    }

    public static void goActivity(Context context) {
        Class<SaleReportActivity> cls = SaleReportActivity.class;
        Bundle bundle = new Bundle();
        IntentUtil.mStartActivityWithBundle(context, cls, bundle);
    }

    /**
     * 初始化标题栏
     */
    private void initTitle() {
        TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 1);
        TopUtil.setCenterText(this, getResources().getString(R.string.sale_report_title));
        TopUtil.setRightImage(this, getResources().getString(R.string.sale_report_more_one));
        TopUtil.setRightText(this, getResources().getString(R.string.sale_report_more_two));
    }

    private void initView() {
        // Pairs with the unregister in onDestroy; without it the search bean from the condition
        // screen would never arrive.
        EventBus.getDefault().register(this);
        userBean = DataStorage.getLoginData(this);
        // Both dates start as the current system time until the condition screen sends its own.
        searchBean.setFromdate(TimeUtils.getSystemTimeChina());
        searchBean.setTodate(TimeUtils.getSystemTimeChina());
        mpPullToRefreshScrollView = (PullToRefreshScrollView) findViewById(R.id.psl_sale_report);
        PrtUtils.setPullToRefreshScrollView(mpPullToRefreshScrollView, true, true);
        leftListView = (ListView) findViewById(R.id.left_container_listview);
        rightListView = (ListView) findViewById(R.id.right_container_listview);
        titleHorsv = (SyncHorizontalScrollView) findViewById(R.id.title_horsv);
        contentHorsv = (SyncHorizontalScrollView) findViewById(R.id.content_horsv);
        tvLeft = (TextView) findViewById(R.id.tv_item_sale_report_num);
        tvTwo = (TextView) findViewById(R.id.tv_right_two);
        tvOne = (TextView) findViewById(R.id.tv_right_one);
        tvThere = (TextView) findViewById(R.id.tv_right_three);
        tvFourth = (TextView) findViewById(R.id.tv_right_fourth);
        tvFifsh = (TextView) findViewById(R.id.tv_right_fifth);
        tvSix = (TextView) findViewById(R.id.tv_right_six);
        tvSeven = (TextView) findViewById(R.id.tv_right_seven);
        // Each horizontal scroll view is given the other as its partner, so the header and the
        // body can be kept in step.
        titleHorsv.setScrollView(contentHorsv);
        contentHorsv.setScrollView(titleHorsv);
        llList = (LinearLayout) findViewById(R.id.ll_sale_report_list);
        tvMore = (TextView) findViewById(R.id.iv_top_more);
        tvMoreTwo = (TextView) findViewById(R.id.tv_top_more);
        tvTotal1 = (TextView) findViewById(R.id.tv_sale_report_total_1);
        emptyLayout = (EmptyLayout) findViewById(R.id.empty_sale_report);
        emptyLayout.setVisibility(View.GONE);
        // Tapping the empty layout shows the loading state (NETWORK_LOADING) and repeats the query for the
        // current pageNo.
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                emptyLayout.setVisibility(View.VISIBLE);
                emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                getGoodsBuy();
            }
        });
        tvMore.setOnClickListener(this);
        tvMoreTwo.setOnClickListener(this);
        mpPullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                pageNo = 0;
                getGoodsBuy();
            }

            @Override public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                // onError steps pageNo back if this request fails, so the next pull-up asks for
                // the same page again.
                pageNo = pageNo + 1;
                getGoodsBuy();
            }
        });
        // The report loads only after this screen posts a bean with isSearch set (see
        // onEventMainThread).
        SaleReportTermActivity.goActivity(SaleReportActivity.this, searchBean, _trantype + "");
        leftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Both lists index into rightData, which works because leftlList and rightData
                // hold the same rows in the same order; the detail screen gets the header label
                // from tvLeft and this row's FTotal.
                ReportSaleBean.ReportData data = rightData.get(position);
                String _totalfield = tvLeft.getText().toString();
                String _totalvalue = data.getFTotal();
                DetailTableActivity.goActivity(SaleReportActivity.this, "0", _totalfield, _totalvalue, true);
            }
        });
        rightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same handling as a tap on the left column, so either half of a row opens the
                // same detail.
                ReportSaleBean.ReportData data = rightData.get(position);
                String _totalfield = tvLeft.getText().toString();
                String _totalvalue = data.getFTotal();
                DetailTableActivity.goActivity(SaleReportActivity.this, "0", _totalfield, _totalvalue, true);
            }
        });
    }

    /**
     * The chart and condition screens both receive the current searchBean; every click then also
     * reaches the base class after the switch.
     */
    @Override public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_more:
                ColumnChartActivity.goActivity(SaleReportActivity.this, searchBean);
                break;
            case R.id.tv_top_more:
                SaleReportTermActivity.goActivity(SaleReportActivity.this, searchBean, _trantype + "");
                break;
            default:
                break;
        }

        super.onClick(view);
    }

    /**
     * Builds the report request from searchBean and pageNo and applies the reply to the table; it
     * serves the first page, later pages and retries.
     */
    private void getGoodsBuy() {
        // A date containing the year marker has its year and month markers turned into dashes and
        // its day marker dropped, giving a dash-separated year-month-day; a date without the
        // marker is sent unchanged.
        if (searchBean.getFromdate().contains(getResources().getString(R.string.document_search_where_year))) {
            fromDate = searchBean.getFromdate().replace(getResources().getString(R.string.document_search_where_year), "-").replace(getResources().getString(R.string.document_search_where_month), "-").replace(getResources().getString(R.string.document_search_where_day), "");
        } else {
            fromDate = searchBean.getFromdate();
        }
        if (searchBean.getTodate().contains(getResources().getString(R.string.document_search_where_year))) {
            toDate = searchBean.getTodate().replace(getResources().getString(R.string.document_search_where_year), "-").replace(getResources().getString(R.string.document_search_where_month), "-").replace(getResources().getString(R.string.document_search_where_day), "");
        } else {
            toDate = searchBean.getTodate();
        }
        String desc;
        // The sort order goes out as "1" for descending and "0" otherwise.
        if (searchBean.isDesc()) {
            desc = "1";
        } else {
            desc = "0";
        }
        String _conditionstring;
        // With no extra terms an empty string is sent instead of a JSON array; otherwise Gson
        // serialises the term list.
        if (searchBean.getAddTermBean().size() == 0) {
            _conditionstring = "";
        } else {
            Gson gson = new Gson();
            _conditionstring = gson.toJson(searchBean.getAddTermBean());
        }
        // The page number is sent as text, and the last argument is always "0" here.
        String url = userBean.getHttpUrl() + ReportAPI.getSaleReport(userBean.getYdhid(), userBean.getResult(), fromDate, toDate, searchBean.getDepend(), searchBean.getDependMoney(), desc, _conditionstring, pageNo + "", "0");
        Log.e("销售汇总表", url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<ReportSaleBean>() {
            @Override
            public void onResponse(ReportSaleBean result) {
                Log.e("result", result.toString());
                // The pull gesture is ended before the reply is checked, so it ends for every kind
                // of reply.
                mpPullToRefreshScrollView.onRefreshComplete();
                if (result.getSuccess().equals("1")) {
                    if (result.getResult() != null) {
                        emptyLayout.setVisibility(View.GONE);
                        goodsBuyDatas = result.getResult();
                        // Page 0 replaces what is shown; later pages append to it.
                        if (pageNo == 0) {
                            // An empty first page shows the empty layout with NODATA. An empty
                            // later page only shows a toast, and the rows already loaded stay.
                            if (goodsBuyDatas.getFData() == null || goodsBuyDatas.getFData().size() == 0) {
                                emptyLayout.setVisibility(View.VISIBLE);
                                emptyLayout.setErrorType(EmptyLayout.NODATA);
                            } else {
                                // Example: a first page of 5 rows puts row 0 into the seven header
                                // cells and tvLeft, so size is 5 and both lists get rows 1 to 4.
                                tvTotal1.setText(goodsBuyDatas.getFTotal());
                                // documentDatas now refers to the reply's own list, and later
                                // pages are appended onto that list.
                                documentDatas = goodsBuyDatas.getFData();
                                tvOne.setText(documentDatas.get(0).getFAuxQty());
                                tvTwo.setText(documentDatas.get(0).getFQty());
                                tvThere.setText(documentDatas.get(0).getFAmount());
                                tvFourth.setText(documentDatas.get(0).getFAmountRate());
                                tvFifsh.setText(documentDatas.get(0).getFProfit());
                                tvSix.setText(documentDatas.get(0).getFProfitRate());
                                tvSeven.setText(documentDatas.get(0).getFOrder());
                                tvLeft.setText(documentDatas.get(0).getFTotal());
                                size = documentDatas.size();
                                initLeftData();
                                //加载Adapter
                                leftAdapter = new SaleReportLeftAdapter(leftlList, SaleReportActivity.this);
                                leftListView.setAdapter(leftAdapter);

                                initRightData();
                                //加载Adapter
                                rightAdapter = new SaleReportAdapter(rightData, SaleReportActivity.this);
                                rightListView.setAdapter(rightAdapter);
                            }
                        } else {
                            if (goodsBuyDatas.getFData() == null || goodsBuyDatas.getFData().size() == 0) {
                                ToastUtil.showToast(SaleReportActivity.this, getResources().getString(R.string.toast_not_more_data));
                            } else {
                                // Only index 0 of the combined list is treated as a header, so
                                // every row of a later page is listed, its first row included.
                                // Example: 5 rows on page 0 plus 3 on page 1 give size 8 and 7
                                // list rows.
                                documentDatas.addAll(goodsBuyDatas.getFData());
                                size = documentDatas.size();
                                initLeftData();
                                // The adapters are still null if page 0 came back empty, so they
                                // are created here on first need and then refreshed.
                                if (leftAdapter == null) {
                                    leftAdapter = new SaleReportLeftAdapter(leftlList, SaleReportActivity.this);
                                    leftListView.setAdapter(leftAdapter);
                                }
                                leftAdapter.notifyDataSetChanged();

                                initRightData();
                                if (rightAdapter == null) {
                                    rightAdapter = new SaleReportAdapter(rightData, SaleReportActivity.this);
                                    rightListView.setAdapter(rightAdapter);
                                }
                                rightAdapter.notifyDataSetChanged();
                            }
                        }
                        // Both list heights are recalculated from their rows after every reply
                        // that has a result object, including an empty one.
                        Utility.setListViewHeightBasedOnChildren(leftListView);
                        Utility.setListViewHeightBasedOnChildren(rightListView);
                        // After tvTotal1 is laid out, the list container's bottom margin is set to
                        // its height so the total bar sits below the rows. The listener removes
                        // itself after one layout, and a new one is added on each reply. The cast
                        // needs llList to be inside a RelativeLayout.
                        tvTotal1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) llList.getLayoutParams();
                                lp.bottomMargin = tvTotal1.getHeight();
                                llList.setLayoutParams(lp);
                                tvTotal1.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            }
                        });
                    } else {
                        // A success reply without a result object is shown as no data.
                        emptyLayout.setVisibility(View.VISIBLE);
                        emptyLayout.setErrorType(EmptyLayout.NODATA);
                    }
                } else {
                    // A failure reply shows the server's message and leaves the current rows and
                    // pageNo as they are.
                    ToastUtil.showToast(SaleReportActivity.this, result.getMessage());
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                mpPullToRefreshScrollView.onRefreshComplete();
                // Only a failed later page is stepped back; page 0 stays at 0.
                if (pageNo > 0) {
                    pageNo = pageNo - 1;
                }
                Log.e("result", e + "");
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                ToastUtil.showToast(SaleReportActivity.this, e + "");
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this method on the main thread because of its name. The bean is stored even
     * when isSearch is false, so later requests and screens use it, but only a bean with isSearch
     * set resets to page 0 and reloads.
     */
    public void onEventMainThread(EventBusUtil event) {
        if (event.getSearchDocumentBean() != null) {
            searchBean = event.getSearchDocumentBean();
            if (searchBean.isSearch()) {
                emptyLayout.setVisibility(View.VISIBLE);
                emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                pageNo = 0;
                getGoodsBuy();
            }
        }
    }

    /**
     * 初始化右侧列表数据（跳过第一行）
     */
    private void initRightData() {
        // Rebuilt from scratch on each call by copying rows 1 to size-1; with size 0 or 1 it stays
        // empty.
        rightData.clear();
        for (int i = 1; i < size; i++) {
            rightData.add(documentDatas.get(i));
        }
    }

    /**
     * Must use the same range as initRightData so that a tap position points to the same row in
     * both lists.
     */
    private void initLeftData() {
        leftlList.clear();
        for (int i = 1; i < size; i++) {
            leftlList.add(documentDatas.get(i).getFTotal());
        }
    }

}
