/*
 * Shows one item's stock across several stocks and, for a chosen stock, its detail rows, both
 * fetched from the server the logged-in user points at. onCreate reads the launch extras, then
 * initView binds the views and calls getStockey, whose response fills the header totals and the
 * stock list. When the stock list arrives, the row whose name matches the launch stockName is
 * selected and getStockDetails loads that stock's details; tapping another row repeats the
 * select-and-load step. The fields stockeyData and stockeyAdapter are shared between the response
 * handler and the row click listener, so a click reads the list the current adapter was built
 * from.
 */
package com.belralia.oms.ui.data;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.belralia.oms.R;
import com.belralia.oms.adapter.StockeyAdapter;
import com.belralia.oms.adapter.StockeyDetailsAdapter;
import com.belralia.oms.api.DataAPI;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.StockeyBean;
import com.belralia.oms.bean.StockeyDetailsBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.utils.DialogUtil;
import com.belralia.oms.utils.TopUtil;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.ToastUtil;
import com.smart.library.view.EmptyLayout;
import com.smart.library.view.ScrowListView;
import com.squareup.okhttp.Request;

import java.util.List;

public class StockeyActivity extends BaseActivity implements ViewPager.OnPageChangeListener{

    /**
     * Name of the stock to select first; it is matched against each row's FStockName when the
     * stock list arrives.
     */
    private String stockName;
    private LinearLayout ll_stock_details;
    private TextView tv_head_usable;
    private ScrowListView lvPrice;
    private EmptyLayout emptyLayout;
    private StockeyAdapter stockeyAdapter;
    private StockeyDetailsAdapter stockeyDetailsAdapter;
    private TextView tvUnit;
    private TextView tvPackey;
    private TextView tvName;
    private TextView tvFact;
    private TextView tvUse;
    /**
     * Starts as an empty object so the field is not null before the first response replaces it.
     */
    private StockeyBean.StockeyData stockeyData = new StockeyBean.StockeyData();
    private TextView tvStockName;
    private LinearLayout llTotal;//合计
    private UserBean userBean;

    /**
     * The ids below are copied from the launch extras and passed unchanged into both request URLs,
     * the stock list and the stock details.
     */
    private String itemId;
    private String rowKey;
    private int billId;
    private int billType;
    private int orgaId;
    private int orgaBranchId;

    private ScrowListView lvStockDetails;
    /**
     * Replaced as a whole on each successful details response; never appended to.
     */
    private List<StockeyDetailsBean.StockeyDetails> stockeyDetailsList;


