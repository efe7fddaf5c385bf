/*
 * Bottom popup filter for work reports with department, worker and month fields. getDataPick fills
 * the month choices, fills the layout from the shared SearchReceiverBalanceBean and routes every
 * clickable child to onClick. The department and worker rows open separate selector screens, and
 * setSelect writes a picked name into either field. The month row reveals an inline wheel. Submit
 * and cancel both copy the three fields into the bean, post it as a sticky event-bus event and
 * dismiss, differing only in the bean's search flag.
 */
package com.belralia.oms.view.time.selector;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.bean.SearchReceiverBalanceBean;
import com.belralia.oms.ui.data.CustomerClassificationActivity;
import com.belralia.oms.ui.report.OrbitSelectPeopleActivity;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.view.time.ArrayWheelAdapter;
import com.belralia.oms.view.time.WheelView;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.TimeUtils;

import de.greenrobot.event.EventBus;

public class WorkReportTerm implements OnClickListener {
	private LayoutInflater inflater = null;
	private Context mContext;
	private WheelView monthSelect;
	private LinearLayout llDepartGo;
	private LinearLayout llNameGo;
	private TextView tvDepart;
	private TextView tvName;
	private LinearLayout llMonth;
	private TextView tvMonth;
	private PopupWindow menuWindow;
	private TextView tvSubmit;
	private TextView tvCancal;
	private LinearLayout llTime;
	private Button btSubmit;
	/**
	 * Thirteen entries: index 0 is the "all" label, and indexes 1 to 12 are months counting back
	 * from the current one.
	 */
	private String[] month = new String[13];
	private boolean isDepartFocus = false;
	private boolean isNameFocus = false;

	private SearchReceiverBalanceBean searchBean;

	public WorkReportTerm(LayoutInflater layoutInflater, Context context,
			SearchReceiverBalanceBean bean) {
		this.inflater = layoutInflater;
		this.mContext = context;
		this.searchBean = bean;
	}

	// 声明弹出框
	public void showPopwindow(View parent) {
		menuWindow = new PopupWindow(parent, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		menuWindow.setFocusable(true);
		menuWindow.setOutsideTouchable(false);
		menuWindow.setBackgroundDrawable(new ColorDrawable());
		menuWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
		menuWindow.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				// Cleared on dismissal; submit and cancel dismiss through this field, so they need
				// showPopwindow to have run first.
				menuWindow = null;
			}
		});
	}

	// 设置选择部门人员布局
	public View getDataPick() {
		// The months are filled before the wheel adapter receives the array, so the wheel never
		// shows empty entries.
		initData();
		View view = inflater.inflate(R.layout.ac_work_report_term, null);
		tvDepart = (TextView) view.findViewById(R.id.tv_work_report_depart);
		tvName = (TextView) view.findViewById(R.id.tv_work_report_term_worker);
		llDepartGo = (LinearLayout) view.findViewById(R.id.ll_work_report_depart);
		llNameGo = (LinearLayout) view
				.findViewById(R.id.ll_work_report_term_worker);
		tvSubmit = (TextView) view.findViewById(R.id.tv_work_report_term_submit);
		tvCancal = (TextView) view.findViewById(R.id.tv_work_report_term_cancal);
		llMonth = (LinearLayout) view
				.findViewById(R.id.ll_work_report_term_month);
		tvMonth = (TextView) view.findViewById(R.id.tv_work_report_term_month);
		llTime = (LinearLayout) view.findViewById(R.id.ll_work_report_toast_times);
		// The month wheel panel starts hidden and is shown only from the month row.
		llTime.setVisibility(View.GONE);
		btSubmit = (Button) view.findViewById(R.id.bt_work_report_toast_times_submit);
		monthSelect = (WheelView) view
				.findViewById(R.id.wt_work_report_toast_month);
		monthSelect.setLabel("");
		monthSelect.setAdapter(new ArrayWheelAdapter<String>(month,
				month.length));
		// The initial texts come from the bean, so reopening the popup shows the previous filter.
		tvName.setText(searchBean.get_organame());
		tvDepart.setText(searchBean.get_deptname());
		tvMonth.setText(searchBean.getMonth());
		llDepartGo.setOnClickListener(this);
		llNameGo.setOnClickListener(this);
		tvCancal.setOnClickListener(this);
		tvSubmit.setOnClickListener(this);
		llMonth.setOnClickListener(this);
		btSubmit.setOnClickListener(this);
		return view;
	}

	private void initData() {
		// Entry i (i ≥ 1) is the current month as TimeUtils formats it, shifted back by i-1
		// months: entry 1 is this month, and entry 12 is eleven months earlier.
		for (int i = 0; i < 13; i++) {
			if (i == 0) {
				month[i] = mContext.getResources().getString(
						R.string.document_search_where_all);
			} else
				month[i] = TimeUtils.nMonthsAfter(
						-(i - 1),
						TimeUtils.getSystemTimeChinaNoDay());
		}
	}

	/**
	 * Linear search for type in which. When nothing matches it returns 0, which selects the "all"
	 * entry.
	 */
	private int GetNum(String type, String[] which) {
		int typeNum = 0;
		for (int i = 0; i < which.length; i++) {
			if (type.equals(which[i])) {
				typeNum = i;
				break;
			}
		}
		return typeNum;
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		switch (v.getId()) {
		case R.id.ll_work_report_depart:
			// Department choice is handed to the category screen with type "14"; this popup only
			// shows what setSelect later writes.
			bundle.putString("type", "14");
			bundle.putInt("postion", 14);
			IntentUtil.mStartActivityWithBundle(mContext,
					CustomerClassificationActivity.class, bundle);
			break;
		case R.id.ll_work_report_term_worker:
			OrbitSelectPeopleActivity.goActivity(mContext, "8009",
					mContext.getResources().getString(R.string.work_report_title));
			break;

		case R.id.bt_work_report_toast_times_submit:
			// Commits the wheel choice to the month text and hides the wheel again.
			tvMonth.setText(month[monthSelect.getCurrentItem()]);
			llTime.setVisibility(View.GONE);
			break;
		case R.id.ll_work_report_term_month:
			// Opens the wheel on the month currently shown, or on "all" if the text matches no
			// entry.
			monthSelect.setCurrentItem(GetNum(tvMonth.getText().toString(),month));
			llTime.setVisibility(View.VISIBLE);
			break;
		case R.id.tv_work_report_term_cancal:
			// Cancel still copies the fields into the bean and posts it, only with search set to
			// false. postSticky keeps the event for subscribers that register later.
			searchBean.set_deptname(tvDepart.getText().toString());
			searchBean.set_organame(tvName.getText().toString());
			searchBean.setMonth(tvMonth.getText().toString());
			searchBean.setSearch(false);
			EventBus.getDefault().postSticky(new EventBusUtil(searchBean));
			menuWindow.dismiss();
			break;
		case R.id.tv_work_report_term_submit:
			searchBean.set_deptname(tvDepart.getText().toString());
			searchBean.set_organame(tvName.getText().toString());
			searchBean.setMonth(tvMonth.getText().toString());
			searchBean.setSearch(true);
			EventBus.getDefault().postSticky(new EventBusUtil(searchBean));
			menuWindow.dismiss();
			break;
		default:
			break;
		}
	}

	/**
	 * A which of 0 sets the department text and 1 sets the worker text; any other value is
	 * ignored. The views exist only after getDataPick has run.
	 */
	public void setSelect(String name, int which) {
		if (which == 0)
			tvDepart.setText(name);
		else if (which == 1)
			tvName.setText(name);

	}
}
