/*
 * Shows the text of one work report, looked up by its id. goActivity stores the id in the Bundle
 * under "id", and initView reads it back before calling getData. getData requests the detail with
 * the stored login data. On success "1" it puts the result string into tvContent and hides the
 * empty layout; otherwise it toasts the server message.
 */
package com.belralia.oms.ui.field;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.api.FiledAPI;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.SuccessBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.utils.TopUtil;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.ToastUtil;
import com.smart.library.view.EmptyLayout;
import com.squareup.okhttp.Request;

@SuppressLint("ValidFragment")
public class WorkReportDetailActivity extends BaseActivity {

	private TextView tvContent;
	private EmptyLayout emptyLayout;
	private TextView tvSubmit;
	
	//用户数据
	private UserBean userBean;
	/**
	 * Report id from the launching Bundle. It must be set before getData builds the URL.
	 */
	private String id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.ac_work_report_detail);
		// 设置标题内容
		TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 0);
		TopUtil.setCenterText(this, this.getResources().getString(R.string.work_report_detail_content));

		initView();
	}

	public static void goActivity(Context context,String id){
		Bundle bundle = new Bundle();
		bundle.putString("id", id);
		IntentUtil.mStartActivityWithBundle(context, WorkReportDetailActivity.class, bundle);
	}

	private void initView() {
		// The key "id" has to match the one written in goActivity.
		id = this.getIntent().getExtras().getString("id");
		userBean = DataStorage.getLoginData(this);

		tvContent = (TextView) findViewById(R.id.tv_work_report_detail_content);

		emptyLayout = (EmptyLayout) findViewById(R.id.empty_work_report_detail);
		emptyLayout.setVisibility(View.VISIBLE);

		getData();
	}

	/**
	 * 获取数据
	 */
	private void getData() {
		String url = userBean.getHttpUrl() + FiledAPI.getWorkReportDetail(userBean.getYdhid(), id);

		Log.e("工作日报详情", url);
		OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<SuccessBean>() {

			@Override
			public void onError(Request request, Exception e) {
				// Errors are only printed, so the empty layout stays visible and no retry is
				// offered.
				e.printStackTrace();
			}

			@Override
			public void onResponse(SuccessBean response) {
				if (response.getSuccess().equals("1")) {
					emptyLayout.setVisibility(View.GONE);
					tvContent.setText(response.getResult());
				} else {
					ToastUtil.showToast(WorkReportDetailActivity.this, response.getMessage());
				}
			}
		});
	}
}
