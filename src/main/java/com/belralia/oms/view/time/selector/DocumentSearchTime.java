/*
 * Builds and runs a bottom popup for choosing document search conditions: a time mode (day, month,
 * year or date range), a start and end time, an optional money or close filter, and a list of
 * added terms. getDataPick inflates the layout, points every control at onClick, and seeds
 * selections and time texts from the SearchBean given to the constructor. showPopwindow then shows
 * a view in a PopupWindow. One shared year/month/day wheel panel edits the start or end text
 * chosen by isSecond, in the format of the current searchBy mode. Submit or cancel copies the
 * fields back into the SearchBean, posts it as a sticky EventBus event and dismisses the window;
 * terms added elsewhere arrive through onEventMainThread.
 */
package com.belralia.oms.view.time.selector;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.adapter.AddTermAdapter;
import com.belralia.oms.bean.SearchBean;
import com.belralia.oms.bean.TermTimeBean;
import com.belralia.oms.ui.document.ToastTimeActivity;
import com.belralia.oms.ui.report.AddSaleReportTermActivity;
import com.belralia.oms.utils.ColorUtil;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.view.SwipeListView;
import com.belralia.oms.view.time.NumericWheelAdapter;
import com.belralia.oms.view.time.OnWheelScrollListener;
import com.belralia.oms.view.time.WheelView;
import com.smart.library.util.TimeUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 时间搜索条件选择
 */
public class DocumentSearchTime implements View.OnClickListener {

    private LayoutInflater inflater = null;
    private View vSelectDepart;
    /**
     * Set by showPopwindow and reset to null by its dismiss listener; the cancel and submit paths
     * call dismiss on it, so they need the window to be showing.
     */
    private PopupWindow menuWindow; // 弹出窗口
    /**
     * Scratch text shared by setTimeType and the wheel confirm button: it holds the time being
     * edited, either in dash form or in the year/month label form.
     */
    private String taskTime = "2016-12-29";
    private ImageView ivByAll,ivByLoan,ivBySendMoney,ivByBrokerage,ivByCloseAll,ivByHasClose,ivByNoClose,
                      ivByDay, ivByMonth, ivByYear, ivByDate;
    private TextView tvStartTime,tvEndTime, tvTimeWhere,tvFirstTime,tvSecondTime,
                     tvFirstLast,tvFirstAfter,tvSecondLast,tvSecondAfter,
                     tvCancal,tvSubmit,tvAddSearch;
    private LinearLayout llOne, llFirstLast,llByHasClose,llByNoClose,llByCloseAll,llByClose,
                         llByMoney,llByAll,llByLoan,llBySendMoney,llByBrokerage,
                         llFirstAfter,llSecondLast,llSecondAfter,
                         llByDay, llByMonth, llByYear, llByDate,
                         llTimeWhere,llSecondDay,llTime,addHead;
    private RelativeLayout rlBg;
    private WheelView year, month, day;
    private SwipeListView mRecyclerView;
    private AddTermAdapter addTermAdapter;

    /**
     * Current time mode as a digit string: "0" day, "1" month, "2" year, "3" date range, matching
     * the icons nowWhich highlights. Every switch on it goes through Integer.parseInt, so it must
     * stay a digit string.
     */
    private String searchBy = "0";
    /**
     * Money filter "0" to "3" for the all, loan, send money and brokerage rows; it becomes fkdtype
     * for fids without the close filter.
     */
    private String searchMoneyBy = "0";
    /**
     * Close filter "0" all, "1" has close, "2" no close; it becomes fkdtype for fids 1212, 1214,
     * 2222 and 2224.
     */
    private String searchCloseBy = "0";
    /**
     * false means the wheels read from and write to the start text, true the end text.
     */
    private boolean isSecond = false;
    /**
     * Per-mode memory of the first and second time texts, filled by lastByWhich when a mode is
     * left and read back when that mode is picked again. An empty string means the mode was never
     * left, so the system time is shown instead. itemclissid is set from the fid and from the
     * money filter.
     */
    private String lastDay = "",lastMonth = "",lastYear = "",afterDay = "",afterMonth = "",afterYear = "",
                   lastDateFirst = "",lastDateSecond = "",itemclissid = "0";
    /**
     * Replaced by the constructor's argument; getDataPick reads its saved selections and onClick
     * writes them back before posting it.
     */
    private SearchBean searchBean = new SearchBean();
    /**
     * Year, 1-based month and day captured in getDataPick. The year wheel spans curYear - 100 to
     * curYear + 100, so wheel index = year - curYear + 100.
     */
    private int curYear,curMonth,curDate;
    private Context mContext;
    private String fid;
    /**
     * Terms shown by addTermAdapter; taken from searchBean in getDataPick and stored back into it
     * only on submit.
     */
    private List<SearchBean.AddTermBean> addTermBeans = new ArrayList<>();

    /**
     * 获取参数
     *
     * @param inflater
     */
    public DocumentSearchTime(LayoutInflater inflater, Context context,SearchBean searchBean,String fid) {

        // Only stores its arguments; no view exists until getDataPick runs.
        this.inflater = inflater;
        this.mContext = context;
        this.searchBean = searchBean;
        this.fid = fid;
    }

