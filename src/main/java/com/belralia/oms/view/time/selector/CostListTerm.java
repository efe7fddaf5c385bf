/*
 * Builds a bottom popup filter panel for applicant, expense type, customer, year and month,
 * prefilled from a shared SearchBean, and writes the choices back into that bean. getDataPick
 * inflates and wires the views and must come before showPopwindow, which creates the window that
 * the cancel and submit clicks dismiss. Year and month share a single WheelView shown in llShow,
 * with isYear telling the wheel confirm button which array and label apply. Person, customer and
 * expense type are set from outside through setSelect and setType. Cancel and submit both post the
 * bean as a sticky EventBus event, differing in the search flag and in how an all-months label is
 * stored.
 */
package com.belralia.oms.view.time.selector;

import android.app.Activity;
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
import com.belralia.oms.bean.SearchBean;
import com.belralia.oms.ui.report.OrbitSelectPeopleActivity;
import com.belralia.oms.ui.szx.module.files.FilesAct;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.view.time.ArrayWheelAdapter;
import com.belralia.oms.view.time.WheelView;

import de.greenrobot.event.EventBus;

import java.util.Calendar;

/**
 * 费用筛选
 * 
 */
public class CostListTerm implements OnClickListener {
	private TextView tvSubmit;
	private TextView tvCancal;
	private TextView tvCostType;
	private TextView tvMan;
	private TextView tvCustomer;
	private TextView tvMonth;
	private TextView tvYear;
	private LinearLayout llShow;
	private LinearLayout llCostType;
	private LinearLayout llMan;
	private LinearLayout llCustomer;
	private LinearLayout llMonth;
	private LinearLayout llYear;
	private WheelView wvShow;
	private Button btSubmit;
	/**
	 * Assigned in showPopwindow and reset to null by its dismiss listener; cancel and submit
	 * dereference it, so the window must be showing when they are tapped.
	 */
	private PopupWindow menuWindow;
	private LayoutInflater inflater;
	/**
	 * initData stores the current year at index 0 and one year earlier at each following index,
	 * giving Y, Y-1, Y-2, Y-3 and Y-4, each with the year suffix.
	 */
	private String[] years = new String[5];
	/**
	 * Entry 0 is the all-months hint and entries 1 to 12 are the month number plus suffix; entry
	 * 12, for example, is 12 followed by the month suffix.
	 */
	private String[] months = new String[13];
	private Activity mContext;
	/**
	 * Chooses which array and label the wheel confirm button uses; true after the year row is
	 * tapped, false after the month row is tapped.
	 */
	private boolean isYear;
	private SearchBean searchBean;

	@SuppressWarnings("deprecation")
	public CostListTerm(LayoutInflater inflater,
			Activity mContext, SearchBean searchBean) {
		this.inflater = inflater;
		this.mContext = mContext;
		this.searchBean=searchBean;
	}