    private LinearLayout llMore;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_stockey);
        // Reading extras this way needs a launch bundle, which both goActivity overloads supply.
        stockName = getIntent().getExtras().getString("stockName");
        itemId = getIntent().getExtras().getString("itemId");
        rowKey = getIntent().getExtras().getString("rowKey");
        // Missing int extras fall back to 0.
        billId =    getIntent().getExtras().getInt("billId",0);
        billType =    getIntent().getExtras().getInt("billType",0);
        orgaId =    getIntent().getExtras().getInt("orgaId",0);
        orgaBranchId =    getIntent().getExtras().getInt("orgaBranchId",0);
        TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 0);
        TopUtil.setCenterText(this, getResources().getString(R.string.stockey_title));
        initView();
    }

    public static void goActivity(Context context, String stockName) {
        goActivity(context,"",stockName,"",0,0,0,0);
    }
    /**
     * Packs every argument into a bundle under the same keys onCreate reads, then starts this
     * activity with it.
     */
    public static void goActivity(Context context, String stockName,String itemId,String rowKey,int billId,int billType,int orgaId,int orgaBranchId) {
        Bundle bundle = new Bundle();
        bundle.putString("stockName", stockName);
        bundle.putString("itemId", itemId);
        bundle.putString("rowKey", rowKey);
        bundle.putInt("billId", billId);
        bundle.putInt("billType", billType);
        bundle.putInt("orgaId", orgaId);
        bundle.putInt("orgaBranchId", orgaBranchId);
        IntentUtil.mStartActivityWithBundle(context, StockeyActivity.class,bundle);

    }

    /**
     * Views are bound before getStockey runs because its callback writes into them; the login data
     * read here supplies the server address and user ids for every request.
     */
    private void initView() {
        userBean = DataStorage.getLoginData(this);
        ll_stock_details= (LinearLayout) findViewById(R.id.ll_stock_details);
        tv_head_usable= (TextView) findViewById(R.id.tv_head_usable);
        tvUnit = (TextView) findViewById(R.id.tv_stockey_unit);
        tvPackey = (TextView) findViewById(R.id.tv_stockey_packey);
        tvName = (TextView) findViewById(R.id.tv_stocket_goods);
        tvFact = (TextView) findViewById(R.id.tv_fact_all);
        tvUse = (TextView) findViewById(R.id.tv_usable_all);
        tvStockName = (TextView) findViewById(R.id.tv_stock_name);
        llTotal = (LinearLayout) findViewById(R.id.ll_total_all);
        llTotal.setVisibility(View.VISIBLE);
        lvPrice = (ScrowListView) findViewById(R.id.lv_stockey);
        lvStockDetails = (ScrowListView) findViewById(R.id.lv_stock_details);
        emptyLayout = (EmptyLayout) findViewById(R.id.empty_stockey);
        emptyLayout.setVisibility(View.GONE);
        // Tapping the empty layout switches it to loading and repeats the stock request.
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                getStockey();
            }

        });

        //隐藏与否
        ll_stock_details.setVisibility(isFlag()?View.VISIBLE:View.GONE);
        tv_head_usable.setVisibility(isFlag()?View.VISIBLE:View.GONE);

        // A row tap marks that row selected and loads details for the stock at the same index in
        // stockeyData, which is the list the adapter was built from.
        lvPrice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //库存详情
                if(isFlag()){
                stockeyAdapter.setSelect(position);
                getStockDetails(stockeyData.getFStockList().get(position).getFStockName());

                }
            }
        });
        // The first request is fired only after every view and listener is set up.
        getStockey();
    }

    //库存详情
    private void getStockDetails(String fStockName) {
        // The stock name is shown at once, before the details request returns.
        tvStockName.setText(fStockName);
        // The URL is the user's server address plus a query built from the user's ids, the launch
        // ids and the chosen stock name.
        String mUrl = userBean.getHttpUrl() + DataAPI.getStockeDetails(userBean.getYdhid(), userBean.getResult(),rowKey,fStockName,itemId ,billId, billType, orgaId, orgaBranchId);
        Log.e("库存详情",mUrl);
        OkHttpClientManager.getAsyn(mUrl,
                new OkHttpClientManager.ResultCallback<StockeyDetailsBean>() {
                    @Override
                    public void onResponse(StockeyDetailsBean response) {
                        Log.e("result", response.toString());
                        // A success flag of "1" means the result list is usable; any other value
                        // shows the server's message and leaves the previous details on screen.
                        if (response.getSuccess().equals("1")) {
                            stockeyDetailsList = response.getResult();
                            // A new adapter is created per response so the list shows only the
                            // latest stock's rows.
                            stockeyDetailsAdapter = new StockeyDetailsAdapter(stockeyDetailsList, StockeyActivity.this);
                            lvStockDetails.setAdapter(stockeyDetailsAdapter);
                        } else {
                            ToastUtil.showToast(StockeyActivity.this, response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        DialogUtil.closeRoundProcessDialog();
                        Log.e("result", "" + e);
                        ToastUtil.showToast(StockeyActivity.this, "" + e);
                    }
                });
    }

    /**
     * Requests the item's stock summary; the empty layout is shown while the request is pending
     * and hidden once a non-null result arrives.
     */
    public void getStockey(){
        emptyLayout.setVisibility(View.VISIBLE);
        String mUrl = userBean.getHttpUrl() + DataAPI.getStockey(userBean.getYdhid(), userBean.getResult(),rowKey,itemId ,billId, billType, orgaId, orgaBranchId,0,0);
        Log.e("库存",mUrl);
        OkHttpClientManager.getAsyn(mUrl,
                new OkHttpClientManager.ResultCallback<StockeyBean>() {
                    @Override
                    public void onResponse(StockeyBean response) {
                        Log.e("result", response.toString());
                        if (response.getSuccess().equals("1")) {
                            // stockeyData is replaced here, so later row clicks index into this
                            // response's stock list.
                            stockeyData = response.getResult();
                            if (stockeyData != null) {
                                emptyLayout.setVisibility(View.GONE);
                                tvName.setText(stockeyData.getFItemName());
                                tvPackey.setText(stockeyData.getFExchange());
                                tvUnit.setText(stockeyData.getFUnitName());

                                // Totals of actual and usable quantity across all stocks fill the
                                // summary row.
                                tvFact.setText(stockeyData.getFSumQtyFact());
                                tvUse.setText(stockeyData.getFSumQtyUsable());
                                // isFlag() is passed to the adapter as well as used for the
                                // selection step below.
                                stockeyAdapter = new StockeyAdapter(stockeyData.getFStockList(), isFlag(),StockeyActivity.this);
                                lvPrice.setAdapter(stockeyAdapter);

                                if(isFlag()){
                                if (stockeyData.getFStockList() != null && stockeyData.getFStockList().size() > 0) {
                                    // The scan keeps the last row whose name equals stockName;
                                    // with no match, index stays 0. For names A, B, A and
                                    // stockName A, index becomes 2; for stockName C it stays 0.
                                    int index = 0;
                                    for (int i = 0; i < stockeyData.getFStockList().size(); i++) {
                                        if (stockeyData.getFStockList().get(i).getFStockName().equals(stockName)) {
                                            index = i;
                                        }
                                    }
                                    stockeyAdapter.setSelect(index);
                                    // Selecting a row here mirrors a user tap, so details load
                                    // without any click.
                                    getStockDetails(stockeyData.getFStockList().get(index).getFStockName());
                                }
                                }

                            } else {
                                // A success flag with a null result shows the no-data state
                                // instead of the lists.
                                emptyLayout.setVisibility(View.VISIBLE);
                                emptyLayout.setErrorType(EmptyLayout.NODATA);
                            }
                        } else {
                            // On a flag other than "1" only a toast is shown; the views keep what
                            // they held.
                            ToastUtil.showToast(StockeyActivity.this, response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        DialogUtil.closeRoundProcessDialog();
                        Log.e("result", "" + e);
                        // Marks the layout as a network error; its click listener set in initView
                        // repeats the request.
                        emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        ToastUtil.showToast(StockeyActivity.this, "" + e);
                    }
                });
    }


    /**
     * Returns true, which keeps the detail panel visible, enables row selection and triggers the
     * automatic detail load.
     */
    private boolean isFlag() {
        return true;
    }

}
