/*
 * Builds a bottom popup with year, month and day wheels for picking a date, then hands the chosen
 * date back to one or two calling screens. getDataPick inflates the layout, seeds the wheels from
 * taskTime and wires the buttons. The view it returns is passed to showPopwindow, so getDataPick
 * must run first, and menuWindow must exist before any button is tapped. Scrolling the year or
 * month wheel rebuilds the day wheel so its length follows the month.
 */
package com.belralia.oms.view.time.selector;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.belralia.oms.R;
import com.belralia.oms.ui.data.AddCustomerListActivity;
import com.belralia.oms.ui.field.SendGoodsActivity;
import com.belralia.oms.utils.ColorUtil;
import com.belralia.oms.view.time.NumericWheelAdapter;
import com.belralia.oms.view.time.OnWheelScrollListener;
import com.belralia.oms.view.time.WheelView;
import com.smart.library.util.TimeUtils;

import java.util.Calendar;

public class DataTime {

	/**
	 * Set only while the popup is showing; the dismiss listener clears it again.
	 */
	private PopupWindow menuWindow;
	private LayoutInflater inflater = null;
	private Context mContext;

	/**
	 * Expected to begin "year-month-day", optionally followed by a space and a time; an empty
	 * string is replaced by the current system time.
	 */
	private String taskTime;
	/**
	 * Passed back unchanged to the first receiver on confirm.
	 */
	private int position;
	private AddCustomerListActivity ac;
	private SendGoodsActivity sa;
	private RelativeLayout rlBg;
	private WheelView year;
	private WheelView month;
	private WheelView day;

	public DataTime(LayoutInflater inflater, Context mContext, String taskTime, int position,
					AddCustomerListActivity ac) {
		super();
		this.inflater = inflater;
		this.mContext = mContext;
		this.taskTime = taskTime;
		this.position = position;
		this.ac = ac;
	}

	/**
	 * Either receiver may be null; on confirm each non-null one gets the date.
	 */
	public DataTime(LayoutInflater inflater, Context mContext, String taskTime, int position,
					AddCustomerListActivity ac, SendGoodsActivity sa) {
		this(inflater, mContext, taskTime, position, ac);
		this.sa = sa;
	}

