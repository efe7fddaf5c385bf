/*
 * Lists the individual documents behind one customer-and-goods purchase history, paged from the
 * server into a pull-to-refresh list. goActivity packs the customer, goods name, id and an isGoods
 * flag into the intent; initView reads them back, sets the title and captions, wires the listeners
 * and sends the first request. isGoods chooses between the goods-sales and customer-purchase
 * endpoints and swaps the two captions. pageNo is shared by the refresh listeners and the callback
 * and decides whether a reply replaces or extends the list; a tapped row opens
 * CustomerReportDetailActivity for its document.
 */
package com.belralia.oms.ui.report;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.belralia.oms.R;
import com.belralia.oms.adapter.HasBuyDetailAdapter;
import com.belralia.oms.api.ReportAPI;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.HasBuyDetailBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.common.CustomerReportDetailActivity;
import com.belralia.oms.utils.PrtUtils;
import com.belralia.oms.utils.TopUtil;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.prt.PullToRefreshBase;
import com.smart.library.prt.PullToRefreshListView;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.ToastUtil;
import com.smart.library.view.EmptyLayout;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * 曾购明细
 */

public class HasBuyDetailActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    private TextView tvCustomer, tvGoods;
    private PullToRefreshListView lvHasBuyDetail;
    private EmptyLayout emptyLayout;
    private UserBean userBean;
    /**
     * The first three are read once from the intent extras in initView, while url is rebuilt on
     * every request.
     */
    private String id, goodsName, customer, url;

    private HasBuyDetailAdapter hasBuyDetailAdapter;
    /**
     * Page to request: pull-down sets it to 0, pull-up raises it before the call, and onError
     * steps it back.
     */
    private int pageNo = 0;
    private List<HasBuyDetailBean.HasBuyDetailData> hasBuyDetailDatas = new ArrayList<>();
    /**
     * true selects the goods-sales view keyed by goodsName; false selects the customer-purchase
     * view keyed by customer, which is how HasBuyActivity opens it.
     */
    private boolean isGoods;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_has_buy_detail);
        initTitle();
        initView();
    }

    public static void goActivity(Context context, String customer, String goodsName, String id, boolean isGoods) {
        Bundle data = new Bundle();
        data.putString("id", id);
        data.putString("customer", customer);
        data.putString("goodsName", goodsName);
        data.putBoolean("isGoods", isGoods);
        IntentUtil.mStartActivityWithBundle(context, HasBuyDetailActivity.class, data);
    }


    private void initTitle() {
        TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 0);

    }

    private void initView() {
        userBean = DataStorage.getLoginData(this);
        // getExtras() must be non-null here; goActivity puts all four keys.
        id = getIntent().getExtras().getString("id");
        goodsName = getIntent().getExtras().getString("goodsName");
        customer = getIntent().getExtras().getString("customer");
        isGoods = getIntent().getExtras().getBoolean("isGoods");
        if (isGoods) {
            TopUtil.setCenterText(this, "商品曾售明细");
        } else {
            TopUtil.setCenterText(this, "客户曾购明细");
        }
        lvHasBuyDetail = (PullToRefreshListView) findViewById(R.id.lv_has_buy_detail);
        PrtUtils.setPullToRefreshListView(lvHasBuyDetail, true, true);
        tvCustomer = (TextView) findViewById(R.id.tv_has_buy_detail_customer);
        tvGoods = (TextView) findViewById(R.id.tv_has_buy_detail_goods);
        emptyLayout = (EmptyLayout) findViewById(R.id.empty_has_buy_detail);
        // Visible from the start, so the screen stays covered until a successful reply hides it.
        emptyLayout.setVisibility(View.VISIBLE);
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry from the empty or error view keeps the current pageNo.
                emptyLayout.setVisibility(View.VISIBLE);
                emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                getGoodsBuy();
            }
        });
        // Rows are read from hasBuyDetailDatas at i − 1, and FTranType must parse as an int or
        // Integer.parseInt throws NumberFormatException.
        lvHasBuyDetail.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // the list has a pull-to-refresh header at position 0
                CustomerReportDetailActivity.goActivity(HasBuyDetailActivity.this,
                        hasBuyDetailDatas.get(i - 1).getFInterID(),
                        Integer.parseInt(hasBuyDetailDatas.get(i - 1).getFTranType()), i - 1, false);
            }
        });
        lvHasBuyDetail.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                // Pull-down restarts at page 0, so the reply replaces the list; pull-up raises
                // pageNo first, for example from 0 to 1, so the reply is appended.
                pageNo = 0;
                getGoodsBuy();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                pageNo++;
                getGoodsBuy();
            }
        });
        // The two captions swap order with the mode, so the side the view is keyed on comes first.
        if (isGoods) {
            tvCustomer.setText(getResources().getString(R.string.has_buy_detail_goods) + goodsName);
            tvGoods.setText(getResources().getString(R.string.has_buy_detail_customer) + customer);
        } else {
            tvCustomer.setText(getResources().getString(R.string.has_buy_detail_customer) + customer);
            tvGoods.setText(getResources().getString(R.string.has_buy_detail_goods) + goodsName);
        }
        getGoodsBuy();
    }

    private void getGoodsBuy() {

        // Goods mode sends goodsName and customer mode sends customer; both send id and the page.
        if (isGoods) {
            url = userBean.getHttpUrl() + ReportAPI.getHasBuyGoodsDetail(userBean.getYdhid(), userBean.getResult(), goodsName, id, "" + pageNo);
        } else {
            url = userBean.getHttpUrl() + ReportAPI.getHasBuyDetail(userBean.getYdhid(), userBean.getResult(), customer, id, "" + pageNo);

        }
        Log.e("客户曾购明细", url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<HasBuyDetailBean>() {
            @Override
            public void onResponse(HasBuyDetailBean result) {
                Log.e("result", result.toString());
                lvHasBuyDetail.onRefreshComplete();
                if (result.getSuccess().equals("1")) {
                    emptyLayout.setVisibility(View.GONE);
                    // Page 0 replaces the list and builds a new adapter, and an empty page 0 shows
                    // the no-data view instead.
                    if (pageNo == 0) {
                        if (result.getResult() != null && result.getResult().size() != 0) {
                            hasBuyDetailDatas = result.getResult();
                            hasBuyDetailAdapter = new HasBuyDetailAdapter(hasBuyDetailDatas, HasBuyDetailActivity.this);
                            lvHasBuyDetail.setAdapter(hasBuyDetailAdapter);
                        } else {
                            emptyLayout.setVisibility(View.VISIBLE);
                            emptyLayout.setErrorType(EmptyLayout.NODATA);
                        }
                    } else {
                        if (result.getResult() != null && result.getResult().size() != 0) {
                            hasBuyDetailDatas.addAll(result.getResult());
                            // No adapter exists yet if page 0 was empty, so the first non-empty
                            // later page creates it.
                            if (hasBuyDetailAdapter == null) {
                                hasBuyDetailAdapter = new HasBuyDetailAdapter(hasBuyDetailDatas, HasBuyDetailActivity.this);
                                lvHasBuyDetail.setAdapter(hasBuyDetailAdapter);
                            } else {
                                hasBuyDetailAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // An empty later page only shows a toast, and pageNo keeps its raised
                            // value.
                            ToastUtil.showToast(HasBuyDetailActivity.this, getResources().getString(R.string.toast_no_more_data));
                        }
                    }
                } else {
                    ToastUtil.showToast(HasBuyDetailActivity.this, result.getMessage());
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                lvHasBuyDetail.onRefreshComplete();
                // Undoes the pull-up increment so the same page is asked for again, while page 0
                // stays at 0; for example, a failed page 3 leaves pageNo at 2, and the next
                // pull-up requests page 3 again.
                if (pageNo > 0) {
                    pageNo--;
                }
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                ToastUtil.showToast(HasBuyDetailActivity.this, "" + e);
            }
        });
    }

}
