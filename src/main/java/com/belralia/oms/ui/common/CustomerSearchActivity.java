/*
 * Android screen that looks up one customer and shows that customer's data in five tabs, selected
 * by the which field: trade detail (0), business bills (1), sales analysis (2), basic info (3) and
 * a map location tab (4) that opens another screen. itemId holds the chosen customer and is empty
 * until one is picked from a name search, an EventBus result or the launching intent. Picking a
 * customer goes through restoreSet, which resets to tab 0 and loads it. Each get* method builds a
 * URL from the logged-in UserBean and loads asynchronously, and its callback fills the shared
 * list, adapter and empty-state view. Tabs 0 and 1 load page by page through pageNo; tabs 2 and 3
 * load one list and keep it until restoreSet or the title-bar reset clears it.
 */
package com.belralia.oms.ui.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.adapter.CustomerReportAdapter;
import com.belralia.oms.adapter.GoodsBuyAdapter;
import com.belralia.oms.adapter.GoodsInformationAdapter;
import com.belralia.oms.adapter.GoodsSaleAdapter;
import com.belralia.oms.adapter.GoodsSearchResultAdapter;
import com.belralia.oms.api.CommonAPI;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.CustomerReportBean;
import com.belralia.oms.bean.GoodsBuyBean;
import com.belralia.oms.bean.GoodsInformationBean;
import com.belralia.oms.bean.GoodsSaleBean;
import com.belralia.oms.bean.GoodsSearchResultBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.data.CustomerClassificationActivity;
import com.belralia.oms.ui.data.CustomerLocationActivity;
import com.belralia.oms.ui.szx.module.main.search.SearchCustomerAct;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.utils.PrtUtils;
import com.belralia.oms.utils.TopUtil;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.prt.PullToRefreshBase;
import com.smart.library.prt.PullToRefreshListView;
import com.smart.library.util.DeviceUtils;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.KeyboardUtil;
import com.smart.library.util.ToastUtil;
import com.smart.library.view.EmptyLayout;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Also handles the title bar's touch events, through onTouch, to resize or hide the floating
 * search-result list.
 */
@SuppressLint("ValidFragment")
public class CustomerSearchActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnTouchListener {

