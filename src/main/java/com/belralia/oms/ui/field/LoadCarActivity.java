/*
 * Lists delivery orders in loading order for one date and, optionally, one car, and sends the
 * device's current coordinates with each request. The date is kept as the text of monthTv and the
 * car filter as the text of moreTv. A change to monthTv fires a watcher that resets the car,
 * reloads the orders and fetches the car list. The first location fix starts the first order load.
 * getCars fills carList, and the car dialog opened from the top bar reads it. jingdu and weidu
 * hold the coordinates shared by the location callback and getData.
 */
package com.belralia.oms.ui.field;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.belralia.oms.R;
import com.belralia.oms.adapter.LoadCarAdapter;
import com.belralia.oms.api.FiledAPI;
import com.belralia.oms.base.YBaseActivity;
import com.belralia.oms.bean.LoadcarBean;
import com.belralia.oms.bean.MapModel;
import com.belralia.oms.bean.SendGoodsManagerBean;
import com.belralia.oms.bean.SendGoodsNewBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.utils.LocationManager;
import com.belralia.oms.utils.PrtUtils;
import com.belralia.oms.utils.TopUtil;
import com.belralia.oms.utils.yzfutils.DateUtil;
import com.belralia.oms.utils.yzfutils.dialog.DialogUtil;
import com.belralia.oms.utils.yzfutils.dialog.ItemClickListener;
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

public class LoadCarActivity extends YBaseActivity {

	@BindView(R.id.listview)
	ScrowListView listView;
	@BindView(R.id.pull_to_refreshview)
	PullToRefreshScrollView pullToRefreshScrollView;
	@BindView(R.id.empty_view)
	EmptyLayout emptyLayout;
	@BindView(R.id.month_tv)
	TextView monthTv;
	private LoadCarAdapter mAdapter;
	private UserBean userBean;
	private TimePickerView timePickerView;
	/**
	 * Cars available for the shown date, replaced only by a successful non-null getCars response;
	 * it stays null until then, and the car dialog does not open while it is null.
	 */
	private List<LoadcarBean.Loadcar> carList;
	private TextView moreTv;
	private LocationManager locationManager;
	/**
	 * Longitude and latitude strings from the latest location fix; both are null until the first
	 * fix arrives.
	 */
	private String jingdu;
	private String weidu;
	/**
	 * Ensures only the first location fix triggers an order load; later fixes only update the
	 * adapter's coordinates.
	 */
	boolean isFirst = true;
	@Override
	protected int getLayoutId() {
		return R.layout.activity_load_car;
	}

	@Override
	protected void initLogic() {

		TopUtil.setViewVisiable(this,1,0,0,1,0,1);
		TopUtil.setCenterText(this,"装车顺序");
		TopUtil.setRightText(this,"选择车辆");
		// The top-right text doubles as the car filter; the placeholder "选择车辆" means no car is
		// chosen.
		moreTv = (TextView) findViewById(R.id.tv_top_more);
	}

