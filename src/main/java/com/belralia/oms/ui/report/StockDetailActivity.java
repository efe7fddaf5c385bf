/*
 * Shows a paged, pull-to-refresh list of stock balances for the selected warehouses, filtered by
 * search text, and links to a filter screen, a class screen and a per-item menu. All filter state
 * lives in one InitPageData object: initView loads it from DataStorage, and it is replaced by the
 * filter screen's result (request code 1001) or by a new intent. getGoodsBuy reads it to build
 * each request. The shared pageno drives paging: initPage resets it to 0, pull-up increments it,
 * and a page-0 response replaces the list and total while later pages append.
 */
package com.belralia.oms.ui.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.belralia.oms.R;
import com.belralia.oms.adapter.StockeyDetailAdapter;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.szx.base.BaseAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.report.stock.ClassAct;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.ActivityManager;
import com.belralia.oms.ui.szx.utils.ListUtils;
import com.belralia.oms.ui.szx.utils.TimeUtils;
import com.belralia.oms.ui.szx.view.XEditText;
import com.belralia.oms.ui.szx.vo.ValueVo;
import com.belralia.oms.utils.PrtUtils;
import com.smart.library.prt.PullToRefreshBase;
import com.smart.library.prt.PullToRefreshListView;
import com.smart.library.view.EmptyLayout;

import java.util.List;

/**
 * 类功能描述:  库存明细表
 */

public class    StockDetailActivity extends BaseAct implements ViewPager.OnPageChangeListener {


    @BindView(R.id.et_search)
    XEditText etSearch;
    private TextView tv_search,tvTotal1;
    private PullToRefreshListView lvBillDetail;
    private StockeyDetailAdapter goodsBuyAdapter;
    /**
     * Current filter state read by every request; replaced wholesale rather than edited field by
     * field when a new filter arrives.
     */
    private StockDetailTermActivity.InitPageData initPageData;
    /**
     * Zero-based page index; 0 marks a fresh load that rebuilds the adapter instead of appending.
     */
    private int pageno = 0;
    private EmptyLayout emptyLayout;
    /**
     * With FLAG_ACTIVITY_REORDER_TO_FRONT an existing instance is brought forward and gets the
     * extra through onNewIntent, while a fresh instance ignores the extra and loads its filter
     * from DataStorage in initView.
     */
    public static void action(StockDetailTermActivity.InitPageData initPageData, Context context) {
        Intent intent = new Intent(context, StockDetailActivity.class);
        if (initPageData != null) {
            intent.putExtra("initPageData", initPageData);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);
    }

    @Override
    protected int isShowMoreImg() {
        setShowMoreImg("分类");
        return 1;
    }

    @Override
    protected int isShowMoreText() {
        setShowMoreText("条件");
        return 1;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only a non-null extra replaces the filter and reloads from page 0; an intent without it
        // leaves the current list as it is.
        StockDetailTermActivity.InitPageData InitPageData = (StockDetailTermActivity.InitPageData) intent.getSerializableExtra("initPageData");
        if (InitPageData != null) {
            this.initPageData = InitPageData;
            initPage();
        }



    }

