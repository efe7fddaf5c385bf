/*
 * Shows a month-by-month send summary for one assigned person, with the person picked from a
 * right-side drawer and the month stepped or picked in monthTv. initLogic reads the intent extras
 * and login data, initView wires up pull-to-refresh, the drawer and the adapter, and requestData
 * resolves the person, from the extra or from the server, and the month before loading. Every
 * summary load goes through getNewData, which reads the month from monthTv's text and takes the
 * person as an argument that always equals the current assighWorkName at the time of the call. The
 * drawer fragment is filled by getAssignWorkList and reports picks back through its
 * PersonSelectListener.
 */
package com.belralia.oms.ui.document;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.drawerlayout.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.belralia.oms.R;
import com.belralia.oms.adapter.AssignPersonAdapter;
import com.belralia.oms.adapter.SendSummaryAdapter;
import com.belralia.oms.api.FiledAPI;
import com.belralia.oms.base.YBaseActivity;
import com.belralia.oms.bean.AssignWorkPersonBean;
import com.belralia.oms.bean.SendSummary2;
import com.belralia.oms.bean.SendSummaryDataBean;
import com.belralia.oms.bean.SuccessBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.field.fragment.SendSummaryRightFragment;
import com.belralia.oms.utils.PrtUtils;
import com.belralia.oms.utils.TopUtil;
import com.belralia.oms.utils.yzfutils.DateUtil;
import com.belralia.oms.utils.yzfutils.pickertime.PickerTimeUtil;
import com.belralia.oms.view.widget.yzf.SimpleTextWatcher;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.prt.PullToRefreshBase;
import com.smart.library.prt.PullToRefreshScrollView;
import com.smart.library.util.ToastUtil;
import com.smart.library.view.EmptyLayout;
import com.smart.library.view.ScrowListView;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

public class SendSummaryActivity extends YBaseActivity {
	@BindView(R.id.empty_view)
	EmptyLayout emptyLayout;
	@BindView(R.id.pull_to_refreshview)
	PullToRefreshScrollView pullToRefreshScrollView;
	@BindView(R.id.listview)
	ScrowListView listView;

	@BindView(R.id.month_tv)
	TextView monthTv;
	@BindView(R.id.content_tv)
	TextView contentTv;

	/**
	 * Holds the rows shown in listView; getNewData replaces its list on each successful response,
	 * with a header row at index 0 when there is data.
	 */
	private SendSummaryAdapter mAdapter;// 数据适配器

	// 时间选择器
	private TimePickerView timePickerView;
	/**
	 * Login data from DataStorage; its URL, ydhid and result values build every request URL, so it
	 * must be loaded in initLogic before any request runs.
	 */
	private UserBean userBean;
	int pageno;

	private DrawerLayout drawerLayout;// 抽屉布局
	/**
	 * Drawer content that receives the person list from getAssignWorkList and reports the
	 * selection through the listener set in initDrawerLayout.
	 */
	private SendSummaryRightFragment rightFragment;
	private FragmentManager fManager;

