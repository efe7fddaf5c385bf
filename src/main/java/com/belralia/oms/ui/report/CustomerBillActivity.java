/*
 * Loads a paged account statement for one customer or supplier and shows it as a table: the first
 * returned row fills fixed header views, and the other rows are split into a left date list and a
 * right detail list that scroll together sideways. The query lives in searchBean, which is filled
 * either from the launching intent (and loaded at once) or by a search screen that sends it back
 * as an EventBus event. getGoodsBuy sends the request for pageNo; page 0 replaces the table and
 * later pages append to documentDatas, from which both lists are rebuilt. Tapping a row opens an
 * order or report detail screen chosen by the row's transaction type code and the FLinkScModel
 * flag from the first page.
 */
package com.belralia.oms.ui.report;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.belralia.oms.R;
import com.belralia.oms.adapter.CustomerBillAdapter;
import com.belralia.oms.adapter.CustomerBillLeftAdapter;
import com.belralia.oms.api.ReportAPI;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.base.XiubaApplication;
import com.belralia.oms.bean.BillSearchBean;
import com.belralia.oms.bean.CustomerBillBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.common.CustomerReportDetailActivity;
import com.belralia.oms.ui.szx.module.stock.OrderRecordDetailsAct;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.utils.PrtUtils;
import com.belralia.oms.utils.TopUtil;
import com.belralia.oms.utils.yzfutils.DateUtil;
import com.belralia.oms.utils.yzfutils.dialog.DialogUtil;
import com.belralia.oms.utils.yzfutils.dialog.NormalDialogListener;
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

/**对账单
 */

