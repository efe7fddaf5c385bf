package com.belralia.oms.ui.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.base.XiubaApplication;
import com.belralia.oms.bean.BillSearchBean;
import com.belralia.oms.bean.ResultBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.document.ToastTimeActivity;
import com.belralia.oms.ui.szx.module.files.FilesAct;
import com.belralia.oms.ui.szx.module.files.vo.BaseFilesVo;
import com.belralia.oms.ui.szx.utils.BigDecimalUtils;
import com.belralia.oms.ui.szx.view.XEditText;
import com.belralia.oms.utils.ColorUtil;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.utils.TopUtil;
import com.belralia.oms.view.time.NumericWheelAdapter;
import com.belralia.oms.view.time.OnWheelScrollListener;
import com.belralia.oms.view.time.WheelView;
import com.smart.library.manager.AppManager;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.TimeUtils;
import com.smart.library.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.Calendar;

/**
 * @category 客户账单条件
 */
public class CustomerBillTermActivity extends BaseActivity implements View.OnClickListener {

    private LayoutInflater inflater = null;
    /**
     * Today's date, captured once in getDataPick; curYear anchors the year wheel, whose adapter
     * spans curYear-100 to curYear+100, so wheel index = year - curYear + 100.
     */
    private int curYear;
    private int curMonth;
    private int curDate;

    private TextView tvFirstLast;
    private TextView tvFirstAfter;
    private TextView tvSecondLast;
    private TextView tvSecondAfter;

    private ImageView ivByDay;
    private ImageView ivByMonth;
    private ImageView ivByYear;
    private ImageView ivByGoods;
    private ImageView ivBySend;
    private ImageView ivByYongjin;
    private ImageView ivOpen;

    private LinearLayout llOne;
    private LinearLayout llByDay;
    private LinearLayout llByMonth;
    private LinearLayout llByYear;
    private LinearLayout llByGoods;
    private LinearLayout llBySend;
    private LinearLayout llByYongjin;
    private LinearLayout llFirstLast;
    private LinearLayout llFirstAfter;
    private LinearLayout llSecondLast;
    private LinearLayout llSecondAfter;
    private LinearLayout llWhichInClear;
    private LinearLayout llWhichInGo;
    private LinearLayout llDepartGo;
    private LinearLayout llDepart;
    private LinearLayout llByUnit;
    private TextView tvWhichIn;
    private TextView editWhichIn;

    private TextView tvSubmit;
    private TextView tvIsOpen;
    private TextView tvTimeWhere;
    private TextView tvFirstTime;
    private TextView tvSecondTime;
    private TextView tvStartTime;
    private TextView tvEndTime;
    private XEditText editDepartment;

    /**
     * Holds the text being edited in the wheel panel; setTimeType or the "set" button assigns it
     * before every read, so the initial value is never parsed.
     */
    private String taskTime = "2016-12-29";

    /**
     * Period mode as a numeric string: "0" day, "1" month, "2" year, "3" week. Every switch over
     * it goes through Integer.parseInt, so it must stay numeric. The buttons here only assign "0"
     * to "2"; "3" can only come from the incoming bean.
     */
    private String searchBy = "0";

    private WheelView year;
    private WheelView month;
    private WheelView day;

    /**
     * True when opened for the customer bill: the unit row is hidden, the unit type is forced to
     * "1" and the titles and prompts use the customer strings.
     */
    private boolean isFromCustomer;

    /**
     * Which date the wheel panel edits: false means the start/first date, true the end/second
     * date.
     */
    private boolean isSecond = false;
    /**
     * Open flag as "0" or "1", flipped by the open icon and copied into the bean when the screen
     * closes.
     */
    private String open = "0";

    private RelativeLayout rl_content;
    /**
     * Replaced by the bean from the launch extras in getDataPick; it is edited in place and posted
     * back when the screen closes.
     */
    private BillSearchBean searchBean = new BillSearchBean();
    /**
     * The wheel panel; its visibility also tells the period buttons whether the wheels must be
     * re-synced to the new mode.
     */
    private LinearLayout llTime;


    /**
     * Merge check box; its state is saved to storage and to the bean as soon as it changes.
     */
    private CheckBox hebing_rb;
    /**
     * 选择币别
     */
    private CheckBox cb_select_curr;
    /**
     * Currency field; its tag carries the currency id: -1 when the currency check box is off, 0
     * when it is on but nothing is picked, otherwise the picked item id.
     */
    private XEditText edit_receiver_balance_curr;
    private LinearLayout ll_receiver_balance_curr_go;