	/**
	 * Person passed in the intent; when it is null, requestData asks the server for the default
	 * person instead.
	 */
	private String worker;
	/**
	 * Month passed in the intent; it is written straight into monthTv, so it must use the yyyy年MM月
	 * pattern that getNewData and the month_tv click parse.
	 */
	private String date;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_send_summary;
	}

	/**
	 * Both pull directions reload the same person and month from the start; neither fetches a
	 * further page, so a pull only refreshes the list.
	 */
	private void  setRefresh() {
		PrtUtils.setPullToRefreshScrollView(pullToRefreshScrollView, true, true);
		pullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
				getNewData(assighWorkName);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
				getNewData(assighWorkName);
			}
		});
	}

	@Override
	protected void initViewListener() {
		// Any change to monthTv's text, including the setText calls in onClick and requestData,
		// triggers a reload, so the text is the single source of the selected month.
		monthTv.addTextChangedListener(new SimpleTextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				getNewData(assighWorkName);
			}
		});

		//打开右侧抽屉
        findViewById(R.id.tv_top_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The drawer stays locked closed against swipes; this button unlocks it while
                // opening it, and onDrawerClosed locks it again.
                drawerLayout.openDrawer(Gravity.END);
				drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.END);
            }
        });

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(SendSummaryActivity.this, SendsTableActivity.class);
				// Position 0 is the header row that getNewData inserts, so tapping it opens
				// nothing; other rows pass the person shown in the top bar and the row's FTotal to
				// SendsTableActivity.
				if (position!=0) {
					intent.putExtra("worker",TopUtil.getRightTextView(SendSummaryActivity.this).getText().toString().trim());
					intent.putExtra("date",mAdapter.getDataList().get(position).getFTotal());
					startActivity(intent);
				}
			}
		});
		emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				getNewData(assighWorkName);
			}
		});
	}

	@OnClick({R.id.lastmonth_tv, R.id.month_tv, R.id.nextmonth_tv})
	public void onClick(View view) {
		String time;
		String monthStr;
		String[] split;
		int year;
		int month;
		switch (view.getId()) {
			case R.id.lastmonth_tv:
				// The arrow cases write the new month and request again; the setText call also
				// fires monthTv's text watcher.
				time = monthTv.getText().toString();
				//上个月
				time = DateUtil.addOrSubDate("yyyy年MM月",time,0,-1,0);
				monthTv.setText(time);
				getNewData(assighWorkName);
				break;
			case R.id.month_tv:
				// The yyyy年MM月 text is rewritten as yyyy/MM so that split gives exactly two parts;
				// parseInt accepts the leading zero, so a month part of 03 becomes 3, and both
				// numbers seed the year-month picker.
				monthStr = monthTv.getText().toString();
				monthStr = DateUtil.changeFormat(monthStr,"yyyy年MM月","yyyy/MM");
				split = monthStr.split("/");
				year = Integer.parseInt(split[0]);
				month = Integer.parseInt(split[1]);
				timePickerView = PickerTimeUtil.initTimePickerViewYearMonth(SendSummaryActivity.this, "yyyy年MM月", year, month);
				timePickerView.show(monthTv,true);
				break;
			case R.id.nextmonth_tv:
				time = monthTv.getText().toString();
				//下个月
				time = DateUtil.addOrSubDate("yyyy年MM月",time,0,1,0);
				monthTv.setText(time);
				getNewData(assighWorkName);
				break;

		}
	}

	@Override
	protected void requestData() {
		// With no worker extra, the default person comes from getAssignWorkRight, which fetches
		// the drawer list and loads data once it answers; otherwise the extra becomes the current
		// person at once.
		if (worker==null) {
			getAssignWorkRight();
		}else {
			assighWorkName = worker;
			getAssignWorkList();
		}
		// Without a date, the current month is written to monthTv and the text watcher starts the
		// load; with a date, the month is set, data is loaded and the top bar shows the person.
		if (date==null) {
			monthTv.setText(DateUtil.getCurrentDate("yyyy年MM月"));
		}else {
			monthTv.setText(date);
			getNewData(assighWorkName);
			TopUtil.setRightText(this,assighWorkName);
		}
	}



	/**
	 * 获取已分配
	 */
	String assighWorkName = "";
	/**
	 * Fetches the assigned persons for the drawer and uses assighWorkName to mark the current one,
	 * so both callers set that name before calling it.
	 */
	private void getAssignWorkList(){
		//1 已分配员工
		String requestURL= userBean.getHttpUrl()+ FiledAPI.getAssignWorkList(userBean.getYdhid(),userBean.getResult(),1);
		OkHttpClientManager.getAsyn(requestURL, new OkHttpClientManager.ResultCallback<AssignWorkPersonBean>() {
			// Starts as an empty list so that a response without a result still hands the fragment
			// an empty list rather than null.
			private List<AssignWorkPersonBean.AssignWork> result = new ArrayList<>();

			@Override
			public void onError(Request request, Exception e) {
				e.printStackTrace();
			}

			@Override
			public void onResponse(AssignWorkPersonBean response) {
				if (response.getSuccess().equals("1")) {
					if (response!=null) {
						if (response.getResult()!=null) {
							result = response.getResult();
						}
					}

					// Every entry is reset, and only those whose FValue equals assighWorkName stay
					// checked, so the drawer reflects the person currently shown.
					for (int i = 0;i<result.size();i++){
						if (assighWorkName.equals(result.get(i).getFValue())) {
							result.get(i).setCheck(true);
						}else {
							result.get(i).setCheck(false);
						}
					}

					rightFragment.setData(result);
				} else {
					ToastUtil.showToast(SendSummaryActivity.this, response.getMessage());
				}
			}
		});

	}

	private void getAssignWorkRight(){
		// Asks the server for the default person; its answer becomes both the top-bar text and
		// assighWorkName before the drawer list and the summary are requested.
		String requestURL = userBean.getHttpUrl() + FiledAPI.getSendSummaryAssignWork(userBean.getYdhid(), userBean.getResult());
		OkHttpClientManager.getAsyn(requestURL, new OkHttpClientManager.ResultCallback<SuccessBean>() {
			@Override
			public void onError(Request request, Exception e) {
				e.printStackTrace();
			}

			@Override
			public void onResponse(SuccessBean response) {
				// The loading view is hidden as soon as any response arrives; an answer whose
				// success flag is not 1 only shows a toast.
				emptyLayout.setVisibility(View.GONE);
				if (response.getSuccess().equals("1")) {
					String result = response.getResult();
					TopUtil.setRightText(SendSummaryActivity.this,result);
					assighWorkName = result;
					getAssignWorkList();
					getNewData(result);
				} else {
					ToastUtil.showToast(SendSummaryActivity.this, response.getMessage());
				}
			}
		});
	}


	@Override
	protected void initLogic() {
		Intent intent = getIntent();
		String type = intent.getStringExtra("type");
		// The extras are kept in fields for requestData, and userBean must be loaded here before
		// any request builds its URL.
		worker = intent.getStringExtra("worker");
		date = intent.getStringExtra("date");
		userBean = DataStorage.getLoginData(this);
		// The two branches differ only in the last visibility flag passed to TopUtil and in
		// clearing the right text when type is 0.
		if ("0".equals(type)) {
			TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 1);
			TopUtil.setCenterText(this, getResources().getString(R.string.send_goods_summary));
			TopUtil.setRightText(this, "");
		} else{
			TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 0);
			TopUtil.setCenterText(this, getResources().getString(R.string.send_goods_summary));
		}
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		// setRefresh and initDrawerLayout need the bound views; the loading view is shown until a
		// response hides it.
		setRefresh();
		initDrawerLayout();
		timePickerView = PickerTimeUtil.initTimePickerView(this, "yyyy年MM月");
		//显示加载中
		emptyLayout.setVisibility(View.VISIBLE);
		emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);

		List<SendSummary2> dataList = new ArrayList<>();

		mAdapter = new SendSummaryAdapter(this, 0);
		listView.setAdapter(mAdapter);
	}

	private void initDrawerLayout(){
		fManager = getSupportFragmentManager();
		//获取右侧的fragment
		rightFragment = (SendSummaryRightFragment) fManager.findFragmentById(R.id.fg_right_menu);
		// Each checked entry in the returned list becomes the current person, updates the top bar
		// and triggers its own reload; with several checked, the last one is left in
		// assighWorkName.
		rightFragment.setPersonListener(new AssignPersonAdapter.PersonSelectListener() {
			@Override
			public void getPersonList(List<AssignWorkPersonBean.AssignWork> result, int position) {
				if (drawerLayout!=null){
					drawerLayout.closeDrawers();
				}
				if (result!=null) {
					for (int i = 0; i < result.size(); i++) {
						if (result.get(i).isCheck()) {
							AssignWorkPersonBean.AssignWork selectPerson = result.get(i);
							assighWorkName = selectPerson.getFValue();
							TopUtil.setRightText(SendSummaryActivity.this, assighWorkName);
							getNewData(selectPerson.getFValue());
						}
					}
				}
			}
		});
		//初始化右侧的DrawerLayout
		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		// Locked closed so that an edge swipe cannot open the drawer; only the tv_top_more button
		// unlocks it.
		drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED,
				Gravity.END);
		drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
			@Override
			public void onDrawerSlide(View drawerView, float slideOffset) {

			}

			@Override
			public void onDrawerOpened(View drawerView) {

			}

			@Override
			public void onDrawerClosed(View drawerView) {
				// Relocks the drawer on every close, so the next opening again has to come from
				// the button.
				drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED,
						Gravity.END);
			}

			@Override
			public void onDrawerStateChanged(int newState) {

			}
		});
		rightFragment.setDrawerLayout(drawerLayout);
	}

	@Override
	public boolean isCloseActivity() {
		return false;
	}

	@Override
	public void onBackPressed() {
		// Back first closes an open drawer and only leaves the screen when the drawer is already
		// shut.
		if (drawerLayout.isDrawerOpen(findViewById(R.id.fg_right_menu))){
			drawerLayout.closeDrawers();
		}else {
			super.onBackPressed();
		}
	}
	public void closeDrawerLayout(){
		// Guarded because drawerLayout is only assigned in initDrawerLayout.
		if (drawerLayout !=null){
			drawerLayout.closeDrawers();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 隐藏Android输入法窗口
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
	}
	/**
	 * Closes the drawer and keeps the soft keyboard hidden without reloading anything.
	 */
	public void updateData(){
		if (drawerLayout !=null){
			drawerLayout.closeDrawers();
		}
		//隐藏Android输入法窗口
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
	}

	/**
	 * Year and month are parsed from the monthTv text on each call. On error the loading view
	 * turns to the network-error view, and tapping it retries through emptyLayout's click
	 * listener.
	 */
	private void getNewData(final String assignWork){
		emptyLayout.setVisibility(View.VISIBLE);
		emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
		int year = DateUtil.getYearOrMonthOrDay(monthTv.getText().toString(), "yyyy年MM月", 0);
		int month = DateUtil.getYearOrMonthOrDay(monthTv.getText().toString(), "yyyy年MM月", 1);
		String requestURL= userBean.getHttpUrl()+ FiledAPI.getSendSummaryList(userBean.getYdhid(),userBean.getResult(),assignWork,year,month);
		OkHttpClientManager.getAsyn(requestURL, new OkHttpClientManager.ResultCallback<SendSummaryDataBean>() {
			@Override
			public void onError(Request request, Exception e) {
				// The refresh indicator is stopped on both the error and the success path, so a
				// failed pull does not keep spinning.
				pullToRefreshScrollView.onRefreshComplete();
				emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
				e.printStackTrace();
			}

			@Override
			public void onResponse(SendSummaryDataBean response) {
				emptyLayout.setVisibility(View.GONE);
				pullToRefreshScrollView.onRefreshComplete();
				// On success with a non-empty list, a header row goes in at index 0, which is why
				// the item click skips position 0; an empty or missing list shows the no-data view
				// and hides contentTv, and the adapter still receives that list, which may be
				// null.
				if (response.getSuccess().equals("1")) {
					if (response!=null) {
						if (response.getResult()!=null) {
							SendSummaryDataBean.SendSummary result = response.getResult();
							contentTv.setText(result.getFValue1());
							List<SendSummary2> fvalue2 = result.getFValue2();
							if (fvalue2 != null && fvalue2.size() > 0) {
								fvalue2.add(0, new SendSummary2("", 1, "应收"));
								contentTv.setVisibility(View.VISIBLE);
							} else {
								//没有数据就显示空布局
								emptyLayout.setVisibility(View.VISIBLE);
								// NODATA shows the empty layout, as against NETWORK_LOADING for loading.
								emptyLayout.setErrorType(EmptyLayout.NODATA);
								contentTv.setVisibility(View.GONE);
							}
							mAdapter.newDataRefresh(fvalue2);
						}
					}

				} else {
					ToastUtil.showToast(SendSummaryActivity.this, response.getMessage());
				}

			}
		});
	}
}