    /**
     * 显示popupWindow，从底部弹出
     *
     * @param parent
     */
    public void showPopwindow(View parent) {
        // The view passed in is both the popup's content and the anchor for showAtLocation. The
        // window spans the full width and wraps its height.
        menuWindow = new PopupWindow(parent, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable, so the window takes key events such as back, and taps
        // outside its content dismiss it.
        menuWindow.setFocusable(true);
        menuWindow.setOutsideTouchable(true);
        // An empty ColorDrawable gives the window a background; on older platform levels
        // PopupWindow only dismisses on outside touches when a background is set.
        ColorDrawable color = new ColorDrawable();
        menuWindow.setBackgroundDrawable(color);
        // Gravity.BOTTOM with zero offsets pins the popup to the bottom edge of the anchor's
        // window.
        menuWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        // popwindow隐藏监听
        menuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Dropped after dismissal; each showPopwindow call builds a new window.
                menuWindow = null;
            }
        });
    }

    /**
     * 初始化显示内容
     *
     * @return
     */
    public View getDataPick() {

        // The date is captured once per inflation. The year wheel range and the index arithmetic
        // in setTimeType both depend on curYear.
        Calendar c = Calendar.getInstance();
        curYear = c.get(Calendar.YEAR);
        curMonth = c.get(Calendar.MONTH) + 1;// 通过Calendar算出的月数要+1
        curDate = c.get(Calendar.DATE);
        View view = inflater.inflate(R.layout.document_search_time, null);
        vSelectDepart = view.findViewById(R.id.v_document_search_depart_all);
        llOne = (LinearLayout) view.findViewById(R.id.ll_document_search_time_one);
        llByClose = (LinearLayout) view.findViewById(R.id.ll_document_search_time_by_close);
        llByCloseAll = (LinearLayout) view.findViewById(R.id.ll_document_search_time_by_close_all);
        llByHasClose = (LinearLayout) view.findViewById(R.id.ll_document_search_time_by_has_close);
        llByNoClose = (LinearLayout) view.findViewById(R.id.ll_document_search_time_by_no_close);
        llByMoney = (LinearLayout) view.findViewById(R.id.ll_document_search_time_by_money);
        llByAll = (LinearLayout) view.findViewById(R.id.ll_document_search_time_by_all);
        llByLoan = (LinearLayout) view.findViewById(R.id.ll_document_search_time_by_loan);
        llBySendMoney = (LinearLayout) view.findViewById(R.id.ll_document_search_time_by_send_money);
        llByBrokerage = (LinearLayout) view.findViewById(R.id.ll_document_search_time_by_brokerage);
        llByDay = (LinearLayout) view.findViewById(R.id.ll_document_search_time_by_day);
        llByMonth = (LinearLayout) view.findViewById(R.id.ll_document_search_time_by_month);
        llByYear = (LinearLayout) view.findViewById(R.id.ll_document_search_time_by_yeay);
        llByDate = (LinearLayout) view.findViewById(R.id.ll_document_search_time_by_date);
        llFirstLast = (LinearLayout) view.findViewById(R.id.ll_document_search_time_last_day_first);
        llFirstAfter = (LinearLayout) view.findViewById(R.id.ll_document_search_time_after_day_first);
        llSecondLast = (LinearLayout) view.findViewById(R.id.ll_document_search_time_last_day_second);
        llSecondAfter = (LinearLayout) view.findViewById(R.id.ll_document_search_time_after_day_second);
        llSecondDay = (LinearLayout) view.findViewById(R.id.ll_document_search_time_second);
        llTime = (LinearLayout) view.findViewById(R.id.ll_time);
        // The wheel panel starts hidden. setTimeType shows it when a time text is tapped, and the
        // confirm and cancel buttons set it to GONE.
        llTime.setVisibility(View.INVISIBLE);
        tvStartTime = (TextView) view.findViewById(R.id.tv_document_search_start_time);
        tvEndTime = (TextView) view.findViewById(R.id.tv_document_search_end_time);
        tvTimeWhere = (TextView) view.findViewById(R.id.tv_document_search_time_where);
        llTimeWhere = (LinearLayout) view.findViewById(R.id.ll_document_search_time_where);
        tvFirstTime = (TextView) view.findViewById(R.id.tv_document_search_time_first);
        tvSecondTime = (TextView) view.findViewById(R.id.tv_document_search_time_second);
        tvFirstLast = (TextView) view.findViewById(R.id.tv_document_search_time_last_day_first);
        tvFirstAfter = (TextView) view.findViewById(R.id.tv_document_search_time_after_day_first);
        tvSecondLast = (TextView) view.findViewById(R.id.tv_document_search_time_last_day_second);
        tvSecondAfter = (TextView) view.findViewById(R.id.tv_document_search_time_after_day_second);
        tvCancal = (TextView) view.findViewById(R.id.tv_document_search_cancal);
        tvSubmit = (TextView) view.findViewById(R.id.tv_document_search_submit);
        ivByDay = (ImageView) view.findViewById(R.id.iv_document_search_time_by_day);
        ivByMonth = (ImageView) view.findViewById(R.id.iv_document_search_time_by_month);
        ivByYear = (ImageView) view.findViewById(R.id.iv_document_search_time_by_yeay);
        ivByDate = (ImageView) view.findViewById(R.id.iv_document_search_time_by_date);
        ivByAll = (ImageView) view.findViewById(R.id.iv_document_search_time_by_all);
        ivByLoan = (ImageView) view.findViewById(R.id.iv_document_search_time_by_loan);
        ivByCloseAll = (ImageView) view.findViewById(R.id.iv_document_search_time_by_close_all);
        ivByHasClose = (ImageView) view.findViewById(R.id.iv_document_search_time_by_close);
        ivByNoClose = (ImageView) view.findViewById(R.id.iv_document_search_time_by_no_close);
        ivBySendMoney = (ImageView) view.findViewById(R.id.iv_document_search_time_by_send_money);
        ivByBrokerage = (ImageView) view.findViewById(R.id.iv_document_search_time_by_brokerage);
        rlBg = (RelativeLayout) view.findViewById(R.id.rl_task_popwindow_bg);
        Button bt = (Button) view.findViewById(R.id.bt_popwindow_set);
        // Both wheel buttons are passed to ColorUtil.SetButtonBg with the transparent and shallow
        // grey colors. The casts require mContext to be an Activity; any other Context throws
        // ClassCastException.
        ColorUtil.SetButtonBg(bt,(Activity)mContext,R.color.transparent, R.color.shallow_gray);
        Button cancel = (Button) view.findViewById(R.id.bt_popwindow_cancel);
        ColorUtil.SetButtonBg(cancel,(Activity)mContext,R.color.transparent, R.color.shallow_gray);
        tvAddSearch = (TextView) view.findViewById(R.id.tv_sale_time_add_search);
        addHead = (LinearLayout )view.findViewById(R.id.ll_sale_report_time_add_head);
        mRecyclerView = (SwipeListView) view.findViewById(R.id.recyclerView_sale_report);
        // A null list from the bean is replaced by an empty one here. The bean itself keeps null
        // until submit stores this list.
        addTermBeans = searchBean.getAddTermBean();
        if (addTermBeans == null){
            addTermBeans = new ArrayList<>();
        }
        addTermAdapter = new AddTermAdapter(mContext, addTermBeans,mRecyclerView.getRightViewWidth());
        mRecyclerView.setAdapter(addTermAdapter);
        addTermAdapter.setOnRightItemClickListener(new AddTermAdapter.onRightItemClickListener() {
            @Override
            public void onRightItemClick(View v, int position) {
                // A right-item click removes the term at position from addTermBeans and refreshes
                // the adapter. The header hides once the list is empty.
                addTermBeans.remove(position);
                addTermAdapter.notifyDataSetChanged();
                if (addTermBeans.size() == 0){
                    addHead.setVisibility(View.GONE);
                }
            }
        });
        // The header row shows only when at least one term exists.
        if (addTermBeans.size() == 0){
            addHead.setVisibility(View.GONE);
        }else {
            addHead.setVisibility(View.VISIBLE);
        }
        // Every interactive control routes to this class's onClick, which tells them apart by view
        // id.
        tvAddSearch.setOnClickListener(this);
        llByDay.setOnClickListener(this);
        llByMonth.setOnClickListener(this);
        llByYear.setOnClickListener(this);
        llByCloseAll.setOnClickListener(this);
        llByHasClose.setOnClickListener(this);
        llByNoClose.setOnClickListener(this);
        llByDate.setOnClickListener(this);
        llByAll.setOnClickListener(this);
        llByLoan.setOnClickListener(this);
        llBySendMoney.setOnClickListener(this);
        llByBrokerage.setOnClickListener(this);
        llFirstLast.setOnClickListener(this);
        llFirstAfter.setOnClickListener(this);
        llSecondLast.setOnClickListener(this);
        llSecondAfter.setOnClickListener(this);
        tvFirstTime.setOnClickListener(this);
        tvSecondTime.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        tvCancal.setOnClickListener(this);
        llTimeWhere.setOnClickListener(this);
        rlBg.setOnClickListener(this);
        bt.setOnClickListener(this);
        llOne.setOnClickListener(this);
        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
        tvTimeWhere.setOnClickListener(this);
        year = (WheelView) view.findViewById(R.id.wt_task_popwindow_year);
        // The year wheel covers 201 years, curYear - 100 through curYear + 100, with index 100 as
        // the current year. It does not wrap, unlike month and day.
        NumericWheelAdapter numericWheelAdapter1 = new NumericWheelAdapter(curYear - 100, curYear + 100);
        year.setAdapter(numericWheelAdapter1);
        year.setLabel(mContext.getResources().getString(R.string.document_search_where_year));
        year.setCyclic(false);
        // Year and month share scrollListener. When either stops, it rebuilds the day wheel, so
        // the day count follows the chosen month.
        year.addScrollingListener(scrollListener);

        month = (WheelView) view.findViewById(R.id.wt_task_popwindow_month);
        NumericWheelAdapter numericWheelAdapter2 = new NumericWheelAdapter(1, 12);
        month.setAdapter(numericWheelAdapter2);
        month.setLabel(mContext.getResources().getString(R.string.document_search_where_month));
        month.setCyclic(true);
        month.addScrollingListener(scrollListener);
        day = (WheelView) view.findViewById(R.id.wt_task_popwindow_day);
        // The day wheel is first sized for the current month and gets no scroll listener of its
        // own.
        initDay(curYear, curMonth);
        day.setLabel(mContext.getResources().getString(R.string.document_search_where_day));
        day.setCyclic(true);

        searchMoneyBy = searchBean.getSearchMoneyBy();
        // For fids 1212, 1214, 2222 and 2224, the saved close filter is highlighted and its row
        // shown. Any other fid hides the close row.
        if(fid.equals("1212") || fid.equals("1214") || fid.equals("2222") || fid.equals("2224")){
            searchCloseBy = searchBean.getSearchCloseBy();
            nowCloseWhich(searchCloseBy);
            llByClose.setVisibility(View.VISIBLE);
        }else{
            llByClose.setVisibility(View.GONE);
        }
        // Fids 3309, 6007 and 6002 hide the money row, the close row and vSelectDepart. Other fids
        // show vSelectDepart, then set the money row and itemclissid by group. A fid outside every
        // group leaves the money row as the layout declares it.
        if(fid.equals("3309") || fid.equals("6007") || fid.equals("6002")){
            llByMoney.setVisibility(View.GONE);
            llByClose.setVisibility(View.GONE);
            vSelectDepart.setVisibility(View.GONE);
        }else{
            vSelectDepart.setVisibility(View.VISIBLE);
            // itemclissid is fixed at "2" for 1212, 1211 and 1214, and at "1" for 2222, 2221, 2224
            // and 2323. Only 1313 and 1312 show the money row; there nowMoneyWhich highlights the
            // saved choice and sets itemclissid from it.
            if(fid.equals("1212") || fid.equals("1211") || fid.equals("1214")){
                itemclissid = "2";
                llByMoney.setVisibility(View.GONE);
            }else if(fid.equals("1313") || fid.equals("1312")){
                nowMoneyWhich(searchMoneyBy);
                llByMoney.setVisibility(View.VISIBLE);
            }else if(fid.equals("2222") || fid.equals("2221") || fid.equals("2224") || fid.equals("2323")){
                itemclissid = "1";
                llByMoney.setVisibility(View.GONE);
            }
        }
        // Restores the time mode, its icon and its previous/next labels. nowWhich parses the
        // value, so the bean must hold a digit string.
        searchBy = searchBean.getSearchBy();
        nowWhich(searchBean.getSearchBy());
        // equals is called on the saved start, so it must not be null. An empty start falls back
        // to the system time. In date range mode timeAddAndMinus then moves only tvFirstTime back
        // seven days, while tvStartTime keeps the system time.
        if (searchBean.getFromdateNoInit().equals("")){
            tvFirstTime.setText(TimeUtils.getSystemTimeChina());
            tvStartTime.setText(TimeUtils.getSystemTimeChina());
            if (searchBy.equals("3")) {
                timeAddAndMinus(-7, false);
            }
        }else {
            tvFirstTime.setText(searchBean.getFromdateNoInit());
            tvStartTime.setText(searchBean.getFromdateNoInit());
        }
        // Same fallback for the end time, with no shift.
        if (searchBean.getTodateNoInit().equals("")){
            tvSecondTime.setText(TimeUtils.getSystemTimeChina());
            tvEndTime.setText(TimeUtils.getSystemTimeChina());
        }else {
            tvSecondTime.setText(searchBean.getTodateNoInit());
            tvEndTime.setText(searchBean.getTodateNoInit());
        }
        return view;
    }


    // 根据普通年月初始化天数
    private int getDay(int year, int month) {

        // Returns the day count of a month. A year counts as leap when year % 4 == 0, so February
        // gives 29 for 2024 and 28 for 2023. Months outside 1..12 fall to the default of 30.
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

    private void initDay(int year, int month) {

        // Replaces the day wheel's adapter with 1..getDay days, formatted "%02d" so single digits
        // show as 01 to 09.
        NumericWheelAdapter numericWheelAdapter3 = new NumericWheelAdapter(1, getDay(year, month), "%02d");
        day.setAdapter(numericWheelAdapter3);
    }

    /**
     * Only the end of a scroll matters: it turns the year and month wheel positions back into
     * values and resizes the day wheel.
     */
    OnWheelScrollListener scrollListener = new OnWheelScrollListener() {

        @Override
        public void onScrollingStarted(WheelView wheel) {

        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            // Index to value: year index i maps to curYear - 100 + i, and month index i maps to
            // month i + 1.
            int n_year = year.getCurrentItem() + curYear - 100;
            int n_month = month.getCurrentItem() + 1;

            initDay(n_year, n_month);
            // 判断天数的数值可否超过当前月的最大值，是则转到最大时
            int num = getDay(n_year, n_month);
            // Example: the day wheel is on 31 and the month becomes 4. getDay gives 30, and 30 <
            // 31, so the wheel moves to index 29, day 30.
            if (num < day.getCurrentItem() + 1) {
                day.setCurrentItem(num - 1);
            }

        }
    };

    @Override
    public void onClick(View view) {

        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // Opens AddSaleReportTermActivity with this fid and "1".
            case R.id.tv_sale_time_add_search:
                AddSaleReportTermActivity.goActivity(mContext,fid,"1");
                break;
            // The four previous/next rows shift the first or second time by one unit of the
            // current mode through timeAddAndMinus: a day in modes 0 and 3, a month in 1, a year
            // in 2.
            case R.id.ll_document_search_time_last_day_first:
                timeAddAndMinus(-1,false);
                break;
            case R.id.ll_document_search_time_after_day_first:
                timeAddAndMinus(1,false);
                break;
            case R.id.ll_document_search_time_last_day_second:
                timeAddAndMinus(-1,true);
                break;
            case R.id.ll_document_search_time_after_day_second:
                timeAddAndMinus(1,true);
                break;
            // Each mode row keeps one order: relabel the rows, call lastByWhich while searchBy
            // still holds the old mode, then set the new mode, highlight its icon and restore its
            // saved texts or the system time. lastByWhich greys the old icon and saves the old
            // texts; calling it after the assignment would save them under the new mode.
            case R.id.ll_document_search_time_by_day:
                tvFirstLast.setText(mContext.getResources().getString(R.string.document_search_time_last_day));
                tvFirstAfter.setText(mContext.getResources().getString(R.string.document_search_time_after_day));
                tvSecondLast.setText(mContext.getResources().getString(R.string.document_search_time_last_day));
                tvSecondAfter.setText(mContext.getResources().getString(R.string.document_search_time_after_day));
                lastByWhich();
                searchBy = "0";
                ivByDay.setBackgroundResource(R.drawable.iv_date_selecte_yellow);
                if(lastDay.equals("")){
                    tvFirstTime.setText(TimeUtils.getSystemTimeChina());
                }else{
                    tvFirstTime.setText(lastDay);
                }
                if(afterDay.equals("")){
                    tvSecondTime.setText(TimeUtils.getSystemTimeChina());
                }else{
                    tvSecondTime.setText(afterDay);
                }
                // If the wheel panel is open, it is reloaded so the visible wheels and their
                // values match the new mode.
                if (llTime.getVisibility() == View.VISIBLE){
                    setTimeType();
                }
                break;
            case R.id.ll_document_search_time_by_month:
                tvFirstLast.setText(mContext.getResources().getString(R.string.document_search_time_last_month));
                tvFirstAfter.setText(mContext.getResources().getString(R.string.document_search_time_after_month));
                tvSecondLast.setText(mContext.getResources().getString(R.string.document_search_time_last_month));
                tvSecondAfter.setText(mContext.getResources().getString(R.string.document_search_time_after_month));
                lastByWhich();
                searchBy = "1";
                ivByMonth.setBackgroundResource(R.drawable.iv_date_selecte_yellow);
                if(lastMonth.equals("")){
                    tvFirstTime.setText(TimeUtils.getSystemTimeChinaNoDay());
                }else{
                    tvFirstTime.setText(lastMonth);
                }
                if(afterMonth.equals("")){
                    tvSecondTime.setText(TimeUtils.getSystemTimeChinaNoDay());
                }else{
                    tvSecondTime.setText(afterMonth);
                }
                if (llTime.getVisibility() == View.VISIBLE){
                    setTimeType();
                }
                break;
            case R.id.ll_document_search_time_by_yeay:
                tvFirstLast.setText(mContext.getResources().getString(R.string.document_search_time_last_year));
                tvFirstAfter.setText(mContext.getResources().getString(R.string.document_search_time_after_year));
                tvSecondLast.setText(mContext.getResources().getString(R.string.document_search_time_last_year));
                tvSecondAfter.setText(mContext.getResources().getString(R.string.document_search_time_after_year));
                lastByWhich();
                searchBy = "2";
                ivByYear.setBackgroundResource(R.drawable.iv_date_selecte_yellow);
                if(lastYear.equals("")){
                    tvFirstTime.setText(TimeUtils.getSystemTimeChinaYear());
                }else{
                    tvFirstTime.setText(lastYear);
                }
                if(afterYear.equals("")){
                    tvSecondTime.setText(TimeUtils.getSystemTimeChinaYear());
                }else{
                    tvSecondTime.setText(afterYear);
                }
                if (llTime.getVisibility() == View.VISIBLE){
                    setTimeType();
                }
                break;
            // Date range mode relabels only the first row and reveals the second date row. On
            // first entry the start is today moved back seven days, and the end is today.
            case R.id.ll_document_search_time_by_date:
                tvFirstLast.setText(mContext.getResources().getString(R.string.document_search_time_last_day));
                tvFirstAfter.setText(mContext.getResources().getString(R.string.document_search_time_after_day));
                llSecondDay.setVisibility(View.VISIBLE);
                lastByWhich();
                searchBy = "3";
                ivByDate.setBackgroundResource(R.drawable.iv_date_selecte_yellow);
                if(lastDateFirst.equals("")){
                    tvFirstTime.setText(TimeUtils.getSystemTimeChina());
                    timeAddAndMinus(-7,false);
                }else{
                    tvFirstTime.setText(lastDateFirst);
                }
                if(lastDateSecond.equals("")){
                    tvSecondTime.setText(TimeUtils.getSystemTimeChina());
                }else{
                    tvSecondTime.setText(lastDateSecond);
                }
                if (llTime.getVisibility() == View.VISIBLE){
                    setTimeType();
                }
                break;
            // Each money row greys the previous icon through lastMoneyByWhich before searchMoneyBy
            // changes, then highlights its own. Loan, send money and brokerage also set
            // itemclissid to "2", "9" and "16"; "all" leaves it unchanged.
            case R.id.ll_document_search_time_by_all:
                lastMoneyByWhich();
                ivByAll.setBackgroundResource(R.drawable.iv_date_selecte_yellow);
                searchMoneyBy = "0";
                break;
            case R.id.ll_document_search_time_by_loan:
                lastMoneyByWhich();
                ivByLoan.setBackgroundResource(R.drawable.iv_date_selecte_yellow);
                searchMoneyBy = "1";
                itemclissid = "2";
                break;
            case R.id.ll_document_search_time_by_send_money:
                lastMoneyByWhich();
                ivBySendMoney.setBackgroundResource(R.drawable.iv_date_selecte_yellow);
                searchMoneyBy = "2";
                itemclissid = "9";
                break;
            case R.id.ll_document_search_time_by_brokerage:
                lastMoneyByWhich();
                ivByBrokerage.setBackgroundResource(R.drawable.iv_date_selecte_yellow);
                searchMoneyBy = "3";
                itemclissid = "16";
                break;
            // Close rows follow the same grey-old, highlight-new order, with searchCloseBy "0",
            // "1" or "2".
            case R.id.ll_document_search_time_by_close_all:
                lastCloseByWhich();
                ivByCloseAll.setBackgroundResource(R.drawable.iv_date_selecte_yellow);
                searchCloseBy = "0";
                break;
            case R.id.ll_document_search_time_by_has_close:
                lastCloseByWhich();
                ivByHasClose.setBackgroundResource(R.drawable.iv_date_selecte_yellow);
                searchCloseBy = "1";
                break;
            case R.id.ll_document_search_time_by_no_close:
                lastCloseByWhich();
                ivByNoClose.setBackgroundResource(R.drawable.iv_date_selecte_yellow);
                searchCloseBy = "2";
                break;
            // Cancel and a tap on the background keep the edited state without searching. The
            // NoInit times, the modes and fkdtype go into the bean with search false, while
            // fromdate, todate and the added terms stay as they were. A sticky post means a
            // subscriber that registers later still receives the bean.
            case R.id.tv_document_search_cancal:
            case R.id.rl_task_popwindow_bg:
                searchBean.setFromdateNoInit(tvStartTime.getText().toString());
                searchBean.setSearchBy(searchBy);
                searchBean.setSearchCloseBy(searchCloseBy);
                searchBean.setSearchMoneyBy(searchMoneyBy);
                // fkdtype takes the close filter for fids 1212, 1214, 2222 and 2224, and the money
                // filter otherwise.
                if(fid.equals("1212") || fid.equals("1214") || fid.equals("2222") || fid.equals("2224")){
                    searchBean.setFkdtype(searchCloseBy);
                } else {
                    searchBean.setFkdtype(searchMoneyBy);
                }
                searchBean.setTodateNoInit(tvEndTime.getText().toString());
                searchBean.setSearch(false);
                EventBus.getDefault().postSticky(new EventBusUtil(searchBean));
                menuWindow.dismiss();
                break;
            // Submit writes the same fields as cancel, plus fromdate, todate and the added terms,
            // and sets search true before posting and dismissing.
            case R.id.tv_document_search_submit:
                searchBean.setFromdate(tvStartTime.getText().toString());
                searchBean.setTodate(tvEndTime.getText().toString());
                searchBean.setFromdateNoInit(tvStartTime.getText().toString());
                searchBean.setTodateNoInit(tvEndTime.getText().toString());
                searchBean.setSearchBy(searchBy);
                searchBean.setSearchCloseBy(searchCloseBy);
                searchBean.setSearchMoneyBy(searchMoneyBy);
                if(fid.equals("1212") || fid.equals("1214") || fid.equals("2222") || fid.equals("2224")){
                    searchBean.setFkdtype(searchCloseBy);
                } else {
                    searchBean.setFkdtype(searchMoneyBy);
                }
                searchBean.setSearch(true);
                searchBean.setAddTermBean(addTermBeans);
                EventBus.getDefault().postSticky(new EventBusUtil(searchBean));
                menuWindow.dismiss();
                break;
            // Tapping the start or end text picks which one the wheels edit. These two also reset
            // searchBy to "0", so the wheels open in day form; the first and second texts keep the
            // current mode.
            case R.id.tv_document_search_start_time:
                isSecond = false;
                searchBy = "0";
                setTimeType();
                break;
            case R.id.tv_document_search_time_first:
                isSecond = false;
                setTimeType();
                break;
            case R.id.tv_document_search_time_second:
                isSecond = true;
                setTimeType();
                break;
            case R.id.tv_document_search_end_time:
                isSecond = true;
                searchBy = "0";
                setTimeType();
                break;
            // Confirm builds taskTime from the wheels in the current mode's format and writes it
            // to the end text if isSecond, else to the start text. Then it hides the panel.
            // Example with base year Y in day mode: indexes 105, 2 and 6 give "(Y+5)-03-07".
            case R.id.bt_popwindow_set:
                // 将滚轮选中的时间写入开始或结束时间
                String mYear = TimeUtils.getSystemTimeNoSecond().split("-")[0];
                // The base year is the part of TimeUtils.getSystemTimeNoSecond before its first
                // dash.
                int iYear = Integer.parseInt(mYear);
                int n_year = year.getCurrentItem() + iYear - 100;
                if (!searchBy.equals("2")) {
                    int n_month = month.getCurrentItem() + 1;
                    String m = n_month + "";
                    // Months and days below 10 get a leading zero, so 3 becomes "03" and the text
                    // stays in the dash form setTimeType splits.
                    if (n_month < 10) {
                        m = "0" + n_month;
                    }
                    if(searchBy.equals("0") || searchBy.equals("3")) {
                        int n_day = day.getCurrentItem() + 1;
                        String d = n_day + "";
                        if (n_day < 10) {
                            d = "0" + n_day;
                        }
                        taskTime = (n_year + "-" + m + "-" + d);
                    }else{
                        // Month mode writes year, year label, two-digit month and month label;
                        // year mode below writes only year and year label. setTimeType splits on
                        // these labels in those modes.
                        taskTime = (n_year + mContext.getResources().getString(R.string.document_search_where_year)+ m + mContext.getResources().getString(R.string.document_search_where_month));
                    }
                } else {
                    taskTime = (n_year + mContext.getResources().getString(R.string.document_search_where_year));
                }
                // isSecond was set by whichever time text opened the panel, and lastByWhich resets
                // it to false.
                if(isSecond){
                    tvEndTime.setText(taskTime);
                }else{
                    tvStartTime.setText(taskTime);
                }
                // GONE, unlike the INVISIBLE set in getDataPick, means the panel takes no layout
                // space after the first confirm or cancel.
                llTime.setVisibility(View.GONE);
                break;
            case R.id.bt_popwindow_cancel:
                llTime.setVisibility(View.GONE);
                break;
            // The time-where text and its row both open ToastTimeActivity.
            case R.id.tv_document_search_time_where:
            case R.id.ll_document_search_time_where:
                ToastTimeActivity.goActivity(mContext);
                break;
            // The content row has a listener that does nothing, so taps on it are consumed and
            // have no effect.
            case R.id.ll_document_search_time_one:
                break;
            default:
                break;
        }

    }

    /**
     * Shifts the first or second time text by n units of the current mode; a negative n moves
     * back. The text must be in the form the TimeUtils call for that mode reads. A non-numeric
     * searchBy throws NumberFormatException, and any digit outside 0..3 does nothing.
     */
    private void timeAddAndMinus(int n,boolean isSecondAdd){
        switch (Integer.parseInt(searchBy)) {
            case 0:
                if(isSecondAdd){
                    tvSecondTime.setText(TimeUtils.nDaysAftertoday(n, tvSecondTime.getText().toString()));
                }else{
                    tvFirstTime.setText(TimeUtils.nDaysAftertoday(n, tvFirstTime.getText().toString()));
                }
                break;
            case 1:
                if(isSecondAdd){
                    tvSecondTime.setText(TimeUtils.nMonthsAfter(n, tvSecondTime.getText().toString()));
                }else{
                    tvFirstTime.setText(TimeUtils.nMonthsAfter(n, tvFirstTime.getText().toString()));
                }
                break;
            case 2:
                if(isSecondAdd){
                    tvSecondTime.setText(TimeUtils.nYearAfter(n, tvSecondTime.getText().toString()));
                }else{
                    tvFirstTime.setText(TimeUtils.nYearAfter(n, tvFirstTime.getText().toString()));
                }
                break;
            case 3:
                if(isSecondAdd){
                    tvSecondTime.setText(TimeUtils.nDaysAftertoday(n, tvSecondTime.getText().toString()));
                }else{
                    tvFirstTime.setText(TimeUtils.nDaysAftertoday(n, tvFirstTime.getText().toString()));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Must run before searchBy is reassigned. It greys the icon of the mode being left and saves
     * that mode's two texts into its memory fields. It also resets isSecond, so the wheels next
     * edit the first text.
     */
    private void lastByWhich(){
        isSecond = false;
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
            case 3:
                ivByDate.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                lastDateFirst = tvFirstTime.getText().toString();
                lastDateSecond = tvSecondTime.getText().toString();
                break;
            default:
                break;
        }
    }

    /**
     * Greys the icon of the money filter being replaced; callers then highlight the new one.
     */
    private void lastMoneyByWhich(){
        switch (Integer.parseInt(searchMoneyBy)) {
            case 0:
                ivByAll.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                break;
            case 1:
                ivByLoan.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                break;
            case 2:
                ivBySendMoney.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                break;
            case 3:
                ivByBrokerage.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                break;
            default:
                break;
        }
    }

    /**
     * Greys the icon of the close filter being replaced, in the same way.
     */
    private void lastCloseByWhich(){
        switch (Integer.parseInt(searchCloseBy)) {
            case 0:
                ivByCloseAll.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                break;
            case 1:
                ivByHasClose.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                break;
            case 2:
                ivByNoClose.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                break;
            default:
                break;
        }
    }

    /**
     * Sets all four mode icons at once from a saved mode. Modes 0 to 2 also relabel the
     * previous/next rows. Mode 3 sets icons only and reveals the second date row, leaving the
     * labels as they were.
     */
    private void nowWhich(String nowWhich){
        switch (Integer.parseInt(nowWhich)) {
            case 0:
                ivByDay.setBackgroundResource(R.drawable.iv_date_selecte_yellow);
                ivByMonth.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                ivByYear.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                ivByDate.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                tvFirstLast.setText(mContext.getResources().getString(R.string.document_search_time_last_day));
                tvFirstAfter.setText(mContext.getResources().getString(R.string.document_search_time_after_day));
                tvSecondLast.setText(mContext.getResources().getString(R.string.document_search_time_last_day));
                tvSecondAfter.setText(mContext.getResources().getString(R.string.document_search_time_after_day));
                break;
            case 1:
                ivByDay.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                ivByMonth.setBackgroundResource(R.drawable.iv_date_selecte_yellow);
                ivByYear.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                ivByDate.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                tvFirstLast.setText(mContext.getResources().getString(R.string.document_search_time_last_month));
                tvFirstAfter.setText(mContext.getResources().getString(R.string.document_search_time_after_month));
                tvSecondLast.setText(mContext.getResources().getString(R.string.document_search_time_last_month));
                tvSecondAfter.setText(mContext.getResources().getString(R.string.document_search_time_after_month));
                break;
            case 2:
                ivByDay.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                ivByMonth.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                ivByYear.setBackgroundResource(R.drawable.iv_date_selecte_yellow);
                ivByDate.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                tvFirstLast.setText(mContext.getResources().getString(R.string.document_search_time_last_year));
                tvFirstAfter.setText(mContext.getResources().getString(R.string.document_search_time_after_year));
                tvSecondLast.setText(mContext.getResources().getString(R.string.document_search_time_last_year));
                tvSecondAfter.setText(mContext.getResources().getString(R.string.document_search_time_after_year));
                break;
            case 3:
                ivByDay.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                ivByMonth.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                ivByYear.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                ivByDate.setBackgroundResource(R.drawable.iv_date_selecte_yellow);
                llSecondDay.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Restores the money icons and derives itemclissid from the mode: 0 gives "0", 1 gives "2", 2
     * gives "9", 3 gives "16". Any other digit changes nothing.
     */
    private void nowMoneyWhich(String nowWhich){
        switch (Integer.parseInt(nowWhich)) {
            case 0:
                ivByAll.setBackgroundResource(R.drawable.iv_date_selecte_yellow);
                ivByLoan.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                ivBySendMoney.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                ivByBrokerage.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                itemclissid = "0";
                break;
            case 1:
                ivByAll.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                ivByLoan.setBackgroundResource(R.drawable.iv_date_selecte_yellow);
                ivBySendMoney.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                ivByBrokerage.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                itemclissid = "2";
                break;
            case 2:
                ivByAll.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                ivByLoan.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                ivBySendMoney.setBackgroundResource(R.drawable.iv_date_selecte_yellow);
                ivByBrokerage.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                itemclissid = "9";
                break;
            case 3:
                ivByAll.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                ivByLoan.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                ivBySendMoney.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                ivByBrokerage.setBackgroundResource(R.drawable.iv_date_selecte_yellow);
                itemclissid = "16";
                break;
            default:
                break;
        }
    }

    /**
     * Restores the close icons; only 0, 1 and 2 have an effect.
     */
    private void nowCloseWhich(String nowWhich){
        switch (Integer.parseInt(nowWhich)) {
            case 0:
                ivByCloseAll.setBackgroundResource(R.drawable.iv_date_selecte_yellow);
                ivByHasClose.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                ivByNoClose.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                break;
            case 1:
                ivByCloseAll.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                ivByHasClose.setBackgroundResource(R.drawable.iv_date_selecte_yellow);
                ivByNoClose.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                break;
            case 2:
                ivByCloseAll.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                ivByHasClose.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                ivByNoClose.setBackgroundResource(R.drawable.iv_date_selecte_yellow);
                break;
            default:
                break;
        }
    }

    /**
     * Opens the wheel panel on the start or end text chosen by isSecond and positions the wheels
     * from it. searchBy decides which wheels are visible.
     */
    private void setTimeType(){
        if (isSecond){
            taskTime = tvEndTime.getText().toString();
        }else {
            taskTime = tvStartTime.getText().toString();
        }
        llTime.setVisibility(View.VISIBLE);
        // A "yyyy-MM-dd" text is read in month and year modes as its year and month.
        if (!searchBy.equals("0") && !searchBy.equals("3") && taskTime.contains("-")) {
            String[] parts = taskTime.split("-");
            taskTime = parts[0] + mContext.getResources().getString(R.string.document_search_where_year)
                    + parts[1] + mContext.getResources().getString(R.string.document_search_where_month);
        }
        // Day form splits on "-". For a text ending "-03-07", the month wheel goes to index 2, the
        // days are resized for that month, and the day wheel goes to index 6. initDay must come
        // before the day wheel's setCurrentItem because it replaces the day adapter. A year
        // outside curYear ± 100 gives an index outside the wheel.
        if (searchBy.equals("0") || searchBy.equals("3")){
            day.setVisibility(View.VISIBLE);
            year.setVisibility(View.VISIBLE);
            month.setVisibility(View.VISIBLE);
            String mYear = taskTime.split("-")[0];
            int iYear = Integer.parseInt(mYear);
            String mMonth = taskTime.split("-")[1];
            int iMonth = Integer.parseInt(mMonth);
            String mDay = taskTime.split("-")[2];
            int iDay = Integer.parseInt(mDay);
            year.setCurrentItem(iYear - curYear + 100);
            month.setCurrentItem(iMonth - 1);
            initDay(iYear, iMonth);
            day.setCurrentItem(iDay - 1);
        }else if(searchBy.equals("1")){
            day.setVisibility(View.GONE);
            year.setVisibility(View.VISIBLE);
            month.setVisibility(View.VISIBLE);
            String mYear = taskTime.split(mContext.getResources().getString(R.string.document_search_where_year))[0];
            int iYear = Integer.parseInt(mYear);
            year.setCurrentItem(iYear - curYear + 100);
            String mMonthAndDay = taskTime.split(mContext.getResources().getString(R.string.document_search_where_year))[1];
            int iMonth = Integer.parseInt(mMonthAndDay.split(mContext.getResources().getString(R.string.document_search_where_month))[0]);
            month.setCurrentItem(iMonth - 1);
        }else if(searchBy.equals("2")){
            day.setVisibility(View.GONE);
            year.setVisibility(View.VISIBLE);
            month.setVisibility(View.GONE);
            String mYear = taskTime.split(mContext.getResources().getString(R.string.document_search_where_year))[0];
            int iYear = Integer.parseInt(mYear);
            year.setCurrentItem(iYear - curYear + 100);
        }
    }

    /**
     * Clears the bean's term list so the next getDataPick starts from an empty list. The list
     * already in the adapter is not touched.
     */
    public void clearAddTermBeans(){
        searchBean.setAddTermBean(null);
    }

    /**
     * Overwrites the start and end texts. The text views are created in getDataPick, so that must
     * run first.
     */
    public void setTime(TermTimeBean termTimeBean){
        tvStartTime.setText(termTimeBean.getFromData());
        tvEndTime.setText(termTimeBean.getToData());
    }

    /**
     * greenrobot EventBus calls methods named onEventMainThread on the main thread for registered
     * subscribers. Events without an AddTermBean are ignored; others are appended to the list and
     * reveal the header.
     */
    public void onEventMainThread(EventBusUtil event) {
        if (event.getAddTermBean() != null) {
            addHead.setVisibility(View.VISIBLE);
            addTermBeans.add(event.getAddTermBean());
            addTermAdapter.notifyDataSetChanged();
        }
    }


}
