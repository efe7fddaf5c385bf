/*
 * Shows the goods a chosen customer has bought before, as a table with a fixed left column of
 * names and scrollable right columns, both fed from one shared list. The screen does not load on
 * its own. initView opens HasBuyToastActivity with the current filter, and only an EventBusUtil
 * event carrying a customerVistSearchBean, handled in onEventMainThread, sets searchBean and
 * status and fetches the first page. getGoodsBuy pages through results by pageNo, puts the first
 * row of a fresh load into the fixed header row and the rest into the lists, and appends later
 * pages. A row tap opens HasBuyDetailActivity for that goods item.
 */
package com.belralia.oms.ui.report;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.belralia.oms.R;
import com.belralia.oms.adapter.HasBuyAdapter;
import com.belralia.oms.adapter.HasBuyLeftAdapter;
import com.belralia.oms.api.DocumentAPI;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.HasBuyBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.bean.customerVistSearchBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.utils.PrtUtils;
import com.belralia.oms.utils.TopUtil;
import com.belralia.oms.view.SyncHorizontalScrollView;
import com.belralia.oms.view.time.selector.ReceivableBalanceTime;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.prt.PullToRefreshBase;
import com.smart.library.prt.PullToRefreshScrollView;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.ToastUtil;
import com.smart.library.util.Utility;
import com.smart.library.view.EmptyLayout;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 曾购列表
 */

