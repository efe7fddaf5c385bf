/*
 * Shows a paged list of work reports in two tabs: the user's own ("1") and subordinates' ("2").
 * Tab clicks, pull gestures, the empty-layout retry and EventBus events each set pageno and then
 * call getData. getData builds the request URL from the stored login data and the tab flag, and on
 * the subordinate tab also from the filter held in searchBean. Its async callback either replaces
 * reportList and installs a new adapter for the tab, or appends a later page to it. The top-right
 * button opens the add screen on the own tab and a filter popup on the subordinate tab; the
 * popup's choices return through onEventMainThread.
 */
package com.belralia.oms.ui.field;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.adapter.MyWorkReportAdapter;
import com.belralia.oms.adapter.XsWorkReportAdapter;
import com.belralia.oms.api.FiledAPI;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.SearchReceiverBalanceBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.bean.WorkReportBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.utils.PrtUtils;
import com.belralia.oms.utils.TopUtil;
import com.belralia.oms.view.time.selector.WorkReportTerm;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.prt.PullToRefreshBase;
import com.smart.library.prt.PullToRefreshScrollView;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.ToastUtil;
import com.smart.library.view.EmptyLayout;
import com.smart.library.view.ScrowListView;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class WorkReportActivity extends BaseActivity {

	private ScrowListView lvWorkReport;
	private PullToRefreshScrollView psvWorkReport;
	private LinearLayout llMy, llXiaShu;
	private TextView tvMy, tvXiashu, tvMore;
	private View vMy, vXiashu;
	private ImageView ivMy, ivXiashu;
	private EmptyLayout emptyLayout;

	// 工作日报数据
	private List<WorkReportBean.WorkReportData> reportList;
	private MyWorkReportAdapter myWorkReportAdapter;
	private XsWorkReportAdapter xsWorkReportAdapter;

	/**
	 * Tab flag, "1" for own reports and "2" for subordinates. It is sent to the server and also
	 * decides which adapter is built and what the top-right button does.
	 */
	private String isMy = "1";
	/**
	 * Zero-based page index, sent as text. Zero means a full reload, pull-up raises it by one, and
	 * a failed later page lowers it again.
	 */
	private int pageno = 0;
	private LayoutInflater inflater;
	/**
	 * Filter for the subordinate tab, replaced by the bean delivered through EventBus. Its
	 * organization name, month and department reach the URL only when isMy is "2".
	 */
	private SearchReceiverBalanceBean searchBean;

	// 用户数据
	private UserBean userBean;

	//工作日报筛选
	private WorkReportTerm mPopwindow;

	/**
	 * The list and filter exist before onCreate, so the first getData and any item click never see
	 * them null.
	 */
	public WorkReportActivity() {
		super();
		reportList = new ArrayList<WorkReportBean.WorkReportData>();
		searchBean = new SearchReceiverBalanceBean();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.ac_work_report);
		// 设置标题内容
		TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 1);
		TopUtil.setCenterText(this, this.getResources().getString(R.string.work_report_title));

		initView();
	}

	public static void goActivity(Context context){
		IntentUtil.mStartActivity(context, WorkReportActivity.class);
	}

	private void initView() {
		// Paired with the unregister in onDestroy. Events arrive in onEventMainThread.
		EventBus.getDefault().register(this);
		userBean = DataStorage.getLoginData(this);

		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		tvMore = (TextView) findViewById(R.id.tv_top_more);
		tvMore.setText(this.getResources().getString(R.string.data_customer_classification_add));
		
		tvMy = (TextView) findViewById(R.id.tv_work_report_my);
		tvXiashu = (TextView) findViewById(R.id.tv_work_report_xiashu);
		vMy = findViewById(R.id.v_work_report_my);
		vXiashu = findViewById(R.id.v_work_report_xiashu);
		ivMy = (ImageView) findViewById(R.id.iv_work_report_my);
		ivXiashu = (ImageView) findViewById(R.id.iv_work_report_xiashu);
		llMy = (LinearLayout) findViewById(R.id.ll_work_report_my);
		llXiaShu = (LinearLayout) findViewById(R.id.ll_work_report_xiashu);

		psvWorkReport = (PullToRefreshScrollView) findViewById(R.id.prsv_work_report);
		PrtUtils.setPullToRefreshScrollView(psvWorkReport, true, true);
		setRefresh();
		lvWorkReport = (ScrowListView) findViewById(R.id.lv_work_report);

		emptyLayout = (EmptyLayout) findViewById(R.id.empty_work_report);
		// The empty layout covers the list until a first page with rows arrives.
		emptyLayout.setVisibility(View.VISIBLE);

		// The first load always requests the own tab at page 0.
		getData();

		llMy.setOnClickListener(this);
		llXiaShu.setOnClickListener(this);
		tvMore.setOnClickListener(this);
		
		// The position indexes reportList, the same list handed to the current adapter, so a
		// tapped row matches its data.
		lvWorkReport.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				//点击进入工作日报详情
				WorkReportDetailActivity.goActivity(WorkReportActivity.this, reportList.get(position).getFInterID());
			}
		});
		
		// Retry from the empty layout always restarts at page 0 and shows the loading state
		// meanwhile.
		emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				emptyLayout.setVisibility(View.VISIBLE);
				emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
				pageno = 0;
				getData();
			}
		});
	}

	/**
	 * 设置PullToRefreshView
	 * 
	 */
	private void setRefresh() {
		// 刷新和加载更多
		psvWorkReport.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase refreshView) {
				// Pull-down discards paging and reloads from the first page.
				pageno = 0;
				getData();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase refreshView) {
				// Pull-up asks for the next page. If it fails, onError undoes this increment.
				pageno++;
				getData();
			}
		});
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		
		// Both tab cases set isMy and reset pageno before getData, so the request and the adapter
		// choice in the callback use the new tab.
		switch (view.getId()) {
		// 我的
		case R.id.ll_work_report_my:
			isMy = "1";
			tvMore.setText(this.getResources().getString(R.string.data_customer_classification_add));
			emptyLayout.setVisibility(View.VISIBLE);
			emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
			pageno = 0;
			getData();
			
			tvMy.setTextColor(this.getResources().getColor(R.color.orange));
			tvXiashu.setTextColor(this.getResources().getColor(R.color.dark_grey));
			ivMy.setBackgroundResource(R.drawable.client_people);
			ivXiashu.setBackgroundResource(R.drawable.iv_work_report_xiashu_grey);
			vMy.setVisibility(View.VISIBLE);
			vXiashu.setVisibility(View.INVISIBLE);
			break;
		// 下属
		case R.id.ll_work_report_xiashu:
			isMy = "2";
			tvMore.setText(this.getResources().getString(R.string.customer_vist_title_select));
			emptyLayout.setVisibility(View.VISIBLE);
			emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
			pageno = 0;
			getData();
			
			tvMy.setTextColor(this.getResources().getColor(R.color.dark_grey));
			tvXiashu.setTextColor(this.getResources().getColor(R.color.orange));
			ivMy.setBackgroundResource(R.drawable.client_people);
			ivXiashu.setBackgroundResource(R.drawable.iv_work_report_xiashu_yellow);
			vMy.setVisibility(View.INVISIBLE);
			vXiashu.setVisibility(View.VISIBLE);
			break;
		// On the own tab this opens the add screen. Otherwise it changes the top bar flags and
		// opens a WorkReportTerm popup built from the current searchBean; a filter event later
		// restores the flags.
		case R.id.tv_top_more:
			if(isMy.equals("1")){
				AddWorkReportActivity.goActivity(this);
			}else{
				//显示筛选布局
				TopUtil.setViewVisiable(this, 0, 0, 0, 1, 0, 1);
				mPopwindow = new WorkReportTerm(inflater, this,searchBean);
				if (mPopwindow != null) {
					mPopwindow.showPopwindow(mPopwindow.getDataPick());
				}
			}
			break;
		}
	}

	/**
	 * 获取数据
	 */
	private void getData() {
		String url = null;
		// Example: on tab "2" with a month chosen in the filter, that month is sent. On tab "1"
		// the three filter slots are always empty strings, whatever searchBean holds.
		if (isMy.equals("2")) {
			url = userBean.getHttpUrl()
					+ FiledAPI.getWorkReport(userBean.getYdhid(), userBean.getResult(), isMy, pageno + "",
							userBean.getHttpUrl(),searchBean.get_organame(),searchBean.getMonth(),searchBean.get_deptname());
		} else {
			url = userBean.getHttpUrl()
					+ FiledAPI.getWorkReport(userBean.getYdhid(), userBean.getResult(), isMy, pageno + "",
							userBean.getHttpUrl(),"","","");
		}

		Log.e("工作日报数据", url);
		OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<WorkReportBean>() {

			@Override
			public void onError(Request request, Exception e) {
				psvWorkReport.onRefreshComplete();
				// A failed later page steps pageno back, for example from 2 to 1, so the next
				// pull-up asks for page 2 again. A failed first page instead shows the network
				// error on the empty layout.
				if (pageno > 0) {
					pageno--;
				} else {
					emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
				}
				e.printStackTrace();
			}

			@Override
			public void onResponse(WorkReportBean response) {
				psvWorkReport.onRefreshComplete();
				// Only "1" is treated as success. Any other value toasts the server message and
				// leaves the list and adapters unchanged.
				if (response.getSuccess().equals("1")) {
					// Page 0, or a later page of a tab that has no adapter yet, replaces reportList
					// and builds a new adapter for the current tab. Later pages append to that list
					// and only notify the adapter built by the last such load.
					if (pageno == 0 || (isMy.equals("1") ? myWorkReportAdapter == null : xsWorkReportAdapter == null)) {
						if (response == null || response.getResult() == null || response.getResult().size() == 0) {
							//没有数据时显示空布局
							emptyLayout.setVisibility(View.VISIBLE);
							// NODATA marks an empty first page. NETWORK_LOADING is set before each
							// full reload.
							emptyLayout.setErrorType(EmptyLayout.NODATA);
						} else {
							emptyLayout.setVisibility(View.GONE);
							reportList = response.getResult();
							if(isMy.equals("1")){
								myWorkReportAdapter = new MyWorkReportAdapter(reportList, WorkReportActivity.this);
								lvWorkReport.setAdapter(myWorkReportAdapter);
							}else{
								xsWorkReportAdapter = new XsWorkReportAdapter(reportList, WorkReportActivity.this);
								lvWorkReport.setAdapter(xsWorkReportAdapter);
							}
						}
					} else {
						// An empty later page only toasts that there is no more data; the list
						// already shown stays as it is.
						if (response.getResult() == null || response.getResult().size() == 0) {
							ToastUtil.showToast(WorkReportActivity.this,
									WorkReportActivity.this.getResources().getString(R.string.toast_not_more_data));
						} else {
							// The new rows go only into reportList. The adapter is notified, not
							// rebuilt, so rows stay in the order they were fetched.
							reportList.addAll(response.getResult());
							if(isMy.equals("1")){
								myWorkReportAdapter.notifyDataSetChanged();
							}else{
								xsWorkReportAdapter.notifyDataSetChanged();
							}
						}
					}
				} else {
					ToastUtil.showToast(WorkReportActivity.this, response.getMessage());
				}
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregistering stops events from reaching this destroyed activity.
		EventBus.getDefault().unregister(this);
	}
	
	/**
	 * Checks which part of the event is set, in this order, and runs only the first match. A
	 * result name fills popup slot 0. A filter bean restores the top bar and reloads page 0 if it
	 * asks for a search. A refresh flag reloads page 0. A customer name fills popup slot 1.
	 */
	public void onEventMainThread(EventBusUtil event) {
		if (event.getResult() != null) {
			mPopwindow.setSelect(event.getResult().getFName(),0);
		}else if(event.getSearchReceiverBalanceBean()!=null){
			TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 1);
			searchBean=event.getSearchReceiverBalanceBean();
			if(searchBean.isSearch()){
				emptyLayout.setVisibility(View.VISIBLE);
				emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
				pageno = 0;
				getData();
			}
		}else if(event.getIsRefresh()){
			emptyLayout.setVisibility(View.VISIBLE);
			emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
			pageno = 0;
			getData();
		}else if(event.getTaskAddCustomerBean()!=null){
			mPopwindow.setSelect(event.getTaskAddCustomerBean().getName(),1);
		}
	}
}
