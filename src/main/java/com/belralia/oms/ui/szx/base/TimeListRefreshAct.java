/*
 * Refreshable list tied to one day, with previous, date and next controls above it. currentDay
 * holds the shown date as a string in getDateFormat(). Each control moves or picks a date, shows
 * it and calls initPage. timeRange lets a subclass block stepping past or before today.
 */
package com.belralia.oms.ui.szx.base;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.utils.KeyboardManager;
import com.belralia.oms.ui.szx.utils.TimeUtils;
import com.belralia.oms.utils.yzfutils.pickertime.PickerTimeUtil;

import java.util.Date;

/**
 * 选择时间的列表页面
 * <p>
 */

public abstract class TimeListRefreshAct<T extends BaseQuickAdapter> extends ListRefreshAct<T> {

    @BindView(R.id.ll_date)
    protected LinearLayout llDate;
    @BindView(R.id.tv_date)
    protected TextView tvDate;
    /**
     * The limit checks compare this to today's string by exact equality, so it must be in
     * getDateFormat().
     */
    protected String currentDay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows today without calling initPage, so the first load is left to the subclass.
        refreshDate(TimeUtils.getTodayDate());
    }

    /**
     * Only updates the state and the label; callers reload with initPage themselves.
     */
    protected void refreshDate(String date) {
        currentDay = date;
        tvDate.setText(currentDay);
    }

    @OnClick({R.id.tv_before, R.id.tv_date, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_before:
                // With range 2, the back step does nothing when the shown day equals today's
                // string. Otherwise it moves one day back from currentDay.
                if (timeRange() == 2 && currentDay.equals(TimeUtils.getCurrentDate(getDateFormat())))
                    return;
                refreshDate(TimeUtils.nDaysAfterToday(-1, currentDay, getDateFormat()));
                initPage();
                break;
            case R.id.tv_date:
                KeyboardManager.hideInputMethod(mActivity, tvDate);
                // Hides the keyboard first, then opens a picker seeded with the current day,
                // format and range. A chosen date is formatted, shown and reloads the list.
                PickerTimeUtil.initForTimeRange(mActivity, currentDay, getDateFormat(), timeRange(), new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        refreshDate(TimeUtils.date2DateStr(date, getDateFormat()));
                        initPage();
                    }
                }).show();
                break;
            case R.id.tv_next:
                // With range 1, the forward step is blocked while currentDay equals today. Any
                // other day moves one day forward.
                if (timeRange() == 1 && currentDay.equals(TimeUtils.getCurrentDate(getDateFormat())))
                    return;
                refreshDate(TimeUtils.nDaysAfterToday(1, currentDay, getDateFormat()));
                initPage();
                break;
        }
    }

    /**
     * 日期范围 0:不限 1:不能晚于今天 2:不能早于今天
     *
     * @return
     */
    protected int timeRange() {
        return 0;
    }

    /**
     * Overriding this changes both how dates are shown and how they are compared with today.
     */
    protected String getDateFormat() {
        return "yyyy/MM/dd";
    }


    @Override
    protected int getContentView() {
        return R.layout.act_list_refresh_time;
    }
}