public class HasBuyActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    private TextView tvCustomer, tvLeft, tvTwo, tvThere, tvFourth, tvOne, tvFifsh, tvSix, tvSeven, tvNine;
    private SyncHorizontalScrollView titleHorsv;
    private SyncHorizontalScrollView contentHorsv;
    private ListView leftListView, rightListView;
    private UserBean userBean;
    /**
     * Filter for the request; it starts empty and is replaced whole by onEventMainThread, and its
     * orgaid, goods and name feed the request URL and the detail screen.
     */
    private customerVistSearchBean searchBean = new customerVistSearchBean();
    private HasBuyLeftAdapter leftAdapter;
    private HasBuyAdapter rightAdapter;
    private LayoutInflater inflater;
    /**
     * Page index sent with the next request: reset to 0 for a fresh load and advanced after each
     * successful reply, so once page 0 arrives it is 1 and a pull-up asks for page 1.
     */
    private int pageNo = 0;
    /**
     * Status code passed to the API and back to the search screen; it starts at 1 and is replaced
     * by the bean's _status on each search event.
     */
    private int status = 1;
    private PullToRefreshScrollView mpPullToRefreshScrollView;
    private EmptyLayout emptyLayout;
    /**
     * Rows of the current result; after a fresh load this is the response list itself, including
     * the row shown in the header cells.
     */
    private List<HasBuyBean.HasData> hasDatas = new ArrayList<>();
    /**
     * Rows shown by both list views, which is every loaded row except the first of the fresh load,
     * so list position i is the same row in the left and right panes.
     */
    private List<HasBuyBean.HasData> hasDatasRight = new ArrayList<>();
    private TextView tvMoreTwo;
    private ReceivableBalanceTime mPopwindow;
    StringBuilder price = new StringBuilder();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_has_buy);
        initTitle();
        initView();
    }

    public static void goActivity(Context context) {
        IntentUtil.mStartActivityWithBundle(context, HasBuyActivity.class, new Bundle());
    }

    private void initTitle() {
        TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 1);
        TopUtil.setCenterText(this, getResources().getString(R.string.has_buy_title));
        TopUtil.setRightText(this, getResources().getString(R.string.sale_report_more_two));
    }

    private void initView() {
        // Registered here and unregistered in onDestroy; onEventMainThread is the subscriber that
        // starts every fresh search.
        EventBus.getDefault().register(this);
        userBean = DataStorage.getLoginData(this);
        inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mpPullToRefreshScrollView = (PullToRefreshScrollView) findViewById(R.id.psl_has_buy);
        PrtUtils.setPullToRefreshScrollView(mpPullToRefreshScrollView, true, true);
        tvCustomer = (TextView) findViewById(R.id.tv_has_buy_customer);
        leftListView = (ListView) findViewById(R.id.left_has_buy_listview);
        rightListView = (ListView) findViewById(R.id.right_has_buy_listview);
        // Both adapters wrap the same hasDatasRight list, so one clear and addAll updates both
        // panes together.
        leftAdapter = new HasBuyLeftAdapter(hasDatasRight, HasBuyActivity.this);
        leftListView.setAdapter(leftAdapter);
        rightAdapter = new HasBuyAdapter(hasDatasRight, HasBuyActivity.this);
        rightListView.setAdapter(rightAdapter);
        titleHorsv = (SyncHorizontalScrollView) findViewById(R.id.title_has_buy_horsv);
        contentHorsv = (SyncHorizontalScrollView) findViewById(R.id.content_has_buy_horsv);
        tvLeft = (TextView) findViewById(R.id.tv_item_has_buy_num);
        tvTwo = (TextView) findViewById(R.id.tv_has_buy_right_two);
        tvOne = (TextView) findViewById(R.id.tv_has_buy_right_one);
        tvThere = (TextView) findViewById(R.id.tv_has_buy_right_three);
        tvFourth = (TextView) findViewById(R.id.tv_has_buy_right_fourth);
        tvFifsh = (TextView) findViewById(R.id.tv_has_buy_right_fifth);
        tvSix = (TextView) findViewById(R.id.tv_has_buy_right_six);
        tvSeven = (TextView) findViewById(R.id.tv_has_buy_right_seven);
        tvNine = (TextView) findViewById(R.id.tv_has_buy_right_nine);
        tvNine.setVisibility(View.GONE);
        // The title and content scroll views are each handed the other, linking them in both
        // directions.
        titleHorsv.setScrollView(contentHorsv);
        contentHorsv.setScrollView(titleHorsv);

        tvMoreTwo = (TextView) findViewById(R.id.tv_top_more);
        emptyLayout = (EmptyLayout) findViewById(R.id.empty_has_buy);
        emptyLayout.setVisibility(View.GONE);
        // Opens the search screen at once; the lists stay empty until an EventBusUtil event with a
        // search bean arrives.
        HasBuyToastActivity.goActivity(HasBuyActivity.this, searchBean, status);
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the empty or error view retries with a fresh first-page load.
                emptyLayout.setVisibility(View.VISIBLE);
                emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                getGoodsBuy(false);
            }
        });
        rightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes hasDatasRight, which backs this list; the customer name comes
                // from the current search, and false opens the detail screen in customer mode.
                HasBuyDetailActivity.goActivity(HasBuyActivity.this, searchBean.getName(), hasDatasRight.get(i).getFName(), hasDatasRight.get(i).getFGoodsID(), false);
            }
        });
        leftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Same target as a right-pane tap, since both panes share hasDatasRight.
                HasBuyDetailActivity.goActivity(HasBuyActivity.this, searchBean.getName(), hasDatasRight.get(i).getFName(), hasDatasRight.get(i).getFGoodsID(), false);
            }
        });

        tvMoreTwo.setOnClickListener(this);

        mpPullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                // Pull-down restarts at page 0 and replaces the rows; pull-up keeps them and asks
                // for pageNo as the last successful reply left it.
                getGoodsBuy(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                getGoodsBuy(true);
            }
        });

    }

    @Override
    public void onClick(View view) {
        // The top-bar text reopens the search screen with the current filter and status; every
        // click is then passed to the base class.
        if (view.getId() == R.id.tv_top_more) {
            HasBuyToastActivity.goActivity(HasBuyActivity.this, searchBean, status);
        }
        super.onClick(view);
    }

    private void getGoodsBuy(final boolean isMoreData) {
        // A fresh load starts at page 0, while a pull-up reuses pageNo, which already points past
        // the last page received.
        if (!isMoreData) {
            pageNo = 0;
        }
        String url = userBean.getHttpUrl() + DocumentAPI.getHasBuy(userBean.getYdhid(), userBean.getResult(),
                searchBean.getOrgaid(), searchBean.getGoods(), "" + pageNo, status);
        Log.e("获取曾购列表", url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<HasBuyBean>() {
            @Override
            public void onResponse(HasBuyBean result) {
                Log.e("result", result.toString());
                mpPullToRefreshScrollView.onRefreshComplete();
                if (result.getSuccess().equals("1")) {
                    // Advanced on any reply with success "1", before its rows are checked; for
                    // example, after pages 0 and 1 load, the next pull-up requests page 2.
                    pageNo++;
                    if (result.getResult() != null) {
                        emptyLayout.setVisibility(View.GONE);
                        if (!isMoreData) {
                            if (result.getResult() != null && result.getResult().size() != 0) {
                                hasDatas = result.getResult();
                                // On a fresh load the first row is not listed but written into the
                                // fixed header cells, including the hidden barcode cell.
                                tvOne.setText(hasDatas.get(0).getFLastDate());
                                tvTwo.setText(hasDatas.get(0).getFQty());
                                tvThere.setText(hasDatas.get(0).getFPrice());
                                tvFourth.setText(hasDatas.get(0).getFAmount());
                                tvFifsh.setText(hasDatas.get(0).getFTimes());
                                tvSix.setText(hasDatas.get(0).getFSumQty());
                                tvSeven.setText(hasDatas.get(0).getFSumAmount());
                                tvNine.setText(hasDatas.get(0).getFBarCode());
                                tvLeft.setText(hasDatas.get(0).getFName());
                                // For example, a page of 20 rows puts row 0 in the header and rows
                                // 1 to 19 in the lists, so each list shows 19 rows.
                                hasDatasRight.clear();
                                hasDatasRight.addAll(hasDatas);
                                hasDatasRight.remove(0);
                                // New adapters are set on every first-page load; later pages only
                                // notify the adapters held in these fields.
                                leftAdapter = new HasBuyLeftAdapter(hasDatasRight, HasBuyActivity.this);
                                leftListView.setAdapter(leftAdapter);
                                rightAdapter = new HasBuyAdapter(hasDatasRight, HasBuyActivity.this);
                                rightListView.setAdapter(rightAdapter);

                            } else {
                                emptyLayout.setVisibility(View.VISIBLE);
                                emptyLayout.setErrorType(EmptyLayout.NODATA);
                            }
                        } else {
                            if (result.getResult() != null && result.getResult().size() != 0) {
                                hasDatas.addAll(result.getResult());
                                // Later pages go straight into the lists, with no row taken for
                                // the header.
                                hasDatasRight.addAll(result.getResult());
                                leftAdapter.notifyDataSetChanged();
                                rightAdapter.notifyDataSetChanged();
                            } else {
                                ToastUtil.showToast(HasBuyActivity.this, getResources().getString(R.string.toast_not_more_data));
                            }
                        }
                        // Each list's height is recomputed from its current rows after every
                        // successful reply, since both lists sit inside the pull-to-refresh scroll
                        // view.
                        Utility.setListViewHeightBasedOnChildren(leftListView);
                        Utility.setListViewHeightBasedOnChildren(rightListView);
                    } else {
                        emptyLayout.setVisibility(View.VISIBLE);
                        emptyLayout.setErrorType(EmptyLayout.NODATA);
                    }
                } else {
                    // A reply without success "1" only shows the server message; the loaded rows
                    // stay as they were.
                    ToastUtil.showToast(HasBuyActivity.this, result.getMessage());
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                mpPullToRefreshScrollView.onRefreshComplete();
                Log.e("result", "" + e);
                // pageNo is not advanced on error, so a retry asks for the same page.
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                ToastUtil.showToast(HasBuyActivity.this, "" + e);
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so a destroyed activity no longer receives
        // search events.
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(EventBusUtil util) {

        // Events without a search bean are ignored; a bean replaces the filter and status, updates
        // the customer caption, shows loading and restarts at page 0.
        if (util.getCustomerVistSearchBean() != null) {
            searchBean = util.getCustomerVistSearchBean();
            status = searchBean.get_status();
            tvCustomer.setText(getResources().getString(R.string.has_buy_search_customer) + searchBean.getName());
            emptyLayout.setVisibility(View.VISIBLE);
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            pageNo = 0;
            getGoodsBuy(false);
        }
    }

}