    /**
     * Per-mode memory of the first and second date texts, saved by lastByWhich when leaving a mode
     * and restored when the mode is chosen again; empty means never saved, so today's date in that
     * mode's format is shown instead.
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
     * Per-unit memory of the "which in" text for unit types 2, 9 and 16, saved by lastMoneyByWhich
     * and seeded by nowUnitWhich.
     */
    private String lastGoods = "";
    private String lastSend = "";
    private String lastYongJin = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.current_bill_time);
        // All view binding and state restoring happens in getDataPick, which needs the layout set
        // first so findViewById can resolve.
        getDataPick();
    }

    /**
     * Launch entry point; the two extras written here are the ones getDataPick reads, so a caller
     * must supply a non-null bean or getDataPick fails on its first use.
     */
    public static void goActivity(Context context, BillSearchBean searchBean, boolean isFromCustomer) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("searchBean", searchBean);
        bundle.putBoolean("isFromCustomer", isFromCustomer);
        IntentUtil.mStartActivityWithBundle(context, CustomerBillTermActivity.class, bundle);
    }

    private void initTitle() {
        // The title text depends on isFromCustomer, so getDataPick must read that extra before
        // calling this.
        TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 0);
        if (isFromCustomer) {
            TopUtil.setCenterText(this, getResources().getString(R.string.customer_bill_title_term));

        } else {
            TopUtil.setCenterText(this, getResources().getString(R.string.buy_bill_title_term));

        }

    }

    /**
     * Keeps the day wheel valid when the year or month wheel stops: the day adapter is rebuilt for
     * the new month length and an out-of-range day is pulled back to the last day.
     */
    OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
        public void onScrollingStarted(WheelView wheel) {

        }

        public void onScrollingFinished(WheelView wheel) {
            // Turns wheel indexes back into a year and a month; for example, index 100 with
            // curYear 2024 gives 2024, and month index 1 gives 2.
            int n_year = year.getCurrentItem() + curYear - 100;
            int n_month = month.getCurrentItem() + 1;


            initDay(n_year, n_month);
            int dayNUM=getDay(n_year, n_month);
            // Clamp example: day 31 selected (index 30) and the month changed to April gives
            // dayNUM 30, so the index drops to 29, day 30.
            if(dayNUM<(day.getCurrentItem()+1)){
                day.setCurrentItem(dayNUM-1);
            }
        }
    };


    /**
     * Binds every view, restores the bean into them and attaches listeners; called once from
     * onCreate.
     */
    public void getDataPick() {
        // Registration is paired with unregister in onDestroy; it lets onEventMainThread receive
        // picks posted from other screens while this one is open.
        EventBus.getDefault().register(this);
        searchBean = (BillSearchBean) getIntent().getExtras().getSerializable("searchBean");
        isFromCustomer = getIntent().getExtras().getBoolean("isFromCustomer");
        initTitle();
        // Today's date from the device calendar; Calendar.MONTH is zero-based, hence the +1.
        Calendar c = Calendar.getInstance();
        curYear = c.get(Calendar.YEAR);
        curMonth = c.get(Calendar.MONTH) + 1;
        curDate = c.get(Calendar.DATE);
        rl_content = (RelativeLayout) findViewById(R.id.rl_content);

        v_receiver_balance_time_curr = findViewById(R.id.v_receiver_balance_time_curr);
        cb_select_curr = (CheckBox) this.findViewById(R.id.cb_select_curr);
        edit_receiver_balance_curr = (XEditText) this.findViewById(R.id.edit_receiver_balance_curr);
        ll_receiver_balance_curr_go = (LinearLayout) this.findViewById(R.id.ll_receiver_balance_curr_go);
        llDepart = (LinearLayout) this.findViewById(R.id.ll_department);
        llDepartGo = (LinearLayout) this.findViewById(R.id.ll_receiver_balance_depart_go);
        editDepartment = (XEditText) this.findViewById(R.id.edit_receiver_balance_depart);
        vDepart = findViewById(R.id.v_receiver_balance_time_depart);

        tvStartTime = (TextView) findViewById(R.id.tv_current_bill_start_time);
        tvEndTime = (TextView) findViewById(R.id.tv_current_bill_end_time);
        tvTimeWhere = (TextView) findViewById(R.id.tv_current_bill_time_where);

        llOne = (LinearLayout) findViewById(R.id.ll_current_bill_time_one);
        llByUnit = (LinearLayout) findViewById(R.id.ll_current_bill_time_by_unit);
        llByDay = (LinearLayout) findViewById(R.id.ll_current_bill_time_by_day);
        llByMonth = (LinearLayout) findViewById(R.id.ll_current_bill_time_by_month);
        llByYear = (LinearLayout) findViewById(R.id.ll_current_bill_time_by_yeay);
        llFirstLast = (LinearLayout) findViewById(R.id.ll_current_bill_time_last_day_first);
        llFirstAfter = (LinearLayout) findViewById(R.id.ll_current_bill_time_after_day_first);
        llSecondLast = (LinearLayout) findViewById(R.id.ll_current_bill_time_last_day_second);
        llSecondAfter = (LinearLayout) findViewById(R.id.ll_current_bill_time_after_day_second);
        llTime = (LinearLayout) findViewById(R.id.ll_current_bill_time);
        llByGoods = (LinearLayout) findViewById(R.id.ll_current_bill_time_by_goods);
        llBySend = (LinearLayout) findViewById(R.id.ll_current_bill_time_by_send);
        llByYongjin = (LinearLayout) findViewById(R.id.ll_current_bill_time_by_yongjin);
        llWhichInGo = (LinearLayout) findViewById(R.id.ll_current_bill_which_in_go);
        llWhichInClear = (LinearLayout) findViewById(R.id.ll_current_bill_which_in_clear);
        // The wheel panel starts hidden and opens only through setTimeType.
        llTime.setVisibility(View.INVISIBLE);

        tvFirstTime = (TextView) findViewById(R.id.tv_current_bill_time_first);
        tvSecondTime = (TextView) findViewById(R.id.tv_current_bill_time_second);
        tvFirstLast = (TextView) findViewById(R.id.tv_current_bill_time_last_day_first);
        tvFirstAfter = (TextView) findViewById(R.id.tv_current_bill_time_after_day_first);
        tvSecondLast = (TextView) findViewById(R.id.tv_current_bill_time_last_day_second);
        tvSecondAfter = (TextView) findViewById(R.id.tv_current_bill_time_after_day_second);
        tvWhichIn = (TextView) findViewById(R.id.tv_current_bill_which_in);
        editWhichIn = (TextView) findViewById(R.id.edit_current_bill_which_in);

        tvSubmit = (TextView) findViewById(R.id.tv_current_bill_time_submit);
        tvIsOpen = (TextView) findViewById(R.id.tv_current_bill_is_open);


        ivByDay = (ImageView) findViewById(R.id.iv_current_bill_time_by_day);
        ivByMonth = (ImageView) findViewById(R.id.iv_current_bill_time_by_month);
        ivByYear = (ImageView) findViewById(R.id.iv_current_bill_time_by_yeay);
        ivByGoods = (ImageView) findViewById(R.id.iv_current_bill_time_by_goods);
        ivBySend = (ImageView) findViewById(R.id.iv_current_bill_time_by_send);
        ivByYongjin = (ImageView) findViewById(R.id.iv_current_bill_time_by_yongjin);
        ivOpen = (ImageView) findViewById(R.id.iv_current_bill_is_open);
        hebing_rb = (CheckBox) findViewById(R.id.hebing_rb);
        Button btnSetting = (Button) findViewById(R.id.bt_current_bill_popwindow_set);
        ColorUtil.SetButtonBg(btnSetting, this, R.color.transparent, R.color.shallow_gray);
        Button btnCancel = (Button) findViewById(R.id.bt_current_bill_popwindow_cancel);
        ColorUtil.SetButtonBg(btnCancel, this, R.color.transparent, R.color.shallow_gray);

        llDepartGo.setOnClickListener(this);
        ll_receiver_balance_curr_go.setOnClickListener(this);
        rl_content.setOnClickListener(this);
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
        btnSetting.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        tvFirstTime.setOnClickListener(this);
        tvSecondTime.setOnClickListener(this);
        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
        tvTimeWhere.setOnClickListener(this);
        year = (WheelView) findViewById(R.id.wt_current_bill_task_popwindow_year);
        // The year wheel covers 201 years centred on curYear; every year/index conversion in this
        // class depends on this range.
        NumericWheelAdapter numericWheelAdapter1 =
                new NumericWheelAdapter(curYear - 100, curYear + 100);
        year.setAdapter(numericWheelAdapter1);
        year.setLabel("年");
        year.setCyclic(false);
        year.addScrollingListener(scrollListener);

        month = (WheelView) findViewById(R.id.wt_current_bill_task_popwindow_month);
        NumericWheelAdapter numericWheelAdapter2 =
                new NumericWheelAdapter(1, 12);
        month.setAdapter(numericWheelAdapter2);
        month.setLabel("月");
        // Month and day wheels wrap around, the year wheel does not, so scrolling past December
        // returns to January.
        month.setCyclic(true);
        month.addScrollingListener(scrollListener);
        day = (WheelView) findViewById(R.id.wt_current_bill_task_popwindow_day);
        // Day wheel starts with this month's length; setTimeType and the scroll listener rebuild
        // it for other months.
        initDay(curYear, curMonth);
        day.setLabel("日");
        day.setCyclic(true);

        editDepartment.setText(searchBean.get_deptname());
        editDepartment.setTag(searchBean.get_deptId());
        edit_receiver_balance_curr.setText(searchBean.getCurrName());
        edit_receiver_balance_curr.setTag(searchBean.getCurrId());
        // The currency check box starts checked for any id of 0 or more; a negative id marks the
        // currency filter as off.
        cb_select_curr.setChecked(searchBean.getCurrId() >= 0);

        editWhichIn.setText(searchBean.getWhichin());
        // The customer bill always searches by unit type "1", so its unit selector is hidden;
        // otherwise the saved unit type is highlighted and its text seeded.
        if (isFromCustomer) {
            llByUnit.setVisibility(View.GONE);
            tvWhichIn.setText(getResources().getString(R.string.customer_bill_title_name));
            searchBean.setSearchUnitBy("1");
        } else {
            tvWhichIn.setText(getResources().getString(R.string.customer_bill_title_unit));
            llByUnit.setVisibility(View.VISIBLE);
            nowUnitWhich(searchBean.getSearchUnitBy());
        }

        // searchBy must be set before the start-date branch below, which tests it for week mode.
        searchBy = searchBean.getSearchBy();
        nowWhich(searchBean.getSearchBy());

        // The NoInit dates hold what the user last chose here; when empty, the bean's regular
        // dates are shown instead.
        if (searchBean.getFromdateNoInit().equals("")) {
            tvStartTime.setText(searchBean.getFromdate());
            if (searchBy.equals("3")) {
                // In week mode the default start date is moved back seven days through the same
                // helper the step buttons use with plus or minus one.
                tvStartTime.setText(TimeUtils.nDaysAftertoday(-7, tvStartTime.getText().toString()));
            }
        } else {
            tvStartTime.setText(searchBean.getFromdateNoInit());
        }
        if (searchBean.getTodateNoInit().equals("")) {
            tvEndTime.setText(searchBean.getTodate());
        } else {
            tvEndTime.setText(searchBean.getTodateNoInit());
        }
        // Restores the open flag together with its label, colour and icon; any value other than
        // "1" shows the closed state.
        if (searchBean.getOpen().equals("1")) {
            open = "1";
            tvIsOpen.setText(getResources().getString(R.string.buy_bill_open));
            tvIsOpen.setTextColor(getResources().getColor(R.color.orange));
            ivOpen.setBackgroundResource(R.drawable.iv_commodity_open);
        } else {
            tvIsOpen.setText(getResources().getString(R.string.buy_bill_close));
            tvIsOpen.setTextColor(getResources().getColor(R.color.defalute_grey_text));
            ivOpen.setBackgroundResource(R.drawable.iv_commodity_close);
        }
        if ("1".equals(searchBean.getMerge())) {
            hebing_rb.setChecked(true);

        } else {
            hebing_rb.setChecked(false);

        }
        // Unlike the other fields, the merge choice is written to storage and the bean at once
        // rather than on submit.
        hebing_rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    DataStorage.setData(XiubaApplication.getInstance(), "merge_supplier", "1");
                    searchBean.setMerge("1");

                } else {
                    DataStorage.setData(XiubaApplication.getInstance(), "merge_supplier", "0");
                    searchBean.setMerge("0");

                }
            }
        });


        // The focus listeners colour the underline views orange while their field has focus and
        // grey when it loses it.
        edit_receiver_balance_curr.setXFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_receiver_balance_time_curr.setBackgroundColor(getResources().getColor(R.color.orange));
                } else {
                    v_receiver_balance_time_curr.setBackgroundColor(getResources().getColor(R.color.default_shape_line_color));
                }
            }
        });
        editDepartment.setXFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    vDepart.setBackgroundColor(getResources().getColor(R.color.orange));
                } else {
                    vDepart.setBackgroundColor(getResources().getColor(R.color.default_shape_line_color));
                }
            }
        });

        editDepartment.setOnXTextChangeListener(new XEditText.OnXTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the department text resets its tag to 0, so a stale id is not submitted
                // with an empty name.
                if (TextUtils.isEmpty(s)) {
                    editDepartment.setTag(0);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edit_receiver_balance_curr.setOnXTextChangeListener(new XEditText.OnXTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    edit_receiver_balance_curr.setTag(0);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Either change of the currency check box clears the text; the tag then becomes -1 (filter
        // off) or 0 (on, nothing picked), in line with the startup check of currId >= 0.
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
    }

    /**
     * Month length for a year and month; the leap test only checks divisibility by 4, so February
     * gives 29 for 2024 and 28 for 2023. Months outside 1 to 12 fall to 30.
     */
    private int getDay(int year, int month) {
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
        // Rebuilds the day wheel with values 1 to the month's length, shown with two digits, for
        // example 01 to 28.
        day.setAdapter(new NumericWheelAdapter(1, getDay(year, month), "%02d"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored; only request 1001, the "which in" pick started
        // from onClick, is handled here.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 1001) {
            BaseFilesVo vo = (BaseFilesVo) data.getSerializableExtra("object");
            editWhichIn.setText(vo.getFName());
        }


    }

    /**
     * Single click handler for every registered view; most cases read or change the shared fields
     * searchBy, isSecond and open.
     */
    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();

        switch (v.getId()) {
            // Tapping the start or end date forces day mode and opens the wheels on that date, so
            // the text must be in yyyy-MM-dd form at that point.
            case R.id.tv_current_bill_start_time:
                isSecond = false;
                searchBy = "0";
                setTimeType();
                break;
            case R.id.tv_current_bill_end_time:
                isSecond = true;
                searchBy = "0";
                setTimeType();
                break;
            // Reads the wheels back into text in the current mode's format and writes it to the
            // start or end date, then closes the panel.
            case R.id.bt_current_bill_popwindow_set:
                String[] sysTime = TimeUtils.getSystemTimeNoSecond().split("-");
                int sysYear = Integer.parseInt(sysTime[0]);
                // The year comes from the current system time's year plus the wheel offset, not
                // from curYear; with system year 2024 and index 98 it gives 2022.
                int cur_year = sysYear + year.getCurrentItem() - 100;
                // Year mode produces only the year plus the localized year suffix; day and week
                // modes give yyyy-MM-dd; month mode gives year, year suffix, month and month
                // suffix.
                if (searchBy.equals("2")) {
                    //按年
                    taskTime = cur_year +
                            getResources().getString(R.string.document_search_where_year);
                } else {
                    int cur_month = month.getCurrentItem() + 1;
                    String curMonth = cur_month + "";
                    // Month and day are zero-padded to two digits, so month index 2 and day index
                    // 4 in 2024 give "2024-03-05", the form setTimeType splits on "-".
                    if (cur_month < 10) {
                        curMonth = 0 + curMonth;
                    }
                    if (searchBy.equals("0") || searchBy.equals("3")) {
                        int cur_day = day.getCurrentItem() + 1;
                        String curDay = cur_day + "";
                        if (cur_day < 10) {
                            curDay = 0 + curDay;
                        }
                        taskTime = cur_year + "-" + curMonth + "-" + curDay;
                    } else {
                        taskTime = cur_year +
                                getResources().getString(R.string.document_search_where_year)
                                + curMonth +
                                getResources().getString(R.string.document_search_where_month);
                    }
                }
                if (isSecond) {
                    tvEndTime.setText(taskTime);
                } else {
                    tvStartTime.setText(taskTime);
                }
                // GONE here, while the panel starts as INVISIBLE; either way the period buttons'
                // VISIBLE check reads false afterwards.
                llTime.setVisibility(View.GONE);
                break;
            case R.id.bt_current_bill_popwindow_cancel:
                llTime.setVisibility(View.GONE);
                break;
            // Each period button first saves the current mode's texts through lastByWhich, then
            // switches modes, updates the labels and icons and restores that mode's saved texts or
            // today's.
            case R.id.ll_current_bill_time_by_day:
                editWhichIn.clearFocus();
                tvFirstLast.setText(getResources().getString(R.string.document_search_time_last_day));
                tvFirstAfter.setText(getResources().getString(R.string.document_search_time_after_day));
                tvSecondLast.setText(getResources().getString(R.string.document_search_time_last_day));
                tvSecondAfter.setText(getResources().getString(R.string.document_search_time_after_day));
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
                // Only re-sync the wheels when the panel is already open, so they switch to the
                // new mode's layout; setTimeType parses the start/end text in the new mode's
                // format.
                if (llTime.getVisibility() == View.VISIBLE) {
                    setTimeType();
                }

                break;
            case R.id.ll_current_bill_time_by_month:
                editWhichIn.clearFocus();
                tvFirstLast.setText(getResources().getString(R.string.document_search_time_last_month));
                tvFirstAfter.setText(getResources().getString(R.string.document_search_time_after_month));
                tvSecondLast.setText(getResources().getString(R.string.document_search_time_last_month));
                tvSecondAfter.setText(getResources().getString(R.string.document_search_time_after_month));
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
            case R.id.ll_current_bill_time_by_yeay:
                editWhichIn.clearFocus();
                tvFirstLast.setText(getResources().getString(R.string.document_search_time_last_year));
                tvFirstAfter.setText(getResources().getString(R.string.document_search_time_after_year));
                tvSecondLast.setText(getResources().getString(R.string.document_search_time_last_year));
                tvSecondAfter.setText(getResources().getString(R.string.document_search_time_after_year));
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
            // Opens the wheels on the first or second date; setTimeType reads tvStartTime or
            // tvEndTime according to isSecond.
            case R.id.tv_current_bill_time_first:
                isSecond = false;
                setTimeType();
                break;
            case R.id.tv_current_bill_time_second:
                isSecond = true;
                setTimeType();
                break;
            // The four step buttons move the first or second date back or forward by one unit of
            // the current mode.
            case R.id.ll_current_bill_time_last_day_first:
                timeAddAndMinus(-1, false);
                break;
            case R.id.ll_current_bill_time_after_day_first:
                timeAddAndMinus(1, false);
                break;
            case R.id.ll_current_bill_time_last_day_second:
                timeAddAndMinus(-1, true);
                break;
            case R.id.ll_current_bill_time_after_day_second:
                timeAddAndMinus(1, true);
                break;
            // Each unit button saves the current unit's text, highlights itself, stores its unit
            // code in the bean and restores its own saved text.
            case R.id.ll_current_bill_time_by_goods:
                lastMoneyByWhich();
                ivByGoods.setBackgroundResource(R.drawable.iv_date_selecte_yellow);
                searchBean.setSearchUnitBy("2");
                editWhichIn.setText(lastGoods);
                break;
            case R.id.ll_current_bill_time_by_send:
                lastMoneyByWhich();
                ivBySend.setBackgroundResource(R.drawable.iv_date_selecte_yellow);
                searchBean.setSearchUnitBy("9");
                editWhichIn.setText(lastSend);
                break;
            case R.id.ll_current_bill_time_by_yongjin:
                lastMoneyByWhich();
                ivByYongjin.setBackgroundResource(R.drawable.iv_date_selecte_yellow);
                searchBean.setSearchUnitBy("16");
                editWhichIn.setText(lastYongJin);
                break;
            case R.id.ll_current_bill_which_in_clear:
                editWhichIn.setText("");
                break;
            // Opens the file picker for the current unit type (1 for customers) with request code
            // 1001, whose result onActivityResult writes into the "which in" field.
            case R.id.ll_current_bill_which_in_go:
                FilesAct.action(isFromCustomer ? 1 : Integer.parseInt(searchBean.getSearchUnitBy()), -1, this, 1001);
                break;
            case R.id.ll_receiver_balance_curr_go:
                // The currency picker opens only while the currency check box is on; its pick
                // comes back to onEventMainThread as position 8.
                if (cb_select_curr.isChecked()) {
                    FilesAct.action(8, -1, 8, this, 0);
                }
                break;
            // The department picker's result is matched in onEventMainThread by position 14.
            case R.id.ll_receiver_balance_depart_go:
                FilesAct.action(14, -1, 14, this, 0);
                break;
            // Flips the open flag and its label, colour and icon together, keeping the four in
            // step.
            case R.id.iv_current_bill_is_open:
                if (open.equals("1")) {
                    open = "0";
                    tvIsOpen.setText(getResources().getString(R.string.buy_bill_close));
                    tvIsOpen.setTextColor(getResources().getColor(R.color.defalute_grey_text));
                    ivOpen.setBackgroundResource(R.drawable.iv_commodity_close);
                } else {
                    open = "1";
                    tvIsOpen.setText(getResources().getString(R.string.buy_bill_open));
                    tvIsOpen.setTextColor(getResources().getColor(R.color.orange));
                    ivOpen.setBackgroundResource(R.drawable.iv_commodity_open);
                }
                break;
            // Submit needs a "which in" value; without one a prompt matching the screen's role is
            // shown and nothing is posted.
            case R.id.tv_current_bill_time_submit:
                if (editWhichIn.getText().toString().equals("")) {
                    if (isFromCustomer) {
                        ToastUtil.showToast(this, getResources().getString(R.string.customer_bill_select_customer));
                    } else {
                        ToastUtil.showToast(this, getResources().getString(R.string.customer_bill_select_unit));
                    }
                    return;
                }
                if (edit_receiver_balance_curr.getTag() != null) {
                    // Tags hold ids as Integer or String, so they go through toString and a
                    // BigDecimal before becoming the int ids in the bean.
                    int currId = BigDecimalUtils.string2BigDecimal0(edit_receiver_balance_curr.getTag().toString()).intValue();
                    searchBean.setCurrId(currId);
                }
                searchBean.setCurrName(edit_receiver_balance_curr.getTrimmedString());
                if (editDepartment.getTag() != null) {
                    int _deptId = BigDecimalUtils.string2BigDecimal0(editDepartment.getTag().toString()).intValue();
                    searchBean.set_deptId(_deptId);
                }
                searchBean.set_deptname(editDepartment.getText().toString());
                // Submit marks the bean as an active search and writes both the regular and the
                // NoInit dates.
                searchBean.setSearch(true);
                searchBean.setWhichin(editWhichIn.getText().toString());
                searchBean.setSearchBy(searchBy);
                searchBean.setOpen(open);
                searchBean.setFromdate(tvStartTime.getText().toString());
                searchBean.setFromdateNoInit(tvStartTime.getText().toString());
                searchBean.setTodate(tvEndTime.getText().toString());
                searchBean.setTodateNoInit(tvEndTime.getText().toString());
                // The edited bean goes back as a sticky event, then this screen is closed through
                // AppManager.
                EventBus.getDefault().postSticky(new EventBusUtil(searchBean));
                AppManager.getAppManager().finishActivity();

                break;
            // Tapping the outer area also hands the bean back and closes the screen, but without
            // the "which in" check, with search set to false and with only the NoInit dates
            // updated.
            case R.id.rl_content:
                if (edit_receiver_balance_curr.getTag() != null) {
                    int currId = BigDecimalUtils.string2BigDecimal0(edit_receiver_balance_curr.getTag().toString()).intValue();
                    searchBean.setCurrId(currId);
                }
                searchBean.setCurrName(edit_receiver_balance_curr.getTrimmedString());
                if (editDepartment.getTag() != null) {
                    int _deptId = BigDecimalUtils.string2BigDecimal0(editDepartment.getTag().toString()).intValue();
                    searchBean.set_deptId(_deptId);
                }
                searchBean.set_deptname(editDepartment.getText().toString());
                searchBean.setSearch(false);
                searchBean.setWhichin(editWhichIn.getText().toString());
                searchBean.setSearchBy(searchBy);
                searchBean.setOpen(open);
                searchBean.setFromdateNoInit(tvStartTime.getText().toString());
                searchBean.setTodateNoInit(tvEndTime.getText().toString());
                EventBus.getDefault().postSticky(new EventBusUtil(searchBean));
                AppManager.getAppManager().finishActivity();
                break;
            // Opens the preset period screen; its chosen range comes back through
            // onEventMainThread as a TermTimeBean.
            case R.id.tv_current_bill_time_where:
                ToastTimeActivity.goActivity(this);
                break;
        }
    }

    /**
     * Steps the first or second date by timeByWhich units of the current mode; week mode steps by
     * days like day mode. Unknown mode values leave the text unchanged.
     */
    private void timeAddAndMinus(int timeByWhich, boolean isSecond) {
        switch (Integer.parseInt(searchBy)) {
            case 0:
                //天
                if (isSecond) {
                    tvSecondTime.setText(
                            TimeUtils.nDaysAftertoday(timeByWhich, tvSecondTime.getText().toString()));
                } else {
                    tvFirstTime.setText(
                            TimeUtils.nDaysAftertoday(timeByWhich, tvFirstTime.getText().toString()));
                }
                break;
            case 1:
                //月
                if (isSecond) {
                    tvSecondTime.setText(
                            TimeUtils.nMonthsAfter(timeByWhich, tvSecondTime.getText().toString()));
                } else {
                    tvFirstTime.setText(
                            TimeUtils.nMonthsAfter(timeByWhich, tvFirstTime.getText().toString()));
                }
                break;
            case 2:
                //年
                if (isSecond) {
                    tvSecondTime.setText(
                            TimeUtils.nYearAfter(timeByWhich, tvSecondTime.getText().toString()));
                } else {
                    tvFirstTime.setText(
                            TimeUtils.nYearAfter(timeByWhich, tvFirstTime.getText().toString()));
                }
                break;
            case 3:
                //周
                if (isSecond) {
                    tvSecondTime.setText(
                            TimeUtils.nDaysAftertoday(timeByWhich, tvSecondTime.getText().toString()));
                } else {
                    tvFirstTime.setText(
                            TimeUtils.nDaysAftertoday(timeByWhich, tvFirstTime.getText().toString()));
                }
                break;
        }
    }

    /**
     * Saves the first and second texts under the mode being left and greys its icon; week mode
     * saves nothing. It also resets isSecond to the first date.
     */
    private void lastByWhich() {
        isSecond = false;
        switch (Integer.parseInt(searchBy)) {
            case 0:
                //天
                ivByDay.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                lastDay = tvFirstTime.getText().toString();
                afterDay = tvSecondTime.getText().toString();
                break;
            case 1:
                //月
                ivByMonth.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                lastMonth = tvFirstTime.getText().toString();
                afterMonth = tvSecondTime.getText().toString();
                break;
            case 2:
                //年
                ivByYear.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                lastYear = tvFirstTime.getText().toString();
                afterYear = tvSecondTime.getText().toString();
                break;
        }
    }

    /**
     * Saves the "which in" text under the unit type being left and greys its icon; unit types
     * other than 2, 9 and 16 (such as the customer's 1) save nothing.
     */
    private void lastMoneyByWhich() {
        switch (Integer.parseInt(searchBean.getSearchUnitBy())) {
            case 2:
                //商品
                ivByGoods.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                lastGoods = editWhichIn.getText().toString();
                break;
            case 9:
                //发货人
                ivBySend.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                lastSend = editWhichIn.getText().toString();
                break;
            case 16:
                //提成人
                ivByYongjin.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                lastYongJin = editWhichIn.getText().toString();
                break;
        }
    }

    /**
     * Sets the initial mode highlight and step labels; for week mode neither icons nor labels are
     * changed.
     */
    private void nowWhich(String searchBy) {
        switch (Integer.parseInt(searchBy)) {
            case 0:
                //天
                ivByDay.setBackgroundResource(R.drawable.iv_date_selecte_yellow);
                ivByMonth.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                ivByYear.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                tvFirstLast.setText(getResources().getString(R.string.document_search_time_last_day));
                tvFirstAfter.setText(getResources().getString(R.string.document_search_time_after_day));
                tvSecondLast.setText(getResources().getString(R.string.document_search_time_last_day));
                tvSecondAfter.setText(getResources().getString(R.string.document_search_time_after_day));
                break;
            case 1:
                //月
                ivByDay.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                ivByMonth.setBackgroundResource(R.drawable.iv_date_selecte_yellow);
                ivByYear.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                tvFirstLast.setText(getResources().getString(R.string.document_search_time_last_month));
                tvFirstAfter.setText(getResources().getString(R.string.document_search_time_after_month));
                tvSecondLast.setText(getResources().getString(R.string.document_search_time_last_month));
                tvSecondAfter.setText(getResources().getString(R.string.document_search_time_after_month));
                break;
            case 2:
                //年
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

    /**
     * Highlights the incoming unit type and seeds its memory with the bean's "which in" text, so
     * switching away and back restores it.
     */
    private void nowUnitWhich(String searchBy) {
        switch (Integer.parseInt(searchBy)) {
            case 2:
                //商品
                ivByGoods.setBackgroundResource(R.drawable.iv_date_selecte_yellow);
                ivBySend.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                ivByYongjin.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                lastGoods = searchBean.getWhichin();
                break;
            case 9:
                //发货人
                ivByGoods.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                ivBySend.setBackgroundResource(R.drawable.iv_date_selecte_yellow);
                ivByYongjin.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                lastSend = searchBean.getWhichin();
                break;
            case 16:
                //提成人
                ivByGoods.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                ivBySend.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                ivByYongjin.setBackgroundResource(R.drawable.iv_date_selecte_yellow);
                lastYongJin = searchBean.getWhichin();

                break;
        }
    }

    /**
     * Opens the wheel panel on the start or end date and shows only the wheels the current mode
     * uses, parsing the text in that mode's format.
     */
    private void setTimeType() {
        if (isSecond) {
            taskTime = tvEndTime.getText().toString();
        } else {
            taskTime = tvStartTime.getText().toString();
        }
        llTime.setVisibility(View.VISIBLE);

        if (searchBy.equals("0") || searchBy.equals("3")) {
            day.setVisibility(View.VISIBLE);
            year.setVisibility(View.VISIBLE);
            month.setVisibility(View.VISIBLE);
            // Day and week text must be year-month-day split by "-"; for "2024-03-05" with curYear
            // 2024 the indexes become 100, 2 and 4.
            int task_year = Integer.parseInt(taskTime.split("-")[0]);
            int task_month = Integer.parseInt(taskTime.split("-")[1]);
            int task_day = Integer.parseInt(taskTime.split("-")[2]);
            year.setCurrentItem(task_year - curYear + 100);
            month.setCurrentItem(task_month - 1);
            // The day adapter is rebuilt for the parsed month before the day is set, so day 31 can
            // be selected in a 31-day month.
            initDay(task_year, task_month);
            day.setCurrentItem(task_day - 1);
        } else if (searchBy.equals("1")) {
            day.setVisibility(View.GONE);
            year.setVisibility(View.VISIBLE);
            month.setVisibility(View.VISIBLE);
            // Month text is split on the localized year suffix and then the month suffix, the
            // reverse of what the "set" button builds in month mode.
            int task_year = Integer.parseInt(taskTime.split(getResources().getString(R.string.document_search_where_year))[0]);
            year.setCurrentItem(task_year - curYear + 100);
            int task_month = Integer.parseInt
                    (((taskTime.split(getResources().getString(R.string.document_search_where_year))[1]).split
                            (getResources().getString(R.string.document_search_where_month)))[0]);
            month.setCurrentItem(task_month - 1);
        } else if (searchBy.equals("2")) {
            day.setVisibility(View.GONE);
            year.setVisibility(View.VISIBLE);
            month.setVisibility(View.GONE);
            int task_year = Integer.parseInt(taskTime.split(getResources().getString(R.string.document_search_where_year))[0]);
            year.setCurrentItem(task_year - curYear + 100);
        }
    }

    /**
     * 选择部门
     */
    private View vDepart;
    /**
     * Underline view of the currency field, coloured by its focus listener; vDepart does the same
     * for the department field.
     */
    private View v_receiver_balance_time_curr;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in getDataPick so no events reach this screen after it is
        // gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus handler, run on the main thread by its method name; a picker result is sent to the
     * department, currency or "which in" field by its position, otherwise a time bean sets the
     * start and end dates.
     */
    public void onEventMainThread(EventBusUtil eventBusUtil) {
        if (eventBusUtil.getResult() != null) {
            ResultBean resultBean = eventBusUtil.getResult();
            // Positions 14 and 8 match the codes passed to FilesAct for the department and
            // currency pickers; any other position is treated as a "which in" pick.
            if (resultBean.getPostion() == 14) {
                editDepartment.setText(resultBean.getFName());
                editDepartment.setTag(resultBean.getFItemID());
            } else if (resultBean.getPostion() == 8) {
                edit_receiver_balance_curr.setText(resultBean.getFName());
                edit_receiver_balance_curr.setTag(resultBean.getFItemID());
            } else {
                editWhichIn.setText(eventBusUtil.getResult().getFName());
            }
        } else if (eventBusUtil.getTermTimeBean() != null) {
            tvStartTime.setText(eventBusUtil.getTermTimeBean().getFromData());
            tvEndTime.setText(eventBusUtil.getTermTimeBean().getToData());
        }
    }

    StringBuilder price = new StringBuilder();

}
