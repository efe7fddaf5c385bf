/*
 * Builds the filter screen for an inventory ledger query: it takes a SearchStockeyBean passed in
 * by goActivity, shows its goods name, date range and stock selection, and lets the user change
 * them before sending the bean back. initView restores the bean, sets up the year, month and day
 * wheels and requests the stock list, whose response marks entries already in the bean's stock ID
 * list as selected. Clicks route through onClick, which shifts dates, switches between day, month
 * and year modes through lastByWhich and setTimeType, and writes wheel picks into the start or end
 * field chosen by isSecond. Goods and time-range results arrive through onEventMainThread, and the
 * confirm and cancel buttons post the updated bean as a sticky EventBus event and close the
 * screen.
 */
package com.belralia.oms.ui.report;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.adapter.StockTermAdapter;
import com.belralia.oms.api.ReportAPI;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.DependBean;
import com.belralia.oms.bean.SearchStockeyBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.data.GoodsClassificationActivity;
import com.belralia.oms.ui.document.ToastTimeActivity;
import com.belralia.oms.utils.ColorUtil;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.utils.TopUtil;
import com.belralia.oms.view.time.NumericWheelAdapter;
import com.belralia.oms.view.time.OnWheelScrollListener;
import com.belralia.oms.view.time.WheelView;
import com.smart.library.manager.AppManager;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.util.DeviceUtils;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.TimeUtils;
import com.smart.library.util.ToastUtil;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

//库存台账查询界面
public class InventoryLedgerTermActivity extends BaseActivity implements View.OnClickListener {

    private LayoutInflater inflater = null;

    /**
     * Replaced in initView by the bean from the launching intent; submit and cancel change this
     * same instance before posting it.
     */
    private SearchStockeyBean searchBean = new SearchStockeyBean();
    /**
     * Count of stock entries loaded by getStock; it stays 0 until a successful response, so the
     * select-all, clear-all, submit and cancel loops do nothing before the list arrives.
     */
    private int size = 0; //存储数组的长度
    private ListView lvStock;
    private TextView tvSelectAll, tvCancalAll, tvSearchTime;
    private TextView tvCancal, tvSubmit, tvGoods;

    private TextView tvStartTime, tvEndTime; //查询开始、结束时间
    /**
     * Created only in getStock's success path, which is why the select-all and clear-all handlers
     * null-check it.
     */
    private StockTermAdapter stockTermAdapter;
    /**
     * Layout params of the stock list, kept so getStock can cap the list height and reapply them.
     */
    private LinearLayout.LayoutParams lvParm;
    private String searchBy = "0"; //0日期，1月份，2年，3单据类型
    private WheelView year;
    private WheelView month;
    private WheelView day;
    /**
     * Today's year, 1-based month and day of month, captured once in initView; curYear anchors the
     * year wheel's index mapping.
     */
    private int curYear, curMonth, curDate;
    private ImageView ivByDay, ivByMonth, ivByYear;
    private TextView tvTimeWhere;
    private LinearLayout llByDay, llByMonth, llByYear;
    private LinearLayout llFirstLast, llFirstAfter, llSecondLast, llSecondAfter;
    private boolean isSecond = false; //false代表开始时间
    private TextView tvFirstTime, tvSecondTime;
    private TextView tvFirstLast, tvFirstAfter, tvSecondLast, tvSecondAfter;
    /**
     * Per-mode memory of the first and second time texts, saved by lastByWhich when leaving day,
     * month or year mode and restored when returning; an empty string means nothing is saved yet,
     * so the current system time is shown instead.
     */
    private String lastDay = "", lastMonth = "", lastYear = "", lastDateFirst = "", lastDateSecond = "";
    private String afterDay = "", afterMonth = "", afterYear = "";
    private LinearLayout llGoodsClear, llGoodsGo, llShowTime;
    private boolean isGoodsFocus;
    private LinearLayout llGetTime; // 时间box

