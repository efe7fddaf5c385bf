/*
 * Shows a paged list of delivery orders from a server, filtered by delivery status and a delivery
 * person's name, and opens a detail or menu screen when an entry is tapped. initView sets up the
 * views and listeners and then calls getData. getData builds its query from the logged-in user,
 * isComplete, pageno and the person label, and either replaces or extends sendList. Every reload
 * path first sets pageno to 0: a tab switch, pull-down, a tap on the empty layout, a date pick
 * through upTimeData, and an EventBus event. Pull-up alone increments pageno so the next page is
 * appended. The activity registers with EventBus in initView and unregisters in onDestroy.
 */
package com.belralia.oms.ui.field;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.adapter.SendGoodsAdapter;
import com.belralia.oms.api.FiledAPI;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.SendGoodsBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.common.CustomerReportDetailActivity;
import com.belralia.oms.ui.common.MipcaActivityCapture;
import com.belralia.oms.ui.data.CustomerClassificationActivity;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.utils.PrtUtils;
import com.belralia.oms.utils.TopUtil;
import com.belralia.oms.view.time.selector.DataTime;
import com.belralia.oms.view.time.selector.SendGoodsPeople;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.prt.PullToRefreshBase;
import com.smart.library.prt.PullToRefreshScrollView;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.KeyboardUtil;
import com.smart.library.util.TimeUtils;
import com.smart.library.util.ToastUtil;
import com.smart.library.view.EmptyLayout;
import com.smart.library.view.ScrowListView;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/*
 * 送货清单列表
 */
@SuppressLint("ValidFragment")
public class SendGoodsActivity extends BaseActivity {
	private TextView tvSubmit, tvNoSend, tvComplete, tvAll, tvSearchTime;
	private View vNoSend, vComplete;
	private ScrowListView lvSendGoods;
	private EmptyLayout emptyLayout;
	private PullToRefreshScrollView psvSendGoods;
	private SendGoodsPeople mPopwindow;
	private SendGoodsAdapter sendGoodsAdapter;
	private LinearLayout llSearchTime, llSelectPeople;
	private LayoutInflater inflater;

