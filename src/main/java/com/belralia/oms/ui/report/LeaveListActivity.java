/*
 * Shows a paged, pull-to-refresh list of leave records fetched from the server and filtered by
 * year, month, department and employee held in a SearchBean. getData turns the filter into request
 * parameters and sends an async GET. Its callback replaces the list for page 0, appends for later
 * pages, and rolls pageNo back when a later page fails or comes back empty. The filter popup
 * opened from the top-right text and EventBus events feed values back: a posted SearchBean
 * replaces the filter and may reload from page 0, while other events fill fields in the open
 * popup. The EventBus registration made in initView is undone in onDestroy.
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
import com.belralia.oms.adapter.LeaveListAdapter;
import com.belralia.oms.api.FiledAPI;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.BussinessListBean;
import com.belralia.oms.bean.SearchBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.field.ApplyLeaveDetailActivity;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.utils.PrtUtils;
import com.belralia.oms.utils.TopUtil;
import com.belralia.oms.view.time.selector.LeaveListTerm;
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

/**
 * 我的请假（请假记录）
 */
public class LeaveListActivity extends BaseActivity {

    private PullToRefreshListView lvLeave;
    private EmptyLayout emptyLayout;
    private LayoutInflater inflater;
    private LeaveListAdapter adapter;
    private UserBean userBean;
    private TextView tvTerm;
    private LeaveListTerm mPopwindow;
    /**
     * Starts empty apart from the year set in initView. getData calls equals on its department,
     * month, employee and year values, so a null from any of them would throw there.
     */
    private SearchBean searchBean = new SearchBean();
    /**
     * Zero-based page index sent to the server: 0 replaces the list, any higher value appends to
     * it.
     */
    private int pageNo = 0;
    /**
     * Backs the adapter: page 0 swaps in the server's list and builds a new adapter, while later
     * pages addAll into the same list.
     */
    private List<BussinessListBean.BussinessListData> LeaveList = new ArrayList<>();
    /**
     * These four request parameters are recomputed from searchBean on every getData call.
     */
    private String month = "";
    private String year = "";
    private String emp = "";
    private String depart = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_leave_list);
        TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 1);
        TopUtil.setCenterText(this, getResources().getString(R.string.leave_list_title));
        TopUtil.setRightText(this, getResources().getString(R.string.customer_vist_title_select));
        initView();
    }

    public static void goActivity(Context context) {
        IntentUtil.mStartActivity(context, LeaveListActivity.class);
    }

    private void initView() {
        EventBus.getDefault().register(this);
        userBean = DataStorage.getLoginData(this);
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The year is stored with the localized year suffix appended, and getData splits on that
        // same suffix to send only the number.
        searchBean.set_year(Calendar.getInstance().get(Calendar.YEAR) + getResources().getString(R.string.document_search_where_year));
        tvTerm = (TextView) findViewById(R.id.tv_top_more);
        lvLeave = (PullToRefreshListView) findViewById(R.id.lv_leave_list);
        emptyLayout = (EmptyLayout) findViewById(R.id.empty_leave_list);
        // The first page is requested before the refresh listeners are attached.
        getData();
        tvTerm.setOnClickListener(this);
        PrtUtils.setPullToRefreshListView(lvLeave, true, true);
        lvLeave.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase prt) {
                // Pulling down restarts at page 0, so the response replaces everything shown.
                pageNo = 0;
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase prt) {
                // Pulling up asks for the next page; the callbacks undo this increment if that
                // page is empty or the request fails.
                pageNo += 1;
                getData();
            }
        });
        lvLeave.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position is shifted by one to index LeaveList, so position 1 opens the
                // first record; the shifted index is also passed to the detail screen.
                ApplyLeaveDetailActivity.goActivity(LeaveListActivity.this, LeaveList.get(position - 1).getFInterID(), position - 1);
            }
        });
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty or error overlay retries from the first page.
                pageNo = 0;
                getData();
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_top_more:
                TopUtil.setViewVisiable(this, 0, 0, 0, 1, 0, 1);
                // A new popup is built on every tap from the current searchBean; onEventMainThread
                // later writes picked values into this instance.
                mPopwindow = new LeaveListTerm(inflater, this, searchBean);
                mPopwindow.showPopwindow(mPopwindow.getDataPick());
                break;
        }
    }

    public void getData() {
        // An empty department is sent as the localized "all" value.
        if (searchBean.getDeptname().equals("")) {
            depart = getResources().getString(R.string.receivet_banlance_time_all_hint_x);
        } else {
            depart = searchBean.getDeptname();
        }

        // An "all" or empty month is sent as "all"; otherwise the month suffix is split off, so a
        // month of 3 plus the suffix becomes "3".
        if (searchBean.get_month().equals(getResources().getString(R.string.receivet_banlance_time_all_hint_x)) || searchBean.get_month().equals("")) {
            month = getResources().getString(R.string.receivet_banlance_time_all_hint_x);
        } else {
            month = searchBean.get_month().split(getResources().getString(R.string.document_search_where_month))[0];
        }

        // The employee is sent as "all" when empty or equal to the string the people picker uses
        // as the name of its leading "#" entry.
        if (searchBean.get_emp().equals(getResources().getString(R.string.send_goods_third)) || searchBean.get_emp().equals("")) {
            emp = getResources().getString(R.string.receivet_banlance_time_all_hint_x);
        } else {
            emp = searchBean.get_emp();
        }

        year = searchBean.get_year().split(getResources().getString(R.string.document_search_where_year))[0];

        // The user's host URL is both the prefix and the last argument to FiledAPI.leave.
        String url = userBean.getHttpUrl() + FiledAPI.leave(userBean.getYdhid(), userBean.getResult(), year, month, depart, emp, pageNo + "", userBean.getHttpUrl());

        Log.e("获取出差记录", url);

        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<BussinessListBean>() {
            @Override
            public void onResponse(BussinessListBean result) {
                Log.e("result", result.toString());
                // The refresh indicator is stopped on every response, whatever its content.
                lvLeave.onRefreshComplete();
                if (result.getSuccess().equals("1")) {
                    if (pageNo == 0) {
                        // A first page with no records shows the no-data overlay instead of
                        // building an adapter.
                        if (result.getResult() != null && result.getResult().size() != 0) {
                            emptyLayout.setVisibility(View.GONE);
                            LeaveList = result.getResult();
                            adapter = new LeaveListAdapter(LeaveList, LeaveListActivity.this);
                            lvLeave.setAdapter(adapter);
                        } else {
                            emptyLayout.setVisibility(View.VISIBLE);
                            emptyLayout.setErrorType(EmptyLayout.NODATA);
                        }
                    } else {
                        if (result.getResult() != null && result.getResult().size() != 0) {
                            LeaveList.addAll(result.getResult());
                            // The adapter is still null when page 0 came back empty, so a later
                            // page that does return rows creates it here.
                            if (adapter == null) {
                                emptyLayout.setVisibility(View.GONE);
                                adapter = new LeaveListAdapter(LeaveList, LeaveListActivity.this);
                                lvLeave.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtil.showToast(LeaveListActivity.this, getResources().getString(R.string.toast_no_more_data));
                            // An empty later page steps pageNo back so the next pull-up asks for
                            // the same page again: if page 3 is empty, pageNo returns to 2 and the
                            // next pull-up requests 3.
                            pageNo -= 1;
                        }
                    }
                } else {
                    // When success is not "1", only the server's message is shown.
                    ToastUtil.showToast(LeaveListActivity.this, result.getMessage());
                }
            }


            @Override
            public void onError(Request request, Exception e) {
                lvLeave.onRefreshComplete();
                // Sets the overlay to network error without changing its visibility.
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                // Rolls back only above zero, so pageNo never goes negative.
                if (pageNo > 0) {
                    pageNo -= 1;
                }
                ToastUtil.showToast(LeaveListActivity.this, e + "");
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread for each posted EventBusUtil. The three checks are tried in order,
     * and only the first non-null payload is handled.
     */
    public void onEventMainThread(EventBusUtil event) {
        if (event.getSearchDocumentBean() != null) {
            TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 1);
            // The posted filter replaces the current one; the list reloads from page 0 only when
            // it is flagged as a search.
            searchBean = event.getSearchDocumentBean();
            if (searchBean.isSearch()) {
                pageNo = 0;
                emptyLayout.setVisibility(View.VISIBLE);
                // The loading overlay stays visible until the response hides it or switches it to
                // another state.
                emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                getData();
            }
        } else if (event.getResult() != null) {
            // A picked result's FName goes to popup slot 1, and a picked person's name goes to
            // slot 0.
            mPopwindow.setSelect(event.getResult().getFName(), 1);
        } else if (event.getTaskAddCustomerBean() != null) {
            mPopwindow.setSelect(event.getTaskAddCustomerBean().getName(), 0);
        }
    }
}