public class CustomerBillActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    private PullToRefreshScrollView mpPullToRefreshScrollView;
    private UserBean userBean;
    /**
     * Payload of the most recent successful response; overwritten on every page.
     */
    private CustomerBillBean.CustomerBillData goodsBuyDatas;
    /**
     * Zero-based page index sent with each request. Pull-down sets it to 0, pull-up adds 1 before
     * the request, and onError takes that 1 back so a retry asks for the same page.
     */
    private int pageNo = 0;
    private ListView leftListView;
    private ListView rightListView;
    private CustomerBillAdapter rightAdapter;
    private CustomerBillLeftAdapter leftAdapter;
    /**
     * getGoodsBuy reassigns this from DataStorage before building each URL, so the request always
     * carries that stored value, not the one from the intent or a search event.
     */
    private String merge;
    /**
     * Current query. A search event replaces the whole object, so any field not set by the search
     * screen takes that object's value.
     */
    private BillSearchBean searchBean = new BillSearchBean();
    private TextView tvEndTime,tvSearchTime;
    private SyncHorizontalScrollView titleHorsv, contentHorsv;
    /**
     * Dates of documentDatas rows 1 to size-1, backing the left list. The list is only cleared and
     * refilled, never reassigned, so the adapter built on page 0 keeps seeing new rows after
     * notifyDataSetChanged.
     */
    private List<String> leftlList = new ArrayList<>();
    private boolean isFromReceiver = true;  // 判断是否从消息接收者那里跳转过来的
    private boolean isFromCustomer = true;
    private String customer, fromTime, itemclassid;
    /**
     * All rows loaded so far. Index 0 is shown in the fixed header views, so list row p is element
     * p+1 here.
     */
    private List<CustomerBillBean.BillData> documentDatas = new ArrayList<>();
    /**
     * Rows 1 to size-1 of documentDatas for the right list; like leftlList it is refilled in place
     * for the same adapter.
     */
    private List<CustomerBillBean.BillData> rightData = new ArrayList<>();
    StringBuilder price = new StringBuilder();
    /**
     * Cached documentDatas.size(), which initLeftData and initRightData use as their loop bound;
     * it is set before either one is called.
     */
    private int size;
    private TextView tvMore, tvMoreTwo;
    private LinearLayout llList;
    private EmptyLayout emptyLayout;
    private TextView tvTwo, tvOne, tvThere, tvFourth, tvFifsh, tvLeft, tvTotal1;
    private LinearLayout llPhone;
    private TextView tvPhone;
    /**
     * Set only from a page 0 response; the value 1 sends listed order types to
     * OrderRecordDetailsAct in the row click handler.
     */
    private int FLinkScModel;//上游单据打开方式

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_customer_bill);
        initView();
    }

    /**
     * Packs the launch arguments under the keys that initView reads back, so the key strings must
     * match there. currId and curr are read only when isFromReceiver is true.
     */
    public static void goActivity(Context con, boolean isFromReceiver, boolean isFromCustomer, String id, String time, String unit, int currId, String curr, String merge) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromReceiver", isFromReceiver);
        bundle.putBoolean("isFromCustomer", isFromCustomer);
        bundle.putString("itemclassid", id);
        bundle.putString("fromTime", time);
        bundle.putString("customer", unit);
        bundle.putInt("currId", currId);
        bundle.putString("curr", curr);
        bundle.putString("merge", merge);
        IntentUtil.mStartActivityWithBundle(con, CustomerBillActivity.class, bundle);
    }

    /**
     * The centre title depends on isFromCustomer. The right-hand text is the entry point back to
     * the search screen, handled in onClick.
     */
    private void initTitle() {
        TopUtil.setViewVisiable(CustomerBillActivity.this, 1, 0, 0, 1, 0, 1);
        if (isFromCustomer) {
            TopUtil.setCenterText(CustomerBillActivity.this, getResources().getString(R.string.customer_bill_title));

        } else {
            TopUtil.setCenterText(CustomerBillActivity.this, getResources().getString(R.string.buy_bill_title));
        }
        TopUtil.setRightText(CustomerBillActivity.this, getResources().getString(R.string.doucument_search_more));
    }

    private void initView() {
        // Registration here is paired with unregister in onDestroy; without it, search and refresh
        // events from the search screen never arrive.
        EventBus.getDefault().register(this);
        userBean = DataStorage.getLoginData(CustomerBillActivity.this);
        // getExtras() is dereferenced directly, so the activity must be started with a bundle, as
        // goActivity does.
        isFromReceiver = this.getIntent().getExtras().getBoolean("isFromReceiver");
        isFromCustomer = this.getIntent().getExtras().getBoolean("isFromCustomer");
        itemclassid = this.getIntent().getExtras().getString("itemclassid");
        fromTime = this.getIntent().getExtras().getString("fromTime");
        customer = this.getIntent().getExtras().getString("customer");
        merge = this.getIntent().getExtras().getString("merge");
        initTitle();

        mpPullToRefreshScrollView = (PullToRefreshScrollView) findViewById(R.id.psl_customer_bill);
        PrtUtils.setPullToRefreshScrollView(mpPullToRefreshScrollView, true, true);
        tvEndTime = (TextView) findViewById(R.id.tv_customer_bill_customer);
        tvSearchTime = (TextView) findViewById(R.id.tv_customer_bill_time);
        leftListView = (ListView) findViewById(R.id.left_container_customer_bill_listview);
        rightListView = (ListView) findViewById(R.id.right_container_customer_bill_listview);
        titleHorsv = (SyncHorizontalScrollView) findViewById(R.id.title_customer_bill_horsv);
        contentHorsv = (SyncHorizontalScrollView) findViewById(R.id.content_customer_bill_horsv);
        tvLeft = (TextView) findViewById(R.id.tv_item_customer_bill_num);
        tvTwo = (TextView) findViewById(R.id.tv_customer_bill_right_two);
        tvOne = (TextView) findViewById(R.id.tv_customer_bill_right_one);
        tvThere = (TextView) findViewById(R.id.tv_customer_bill_right_three);
        tvFourth = (TextView) findViewById(R.id.tv_customer_bill_right_fourth);
        tvFifsh = (TextView) findViewById(R.id.tv_customer_bill_right_fifth);
        llPhone = (LinearLayout) findViewById(R.id.ll_customer_bill_cnumber);
        tvPhone = (TextView) findViewById(R.id.tv_customer_bill_cnumber);

        // 同步滚动
        titleHorsv.setScrollView(contentHorsv);
        // Each view is given the other, so scrolling either the header or the body moves both;
        // setting only one side would sync in one direction only.
        contentHorsv.setScrollView(titleHorsv);
        llList = (LinearLayout) findViewById(R.id.ll_customer_bill_list);
        tvMore = (TextView) findViewById(R.id.iv_top_more);
        tvMoreTwo = (TextView) findViewById(R.id.tv_top_more);
        tvTotal1 = (TextView) findViewById(R.id.tv_customer_bill_total_1);
        emptyLayout = (EmptyLayout) findViewById(R.id.empty_customer_bill);
        // Opened from a receiver: the customer, currency and dates come from the intent and the bill
        // loads at once. Otherwise the search screen opens, and loading waits for its event in
        // onEventMainThread.
        if (isFromReceiver) {
            if (isFromCustomer) {
                // The label prefix differs between customer and supplier statements; customer is
                // the party name passed in.
                tvEndTime.setText(getResources().getString(R.string.customer_bill_title_name) + customer);
            } else {
                tvEndTime.setText(getResources().getString(R.string.customer_bill_title_unit) + customer);
            }

            emptyLayout.setVisibility(View.VISIBLE);
            int currId = this.getIntent().getExtras().getInt("currId");
            String curr = this.getIntent().getExtras().getString("curr");
            searchBean.setCurrId(currId);
            searchBean.setCurrName(curr);
            searchBean.setTodateNoInit(fromTime);
            searchBean.setTodate(fromTime);
            searchBean.setWhichin(customer);
            searchBean.setSearchUnitBy(itemclassid);
            // Only the first two dash-separated fields of fromTime (year and month) are used. They
            // are shifted by -3 months and "-01" is appended, so the range starts on the first day
            // of a month three months earlier. fromTime must be non-null and contain a dash, or
            // this line throws.
            String start = TimeUtils.nMonthsAfterNoChina(-3, fromTime.split("-")[0] + "-" + fromTime.split("-")[1]) + "-01";
            searchBean.setFromdate(start);
            searchBean.setFromdateNoInit(start);
            tvSearchTime.setText(getResources().getString(R.string.customer_bill_time) + start + getResources().getString(R.string.customer_bill_time_to)
                    + fromTime);
            getGoodsBuy();
        } else {
            String end = DateUtil.getCurrentDate("yyyy-MM-dd");
            // A default window ending today is only pre-filled into searchBean for the search
            // screen; no request is sent until that screen posts its event.
            String start = DateUtil.addOrSubDate("yyyy-MM-dd", end, 0, -3, 0);
            tvSearchTime.setText(getResources().getString(R.string.customer_bill_time) + start + getResources().getString(R.string.customer_bill_time_to)
                    + end);
            searchBean.setFromdate(start);
            searchBean.setTodate(end);

            // The empty layout stays hidden because nothing has loaded yet and no load is pending.
            emptyLayout.setVisibility(View.GONE);
            CustomerBillTermActivity.goActivity(CustomerBillActivity.this, searchBean,isFromCustomer);
        }
        // Tapping the empty or error view retries with the current pageNo and searchBean, showing
        // the loading state first.
        this.emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                emptyLayout.setVisibility(View.VISIBLE);
                emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                getGoodsBuy();
            }
        });

        // The activity itself handles these clicks in onClick; ids not matched there are still
        // passed on to BaseActivity.
        tvMore.setOnClickListener(this);
        tvMoreTwo.setOnClickListener(this);
        mpPullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Going back to page 0 makes the response replace the table instead of appending
                // to it.
                pageNo = 0;
                getGoodsBuy();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Page advanced before the request; onError restores it if the request fails.
                pageNo = pageNo + 1;
                getGoodsBuy();
            }

        });
        // One listener serves both lists because row p in either list is the same statement row.
        AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The +1 skips the header row kept at index 0; tapping the first list row
                // (position 0) opens documentDatas element 1.
                CustomerBillBean.BillData itemdata = documentDatas.get(position + 1);
                // Both ids arrive as strings; a non-numeric value makes parseInt throw here.
                int FTranType = Integer.parseInt(itemdata.getFTranType());
                int FBillID = Integer.parseInt(itemdata.getFBillID());
                // Rows with a bill id of 0 or less open nothing.
                if (FBillID > 0) {
                 // With FLinkScModel == 1, any of the eleven listed type codes opens the order
                 // record screen. Otherwise only codes 2222, 1212, 2224 and 1214 open the report
                 // detail screen, and every other code does nothing.
                 if ((FTranType == 2222 || FTranType == 2224 || FTranType == 1211 || FTranType == 1212
                        || FTranType == 1214 || FTranType == 3331 || FTranType == 3315 || FTranType == 3325
                        || FTranType == 3311 || FTranType == 3321 || FTranType == 2221)&& FLinkScModel == 1){
                    OrderRecordDetailsAct.action(FBillID, FTranType, CustomerBillActivity.this);//订单
                } else if (FTranType == 2222 || FTranType == 1212
                        || FTranType == 2224 || FTranType == 1214) {
                        CustomerReportDetailActivity.goActivity(CustomerBillActivity.this, FBillID + "", FTranType, position - 1, false);
                    }
                }
            }
        };

         rightListView.setOnItemClickListener(onItemClickListener);
        leftListView.setOnItemClickListener(onItemClickListener);
        llPhone.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_top_more:
                CustomerBillTermActivity.goActivity(CustomerBillActivity.this, searchBean,isFromCustomer);
                break;
            case R.id.ll_customer_bill_cnumber:
                final String phone = tvPhone.getText().toString();
                // An empty phone text shows no dialog, so the row does nothing.
                if (!phone.equals("")) {
                    DialogUtil.normalDialog(CustomerBillActivity.this, "", "是否呼叫:" + phone, new NormalDialogListener() {

                        @Override
                        public void ok() {
                            Intent intent = new Intent();
                            // ACTION_CALL dials at once without the dialer confirming, which
                            // Android allows only with the CALL_PHONE permission granted.
                            intent.setAction("android.intent.action.CALL");
                            intent.setData(Uri.parse("tel:" + phone));
                            startActivity(intent);
                        }

                        @Override
                        public void cancel() {
                        }
                    });
                }
                break;
        }
        super.onClick(v);
    }

    /**
     * 获取对账单
     */
    private void getGoodsBuy() {
        // Fetches the statement page pageNo for searchBean, using the login data for the server
        // address and credentials. The response either replaces or extends the table.
        merge = DataStorage.getMergeSupplier(XiubaApplication.getInstance());
        // 获取当前的时间
        // 格式化当前时间
        String end = DateUtil.getCurrentDate("yyyy-MM-dd");
        String start = DateUtil.addOrSubDate("yyyy-MM-dd", end, 0, -3, 0);

        String fromtime = searchBean.getFromdate();
        // Only an exact empty string falls back to the default three-month window; a null date is
        // passed on unchanged.
        if ("".equals(fromtime))
            fromtime = start;
        String totime = searchBean.getTodate();
        if ("".equals(totime))
            totime = end;
        String url = userBean.getHttpUrl() + ReportAPI.getCustomerBill(userBean.getYdhid(), userBean.getResult(), searchBean.getSearchUnitBy(),
                searchBean.getWhichin(), fromtime, totime, searchBean.getOpen(), pageNo + "", merge, searchBean.get_deptId(),searchBean.getCurrId());
        Log.e("往来对账单", url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<CustomerBillBean>() {
            @Override
            public void onResponse(final CustomerBillBean result) {
                Log.e("result", result.toString());
                // The refresh spinner is stopped before the success check, so it also stops when
                // the server reports failure.
                mpPullToRefreshScrollView.onRefreshComplete();
                // Any success value other than "1" only shows the server message; the existing
                // table is kept.
                if (result.getSuccess().equals("1")) {
                    goodsBuyDatas = result.getResult();
                    // Page 0 replaces the data and builds new adapters. Later pages append to
                    // documentDatas and reuse the adapters created here, or create them if page 0
                    // had no rows.
                    if (pageNo == 0) {
                        if (goodsBuyDatas != null) {
                            // A null payload on page 0 leaves the screen unchanged.
                            FLinkScModel= goodsBuyDatas.getFLinkScModel();
                            if (goodsBuyDatas.getFData() != null && goodsBuyDatas.getFData().size() != 0) {
                                emptyLayout.setVisibility(View.GONE);
                                tvTotal1.setText(goodsBuyDatas.getFTotal());
                                // An empty FAdditional hides the phone row; otherwise its text
                                // becomes the number the phone row offers to call.
                                if (goodsBuyDatas.getFAdditional().equals("")) {
                                    llPhone.setVisibility(View.GONE);
                                } else {
                                    llPhone.setVisibility(View.VISIBLE);
                                    tvPhone.setText(goodsBuyDatas.getFAdditional());
                                }

                                documentDatas = goodsBuyDatas.getFData();
                                // Row 0 fills the fixed header cells and is left out of both lists
                                // by initLeftData and initRightData.
                                tvLeft.setText(documentDatas.get(0).getFDate());
                                tvOne.setText(documentDatas.get(0).getFXsAmount());
                                tvTwo.setText(documentDatas.get(0).getFSkAmount());
                                tvThere.setText(documentDatas.get(0).getFEndBal());
                                tvFourth.setText(documentDatas.get(0).getFBillType());
                                tvFifsh.setText(documentDatas.get(0).getFRemark());
                                size = documentDatas.size();
                                initLeftData();
                                // Page 0 always builds fresh adapters over the refilled lists.
                                leftAdapter = new CustomerBillLeftAdapter(leftlList, CustomerBillActivity.this);
                                leftListView.setAdapter(leftAdapter);
                                initRightData();
                                rightAdapter = new CustomerBillAdapter(rightData, CustomerBillActivity.this);
                                rightListView.setAdapter(rightAdapter);
                            } else {
                                // An empty first page shows the no-data state but leaves the
                                // previous lists, totals and adapters as they were.
                                emptyLayout.setVisibility(View.VISIBLE);
                                emptyLayout.setErrorType(EmptyLayout.NODATA);
                            }
                        }

                    } else {
                        if (goodsBuyDatas != null && goodsBuyDatas.getFData() != null && goodsBuyDatas.getFData().size() != 0) {
                            // Rows are appended, then both lists are rebuilt from index 1. For
                            // example, 20 rows followed by a page of 20 gives size 40 and 39
                            // entries in each list.
                            documentDatas.addAll(goodsBuyDatas.getFData());

                            size = documentDatas.size();

                            initLeftData();
                            // Adapters exist only if page 0 had rows; this creates them when
                            // paging starts from an empty first page.
                            if (leftAdapter == null) {
                                leftAdapter = new CustomerBillLeftAdapter(leftlList, CustomerBillActivity.this);
                                leftListView.setAdapter(leftAdapter);
                            }
                            leftAdapter.notifyDataSetChanged();
                            initRightData();
                            if (rightAdapter == null) {
                                rightAdapter = new CustomerBillAdapter(rightData, CustomerBillActivity.this);
                                rightListView.setAdapter(rightAdapter);
                            }
                            rightAdapter.notifyDataSetChanged();
                        } else {
                            // pageNo is not rolled back here, so the next pull-up asks for the
                            // page after this empty one.
                            ToastUtil.showToast(CustomerBillActivity.this, getResources().getString(R.string.toast_no_more_data));

                        }
                    }
                    // Both lists are resized after every successful response, including empty
                    // pages, so their heights stay matched.
                    Utility.setListViewHeightBasedOnChildren(leftListView);
                    Utility.setListViewHeightBasedOnChildren(rightListView);
                    //模拟表格的合计布局始终在底部 start
                    tvTotal1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // This cast requires llList's parent to be a RelativeLayout; any other
                            // parent throws ClassCastException.
                            RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) llList.getLayoutParams();
                            linearParams.bottomMargin = tvTotal1.getHeight();
                            llList.setLayoutParams(linearParams);
                            tvTotal1.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                    });
                    //模拟表格的合计布局始终在底部 end
                } else {
                    ToastUtil.showToast(CustomerBillActivity.this, result.getMessage());
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                // The spinner is stopped and the page advance undone. The error type is set
                // without changing visibility, so it shows only if the empty layout is already
                // visible.
                mpPullToRefreshScrollView.onRefreshComplete();
                if (pageNo > 0) {
                    pageNo = pageNo - 1;
                }
                Log.e("result", e + "");
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                ToastUtil.showToast(CustomerBillActivity.this, e + "");
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView so a destroyed activity gets no further events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * A refresh event reloads from page 0. A search event replaces searchBean and
     * restarts from page 0, but only when isSearch() is true.
     */
    public void onEventMainThread(EventBusUtil event) {
        if (event.getIsRefresh()) {
            pageNo = 0;
            getGoodsBuy();
        } else {
            if (event.getBillSearchBean() != null) {
                searchBean = event.getBillSearchBean();

                merge = searchBean.getMerge();
                // When isSearch() is false, the new criteria are stored but nothing reloads; they
                // take effect on the next pull or refresh event.
                if (searchBean.isSearch()) {
                    tvEndTime.setText(getResources().getString(R.string.customer_bill_title_name) + searchBean.getWhichin());
                    tvSearchTime.setText(getResources().getString(R.string.customer_bill_time) + searchBean.getFromdate()
                            + getResources().getString(R.string.customer_bill_time_to) + searchBean.getTodate());
                    emptyLayout.setVisibility(View.VISIBLE);
                    emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                    pageNo = 0;
                    getGoodsBuy();
                }
            }

        }
    }

    /**
     * Rebuilds rightData in place from documentDatas, starting at index 1 to skip the header row;
     * with size 1 or 0 it ends up empty.
     */
    private void initRightData() {
        rightData.clear();
        for (int i = 1; i < size; i++) {
            rightData.add(documentDatas.get(i));
        }
    }

    /**
     * Same loop as initRightData, but it keeps only each row's date for the left column so the two
     * lists stay row-aligned.
     */
    private void initLeftData() {
        leftlList.clear();
        for (int i = 1; i < size; i++) {
            leftlList.add(documentDatas.get(i).getFDate());
        }
    }
}
