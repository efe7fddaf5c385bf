/*
 * Runs a full-screen filter popup for a payable-balance query, loading its starting state from the
 * SearchReceiverBalanceBean passed to the constructor and writing edits back into that same bean.
 * Call getDataPick first to inflate the layout and bind every view, then pass the returned view to
 * showPopwindow; onClick, setSelect, the wheel listener and the helpers all rely on the fields
 * getDataPick sets. Single-choice options (range, classification, sort order, trade type) live in
 * fields, and helper methods repaint their icons to match. Submit posts the bean as a sticky
 * EventBus event and stores it through ConfigModel, while cancel and background taps only copy
 * fields back into the bean. A year/month/day wheel panel fills the end-date text, which stays in
 * yyyy-MM-dd form.
 */
package com.belralia.oms.view.time.selector;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.base.XiubaApplication;
import com.belralia.oms.bean.ResultBean;
import com.belralia.oms.bean.SearchReceiverBalanceBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.szx.model.ConfigModel;
import com.belralia.oms.ui.szx.module.files.FilesAct;
import com.belralia.oms.ui.szx.utils.BigDecimalUtils;
import com.belralia.oms.ui.szx.view.XEditText;
import com.belralia.oms.utils.ColorUtil;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.view.time.NumericWheelAdapter;
import com.belralia.oms.view.time.OnWheelScrollListener;
import com.belralia.oms.view.time.WheelView;
import com.smart.library.util.TimeUtils;

import de.greenrobot.event.EventBus;

import java.util.Calendar;

/**
 * 查询条件选择日期界面
 * 
 */
public class PayBalanceTime implements View.OnClickListener {

	// 当前年份月份日期
	private int curYear;
	/**
	 * curMonth is 1-based (January is 1). curYear anchors the year wheel, where item index i
	 * stands for year curYear - 100 + i.
	 */
	private int curMonth;
	private int curDate;

	/**
	 * When checked, a cash-account filter is in use. Its listener sets the account field's tag to
	 * 0 when checked and to -1 when unchecked, and getDataPick restores the checked state from
	 * whether currId is negative.
	 */
	private CheckBox cb_select_curr;
	private RelativeLayout rl_task_popwindow_bg;
	private TextView tvCancal;
	private TextView tvSubmit;
	private TextView tvTime;
	private LinearLayout llCustomerGo;
	private LinearLayout llTimeGo;
	private LinearLayout llTime;
	private LinearLayout llByPayAll;
	private LinearLayout llByShouldPay;
	private LinearLayout llByNowPay;
	private LinearLayout llByGoods;
	private LinearLayout llBySend;
	private LinearLayout llByYongjin;
	private LinearLayout ll_receiver_balance_curr_go;
	
	private View vLine;
	private View v_receiver_balance_time_curr;
	
	private ImageView ivByPayAll;
	private ImageView ivByPayGet;
	private ImageView ivByPayNow;
	private ImageView ivByGoods;
	private ImageView ivBySend;
	private ImageView ivByYongjin;

	/**
	 * The visible text is the account name and the view tag carries the account id. On close, the
	 * tag is turned into text, parsed and stored as currId.
	 */
	private XEditText edit_receiver_balance_curr;
	private XEditText editCustomr;
	/**
	 * Stays null until showPopwindow runs and is reset to null on dismiss. The closing branches of
	 * onClick call dismiss on it, so they need a window that is currently shown.
	 */
	private PopupWindow menuWindow;
	private Context mContext;
	private LayoutInflater inflater = null;
	// 年月日滚轮
	private WheelView year;
	private WheelView month;
	private WheelView day;
	/**
	 * Holds the chosen date as hyphen-separated year-month-day text. The wheel confirm button
	 * writes it, and setTimeType reloads it from tvTime.
	 */
	private String taskTime = "2016-12-29";
	/**
	 * The constructor replaces this initial instance with the caller's bean. The popup edits that
	 * shared object in place, so the caller sees every change without a return value.
	 */
	private SearchReceiverBalanceBean searchBean = new SearchReceiverBalanceBean();
	// 查询范围：全部(3)、应付(1)、实付(2)
	private String searchBy;
	// 检索类别：货品(2)、发货站(9)、佣金(16)
	private String searchClassifidBy;
	/**
	 * These remember the name typed under each classification (goods 2, send 9, commission 16), so
	 * switching away and back restores the earlier text in editCustomr.
	 */
	private String lastGoods = "";
	private String lastSend = "";
	private String lastYongjin = "";

	// 是否合并供应商
	private CheckBox hebing_rb;
	private CheckBox hebing_rb_curr;

	private LinearLayout ll_receiver_balance_time_by_sort_default;
	private LinearLayout ll_receiver_balance_time_by_sort_down;
	private LinearLayout ll_receiver_balance_time_by_sort_up;
	private LinearLayout ll_receiver_balance_time_by_trade_type_1;
	private LinearLayout ll_receiver_balance_time_by_trade_type_2;
	private LinearLayout ll_receiver_balance_time_by_trade_type_3;