	public void showPopwindow(View parentView) {
		// The given view is both the popup content and the anchor for showAtLocation, so it should
		// be the view returned by getDataPick.
		menuWindow = new PopupWindow(parentView,
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置可触
		menuWindow.setFocusable(true);
		// 点击外部消失
		menuWindow.setOutsideTouchable(true);
		menuWindow.setAnimationStyle(R.style.popwin_anim_style);
		menuWindow.setBackgroundDrawable(new ColorDrawable());
		// 在底部显示
		menuWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
		// 设置消失的监听
		menuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				menuWindow = null;
			}
		});
	}

	/**
	 * 数据选择框
	 *
	 * @return
	 */
	public View getDataPick() {
		Calendar c = Calendar.getInstance();
		int norYear = c.get(Calendar.YEAR);
		int curMonth = c.get(Calendar.MONTH) + 1;// 通过Calendar算出的月数要+1
		int curDate = c.get(Calendar.DATE);
		View v = inflater.inflate(R.layout.popwindow_task_time, null);
		rlBg = (RelativeLayout) v.findViewById(R.id.rl_task_popwindow_bg);
		rlBg.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				menuWindow.dismiss();
			}
		});

		if ("".equals(taskTime)) {
			taskTime = TimeUtils.getSystemTimeNoSecond();
		}
		// For "2024-03-05 09:30" this yields 2024, 3 and 5.
		int taskYear = Integer.parseInt(taskTime.split("-")[0]);
		int taskMonth = Integer.parseInt(taskTime.split("-")[1]);
		int taskDay = Integer.parseInt(taskTime.split("-")[2].split(" ")[0]);

		// 年
		this.year = (WheelView) v.findViewById(R.id.wt_task_popwindow_year);
		// Spans 100 years back to 10 years ahead, so a year's index is year minus current year
		// plus 100.
		NumericWheelAdapter numericWheelAdapter1 = new NumericWheelAdapter(
				norYear - 100, norYear + 10);
		year.setAdapter(numericWheelAdapter1);
		year.setLabel("年");
		year.setCyclic(false);
		year.addScrollingListener(scrollListener);

		// 月
		month = (WheelView) v.findViewById(R.id.wt_task_popwindow_month);
		NumericWheelAdapter numericWheelAdapter2 = new NumericWheelAdapter(1, 12);
		month.setAdapter(numericWheelAdapter2);
		month.setLabel("月");
		month.setCyclic(true);
		month.addScrollingListener(scrollListener);

		// 日
		this.day = (WheelView) v.findViewById(R.id.wt_task_popwindow_day);
		// The day wheel needs an adapter sized for the task's month before its current item is set
		// below.
		initDay(taskYear, taskMonth);
		day.setLabel("日");
		day.setCyclic(true);

		// With current year 2024 and task year 2020 the index is 96; months and days are
		// zero-based, so March is 2 and day 5 is 4.
		year.setCurrentItem(taskYear - norYear + 100);
		month.setCurrentItem(taskMonth - 1);
		this.day.setCurrentItem(taskDay - 1);

		Button setBt = (Button) v.findViewById(R.id.bt_popwindow_set);
		ColorUtil.SetButtonBg(setBt, (Activity) mContext, R.color.transparent,
				R.color.shallow_gray);
		setBt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The year is rebuilt with the same offset of 100, here taken from the system time
				// string rather than Calendar.
				int yearofdisplay = Integer.parseInt(TimeUtils
						.getSystemTimeNoSecond().split("-")[0]);
				//当前系统年份+输入框选中的年份
				String newyear = (DataTime.this.year.getCurrentItem() + yearofdisplay - 100) + "";
				// Month and day are padded to two digits, so indexes 2 and 4 in 2024 give
				// "2024-03-05".
				String newmonth = "" + (DataTime.this.month.getCurrentItem()+1);
				if((DataTime.this.month.getCurrentItem()+1) < 10){
					newmonth =  "0"+(DataTime.this.month.getCurrentItem()+1);
				}
				String newdate = "" + (day.getCurrentItem()+1);
				if((day.getCurrentItem()+1) < 10){
					newdate = "0"+(day.getCurrentItem()+1);
				}

				if(DataTime.this.ac != null){
					DataTime.this.ac.upTimeData(position, newyear + "-" + newmonth + "-" + newdate);
				}
				if(DataTime.this.sa != null){
					DataTime.this.sa.upTimeData(newyear + "-" + newmonth + "-" + newdate);
				}
				menuWindow.dismiss();
			}
		});
		Button cancelBt = (Button) v.findViewById(R.id.bt_popwindow_cancel);
		ColorUtil.SetButtonBg(cancelBt, (Activity) mContext,
				R.color.transparent, R.color.shallow_gray);
		cancelBt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				menuWindow.dismiss();

			}
		});

		return v;
	}

	/**
	 * Updates day wheel. Sets max days according to selected month and year
	 */


	OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
		public void onScrollingStarted(WheelView wheel) {
		}

		// Only the year and month wheels carry this listener; the day wheel does not.
		public void onScrollingFinished(WheelView wheel) {
			// 年滚轮从当前年份减100开始
			int nYear = year.getCurrentItem() + Calendar.getInstance().get(Calendar.YEAR) - 100;//年
			int nMonth = month.getCurrentItem() + 1;//月

			initDay(nYear, nMonth);
			int maxDay = getDay(nYear, nMonth);
			// Moving from day 31 to February of a year not divisible by 4 gives a maximum of 28,
			// so the index drops from 30 to 27.
			if (maxDay < day.getCurrentItem() + 1) {
				day.setCurrentItem(maxDay - 1);
			}
		}
	};


	private int getDay(int year, int month) {
		int day = 30;
		boolean flag = false;
		// Any year divisible by 4 counts as leap, so February 2024 gets 29 days and February 2023
		// gets 28.
		switch (year % 4) {
			case 0:
				flag = true;
				break;
			default:
				flag = false;
				break;
		}
		switch (month) {
			case 1:
			case 3:
			case 5:
			case 7:
			case 8:
			case 10:
			case 12:
				day = 31;
				break;
			case 2:
				day = flag ? 29 : 28;
				break;
			default:
				day = 30;
				break;
		}
		return day;
	}

	/**
	 * 根据年 月 获取对应的日
	 *
	 * @param year
	 * @param month
	 */
	private void initDay(int year, int month) {
		// Days run from 1 to the month length, each shown as two digits such as "05".
		NumericWheelAdapter numericWheelAdapter = new NumericWheelAdapter(1,
				getDay(year, month), "%02d");
		day.setAdapter(numericWheelAdapter);
	}
}