	@Override
	protected void initView(Bundle savedInstanceState) {

		userBean= DataStorage.getLoginData(this);
		// The yyyy/MM/dd format must match the one used by the date arrows, the picker and the
		// split on "/" in onClick, or parsing the date there fails.
		monthTv.setText(DateUtil.getCurrentDate("yyyy/MM/dd"));
		List<SendGoodsManagerBean> sendList=new ArrayList <>();
		mAdapter = new LoadCarAdapter(this);
		listView.setAdapter(mAdapter);
		locationManager = new LocationManager(this);
		locationManager.location(new LocationManager.MyLocationListener() {
			@Override
			public void onLocationFailure() {

			}

			@Override
			public void onLocation(MapModel zone) {
				jingdu = zone.getLongitude();
				weidu = zone.getLatitude();
				// The adapter receives the coordinates as doubles, so each fix must give numeric
				// strings.
				mAdapter.setLongitude(Double.parseDouble(jingdu));
				mAdapter.setLatitude(Double.parseDouble(weidu));
				if(isFirst){
					getData(true);
					isFirst = false;
				}

			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Releases the location manager so fixes stop arriving after the screen is destroyed.
		if (locationManager != null){
			locationManager.destory();
		}
	}

	@Override
	protected void initViewListener() {
		setRefresh();
		// This picker is replaced each time the date text is tapped, by one preset to the shown
		// date.
		timePickerView = PickerTimeUtil.initTimePickerView(this, "yyyy/MM/dd");
		// The loading state (NETWORK_LOADING) shows until the first order response hides it.
		emptyLayout.setVisibility(View.VISIBLE);
		emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
		// Every date change puts the car choice back to the placeholder, reloads the orders of all
		// cars and fetches the car list for the new date.
		monthTv.addTextChangedListener(new SimpleTextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Changing moreTv does not fire this watcher, so resetting the car here causes no
				// extra request.
				moreTv.setText("选择车辆");
				getData(true);
				getCars();
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView <?> parent, View view, int position, long id){
			}
		});
		emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				emptyLayout.setVisibility(View.VISIBLE);
				emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
				getData(true);
			}
		});
	}

	private void setRefresh() {
		PrtUtils.setPullToRefreshScrollView(pullToRefreshScrollView, true, false);
		pullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase refreshView) {
				getData(true);

			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase refreshView) {
				// Pull-up differs from pull-down only in not showing the loading overlay, because
				// getData(false) skips that step.
				getData(false);
			}
		});
	}


	@Override
	protected void requestData() {
		getCars();
	}
	/**
	 * Fetches the cars for the date in monthTv; an error, a non-success flag or a null result
	 * leaves the previous carList in place.
	 */
	public void getCars() {
		String url = userBean.getHttpUrl() + FiledAPI.loadcarLists(userBean.getYdhid(), userBean.getResult(), monthTv.getText().toString());
		OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback <LoadcarBean>() {
			@Override
			public void onError(Request request, Exception e) {
				e.printStackTrace();
			}
			@Override
			public void onResponse(LoadcarBean bean) {
				if(bean.getSuccess().equals("1")){
					if (bean.getResult() != null){
						carList = bean.getResult();
					}
				}
			}
		});
	}
	/**
	 * isMulti only decides whether the loading overlay is shown first; every successful non-empty
	 * response replaces the adapter's rows through newDataRefresh.
	 */
	public void getData(boolean isMulti){
		if(isMulti){
			emptyLayout.setVisibility(View.VISIBLE);
			emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
		}
		String car = "";
		// The placeholder text is sent as an empty car parameter, so no car filter is applied.
		if("选择车辆".equals(moreTv.getText().toString())){
			car = "";
		}else{
			car = moreTv.getText().toString();
		}
		// Latitude (weidu) is passed before longitude (jingdu); both are null if no location fix
		// has arrived yet.
		String url = userBean.getHttpUrl() + FiledAPI.loadcar(userBean.getYdhid(), userBean.getResult(), monthTv.getText().toString(), car, weidu,jingdu);
		OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback <SendGoodsNewBean>() {
			@Override
			public void onError(Request request, Exception e) {
				pullToRefreshScrollView.onRefreshComplete();
				e.printStackTrace();

			}
			@Override
			public void onResponse(SendGoodsNewBean bean) {
				emptyLayout.setVisibility(View.GONE);
				pullToRefreshScrollView.onRefreshComplete();
				if(bean.getSuccess().equals("1")){
					// A null or empty result shows the empty state (NODATA) without clearing the
					// adapter's rows.
					if(bean.getResult() != null && bean.getResult().size()>0){
						mAdapter.newDataRefresh(bean.getResult());
					}else {
						emptyLayout.setVisibility(View.VISIBLE);
						emptyLayout.setErrorType(EmptyLayout.NODATA);
					}
				}else{
					ToastUtil.showToast(LoadCarActivity.this,bean.getMessage());
				}
			}
		});
	}

	@OnClick({R.id.month_tv, R.id.nextmonth_tv, R.id.lastmonth_tv, R.id.tv_top_more})
	public void onClick(View view) {
		switch (view.getId()){
			case R.id.lastmonth_tv:
				// The new text fires the monthTv watcher, which resets the car and reloads orders
				// and cars; the next-date case works the same way.
				String last = DateUtil.addOrSubDate("yyyy/MM/dd", monthTv.getText().toString(), 0, 0, -1);
				monthTv.setText(last);
				break;
			case R.id.month_tv:
				// Splits the shown yyyy/MM/dd text into year, month and day so the picker opens on
				// the current date; for example "2020/03/05" gives 2020, 3 and 5.
				String[] split = monthTv.getText().toString().split("/");
				int year = Integer.parseInt(split[0]);
				int month = Integer.parseInt(split[1]);
				int day = Integer.parseInt(split[2]);
				timePickerView = PickerTimeUtil.initTimePickerViewYearMonthDay(this, "yyyy/MM/dd", year, month, day);
				timePickerView.show(monthTv, true);
				break;
			case R.id.nextmonth_tv:
				String next = DateUtil.addOrSubDate("yyyy/MM/dd", monthTv.getText().toString(), 0, 0, 1);
				monthTv.setText(next);
				break;
			case R.id.tv_top_more:
				ArrayList <String> stringsSupplier = new ArrayList <>();
				if (carList != null) {
					for (int i = 0; i < carList.size(); i++) {
						stringsSupplier.add(carList.get(i).getFValue());
					}
				}
				// The dialog opens only when at least one car is known.
				if (stringsSupplier.size() != 0) {
					DialogUtil.normalListDialog(this, stringsSupplier, new ItemClickListener() {
						@Override
						public void onItemClick(int position) {
							// The chosen car's value becomes the filter text read by getData, and
							// the reload shows the loading overlay.
							String content = carList.get(position).getFValue();
							moreTv.setText(content);
							getData(true);
						}
					});
				}
			default:
				break;
		}
	}

}
