/*
 * Builds a bottom popup with five wheels (year, month, day, hour, minute) that edits a date-time
 * shown in a TextView. getDataPick inflates the layout, parses the preset text of the form
 * year-month-day hour:minute, using the current system time when the preset is empty, and
 * positions each wheel on it. showPopwindow shows a view in a PopupWindow held in menuWindow,
 * which the set, cancel and background handlers dismiss. When a year or month scroll settles, the
 * day wheel is rebuilt for that month's length. On set, the wheel positions are written back as
 * zero-padded text and the week text is refreshed.
 */
package com.belralia.oms.view.time.selector;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.utils.ColorUtil;
import com.belralia.oms.view.time.NumericWheelAdapter;
import com.belralia.oms.view.time.OnWheelScrollListener;
import com.belralia.oms.view.time.WheelView;
import com.smart.library.util.TimeUtils;

import java.util.Calendar;

public class HourAndMinuteTime {

    private TextView tvTime, tvWeek;
    /**
     * Preset date-time text; getDataPick replaces an empty value with the current system time, so
     * it must not be null.
     */
    private String taskTime;
    /**
     * Set by showPopwindow and cleared to null on dismissal; every click handler built in
     * getDataPick dismisses through it, so the popup must be shown before any tap.
     */
    private PopupWindow menuWindow;
    private Context mContext;
    private LayoutInflater inflater = null;
    /**
     * Assigned in getDataPick; scrollListener reads year, month and day, and it is attached to
     * wheels only there.
     */
    private WheelView year, month, day, hour, minute;
    private RelativeLayout rlBg;

    public HourAndMinuteTime(LayoutInflater inflater, Context mContext, String taskTime, TextView tvTime, TextView tvWeek) {
        this.inflater = inflater;
        this.mContext = mContext;
        this.taskTime = taskTime;
        this.tvTime = tvTime;
        this.tvWeek = tvWeek;
    }

