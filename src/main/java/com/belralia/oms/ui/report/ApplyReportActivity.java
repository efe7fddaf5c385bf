/*
 * Menu screen listing four application types (cost, leave, business, other) that opens the
 * matching list screen for whichever row is tapped.
 */
package com.belralia.oms.ui.report;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.belralia.oms.R;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.utils.TopUtil;
import com.smart.library.util.IntentUtil;

public class ApplyReportActivity extends BaseActivity{
	
	private LinearLayout llCost,llLeave,llBussiness,llOther;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_apply_report);
		TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 0);
		TopUtil.setCenterText(this, getResources().getString(R.string.audit_term_type));
		initView();
	}

	/**
	 * Static entry point; the screen needs no extras.
	 */
	public static void goActivity(Context context){
		IntentUtil.mStartActivity(context, ApplyReportActivity.class);
	}
	
	private void initView() {
		llCost=(LinearLayout) findViewById(R.id.ll_apply_report_cost);
		llLeave=(LinearLayout) findViewById(R.id.ll_apply_report_leave);
		llBussiness=(LinearLayout) findViewById(R.id.ll_apply_report_bussiness);
		llOther=(LinearLayout) findViewById(R.id.ll_apply_report_other);
		
		// All four rows share this activity as listener, and onClick tells them apart by view id.
		llCost.setOnClickListener(this);
		llLeave.setOnClickListener(this);
		llBussiness.setOnClickListener(this);
		llOther.setOnClickListener(this);
		
	}

	/**
	 * Each of the four row ids maps to one list activity's goActivity; any other id does nothing
	 * beyond super.onClick.
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.ll_apply_report_bussiness:
			BussinessListActivity.goActivity(this);
			break;
		case R.id.ll_apply_report_cost:
			CostListActivity.goActivity(this);
			break;
		case R.id.ll_apply_report_leave:
			LeaveListActivity.goActivity(this);
			break;
		case R.id.ll_apply_report_other:
			OtherApplyListActivity.goActivity(this);
			break;

		default:
			break;
		}
	}
}
