/*
 * Shows a goods sales report filtered by a goods search. The screen opens the filter activity at
 * once. Each time that screen posts an EventBusUtil carrying a search bean, onEventMainThread
 * stores the filter and status and reloads page 0. getGoodsBuy builds the request from the
 * logged-in user and the filter, then fetches it asynchronously. On a first page it puts the first
 * row in the fixed header row and the remaining rows into the list shared by the left and right
 * list views, while pull-up appends further pages; the two horizontal scroll views are linked so
 * header columns stay aligned with the content columns.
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
import com.belralia.oms.adapter.HasBuyGoodsAdapter;
import com.belralia.oms.adapter.HasBuyGoodsLeftAdapter;
import com.belralia.oms.api.DocumentAPI;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.HasBuyGoodsBean;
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
 * Subscribes to the default EventBus from initView until onDestroy, and that subscription is how a
 * new filter reaches this screen.
 */
public class HasBuyGoodsActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * Current filter: it is replaced by the bean carried in each event and passed back to the
     * filter screen so that screen opens with the last values.
     */
    private customerVistSearchBean searchBean = new customerVistSearchBean();
    /**
     * Page number of the next request. It is reset to 0 for a reload and incremented after every
     * response whose success flag is "1", so after the first page loads a pull-up asks for page 1.
     */
    private int pageNo = 0;
    /**
     * Status sent with each request. It starts at 1 and is then taken from the event's bean, where
     * the filter screen stores 1 for its first radio button and 0 for the second.
     */
    private int status = 1;

    private HasBuyGoodsAdapter rightAdapter;
    private HasBuyGoodsLeftAdapter leftAdapter;
    private LayoutInflater inflater;
    private PullToRefreshScrollView mpPullToRefreshScrollView;
    private ReceivableBalanceTime mPopwindow;
    /**
     * Rows of the latest first page plus any appended pages, including the row shown in the
     * header.
     */
    private List<HasBuyGoodsBean.HasGoodsData> hasDatas = new ArrayList<>();
    /**
     * Rows below the header row. One list instance is handed to both adapters, so an item position
     * in either list view indexes the same element here.
     */
    private List<HasBuyGoodsBean.HasGoodsData> hasDatasRight = new ArrayList<>();

    private SyncHorizontalScrollView titleHorsv;
    private TextView tvCustomer;
    private TextView tvLeft;
    private TextView tvOne;
    private TextView tvTwo;
    private TextView tvSix;
    private TextView tvThere;
    private TextView tvFourth;
    private TextView tvFifsh;
    private TextView tvSeven;

    private TextView tvMoreTwo;
    private SyncHorizontalScrollView contentHorsv;
    private ListView leftListView;
    private ListView rightListView;
    private EmptyLayout emptyLayout;
    StringBuilder price = new StringBuilder();
    private UserBean userBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_has_buygoods);
        initTitle();
        initView();
    }

    public static void goActivity(Context context) {

        IntentUtil.mStartActivityWithBundle(context, HasBuyGoodsActivity.class, new Bundle());
    }

    private void initTitle() {
        TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 1);
        TopUtil.setCenterText(this, "商品曾售");
        TopUtil.setRightText(this, getResources().getString(R.string.sale_report_more_two));
    }

    private void initView() {

        // Registered before the filter screen is launched below, so this activity is subscribed
        // when that screen posts its result.
        EventBus.getDefault().register(this);
        // Login data supplies the base URL and the identifiers used in every request, so it must
        // be loaded before getGoodsBuy runs.
        userBean = DataStorage.getLoginData(this);
        inflater = (LayoutInflater) this.getSystemService(this.LAYOUT_INFLATER_SERVICE);
        mpPullToRefreshScrollView = (PullToRefreshScrollView) findViewById(R.id.psl_has_buy);
        // Enables both pull directions: pull-down reloads and pull-up appends, as wired at the end
        // of this method.
        PrtUtils.setPullToRefreshScrollView(mpPullToRefreshScrollView, true, true);

        tvCustomer = (TextView) findViewById(R.id.tv_has_buy_customer);

        leftListView = (ListView) findViewById(R.id.left_has_buy_listview);
        rightListView = (ListView) findViewById(R.id.right_has_buy_listview);
        // The adapters start on the empty shared list and are recreated on each first-page load.
        leftAdapter = new HasBuyGoodsLeftAdapter(hasDatasRight, HasBuyGoodsActivity.this);
        leftListView.setAdapter(leftAdapter);
        rightAdapter = new HasBuyGoodsAdapter(hasDatasRight, HasBuyGoodsActivity.this);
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

        // keep the header and content rows scrolling horizontally together
        titleHorsv.setScrollView(contentHorsv);
        contentHorsv.setScrollView(titleHorsv);

        tvMoreTwo = (TextView) findViewById(R.id.tv_top_more);

        emptyLayout = (EmptyLayout) findViewById(R.id.empty_has_buy);
        // Hidden at start; nothing is requested until a filter arrives from the filter screen.
        emptyLayout.setVisibility(View.GONE);

        // Opens the filter screen immediately with the default bean and status 1, so the user
        // picks a filter before any data loads.
        HasBuyGoodsToastActivity.goActivity(this, searchBean, status);

        // Tapping the empty or error view retries page 0 with the current filter and shows the
        // loading state meanwhile.
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emptyLayout.setVisibility(View.VISIBLE);
                emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                getGoodsBuy(false);
            }
        });
        rightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String names = "";
                // The label is set to "商品包含：" plus the goods text, and that prefix is 5
                // characters, so the split runs only when goods text follows; for "商品包含：abc" it
                // yields "abc".
                if (tvCustomer.getText().length() > 5) {
                    names = tvCustomer.getText().toString().split("：")[1];
                }
                // position indexes hasDatasRight, which holds only the rows below the header,
                // matching what both list views display.
                HasBuyDetailActivity.goActivity(HasBuyGoodsActivity.this, hasDatasRight.get(position).getFOrgaName(), names, hasDatasRight.get(position).getFOrgaID(), true);

            }
        });
        // Same navigation as the right list, so a tap on either half of a row opens the same
        // detail screen.
        leftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                String names = "";
                if (tvCustomer.getText().length() > 5) {
                    names = tvCustomer.getText().toString().split("：")[1];
                }
                HasBuyDetailActivity.goActivity(HasBuyGoodsActivity.this, hasDatasRight.get(position).getFOrgaName(), names, hasDatasRight.get(position).getFOrgaID(), true);

            }
        });
        // Handled in onClick, which reopens the filter screen with the current bean and status.
        tvMoreTwo.setOnClickListener(this);

        mpPullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                getGoodsBuy(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                getGoodsBuy(true);
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_top_more:
                HasBuyGoodsToastActivity.goActivity(this, searchBean, status);
                break;
        }
        // The base class still receives every click, including the top-bar button.
        super.onClick(v);
    }

    /**
     * isMore is true to append the next page and false to reload from page 0. The refresh indicator is
     * stopped on every outcome.
     */
    private void getGoodsBuy(final boolean isMore) {
        // A reload starts over at page 0; an append keeps the counter left by the last successful
        // response.
        if (!isMore) {
            pageNo = 0;
        }
        // The page number and status go into the query together with the user's identifiers and
        // the filter's name and goods text.
        String url = userBean.getHttpUrl() + DocumentAPI.getHasBuyGoods(userBean.getYdhid(), userBean.getResult(), searchBean.getName(), searchBean.getGoods(), pageNo + "", status);
        Log.e("获取曾购列表", "" + url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<HasBuyGoodsBean>() {

            @Override
            public void onError(Request request, Exception e) {
                mpPullToRefreshScrollView.onRefreshComplete();
                Log.e("result", "" + e);
                // Only the error type changes: the empty layout keeps its current visibility and
                // the lists keep their previous rows.
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                ToastUtil.showToast(HasBuyGoodsActivity.this, "" + e);
            }

            @Override
            public void onResponse(HasBuyGoodsBean response) {
                Log.e("result", response.toString());
                mpPullToRefreshScrollView.onRefreshComplete();
                // The success flag is compared as a string. Any other value only shows the
                // server's message and leaves the page counter and rows unchanged.
                if (response.getSuccess().equals("1")) {
                    // Incremented on every success, even when no rows come back, so an empty
                    // pull-up still advances the page.
                    pageNo++;
                    if (response.getResult() != null) {
                        emptyLayout.setVisibility(View.GONE);
                        if (!isMore) {
                            if (response.getResult() == null || response.getResult().size() == 0) {
                                emptyLayout.setVisibility(View.VISIBLE);
                                emptyLayout.setErrorType(EmptyLayout.NODATA);
                            } else {
                                // The response list replaces hasDatas, so later appends go into
                                // this new list.
                                hasDatas = response.getResult();
                                // the first row is shown in the fixed header, the rest in the lists
                                tvOne.setText(hasDatas.get(0).getFLastDate());
                                tvTwo.setText(hasDatas.get(0).getFQty());
                                tvThere.setText(hasDatas.get(0).getFPrice());
                                tvFourth.setText(hasDatas.get(0).getFAmount());
                                tvFifsh.setText(hasDatas.get(0).getFTimes());
                                tvSix.setText(hasDatas.get(0).getFSumQty());
                                tvSeven.setText(hasDatas.get(0).getFSumAmount());
                                tvLeft.setText(hasDatas.get(0).getFOrgaName());

                                // Refilled in place rather than replaced because both adapters
                                // hold this same list. Removing index 0 leaves rows 1 to n-1; for
                                // example, a 20-row page gives one header row and 19 list rows.
                                hasDatasRight.clear();
                                hasDatasRight.addAll(hasDatas);
                                hasDatasRight.remove(0);

                                // Fresh adapters are built on the same shared list so both list
                                // views redraw from the new rows.
                                leftAdapter = new HasBuyGoodsLeftAdapter(hasDatasRight, HasBuyGoodsActivity.this);
                                leftListView.setAdapter(leftAdapter);
                                rightAdapter = new HasBuyGoodsAdapter(hasDatasRight, HasBuyGoodsActivity.this);
                                rightListView.setAdapter(rightAdapter);
                            }
                        } else {
                            if (response.getResult() == null || response.getResult().size() == 0) {
                                ToastUtil.showToast(HasBuyGoodsActivity.this, getResources().getString(R.string.toast_not_more_data));
                            } else {
                                // Appended rows all go to the lists; only a first page contributes
                                // a header row.
                                hasDatas.addAll(response.getResult());

                                hasDatasRight.addAll(response.getResult());
                                leftAdapter.notifyDataSetChanged();
                                rightAdapter.notifyDataSetChanged();
                            }

                        }
                        // Recomputes each list view's height from its rows after the data change.
                        Utility.setListViewHeightBasedOnChildren(leftListView);
                        Utility.setListViewHeightBasedOnChildren(rightListView);
                    } else {
                        // A null result on success is shown the same way as an empty page.
                        emptyLayout.setVisibility(View.VISIBLE);
                        emptyLayout.setErrorType(EmptyLayout.NODATA);
                    }
                } else {
                    ToastUtil.showToast(HasBuyGoodsActivity.this, response.getMessage());
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView; without it the bus would keep delivering events
        // to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
    /*
        EventBus 传值的方法
     */

    public void onEventMainThread(EventBusUtil event) {
        // Events without a search bean are ignored.
        if (event.getCustomerVistSearchBean() != null) {
            searchBean = event.getCustomerVistSearchBean();
            status = searchBean.get_status();
            // The item-click handlers split this label on "：" to get the goods name for the detail
            // screen.
            tvCustomer.setText("商品包含：" + searchBean.getGoods());
            emptyLayout.setVisibility(View.VISIBLE);
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            pageNo = 0;
            getGoodsBuy(false);
        }
    }
}