    private UserBean userBean;
    /**
     * setTimeType seeds this from the start or end field, and the wheel set button overwrites it
     * with the new pick before writing it back.
     */
    private String taskTime;// 卡片时间

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_inventory_ledger_term);
        initView();
    }

    /**
     * Starts this screen with the bean stored under the "searchBean" extra, which initView reads
     * back on creation.
     */
    public static void goActivity(Context context, SearchStockeyBean searchBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("searchBean", searchBean);
        IntentUtil.mStartActivityWithBundle(context, InventoryLedgerTermActivity.class, bundle);
    }

    private void initView() {
        // Registered here and unregistered in onDestroy, so onEventMainThread receives goods and
        // time-range results while the screen exists.
        EventBus.getDefault().register(this);
        //头部
        TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 0);
        TopUtil.setCenterText(this, getResources().getString(R.string.inventory_ledger_title));

        //初始化year/month/day
        Calendar c = Calendar.getInstance();
        curYear = c.get(Calendar.YEAR);
        curMonth = c.get(Calendar.MONTH) + 1;//通过Calendar算出的月数要+1
        curDate = c.get(Calendar.DATE);
        // Supplies the server base URL and IDs that getStock puts into its request.
        userBean = DataStorage.getLoginData(this);

        // Precondition: the launching intent carries the bean, as goActivity arranges; with no
        // extras at all this line throws a NullPointerException.
        searchBean = (SearchStockeyBean) getIntent().getExtras().getSerializable("searchBean");

        tvStartTime = (TextView) findViewById(R.id.tv_inventory_ledger_start_time);
        tvEndTime = (TextView) findViewById(R.id.tv_inventory_ledger_end_time);
        tvTimeWhere = (TextView) findViewById(R.id.tv_inventory_ledger_time_where);
        tvGoods = (TextView) findViewById(R.id.edit_inventory_ledger_goods);
        llByDay = (LinearLayout) findViewById(R.id.ll_inventory_ledger_by_day);
        llByMonth = (LinearLayout) findViewById(R.id.ll_inventory_ledger_by_month);
        llByYear = (LinearLayout) findViewById(R.id.ll_inventory_ledger_by_yeay);
        llFirstLast = (LinearLayout) findViewById(R.id.ll_inventory_ledger_last_day_first);
        llFirstAfter = (LinearLayout) findViewById(R.id.ll_inventory_ledger_after_day_first);
        llSecondLast = (LinearLayout) findViewById(R.id.ll_inventory_ledger_last_day_second);
        llSecondAfter = (LinearLayout) findViewById(R.id.ll_inventory_ledger_time_after_day_second);
        llGoodsGo = (LinearLayout) findViewById(R.id.ll_inventory_ledger_goods_go);
        llGoodsClear = (LinearLayout) findViewById(R.id.ll_inventory_ledger_goods_clear);
        llGetTime = (LinearLayout) findViewById(R.id.ll_inventory_ledger_time_end_time_go);
        llShowTime = (LinearLayout) findViewById(R.id.ll_inventory_ledger_time);

        tvSelectAll = (TextView) findViewById(R.id.tv_inventory_ledger_term_select_all);
        tvCancalAll = (TextView) findViewById(R.id.tv_inventory_ledger_term_clear_all);
        tvSearchTime = (TextView) findViewById(R.id.tv_inventory_ledger_time_end_time);
        tvCancal = (TextView) findViewById(R.id.tv_inventory_ledger_term_cancal);
        tvSubmit = (TextView) findViewById(R.id.tv_inventory_ledger_term_submit);
        lvStock = (ListView) findViewById(R.id.lv_inventory_ledger_term); //存储地

        // Read before any list data arrives; getStock later changes its height and reapplies it.
        lvParm = (LinearLayout.LayoutParams) lvStock.getLayoutParams();
        tvFirstTime = (TextView) findViewById(R.id.tv_inventory_ledger_time_first);
        tvSecondTime = (TextView) findViewById(R.id.tv_inventory_ledger_time_second);
        tvFirstLast = (TextView) findViewById(R.id.tv_inventory_ledger_last_day_first);
        tvFirstAfter = (TextView) findViewById(R.id.tv_inventory_ledger_after_day_first);
        tvSecondLast = (TextView) findViewById(R.id.tv_inventory_ledger_time_last_day_second);
        tvSecondAfter = (TextView) findViewById(R.id.tv_inventory_ledger_time_after_day_second);
        ivByDay = (ImageView) findViewById(R.id.iv_inventory_ledger_by_day);
        ivByMonth = (ImageView) findViewById(R.id.iv_inventory_ledger_by_month);
        ivByYear = (ImageView) findViewById(R.id.iv_inventory_ledger_by_yeay);
        //初始化wheelView物体
        Button bt = (Button) findViewById(R.id.bt_inventory_ledger_popwindow_set);
        ColorUtil.SetButtonBg(bt, this, R.color.transparent, R.color.shallow_gray);
        Button cancel = (Button) findViewById(R.id.bt_inventory_ledger_popwindow_cancel);
        ColorUtil.SetButtonBg(cancel, this, R.color.transparent, R.color.shallow_gray);
        // 设置"年"的显示数据
        year = (WheelView) findViewById(R.id.wt_inventory_ledger_task_popwindow_year);
        // 201 values: item index i is year curYear - 100 + i, so index 100 is the current year,
        // the mapping that setTimeType and the set button rely on.
        year.setAdapter(new NumericWheelAdapter(curYear - 100, curYear + 100));// 前后各100年
        year.setLabel(getResources().getString(R.string.document_search_where_year));// 添加文字
        year.setCyclic(false);// 是否可循环滑动
        year.addScrollingListener(scrollListener);
        // 月
        month = (WheelView) findViewById(R.id.wt_inventory_ledger_task_popwindow_month);
        // Month item index i stands for month i + 1.
        month.setAdapter(new NumericWheelAdapter(1, 12));
        month.setLabel(getResources().getString(R.string.document_search_where_month));// 添加文字
        month.setCyclic(true);// 是否可循环滑动
        month.addScrollingListener(scrollListener);
        // 日
        day = (WheelView) findViewById(R.id.wt_inventory_ledger_task_popwindow_day);
        // The day wheel is first sized for today's month; the scroll listener and setTimeType
        // resize it when the year or month changes.
        initDay(curYear, curMonth);
        day.setLabel(getResources().getString(R.string.document_search_where_day));// 添加文字
        day.setCyclic(true);// 是否可循环滑动

        // Restores the bean's mode code; nowWhich parses it as an int, so it must be a numeric
        // string, and codes other than 0, 1 or 2 leave the icons and labels as laid out.
        searchBy = searchBean.getSearchBy();
        nowWhich(searchBean.getSearchBy());
        tvGoods.setText(searchBean.getGoodsname());

        // An empty saved start date means none was chosen yet, so the current system time string
        // from TimeUtils is shown instead; the end date follows the same rule.
        if (searchBean.getFromDateNoInit().equals("")) {
            tvStartTime.setText(TimeUtils.getSystemTimeChina());
        } else {
            tvStartTime.setText(searchBean.getFromDateNoInit());
        }
        if (searchBean.getToDateNoInit().equals("")) {
            tvEndTime.setText(TimeUtils.getSystemTimeChina());
        } else {
            tvEndTime.setText(searchBean.getToDateNoInit());
        }
        // Called after searchBean is restored because the response preselects entries whose IDs
        // are in the bean's stock list.
        getStock();
        // Every clickable view below shares the single onClick dispatcher of this activity.
        llFirstLast.setOnClickListener(this);
        llFirstAfter.setOnClickListener(this);
        llSecondLast.setOnClickListener(this);
        llSecondAfter.setOnClickListener(this);
        tvFirstTime.setOnClickListener(this);
        tvSecondTime.setOnClickListener(this);
        llByDay.setOnClickListener(this);
        llByMonth.setOnClickListener(this);
        llByYear.setOnClickListener(this);
        llGoodsClear.setOnClickListener(this);
        llGoodsGo.setOnClickListener(this);
        tvSelectAll.setOnClickListener(this);
        tvCancalAll.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        tvCancal.setOnClickListener(this);
        llGetTime.setOnClickListener(this);
        tvGoods.setOnClickListener(this);
        bt.setOnClickListener(this);
        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
        tvTimeWhere.setOnClickListener(this);
    }

    /**
     * 根据年、月的到每个月的天数
     */
    private int getDay(int year, int month) {
        int day = 30;
        boolean flag = false;
        // A year counts as leap whenever year % 4 == 0, so February gets 29 days for any multiple
        // of 4 and 28 otherwise.
        switch (year % 4) {
            case 0:
                flag = true;
                break;
            default:
                flag = false;
                break;
        }
        // Example: month 4 falls to the default and yields 30, month 7 yields 31, and month 2 with
        // year % 4 == 0 yields 29.
        switch (month) {// 判断大小月及是否闰年,用来确定"日"的数据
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
        // Rebuilds the day wheel's adapter to run from 1 to that month's length with two-digit
        // labels, e.g. 1 to 30 shown as 01 to 30 for month 4.
        day.setAdapter(new NumericWheelAdapter(1, getDay(year, month), "%02d"));
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Dispatches by view ID; only the start and end fields, the first and second time fields
        // and the end-time box open the wheel picker, each through setTimeType.
        switch (view.getId()) {
            case R.id.bt_inventory_ledger_popwindow_set: {
                // Rederives the current year from the first dash-separated field of the system
                // time string; with item index 100 meaning that year, n_year = item + year - 100.
                String mYear = TimeUtils.getSystemTimeNoSecond().split("-")[0];
                int iYear = Integer.parseInt(mYear);
                int n_year = year.getCurrentItem() + iYear - 100;
                if (!searchBy.equals("2")) {
                    // Month item index plus 1, zero-padded below 10: index 2 gives "03".
                    int n_month = month.getCurrentItem() + 1;
                    String m = n_month + "";
                    if (n_month < 10) {
                        m = "0" + n_month;
                    }
                    // Day mode and mode 3 build a dashed date, e.g. year item 100, month item 2
                    // and day item 4 give the current year followed by -03-05; month mode appends
                    // the year and month labels instead, and year mode keeps only the year and its
                    // label.
                    if (searchBy.equals("0") || searchBy.equals("3"))
                    {
                        int n_day = day.getCurrentItem() + 1;
                        String d = n_day + "";
                        if (n_day < 10) {
                            d = "0" + n_day;
                        }
                        taskTime = n_year + "-" + m + "-" + d;
                    }else {
                        taskTime = n_year + getResources().getString(R.string.document_search_where_year) + m
                                + getResources().getString(R.string.document_search_where_month);
                    }
                } else {
                    taskTime = n_year + getResources().getString(R.string.document_search_where_year);
                }
                //改变按钮内容
                if (isSecond) {
                    tvEndTime.setText(taskTime);
                } else {
                    tvStartTime.setText(taskTime);
                }
                llShowTime.setVisibility(View.GONE);

            } break;
            case R.id.edit_inventory_ledger_goods:
            case R.id.ll_inventory_ledger_goods_go:
            {
                // Opens goods selection; the chosen goods return through onEventMainThread, which
                // sets the bean's item ID and the goods text.
                GoodsClassificationActivity.goActivity(this, "4", "0", "0", -1, "1", "", "", 0);
            } break;
            case R.id.ll_inventory_ledger_after_day_first:
                // Moves the first time forward one unit of the current mode: a day, a month or a
                // year.
                timeAddAndMinus(1, false);
                break;
            case R.id.ll_inventory_ledger_by_day:
                tvFirstLast.setText(getResources().getString(R.string.document_search_time_last_day));
                tvFirstAfter.setText(getResources().getString(R.string.document_search_time_after_day));
                tvSecondLast.setText(getResources().getString(R.string.document_search_time_last_day));
                tvSecondAfter.setText(getResources().getString(R.string.document_search_time_after_day));
                // lastByWhich must run while searchBy still holds the old mode, since it uses that
                // mode to decide which saved pair to store and which icon to grey.
                lastByWhich();
                searchBy = "0";
                ivByDay.setBackgroundResource(R.drawable.iv_date_selecte_yellow);
                //改变按钮内容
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
                // If the picker is already open, its wheels are reconfigured for the new mode
                // instead of keeping the old layout.
                if (llShowTime.getVisibility() == View.VISIBLE) {
                    setTimeType();
                }
                break;
            case R.id.ll_inventory_ledger_by_month:
                tvFirstLast.setText(getResources().getString(R.string.document_search_time_last_month));
                tvFirstAfter.setText(getResources().getString(R.string.document_search_time_after_month));
                tvSecondLast.setText(getResources().getString(R.string.document_search_time_last_month));
                tvSecondAfter.setText(getResources().getString(R.string.document_search_time_after_month));
                lastByWhich();
                searchBy = "1";
                ivByMonth.setBackgroundResource(R.drawable.iv_date_selecte_yellow);
                //改变按钮内容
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
                if (llShowTime.getVisibility() == View.VISIBLE) {
                    setTimeType();
                }
                break;
            case R.id.ll_inventory_ledger_by_yeay:
                tvFirstLast.setText(getResources().getString(R.string.document_search_time_last_year));
                tvFirstAfter.setText(getResources().getString(R.string.document_search_time_after_year));
                tvSecondLast.setText(getResources().getString(R.string.document_search_time_last_year));
                tvSecondAfter.setText(getResources().getString(R.string.document_search_time_after_year));
                lastByWhich();
                searchBy = "2";
                ivByYear.setBackgroundResource(R.drawable.iv_date_selecte_yellow);
                //改变按钮内容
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
                if (llShowTime.getVisibility() == View.VISIBLE) {
                    setTimeType();
                }
                break;
            case R.id.ll_inventory_ledger_goods_clear:
                // Clears only the text; the bean's item ID set by onEventMainThread stays as it
                // was, and submit refuses until goods are picked again.
                tvGoods.setText("");
                break;
            case R.id.ll_inventory_ledger_last_day_first:
                // -1 moves the first time back one unit; the second-time buttons below do the same
                // to the second time with isSecondAdd true.
                timeAddAndMinus(-1, false);
                break;
            case R.id.ll_inventory_ledger_last_day_second:
                timeAddAndMinus(-1, true);
                break;
            case R.id.ll_inventory_ledger_time_after_day_second:
                timeAddAndMinus(1, true);
                break;
            case R.id.ll_inventory_ledger_time_end_time_go:
                // Drops focus from the goods field before opening the picker for whichever field
                // isSecond currently points at.
                cleanFocus();
                setTimeType();
                break;
            case R.id.tv_inventory_ledger_end_time:
                // Editing the end field forces day mode, so the picker shows all three wheels and
                // the set button writes a dashed date into tvEndTime; the start field below does
                // the same with isSecond false.
                isSecond = true;
                searchBy = "0";
                setTimeType();
                break;
            case R.id.tv_inventory_ledger_start_time:
                isSecond = false;
                searchBy = "0";
                setTimeType();
                break;
            case R.id.tv_inventory_ledger_term_cancal: {
                // Cancel still saves the goods text, both dates and the current stock selection
                // into the bean, but marks it as not a search; unlike submit it skips all checks
                // and leaves searchBy, fromDate and toDate untouched.
                searchBean.setSearch(false);
                searchBean.setGoodsname(tvGoods.getText().toString());
                searchBean.setGroupid("0");
                searchBean.setSearchTime(tvStartTime.getText().toString()); //用于显示
                searchBean.setFromDateNoInit(tvStartTime.getText().toString()); //从这天开始（直接填入，没有取xx天以前）
                searchBean.setToDateNoInit(tvEndTime.getText().toString());
                // Cleared first so the list is rebuilt from the current checkmarks instead of
                // growing with duplicate IDs on each tap.
                searchBean.getStockidlist().clear();
                for (int i = 0; i < size; i++) {
                    if (values.get(i).isSelect()) {
                        searchBean.getStockidlist().add(values.get(i).getFItemID());
                    }
                }
                // Posted sticky, so EventBus keeps it for subscribers that register later; the
                // screen closes afterwards.
                EventBus.getDefault().postSticky(new EventBusUtil(searchBean));
                AppManager.getAppManager().finishActivity();
            } break;

            case R.id.tv_inventory_ledger_term_clear_all: {
                //全都取消
                for (int i = 0; i < size; i++) {
                    values.get(i).setSelect(false);
                }
                // The adapter is null until the stock list has loaded, so the flags change but
                // nothing is redrawn.
                if (stockTermAdapter != null) {
                    stockTermAdapter.notifyDataSetChanged();
                }
            } break;
            case R.id.tv_inventory_ledger_term_select_all: {
                //全选
                for (int i = 0; i < size; i++) {
                    values.get(i).setSelect(true);
                }
                if (stockTermAdapter != null) {
                    stockTermAdapter.notifyDataSetChanged();
                }
            } break;
            case R.id.tv_inventory_ledger_term_submit: //确定
            {
                // Rebuilt from scratch from the checked entries; with nothing checked the toast
                // shows and the handler returns before any other field of the bean is written,
                // leaving its stock list empty.
                searchBean.getStockidlist().clear();
                for (int i = 0; i < size; i++) {
                    if (values.get(i).isSelect()) {
                        searchBean.getStockidlist().add(values.get(i).getFItemID());
                    }
                }
                if (searchBean.getStockidlist().size() == 0) {
                    ToastUtil.showToast(this, getResources().getString(R.string.toast_term_select_ledger));
                    return;
                }
                // Goods are required too: with an empty goods text only the toast shows and the
                // screen stays open.
                if (tvGoods.getText().toString().equals("")) {
                    ToastUtil.showToast(this, getResources().getString(R.string.toast_term_select_goods));
                } else {
                    searchBean.setSearchBy(searchBy);
                    // The display text comes from tvSearchTime, while the query range comes from
                    // the start and end fields, each written both as the date and as the no-init
                    // copy that initView reads back next time.
                    searchBean.setSearchTime(tvSearchTime.getText().toString()); //用于显示
                    searchBean.setSearch(true);
                    searchBean.setGoodsname(tvGoods.getText().toString());
                    searchBean.setGroupid("0");
                    searchBean.setFromDate(tvStartTime.getText().toString()); //从这天开始
                    searchBean.setFromDateNoInit(tvStartTime.getText().toString()); //从这天开始
                    searchBean.setToDate(tvEndTime.getText().toString());
                    searchBean.setToDateNoInit(tvEndTime.getText().toString());
                    // Here the screen is finished before the sticky post; because the event is
                    // sticky, EventBus keeps it after the post.
                    AppManager.getAppManager().finishActivity();
                    EventBus.getDefault().postSticky(new EventBusUtil(searchBean));
                }
            } break;

            case R.id.tv_inventory_ledger_time_first:
                // isSecond selects whether setTimeType seeds the picker from the start or the end
                // field.
                isSecond = false;
                setTimeType();
                break;
            case R.id.tv_inventory_ledger_time_second:
                isSecond = true;
                setTimeType();
                break;
            case R.id.tv_inventory_ledger_time_where:
                // onEventMainThread fills both date fields whenever an incoming event carries a
                // term time bean.
                ToastTimeActivity.goActivity(this);
                break;
            default:
                break;
        }
    }

    private void nowWhich(String nowWhich) {
        // Highlights only the icon for the given mode and sets the step labels to day, month or
        // year wording; parseInt throws on a non-numeric code, and code 3 matches no case.
        switch (Integer.parseInt(nowWhich)) {
            case 0:
                ivByDay.setBackgroundResource(R.drawable.iv_date_selecte_yellow);
                ivByMonth.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                ivByYear.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                tvFirstLast.setText(getResources().getString(R.string.document_search_time_last_day));
                tvFirstAfter.setText(getResources().getString(R.string.document_search_time_after_day));
                tvSecondLast.setText(getResources().getString(R.string.document_search_time_last_day));
                tvSecondAfter.setText(getResources().getString(R.string.document_search_time_after_day));
                break;
            case 1:
                ivByDay.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                ivByMonth.setBackgroundResource(R.drawable.iv_date_selecte_yellow);
                ivByYear.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                tvFirstLast.setText(getResources().getString(R.string.document_search_time_last_month));
                tvFirstAfter.setText(getResources().getString(R.string.document_search_time_after_month));
                tvSecondLast.setText(getResources().getString(R.string.document_search_time_last_month));
                tvSecondAfter.setText(getResources().getString(R.string.document_search_time_after_month));
                break;
            case 2:
                ivByDay.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                ivByMonth.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                ivByYear.setBackgroundResource(R.drawable.iv_date_selecte_yellow);
                tvFirstLast.setText(getResources().getString(R.string.document_search_time_last_year));
                tvFirstAfter.setText(getResources().getString(R.string.document_search_time_after_year));
                tvSecondLast.setText(getResources().getString(R.string.document_search_time_last_year));
                tvSecondAfter.setText(getResources().getString(R.string.document_search_time_after_year));
                break;
        }
    }

    //单据前后调节时间
//    0日期，1月份，2年，3单据类型
    private void timeAddAndMinus(int n, boolean isSecondAdd) {
        // The unit follows the mode: days for 0 and 3, months for 1, years for 2; each TimeUtils
        // helper receives n and the field's current text, and its return value replaces that text.
        switch (Integer.parseInt(searchBy)) {
            case 0:
                if (isSecondAdd) {
                    tvSecondTime.setText(TimeUtils.nDaysAftertoday(n, tvSecondTime.getText().toString()));
                } else {
                    tvFirstTime.setText(TimeUtils.nDaysAftertoday(n, tvFirstTime.getText().toString()));
                }
                break;
            case 1:
                if (isSecondAdd) {
                    tvSecondTime.setText(TimeUtils.nMonthsAfter(n, tvSecondTime.getText().toString()));
                } else {
                    tvFirstTime.setText(TimeUtils.nMonthsAfter(n, tvFirstTime.getText().toString()));
                }
                break;
            case 2:
                if (isSecondAdd) {
                    tvSecondTime.setText(TimeUtils.nYearAfter(n, tvSecondTime.getText().toString()));
                } else {
                    tvFirstTime.setText(TimeUtils.nYearAfter(n, tvFirstTime.getText().toString()));
                }
                break;
            case 3:
                if (isSecondAdd) {
                    tvSecondTime.setText(TimeUtils.nDaysAftertoday(n, tvSecondTime.getText().toString()));
                } else {
                    tvFirstTime.setText(TimeUtils.nDaysAftertoday(n, tvFirstTime.getText().toString()));
                }
                break;
        }
    }

    //保存当前方式的时间并取消其选中状态
    private void lastByWhich() {
        // Resets isSecond so the next picker opens on the start field after a mode switch.
        isSecond = false;
        // Stores the current mode's first and second texts into that mode's saved pair and greys
        // its icon; mode 3 matches no case and saves nothing.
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
        }
    }

    private void setTimeType() {
        // Seeds taskTime from the field being edited, then shows the picker with only the wheels
        // the mode needs.
        if (isSecond) {
            taskTime = tvEndTime.getText().toString();
        } else {
            taskTime = tvStartTime.getText().toString();
        }
        llShowTime.setVisibility(View.VISIBLE);
        if (searchBy.equals("0") || searchBy.equals("3")) {
            day.setVisibility(View.VISIBLE);
            year.setVisibility(View.VISIBLE);
            month.setVisibility(View.VISIBLE);
            // In day mode, taskTime is read as its digit groups in year, month, day order; a
            // missing month or day starts at 1.
            String[] parts = taskTime.split("\\D+");
            // The text must begin with digits, because a leading non-digit makes parts[0] empty
            // and parseInt then throws.
            String mYear = parts[0];
            int iYear = Integer.parseInt(mYear);
            String mMonth = parts.length > 1 ? parts[1] : "1";
            int iMonth = Integer.parseInt(mMonth);
            String mDay = parts.length > 2 ? parts[2] : "1";
            int iDay = Integer.parseInt(mDay);
            // Maps a year to its wheel index: the current year gives 100 and the year before gives
            // 99.
            year.setCurrentItem(iYear - curYear + 100);
            month.setCurrentItem(iMonth - 1);
            // The day adapter is rebuilt for the parsed year and month before selecting the day,
            // so day 31 has an item when the month has 31 days.
            initDay(iYear, iMonth);
            day.setCurrentItem(iDay - 1);
        } else if (searchBy.equals("1")) {
            day.setVisibility(View.GONE);
            year.setVisibility(View.VISIBLE);
            month.setVisibility(View.VISIBLE);
            // Month mode reads the first digit group as the year and the second, if any, as the
            // month, so both "<year><year label><month><month label>" and dashed dates work.
            String[] parts = taskTime.split("\\D+");
            String mYear = parts[0];
            int iYear = Integer.parseInt(mYear);
            year.setCurrentItem(iYear - curYear + 100);
            String mMonthAndDay = parts.length > 1 ? parts[1] : "1";
            int iMonth = Integer.parseInt(mMonthAndDay);
            month.setCurrentItem(iMonth - 1);

        } else if (searchBy.equals("2")) {
            day.setVisibility(View.GONE);
            year.setVisibility(View.VISIBLE);
            month.setVisibility(View.GONE);
            // Year mode parses only the first digit group, the year.
            String mYear = taskTime.split("\\D+")[0];
            int iYear = Integer.parseInt(mYear);
            year.setCurrentItem(iYear - curYear + 100);
        }
    }

    //去除焦点
    private void cleanFocus() {
        tvGoods.clearFocus();
    }

    /**
     * Stock entries from getStock; starts empty and is replaced as a whole by the server's list,
     * each entry carrying its own selected flag.
     */
    private List<DependBean.DependValue> values = new ArrayList<>();

    //切换选中状态并刷新适配器
    public void updateSelect(int position) {
        // Toggles one entry's selected flag and redraws; it relies on stockTermAdapter, which
        // exists only once getStock has loaded the list.
        cleanFocus();
        if (values.get(position).isSelect()) {
            values.get(position).setSelect(false);
        } else {
            values.get(position).setSelect(true);
        }
        stockTermAdapter.notifyDataSetChanged();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers this on the main thread because of its method name. A goods result sets
     * the bean's item ID and the goods text; otherwise a term time bean fills both date fields. An
     * event with neither changes nothing, and one with both applies only the goods.
     */
    public void onEventMainThread(EventBusUtil event) {
        if (event.getResult() != null) {
            searchBean.setItemid(event.getResult().getFItemID() + "");
            tvGoods.setText(event.getResult().getFName());
        }else if (event.getTermTimeBean() != null){
            tvStartTime.setText(event.getTermTimeBean().getFromData());
            tvEndTime.setText(event.getTermTimeBean().getToData());
        }
    }


    OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
        public void onScrollingStarted(WheelView wheel) {
        }

        // Only the year and month wheels carry this listener: after either stops, the day wheel is
        // resized for that month and, if the chosen day no longer exists, clamped to the last day,
        // so day item 30 (the 31st) with month 4 becomes item 29.
        public void onScrollingFinished(WheelView wheel) {
            int n_year = year.getCurrentItem() + curYear - 100;// 年
            int n_month = month.getCurrentItem() + 1;// 月

            initDay(n_year, n_month);
            int num = getDay(n_year, n_month);
            if (num < day.getCurrentItem() + 1) {
                day.setCurrentItem(num - 1);
            }
        }
    };

    /************************************* 网络访问 *****************************************/

    private void getStock() {
        // The request URL is the user's base HTTP URL plus the stock-name path built from the
        // user's IDs.
        String url = userBean.getHttpUrl() + ReportAPI.getStockName(userBean.getYdhid(), userBean.getResult());
        Log.e("\u7487\u8bf2\u5f47\u6d60\u64b3\u7c31\u9352\u6944\u3003", url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<DependBean>() {
            // Network errors are ignored, leaving the list empty and size at 0.
            @Override
            public void onError(Request request, Exception e) {
            }
            @Override
            public void onResponse(DependBean result) {
                Log.e("result", result.toString());
                if (result.getSuccess() == 1) {
                    if (result != null) {
                        values = result.getResult();
                        if (values != null) {
                            size = values.size();
                            // More than five entries caps the list at five 40dp rows, e.g. eight
                            // entries still show a 200dp-tall scrolling list; five or fewer keep
                            // the layout height.
                            if (size > 5) {
                                lvParm.height = (int) (DeviceUtils.dipToPx(40.0F) * 5.0F);
                                lvStock.setLayoutParams(lvParm);
                            }
                            // Preselects each loaded entry whose FItemID equals an ID already in
                            // the bean's stock list, so a reopened filter shows the earlier
                            // choice; every saved ID is compared with every entry.
                            for (int selectedIndex = 0; selectedIndex < searchBean.getStockidlist().size(); selectedIndex++) {
                                for (int valueIndex = 0; valueIndex < size; valueIndex++) {
                                    if (searchBean.getStockidlist().get(selectedIndex).equals(values.get(valueIndex).getFItemID())) {
                                        values.get(valueIndex).setSelect(true);
                                    }
                                }
                            }
                            // The adapter receives this activity; from here on the select-all,
                            // clear-all and toggle handlers can refresh it.
                            stockTermAdapter = new StockTermAdapter(values, InventoryLedgerTermActivity.this, null, InventoryLedgerTermActivity.this);
                            lvStock.setAdapter(stockTermAdapter);
                        }
                    }
                } else {
                    // Any success code other than 1 shows the server's message and builds no
                    // adapter.
                    ToastUtil.showToast(InventoryLedgerTermActivity.this, result.getMessage());
                }
            }
        });
    }


}
