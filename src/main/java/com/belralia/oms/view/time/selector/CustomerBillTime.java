/*
 * Builds and runs a bottom popup for filtering customer bills: a date range picked by day, month
 * or year, an amount unit choice, an open/closed toggle and a customer name. Callers construct it
 * with a shared BillSearchBean, call getDataPick() to inflate and wire the panel from that bean,
 * then pass the returned view to showPopwindow(). Taps on the registered views go through onClick,
 * which switches on the view id and edits the two range text fields, the year/month/day wheels and
 * the mode strings searchBy, searchUnitBy and open. The range text doubles as state: wheel
 * positions are parsed from it and the submitted query dates are derived from it. Submitting
 * copies everything back into the bean, posts it as a sticky EventBus event and dismisses the
 * popup.
 */
package com.belralia.oms.view.time.selector;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.bean.BillSearchBean;
import com.belralia.oms.bean.ResultBean;
import com.belralia.oms.ui.data.CustomerClassificationActivity;
import com.belralia.oms.utils.ColorUtil;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.view.time.NumericWheelAdapter;
import com.belralia.oms.view.time.OnWheelScrollListener;
import com.belralia.oms.view.time.WheelView;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.TimeUtils;

import de.greenrobot.event.EventBus;

import java.util.Calendar;

/**
 * 客户单据——时间选择器
 *
 */
public class CustomerBillTime implements View.OnClickListener {


    /**
     * Must be an Activity: getDataPick casts it for ColorUtil, and it is also used for resources
     * and for starting the customer screen.
     */
    private Context mContext;
    /**
     * Set by showPopwindow and cleared to null on dismiss; the submit and cancel text handlers
     * call dismiss on it, so they need showPopwindow to have run first.
     */
    private PopupWindow menuWindow;
    private LayoutInflater inflater = null;
    private TextView tvSubmit;
    private TextView tvCancal;
    private TextView tvIsOpen;
    private WheelView year;
    private WheelView month;
    private WheelView day;
    /**
     * Year, month (1 to 12) and day of the moment getDataPick ran; curYear is the centre of the
     * year wheel, whose item i stands for curYear - 100 + i.
     */
    private int curYear;
    private int curMonth;
    private int curDate;
    private TextView tvFirstTime;
    private TextView tvSecondTime;
    /**
     * Scratch text for the time being moved between a range field and the wheels; setTimeType and
     * the set button overwrite it before any read.
     */
    private String taskTime = "2016-12-29";
    private TextView tvFirstLast;
    private TextView tvFirstAfter;
    private TextView tvSecondLast;
    private TextView tvSecondAfter;
    private LinearLayout llFirstLast;
    private LinearLayout llFirstAfter;
    private LinearLayout llSecondLast;
    private LinearLayout llSecondAfter;
    private LinearLayout llTime;
    private ImageView ivByDay;
    private ImageView ivByMonth;
    private ImageView ivByYear;
    private ImageView ivOpen;
    private ImageView ivByGoods;
    private ImageView ivBySend;
    private ImageView ivByYongjin;
    /**
     * Date mode code, parsed with Integer.parseInt: "0" day, "1" month, "2" year, and "3" which
     * steps and formats like day mode; only 0 to 2 are set by the mode rows. A non-numeric value
     * makes the switch methods throw NumberFormatException.
     */
    private String searchBy = "0";
    /**
     * Amount unit code matching the by_goods ("0"), by_send ("1") and by_yongjin ("2") rows; it
     * stays at "0" when the unit row is hidden, and that value is still written to the bean.
     */
    private String searchUnitBy = "0";
    /**
     * Which range field the wheels edit: false for the from field, true for the to field.
     */
    private boolean isSecond = false;
    /**
     * "1" means open; any other value is shown as closed and the toggle turns it into "1".
     */
    private String open = "0";
    /**
     * Per-mode caches of the from (last*) and to (after*) text, filled by lastByWhich when leaving
     * a mode and read when returning to it; an empty string means fall back to the current system
     * time.
     */
    private String lastDay = "";
    private String lastMonth = "";
    private String lastYear = "";
    private String afterDay = "";
    private String afterMonth = "";
    private String afterYear = "";
    private String lastDateFirst = "";
    private String lastDateSecond = "";
    /**
     * Shared with the caller: the constructor replaces this default instance, and both the submit
     * and the cancel text handlers write into it.
     */
    private BillSearchBean searchBean = new BillSearchBean();
    private LinearLayout llWhichInGo;
    private LinearLayout llWhichInClear;
    private TextView editWhichIn;
    private String itemclissid;
    private boolean isFromCustomer;
    /**
     * Mirror of the customer field's focus, kept so the text watcher can show the clear button
     * only while the field is focused.
     */
    private boolean isCustomerFocus;
    private LinearLayout llByUnit;
    private LinearLayout llOne;
    private LinearLayout llByGoods;
    private LinearLayout llBySend;
    private LinearLayout llByYongjin;
    private LinearLayout llByDay;
    private LinearLayout llByMonth;
    private LinearLayout llByYear;