    /**
     * Tab labels; setColor tints four of them, and tvLocation only opens the map screen.
     */
    private TextView tvInformation, tvLocation, tvMx, tvReport, tvSale;
    private TextView tvTotal1, tvTotal2, tvTotal3, tvTotal4, tvClearSearch;
    /**
     * Underline views under the tabs; vTabLine is a separate divider whose visibility setHead and
     * the load callbacks control.
     */
    private View vInformation, vLocation, vMx, vReport, vSale, vTabLine;
    /**
     * lvGoodsSearch shows whichever tab is active by swapping its adapter; slvSearchResult is the
     * picker list for name searches with more than one match.
     */
    private PullToRefreshListView lvGoodsSearch, slvSearchResult;
    private CustomerReportAdapter customerReportAdapter;
    private LinearLayout llMore, llSearchResult, llTitle, llClear, llBootom;
    /**
     * Kept as fields so later code can change the height and bottom margin and reapply them with
     * setLayoutParams.
     */
    private LinearLayout.LayoutParams searchResultHeight;
    private RelativeLayout.LayoutParams lvGoodsLayoutParams;
    private EmptyLayout emptyLayout;
    private UserBean userBean;
    private ImageView ivSearch, ivGoodsSearch;
    private EditText editSearch;
    private GoodsInformationAdapter goodsInformationAdapter;
    private GoodsSaleAdapter goodsSaleAdapter;
    private GoodsSearchResultAdapter goodsSearchResultAdapter;
    /**
     * Besides picking the tab, which decides what the retry click, the pull-to-refresh listener
     * and setHead do; searchMaxHeight is the picker height last set by getSearchResult and is read
     * again by onTouch.
     */
    private int which = 0, screenHeight, searchMaxHeight;// 0：买卖明细 1：业务单据2：销售分析3:基础表4:地图寻址
    private GoodsBuyBean.GoodsBuyData goodsBuyDatas;
    /**
     * goodsName filters the trade-detail query and stays empty until a goods search event sets it;
     * an empty itemId means no customer is selected, and most tab handlers check that before they
     * load.
     */
    private String goodsName = "", itemId;
    private GoodsBuyAdapter goodsBuyAdapter;
    /**
     * color to color4 hold the text-color resource ids for the detail, bills, sales, info and
     * location tabs in that order, and vcolor to vcolor4 hold their underline colors; each tab
     * handler sets all of them, then setColor applies them.
     */
    private int color = 0, color1 = 0, color2 = 0, color3 = 0, color4 = 0,
            vcolor = 0, vcolor1 = 0, vcolor2 = 0, vcolor3 = 0, vcolor4 = 0;
    /**
     * Rows of the trade-detail tab; page 0 replaces it and later pages are appended to it.
     */
    private List<GoodsBuyBean.GoodsData> goodsAllBuyDatas = new ArrayList<GoodsBuyBean.GoodsData>();
    /**
     * Page index sent to the server for tabs 0 and 1; 0 means first page, and the callbacks use it
     * to tell a fresh load from an append.
     */
    private int pageNo = 0;
    private List<CustomerReportBean.CustomerData> customerDatas = new ArrayList<CustomerReportBean.CustomerData>();
    private List<GoodsInformationBean.GoodsInformationData> goodsInformationDatas = new ArrayList<GoodsInformationBean.GoodsInformationData>();
    private List<GoodsSaleBean.GodsSaleData> godsSaleDatas = new ArrayList<GoodsSaleBean.GodsSaleData>();
    private List<GoodsSearchResultBean.GoodsSearchResultData> goodsSearchResultDatas = new ArrayList<GoodsSearchResultBean.GoodsSearchResultData>();
    /**
     * Set from the intent; when true the screen loads the intent's customer straight away.
     */
    private boolean fromVist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_customer_search);
        TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 1);
        TopUtil.setCenterText(this, getResources().getString(R.string.customer_search_title));
        TopUtil.setRightText(this,getResources().getString(R.string.goods_search_clear));
        // initView reads the intent extras and wires every listener, so it must run after
        // setContentView has inflated the views it looks up.
        initView();
    }

    /**
     * Sends the caller to SearchCustomerAct instead of this screen; itemId must be a decimal
     * integer string, or Integer.parseInt throws NumberFormatException.
     */
    public static void goActivity(Context context, String itemId, String orgaName, boolean fromVist) {
        SearchCustomerAct.action(Integer.parseInt(itemId),context);
    }

    private void initView() {
        screenHeight = DeviceUtils.getScreenHeight();
        // Registered here and unregistered in onDestroy; while registered, onEventMainThread
        // receives customer picks, goods searches and bill removals.
        EventBus.getDefault().register(this);
        userBean = DataStorage.getLoginData(this);
        // The intent needs extras, since getExtras() returns null otherwise and this call would
        // throw; itemId must also not be null, because later code calls itemId.equals.
        itemId = getIntent().getExtras().getString("itemId");
        fromVist = getIntent().getExtras().getBoolean("fromVist");
        llTitle = (LinearLayout) findViewById(R.id.ll_customer_search);
        llTitle.setOnTouchListener(this);
        llBootom = (LinearLayout) findViewById(R.id.ll_customer_search_bootom);
        vTabLine = findViewById(R.id.v_customer_tab_line);
        vTabLine.setVisibility(View.GONE);
        llClear = (LinearLayout) findViewById(R.id.ll_customer_search_clear);
        llClear.setVisibility(View.GONE);
        llSearchResult = (LinearLayout) findViewById(R.id.ll_customer_search_result);
        slvSearchResult = (PullToRefreshListView) findViewById(R.id.slv_customer_search_result);
        llSearchResult.setVisibility(View.GONE);
        llMore = (LinearLayout) findViewById(R.id.ll_titlev_more);
        ivSearch = (ImageView) findViewById(R.id.iv_customer_search_search);
        ivGoodsSearch = (ImageView) findViewById(R.id.iv_customer_goods_search_search);
        editSearch = (EditText) findViewById(R.id.edit_customer_search);
        tvClearSearch = (TextView) findViewById(R.id.tv_customer_search_result_clear);
        tvInformation = (TextView) findViewById(R.id.tv_customer_search_info);
        tvMx = (TextView) findViewById(R.id.tv_customer_search_mx);
        tvReport = (TextView) findViewById(R.id.tv_customer_search_report);
        tvSale = (TextView) findViewById(R.id.tv_customer_search_sale);
        tvLocation = (TextView) findViewById(R.id.tv_customer_search_location);
        vLocation = findViewById(R.id.v_customer_search_location);
        vInformation = findViewById(R.id.v_customer_search_info);
        vMx = findViewById(R.id.v_customer_search_mx);
        vSale = findViewById(R.id.v_customer_search_sale);
        vReport = findViewById(R.id.v_customer_search_report);
        tvTotal1 = (TextView) findViewById(R.id.tv_customer_search_total_1);
        tvTotal2 = (TextView) findViewById(R.id.tv_customer_search_total_2);
        tvTotal3 = (TextView) findViewById(R.id.tv_customer_search_total_3);
        tvTotal4 = (TextView) findViewById(R.id.tv_customer_search_total_4);
        lvGoodsSearch = (PullToRefreshListView) findViewById(R.id.lv_customer_search);
        lvGoodsLayoutParams = (RelativeLayout.LayoutParams) lvGoodsSearch.getLayoutParams();
        // Bottom margins differ per tab: 60dp for tab 0, 80dp for tab 1 and 10dp for tabs 2 and 3.
        // setHead shows the totals bar llBootom only for tabs 0 and 1, and only when a customer is
        // selected.
        lvGoodsLayoutParams.bottomMargin = (int) DeviceUtils.dipToPx(60);
        lvGoodsSearch.setLayoutParams(lvGoodsLayoutParams);
        PrtUtils.setPullToRefreshListView(lvGoodsSearch, false, false);
        searchResultHeight = (LinearLayout.LayoutParams) slvSearchResult.getLayoutParams();
        emptyLayout = (EmptyLayout) findViewById(R.id.empty_customer_search);
        emptyLayout.setVisibility(View.GONE);
        // Tapping the empty or error view retries the current tab. Tabs 0 and 1 restart at page 0;
        // tabs 2 and 3 simply reload; tab 4 leaves the loading state showing and requests nothing.
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emptyLayout.setVisibility(View.VISIBLE);
                emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                if (which == 0) {
                    pageNo = 0;
                    setHead();
                    getGoodsBuy();
                    return;
                }
                if (which == 1) {
                    setHead();
                    pageNo = 0;
                    getCustomerBill();
                    return;
                }
                if (which == 2) {
                    setHead();
                    getSale();
                    return;
                }
                if (which == 3) {
                    setHead();
                    getInfo();
                    return;
                }
            }
        });
        tvInformation.setOnClickListener(this);
        tvLocation.setOnClickListener(this);
        tvMx.setOnClickListener(this);
        tvReport.setOnClickListener(this);
        tvSale.setOnClickListener(this);
        ivSearch.setOnClickListener(this);
        ivGoodsSearch.setOnClickListener(this);
        llClear.setOnClickListener(this);
        tvClearSearch.setOnClickListener(this);
        llMore.setOnClickListener(this);
        // Picking a row from the multi-match list makes it the current customer, then restoreSet
        // reloads tab 0 for it.
        slvSearchResult.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                llSearchResult.setVisibility(View.GONE);
                // The code treats list position 1 as the first entry of goodsSearchResultDatas, so
                // it subtracts one; every other item listener on these lists does the same.
                itemId = goodsSearchResultDatas.get(position - 1).getFItemID();
                editSearch.setText(goodsSearchResultDatas.get(position - 1).getFName());
                restoreSet();
            }
        });
        lvGoodsSearch.getRefreshableView().setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        // Only bill rows (tab 1) with a positive transaction type open a detail
                        // screen. The index passed there, position - 1, comes back later in a
                        // removal event that onEventMainThread uses to drop the row from
                        // customerDatas.
                        if (which == 1) {
                            if (customerDatas.get(position - 1).getFTranType() > 0) {
                                CustomerReportDetailActivity.goActivity(
                                        CustomerSearchActivity.this,
                                        customerDatas.get(position - 1).getFBillID(),
                                        customerDatas.get(position - 1).getFTranType(),
                                        position - 1, true);
                            }
                        }
                    }
                });
        lvGoodsSearch.getRefreshableView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Long-press in tab 0 opens a menu for the pressed row's item id and organisation
                // name, read from goodsBuyDatas.
                if (which == 0) {
                    CustomerToastMenuActivity.goActivity(CustomerSearchActivity.this,
                            goodsBuyDatas.getFData().get(position - 1).getFItemID(),
                            goodsBuyDatas.getFData().get(position - 1).getFOrgaName());
                }
                // Returns true in every tab, so a long-press never also fires the click listener.
                return true;
            }
        });
        lvGoodsSearch
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {

                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase refreshView) {
                        // Pull-down always restarts at page 0 for tabs 0 to 3; in tab 4 it only
                        // resets pageNo.
                        pageNo = 0;
                        if (which == 0) {
                            getGoodsBuy();
                        } else if (which == 1) {
                            getCustomerBill();
                        } else if (which == 2) {
                            getSale();
                        } else if (which == 3) {
                            getInfo();
                        }
                    }

                    @Override
                    public void onPullUpToRefresh(
                            PullToRefreshBase refreshView) {
                        // Pull-up requests only the next page of tabs 0 and 1. If that request
                        // fails, the error callback undoes this increment, so the next pull asks
                        // for the same page again.
                        pageNo++;
                        if (which == 0) {
                            getGoodsBuy();
                        } else if (which == 1) {
                            getCustomerBill();
                        }
                    }
                });
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button shows only while the box has text; setText calls elsewhere also
                // pass through this watcher.
                if (s.toString().length() == 0) {
                    llClear.setVisibility(View.GONE);
                } else {
                    llClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Loads tab 0 for the intent's customer, then puts the orgaName extra in the search box;
        // the setText also shows the clear button.
        if (fromVist) {
            restoreSet();
            editSearch.setText(getIntent().getExtras().getString("orgaName"));
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Goods search within a customer needs text in the box. onEventMainThread acts on a
            // search-goods event by setting goodsName and reloading page 0.
            case R.id.iv_customer_goods_search_search:
                if (editSearch.getText().toString().equals("")) {
                    ToastUtil.showToast(this, getResources().getString(R.string.toast_select_customer));
                } else {
                    IntentUtil.mStartActivity(this, InputSearchGoodsActivity.class);
                }
                break;
            case R.id.iv_customer_search_search:
                // With an empty box this opens the classification picker instead. type "1" selects
                // customers, and postion 0 matches the only postion value onEventMainThread acts
                // on.
                if (editSearch.getText().toString().equals("")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "1");// 1：客户2：商品
                    bundle.putInt("postion", 0);
                    IntentUtil.mStartActivityWithBundle(this, CustomerClassificationActivity.class, bundle);
                } else {
                    KeyboardUtil.hideKeyboard(this);
                    // Hides the keyboard first so it does not cover the result list that the
                    // search may show.
                    getSearchResult();
                }
                break;
            case R.id.ll_customer_search_clear:
                editSearch.setText("");
                break;
            case R.id.ll_titlev_more:
                // Title-bar reset: clears the customer, the text, the totals bar and the cached
                // tab lists. which and the tab colors stay as they are, so the next tab tap or
                // search starts from this empty state.
                emptyLayout.setVisibility(View.GONE);
                PrtUtils.setPullToRefreshListView(lvGoodsSearch, false, false);
                lvGoodsSearch.setAdapter(null);
                llSearchResult.setVisibility(View.GONE);
                itemId = "";
                llBootom.setVisibility(View.GONE);
                editSearch.setText("");
                goodsAllBuyDatas.clear();
                goodsInformationDatas.clear();
                godsSaleDatas.clear();
                break;
            case R.id.tv_customer_search_info:
                // Info tab: orange text and underline on index 3, grey elsewhere. The loaded list
                // is reused when present, so repeat taps do not refetch.
                color = R.color.dark_grey;
                color1 = R.color.dark_grey;
                color2 = R.color.dark_grey;
                color3 = R.color.orange;
                color4 = R.color.dark_grey;
                vcolor = R.color.default_shape_line_color;
                vcolor1 = R.color.default_shape_line_color;
                vcolor2 = R.color.default_shape_line_color;
                vcolor3 = R.color.orange;
                vcolor4 = R.color.default_shape_line_color;
                lvGoodsLayoutParams.bottomMargin = (int) DeviceUtils.dipToPx(10);
                lvGoodsSearch.setLayoutParams(lvGoodsLayoutParams);
                PrtUtils.setPullToRefreshListView(lvGoodsSearch, true, false);
                which = 3;
                setHead();
                // With no customer selected, pull-to-refresh is turned off and no request is made;
                // the same check guards the detail, bills and sales tabs.
                if (!itemId.equals("")) {
                    if (goodsInformationDatas.size() == 0) {
                        emptyLayout.setVisibility(View.VISIBLE);
                        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                        getInfo();
                    } else {
                        emptyLayout.setVisibility(View.GONE);
                        lvGoodsSearch.setAdapter(goodsInformationAdapter);
                    }
                } else {
                    PrtUtils.setPullToRefreshListView(lvGoodsSearch, false, false);
                }
                setColor();
                break;
            case R.id.tv_customer_search_location:
                // The location tab needs a customer and only opens CustomerLocationActivity;
                // lvGoodsSearch still shows the previous tab's adapter. setColor is not called
                // here, so the visible tab colors do not change.
                if (itemId.equals("")) {
                    ToastUtil.showToast(this, getResources().getString(R.string.toast_select_customer));
                } else {
                    color = R.color.dark_grey;
                    color1 = R.color.dark_grey;
                    color2 = R.color.dark_grey;
                    color3 = R.color.dark_grey;
                    color4 = R.color.orange;
                    vcolor = R.color.default_shape_line_color;
                    vcolor1 = R.color.default_shape_line_color;
                    vcolor2 = R.color.default_shape_line_color;
                    vcolor3 = R.color.default_shape_line_color;
                    vcolor4 = R.color.orange;
                    which = 4;
                    PrtUtils.setPullToRefreshListView(lvGoodsSearch, false, false);
                    CustomerLocationActivity.goActivity(this, "" + itemId, -1);
                }
                break;
            case R.id.tv_customer_search_mx:
                color = R.color.orange;
                color1 = R.color.dark_grey;
                color2 = R.color.dark_grey;
                color3 = R.color.dark_grey;
                color4 = R.color.dark_grey;
                vcolor = R.color.orange;
                vcolor1 = R.color.default_shape_line_color;
                vcolor2 = R.color.default_shape_line_color;
                vcolor3 = R.color.default_shape_line_color;
                vcolor4 = R.color.default_shape_line_color;
                which = 0;
                setColor();
                setHead();
                lvGoodsLayoutParams.bottomMargin = (int) DeviceUtils.dipToPx(60);
                lvGoodsSearch.setLayoutParams(lvGoodsLayoutParams);
                // Tabs 0 and 1 have no cache and always reload from page 0 when tapped.
                if (!itemId.equals("")) {
                    PrtUtils.setPullToRefreshListView(lvGoodsSearch, true, true);
                    pageNo = 0;
                    emptyLayout.setVisibility(View.VISIBLE);
                    emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                    getGoodsBuy();
                } else {
                    PrtUtils.setPullToRefreshListView(lvGoodsSearch, false, false);
                }
                break;
            case R.id.tv_customer_search_report:
                color = R.color.dark_grey;
                color1 = R.color.orange;
                color2 = R.color.dark_grey;
                color3 = R.color.dark_grey;
                color4 = R.color.dark_grey;
                vcolor = R.color.default_shape_line_color;
                vcolor1 = R.color.orange;
                vcolor2 = R.color.default_shape_line_color;
                vcolor3 = R.color.default_shape_line_color;
                vcolor4 = R.color.default_shape_line_color;
                // Bills tab: enables both pull directions, then reloads page 0 when a customer is
                // selected.
                PrtUtils.setPullToRefreshListView(lvGoodsSearch, true, true);
                which = 1;
                setColor();
                setHead();
                lvGoodsLayoutParams.bottomMargin = (int) DeviceUtils.dipToPx(80);
                lvGoodsSearch.setLayoutParams(lvGoodsLayoutParams);
                if (!itemId.equals("")) {
                    pageNo = 0;
                    emptyLayout.setVisibility(View.VISIBLE);
                    emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                    getCustomerBill();
                } else {
                    PrtUtils.setPullToRefreshListView(lvGoodsSearch, false, false);
                }
                break;
            case R.id.tv_customer_search_result_clear:
                llSearchResult.setVisibility(View.GONE);
                break;
            case R.id.tv_customer_search_sale:
                color = R.color.dark_grey;
                color1 = R.color.dark_grey;
                color2 = R.color.orange;
                color3 = R.color.dark_grey;
                color4 = R.color.dark_grey;
                vcolor = R.color.default_shape_line_color;
                vcolor1 = R.color.default_shape_line_color;
                vcolor2 = R.color.orange;
                vcolor3 = R.color.default_shape_line_color;
                vcolor4 = R.color.default_shape_line_color;
                PrtUtils.setPullToRefreshListView(lvGoodsSearch, true, false);
                which = 2;
                setHead();
                lvGoodsLayoutParams.bottomMargin = (int) DeviceUtils
                        .dipToPx(10);
                lvGoodsSearch.setLayoutParams(lvGoodsLayoutParams);
                // The sales tab reuses godsSaleDatas the same way the info tab reuses its list.
                if (!itemId.equals("")) {
                    if (godsSaleDatas.size() == 0) {
                        emptyLayout.setVisibility(View.VISIBLE);
                        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                        getSale();
                    } else {
                        emptyLayout.setVisibility(View.GONE);
                        lvGoodsSearch.setAdapter(goodsSaleAdapter);
                    }
                } else {
                    PrtUtils.setPullToRefreshListView(lvGoodsSearch, false, false);
                }
                setColor();
                break;
            default:
                break;
        }
    }

    /**
     * Decides which header and footer pieces show from two inputs. With no customer, the totals
     * bar and divider are hidden and the goods-search icon shows only in tab 0. With a customer,
     * the totals bar shows in tabs 0 and 1, the divider in every tab except 0, and the
     * goods-search icon only in tab 0. Example: itemId "12" with which 2 hides the totals bar and
     * shows the divider.
     */
    private void setHead() {
        if (itemId.equals("")) {
            if (which == 0) {
                llBootom.setVisibility(View.GONE);
                vTabLine.setVisibility(View.GONE);
                ivGoodsSearch.setVisibility(View.VISIBLE);
            } else {
                llBootom.setVisibility(View.GONE);
                vTabLine.setVisibility(View.GONE);
                ivGoodsSearch.setVisibility(View.GONE);
            }
        } else {
            if (which == 0) {
                llBootom.setVisibility(View.VISIBLE);
                vTabLine.setVisibility(View.GONE);
                ivGoodsSearch.setVisibility(View.VISIBLE);
            } else if (which == 1) {
                llBootom.setVisibility(View.VISIBLE);
                vTabLine.setVisibility(View.VISIBLE);
                ivGoodsSearch.setVisibility(View.GONE);
            } else {
                llBootom.setVisibility(View.GONE);
                vTabLine.setVisibility(View.VISIBLE);
                ivGoodsSearch.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Turns the color fields into actual colors on the views; it must be called after they are
     * set, because the fields hold resource ids, not color values.
     */
    private void setColor() {
        tvMx.setTextColor(getResources().getColor(color));
        tvReport.setTextColor(getResources().getColor(color1));
        tvSale.setTextColor(getResources().getColor(color2));
        tvInformation.setTextColor(getResources().getColor(color3));
        vMx.setBackgroundColor(getResources().getColor(vcolor));
        vReport.setBackgroundColor(getResources().getColor(vcolor1));
        vSale.setBackgroundColor(getResources().getColor(vcolor2));
    }

    /**
     * Loads one page of a customer's trade detail, filtered by goodsName, and fills or extends the
     * tab-0 list and its four totals.
     */
    public void getGoodsBuy() {
        String url = userBean.getHttpUrl() + CommonAPI.getBuyMx(userBean.getYdhid(), userBean.getResult(), itemId,
                goodsName, "" + pageNo);
        Log.e("获取客户速查成交明细或者业务单据", url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<GoodsBuyBean>() {
            @Override
            public void onResponse(GoodsBuyBean result) {
                Log.e("result", result.toString());
                lvGoodsSearch.onRefreshComplete();
                // Only the string "1" counts as success; any other value hides the totals bar and
                // shows the server message.
                if (result.getSuccess().equals("1")) {
                    // Page 0 rebuilds the adapter, sets the totals and hides the empty view, or
                    // shows NODATA when the result is null or empty. Later pages append rows to
                    // the current list and only refresh the adapter.
                    if (pageNo == 0) {
                        if (result.getResult() != null && result.getResult().getFData().size() != 0) {
                            emptyLayout.setVisibility(View.GONE);
                            tvTotal1.setText(result.getResult().getFTotal1());
                            tvTotal2.setText(result.getResult().getFTotal2());
                            tvTotal3.setText(result.getResult().getFTotal3());
                            tvTotal4.setText(result.getResult().getFTotal4());
                            goodsBuyDatas = result.getResult();
                            goodsAllBuyDatas = goodsBuyDatas.getFData();
                            goodsBuyAdapter = new GoodsBuyAdapter(goodsAllBuyDatas, CustomerSearchActivity.this,
                                    "search");
                            lvGoodsSearch.setAdapter(goodsBuyAdapter);
                        } else {
                            llBootom.setVisibility(View.GONE);
                            emptyLayout.setVisibility(View.VISIBLE);
                            emptyLayout.setErrorType(EmptyLayout.NODATA);
                        }
                    } else {
                        // An empty later page means the end of the data: a toast says so, and the
                        // rows already shown stay as they are.
                        if (result.getResult().getFData().size() != 0) {
                            goodsAllBuyDatas.addAll(result.getResult().getFData());
                            goodsBuyAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.showToast(CustomerSearchActivity.this,
                                    getResources().getString(R.string.toast_no_more_data));
                        }
                    }
                } else {
                    llBootom.setVisibility(View.GONE);
                    ToastUtil.showToast(CustomerSearchActivity.this, result.getMessage());
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                lvGoodsSearch.onRefreshComplete();
                // Rolls back the pull-up increment so a failed page is not skipped; page 0 stays
                // at 0.
                if (pageNo > 0) {
                    pageNo--;
                }
                llBootom.setVisibility(View.GONE);
                Log.e("result", "" + e);
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                ToastUtil.showToast(CustomerSearchActivity.this, "" + e);
            }
        });
    }

    /**
     * Bills-tab version of getGoodsBuy with the same paging, totals and empty-state rules. It does
     * not send goodsName, and it fills customerDatas and customerReportAdapter instead.
     */
    public void getCustomerBill() {
        String url = userBean.getHttpUrl()
                + CommonAPI.getBuyBill(userBean.getYdhid(), userBean.getResult(), itemId, "" + pageNo);
        Log.e("获取客户速查业务单据", url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<CustomerReportBean>() {
            @Override
            public void onResponse(CustomerReportBean result) {
                Log.e("result", result.toString());
                lvGoodsSearch.onRefreshComplete();
                if (result.getSuccess().equals("1")) {
                    if (pageNo == 0) {
                        if (result.getResult() != null && result.getResult().getFData().size() != 0) {
                            emptyLayout.setVisibility(View.GONE);
                            tvTotal1.setText(result.getResult().getFTotal1());
                            tvTotal2.setText(result.getResult().getFTotal2());
                            tvTotal3.setText(result.getResult().getFTotal3());
                            tvTotal4.setText(result.getResult().getFTotal4());
                            // Replaces customerDatas, the list that the row click and the removal
                            // event index into.
                            customerDatas = result.getResult().getFData();
                            customerReportAdapter = new CustomerReportAdapter(customerDatas,
                                    CustomerSearchActivity.this);
                            lvGoodsSearch.setAdapter(customerReportAdapter);
                        } else {
                            llBootom.setVisibility(View.GONE);
                            emptyLayout.setVisibility(View.VISIBLE);
                            emptyLayout.setErrorType(EmptyLayout.NODATA);
                        }
                    } else {
                        if (result.getResult().getFData().size() != 0) {
                            customerDatas.addAll(result.getResult().getFData());
                            customerReportAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.showToast(CustomerSearchActivity.this,
                                    getResources().getString(R.string.toast_no_more_data));
                        }
                    }
                } else {
                    llBootom.setVisibility(View.GONE);
                    ToastUtil.showToast(CustomerSearchActivity.this, result.getMessage());
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                lvGoodsSearch.onRefreshComplete();
                if (pageNo > 0) {
                    pageNo--;
                }
                llBootom.setVisibility(View.GONE);
                Log.e("result", "" + e);
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                ToastUtil.showToast(CustomerSearchActivity.this, "" + e);
            }
        });
    }

    /**
     * Loads the customer's basic-info rows in one request with no paging; base type "1" asks for a
     * customer record.
     */
    public void getInfo() {
        // 平台ID,时间戳,CA,基类型1客户2商品3供货商4业务员6仓库,项目id
        String url = userBean.getHttpUrl() + CommonAPI.getSearchGoodsInfo(userBean.getYdhid(), userBean.getResult(),
                "1", itemId);
        Log.e("速查客户基本信息", url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<GoodsInformationBean>() {
            @Override
            public void onResponse(GoodsInformationBean result) {
                Log.e("result", result.toString());
                lvGoodsSearch.onRefreshComplete();
                if (result.getSuccess().equals("1")) {
                    // Stores the result whatever its size, so the info tab fetches again while the
                    // list is empty and reuses it once it has rows.
                    goodsInformationDatas = result.getResult();
                    if (goodsInformationDatas.size() != 0) {
                        emptyLayout.setVisibility(View.GONE);
                        goodsInformationAdapter = new GoodsInformationAdapter(goodsInformationDatas,
                                CustomerSearchActivity.this);
                        lvGoodsSearch.setAdapter(goodsInformationAdapter);
                    } else {
                        vTabLine.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);
                        emptyLayout.setErrorType(EmptyLayout.NODATA);
                    }
                } else {
                    vTabLine.setVisibility(View.GONE);
                    ToastUtil.showToast(CustomerSearchActivity.this, result.getMessage());
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                lvGoodsSearch.onRefreshComplete();
                Log.e("result", "" + e);
                vTabLine.setVisibility(View.GONE);
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                ToastUtil.showToast(CustomerSearchActivity.this, "" + e);
            }
        });
    }

    /**
     * Loads the sales-analysis rows in one request and fills godsSaleDatas, the list the sales tab
     * reuses.
     */
    public void getSale() {
        String url = userBean.getHttpUrl() + CommonAPI.getSearchCustomerSale(userBean.getYdhid(), userBean.getResult(),
                itemId);
        Log.e("速查客户获取销售分析", url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<GoodsSaleBean>() {
            @Override
            public void onResponse(GoodsSaleBean result) {
                lvGoodsSearch.onRefreshComplete();
                Log.e("result", result.toString());
                if (result.getSuccess().equals("1")) {
                    // A null result becomes an empty list, so the size check below never runs on
                    // null and the tab shows NODATA.
                    godsSaleDatas = result.getResult() != null ? result.getResult()
                            : new ArrayList<GoodsSaleBean.GodsSaleData>();
                    if (godsSaleDatas != null && godsSaleDatas.size() != 0) {
                        emptyLayout.setVisibility(View.GONE);
                        goodsSaleAdapter = new GoodsSaleAdapter(godsSaleDatas, CustomerSearchActivity.this);
                        lvGoodsSearch.setAdapter(goodsSaleAdapter);
                    } else {
                        vTabLine.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);
                        emptyLayout.setErrorType(EmptyLayout.NODATA);
                    }
                } else {
                    vTabLine.setVisibility(View.GONE);
                    ToastUtil.showToast(CustomerSearchActivity.this, result.getMessage());
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                lvGoodsSearch.onRefreshComplete();
                vTabLine.setVisibility(View.GONE);
                Log.e("result", "" + e);
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                ToastUtil.showToast(CustomerSearchActivity.this, "" + e);
            }
        });
    }

    /**
     * Searches customers (type "1") by the box text and chooses between the multi-match picker,
     * picking the only match directly, or a toast when nothing matched.
     */
    public void getSearchResult() {
        String url = userBean.getHttpUrl()
                + CommonAPI.getSearchResult(userBean.getYdhid(), userBean.getResult(), "1", editSearch.getText().toString());
        Log.e("速查客户获取搜索结果", url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<GoodsSearchResultBean>() {
            @Override
            public void onResponse(GoodsSearchResultBean result) {
                Log.e("result", result.toString());
                if (result.getSuccess().equals("1")) {
                    goodsSearchResultDatas = result.getResult();
                    if (goodsSearchResultDatas != null && goodsSearchResultDatas.size() != 0) {
                        // Two or more matches open the picker panel with a computed height;
                        // exactly one match is picked at once through restoreSet.
                        if (goodsSearchResultDatas.size() > 1) {
                            // Mixes an int with the float from dipToPx, so the division is a
                            // float. Example: a 1920px screen where dipToPx(55) gives 165 allows
                            // 11.6, so 2 to 11 matches give a height of count × dipToPx(40), such
                            // as 5 × 120 = 600px.
                            if (goodsSearchResultDatas.size() < screenHeight / DeviceUtils.dipToPx(55)) {
                                searchMaxHeight = (int) (goodsSearchResultDatas.size() * DeviceUtils.dipToPx(40));
                            } else {
                                // With more matches the height is the screen height less 4.1 title
                                // heights and the status bar; onTouch compares against this same
                                // searchMaxHeight.
                                searchMaxHeight = (int) (screenHeight - llTitle.getHeight() * 4.1
                                        - DeviceUtils.getStatusHeight(CustomerSearchActivity.this));
                            }
                            searchResultHeight.height = searchMaxHeight;
                            slvSearchResult.setLayoutParams(searchResultHeight);
                            llSearchResult.setVisibility(View.VISIBLE);
                            goodsSearchResultAdapter = new GoodsSearchResultAdapter(goodsSearchResultDatas,
                                    CustomerSearchActivity.this);
                            slvSearchResult.setAdapter(goodsSearchResultAdapter);
                        } else {
                            // Sets the text before itemId; the watcher only toggles the clear
                            // button, so the order does not change which customer restoreSet
                            // loads.
                            llSearchResult.setVisibility(View.GONE);
                            editSearch.setText(goodsSearchResultDatas.get(0).getFName());
                            itemId = goodsSearchResultDatas.get(0).getFItemID();
                            restoreSet();
                        }
                    } else {
                        vTabLine.setVisibility(View.GONE);
                        ToastUtil.showToast(CustomerSearchActivity.this,
                                getResources().getString(R.string.toast_search_result_is_null));
                    }
                } else {
                    vTabLine.setVisibility(View.GONE);
                    ToastUtil.showToast(CustomerSearchActivity.this, result.getMessage());
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                Log.e("result", "" + e);
                vTabLine.setVisibility(View.GONE);
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                ToastUtil.showToast(CustomerSearchActivity.this, "" + e);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops event delivery so the bus no longer calls this destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Makes the screen start fresh for a newly chosen customer: clears the sales and info caches
     * so those tabs refetch, switches to tab 0 at page 0, shows the loading view and reloads.
     */
    private void restoreSet() {
        godsSaleDatas.clear();
        goodsInformationDatas.clear();
        which = 0;
        pageNo = 0;
        PrtUtils.setPullToRefreshListView(lvGoodsSearch, true, true);
        setHead();
        emptyLayout.setVisibility(View.VISIBLE);
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        // Starts the request before the margin and color updates; the callback runs later on the
        // main thread, so those updates still come first.
        getGoodsBuy();
        lvGoodsLayoutParams.bottomMargin = (int) DeviceUtils.dipToPx(60);
        lvGoodsSearch.setLayoutParams(lvGoodsLayoutParams);
        // Only the first four text and underline colors are reset here, the ones setColor uses.
        color = R.color.orange;
        color1 = R.color.dark_grey;
        color2 = R.color.dark_grey;
        color3 = R.color.dark_grey;
        vcolor = R.color.orange;
        vcolor1 = R.color.default_shape_line_color;
        vcolor2 = R.color.default_shape_line_color;
        vcolor3 = R.color.default_shape_line_color;
        setColor();
    }

    /**
     * EventBus delivers this on the main thread, so views can be updated directly. Each event
     * handles only its first non-null field, in the order customer pick, goods search, bill
     * removal.
     */
    public void onEventMainThread(EventBusUtil event) {
        if (event.getResult() != null) {
            // Only picks tagged with postion 0 change the customer, matching the value the search
            // button sends to the classification picker.
            if (event.getResult().getPostion() == 0) {
                itemId = "" + event.getResult().getFItemID();
                editSearch.setText(event.getResult().getFName());
                restoreSet();
            }
        } else if (event.getSearchGoodsBean() != null) {
            goodsName = event.getSearchGoodsBean().getSearchName();
            emptyLayout.setVisibility(View.VISIBLE);
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            pageNo = 0;
            getGoodsBuy();
        } else if (event.getCustomerData() != null) {
            // Removes the row at the position carried in the event, the index the bill row click
            // passed on, then refreshes the list.
            customerDatas.remove(event.getCustomerData().getPosition());
            customerReportAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Down_t records the time of each touch-down; timeout holds a duration in milliseconds.
     */
    private long Down_t = 0;
    private long timeout = 100;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Raw Y is measured in screen coordinates, so it can be compared with screenHeight
        // directly.
        int Y = (int) event.getRawY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                Down_t = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_MOVE:
                // Ignores moves within 45dp of the bottom of the screen.
                if (Y < screenHeight - DeviceUtils.dipToPx(45)) {
                    // While the picker is more than 30px taller than the height getSearchResult
                    // set, dragging makes it follow the finger; once it is not, the panel is
                    // hidden.
                    if (slvSearchResult.getHeight() > searchMaxHeight + 30) {
                        // Example at density 3 with a 126px navigation bar: Y = 1500 gives 1500 −
                        // 135 − 135 − 126 = 1104px of list height.
                        searchResultHeight.height = (int) (Y - DeviceUtils.dipToPx(45) - DeviceUtils.dipToPx(45)
                                - DeviceUtils.getNavigationBarHeight(this));
                        slvSearchResult.setLayoutParams(searchResultHeight);
                    } else {
                        llSearchResult.setVisibility(View.GONE);
                    }
                }
                break;
        }
        // Consumes every title-bar touch, so the title views never receive these events.
        return true;
    }
}
