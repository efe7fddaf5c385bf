/*
 * Shows the list of customers asking to join, with a limit line above it, and opens a customer
 * detail screen when a row is tapped. Start-up reads the login record, builds the list URL once
 * and requests the menu permissions. Only a successful menu reply starts the first list load;
 * after that, a pull-down refresh repeats the list load. The menu's edit and new flags go both to
 * the adapter and to the detail screen, so they hold a fresh GetMenuData's values until the menu
 * reply is stored.
 */
package com.belralia.oms.ui.data;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.adapter.CustomerAskJoinAdapter;
import com.belralia.oms.api.DataAPI;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.CustomerAskJoinBean;
import com.belralia.oms.bean.GetMenuBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.szx.utils.DimenUtils;
import com.belralia.oms.utils.PrtUtils;
import com.belralia.oms.utils.TopUtil;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.prt.PullToRefreshBase;
import com.smart.library.prt.PullToRefreshListView;
import com.smart.library.view.EmptyLayout;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

public class CustomerAskJoinActivity extends BaseActivity {

    private String TAG = "CustomerAskJoinActivity";
    private TextView tvNum;
    private PullToRefreshListView ptlvList;
    private TextView buttonFooter;
    private CustomerAskJoinAdapter mCustomerAskJoinAdapter;

    private UserBean userBean;
    private String _ydhid;
    private String url;
    private EmptyLayout elEmpt;
    /**
     * Edit/new permissions from the menu request. It starts as an empty GetMenuData, so the
     * adapter and item clicks always have an object to read, even when the reply carries no
     * result.
     */
    private GetMenuBean.GetMenuData getMenuData = new GetMenuBean.GetMenuData();
    private boolean isFirst = true;
    private CustomerAskJoinBean.CustomerAskJoinData customerAskJoinData = new CustomerAskJoinBean.CustomerAskJoinData();
    /**
     * Rows currently shown. Each successful non-empty load replaces the list, and item clicks
     * index into it.
     */
    private List<CustomerAskJoinBean.CustomerAskJoinResult> customerAskJoinResults = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_customer_ask_join);
        TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 0);
        TopUtil.setCenterText(CustomerAskJoinActivity.this, this.getResources().getString(R.string.data_customer_askjoin_ljsl_title));
        initView();
    }

    private void initView() {
        tvNum = (TextView) findViewById(R.id.tv_customer_ask_join_num);
        ptlvList = (PullToRefreshListView) findViewById(R.id.ptrl_caj_list);
        PrtUtils.setPullToRefreshListView(ptlvList, true, false);
        elEmpt = (EmptyLayout) findViewById(R.id.empty_caj_em);
        // The empty layout is visible from the start and is hidden only once a list response
        // arrives.
        elEmpt.setVisibility(View.VISIBLE);
        userBean = DataStorage.getLoginData(this);
        _ydhid = userBean.getYdhid();
        // The list URL is built once here, so every pull-down refresh repeats exactly the same
        // request.
        url = userBean.getHttpUrl() + DataAPI.askJoinOrga(_ydhid, userBean.getResult(), userBean.getHttpUrl());
        // setRefresh must run before any list response, because it creates buttonFooter, which the
        // response handler removes and re-adds.
        setRefresh();
        getMenuData();
        ptlvList.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position counts a leading row, so position 1 maps to index 0. With 3 results,
                // positions 1 to 3 open rows 0 to 2, and position 4 (the footer) fails the check
                // and is ignored.
                if (position <= customerAskJoinResults.size()) {
                    AddCustomerListActivity.goActivity(CustomerAskJoinActivity.this, "1", customerAskJoinResults.get(position - 1).getFItemID() + "", "0", "0", "2", "", position, getMenuData.getFEdit(), getMenuData.getFNew(),"0",false);
                }
            }
        });
    }

    /**
     * Wires pull-down to reload the list; pull-up does nothing. Also builds the grey, centred
     * footer text view that marks the end of the list.
     */
    private void setRefresh() {
        ptlvList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                getAskJoinOrgaData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });


        buttonFooter = new TextView(this);
        buttonFooter.setTextColor(getResources().getColor(R.color.grey));
        buttonFooter.setGravity(Gravity.CENTER);
        buttonFooter.setPadding(0, DimenUtils.dp2px(25), 0, DimenUtils.dp2px(15));
    }

    /**
     * Requests the menu record, passing "1" as the last argument. The success callback starts the
     * list load. onError only prints the trace, so after a failed menu request the first list
     * stays unloaded and the empty layout stays visible until the user pulls down.
     */
    private void getMenuData() {
        String strUrl = userBean.getHttpUrl() + DataAPI.getMenuData(userBean.getYdhid(), userBean.getResult(), "1");
        Log.e("获取菜单是否可编辑", strUrl);
        OkHttpClientManager.getAsyn(strUrl, new OkHttpClientManager.ResultCallback<GetMenuBean>() {
            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(GetMenuBean response) {
                // The list request starts before the menu result is stored. A null result keeps
                // the previous menu data.
                getAskJoinOrgaData();
                if (response.getResult() != null) {
                    getMenuData = response.getResult();
                }
            }

        });
    }

    /**
     * Loads the join-request list. Any network error shows the no-data empty state and ends the
     * refresh animation.
     */
    private void getAskJoinOrgaData() {

        Log.e("获取申请加入客户列表数据", url);

        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<CustomerAskJoinBean>() {
            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
                elEmpt.setVisibility(View.VISIBLE);
                elEmpt.setErrorType(EmptyLayout.NODATA);
                ptlvList.onRefreshComplete();
            }

            @Override
            public void onResponse(CustomerAskJoinBean response) {
                Log.e(TAG, "us==" + response.toString());
                // The refresh animation ends and the empty layout is hidden for every reply,
                // before success is checked.
                ptlvList.onRefreshComplete();
                elEmpt.setVisibility(View.GONE);
                // Success is the number 1 here. A null result or an empty list shows the no-data
                // state instead of rows.
                if (response.getSuccess() == 1) {
                    customerAskJoinData = response.getResult();
                    if (customerAskJoinData != null && (customerAskJoinData.getFOrgaList() != null && customerAskJoinData.getFOrgaList().size() != 0)) {
                        tvNum.setText(customerAskJoinData.getFLimitInfo());
                        customerAskJoinResults = customerAskJoinData.getFOrgaList();
                        // A new adapter is built on each load, carrying the server's allow-grant
                        // flag and the menu's edit and new flags.
                        mCustomerAskJoinAdapter = new CustomerAskJoinAdapter(customerAskJoinResults, CustomerAskJoinActivity.this, customerAskJoinData.getFAllowGrant(),getMenuData.getFEdit(),getMenuData.getFNew());
                        ptlvList.setAdapter(mCustomerAskJoinAdapter);
                        ((ListView) ptlvList.getRefreshableView()).removeFooterView(buttonFooter);
                        buttonFooter.setText("没有更多数据");
                        ((ListView) ptlvList.getRefreshableView()).addFooterView(buttonFooter);
                    } else {
                        elEmpt.setVisibility(View.VISIBLE);
                        elEmpt.setErrorType(EmptyLayout.NODATA);
                    }
                } else {
                    // On a non-success reply, the existing adapter, if there is one, only redraws
                    // its current rows, and the empty layout stays hidden.
                    if (mCustomerAskJoinAdapter != null) {
                        mCustomerAskJoinAdapter.notifyDataSetChanged();
                    }
                }
            }

        });
    }
}
