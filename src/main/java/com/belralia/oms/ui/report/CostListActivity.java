/*
 * Lists expense application rows page by page, filtered by the state held in searchBean. initView
 * registers with EventBus, seeds the year with the current year and loads page 0. It then wires
 * pull-down to reload page 0 and pull-up to load the next page, all through getData. The filter
 * popup opened from the top-right text reports picks back through onEventMainThread or
 * onActivityResult. A returned search bean with its search flag set resets to page 0 and reloads.
 */
package com.belralia.oms.ui.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.adapter.CostSearchListAdapter;
import com.belralia.oms.api.ReportAPI;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.CostListBean;
import com.belralia.oms.bean.SearchBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.field.CostApplyDetailActivity;
import com.belralia.oms.ui.szx.module.files.vo.BaseFilesVo;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.utils.PrtUtils;
import com.belralia.oms.utils.TopUtil;
import com.belralia.oms.view.time.selector.CostListTerm;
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
 * 费用申请单列表
 */
public class CostListActivity extends BaseActivity {

    private CostSearchListAdapter costSearchListAdapter;
    /**
     * Rows shown by the adapter; page 0 replaces the list and later pages append to it.
     */
    private List<CostListBean.CostListData> costList;

    private LayoutInflater inflater;
    private EmptyLayout emptyCost;
    private TextView tvTerm;
    private TextView tvTotal;
    private PullToRefreshListView lvCost;
    private UserBean userBean;
    private SearchBean searchBean;
    private int pageNo = 0;