    @Override
    protected void onBack() {
        ActivityManager.remove(ClassAct.class);
        super.onBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action, whatever its actionId, restarts from page 0 using the current
                // search text, and returning true consumes the event.
                pageno = 0;
                getGoodsBuy();
                return true;
            }
        });
        initView();

    }

    @Override
    protected int getContentView() {
        return R.layout.ac_stock_detail;
    }

    @Override
    protected CharSequence getTitleStr() {
        return "即时库存";
    }

    private void initView() {
        // The stored filter is reused, but its date is always recomputed from today's date through
        // TimeUtils.nMonthAfterToDay with 1, in yyyy/MM/dd format, overriding any saved date.
        this.initPageData =DataStorage.getStockData(StockDetailActivity.this);

        this.initPageData.setDate(TimeUtils.nMonthAfterToDay(1, TimeUtils.getCurrentDate("yyyy/MM/dd"), "yyyy/MM/dd"));

        tv_search = findViewById(R.id.tv_search);
        tvTotal1 = findViewById(R.id.tv_stock_detail_total_1);
        lvBillDetail = findViewById(R.id.lv_stock_detail);
        emptyLayout = findViewById(R.id.empty_stock_detail);
        setRefresh();
        emptyLayout.setVisibility(View.GONE);

        // With no warehouse selected, the filter screen opens for request 1001 instead of loading,
        // so the list stays empty until onActResultOK receives a filter.
        if (initPageData.getFStock().size() == 0) {
            StockDetailTermActivity.action(initPageData, this, 1001);
        } else {
            initPage();
        }
        // Tapping the empty layout shows the loading state and reloads from page 0.
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emptyLayout.setVisibility(View.VISIBLE);
                emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                initPage();
            }
        });

        lvBillDetail.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The position is shifted by one to map the tapped row to its adapter index, so
                // tapping the first data row gives i = 1 and reads element 0; the item id is
                // passed on as a string.
                Data data = goodsBuyAdapter.getmList().get(i-1);
                ToastStockDetailMenuActivity.goActivity(StockDetailActivity.this, data.getFItemID()+"", data.getFName(), initPageData);
            }
        });
    }

    private void setRefresh() {
        PrtUtils.setPullToRefreshListView(this.lvBillDetail, true, true);
        // Pull-down restarts at page 0, and pull-up increments pageno before fetching, so after
        // pages 0 and 1 are shown the next pull-up requests page 2.
        this.lvBillDetail.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                initPage();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                pageno++;
                getGoodsBuy();
            }
        });
    }

    /**
     * iv_top_more opens ClassAct with the current filter, tv_top_more opens the filter screen for
     * result 1001, and tv_search reloads from page 0.
     */
    @OnClick({R.id.iv_top_more, R.id.tv_top_more, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_more:
                ClassAct.action(initPageData, this);
                break;
            case R.id.tv_top_more:
                StockDetailTermActivity.action(initPageData, this, 1001);
                break;
            case R.id.tv_search:
                initPage();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActResultOK(int requestCode, Intent data) {
        super.onActResultOK(requestCode, data);
        // Only request 1001, the filter screen, supplies a new filter here; the returned object
        // replaces the old one and the list reloads from page 0.
        if (requestCode == 1001) {
            initPageData = (StockDetailTermActivity.InitPageData) data.getSerializableExtra("initPageData");
            initPage();
        }
    }

    /**
     * Entry point for every full reload; resetting pageno first makes the success handler rebuild
     * the adapter and total.
     */
    public void initPage() {
        pageno = 0;
        getGoodsBuy();
    }

    public void getGoodsBuy() {
        // Joins the FValue1 of each selected warehouse ValueVo into one string for the request,
        // with the separator chosen by ListUtils.list2String.
        String fStockIds = ListUtils.list2String(initPageData.getFStock(), new ListUtils.CallBack<ValueVo>() {
            @Override
            public Object getValue(ValueVo valueVo) {
                return valueVo.getFValue1();
            }
        });

        // Arguments are the date, range, price type, order-inclusion flag, joined warehouse ids,
        // trimmed search text, a fixed 0, group id and page. The pageno == 0 flag is evaluated
        // once, when the request is built.
        OkHttpHelper.request(Api.ckStockBal(this.initPageData.getDate(), this.initPageData.getFRange(),
                this.initPageData.getFPriceType(), this.initPageData.getFContainOrder(), fStockIds, this.etSearch.getTrimmedString(), 0, this.initPageData.getGroupId(), this.pageno), new NetCallBack<ResponseVo<PageData<Data>>>(pageno == 0, this) {

            @Override
            public void doSuccess(ResponseVo<PageData<Data>> responseVo) {
                // The refresh indicator is stopped first so both pull directions finish their
                // animation whichever branch follows.
                lvBillDetail.onRefreshComplete();
                // This branch reads pageno as it stands when the response arrives, not when the
                // request was sent.
                if (pageno == 0) {
                    // A first page sets the total text from FValue2 and installs a new adapter
                    // over the returned rows, which drops any earlier rows.
                    tvTotal1.setText(responseVo.getData().getFValue2());
                    goodsBuyAdapter = new StockeyDetailAdapter(responseVo.getData().FValue1, StockDetailActivity.this);
                    lvBillDetail.setAdapter(goodsBuyAdapter);
                } else {
                    // Later pages are appended to the adapter's own list, and notifyDataSetChanged
                    // redraws the rows that are already shown.
                    goodsBuyAdapter.getmList().addAll(responseVo.getData().FValue1);
                    goodsBuyAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * Response payload of the stock query: FValue1 holds the rows of one page and FValue2 the
     * total text shown above the list.
     */
    public static class PageData<T> {


        /**
         * FValue1 : []
         * FValue2 :
         */

        private String FValue2;
        private List<T> FValue1;

        public List<T> getFValue1() {
            return FValue1;
        }

        public void setFValue1(List<T> fValue1) {
            FValue1 = fValue1;
        }

        public String getFValue2() {
            return FValue2;
        }

        public void setFValue2(String fValue2) {
            FValue2 = fValue2;
        }
    }

    /**
     * One stock row as delivered by the server, with every value except FItemID kept as text; the
     * item click passes FItemID and FName to the per-item menu.
     */
    public static class Data {


        /**
         * FItemID : 0
         * FName :
         * FImageUrl :
         * FBarCode :
         * FPackages :
         * FQty :
         * FPrice :
         * FAmount :
         * FXsOrder :
         * FCgOrder :
         */

        private int FItemID;
        private String FName;
        private String FImageUrl;
        private String FBarCode;
        private String FPackages;
        private String FQty;
        private String FPrice;
        /**
         * FMinPrice is not in the field list above but has its own getter and setter like the
         * other fields.
         */
        private String FMinPrice;
        private String FAmount;
        private String FXsOrder;
        private String FCgOrder;

        public int getFItemID() {
            return FItemID;
        }

        public void setFItemID(int FItemID) {
            this.FItemID = FItemID;
        }

        public String getFName() {
            return FName;
        }

        public void setFName(String FName) {
            this.FName = FName;
        }

        public String getFImageUrl() {
            return FImageUrl;
        }

        public void setFImageUrl(String FImageUrl) {
            this.FImageUrl = FImageUrl;
        }

        public String getFBarCode() {
            return FBarCode;
        }

        public void setFBarCode(String FBarCode) {
            this.FBarCode = FBarCode;
        }

        public String getFPackages() {
            return FPackages;
        }

        public void setFPackages(String FPackages) {
            this.FPackages = FPackages;
        }

        public String getFQty() {
            return FQty;
        }

        public void setFQty(String FQty) {
            this.FQty = FQty;
        }

        public String getFPrice() {
            return FPrice;
        }

        public String getFMinPrice() {
            return FMinPrice;
        }

        public void setFMinPrice(String FMinPrice) {
            this.FMinPrice = FMinPrice;
        }

        public void setFPrice(String FPrice) {
            this.FPrice = FPrice;
        }

        public String getFAmount() {
            return FAmount;
        }

        public void setFAmount(String FAmount) {
            this.FAmount = FAmount;
        }

        public String getFXsOrder() {
            return FXsOrder;
        }

        public void setFXsOrder(String FXsOrder) {
            this.FXsOrder = FXsOrder;
        }

        public String getFCgOrder() {
            return FCgOrder;
        }

        public void setFCgOrder(String FCgOrder) {
            this.FCgOrder = FCgOrder;
        }
    }
}