	private ImageView iv_receiver_balance_time_by_sort_default;
	private ImageView iv_receiver_balance_time_by_sort_down;
	private ImageView iv_receiver_balance_time_by_sort_up;
	private ImageView iv_receiver_balance_time_by_trade_type_1;
	private ImageView iv_receiver_balance_time_by_trade_type_2;
	private ImageView iv_receiver_balance_time_by_trade_type_3;
	// 排序方式：默认、降序、升序
	private int _orderBy;
	// 交易类型
	private int _orgaType;

	/**
	 * mContext must be an Activity, because getDataPick and onClick cast it to Activity for button
	 * styling and for launching FilesAct.
	 */
	public PayBalanceTime(LayoutInflater inflater, Context context,
			SearchReceiverBalanceBean _bean) {
		this.inflater = inflater;
		this.mContext = context;
		searchBean = _bean;
	}

	/**
	 * 显示popupWindow
	 */
	public void showPopwindow(View view) {
		// The view is expected to be the layout returned by getDataPick and fills the whole
		// screen. Outside taps are therefore caught by its own background view rather than by the
		// window.
		menuWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		// Focusable so the two XEditText fields can take keyboard input inside the popup.
		menuWindow.setFocusable(true);
		// Touches outside do not dismiss the window. Closing goes through onClick, so field values
		// get copied into the bean first.
		menuWindow.setOutsideTouchable(false);
		// 必须要属性，下面设置PopupWindow的背景
		menuWindow.setBackgroundDrawable(new ColorDrawable());
		menuWindow.showAtLocation(view, Gravity.TOP, 0, 0);
		menuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				// Dropping the reference means a closed window is never dismissed again. A later
				// onClick close needs a fresh showPopwindow call.
				menuWindow = null;
			}
		});
	}

	/**
	 * Inflates the popup, binds all views and listeners, and restores every control from
	 * searchBean before returning the root view for showPopwindow. The current date is captured
	 * here, so curYear also fixes the year wheel's range for this popup's lifetime.
	 */
	public View getDataPick() {
		Calendar c = Calendar.getInstance();
		curYear = c.get(Calendar.YEAR);
		curMonth = c.get(Calendar.MONTH) + 1;// 通过Calendar算出的月数要+1
		curDate = c.get(Calendar.DATE);

		// Inflating with a null parent leaves the root without layout params from a parent.
		// showPopwindow sets its size explicitly instead.
		View popuwindwow_layout = inflater.inflate(
				R.layout.pay_balance_time, null);

		vLine = popuwindwow_layout.findViewById(R.id.v_pay_balance_customer);
		v_receiver_balance_time_curr = popuwindwow_layout.findViewById(R.id.v_receiver_balance_time_curr);
		cb_select_curr = (CheckBox) popuwindwow_layout.findViewById(R.id.cb_select_curr);
		edit_receiver_balance_curr = (XEditText) popuwindwow_layout.findViewById(R.id.edit_receiver_balance_curr);
		ll_receiver_balance_curr_go = (LinearLayout) popuwindwow_layout.findViewById(R.id.ll_receiver_balance_curr_go);
		rl_task_popwindow_bg = (RelativeLayout) popuwindwow_layout
				.findViewById(R.id.rl_task_popwindow_bg);
		ll_receiver_balance_time_by_sort_default = (LinearLayout) popuwindwow_layout
				.findViewById(R.id.ll_receiver_balance_time_by_sort_default);
		ll_receiver_balance_time_by_sort_down = (LinearLayout) popuwindwow_layout
				.findViewById(R.id.ll_receiver_balance_time_by_sort_down);
		ll_receiver_balance_time_by_sort_up = (LinearLayout) popuwindwow_layout
				.findViewById(R.id.ll_receiver_balance_time_by_sort_up);
		ll_receiver_balance_time_by_sort_default
				.setOnClickListener(this);
		ll_receiver_balance_time_by_sort_down.setOnClickListener(this);
		ll_receiver_balance_time_by_sort_up.setOnClickListener(this);
		rl_task_popwindow_bg.setOnClickListener(this);
		iv_receiver_balance_time_by_sort_default = (ImageView) popuwindwow_layout
				.findViewById(R.id.iv_receiver_balance_time_by_sort_default);
		iv_receiver_balance_time_by_sort_down = (ImageView) popuwindwow_layout
				.findViewById(R.id.iv_receiver_balance_time_by_sort_down);
		iv_receiver_balance_time_by_sort_up = (ImageView) popuwindwow_layout
				.findViewById(R.id.iv_receiver_balance_time_by_sort_up);

		ll_receiver_balance_time_by_trade_type_1 = (LinearLayout) popuwindwow_layout
				.findViewById(R.id.ll_receiver_balance_time_by_trade_type_1);
		ll_receiver_balance_time_by_trade_type_2 = (LinearLayout) popuwindwow_layout
				.findViewById(R.id.ll_receiver_balance_time_by_trade_type_2);
		ll_receiver_balance_time_by_trade_type_3 = (LinearLayout) popuwindwow_layout
				.findViewById(R.id.ll_receiver_balance_time_by_trade_type_3);
		ll_receiver_balance_time_by_trade_type_1.setOnClickListener(this);
		ll_receiver_balance_time_by_trade_type_2.setOnClickListener(this);
		ll_receiver_balance_time_by_trade_type_3.setOnClickListener(this);

		iv_receiver_balance_time_by_trade_type_1 = (ImageView) popuwindwow_layout
				.findViewById(R.id.iv_receiver_balance_time_by_trade_type_1);
		iv_receiver_balance_time_by_trade_type_2 = (ImageView) popuwindwow_layout
				.findViewById(R.id.iv_receiver_balance_time_by_trade_type_2);
		iv_receiver_balance_time_by_trade_type_3 = (ImageView) popuwindwow_layout
				.findViewById(R.id.iv_receiver_balance_time_by_trade_type_3);

		llTime = (LinearLayout) popuwindwow_layout
				.findViewById(R.id.ll_pay_balance_time);
		llByPayAll = (LinearLayout) popuwindwow_layout
				.findViewById(R.id.ll_pay_balance_time_by_whiere_all);
		llByShouldPay = (LinearLayout) popuwindwow_layout
				.findViewById(R.id.ll_pay_balance_time_by_whiere_should_pay);
		llByNowPay = (LinearLayout) popuwindwow_layout
				.findViewById(R.id.ll_pay_balance_time_by_whiere_now_pay);
		llCustomerGo = (LinearLayout) popuwindwow_layout
				.findViewById(R.id.ll_pay_balance_unit_go);
		llByGoods = (LinearLayout) popuwindwow_layout
				.findViewById(R.id.ll_pay_balance_time_by_goods);
		llBySend = (LinearLayout) popuwindwow_layout
				.findViewById(R.id.ll_pay_balance_time_by_send);
		llByYongjin = (LinearLayout) popuwindwow_layout
				.findViewById(R.id.ll_pay_balance_time_by_yongjin);
		llTimeGo = (LinearLayout) popuwindwow_layout
				.findViewById(R.id.ll_pay_balance_time_end_time_go);
		editCustomr = (XEditText) popuwindwow_layout
				.findViewById(R.id.edit_pay_balance_unit);
		ivByPayAll = (ImageView) popuwindwow_layout
				.findViewById(R.id.iv_pay_balance_time_by_whiere_all);
		ivByPayGet = (ImageView) popuwindwow_layout
				.findViewById(R.id.iv_pay_balance_time_by_whiere_should_pay);
		ivByPayNow = (ImageView) popuwindwow_layout
				.findViewById(R.id.iv_pay_balance_time_by_whiere_now_pay);
		ivByGoods = (ImageView) popuwindwow_layout
				.findViewById(R.id.iv_pay_balance_time_by_goods);
		ivBySend = (ImageView) popuwindwow_layout
				.findViewById(R.id.iv_pay_balance_time_by_send);
		ivByYongjin = (ImageView) popuwindwow_layout
				.findViewById(R.id.iv_pay_balance_time_by_yongjin);
		tvSubmit = (TextView) popuwindwow_layout
				.findViewById(R.id.tv_pay_balance_time_submit);
		tvCancal = (TextView) popuwindwow_layout
				.findViewById(R.id.tv_pay_balance_time_cancal);
		tvTime = (TextView) popuwindwow_layout
				.findViewById(R.id.tv_pay_balance_time_end_time);
		
		//是否合并往来单位下所有现金帐号
		hebing_rb_curr = (CheckBox) popuwindwow_layout
				.findViewById(R.id.hebing_rb_curr);
		
		// "1".equals also accepts a null flag, which counts as unchecked. The box is set before
		// its listener is attached, so restoring it writes nothing to DataStorage.
		if ("1".equals(searchBean.get_mergecurr())) {
			hebing_rb_curr.setChecked(true);
		} else {
			hebing_rb_curr.setChecked(false);
		}
		// The flag goes to both the bean and DataStorage as soon as the box changes. It therefore
		// persists even if the popup is later cancelled.
		hebing_rb_curr.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (hebing_rb_curr.isChecked()) {
					searchBean.set_mergecurr("1");
					DataStorage.setMergeCurrSupplier("1");
				} else {
					searchBean.set_mergecurr("0");
					DataStorage.setMergeCurrSupplier("0");
				}
			}
		});
		//合并往来单位
		hebing_rb = (CheckBox) popuwindwow_layout
				.findViewById(R.id.hebing_rb);
		
		// Same restore-then-listen order as the cash-account merge box, so only user changes are
		// persisted.
		if ("1".equals(searchBean.get_merge())) {
			hebing_rb.setChecked(true);
		} else {
			hebing_rb.setChecked(false);
		}
		hebing_rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (hebing_rb.isChecked()) {
					searchBean.set_merge("1");
					// This flag is saved under the key "merge_supplier" through setData. The
					// cash-account flag uses setMergeCurrSupplier instead.
					DataStorage.setData(XiubaApplication.getInstance(), "merge_supplier", "1");
				} else {
					searchBean.set_merge("0");
					DataStorage.setData(XiubaApplication.getInstance(), "merge_supplier", "0");
				}
			}
		});

		Button mSet = (Button) popuwindwow_layout
				.findViewById(R.id.bt_pay_balance_popwindow_set);
		// Casting to Activity throws ClassCastException if the constructor was given a
		// non-Activity context.
		ColorUtil.SetButtonBg(mSet, (Activity) mContext, R.color.transparent,
				R.color.shallow_gray);

		Button mCancel = (Button) popuwindwow_layout
				.findViewById(R.id.bt_pay_balance_popwindow_cancel);
		ColorUtil.SetButtonBg(mCancel, (Activity) mContext, R.color.transparent,
				R.color.shallow_gray);
		// 年
		year = (WheelView) popuwindwow_layout
				.findViewById(R.id.wt_pay_balance_task_popwindow_year);
		// Covers 201 years, from curYear - 100 to curYear + 100. Index 100 is curYear itself,
		// which is the offset used in setTimeType and the scroll listener.
		NumericWheelAdapter numericWheelAdapter1 = new NumericWheelAdapter(
				curYear - 100, curYear + 100);
		year.setAdapter(numericWheelAdapter1);
		year.setLabel(mContext.getResources().getString(R.string.document_search_where_year));
		year.setCyclic(false);// 不可循环滚动
		year.addScrollingListener(scrollListener);
		// 月
		month = (WheelView) popuwindwow_layout
				.findViewById(R.id.wt_pay_balance_task_popwindow_month);
		// Month item index is month - 1, so index 0 is January. The wheel wraps around, with
		// December followed by January.
		NumericWheelAdapter numericWheelAdapter2 = new NumericWheelAdapter(1,
				12);
		month.setAdapter(numericWheelAdapter2);
		month.setLabel(mContext.getResources().getString(R.string.document_search_where_month));
		month.setCyclic(true);
		// The day wheel has no scroll listener. Only year and month changes rebuild its length.
		month.addScrollingListener(scrollListener);
		// 日
		day = (WheelView) popuwindwow_layout
				.findViewById(R.id.wt_pay_balance_task_popwindow_day);
		// Sizes the day wheel for the current month before any date is loaded. setTimeType
		// rebuilds it for the stored date.
		initDay(curYear, curMonth);
		day.setLabel(mContext.getResources().getString(R.string.document_search_where_day));
		day.setCyclic(true);

		ll_receiver_balance_curr_go.setOnClickListener(this);
		llTimeGo.setOnClickListener(this);
		llCustomerGo.setOnClickListener(this);
		llByPayAll.setOnClickListener(this);
		llByShouldPay.setOnClickListener(this);
		llByNowPay.setOnClickListener(this);
		llByGoods.setOnClickListener(this);
		llBySend.setOnClickListener(this);
		llByYongjin.setOnClickListener(this);
		llTimeGo.setOnClickListener(this);
		tvSubmit.setOnClickListener(this);
		tvCancal.setOnClickListener(this);
		mSet.setOnClickListener(this);

		// Restores the account name and its id tag from the bean before the checkbox and text
		// listeners are attached, so this restore cannot clear them.
		edit_receiver_balance_curr.setText(searchBean.getCurrName());
		edit_receiver_balance_curr.setTag(searchBean.getCurrId());
		// A negative currId, such as the -1 written when the box is unchecked, restores as
		// unchecked. A currId of 0 or more restores as checked.
		cb_select_curr.setChecked(searchBean.getCurrId() < 0 ? false : true);
		editCustomr.setText(searchBean.get_organame());
		// 日期
		if (!searchBean.get_enddate().equals("")) {// 如果输入过日期，就用输入的日期，如果没有，默认就是当前日期
			tvTime.setText(searchBean.get_enddate());
		} else {
			// setTimeType later splits tvTime's text on hyphens and parses three integers. This
			// fallback text therefore has to use the same year-month-day order.
			tvTime.setText(TimeUtils.getSystemTimeChina());
		}
		// 查询范围
		searchBy = searchBean.get_range();
		// nowWhich parses searchBy with Integer.parseInt, so the bean's range must be numeric
		// text. Values other than 1, 2 and 3 leave the icons unchanged.
		nowWhich();
		// “可针对什么检查”按哪种方式
		searchClassifidBy = searchBean.getItemclassid();
		// Besides repainting the icons, this seeds the remembered name for the active
		// classification with the bean's organame.
		nowClassidWhich();
		// 按什么排序
		_orderBy = searchBean.get_orderBy();
		orderWhich();
		// 交易类型
		_orgaType = searchBean.get_orgaType();
		setOrgaType();

		// The underline under the account field turns orange while the field has focus and returns
		// to the default line color when focus leaves.
		edit_receiver_balance_curr
				.setXFocusChangeListener(new View.OnFocusChangeListener() {

					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						if (hasFocus) {
							v_receiver_balance_time_curr
									.setBackgroundColor(mContext.getResources()
											.getColor(R.color.orange));
						} else {
							v_receiver_balance_time_curr
									.setBackgroundColor(mContext.getResources()
											.getColor(R.color.default_shape_line_color));
						}
					}
				});

		editCustomr.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					vLine.setBackgroundColor(mContext.getResources().getColor(
							R.color.orange));
				} else {
					vLine.setBackgroundColor(mContext.getResources().getColor(
							R.color.default_shape_line_color));
				}
			}
		});
		// Clearing the name by hand sets the tag to 0, the same value a checked box gives. This
		// way an old account id is not saved alongside an empty name.
		edit_receiver_balance_curr
				.setOnXTextChangeListener(new XEditText.OnXTextChangeListener() {

					@Override
					public void onTextChanged(CharSequence s, int start,
							int before, int count) {
						if (TextUtils.isEmpty(s)) {
							edit_receiver_balance_curr.setTag(0);
						}
					}

					@Override
					public void beforeTextChanged(CharSequence s, int start,
							int count, int after) {
					}

					@Override
					public void afterTextChanged(Editable s) {
					}
				});
		//选择现金帐号
		cb_select_curr.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (!isChecked) {
					edit_receiver_balance_curr.setText(null);
					edit_receiver_balance_curr.setTag(-1);
				} else {
					edit_receiver_balance_curr.setText(null);
					edit_receiver_balance_curr.setTag(0);
				}
				
			}
		});

		return popuwindwow_layout;
	}

	/**
	 * When either wheel stops, rebuilds the day wheel for the selected year and month and pulls
	 * the day back into range. Example: day 31 is selected and the month moves to 4. getDay
	 * returns 30, 30 < 31, so the day index becomes 29, which is day 30.
	 */
	OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
		public void onScrollingStarted(WheelView wheel) {
		}

		public void onScrollingFinished(WheelView wheel) {
			// 年份滚轮从 curYear - 100 开始
			int n_year = year.getCurrentItem() + curYear - 100;// 年
			int n_month = month.getCurrentItem() + 1;// 月

			initDay(n_year, n_month);
			int maxDay = getDay(n_year, n_month);
			if (maxDay < day.getCurrentItem() + 1) {
				day.setCurrentItem(maxDay - 1);
			}
		}
	};

	/**
	 * 算上月份的天数
	 * 
	 * @param year 年
	 * @param month 月
	 * @return 该月天数
	 */
	private int getDay(int year, int month) {
		// Leap years are decided only by divisibility by 4, so any year with year % 4 == 0 gives
		// February 29 days.
		boolean isLeapYear = false;// 判断是否为闰年
		if (year % 4 == 0) {
			isLeapYear = true;
		}
		// The default of 30 covers April, June, September and November, which have no case of
		// their own.
		int n_max = 30; // 一个月的最大天数
		switch (month) {
		case 2:
			if (isLeapYear) {
				n_max = 29;
			} else {
				n_max = 28;
			}
			break;
		// These seven cases cover every 31-day month. The listing order has no effect.
		case 1:
		case 3:
		case 5:
		case 10:
		case 12:
		case 7:
		case 8:
			n_max = 31;
			break;
		}
		return n_max;
	}

	private void initDay(int year, int month) {
		// The adapter runs from 1 to the month's length and shows two-digit labels, so day index i
		// is day i + 1.
		day.setAdapter(new NumericWheelAdapter(1, getDay(year, month), "%02d"));
	}

	@Override
	public void onClick(View v) {
		Bundle b = new Bundle();
		switch (v.getId()) {
		// The background fills the screen, so a tap outside the form panels closes like cancel. It
		// copies fields into the bean without posting an event and without copying the trade type.
		case R.id.rl_task_popwindow_bg:// 点击外部，相当于取消操作
			if (edit_receiver_balance_curr.getTag() != null) {
				// The tag is turned into text and parsed through BigDecimalUtils, then truncated
				// to int. This reads both the Integer tags set here and the ids set by setSelect
				// the same way.
				searchBean.setCurrId(BigDecimalUtils.string2BigDecimal0(
						edit_receiver_balance_curr.getTag().toString()).intValue());
			}
			searchBean.setCurrName(edit_receiver_balance_curr
					.getTrimmedString());
			searchBean.set_organame(editCustomr.getText().toString());
			searchBean.set_enddate(tvTime.getText().toString());
			searchBean.set_range(searchBy);
			searchBean.set_orderBy(_orderBy);
			searchBean.setItemclassid(searchClassifidBy);
			// Dismissing runs the listener from showPopwindow, which nulls menuWindow.
			menuWindow.dismiss();
			break;
		case R.id.bt_pay_balance_popwindow_set:
			// The base year comes from the system-time text before its first hyphen, with the same
			// offset of 100 used in the year wheel. Example: year item 100 gives the base year,
			// month item 0 gives "01", and day item 8 gives "09".
			int n_tyear = Integer.parseInt(TimeUtils.getSystemTimeNoSecond()
					.split("-")[0]);// 获取当前系统年度
			int n_year = year.getCurrentItem() + n_tyear - 100;// 年
			int n_month = month.getCurrentItem() + 1;// 月
			String str_month = n_month + "";
			if (n_month < 10) {
				str_month = "0" + str_month;
			}
			int n_day = day.getCurrentItem() + 1;// 日
			String str_day = n_day + "";
			if (n_day < 10) {
				str_day = "0" + str_day;
			}
			// Keeps the hyphen-separated year-month-day form that setTimeType splits on.
			taskTime = n_year + "-" + str_month + "-" + str_day;
			tvTime.setText(taskTime);
			// Hides the wheel panel that setTimeType opened. The chosen date stays only in tvTime
			// until a closing action copies it into the bean.
			llTime.setVisibility(View.GONE);
			break;
		case R.id.tv_pay_balance_time_cancal:
			if (edit_receiver_balance_curr.getTag() != null) {
				searchBean.setCurrId(BigDecimalUtils.string2BigDecimal0(
						edit_receiver_balance_curr.getTag().toString()).intValue());
			}
			searchBean.setCurrName(edit_receiver_balance_curr
					.getTrimmedString());
			searchBean.set_organame(editCustomr.getText().toString());
			searchBean.set_enddate(tvTime.getText().toString());
			searchBean.set_range(searchBy);
			searchBean.set_orderBy(_orderBy);
			searchBean.setItemclassid(searchClassifidBy);
			menuWindow.dismiss();
			break;
		case R.id.tv_pay_balance_time_submit:
			if (edit_receiver_balance_curr.getTag() != null) {
				searchBean.setCurrId(BigDecimalUtils.string2BigDecimal0(
						edit_receiver_balance_curr.getTag().toString()).intValue());
			}
			searchBean.setCurrName(edit_receiver_balance_curr
					.getTrimmedString());
			searchBean.set_organame(editCustomr.getText().toString());
			searchBean.set_enddate(tvTime.getText().toString());
			searchBean.set_range(searchBy);
			searchBean.set_orderBy(_orderBy);
			// Only submit copies the trade type back into the bean.
			searchBean.set_orgaType(_orgaType);
			searchBean.setItemclassid(searchClassifidBy);
			// A sticky post keeps the event available to subscribers that register after it is
			// sent. The bean is then stored through ConfigModel once the window is closed.
			EventBus.getDefault().postSticky(new EventBusUtil(searchBean));
			menuWindow.dismiss();
			ConfigModel.setBalancePay(searchBean);
			break;
		// lastClassidByWhich must run before searchClassifidBy changes, because it uses the old
		// value to grey the old icon and save its text. Example: under goods (2) with "abc" typed,
		// tapping this stores "abc" in lastGoods, sets 9, and shows lastSend.
		case R.id.ll_pay_balance_time_by_send:// 按发货站
			cleanFocus();
			lastClassidByWhich();
			searchClassifidBy = "9";
			ivBySend.setBackgroundResource(R.drawable.iv_date_selecte_yellow);
			editCustomr.setText(lastSend);
			break;
		case R.id.ll_pay_balance_time_by_yongjin:// 按佣金
			cleanFocus();
			lastClassidByWhich();
			searchClassifidBy = "16";
			ivByYongjin.setBackgroundResource(R.drawable.iv_date_selecte_yellow);
			editCustomr.setText(lastYongjin);
			break;
		case R.id.ll_pay_balance_time_by_goods:// 按货品
			cleanFocus();
			lastClassidByWhich();
			searchClassifidBy = "2";
			ivByGoods.setBackgroundResource(R.drawable.iv_date_selecte_yellow);
			editCustomr.setText(lastGoods);
			break;
		case R.id.ll_pay_balance_time_by_whiere_all:// 全部
			cleanFocus();
			// Each range option sets its code and lets nowWhich repaint all three icons.
			searchBy = "3";
			nowWhich();
			break;
		case R.id.ll_pay_balance_time_by_whiere_should_pay:// 应付
			cleanFocus();
			searchBy = "1";
			nowWhich();
			break;
		case R.id.ll_pay_balance_time_by_whiere_now_pay:// 实付
			cleanFocus();
			searchBy = "2";
			nowWhich();
			break;
		case R.id.ll_pay_balance_time_end_time_go:
			// Opens the wheel panel, preset from the date currently shown in tvTime.
			cleanFocus();
			setTimeType();
			break;
		case R.id.ll_pay_balance_unit_go:
			// The classification code goes to FilesAct as both of its type arguments, with request
			// code 1001. setSelect tells results apart by position 8, the value passed below for
			// the cash-account picker.
			FilesAct.action(Integer.parseInt(searchClassifidBy), -1, Integer.parseInt(searchClassifidBy),
					(Activity) mContext, 1001);
			break;
		case R.id.ll_receiver_balance_curr_go:
			// The account picker opens only while the cash-account box is checked.
			if(cb_select_curr.isChecked()) {
				FilesAct.action(8, -1, 8,
						(Activity) mContext, 1001);
			}
			break;
		case R.id.ll_receiver_balance_time_by_sort_default:
			cleanFocus();
			// The sort options store 0 for default, 1 for descending and 2 for ascending, and
			// orderWhich reads those same codes.
			_orderBy = 0;
			orderWhich();
			break;
		case R.id.ll_receiver_balance_time_by_sort_down:
			cleanFocus();
			_orderBy = 1;
			orderWhich();
			break;
		case R.id.ll_receiver_balance_time_by_sort_up:
			cleanFocus();
			_orderBy = 2;
			orderWhich();
			break;
		case R.id.ll_receiver_balance_time_by_trade_type_1:
			cleanFocus();
			// Trade-type options store 0, 1 or 2 for the three buttons in order, and setOrgaType
			// reads the same codes.
			_orgaType = 0;
			setOrgaType();
			break;
		case R.id.ll_receiver_balance_time_by_trade_type_2:
			cleanFocus();
			_orgaType = 1;
			setOrgaType();
			break;
		case R.id.ll_receiver_balance_time_by_trade_type_3:
			cleanFocus();
			_orgaType = 2;
			setOrgaType();
			break;
		}
	}

	/**
	 * Only editCustomr loses focus, which makes its focus listener restore the default underline
	 * color.
	 */
	private void cleanFocus() {
		editCustomr.clearFocus();
	}

	// 设置选中的档案
	public void setSelect(ResultBean resultBean) {
		// A result with position 8 fills the cash-account field, storing its name as text and its
		// item id as the tag that closing actions parse into currId. Any other position fills the
		// customer name only. getDataPick must have run first.
		if (resultBean.getPostion() == 8) {
			edit_receiver_balance_curr.setText(resultBean.getFName());
			edit_receiver_balance_curr.setTag(resultBean.getFItemID());
		} else {
			editCustomr.setText(resultBean.getFName());
		}
	}

	/** 排序方式 */
	private void orderWhich() {
		// Highlights exactly one sort icon in yellow and greys the other two. An unknown code
		// leaves all three icons as they were.
		switch (_orderBy) {
		case 0:
			iv_receiver_balance_time_by_sort_default
					.setBackgroundResource(R.drawable.iv_date_selecte_yellow);
			iv_receiver_balance_time_by_sort_up
					.setBackgroundResource(R.drawable.iv_date_selecte_grey);
			iv_receiver_balance_time_by_sort_down
					.setBackgroundResource(R.drawable.iv_date_selecte_grey);
			break;
		case 1:
			iv_receiver_balance_time_by_sort_default
					.setBackgroundResource(R.drawable.iv_date_selecte_grey);
			iv_receiver_balance_time_by_sort_up
					.setBackgroundResource(R.drawable.iv_date_selecte_grey);
			iv_receiver_balance_time_by_sort_down
					.setBackgroundResource(R.drawable.iv_date_selecte_yellow);
			break;
		case 2:
			iv_receiver_balance_time_by_sort_default
					.setBackgroundResource(R.drawable.iv_date_selecte_grey);
			iv_receiver_balance_time_by_sort_up
					.setBackgroundResource(R.drawable.iv_date_selecte_yellow);
			iv_receiver_balance_time_by_sort_down
					.setBackgroundResource(R.drawable.iv_date_selecte_grey);
			break;
		}
	}

	/** 切换查询类型时改变lastClassid */
	private void lastClassidByWhich() {
		// Saves the text typed under the current classification and greys that classification's
		// icon. An unknown code does nothing, and a non-numeric one makes parseInt throw.
		switch (Integer.parseInt(searchClassifidBy)) {
		case 2:
			ivByGoods.setBackgroundResource(R.drawable.iv_date_selecte_grey);
			lastGoods = editCustomr.getText().toString();
			break;
		case 9:
			ivBySend.setBackgroundResource(R.drawable.iv_date_selecte_grey);
			lastSend = editCustomr.getText().toString();
			break;
		case 16:
			ivByYongjin.setBackgroundResource(R.drawable.iv_date_selecte_grey);
			lastYongjin = editCustomr.getText().toString();
			break;
		}
	}

	/** 设置交易类型 */
	private void setOrgaType() {
		// Keeps exactly one of the three trade-type icons yellow for codes 0, 1 and 2.
		switch (_orgaType) {
		case 0:
			iv_receiver_balance_time_by_trade_type_1
					.setBackgroundResource(R.drawable.iv_date_selecte_yellow);
			iv_receiver_balance_time_by_trade_type_2
					.setBackgroundResource(R.drawable.iv_date_selecte_grey);
			iv_receiver_balance_time_by_trade_type_3
					.setBackgroundResource(R.drawable.iv_date_selecte_grey);
			break;
		case 1:
			iv_receiver_balance_time_by_trade_type_1
					.setBackgroundResource(R.drawable.iv_date_selecte_grey);
			iv_receiver_balance_time_by_trade_type_2
					.setBackgroundResource(R.drawable.iv_date_selecte_yellow);
			iv_receiver_balance_time_by_trade_type_3
					.setBackgroundResource(R.drawable.iv_date_selecte_grey);
			break;
		case 2:
			iv_receiver_balance_time_by_trade_type_1
					.setBackgroundResource(R.drawable.iv_date_selecte_grey);
			iv_receiver_balance_time_by_trade_type_2
					.setBackgroundResource(R.drawable.iv_date_selecte_grey);
			iv_receiver_balance_time_by_trade_type_3
					.setBackgroundResource(R.drawable.iv_date_selecte_yellow);
			break;
		}
	}

	/** 查询范围 */
	private void nowWhich() {
		// Codes 3, 1 and 2 each light one range icon and grey the other two.
		switch (Integer.parseInt(searchBy)) {
		case 3:
			ivByPayAll.setBackgroundResource(R.drawable.iv_date_selecte_yellow);
			ivByPayGet.setBackgroundResource(R.drawable.iv_date_selecte_grey);
			ivByPayNow.setBackgroundResource(R.drawable.iv_date_selecte_grey);
			break;
		case 1:
			ivByPayAll.setBackgroundResource(R.drawable.iv_date_selecte_grey);
			ivByPayGet.setBackgroundResource(R.drawable.iv_date_selecte_yellow);
			ivByPayNow.setBackgroundResource(R.drawable.iv_date_selecte_grey);
			break;
		case 2:
			ivByPayAll.setBackgroundResource(R.drawable.iv_date_selecte_grey);
			ivByPayGet.setBackgroundResource(R.drawable.iv_date_selecte_grey);
			ivByPayNow.setBackgroundResource(R.drawable.iv_date_selecte_yellow);
			break;
		}
	}

	/** 按什么检索 */
	private void nowClassidWhich() {
		// Lights the icon for the active classification and seeds its remembered text from the
		// bean. The other two remembered names keep their empty defaults until the user switches
		// classification.
		switch (Integer.parseInt(searchClassifidBy)) {
		case 2:
			ivByGoods.setBackgroundResource(R.drawable.iv_date_selecte_yellow);
			ivBySend.setBackgroundResource(R.drawable.iv_date_selecte_grey);
			ivByYongjin.setBackgroundResource(R.drawable.iv_date_selecte_grey);
			lastGoods = searchBean.get_organame();
			break;
		case 9:
			ivByGoods.setBackgroundResource(R.drawable.iv_date_selecte_grey);
			ivBySend.setBackgroundResource(R.drawable.iv_date_selecte_yellow);
			ivByYongjin.setBackgroundResource(R.drawable.iv_date_selecte_grey);
			lastSend = searchBean.get_organame();
			break;
		case 16:
			ivByGoods.setBackgroundResource(R.drawable.iv_date_selecte_grey);
			ivBySend.setBackgroundResource(R.drawable.iv_date_selecte_grey);
			ivByYongjin.setBackgroundResource(R.drawable.iv_date_selecte_yellow);
			lastYongjin = searchBean.get_organame();
			break;
		}
	}

	/** 时间 */
	private void setTimeType() {
		// Shows the wheel panel and positions the wheels on the date in tvTime, which must split
		// into three numeric parts. Example: a year equal to curYear maps to index 100, and one
		// year earlier maps to 99.
		llTime.setVisibility(View.VISIBLE);
		day.setVisibility(View.VISIBLE);
		year.setVisibility(View.VISIBLE);
		month.setVisibility(View.VISIBLE);
		taskTime = tvTime.getText().toString();
		int n_year = Integer.parseInt(taskTime.split("-")[0]);// 年
		int n_month = Integer.parseInt(taskTime.split("-")[1]);// 月
		int n_day = Integer.parseInt(taskTime.split("-")[2]);// 日
		year.setCurrentItem(n_year - curYear + 100);
		month.setCurrentItem(n_month - 1);
		// Rebuilds the day wheel for the stored month before setting the day, so the day index
		// falls within the new range.
		initDay(n_year, n_month);
		day.setCurrentItem(n_day - 1);
	}

}
