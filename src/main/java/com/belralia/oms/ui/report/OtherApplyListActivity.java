/*
 * Shows a paged, filterable list of "other apply" records fetched from FiledAPI.otherApply and
 * opens ApplyOtherDetailActivity for a tapped row. getData turns the shared searchBean into year,
 * month, department and employee query values and sends the request. Its callback replaces the
 * list on page 0 and appends on later pages. Pull gestures and the empty layout move pageNo and
 * call getData again. An OtherApplyListTerm popup edits the filters and posts them back over
 * EventBus, so registration in initView is undone in onDestroy.
 */
package com.belralia.oms.ui.report;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.adapter.OtherApplyListAdapter;
import com.belralia.oms.api.FiledAPI;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.BussinessListBean;
import com.belralia.oms.bean.SearchBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.field.ApplyOtherDetailActivity;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.utils.PrtUtils;
import com.belralia.oms.utils.TopUtil;
import com.belralia.oms.view.time.selector.OtherApplyListTerm;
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

public class OtherApplyListActivity extends BaseActivity{

    private TextView tvTerm;
    private EmptyLayout emptyLayout;
    private PullToRefreshListView lvOtherApply;
    private OtherApplyListTerm mPopwindow;
    /**
     * Zero-based page sent to the server; 0 means a fresh load that replaces the list, anything
     * higher appends.
     */
    private int pageNo = 0;
    /**
     * Filter state read by getData; the popup edits this object and EventBus events replace it.
     */
    private SearchBean searchBean = new SearchBean();
    private UserBean userBean;
    private LayoutInflater inflater;
    private OtherApplyListAdapter adapter;
    /**
     * Rows behind the adapter and the click handler; a non-empty page 0 swaps in the server's
     * list, and later pages append to it.
     */
    private List<BussinessListBean.BussinessListData> otherApplyList = new ArrayList<>();