    /**
     *
     * @param inflater  布局生成器
     * @param mContext  上下文
     * @param searchBean    搜索bean
     * @param isFromCustomer  是否从客户进入（为true时隐藏金额单位选项）
     * @param itemclissid      客户分类itemid
     */

    public CustomerBillTime(LayoutInflater inflater, Context mContext, BillSearchBean searchBean, boolean isFromCustomer, String itemclissid) {

        // Only stores the arguments; no view exists until getDataPick() runs, so onClick and
        // setSelect depend on that call having happened first.
        this.inflater = inflater;
        this.mContext = mContext;
        this.searchBean = searchBean;
        this.isFromCustomer = isFromCustomer;
        this.itemclissid = itemclissid;
    }

    /**
     * 显示popwindow
     *
     * @param parent 弹窗内容view
     */
    public void showPopwindow(View parent) {
        // Uses the given view both as the popup content and as the anchor for showAtLocation,
        // docked at the bottom with full width and wrap-content height.
        menuWindow = new PopupWindow(parent, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable with a background drawable set, so touching outside the
        // popup can close it.
        menuWindow.setFocusable(true);
        menuWindow.setOutsideTouchable(true);
        menuWindow.setAnimationStyle(R.style.popwin_anim_style);
        menuWindow.setBackgroundDrawable(new ColorDrawable());
        menuWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        // Clearing the reference on dismiss means any later dismiss call needs a fresh
        // showPopwindow first.
        menuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                menuWindow = null;
            }
        });
    }

    /**
     * 生成展示的布局
     */

    public View getDataPick() {
        // Captures today once; curYear fixes the year wheel's range and index offset for the
        // lifetime of this view.
        Calendar c = Calendar.getInstance();
        curYear = c.get(Calendar.YEAR);
        curMonth = c.get(Calendar.MONTH) + 1;// 通过Calendar算出的月数要+1
        curDate = c.get(Calendar.DATE);
        View view = inflater.inflate(R.layout.current_bill_time, null);
        llOne = (LinearLayout)view.findViewById(R.id.ll_current_bill_time_one);
        llByUnit = (LinearLayout)view.findViewById(R.id.ll_current_bill_time_by_unit);
        llByDay = (LinearLayout)view.findViewById(R.id.ll_current_bill_time_by_day);
        llByMonth = (LinearLayout)view.findViewById(R.id.ll_current_bill_time_by_month);
        llByYear = (LinearLayout)view.findViewById(R.id.ll_current_bill_time_by_yeay);
        llFirstLast = (LinearLayout)view.findViewById(R.id.ll_current_bill_time_last_day_first);
        llFirstAfter = (LinearLayout)view.findViewById(R.id.ll_current_bill_time_after_day_first);
        llSecondLast = (LinearLayout)view.findViewById(R.id.ll_current_bill_time_last_day_second);
        llSecondAfter = (LinearLayout)view.findViewById(R.id.ll_current_bill_time_after_day_second);
        llTime = (LinearLayout)view.findViewById(R.id.ll_current_bill_time);
        llByGoods = (LinearLayout)view.findViewById(R.id.ll_current_bill_time_by_goods);
        llBySend = (LinearLayout)view.findViewById(R.id.ll_current_bill_time_by_send);
        llByYongjin = (LinearLayout)view.findViewById(R.id.ll_current_bill_time_by_yongjin);
        llWhichInGo = (LinearLayout)view.findViewById(R.id.ll_current_bill_which_in_go);
        llWhichInClear = (LinearLayout)view.findViewById(R.id.ll_current_bill_which_in_clear);
        // The wheel panel starts INVISIBLE, keeping its space, and is shown by setTimeType; the
        // wheel cancel and set buttons hide it with GONE instead.
        llTime.setVisibility(View.INVISIBLE);
        tvFirstTime = (TextView)view.findViewById(R.id.tv_current_bill_time_first);
        tvSecondTime = (TextView)view.findViewById(R.id.tv_current_bill_time_second);
        tvFirstLast = (TextView)view.findViewById(R.id.tv_current_bill_time_last_day_first);
        tvFirstAfter = (TextView)view.findViewById(R.id.tv_current_bill_time_after_day_first);
        tvSecondLast = (TextView)view.findViewById(R.id.tv_current_bill_time_last_day_second);
        tvSecondAfter = (TextView)view.findViewById(R.id.tv_current_bill_time_after_day_second);
        tvSubmit = (TextView)view.findViewById(R.id.tv_current_bill_time_submit);
        tvCancal = (TextView)view.findViewById(R.id.tv_current_bill_time_cancal);
        tvIsOpen = (TextView)view.findViewById(R.id.tv_current_bill_is_open);
        editWhichIn = (TextView)view.findViewById(R.id.edit_current_bill_which_in);
        ivByDay = (ImageView)view.findViewById(R.id.iv_current_bill_time_by_day);
        ivByMonth = (ImageView)view.findViewById(R.id.iv_current_bill_time_by_month);
        ivByYear = (ImageView)view.findViewById(R.id.iv_current_bill_time_by_yeay);
        ivByGoods = (ImageView)view.findViewById(R.id.iv_current_bill_time_by_goods);
        ivBySend = (ImageView)view.findViewById(R.id.iv_current_bill_time_by_send);
        ivByYongjin = (ImageView)view.findViewById(R.id.iv_current_bill_time_by_yongjin);

        ivOpen = (ImageView)view.findViewById(R.id.iv_current_bill_is_open);
        Button bt = (Button)view.findViewById(R.id.bt_current_bill_popwindow_set);
        // Casts the context to Activity, so constructing with a non-Activity context fails here
        // with ClassCastException.
        ColorUtil.SetButtonBg(bt, (Activity)mContext, R.color.transparent, R.color.shallow_gray);
        Button cancel = (Button)view.findViewById(R.id.bt_current_bill_popwindow_cancel);
        ColorUtil.SetButtonBg(cancel, (Activity)mContext, R.color.transparent, R.color.shallow_gray);
        // All clickable rows, icons and buttons route to this object's onClick, which dispatches
        // on view id.
        llByGoods.setOnClickListener(this);
        llBySend.setOnClickListener(this);
        llByYongjin.setOnClickListener(this);
        llFirstLast.setOnClickListener(this);
        llFirstAfter.setOnClickListener(this);
        llSecondLast.setOnClickListener(this);
        llSecondAfter.setOnClickListener(this);
        llWhichInClear.setOnClickListener(this);
        llOne.setOnClickListener(this);
        llByDay.setOnClickListener(this);
        llByMonth.setOnClickListener(this);
        llByYear.setOnClickListener(this);
        llWhichInGo.setOnClickListener(this);
        ivOpen.setOnClickListener(this);
        bt.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        tvCancal.setOnClickListener(this);
        tvFirstTime.setOnClickListener(this);
        tvSecondTime.setOnClickListener(this);
        // 年
        year = (WheelView)view.findViewById(R.id.wt_current_bill_task_popwindow_year);
        // Covers 201 years centred on curYear, so item index = year - curYear + 100; e.g. curYear
        // itself is item 100 and curYear + 2 is item 102. setTimeType and the scroll listener rely
        // on this offset.
        NumericWheelAdapter numericWheelAdapter1 = new NumericWheelAdapter(curYear - 100, curYear + 100);
        year.setAdapter(numericWheelAdapter1);
        year.setLabel(mContext.getResources().getString(R.string.document_search_where_year));
        year.setCyclic(false);// 是否可循环滑动
        year.addScrollingListener(scrollListener);
        // 月
        month = (WheelView)view.findViewById(R.id.wt_current_bill_task_popwindow_month);
        // Item index = month - 1; cyclic so scrolling past 12 wraps to 1.
        NumericWheelAdapter numericWheelAdapter2 = new NumericWheelAdapter(1, 12);
        month.setAdapter(numericWheelAdapter2);
        month.setLabel(mContext.getResources().getString(R.string.document_search_where_month));
        month.setCyclic(true);
        month.addScrollingListener(scrollListener);
        // 日
        day = (WheelView)view.findViewById(R.id.wt_current_bill_task_popwindow_day);

        // Sizes the day wheel for the current month before any range is loaded; setTimeType
        // resizes it again for the edited date. The day wheel gets no scroll listener, since its
        // length depends only on year and month.
        initDay(curYear, curMonth);
        day.setLabel(mContext.getResources().getString(R.string.document_search_where_day));
        day.setCyclic(true);
        // Restores the previous filter from the bean: customer text, unit (only when the unit row
        // is shown), date mode with its icons and step labels.
        editWhichIn.setText(searchBean.getWhichin());
        if (isFromCustomer) {
            llByUnit.setVisibility(View.GONE);
        } else {
            llByUnit.setVisibility(View.VISIBLE);
            searchUnitBy = searchBean.getSearchUnitBy();
            nowUnitWhich(searchUnitBy);
        }
        searchBy = searchBean.getSearchBy();
        nowWhich(searchBean.getSearchBy());
        // An empty saved from date falls back to today's text; in mode "3" it is then moved back 7
        // days, so with no saved to date either, the range starts a week before today and ends
        // today.
        if (searchBean.getFromdateNoInit().equals("")) {
            tvFirstTime.setText(TimeUtils.getSystemTimeChina());
            if (searchBy.equals("3")) {
                timeAddAndMinus(-7, false);
            }
        } else {
            tvFirstTime.setText(searchBean.getFromdateNoInit());
        }
        if (searchBean.getTodateNoInit().equals("")) {
            tvSecondTime.setText(TimeUtils.getSystemTimeChina());
        } else {
            tvSecondTime.setText(searchBean.getTodateNoInit());
        }
        // The bean's open value decides the initial toggle label, colour and icon; only "1" counts
        // as open.
        open = searchBean.getOpen();
        if (searchBean.getOpen().equals("1")) {
            tvIsOpen.setText(mContext.getResources().getString(R.string.buy_bill_open));
            tvIsOpen.setTextColor(mContext.getResources().getColor(R.color.orange));
            ivOpen.setBackgroundResource(R.drawable.iv_commodity_open);
        } else {
            tvIsOpen.setText(mContext.getResources().getString(R.string.buy_bill_close));
            tvIsOpen.setTextColor(mContext.getResources().getColor(R.color.defalute_grey_text));
            ivOpen.setBackgroundResource(R.drawable.iv_commodity_close);
        }
        // The clear button shows only while the customer field is focused and non-empty; handlers
        // that call clearFocus() therefore also hide it.
        editWhichIn.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                isCustomerFocus = hasFocus;

                if (hasFocus && !editWhichIn.getText().toString().equals("")) {
                    llWhichInClear.setVisibility(View.VISIBLE);
                } else {
                    llWhichInClear.setVisibility(View.GONE);
                }
            }
        });
        editWhichIn.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checks the focus flag because text set while unfocused, such as by setSelect,
                // also fires this callback; such changes keep the button hidden.
                if (isCustomerFocus && !s.toString().equals("")) {
                    llWhichInClear.setVisibility(View.VISIBLE);
                } else {
                    llWhichInClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        return view;
    }

    /**
     * 滚动事件监听处理
     */

    OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
        public void onScrollingStarted(WheelView wheel) {

        }

        // Runs after the year or month wheel stops: rebuilds the day wheel for the newly selected
        // month and clamps the selected day to its length, e.g. day 31 (item 30) becomes day 30
        // (item 29) when the new month has 30 days.
        public void onScrollingFinished(WheelView wheel) {
            // Inverts the year wheel offset set up in getDataPick.
            int n_year = year.getCurrentItem() + curYear - 100;//year
            int n_month = month.getCurrentItem() + 1;//month
            initDay(n_year, n_month);
            int num = getDay(n_year, n_month);
            if (num < (day.getCurrentItem() + 1)) {
                day.setCurrentItem(num - 1);
            }

        }
    };

    /**
     * 获取天数
     *
     * @param year  年
     * @param month 月
     * @return 该月的天数
     */
    private int getDay(int year, int month) {
        // Treats every year with year % 4 == 0 as a leap year, so February gives 29 for such a
        // year and 28 otherwise.
        int day;
        boolean flag = false;
        switch (year % 4) {
            case 0:
                flag = true;
                break;
            default:
                flag = false;
                break;
        }
        // Months 4, 6, 9 and 11, and any value outside 1 to 12, fall to the default of 30 days.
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
     * 按年月设置日滚轮的天数
     *
     * @param year 年
     * @param month 月
     */

    private void initDay(int year, int month) {
        // Replaces the day adapter with 1..days formatted as two digits (%02d), so its item index
        // is day - 1; callers set the current item after this because the new adapter can be
        // shorter than the old selection.
        NumericWheelAdapter numericWheelAdapter = new NumericWheelAdapter(1, getDay(year, month), "%02d");
        day.setAdapter(numericWheelAdapter);
    }

    /**
     * 所有的点击事件
     *
     * @param v 被点击的控件
     */

    @Override
    public void onClick(View v) {
        // The bundle is only filled and used by the customer row case.
        Bundle bundle = new Bundle();
        switch (v.getId()) {

            // Closes only the wheel panel; the range fields keep their text.
            case R.id.bt_current_bill_popwindow_cancel:
                llTime.setVisibility(View.GONE);

                break;
            /*将滚轮设于的时间转换后显示*/
            case R.id.bt_current_bill_popwindow_set:

                // Rebuilds the chosen year from the current system year rather than curYear, with
                // the same 100 offset as the year wheel.
                String mYear = TimeUtils.getSystemTimeNoSecond().split("-")[0];
                int iYear = Integer.parseInt(mYear);
                int n_year = year.getCurrentItem() + iYear - 100;//year
                // Formats by mode: "2" gives the year plus the year label; "0" and "3" give
                // year-MM-dd; "1" gives year, year label, MM and month label. E.g. month item 2
                // and day item 8 give "03" and "09". These are the formats setTimeType and submit
                // parse back.
                if (searchBy.equals("2")) {
                    taskTime = n_year + mContext.getResources().getString(R.string.document_search_where_year);
                } else {
                    int n_month = month.getCurrentItem() + 1;//month
                    String m = n_month + "";
                    if (n_month < 10) {
                        m = "0" + n_month;
                    }
                    if (searchBy.equals("0") || searchBy.equals("3")) {
                        int n_day = day.getCurrentItem() + 1;
                        String d = n_day + "";
                        if (n_day < 10) {
                            d = "0" + n_day;
                        }
                        taskTime = n_year + "-" + m + "-" + d;
                    } else {
                        taskTime = n_year + mContext.getResources().getString(R.string.document_search_where_year) + m + mContext.getResources().getString(R.string.document_search_where_month);
                    }
                }
                // Writes to whichever field opened the wheels through setTimeType.
                if (isSecond) {
                    tvSecondTime.setText(taskTime);
                } else {
                    tvFirstTime.setText(taskTime);
                }

                llTime.setVisibility(View.GONE);

                break;
            // Flips between "1" and "0" and redraws label, colour and icon to match; the value
            // reaches the bean only on submit or the cancel text.
            case R.id.iv_current_bill_is_open:
                editWhichIn.clearFocus();
                if (open.equals("1")) {
                    open = "0";
                    tvIsOpen.setText(mContext.getResources().getString(R.string.buy_bill_close));
                    tvIsOpen.setTextColor(mContext.getResources().getColor(R.color.defalute_grey_text));
                    ivOpen.setBackgroundResource(R.drawable.iv_commodity_close);
                } else {
                    open = "1";
                    tvIsOpen.setText(mContext.getResources().getString(R.string.buy_bill_open));
                    tvIsOpen.setTextColor(mContext.getResources().getColor(R.color.orange));
                    ivOpen.setBackgroundResource(R.drawable.iv_commodity_open);
                }
                break;
            // The after and last rows step the from or to field by one unit of the current mode
            // through timeAddAndMinus.
            case R.id.ll_current_bill_time_after_day_first:
                editWhichIn.clearFocus();
                timeAddAndMinus(1, false);
                break;
            case R.id.ll_current_bill_time_after_day_second:
                editWhichIn.clearFocus();
                timeAddAndMinus(1, true);
                break;
            // Switching date mode: relabel the step rows, cache the old mode's texts and grey its
            // icon with lastByWhich (which also points the wheels back at the from field), then
            // restore this mode's cached texts or today. lastByWhich must run before searchBy
            // changes, since it reads searchBy to pick the cache to fill.
            case R.id.ll_current_bill_time_by_day:
                editWhichIn.clearFocus();
                tvFirstLast.setText(mContext.getResources().getString(R.string.document_search_time_last_day));
                tvFirstAfter.setText(mContext.getResources().getString(R.string.document_search_time_after_day));
                tvSecondLast.setText(mContext.getResources().getString(R.string.document_search_time_last_day));
                tvSecondAfter.setText(mContext.getResources().getString(R.string.document_search_time_after_day));
                lastByWhich();
                searchBy = "0";
                ivByDay.setBackgroundResource(R.drawable.iv_date_selecte_yellow);
                if (lastDay.equals("")) {
                    tvFirstTime.setText(TimeUtils.getSystemTimeChina());
                } else {
                    tvFirstTime.setText(lastDay);
                }
                if (afterDay.equals("")) {
                    tvSecondTime.setText(TimeUtils.getSystemTimeChina());
                } else {
                    tvSecondTime.setText(afterDay);
                }
                // If the wheels are open, re-sync them with the from field in the new mode's
                // format.
                if (llTime.getVisibility() == View.VISIBLE) {
                    setTimeType();
                }
                break;

            // Unit switch: grey the old unit's icon while searchUnitBy still holds it, then store
            // and highlight the new unit.
            case R.id.ll_current_bill_time_by_goods:
                editWhichIn.clearFocus();
                lastMoneyByWhich();
                searchUnitBy = "0";
                ivByGoods.setBackgroundResource(R.drawable.iv_date_selecte_yellow);
                break;
            // Same steps as day mode, with month-format defaults.
            case R.id.ll_current_bill_time_by_month:
                editWhichIn.clearFocus();
                tvFirstLast.setText(mContext.getResources().getString(R.string.document_search_time_last_month));
                tvFirstAfter.setText(mContext.getResources().getString(R.string.document_search_time_after_month));
                tvSecondLast.setText(mContext.getResources().getString(R.string.document_search_time_last_month));
                tvSecondAfter.setText(mContext.getResources().getString(R.string.document_search_time_after_month));
                lastByWhich();
                searchBy = "1";
                ivByMonth.setBackgroundResource(R.drawable.iv_date_selecte_yellow);
                if (lastMonth.equals("")) {
                    tvFirstTime.setText(TimeUtils.getSystemTimeChinaNoDay());
                } else {
                    tvFirstTime.setText(lastMonth);
                }
                if (afterMonth.equals("")) {
                    tvSecondTime.setText(TimeUtils.getSystemTimeChinaNoDay());
                } else {
                    tvSecondTime.setText(afterMonth);
                }
                if (llTime.getVisibility() == View.VISIBLE) {
                    setTimeType();
                }
                break;
            case R.id.ll_current_bill_time_by_send:
                editWhichIn.clearFocus();
                lastMoneyByWhich();
                searchUnitBy = "1";
                ivBySend.setBackgroundResource(R.drawable.iv_date_selecte_yellow);
                break;
            // Same steps as day mode, with year-format defaults.
            case R.id.ll_current_bill_time_by_yeay:
                editWhichIn.clearFocus();
                tvFirstLast.setText(mContext.getResources().getString(R.string.document_search_time_last_year));
                tvFirstAfter.setText(mContext.getResources().getString(R.string.document_search_time_after_year));
                tvSecondLast.setText(mContext.getResources().getString(R.string.document_search_time_last_year));
                tvSecondAfter.setText(mContext.getResources().getString(R.string.document_search_time_after_year));
                lastByWhich();
                searchBy = "2";
                ivByYear.setBackgroundResource(R.drawable.iv_date_selecte_yellow);
                if (lastYear.equals("")) {
                    tvFirstTime.setText(TimeUtils.getSystemTimeChinaYear());
                } else {
                    tvFirstTime.setText(lastYear);
                }
                if (afterYear.equals("")) {
                    tvSecondTime.setText(TimeUtils.getSystemTimeChinaYear());
                } else {
                    tvSecondTime.setText(afterYear);
                }
                if (llTime.getVisibility() == View.VISIBLE) {
                    setTimeType();
                }
                break;

            case R.id.ll_current_bill_time_by_yongjin:
                editWhichIn.clearFocus();
                lastMoneyByWhich();
                searchUnitBy = "2";
                ivByYongjin.setBackgroundResource(R.drawable.iv_date_selecte_yellow);
                break;
            case R.id.ll_current_bill_time_last_day_first:
                editWhichIn.clearFocus();
                timeAddAndMinus(-1, false);
                break;
            case R.id.ll_current_bill_time_last_day_second:
                editWhichIn.clearFocus();
                timeAddAndMinus(-1, true);
                break;
            // Empties the customer text; the text watcher then hides the clear button.
            case R.id.ll_current_bill_which_in_clear:
                editWhichIn.setText("");
                break;
            /*点进客户*/
            case R.id.ll_current_bill_which_in_go:
                // Opens the customer classification screen with the stored class id under "type"
                // and 1 under "postion"; setSelect is the method that puts a chosen customer's
                // name into the field.
                bundle.putString("type", itemclissid);
                bundle.putInt("postion", 1);
                IntentUtil.mStartActivityWithBundle(mContext, CustomerClassificationActivity.class, bundle);
                break;
            case R.id.tv_current_bill_time_cancal:
                // Writes the edited fields back into the shared bean and closes, but posts no
                // event and leaves fromdate/todate untouched, so a later getDataPick on the same
                // bean reopens with these values.
                searchBean.setFromdateNoInit(tvFirstTime.getText().toString());

                searchBean.setWhichin(editWhichIn.getText().toString());
                searchBean.setSearchBy(searchBy);
                searchBean.setSearchUnitBy(searchUnitBy);
                searchBean.setOpen(open);
                searchBean.setTodateNoInit(tvSecondTime.getText().toString());
                menuWindow.dismiss();
                break;
            // Opens the wheels for the from field; the next case does the same for the to field.
            case R.id.tv_current_bill_time_first:
                editWhichIn.clearFocus();
                isSecond = false;
                setTimeType();
                break;
            case R.id.tv_current_bill_time_second:
                editWhichIn.clearFocus();
                isSecond = true;
                setTimeType();
                break;
            case R.id.tv_current_bill_time_submit:
                // Saves the raw field text (the NoInit values) used for reopening, then derives
                // the query dates fromdate and todate by mode.
                searchBean.setWhichin(editWhichIn.getText().toString());
                searchBean.setFromdateNoInit(tvFirstTime.getText().toString());
                searchBean.setTodateNoInit(tvSecondTime.getText().toString());
                searchBean.setSearchBy(searchBy);
                searchBean.setSearchUnitBy(searchUnitBy);
                searchBean.setOpen(open);
                // Modes "3" and "0" pass the day texts through unchanged.
                if (searchBy.equals("3")) {
                    searchBean.setFromdate(tvFirstTime.getText().toString());
                    searchBean.setTodate(tvSecondTime.getText().toString());
                } else if (searchBy.equals("0")) {
                    searchBean.setFromdate(tvFirstTime.getText().toString());
                    searchBean.setTodate(tvSecondTime.getText().toString());
                } else if (searchBy.equals("1")) {
                    // Month mode: fromdate is the from text plus the month_from suffix; todate
                    // comes from TimeUtils.getMonthLastDay, fed the year before the year label and
                    // the month between the year and month labels of the to text, so that text
                    // must be in the set button's month format.
                    searchBean.setFromdate(tvFirstTime.getText().toString() + mContext.getResources().getString(R.string.document_search_month_from));
                    searchBean.setTodate(TimeUtils.getMonthLastDay(Integer.parseInt((tvSecondTime.getText().toString() + mContext.getResources().getString(R.string.document_search_month_from)).split(mContext.getResources().getString(R.string.document_search_where_year))[0]), Integer.parseInt((tvSecondTime.getText().toString() + mContext.getResources().getString(R.string.document_search_month_from)).split(mContext.getResources().getString(R.string.document_search_where_year))[1].split(mContext.getResources().getString(R.string.document_search_where_month))[0])));
                } else if (searchBy.equals("2")) {
                    // Year mode appends the year_from and year_to suffixes to the two year texts.
                    searchBean.setFromdate(tvFirstTime.getText().toString() + mContext.getResources().getString(R.string.document_search_year_from));
                    searchBean.setTodate(tvSecondTime.getText().toString() + mContext.getResources().getString(R.string.document_search_year_to));
                }
                // Sticky post, so a subscriber that registers after this call still receives the
                // latest filter.
                EventBus.getDefault().postSticky(new EventBusUtil(searchBean));
                menuWindow.dismiss();
                break;

            default:
                break;

        }
    }

    /**
     * 按当前时间类型加减起止时间
     *
     * @param n        加减的数量
     * @param isSecond 是否是第二个
     */

    private void timeAddAndMinus(int n, boolean isSecond) {
        // Steps the chosen field by n days (modes 0 and 3), months (1) or years (2) through
        // TimeUtils, fed the field's current text; any other code leaves both fields unchanged.
        // The isSecond parameter shadows the field of the same name. E.g. n = -7 in mode 3 moves
        // the from text a week earlier.
        switch (Integer.parseInt(searchBy)) {
            case 0:
                if (isSecond) {
                    tvSecondTime.setText(TimeUtils.nDaysAftertoday(n, tvSecondTime.getText().toString()));
                } else {
                    tvFirstTime.setText(TimeUtils.nDaysAftertoday(n, tvFirstTime.getText().toString()));
                }
                break;
            case 1:
                if (isSecond) {
                    tvSecondTime.setText(TimeUtils.nMonthsAfter(n, tvSecondTime.getText().toString()));
                } else {
                    tvFirstTime.setText(TimeUtils.nMonthsAfter(n, tvFirstTime.getText().toString()));
                }
                break;
            case 2:
                if (isSecond) {
                    tvSecondTime.setText(TimeUtils.nYearAfter(n, tvSecondTime.getText().toString()));
                } else {
                    tvFirstTime.setText(TimeUtils.nYearAfter(n, tvFirstTime.getText().toString()));
                }
                break;
            case 3:
                if (isSecond) {
                    tvSecondTime.setText(TimeUtils.nDaysAftertoday(n, tvSecondTime.getText().toString()));
                } else {
                    tvFirstTime.setText(TimeUtils.nDaysAftertoday(n, tvFirstTime.getText().toString()));
                }

                break;
            default:
                break;
        }
    }

    /**
     * 存储上一个
     */
    private void lastByWhich() {
        // Points the wheels back at the from field before the mode changes.
        isSecond = false;
        // Caches the outgoing mode's texts and greys its icon; mode "3" has no case here, so its
        // texts are not cached.
        switch (Integer.parseInt(searchBy)) {
            case 0:
                ivByDay.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                lastDay = tvFirstTime.getText().toString();
                afterDay = tvSecondTime.getText().toString();
                break;
            case 1:
                ivByMonth.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                lastMonth = tvFirstTime.getText().toString();
                afterMonth = tvSecondTime.getText().toString();
                break;
            case 2:
                ivByYear.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                lastYear = tvFirstTime.getText().toString();
                afterYear = tvSecondTime.getText().toString();
                break;
            default:
                break;
        }
    }

    /**
     * 将上一个选中的金额单位置灰
     */
    private void lastMoneyByWhich() {
        // Greys only the icon of the current unit; the caller highlights the new one.
        switch (Integer.parseInt(searchUnitBy)) {
            case 0:
                ivByGoods.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                break;
            case 1:
                ivBySend.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                break;
            case 2:
                ivByYongjin.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                break;
            default:
                break;
        }
    }

    /**
     * 设置当前选中的时间类型，其余置灰
     *
     * @param nowWhich 转换后的数
     */
    private void nowWhich(String nowWhich) {
        // Highlights one of the three date icons, greys the others and sets the four step labels;
        // a code outside 0 to 2, including "3", leaves icons and labels as they were.
        switch (Integer.parseInt(nowWhich)) {
            case 0:
                ivByDay.setBackgroundResource(R.drawable.iv_date_selecte_yellow);
                ivByMonth.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                ivByYear.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                tvFirstLast.setText(mContext.getResources().getString(R.string.document_search_time_last_day));
                tvFirstAfter.setText(mContext.getResources().getString(R.string.document_search_time_after_day));
                tvSecondLast.setText(mContext.getResources().getString(R.string.document_search_time_last_day));
                tvSecondAfter.setText(mContext.getResources().getString(R.string.document_search_time_after_day));
                break;
            case 1:
                ivByDay.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                ivByMonth.setBackgroundResource(R.drawable.iv_date_selecte_yellow);
                ivByYear.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                tvFirstLast.setText(mContext.getResources().getString(R.string.document_search_time_last_month));
                tvFirstAfter.setText(mContext.getResources().getString(R.string.document_search_time_after_month));
                tvSecondLast.setText(mContext.getResources().getString(R.string.document_search_time_last_month));
                tvSecondAfter.setText(mContext.getResources().getString(R.string.document_search_time_after_month));
                break;
            case 2:
                ivByDay.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                ivByMonth.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                ivByYear.setBackgroundResource(R.drawable.iv_date_selecte_yellow);
                tvFirstLast.setText(mContext.getResources().getString(R.string.document_search_time_last_year));
                tvFirstAfter.setText(mContext.getResources().getString(R.string.document_search_time_after_year));
                tvSecondLast.setText(mContext.getResources().getString(R.string.document_search_time_last_year));
                tvSecondAfter.setText(mContext.getResources().getString(R.string.document_search_time_after_year));
                break;
            default:
                break;
        }
    }

    /**
     * 设置选中金额单位
     *
     * @param nowWhich 转换后的数
     */
    private void nowUnitWhich(String nowWhich) {
        // Same pattern for the three unit icons; used only when the panel is built, while clicks
        // use lastMoneyByWhich plus a direct highlight.
        switch (Integer.parseInt(nowWhich)) {
            case 0:
                ivByGoods.setBackgroundResource(R.drawable.iv_date_selecte_yellow);
                ivBySend.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                ivByYongjin.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                break;
            case 1:
                ivByGoods.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                ivBySend.setBackgroundResource(R.drawable.iv_date_selecte_yellow);
                ivByYongjin.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                break;
            case 2:
                ivByGoods.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                ivBySend.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                ivByYongjin.setBackgroundResource(R.drawable.iv_date_selecte_yellow);
                break;
            default:
                break;
        }
    }

    /**
     * 显示滚轮并定位到当前选中的时间
     */
    private void setTimeType() {

        // Loads the text of the field being edited, shows the wheels and positions them by parsing
        // that text in the current mode's format.
        if (isSecond) {
            taskTime = tvSecondTime.getText().toString();
        } else {
            taskTime = tvFirstTime.getText().toString();
        }
        llTime.setVisibility(View.VISIBLE);
        //判断日期
        if (searchBy.equals("0") || searchBy.equals("3")) {
            day.setVisibility(View.VISIBLE);
            year.setVisibility(View.VISIBLE);
            month.setVisibility(View.VISIBLE);
            String mYear = taskTime.split("-")[0];
            int iYear = Integer.parseInt(mYear);
            String mMonth = taskTime.split("-")[1];
            int iMonth = Integer.parseInt(mMonth);
            String mDay = taskTime.split("-")[2];
            int iDay = Integer.parseInt(mDay);
            // Year item = year - curYear + 100, the inverse of the wheel's range start.
            year.setCurrentItem(iYear - curYear + 100);
            month.setCurrentItem(iMonth - 1);
            initDay(iYear, iMonth);
            day.setCurrentItem(iDay - 1);
            //判断月份
        } else if (searchBy.equals("1")) {

            // Month format: the year is the text before the year label and the month the text
            // between the year and month labels; the day wheel is hidden.
            day.setVisibility(View.GONE);
            year.setVisibility(View.VISIBLE);
            month.setVisibility(View.VISIBLE);
            String mYear = taskTime.split(mContext.getResources().getString(R.string.document_search_where_year))[0];
            int iYear = Integer.parseInt(mYear);
            year.setCurrentItem(iYear - curYear + 100);
            String mMonthAndDay = taskTime.split(mContext.getResources().getString(R.string.document_search_where_year))[1];
            int iMonth = Integer.parseInt(mMonthAndDay.split(mContext.getResources().getString(R.string.document_search_where_month))[0]);
            month.setCurrentItem(iMonth - 1);
            //判断年
        } else if (searchBy.equals("2")) {
            // Year format shows only the year wheel and reads the number before the year label.
            day.setVisibility(View.GONE);
            year.setVisibility(View.VISIBLE);
            month.setVisibility(View.GONE);
            String mYear = taskTime.split(mContext.getResources().getString(R.string.document_search_where_year))[0];
            int iYear = Integer.parseInt(mYear);
            year.setCurrentItem(iYear - curYear + 100);
        }
    }

    /**
     * 设置客户
     *
     * @param resultBean 选中的客户
     */
    public void setSelect(ResultBean resultBean) {
        // Needs getDataPick to have created the field; the name shows in the popup but reaches the
        // bean only on submit or the cancel text.
        editWhichIn.setText(resultBean.getFName());
    }
}