	/**
	 * 设置窗口信息
	 */
	public void showPopwindow(View view) {
		// Full-width, content-height window anchored to the bottom; focusable so its rows and
		// buttons receive input, while touches outside it are not treated as outside taps.
		menuWindow = new PopupWindow(view, LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		menuWindow.setFocusable(true);
		menuWindow.setOutsideTouchable(false);
		menuWindow.setBackgroundDrawable(new ColorDrawable());
		menuWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
		menuWindow.setOnDismissListener(new OnDismissListener() {
			public void onDismiss() {
				// Clearing the field marks the window as closed; showing the panel again requires
				// a new showPopwindow call.
				menuWindow = null;
			}

		});
	}

	/**
	 * 设置条件选择器
	 */
	public View getDataPick() {
		// Fills the year and month arrays before the views that will display them are wired.
		initData();
		View view = inflater.inflate(R.layout.ac_cost_list_term, null);
		llMan = (LinearLayout) view.findViewById(R.id.ll_cost_list_term_man);
		llCostType = (LinearLayout) view
				.findViewById(R.id.ll_cost_list_term_costtype);
		llCustomer = (LinearLayout) view
				.findViewById(R.id.ll_cost_list_term_customer);
		llYear = (LinearLayout) view
				.findViewById(R.id.ll_cost_list_term_year);
		llMonth = (LinearLayout) view
				.findViewById(R.id.ll_cost_list_term_month);
		tvSubmit = (TextView) view
				.findViewById(R.id.tv_cost_list_term_submit);
		tvCancal = (TextView) view
				.findViewById(R.id.tv_cost_list_term_cancal);
		tvCostType = (TextView) view
				.findViewById(R.id.tv_cost_list_term_costtype);
		tvCustomer = (TextView) view
				.findViewById(R.id.tv_cost_list_term_customer);
		tvMan = (TextView) view.findViewById(R.id.tv_cost_list_term_man);
		tvYear = (TextView) view.findViewById(R.id.tv_cost_list_term_year);
		tvMonth = (TextView) view
				.findViewById(R.id.tv_cost_list_term_month);
		llShow = (LinearLayout) view
				.findViewById(R.id.ll_cost_list_term_show);
		// Hidden until a year or month row is tapped; the wheel confirm button hides it once a
		// value is taken.
		llShow.setVisibility(View.GONE);
		btSubmit = (Button) view.findViewById(R.id.bt_cost_list_term_show);
		wvShow = (WheelView) view.findViewById(R.id.wt_cost_list_term_show);
		wvShow.setLabel("");
		llMan.setOnClickListener(this);
		llCostType.setOnClickListener(this);
		tvSubmit.setOnClickListener(this);
		tvCancal.setOnClickListener(this);
		btSubmit.setOnClickListener(this);
		llCustomer.setOnClickListener(this);
		llYear.setOnClickListener(this);
		llMonth.setOnClickListener(this);
		// All five labels start from the bean, so the panel opens with the values last written
		// into it.
		tvMan.setText(searchBean.get_emp());
		tvCostType.setText(searchBean.get_expensetype());
		tvCustomer.setText(searchBean.get_organame());
		tvYear.setText(searchBean.get_year());
		tvMonth.setText(searchBean.get_month());
		return view;
	}

	/**
	 * 加载初始数据
	 */
	private void initData() {
		// Recomputed each time getDataPick runs, so the five years are relative to the clock at
		// that moment.
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		this.years[0] = year
				+ mContext.getResources().getString(
						R.string.document_search_where_year);
		this.years[1] = (year - 1)
				+ mContext.getResources().getString(
						R.string.document_search_where_year);
		this.years[2] = (year - 2)
				+ mContext.getResources().getString(
						R.string.document_search_where_year);
		this.years[3] = (year - 3)
				+ mContext.getResources().getString(
						R.string.document_search_where_year);
		this.years[4] = (year - 4)
				+ mContext.getResources().getString(
						R.string.document_search_where_year);
		for (int i = 0; i < this.months.length; i++) {
			if (i == 0) {
				this.months[i] =  mContext.getResources().getString(R.string.receivet_banlance_time_all_hint_x);
			} else
				this.months[i] = i
						+ mContext.getResources().getString(
								R.string.document_search_where_month);
		}
	}

	/**
	 * 获取下标
	 */
	private int GetNum(String label, String[] labels) {
		// Linear search for an exact text match; returns the first match, or 0 when none is found,
		// so an unknown or empty label puts the wheel on its first item.
		int pos = 0;
		for (int i = 0; i < labels.length; i++) {
			if (label.equals(labels[i])) {
				pos = i;
				break;
			}
		}
		return pos;
	}

	@Override
	public void onClick(View v) {
		Bundle extras = new Bundle();
		switch (v.getId()) {
		case R.id.ll_cost_list_term_man:// 负责人
			// Opens the person picker with its own argument set; setSelect(name, 0) is the method
			// here that then writes a chosen name into tvMan.
			OrbitSelectPeopleActivity.goActivity(mContext, "8001", mContext.getResources().getString(R.string.cost_apply_peop));
			break;
		case R.id.ll_cost_list_term_costtype://费用类型
			// The expense type and customer rows both call FilesAct.action, each with its own
			// arguments; setType and setSelect(name, 1) write the results into their labels.
			FilesAct.action(43, -1, mContext, 1001);
			break;
		case R.id.ll_cost_list_term_customer://客户
			FilesAct.action(1, -1, mContext, 1002);
			break;
		case R.id.ll_cost_list_term_year://年
			isYear = true;
			// Years use a non-cyclic wheel over five items, and months use a cyclic one over
			// thirteen, so the month wheel wraps from the twelfth month back to the all entry.
			wvShow.setCyclic(false);

			wvShow.setAdapter(new ArrayWheelAdapter<String>(this.years,
					this.years.length));
			// Preselects the item whose text equals the label; a label equal to years[4] starts
			// the wheel at index 4.
			wvShow.setCurrentItem(GetNum(tvYear.getText().toString(),
					this.years));
			llShow.setVisibility(View.VISIBLE);
			break;
		case R.id.ll_cost_list_term_month://月
			isYear = false;
			wvShow.setCyclic(true);

			wvShow.setAdapter(new ArrayWheelAdapter<String>(this.months,
					this.months.length));
			wvShow.setCurrentItem(GetNum(tvMonth.getText().toString(),
					this.months));
			llShow.setVisibility(View.VISIBLE);
			break;
		case R.id.bt_cost_list_term_show://时间显示确定
			// The wheel index is applied to the array named by isYear, which is the same array the
			// row tap gave to the wheel.
			if (isYear) {
				tvYear.setText(this.years[wvShow.getCurrentItem()]);
			} else {
				tvMonth.setText(this.months[wvShow.getCurrentItem()]);
			}
			llShow.setVisibility(View.GONE);
			break;
		case R.id.tv_cost_list_term_cancal://取消
			// Cancel copies all five labels into the bean with the search flag false, and keeps
			// the month label exactly as shown.
			searchBean.set_emp(tvMan.getText().toString());
			searchBean.set_expensetype(tvCostType.getText().toString());
			searchBean.set_organame(tvCustomer.getText().toString());
			searchBean.set_year(tvYear.getText().toString());
			searchBean.set_month(tvMonth.getText().toString());
			searchBean.setSearch(false);
			// The event is sticky, so a subscriber that registers later still receives the most
			// recent bean.
			EventBus.getDefault().postSticky(new EventBusUtil(searchBean));
			this.menuWindow.dismiss();
			break;
		case R.id.tv_cost_list_term_submit://确定
			searchBean.set_emp(tvMan.getText().toString());
			searchBean.set_expensetype(tvCostType.getText().toString());
			searchBean.set_organame(tvCustomer.getText().toString());
			searchBean.set_year(tvYear.getText().toString());
			// A month label equal to the document_search_where_all string is stored as an empty
			// month; otherwise the label text is stored.
			if (tvMonth.getText().toString().equals(mContext.getResources().getString(R.string.document_search_where_all))) {
				searchBean.set_month("");
			} else {
				searchBean.set_month(tvMonth.getText().toString());
			}
			searchBean.setSearch(true);
			EventBus.getDefault().postSticky(new EventBusUtil(searchBean));
			// The window closes only after the bean is posted; its dismiss listener then nulls
			// menuWindow.
			this.menuWindow.dismiss();
			break;
		}
	}

	/**
	 * 获取弹窗选择
	 * @param selectValue
	 * @param value
	 */
	public void setSelect(String selectValue,int value){
		// Value 0 updates the person label and 1 the customer label; other values change nothing.
		// getDataPick must have created these labels first.
		if(value==0){
			tvMan.setText(selectValue);
		}else if(value==1){
			tvCustomer.setText(selectValue);
		}
	}

	/**
	 * Writes a chosen expense type into its label; like setSelect, it needs the views that
	 * getDataPick creates.
	 */
	public void setType(String name) {
		tvCostType.setText(name);
	}
}