	private UserBean userBean;
	/**
	 * Sent to the server as the status filter and also checked on item tap; only the two tab
	 * handlers change it.
	 */
	private String isComplete = "1";
	/**
	 * Zero-based page index: 0 makes getData replace the list and adapter, any higher value makes
	 * it append to the current list.
	 */
	private int pageno = 0;
	/**
	 * Shared with the adapter built on page 0, so a tapped row's position indexes straight into
	 * this list.
	 */
	private List<SendGoodsBean.SendGoodsData> sendList = new ArrayList<SendGoodsBean.SendGoodsData>();
	private TextView tvSendPeople;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_send_goods);
		TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 1);
		TopUtil.setCenterText(this, getResources().getString(R.string.send_goods_first));
		initView();
	}

	public static void goActivity(Context mContext) {
		IntentUtil.mStartActivity(mContext, SendGoodsActivity.class);
	}

	private void initView() {
		EventBus.getDefault().register(this);

		userBean = DataStorage.getLoginData(SendGoodsActivity.this);
		inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);

		tvSubmit = (TextView) findViewById(R.id.tv_top_more);
		// The top bar and the person label both start with the login user's name; only
		// tvSendPeople's text is sent in the query.
		tvSubmit.setText(userBean.getUserName());
		Drawable dr = getResources().getDrawable(R.drawable.iv_send_goods_people_white);
		/// 这一步必须要做,否则不会显示.
		dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
		tvSubmit.setCompoundDrawables(dr, null, null, null);
		tvSubmit.setCompoundDrawablePadding(20);

		tvNoSend = (TextView) findViewById(R.id.tv_send_goods_no_send);
		tvComplete = (TextView) findViewById(R.id.tv_send_goods_complete);
		tvAll = (TextView) findViewById(R.id.tv_send_goods_all);
		tvSearchTime = (TextView) findViewById(R.id.tv_send_goods_select_time);
		tvSendPeople = (TextView) findViewById(R.id.tv_send_goods_select_send_people);

		vNoSend = findViewById(R.id.v_send_goods_no_send);
		vComplete = findViewById(R.id.v_send_goods_complete);

		psvSendGoods = (PullToRefreshScrollView) findViewById(R.id.prsv_send_goods);
		PrtUtils.setPullToRefreshScrollView(psvSendGoods, true, true);
		setRefresh();

		llSearchTime = (LinearLayout) findViewById(R.id.ll_send_goods_select_time);
		llSelectPeople = (LinearLayout) findViewById(R.id.ll_send_goods_select_send_people);
		// With this row hidden, the person picker is reachable only through the top-bar text,
		// which shares its click case.
		llSelectPeople.setVisibility(View.GONE);

		lvSendGoods = (ScrowListView) findViewById(R.id.lv_send_goods);

		emptyLayout = (EmptyLayout) findViewById(R.id.empty_send_goods);
		// Left visible until the first page returns with data.
		emptyLayout.setVisibility(View.VISIBLE);

		// The date label is only displayed; getData does not read it when building the URL.
		tvSearchTime.setText(TimeUtils.getSystemTimeChina());
		tvSendPeople.setText(userBean.getUserName());

		getData();

		tvNoSend.setOnClickListener(this);
		tvComplete.setOnClickListener(this);
		tvAll.setOnClickListener(this);
		llSearchTime.setOnClickListener(this);
		llSelectPeople.setOnClickListener(this);
		tvSubmit.setOnClickListener(this);

		lvSendGoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// "2" 已完成，"1" 未送货
				if (isComplete.equals("2")) {
					// Completed rows open the report detail by the row's FInterID; any other
					// status opens the menu screen with the status, the row and its position.
					CustomerReportDetailActivity.goActivity(SendGoodsActivity.this, sendList.get(position).getFInterID(), 2222, -1, false);
				} else {
					ToastSendGoodsMenuActivity.goActivity(SendGoodsActivity.this, isComplete, sendList.get(position), position);
				}
			}
		});

		emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				emptyLayout.setVisibility(View.VISIBLE);
				emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
				// Retrying restarts from the first page so the list is rebuilt rather than
				// appended to.
				pageno = 0;
				getData();
			}
		});
	}

	private void setRefresh() {
		psvSendGoods.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
			//刷新
			@Override
			public void onPullDownToRefresh(PullToRefreshBase refreshView) {
				pageno = 0;
				getData();
			}

			//加载更多
			@Override
			public void onPullUpToRefresh(PullToRefreshBase refreshView) {
				// pageno is raised before the request, so the next pull-up asks for the page after
				// this one even if this one came back empty.
				pageno = pageno + 1;
				getData();
			}
		});
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.tv_top_more:
			case R.id.ll_send_goods_select_send_people:
				// Both the top-bar text and the person row open the classification screen with
				// type "10". A result delivered later as an EventBusUtil event updates the person
				// name.
				Bundle bundleHead2 = new Bundle();
				bundleHead2.putString("type", "10");
				bundleHead2.putInt("postion", 10);
				IntentUtil.mStartActivityWithBundle(SendGoodsActivity.this, CustomerClassificationActivity.class, bundleHead2);
				break;
			case R.id.ll_send_goods_select_time:
				KeyboardUtil.hideKeyboard(SendGoodsActivity.this);
				// The popup starts from the date currently shown in the label.
				DataTime mPopwindow = new DataTime(inflater, this, tvSearchTime.getText().toString(), 0, null, this);
				if (mPopwindow != null) {
					mPopwindow.showPopwindow(mPopwindow.getDataPick());
				}
				break;

			case R.id.tv_send_goods_all:
				// Despite its id, this case does not change the list filter; it opens the capture
				// screen with "where" set to "0" and the clear-top flag.
				Intent intent = new Intent();
				intent.setClass(SendGoodsActivity.this, MipcaActivityCapture.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				Bundle bundle = new Bundle();
				bundle.putString("where", "0");
				intent.putExtras(bundle);
				startActivity(intent);
				break;
			case R.id.tv_send_goods_complete:
				// Switching tabs sets the status, restarts at page 0 and moves the orange text and
				// the underline to the selected tab.
				isComplete = "2";
				emptyLayout.setVisibility(View.VISIBLE);
				emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
				pageno = 0;
				getData();
				tvNoSend.setTextColor(getResources().getColor(R.color.dark_grey));
				tvComplete.setTextColor(getResources().getColor(R.color.orange));
				vNoSend.setVisibility(View.INVISIBLE);
				vComplete.setVisibility(View.VISIBLE);
				break;
			case R.id.tv_send_goods_no_send:
				isComplete = "1";
				emptyLayout.setVisibility(View.VISIBLE);
				emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
				pageno = 0;
				getData();
				tvNoSend.setTextColor(getResources().getColor(R.color.orange));
				tvComplete.setTextColor(getResources().getColor(R.color.dark_grey));
				vNoSend.setVisibility(View.VISIBLE);
				vComplete.setVisibility(View.INVISIBLE);
				break;
		}
	}

	//送货清单列表查询
	private void getData() {
		// The base URL is used both as the prefix and as the last argument of the query builder,
		// and the page number is passed as text, e.g. page 2 as "2".
		String url = userBean.getHttpUrl() + FiledAPI.getSendGoods(userBean.getYdhid(), userBean.getResult(), isComplete, pageno + "", tvSendPeople.getText().toString(), userBean.getHttpUrl());
		Log.e("送货清单列表数据", url);
		OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<SendGoodsBean>() {
			@Override
			public void onError(Request request, Exception e) {
				// On failure only the pull spinner stops; the list and the empty layout keep their
				// current state.
				psvSendGoods.onRefreshComplete();
				e.printStackTrace();
			}

			@Override
			public void onResponse(SendGoodsBean response) {
				psvSendGoods.onRefreshComplete();
				// 发货清单列表
				if (response.getSuccess().equals("1")) {
					// The first page replaces sendList and builds a new adapter, and later pages
					// rely on that adapter existing to call notifyDataSetChanged.
					if (pageno == 0) {
						if (response != null && response.getResult() != null && response.getResult().size() != 0) {
							emptyLayout.setVisibility(View.GONE);
							sendList = response.getResult();
							sendGoodsAdapter = new SendGoodsAdapter(SendGoodsActivity.this, sendList, isComplete);
							lvSendGoods.setAdapter(sendGoodsAdapter);
						} else {
							emptyLayout.setVisibility(View.VISIBLE);
							// NODATA is shown only when the first page comes back empty.
							emptyLayout.setErrorType(EmptyLayout.NODATA);
						}
					} else {
						if (response.getResult() != null && response.getResult().size() != 0) {
							sendList.addAll(response.getResult());
							sendGoodsAdapter.notifyDataSetChanged();
						} else {
							// An empty later page leaves the list unchanged and only reports that
							// there is no more data.
							ToastUtil.showToast(SendGoodsActivity.this, getResources().getString(R.string.toast_not_more_data));
						}
					}
				} else {
					ToastUtil.showToast(SendGoodsActivity.this, response.getMessage());
				}
			}
		});
	}

	/**
	 * Shows the chosen time and reloads from page 0 with the loading state displayed.
	 */
	public void upTimeData(String time) {
		tvSearchTime.setText(time);
		emptyLayout.setVisibility(View.VISIBLE);
		emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
		pageno = 0;
		getData();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the register call in initView so this finished activity no longer receives
		// events.
		EventBus.getDefault().unregister(this);
	}

	public void onEventMainThread(EventBusUtil event) {
		// true 调接口刷新页面
		if (event.getIsRefresh()) {
			emptyLayout.setVisibility(View.VISIBLE);
			emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
			pageno = 0;
			getData();
		} else {
			if (event.getResult() != null) {
				tvSubmit.setText(event.getResult().getFName());
				tvSendPeople.setText(event.getResult().getFName());
				emptyLayout.setVisibility(View.VISIBLE);
				emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
				pageno = 0;
				getData();
			}
		}
	}
}