    /**
     * Query values rebuilt from searchBean on every getData call.
     */
    private String month = "";
    private String year = "";
    private String emp = "";
    private String depart = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_other_apply_list);
        TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 1);
        TopUtil.setCenterText(this, getResources().getString(R.string.other_apply_list_title));
        TopUtil.setRightText(this, getResources().getString(R.string.customer_vist_title_select));
        initView();
    }


    public static void goActivity(Context context) {
        IntentUtil.mStartActivity(context, OtherApplyListActivity.class);
    }


    private void initView() {
        EventBus.getDefault().register(this);
        userBean = DataStorage.getLoginData(this);
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Seeds the year filter with the current year plus the year-suffix resource, the format
        // getData splits back apart.
        searchBean.set_year(Calendar.getInstance().get(Calendar.YEAR)+ getResources().getString(R.string.document_search_where_year));
        tvTerm = (TextView) findViewById(R.id.tv_top_more);
        lvOtherApply = (PullToRefreshListView) findViewById(R.id.lv_other_apply_list);
        emptyLayout = (EmptyLayout) findViewById(R.id.empty_other_apply_list);

        // The first load starts before the listeners are attached; its callback arrives
        // asynchronously, so the views are already wired when it lands.
        getData();
        tvTerm.setOnClickListener(this);
        PrtUtils.setPullToRefreshListView(lvOtherApply, true, true);
        lvOtherApply.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                // Pull-down restarts from page 0, so the callback rebuilds the adapter instead of
                // appending.
                pageNo = 0;
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                // Pull-up requests the next page; onError steps pageNo back if the request fails.
                pageNo++;
                getData();
            }
        });
        lvOtherApply.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position minus one indexes otherApplyList, and that same shifted
                // index is passed on together with the row's FInterID.
                ApplyOtherDetailActivity.goActivity(OtherApplyListActivity.this,otherApplyList.get(position-1).getFInterID(),position-1);
            }
        });
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty or error layout retries from the first page.
                pageNo = 0;
                getData();
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.tv_top_more:
                //筛选
                TopUtil.setViewVisiable(OtherApplyListActivity.this, 0, 0, 0, 1, 0, 1);
                // A new popup is built on each tap around the current searchBean, and mPopwindow
                // keeps it so EventBus selections can be forwarded to it.
                mPopwindow = new OtherApplyListTerm(inflater, OtherApplyListActivity.this, searchBean);
                mPopwindow.showPopwindow(mPopwindow.getDataPick());
                break;
        }

    }

    /**
     * 获取数据
     */
    public void getData() {
        // An empty department name is sent as the "all" resource string.
        if(searchBean.getDeptname().equals("")){
            depart = getResources().getString(R.string.receivet_banlance_time_all_hint_x);
        }else{
            depart = searchBean.getDeptname();
        }
        // A month already equal to the "all" string, or empty, is sent as "all"; any other value
        // has the month suffix cut off by split, keeping the part before it.
        if(searchBean.get_month().equals(getResources().getString(R.string.receivet_banlance_time_all_hint_x)) || searchBean.get_month().equals("")){
            month = getResources().getString(R.string.receivet_banlance_time_all_hint_x);
        }else{
            month = searchBean.get_month().split(getResources().getString(R.string.document_search_where_month))[0];
        }
        // The employee counts as unset when it equals the send_goods_third resource or is empty,
        // and is then sent as "all".
        if(searchBean.get_emp().equals(getResources().getString(R.string.send_goods_third)) || searchBean.get_emp().equals("")){
            emp = getResources().getString(R.string.receivet_banlance_time_all_hint_x);
        }else{
            emp = searchBean.get_emp();
        }
        // Splitting on the year-suffix resource keeps the leading part, so the current year plus
        // that suffix, as set in initView, becomes just the year.
        year = searchBean.get_year().split(getResources().getString(R.string.document_search_where_year))[0];

        // The base host is prefixed and is also passed into FiledAPI.otherApply as its last
        // argument; pageNo is sent as text.
        String url = userBean.getHttpUrl() + FiledAPI.otherApply(userBean.getYdhid(), userBean.getResult(),year,month,depart,emp,pageNo + "",userBean.getHttpUrl());
        Log.e("\ufffd\ufffd\u0221\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd", url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager
                .ResultCallback<BussinessListBean>() {
            @Override
            public void onResponse(BussinessListBean response) {
                Log.e("result", response.toString());
                lvOtherApply.onRefreshComplete();
                // Only a success value of "1" is treated as data; anything else shows the server's
                // message and leaves the list as it was.
                if (response.getSuccess().equals("1")) {
                    // On page 0 a non-empty result replaces otherApplyList and gets a new adapter,
                    // so stale rows from an earlier filter disappear.
                    if (pageNo == 0) {
                        if(response.getResult() != null && response.getResult().size() != 0){
                            emptyLayout.setVisibility(View.GONE);
                            otherApplyList = response.getResult();
                            adapter = new OtherApplyListAdapter(otherApplyList,OtherApplyListActivity.this);
                            lvOtherApply.setAdapter(adapter);
                        } else{
                            // An empty first page shows the NODATA state but does not clear
                            // otherApplyList or the adapter.
                            emptyLayout.setVisibility(View.VISIBLE);
                            emptyLayout.setErrorType(EmptyLayout.NODATA);

                        }

                    } else {
                        if(response.getResult() != null && response.getResult().size() != 0){
                            // If no non-empty first page has built the adapter yet, it is built
                            // here; the append lands in the list that adapter wraps.
                            otherApplyList.addAll(response.getResult());
                            if (adapter == null) {
                                emptyLayout.setVisibility(View.GONE);
                                adapter = new OtherApplyListAdapter(otherApplyList,OtherApplyListActivity.this);
                                lvOtherApply.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // An empty later page only shows a toast; pageNo keeps the incremented
                            // value.
                            ToastUtil.showToast(OtherApplyListActivity.this, getResources().getString(R.string.toast_no_more_data));
                        }

                    }
                } else {
                    ToastUtil.showToast(OtherApplyListActivity.this, response.getMessage());
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                lvOtherApply.onRefreshComplete();
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                // Undoes the pull-up increment so the next pull-up asks for the same page again;
                // for example, a failed request for page 3 leaves pageNo at 2.
                if (pageNo > 0) {
                    pageNo--;
                }
                ToastUtil.showToast(OtherApplyListActivity.this, "" + e);
            }

        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so this activity stops receiving events once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(EventBusUtil event) {
        /**
         * 下拉筛选
         */
        if (event.getSearchDocumentBean() != null) {
            // A search-bean event restores the title bar and adopts the new filters, and reloads
            // from page 0 with a loading state only when isSearch is true.
            TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 1);
            searchBean = event.getSearchDocumentBean();
            if (searchBean.isSearch()) {

                pageNo = 0;
                emptyLayout.setVisibility(View.VISIBLE);
                emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                getData();
            }
        }else if(event.getResult() != null){
            // mPopwindow is assigned only in onClick, so these two branches expect the filter
            // popup to have been opened. A result name fills slot 1 and a customer name fills slot
            // 0.
            mPopwindow.setSelect(event.getResult().getFName(),1);
        }else if(event.getTaskAddCustomerBean()!= null){
            mPopwindow.setSelect(event.getTaskAddCustomerBean().getName(),0);
        }

    }

}
