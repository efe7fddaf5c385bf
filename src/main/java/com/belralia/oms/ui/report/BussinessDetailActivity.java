/*
 * Fetches one business-trip record from the server and shows its fields on a detail screen.
 * goActivity puts the record id into the launch bundle, and initView reads it back under the same
 * key. initView also loads the logged-in user, binds every view, and then starts the asynchronous
 * request. The response callback stores the returned data, and initData copies each field into its
 * view; a server failure or network error shows a toast instead. Views have to be bound before the
 * request starts, because initData writes into them when the response arrives.
 */
package com.belralia.oms.ui.report;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belralia.oms.R;
import com.belralia.oms.api.FiledAPI;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.BussinessDetailBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.utils.TopUtil;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.util.FrescoUtils;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.ToastUtil;
import com.squareup.okhttp.Request;

public class BussinessDetailActivity extends BaseActivity {
	private UserBean userBean;
	private String _interid;
	private TextView tvName,tvTime,tvBgAddress,tvEnAddress,tvCustomer,tvTask,tvCost,tvResult,tvDays,tvCar,tvCarNum,tvCarMoney,tvCityNum,tvCityMoney,tvHouseNum,tvHouseMoney,tvProject,tvProjectNum,tvProjectMoney;
	private SimpleDraweeView ivIcon;
	/**
	 * Starts as an empty instance and is replaced by the response's result; initData runs only
	 * when that result is non-null.
	 */
	private BussinessDetailBean.BussinessDetailData bussinessDetailData = new BussinessDetailBean.BussinessDetailData();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_bussiness_detail);
		TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 0);
		TopUtil.setCenterText(this, getResources().getString(R.string.bussiness_detail_title));
		initView();
	}
	
	
	/**
	 * The "_interid" key must match the one initView reads back from the intent extras.
	 */
	public static void goActivity(Context ac,String _interid){
		Bundle bundle = new Bundle();
		bundle.putString("_interid", _interid);
		IntentUtil.mStartActivityWithBundle(ac, BussinessDetailActivity.class, bundle);
	}

	/**
	 * Must run after setContentView, because each findViewById looks in that layout; getData comes
	 * last so the request starts only once every view is bound.
	 */
	private void initView(){
		userBean = DataStorage.getLoginData(this);
		// Expects the bundle written by goActivity; the id is sent unchanged in the detail
		// request.
		_interid = getIntent().getExtras().getString("_interid");
		tvName = (TextView) findViewById(R.id.tv_bussiness_detail_name);
		tvTime = (TextView) findViewById(R.id.tv_bussiness_detail_time);
		tvBgAddress = (TextView) findViewById(R.id.tv_bussiness_detail_bg_address);
		tvEnAddress = (TextView) findViewById(R.id.tv_bussiness_detail_end_address);
		tvCustomer = (TextView) findViewById(R.id.tv_bussiness_detail_customer);
		tvTask = (TextView) findViewById(R.id.tv_bussiness_detail_task);
		tvResult = (TextView) findViewById(R.id.tv_bussiness_detail_result);
		tvCost = (TextView) findViewById(R.id.tv_bussiness_detail_cost);
		tvDays = (TextView) findViewById(R.id.tv_bussiness_detail_day);
		ivIcon = (SimpleDraweeView) findViewById(R.id.iv_bussiness_detail_icon);
		
		tvCar = (TextView) findViewById(R.id.tv_bussiness_detail_car);
		tvCarNum = (TextView) findViewById(R.id.tv_bussiness_detail_car_num);
		tvCarMoney = (TextView) findViewById(R.id.tv_bussiness_detail_car_money);
		
		tvHouseNum = (TextView) findViewById(R.id.tv_bussiness_detail_house_num);
		tvHouseMoney = (TextView) findViewById(R.id.tv_bussiness_detail_house_money);
		
		tvCityNum = (TextView) findViewById(R.id.tv_bussiness_detail_city_car_num);
		tvCityMoney = (TextView) findViewById(R.id.tv_bussiness_detail_city_car_money);
		
		tvProject = (TextView) findViewById(R.id.tv_bussiness_detail_project);
		tvProjectNum = (TextView) findViewById(R.id.tv_bussiness_detail_project_num);
		tvProjectMoney = (TextView) findViewById(R.id.tv_bussiness_detail_project_money);
		getData();
	}
	
	public void getData() {
		// The server base address from the stored login is prefixed to the path FiledAPI builds,
		// and the same base is passed into FiledAPI as an argument too.
		String url = userBean.getHttpUrl() + FiledAPI.bussinessDetail(userBean.getYdhid(),_interid,userBean.getHttpUrl());
		Log.e("获取出差记录", url);
		OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<BussinessDetailBean>() {
			@Override
			public void onResponse(BussinessDetailBean result) {
				Log.e("result", result.toString());
				// Success is the string "1"; any other value shows the server's message and leaves
				// the screen unfilled.
				if (result.getSuccess().equals("1")) {
					bussinessDetailData = result.getResult();
					if(bussinessDetailData != null){
						initData();
					}
				} else {
					ToastUtil.showToast(BussinessDetailActivity.this, result.getMessage());
				}
			}
			
			@Override
			public void onError(Request request, Exception e) {
				// Concatenating with "" shows the exception's toString text in the toast.
				ToastUtil.showToast(BussinessDetailActivity.this, "" + e);
			}
		});
	}
	
	/**
	 * Maps each response field one-to-one onto its view; counts and amounts are shown exactly as
	 * the server sent them.
	 */
	private void initData(){
		// The image address goes through FrescoUtils.setUri to get the value setImageURI takes.
		ivIcon.setImageURI(FrescoUtils.setUri(bussinessDetailData.getFImageUrl()));
		tvName.setText(bussinessDetailData.getFEmp());
		// Start and end times are joined with an arrow, so "a" and "b" display as "a → b".
		tvTime.setText(bussinessDetailData.getFFromTime() + " → " + bussinessDetailData.getFToTime());
		tvBgAddress.setText(bussinessDetailData.getFPath());
		tvDays.setText(bussinessDetailData.getFTimeLong());
		tvCustomer.setText(bussinessDetailData.getFOrgaName());
		tvTask.setText(bussinessDetailData.getFTaskContent());
		tvResult.setText(bussinessDetailData.getFTaskResult());
		tvCost.setText(bussinessDetailData.getFSumExpenses());
		tvCar.setText(bussinessDetailData.getFTripTool());
		tvCarNum.setText(bussinessDetailData.getFTripNoteQty());
		tvCarMoney.setText(bussinessDetailData.getFTripExpenses());
		tvHouseNum.setText(bussinessDetailData.getFHotelNoteQty());
		tvHouseMoney.setText(bussinessDetailData.getFHotelExpenses());
		tvCityNum.setText(bussinessDetailData.getFTrafficNoteQty());
		tvCityMoney.setText(bussinessDetailData.getFTrafficExpenses());
		tvProject.setText(bussinessDetailData.getFOtherItem());
		tvProjectNum.setText(bussinessDetailData.getFOtherNoteQty());
		tvProjectMoney.setText(bussinessDetailData.getFOtherExpenses());
	}
}
