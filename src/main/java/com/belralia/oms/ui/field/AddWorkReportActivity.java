/*
 * Lets the user write a work report and submit it together with the device's latest location.
 * onCreate sets up the title bar, wires the submit text and starts a location request whose
 * callback overwrites zone. The report is posted as form parameters; on success a sticky
 * EventBusUtil(true) is posted before the screen closes. onDestroy stops the location manager.
 */
package com.belralia.oms.ui.field;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.api.FiledAPI;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.MapModel;
import com.belralia.oms.bean.SuccessBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.utils.DialogUtil;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.utils.LocationManager;
import com.belralia.oms.utils.TopUtil;
import com.smart.library.manager.AppManager;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.ToastUtil;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

/**
 * 添加汇报内容
 * 
 */
@SuppressLint("ValidFragment")
public class AddWorkReportActivity extends BaseActivity {

	/** 内容 */
	private EditText editContent;

	private TextView tvSubmit;
	private UserBean userBean;
	private LocationManager locationManager;
	/**
	 * Starts as an empty MapModel, so a submit made before any location fix still has an object to
	 * read coordinates from; each successful fix replaces it.
	 */
	private MapModel zone=new MapModel();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_add_work_report);
		
		TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 1);
		TopUtil.setCenterText(this, getResources().getString(R.string.add_work_report_title));
		TopUtil.setRightText(this, getResources().getString(R.string.report_order_submit));
		
		initView();

		locationManager = new LocationManager(this);
		locationManager.location(new LocationManager.MyLocationListener() {

			@Override
			public void onLocationFailure(String msg) {

			}

			@Override
			public void onLocation(MapModel model) {
				zone = model;
			}
		});

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (locationManager != null) {
			// Releases the location manager so it stops reporting after the activity is gone.
			locationManager.destory();
		}
	}
	
	public static void goActivity(Context context){
		IntentUtil.mStartActivity(context, AddWorkReportActivity.class);
	}

	private void initView() {

		userBean = DataStorage.getLoginData(this);
		editContent = (EditText) findViewById(R.id.edit_add_work_report_content);
		tvSubmit = (TextView) findViewById(R.id.tv_top_more);

		// The activity itself is the listener, so taps arrive in the onClick below.
		tvSubmit.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);

		switch (v.getId()) {
		case R.id.tv_top_more:

			// Empty content stops the submit with a toast; whitespace-only text does not count as
			// empty.
			if(editContent.getText().toString().equals("")){
				ToastUtil.showToast(AddWorkReportActivity.this,getResources().getString(R.string.toast_add_work_report_not_null));
				return;
			}
			submitData();
			break;
		}
	}

	private void submitData() {

		// The progress dialog is closed on every callback path below: on error and on both
		// response outcomes.
		DialogUtil.showRoundProcessDialog(this,getResources().getString(R.string.toast_now_submit));

		// This URL, with the report in its query, is only written to the log; the request below
		// sends the same values as POST parameters to the DailyReport path.
		String url = userBean.getHttpUrl()
				+ FiledAPI.postWorkReport(userBean.getYdhid(),
						userBean.getResult(), editContent.getText().toString(),
						zone.getLatitude(), zone.getLongitude());

		Log.e("写工作日报",url);

		OkHttpClientManager.postAsyn(userBean.getHttpUrl()
				+ "/ywqwqmanage/DailyReport", new OkHttpClientManager.ResultCallback<SuccessBean>() {

			@Override
			public void onError(Request request, Exception e) {
				e.printStackTrace();
				DialogUtil.closeRoundProcessDialog();
				ToastUtil.showToast(AddWorkReportActivity.this, e.toString());
			}

			@Override
			public void onResponse(SuccessBean response) {
                
				// Success is the string "1"; anything else leaves the screen open and shows the
				// server message.
				if (response.getSuccess().equals("1")) {
					
				    DialogUtil.closeRoundProcessDialog();
                    // The sticky true event lets a listening screen learn that a report was added,
                    // even if it registers after this post.
                    EventBus.getDefault().postSticky(new EventBusUtil(true));
					AppManager.getAppManager().finishActivity();

				} else {

					DialogUtil.closeRoundProcessDialog();
					ToastUtil.showToast(AddWorkReportActivity.this, response.getMessage());

				}
			}
		}, new OkHttpClientManager.Param("_ydhid", userBean.getYdhid()),
		   new OkHttpClientManager.Param("_userid", userBean.getResult()),
		   new OkHttpClientManager.Param("_context",editContent.getText().toString()),
		   new OkHttpClientManager.Param("_x", zone.getLatitude()),
		   new OkHttpClientManager.Param("_y", zone.getLongitude()));

	}
}