    /**
     * Wraps the given view in a full-width, content-height popup shown at the bottom of that same
     * view's window, with a transparent ColorDrawable background. The dismiss listener clears
     * menuWindow, so each showing needs a fresh call.
     */
    public void showPopwindow(View parent) {
        menuWindow = new PopupWindow(parent, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        menuWindow.setFocusable(true);
        menuWindow.setOutsideTouchable(true);
        menuWindow.setAnimationStyle(R.style.popwin_anim_style);
        menuWindow.setBackgroundDrawable(new ColorDrawable());
        menuWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        menuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                menuWindow = null;
            }
        });

    }

    /**
     * Returns the inflated picker view positioned on taskTime without showing it. The year wheel
     * spans 100 years before to 10 years after the current year, 111 items in all, and it is the
     * only wheel that does not wrap.
     */
    public View getDataPick() {
        Calendar c = Calendar.getInstance();
        int curYear = c.get(Calendar.YEAR);
        int curMonth = c.get(Calendar.MONTH) + 1;// 通过Calendar算出的月数要+1
        c.get(Calendar.DATE);
        View view = inflater.inflate(R.layout.popwindow_add_task_time, null);
        rlBg = (RelativeLayout) view.findViewById(R.id.rl_add_task_popwindow_bg);
        rlBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuWindow.dismiss();
            }
        });
        //设置默认选项 -- 当前时间显示
        if (taskTime.equals("")) {
            taskTime = TimeUtils.getSystemTimeNoSecond();
        }
        // Parsing expects numeric parts in the form year-month-day hour:minute; a text without the
        // space or colon throws. Example: a preset ending in -03-05 09:07 gives tvmonth 3, tvday
        // 5, tvhour 9 and tvmintue 7, since "03" parses to 3.
        int tvyear = Integer.parseInt(taskTime.split("-")[0]);
        int tvmonth = Integer.parseInt(taskTime.split("-")[1]);
        String day_hour_minute = taskTime.split("-")[2];
        int tvday = Integer.parseInt(day_hour_minute.split(" ")[0]);
        String hour_minute = day_hour_minute.split(" ")[1];
        int tvhour = Integer.parseInt(hour_minute.split(":")[0]);
        int tvmintue = Integer.parseInt(hour_minute.split(":")[1]);

        year = (WheelView) view.findViewById(R.id.wt_add_task_popwindow_year);
        // Item index is year minus curYear plus 100: a preset in the current year lands on item
        // 100, one two years earlier on item 98.
        NumericWheelAdapter numericWheelAdapter1 = new NumericWheelAdapter(curYear - 100, curYear + 10);
        year.setAdapter(numericWheelAdapter1);// 设置"年"的显示数据
        year.setLabel("年");// 添加文字
        year.setCyclic(false);// 不可循环滚动
        // Only the year and month wheels get scrollListener, because those two decide how many
        // days the day wheel holds.
        year.addScrollingListener(scrollListener);// 滚动监听
        month = (WheelView) view.findViewById(R.id.wt_add_task_popwindow_month);
        NumericWheelAdapter numericWheelAdapter2 = new NumericWheelAdapter(1, 12);
        month.setAdapter(numericWheelAdapter2);
        month.setLabel("月");
        month.setCyclic(true);
        month.addScrollingListener(scrollListener);

        day = (WheelView) view.findViewById(R.id.wt_add_task_popwindow_day);
        // The day count is sized from the preset year and month. It is rebuilt from the wheels
        // only after a year or month scroll finishes.
        initDay(tvyear, tvmonth);
        day.setLabel("日");
        day.setCyclic(true);

        hour = (WheelView) view.findViewById(R.id.wt_add_task_popwindow_hour);
        hour.setVisibility(hour.VISIBLE);
        NumericWheelAdapter numericWheelAdapter5 = new NumericWheelAdapter(0, 23);
        hour.setAdapter(numericWheelAdapter5);
        hour.setLabel("时");
        hour.setCyclic(true);

        minute = (WheelView) view.findViewById(R.id.wt_add_task_popwindow_minute);
        minute.setVisibility(minute.VISIBLE);
        NumericWheelAdapter numericWheelAdapter6 = new NumericWheelAdapter(0, 59);
        minute.setAdapter(numericWheelAdapter6);
        minute.setLabel("分");
        minute.setCyclic(true);


        // Each item index follows its adapter's start value. Month and day values are 1-based on
        // 0-based items. The hour adapter starts at 0, so hour h is item h. Minute m is item m.
        year.setCurrentItem(tvyear - curYear + 100);//当前时间 -- 设置初始值
        month.setCurrentItem(tvmonth - 1);
        day.setCurrentItem(tvday - 1);
        hour.setCurrentItem(tvhour);
        minute.setCurrentItem(tvmintue);
        Button bt_set = (Button) view.findViewById(R.id.bt_add_popwindow_set);
        // The cast requires the constructor's context to be an Activity.
        ColorUtil.SetButtonBg(bt_set, (Activity) mContext, R.color.transparent, R.color.shallow_gray);
        bt_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //年份滚轮从当前年份的100年之前开始
                int year100front = Integer.parseInt(TimeUtils.getSystemTimeNoSecond().split("-")[0]);
                // Inverse of the year item mapping, taking the year from the system time text at
                // the moment of the tap: item 98 gives two years before that year.
                int returnYear = year100front + year.getCurrentItem() - 100;
                // Items are 0-based, so month and day add 1 back; hour and minute items equal
                // their values.
                int intMonth = month.getCurrentItem() + 1;
                String Month = intMonth + "";
                // Padding keeps two digits: month 3 becomes 03, while 12 stays as is; day, hour
                // and minute follow the same rule.
                if (intMonth < 10) {
                    Month = "0" + intMonth;
                }
                int intDay = day.getCurrentItem() + 1;
                String Day = intDay + "";
                if (intDay < 10) {
                    Day = "0" + intDay;
                }
                int intHour = hour.getCurrentItem();
                String Hour = intHour + "";
                if (intHour < 10) {
                    Hour = "0" + intHour;
                }
                int intMinute = minute.getCurrentItem();
                String Minute = intMinute + "";
                if (intMinute < 10) {
                    Minute = "0" + intMinute;
                }
                // The result has the same shape getDataPick parses, so reopening the picker on
                // tvTime's text lands on the same wheel positions. Example: month 3, day 5, hour
                // 9, minute 7 give -03-05 09:07 after the year.
                String dateDay = returnYear + "-" + Month + "-" + Day + " " + Hour + ":" + Minute;
                tvTime.setText(dateDay);
                // The weekday text is computed by TimeUtils from this same string.
                tvWeek.setText(TimeUtils.dayForWeek(dateDay));
                menuWindow.dismiss();
            }
        });
        Button bt_cancel = (Button) view.findViewById(R.id.bt_add_popwindow_cancel);
        ColorUtil.SetButtonBg(bt_cancel, (Activity) mContext, R.color.transparent, R.color.shallow_gray);
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuWindow.dismiss();
            }
        });
        return view;
    }

    // Wheel scrolled listener
    OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
        // Created with the object but attached only in getDataPick, so the wheel fields it reads
        // are assigned by then. Starting a scroll does nothing.
        public void onScrollingStarted(WheelView wheel) {
        }

        public void onScrollingFinished(WheelView wheel) {
            // Uses the year at the moment of the scroll, with the same offset of 100 as the item
            // mapping.
            int n_year = year.getCurrentItem() + Calendar.getInstance().get(Calendar.YEAR) - 100;//年
            int n_month = month.getCurrentItem() + 1;//月
            // After the day adapter is replaced, a selection past the new count is pulled back to
            // the last day. Example: day 31 (item 30), then month 4 gives n = 30; 30 < 31, so the
            // item becomes 29, day 30.
            initDay(n_year, n_month);
            int n = getDay(n_year, n_month);
            if (n < day.getCurrentItem() + 1) {
                day.setCurrentItem(n - 1);
            }
        }
    };

    //根据年份和月份获取当月天数（按闰年判定二月）
    private int getDay(int year, int month) {
        // Month 2 gives 29 when the year has remainder 0 modulo 4, else 28; months 1, 3, 5, 7, 8,
        // 10 and 12 give 31, and any other value, out-of-range ones included, gives 30.
        int day = 30;
        boolean flag = false;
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

    //按当月天数设置"日"的显示数据
    private void initDay(int year, int month) {
        // Labels run from 01 to the month length through the %02d format, so item i always stands
        // for day i + 1.
        NumericWheelAdapter numericWheelAdapter = new NumericWheelAdapter(1, getDay(year, month), "%02d");
        day.setAdapter(numericWheelAdapter);
    }
}