    /**
     * Exists only after tv_top_more has been tapped, and the event and activity-result handlers
     * that call it rely on that.
     */
    private CostListTerm mPopwindow;
    private String month = "";
    private String year = "";
    private String emp = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_cost_list);
        TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 1);
        searchBean = new SearchBean();
        costList = new ArrayList<>();
        TopUtil.setCenterText(this, getResources().getString(R.string.cost_list_title));
        TopUtil.setRightText(this, getResources().getString(R.string.customer_vist_title_select));
        initView();
    }

    public static void goActivity(Context context) {
        IntentUtil.mStartActivity(context, CostListActivity.class);
    }

    private void initView() {
        // Pairs with the unregister in onDestroy; onEventMainThread receives the popup's results
        // while registered.
        EventBus.getDefault().register(this);
        userBean = DataStorage.getLoginData(this);
        inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The year is stored with the localized year marker appended, and getData splits on that
        // marker to get the bare number back.
        searchBean.set_year(Calendar.getInstance().get(Calendar.YEAR) + getResources().getString(R.string.document_search_where_year));

        tvTerm = (TextView) findViewById(R.id.tv_top_more);
        lvCost = (PullToRefreshListView) findViewById(R.id.lv_cost_list);
        tvTotal = (TextView) findViewById(R.id.tv_cost_list_total_1);
        emptyCost = (EmptyLayout) findViewById(R.id.empty_cost_list);

        getData();

        tvTerm.setOnClickListener(this);

        PrtUtils.setPullToRefreshListView(lvCost, true, true);
        lvCost.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                pageNo = 0;
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                // Advances before loading; onError steps it back if the request fails, so the next
                // pull-up asks for the same page again.
                pageNo++;
                getData();
            }
        });

        lvCost.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions run one ahead of costList, so position-1 picks the row; that
                // index is passed on together with the row's FInterID.
                CostApplyDetailActivity.goActivity(CostListActivity.this,costList.get(position-1).getFInterID(),position-1);
            }
        });


    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_top_more:

                // The first top-bar flag differs from onCreate's while the popup is up; the
                // onCreate values return when a search bean comes back through onEventMainThread.
                TopUtil.setViewVisiable(this, 0, 0, 0, 1, 0, 1);
                // A new popup is built on every tap, seeded with the current searchBean.
                mPopwindow = new CostListTerm(inflater, this, searchBean);
                mPopwindow.showPopwindow(mPopwindow.getDataPick());
                break;
        }
    }

    /**
     * Turns searchBean into request parameters and fetches one page. A month equal to the "all"
     * hint text passes through unchanged; otherwise only the part before the month marker is sent.
     * The employee placeholder text is replaced by the "all" hint text, and the year is the part
     * before the year marker. The callback reads pageNo when the response arrives, and uses that
     * value to choose between replace and append.
     */
    public void getData() {
        if (searchBean.get_month().equals(getResources().getString(R.string.receivet_banlance_time_all_hint_x))) {
            month = searchBean.get_month();
        } else {
            month = searchBean.get_month().split(getResources().getString(R.string.document_search_where_month))[0];
        }
        if (searchBean.get_emp().equals(getResources().getString(R.string.send_goods_third))) {
            emp = getResources().getString(R.string.receivet_banlance_time_all_hint_x);
        } else {
            emp = searchBean.get_emp();
        }
        year = searchBean.get_year().split(getResources().getString(R.string.document_search_where_year))[0];

        String url = userBean.getHttpUrl() + ReportAPI.getCostList(userBean.getYdhid(), userBean.getResult(), year, month,
                searchBean.get_expensetype(), emp, pageNo + "", userBean.getHttpUrl(), searchBean.get_organame());
        Log.e("获取费用查询列表", url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<CostListBean>() {
            @Override
            public void onResponse(CostListBean response) {
                Log.e("result", response.toString());
                lvCost.onRefreshComplete();
                if (response.getSuccess().equals("1")) {
                    // Page 0 replaces costList and builds a new adapter; later pages append to
                    // that adapter, and build it if page 0 brought no rows.
                    if (pageNo == 0) {//第一页
                        if (response.getResult() != null && response.getResult().getFValue2() != null
                                && response.getResult().getFValue2().size() != 0) {
                            tvTotal.setText(response.getResult().getFValue1());
                            emptyCost.setVisibility(View.GONE);
                            costList = response.getResult().getFValue2();
                            costSearchListAdapter = new CostSearchListAdapter(costList, CostListActivity.this);
                            lvCost.setAdapter(costSearchListAdapter);
                            // After layout, the list's bottom margin is set to the total bar's
                            // height so the last row is not covered by it. The listener removes
                            // itself, so this runs once per first-page load. The cast requires the
                            // list to sit in a RelativeLayout.
                            tvTotal.getViewTreeObserver()
                                    .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                        @Override
                                        public void onGlobalLayout() {
                                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) lvCost
                                                    .getLayoutParams();
                                            params.bottomMargin = tvTotal.getHeight();
                                            lvCost.setLayoutParams(params);
                                            tvTotal.getViewTreeObserver()
                                                    .removeGlobalOnLayoutListener(this);
                                        }
                                    });
                        } else {
                            // Page 0 with no rows shows the no-data state; costList and any
                            // existing adapter keep their previous contents.
                            emptyCost.setVisibility(View.VISIBLE);
                            emptyCost.setErrorType(EmptyLayout.NODATA);
                        }
                    } else {//更多
                        if (response.getResult() != null && response.getResult().getFValue2() != null &&
                                response.getResult().getFValue2().size() != 0) {
                            costList.addAll(response.getResult().getFValue2());
                            // Page 0 may have come back empty and left no adapter; the first later
                            // page with rows then creates it.
                            if (costSearchListAdapter == null) {
                                emptyCost.setVisibility(View.GONE);
                                costSearchListAdapter = new CostSearchListAdapter(costList, CostListActivity.this);
                                lvCost.setAdapter(costSearchListAdapter);
                            } else {
                                costSearchListAdapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtil.showToast(CostListActivity.this, getResources().getString(R.string.toast_no_more_data));
                        }
                    }
                } else {
                    // A non-1 success code shows the server message and leaves the list as it was.
                    ToastUtil.showToast(CostListActivity.this, response.getMessage());
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                lvCost.onRefreshComplete();
                // Only the error type changes, not visibility, so it is seen only if the empty
                // layout is already visible.
                emptyCost.setErrorType(EmptyLayout.NETWORK_ERROR);
                // Undoes the pull-up increment so a retry requests the same page; page 0 is never
                // taken below zero.
                if (pageNo > 0) {
                    pageNo--;
                }
                ToastUtil.showToast(CostListActivity.this, e + "");
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only the first non-null field, checked in this order, is handled. A search bean replaces
     * searchBean and, with its search flag set, reloads from page 0 with the loading state shown.
     * The other branches pass picks into the popup.
     */
    public void onEventMainThread(EventBusUtil eventBusUtil) {
        //对传回的Bean进行各个页面的区分
        if (eventBusUtil.getSearchDocumentBean() != null) {
            TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 1);
            searchBean = eventBusUtil.getSearchDocumentBean();
            if (searchBean.isSearch()) {
                pageNo = 0;
                emptyCost.setVisibility(View.VISIBLE);
                emptyCost.setErrorType(EmptyLayout.NETWORK_LOADING);
                getData();
            }
        } else if (eventBusUtil.getResult() != null) {//列表选择回来
            mPopwindow.setSelect(eventBusUtil.getResult().getFName(), eventBusUtil.getResult().getPostion());
        } else if (eventBusUtil.getTaskAddCustomerBean() != null) {//客户选择(回传过来)
            mPopwindow.setSelect(eventBusUtil.getTaskAddCustomerBean().getName(), 0);
        } else if (eventBusUtil.getRemark() != null) {
            mPopwindow.setType(eventBusUtil.getRemark());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {//启动的搜索选择列表返回来的数据
        super.onActivityResult(requestCode, resultCode, data);
        BaseFilesVo returnBean;
        // Only RESULT_OK results are read, and the returned object must be a BaseFilesVo under the
        // key "object". Request code 1001 sets the popup's type, 1002 sets the selection at index
        // 1, and other codes are ignored.
        if (resultCode == RESULT_OK) {
            returnBean = (BaseFilesVo) data.getSerializableExtra("object");
            switch (requestCode) {
                case 1001:
                    mPopwindow.setType(returnBean.getFName());
                    break;
                case 1002:
                    mPopwindow.setSelect(returnBean.getFName(), 1);
                    break;
            }
        }
    }
}
