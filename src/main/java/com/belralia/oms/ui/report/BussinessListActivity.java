/*
 * Shows a paged, filterable list of business-trip records and opens the detail screen for a tapped
 * row. initView registers this activity with EventBus, seeds the search year and fetches page 0.
 * It also wires pull-down to reload page 0, pull-up to fetch the next page, row taps to the detail
 * screen and taps on the empty layout to a reload. The top-right button opens a BussinessListTerm
 * popup that shares searchBean. Its results arrive as EventBus events in onEventMainThread, which
 * either replaces searchBean and refetches or passes a picked department or employee name into the
 * popup. getData turns searchBean into query values, and pageNo is rolled back when a later page
 * fails or is empty, so the next pull-up asks for that page again.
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
import com.belralia.oms.adapter.BussinessListAdapter;
import com.belralia.oms.api.FiledAPI;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.BussinessListBean;
import com.belralia.oms.bean.SearchBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.utils.PrtUtils;
import com.belralia.oms.utils.TopUtil;
import com.belralia.oms.view.time.selector.BussinessListTerm;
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

public class BussinessListActivity extends BaseActivity {
	private TextView tvTerm;
	private PullToRefreshListView lvBussiness;
	private EmptyLayout emptyBussiness;
	private LayoutInflater inflater;
	private BussinessListTerm mPopwindow;
	private UserBean userBean;
	private SearchBean searchBean = new SearchBean();
	/**
	 * Zero-based page index, sent as a string; pull-up raises it before the request and the
	 * callbacks undo that on failure or an empty page.
	 */
	private int pageNo= 0;
	private BussinessListAdapter bussinessListAdapter;
	/**
	 * Rows on screen; the adapter holds this same list instance, so addAll followed by
	 * notifyDataSetChanged updates the view.
	 */
	private List<BussinessListBean.BussinessListData> businessList = new ArrayList<BussinessListBean.BussinessListData>();
	/**
	 * The four strings below hold the query values getData last computed from searchBean.
	 */
	private String month = "";
	private String year = "";
	private String emp = "";
	private String depart = "";
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_bussiness_list);
		TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 1);
		TopUtil.setCenterText(this, getResources().getString(R.string.bussiness_list_title));
		TopUtil.setRightText(this, getResources().getString(R.string.customer_vist_title_select));
		initView();
	}
	
	public static void goActivity(Context ac){
		IntentUtil.mStartActivity(ac, BussinessListActivity.class);
	}
	
	
	private void initView(){
		EventBus.getDefault().register(this);
		userBean = DataStorage.getLoginData(this);
		inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		// Stores the current year number followed by the year-suffix string; getData splits on
		// that suffix to get the bare number back.
		searchBean.set_year(Calendar.getInstance().get(Calendar.YEAR) + getResources().getString(R.string.document_search_where_year));
		tvTerm = (TextView) findViewById(R.id.tv_top_more);
		lvBussiness = (PullToRefreshListView) findViewById(R.id.lv_business_list);
		emptyBussiness = (EmptyLayout) findViewById(R.id.empty_business_list);
		getData();
		tvTerm.setOnClickListener(this);
		PrtUtils.setPullToRefreshListView(lvBussiness, true, true);
		lvBussiness.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase refreshView) {
				// Resetting to page 0 makes the response replace the list and adapter instead of
				// appending.
				pageNo = 0;
				getData();
			}
			
			@Override
			public void onPullUpToRefresh(PullToRefreshBase refreshView) {
				// Incremented before the request; onResponse and onError decrement it again if
				// nothing new arrives.
				pageNo++;
				getData();
			}
		});
		
		lvBussiness.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The click position is one ahead of the list index, so position 1 opens
				// businessList entry 0.
				BussinessDetailActivity.goActivity(BussinessListActivity.this, businessList.get(position-1).getFInterID());
			}
		});
		
		emptyBussiness.setOnLayoutClickListener(new View.OnClickListener() {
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
		switch (v.getId()) {
			case R.id.tv_top_more:
				TopUtil.setViewVisiable(this, 0, 0, 0, 1, 0, 1);
				// A new popup is built on each tap and receives the current searchBean.
				mPopwindow = new BussinessListTerm(inflater, this,searchBean);
				mPopwindow.showPopwindow(mPopwindow.getDataPick());
				break;
		}
	}
	
	
	/**
	 * Reads the filters from searchBean and issues the list request for pageNo. An empty
	 * department becomes the "all" string. A month that is empty or already "all" stays "all";
	 * otherwise it is split on the month suffix, so a month number followed by that suffix yields
	 * just the number. An employee that is empty or equal to the send_goods_third string also
	 * becomes "all".
	 */
	public void getData() {
		if(searchBean.getDeptname().equals("")){
			depart = getResources().getString(R.string.receivet_banlance_time_all_hint_x);
		}else {
			depart = searchBean.getDeptname();
		}
		if(searchBean.get_month().equals(getResources().getString(R.string.receivet_banlance_time_all_hint_x))  || searchBean.get_month().equals("")){
			month =getResources().getString(R.string.receivet_banlance_time_all_hint_x);
		}else {
			month = searchBean.get_month().split(getResources().getString(R.string.document_search_where_month))[0];
		}
		if(searchBean.get_emp().equals(getResources().getString(R.string.send_goods_third)) || searchBean.get_emp().equals("")){
			emp =getResources().getString(R.string.receivet_banlance_time_all_hint_x);
		}else {
			emp = searchBean.get_emp();
		}
		
		// Year has no "all" case; element 0 of the split is the text before the first suffix.
		year = searchBean.get_year().split(getResources().getString(R.string.document_search_where_year))[0];
		String url = userBean.getHttpUrl() + FiledAPI.bussiness(userBean.getYdhid(),userBean.getResult(),year, month, depart, emp, pageNo + "" ,userBean.getHttpUrl());
		Log.e("获取出差记录", url);
		OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<BussinessListBean>() {
			@Override
			public void onResponse(BussinessListBean result) {
				Log.e("result", result.toString());
				// The refresh indicator is stopped before branching, and onError does the same, so
				// it ends on every outcome.
				lvBussiness.onRefreshComplete();
				if (result.getSuccess().equals("1")) {
					// The first page builds a new adapter over the fresh list. Later pages append
					// to businessList and notify the adapter built for page 0, or build it if page 0
					// brought no rows.
					if (pageNo == 0) {
						if (result.getResult() == null || result.getResult().size() == 0) {
							emptyBussiness.setVisibility(View.VISIBLE);
							emptyBussiness.setErrorType(EmptyLayout.NODATA);
						} else {
							emptyBussiness.setVisibility(View.GONE);
							businessList = result.getResult();
							bussinessListAdapter = new BussinessListAdapter(businessList,BussinessListActivity.this);
							lvBussiness.setAdapter(bussinessListAdapter);
						}
					} else {
						if (result.getResult() == null || result.getResult().size() == 0) {
							ToastUtil.showToast(BussinessListActivity.this, getResources().getString(R.string.toast_no_more_data));
							// Undoes the pull-up increment so the same page is requested again
							// later.
							pageNo--;
						} else {
							businessList.addAll(result.getResult());
							// The adapter is still null when page 0 came back empty, so the first
							// page with rows creates it and hides the empty layout.
							if (bussinessListAdapter == null) {
								emptyBussiness.setVisibility(View.GONE);
								bussinessListAdapter = new BussinessListAdapter(businessList,BussinessListActivity.this);
								lvBussiness.setAdapter(bussinessListAdapter);
							} else {
								bussinessListAdapter.notifyDataSetChanged();
							}
						}
					}
				} else {
					ToastUtil.showToast(BussinessListActivity.this, result.getMessage());
					// Rolls back only above zero, so pageNo never goes negative.
					if (pageNo > 0) pageNo--;
				}
			}
			
			@Override
			public void onError(Request request, Exception e) {
				lvBussiness.onRefreshComplete();
				// Only the error type changes; whether the empty layout is visible depends on its
				// earlier state.
				emptyBussiness.setErrorType(EmptyLayout.NETWORK_ERROR);
				ToastUtil.showToast(BussinessListActivity.this, "" + e);
				if (pageNo > 0) pageNo--;
			}
		});
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
	
	/**
	 * EventBus calls this on the main thread. The payloads are checked in order and the first
	 * non-null one is handled.
	 */
	public void onEventMainThread(EventBusUtil o) {
		if (o.getSearchDocumentBean() != null) {  //搜索信息
			TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 1);
			//搜索完
			searchBean = o.getSearchDocumentBean();
			// A bean with isSearch false is stored without fetching, and its filters apply to the
			// next request.
			if (searchBean.isSearch()) {
				pageNo = 0;
				// Shows the loading state until the response either hides the layout or switches
				// it to no-data.
				emptyBussiness.setVisibility(View.VISIBLE);
				emptyBussiness.setErrorType(EmptyLayout.NETWORK_LOADING);
				getData();
			}
		} else if(o.getResult() != null){  //选择部门
			// Department picks go to setSelect with 1 and employee picks with 0.
			mPopwindow.setSelect(o.getResult().getFName(), 1);
		}else if(o.getTaskAddCustomerBean() != null){   //选择职员
			mPopwindow.setSelect(o.getTaskAddCustomerBean().getName(), 0);
		}
	}
}
