/*
 * Builds a full-screen filter popup for a receivable-balance search and edits the
 * SearchReceiverBalanceBean passed in. getDataPick inflates the layout, binds the controls and
 * loads the bean's filters into them; showPopwindow shows a view in the PopupWindow that later
 * clicks dismiss. onClick tracks range, sort order and organization type in fields, opens FilesAct
 * pickers, and on submit writes all fields into the bean, posts it as a sticky EventBus event and
 * saves it via ConfigModel. setSelect puts a picked entry back into its field. Year, month and day
 * wheels, kept consistent by one scroll listener, edit the end date.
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
 * Implements OnClickListener itself so every clickable control in the layout shares the one
 * onClick switch, keyed by view id.
 */
public class ReceivableBalanceTime implements View.OnClickListener {
    /**
     * Set by showPopwindow and reset to null when the window is dismissed; the submit, cancel and
     * background branches of onClick call dismiss on it, so they need it to be non-null.
     */
    private PopupWindow menuWindow;
    private Context mContext;
    private LayoutInflater inflater = null;

    private LinearLayout llTime, llByAll, llByShouldGet, llByNowGet, llCustomerGo, llTimeGo, llSalerGo, llDepartGo;
    private LinearLayout ll_receiver_balance_time_by_trade_type_1, ll_receiver_balance_time_by_trade_type_2, ll_receiver_balance_time_by_trade_type_3;
    private LinearLayout ll_receiver_balance_time_by_sort_default, ll_receiver_balance_time_by_sort_down, ll_receiver_balance_time_by_sort_up;

    private RelativeLayout rlBg, rl_task_popwindow_bg;

    private ImageView ivByAll, ivByShouldGet, ivByNowGet;
    private ImageView iv_receiver_balance_time_by_sort_default;
    private ImageView iv_receiver_balance_time_by_sort_down;
    private ImageView iv_receiver_balance_time_by_sort_up;
    private ImageView iv_receiver_balance_time_by_trade_type_1;
    private ImageView iv_receiver_balance_time_by_trade_type_2;
    private ImageView iv_receiver_balance_time_by_trade_type_3;

    private CheckBox hebing_rb;
    private CheckBox hebing_rb_curr;
    private CheckBox cb_select_curr;

    private TextView tvSubmit, tvCancal, tvTime;
    private XEditText editCustomr, editDepartment, edit_receiver_balance_curr, editSaler;
    private WheelView year, month, day;
    private View vCustomer, vDepart, v_receiver_balance_time_curr, vSaler;

    /**
     * The bean given to the constructor; getDataPick reads it and onClick writes into it in place,
     * so the caller's object sees edits made by submit, cancel or a background tap.
     */
    private SearchReceiverBalanceBean searchBean;
    /**
     * Date text as year-month-day; setTimeType replaces it with tvTime's text before parsing, and
     * the set button rebuilds it from the wheels.
     */
    private String taskTime = "2016-12-29";
    /**
     * Today's year, month (1 to 12) and day, taken in getDataPick; curYear is the base of the year
     * wheel, whose item i stands for curYear - 100 + i.
     */
    private int curYear;
    private int curMonth;
    private int curDate;
    /**
     * Selected range as a numeric string, 1, 2 or 3; lastByWhich and nowWhich parse it with
     * Integer.parseInt, so it must stay numeric. It holds 3, the all choice, until getDataPick
     * copies the bean's range.
     */
    private String searchBy = "3";
    /**
     * Sort choice: 0 default, 1 down, 2 up, matching the three sort rows in onClick.
     */
    private int _orderBy;
    /**
     * Organization type 0, 1 or 2, one per trade-type row; only the submit branch copies it into
     * the bean.
     */
    private int _orgaType;
    private LinearLayout ll_receiver_balance_curr_go;

    /**
     * Only stores its arguments; no view exists until getDataPick uses the inflater to build the
     * layout.
     */
    public ReceivableBalanceTime(LayoutInflater mInflater, Context mContext, SearchReceiverBalanceBean searchBean) {
        inflater = mInflater;
        this.mContext = mContext;
        this.searchBean = searchBean;
    }

    public void showPopwindow(View parent) {

        // The given view is both the window's content and the anchor that showAtLocation places
        // from the top of the screen; the window fills the screen.
        menuWindow = new PopupWindow(parent, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Focusable so the edit fields inside can receive keyboard input.
        menuWindow.setFocusable(true);
        menuWindow.setOutsideTouchable(false);
        // A ColorDrawable built with no color is transparent, so the content's own background
        // shows through.
        menuWindow.setBackgroundDrawable(new ColorDrawable());
        menuWindow.showAtLocation(parent, Gravity.TOP, 0, 0);
        // Clearing the field on dismiss drops the reference to the closed window.
        menuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                menuWindow = null;
            }
        });
    }

    /**
     * Builds the popup's content and returns it without showing it. It records today's date, binds
     * the controls, loads the bean's values into them and attaches listeners; several listeners
     * are attached only after the initial values are set, so loading does not trigger them. The
     * bean's range must be a numeric string and its end date non-null.
     */
    public View getDataPick() {
        Calendar c = Calendar.getInstance();
        curYear = c.get(Calendar.YEAR);
        curMonth = c.get(Calendar.MONTH) + 1;
        curDate = c.get(Calendar.DATE);
        View view = inflater.inflate(R.layout.receiver_balance_time, null);

        rl_task_popwindow_bg = (RelativeLayout) view.findViewById(R.id.rl_task_popwindow_bg);

        ll_receiver_balance_time_by_trade_type_1 = (LinearLayout) view.findViewById(R.id.ll_receiver_balance_time_by_trade_type_1);
        ll_receiver_balance_time_by_trade_type_2 = (LinearLayout) view.findViewById(R.id.ll_receiver_balance_time_by_trade_type_2);
        ll_receiver_balance_time_by_trade_type_3 = (LinearLayout) view.findViewById(R.id.ll_receiver_balance_time_by_trade_type_3);
        ll_receiver_balance_time_by_trade_type_1.setOnClickListener(this);
        ll_receiver_balance_time_by_trade_type_2.setOnClickListener(this);
        ll_receiver_balance_time_by_trade_type_3.setOnClickListener(this);

        ll_receiver_balance_time_by_sort_default = (LinearLayout) view.findViewById(R.id.ll_receiver_balance_time_by_sort_default);
        ll_receiver_balance_time_by_sort_down = (LinearLayout) view.findViewById(R.id.ll_receiver_balance_time_by_sort_down);
        ll_receiver_balance_time_by_sort_up = (LinearLayout) view.findViewById(R.id.ll_receiver_balance_time_by_sort_up);
        ll_receiver_balance_time_by_sort_default.setOnClickListener(this);
        ll_receiver_balance_time_by_sort_down.setOnClickListener(this);
        ll_receiver_balance_time_by_sort_up.setOnClickListener(this);


        iv_receiver_balance_time_by_sort_default = (ImageView) view.findViewById(R.id.iv_receiver_balance_time_by_sort_default);
        iv_receiver_balance_time_by_sort_down = (ImageView) view.findViewById(R.id.iv_receiver_balance_time_by_sort_down);
        iv_receiver_balance_time_by_sort_up = (ImageView) view.findViewById(R.id.iv_receiver_balance_time_by_sort_up);


        iv_receiver_balance_time_by_trade_type_1 = (ImageView) view.findViewById(R.id.iv_receiver_balance_time_by_trade_type_1);
        iv_receiver_balance_time_by_trade_type_2 = (ImageView) view.findViewById(R.id.iv_receiver_balance_time_by_trade_type_2);
        iv_receiver_balance_time_by_trade_type_3 = (ImageView) view.findViewById(R.id.iv_receiver_balance_time_by_trade_type_3);

        llTime = (LinearLayout) view.findViewById(R.id.ll_receiver_balance_time);
        llByAll = (LinearLayout) view.findViewById(R.id.ll_receiver_balance_time_by_all);

        // The checked state is set before the listener below is attached, so loading the flag from
        // the bean does not write it back to DataStorage; any value other than 1 shows as
        // unchecked.
        hebing_rb_curr = (CheckBox) view.findViewById(R.id.hebing_rb_curr);
        if ("1".equals(searchBean.get_mergecurr())) {
            hebing_rb_curr.setChecked(true);
        } else {
            hebing_rb_curr.setChecked(false);
        }
        hebing_rb_curr.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Toggling stores 1 or 0 both in the bean and in DataStorage, so the choice also
                // persists outside this bean.
                if (hebing_rb_curr.isChecked()) {
                    searchBean.set_mergecurr("1");
                    DataStorage.setMergeCurrSupplier("1");
                } else {
                    searchBean.set_mergecurr("0");
                    DataStorage.setMergeCurrSupplier("0");
                }
            }
        });

        hebing_rb = (CheckBox) view.findViewById(R.id.hebing_rb);
        if ("1".equals(searchBean.get_merge())) {
            hebing_rb.setChecked(true);
        } else {
            hebing_rb.setChecked(false);
        }
        // Same pattern for the merge flag, persisted under the merge_supplier key through
        // DataStorage.setData.
        hebing_rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (hebing_rb.isChecked()) {
                    searchBean.set_merge("1");
                    DataStorage.setData(XiubaApplication.getInstance(), "merge_supplier", "1");
                } else {
                    searchBean.set_merge("0");
                    DataStorage.setData(XiubaApplication.getInstance(), "merge_supplier", "0");
                }
            }
        });

        v_receiver_balance_time_curr = view.findViewById(R.id.v_receiver_balance_time_curr);
        cb_select_curr = (CheckBox) view.findViewById(R.id.cb_select_curr);
        edit_receiver_balance_curr = (XEditText) view.findViewById(R.id.edit_receiver_balance_curr);
        ll_receiver_balance_curr_go = (LinearLayout) view.findViewById(R.id.ll_receiver_balance_curr_go);

        llByShouldGet = (LinearLayout) view.findViewById(R.id.ll_receiver_balance_time_by_should_get);
        llByNowGet = (LinearLayout) view.findViewById(R.id.ll_receiver_balance_time_by_now_get);
        llCustomerGo = (LinearLayout) view.findViewById(R.id.ll_receiver_balance_customer_go);
        llTimeGo = (LinearLayout) view.findViewById(R.id.ll_receiver_balance_time_end_time_go);
        llSalerGo = (LinearLayout) view.findViewById(R.id.ll_receiver_balance_saler_go);
        llDepartGo = (LinearLayout) view.findViewById(R.id.ll_receiver_balance_depart_go);
        editCustomr = (XEditText) view.findViewById(R.id.edit_receiver_balance_customer);
        editSaler = (XEditText) view.findViewById(R.id.edit_receiver_balance_saler);
        editDepartment = (XEditText) view.findViewById(R.id.edit_receiver_balance_depart);
        ivByAll = (ImageView) view.findViewById(R.id.iv_receiver_balance_time_by_all);
        ivByShouldGet = (ImageView) view.findViewById(R.id.iv_receiver_balance_time_by_should_get);
        ivByNowGet = (ImageView) view.findViewById(R.id.iv_receiver_balance_time_by_now_get);
        tvSubmit = (TextView) view.findViewById(R.id.tv_receiver_balance_time_submit);
        tvCancal = (TextView) view.findViewById(R.id.tv_receiver_balance_time_cancal);
        tvTime = (TextView) view.findViewById(R.id.tv_receiver_balance_time_end_time);
        vCustomer = view.findViewById(R.id.v_receiver_balance_time_customer);
        vSaler = view.findViewById(R.id.v_receiver_balance_time_saler);
        vDepart = view.findViewById(R.id.v_receiver_balance_time_depart);

        // Both buttons get a transparent normal and shallow-gray background through ColorUtil;
        // mContext must be an Activity for the cast to succeed.
        Button btSet = (Button) view.findViewById(R.id.bt_receiver_balance_popwindow_set);
        ColorUtil.SetButtonBg(btSet, (Activity) mContext, R.color.transparent, R.color.shallow_gray);
        Button btCancal = (Button) view.findViewById(R.id.bt_receiver_balance_popwindow_cancel);
        ColorUtil.SetButtonBg(btCancal, (Activity) mContext, R.color.transparent, R.color.shallow_gray);

        // The year adapter holds 201 entries, curYear - 100 through curYear + 100; scrollListener,
        // setTimeType and the set button convert between index and year with this same offset of
        // 100.
        year = (WheelView) view.findViewById(R.id.wt_receiver_balance_task_popwindow_year);
        year.setAdapter(new NumericWheelAdapter(curYear - 100, curYear + 100));// 设置"年"的显示数据
        year.setLabel(mContext.getResources().getString(R.string.document_search_where_year));// 添加文字
        year.setCyclic(false);// 不可循环滚动
        // Year and month share scrollListener so the day count follows them; the day wheel gets
        // none because scrolling it cannot change a month's length.
        year.addScrollingListener(scrollListener);

        month = (WheelView) view.findViewById(R.id.wt_receiver_balance_task_popwindow_month);
        // Item i is month i + 1; cyclic so scrolling past December wraps to January.
        month.setAdapter(new NumericWheelAdapter(1, 12));
        month.setLabel(mContext.getResources().getString(R.string.document_search_where_month));
        month.setCyclic(true);
        month.addScrollingListener(scrollListener);

        day = (WheelView) view.findViewById(R.id.wt_receiver_balance_task_popwindow_day);
        // The day list starts out sized for the current month; after that, scrolling year or
        // month, or opening the wheels at a shown date, resizes it.
        initDay(curYear, curMonth);
        day.setLabel(mContext.getResources().getString(R.string.document_search_where_day));
        day.setCyclic(true);
        llTimeGo.setOnClickListener(this);
        llCustomerGo.setOnClickListener(this);
        llDepartGo.setOnClickListener(this);
        ll_receiver_balance_curr_go.setOnClickListener(this);
        llSalerGo.setOnClickListener(this);
        llByAll.setOnClickListener(this);
        llByNowGet.setOnClickListener(this);
        llByShouldGet.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        tvCancal.setOnClickListener(this);
        btSet.setOnClickListener(this);
        rl_task_popwindow_bg.setOnClickListener(this);

        // Department and currency text is filled before their text listeners are attached further
        // down, so an empty name loaded here does not reset the stored id tag.
        editDepartment.setText(searchBean.get_deptname());
        editDepartment.setTag(searchBean.get_deptId());

        edit_receiver_balance_curr.setText(searchBean.getCurrName());
        edit_receiver_balance_curr.setTag(searchBean.getCurrId());
        // The currency box is on exactly when the bean's currency id is 0 or more; a negative id
        // means no currency filter, which the box listener writes as tag -1.
        cb_select_curr.setChecked((searchBean.getCurrId() < 0 ? false : true));

        editSaler.setText(searchBean.get_saler());
        editCustomr.setText(searchBean.get_organame());
        // get_enddate must not return null, since equals is called on it; an empty end date falls
        // back to the current system time text, which setTimeType later parses as year-month-day.
        if (!searchBean.get_enddate().equals(""))
            tvTime.setText(searchBean.get_enddate());
        else tvTime.setText(TimeUtils.getSystemTimeChina());

        // The working copies of range and sort order start from the bean and only return to it
        // when a closing click copies them.
        searchBy = searchBean.get_range();
        _orderBy = searchBean.get_orderBy();
        nowWhich(searchBean.get_range());
        orderWhich(searchBean.get_orderBy());
        _orgaType = searchBean.get_orgaType();
        setOrgaType();

        // Each edit field colors its underline view orange while focused and back to the default
        // line color otherwise; cleanFocus relies on this to reset all four.
        edit_receiver_balance_curr.setXFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_receiver_balance_time_curr.setBackgroundColor(mContext.getResources().getColor(R.color.orange));
                } else {
                    v_receiver_balance_time_curr.setBackgroundColor(mContext.getResources().getColor(R.color.default_shape_line_color));
                }
            }
        });
        editCustomr.setXFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    vCustomer.setBackgroundColor(mContext.getResources().getColor(R.color.orange));
                } else {
                    vCustomer.setBackgroundColor(mContext.getResources().getColor(R.color.default_shape_line_color));
                }
            }
        });
        editDepartment.setXFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    vDepart.setBackgroundColor(mContext.getResources().getColor(R.color.orange));
                } else {
                    vDepart.setBackgroundColor(mContext.getResources().getColor(R.color.default_shape_line_color));
                }
            }
        });
        editSaler.setXFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    vSaler.setBackgroundColor(mContext.getResources().getColor(R.color.orange));
                } else {
                    vSaler.setBackgroundColor(mContext.getResources().getColor(R.color.default_shape_line_color));
                }

            }
        });
        // Emptying the department text resets its id tag to 0, so a cleared name is not submitted
        // with the old id.
        editDepartment.setOnXTextChangeListener(new XEditText.OnXTextChangeListener() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s))
                    editDepartment.setTag(0);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Same rule for currency; a later pick through setSelect sets a new id tag.
        edit_receiver_balance_curr.setOnXTextChangeListener(new XEditText.OnXTextChangeListener() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s))
                    edit_receiver_balance_curr.setTag(0);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Checking or unchecking always clears the currency name. The tag is written after setText
        // so it keeps -1 or 0 even though emptied text can reset it to 0 through the listener
        // above; -1 turns the box off the next time getDataPick loads the bean.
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

        return view;
    }

    // 得到指定年月的天数,能被4整除的年份按闰年计算
    private int getDay(int year, int month) {

        // Example: month 2 gives 29 when year % 4 is 0 and 28 otherwise; months 4, 6, 9, 11 and
        // any value outside 1 to 12 fall to the default 30.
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
        // Replaces the day wheel's adapter with days 1 through the month's length, shown as two
        // digits; item i is day i + 1. Callers check the selected item against the new length
        // themselves.
        day.setAdapter(new NumericWheelAdapter(1, getDay(year, month), "%02d"));
    }

    /**
     * Reads all three wheel fields, so it can only run after getDataPick has bound them, which is
     * also where it is attached.
     */
    OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
        public void onScrollingStarted(WheelView wheel) {
        }

        public void onScrollingFinished(WheelView wheel) {
            // Index back to year with the same offset of 100 used when the year adapter was built.
            int n_year = year.getCurrentItem() + curYear - 100;
            int n_month = month.getCurrentItem() + 1;
            initDay(n_year, n_month);
            int day_num = getDay(n_year, n_month);

            // Example: day 31 selected (item 30), then month scrolled to 4: day_num is 30, 30 <
            // 31, so the selection moves to item 29, day 30.
            int currentDay = day.getCurrentItem() + 1;
            if (day_num < currentDay)
                day.setCurrentItem(day_num - 1);
        }
    };

    /**
     * One switch over view ids. Range, sort and trade-type rows only change fields and icons; the
     * set button writes the wheel date into tvTime; submit, cancel and the background copy form
     * values into the bean and dismiss; the go rows open FilesAct pickers with request code 1001.
     */
    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {

            case R.id.ll_receiver_balance_time_by_all:
                // Each range row clears focus, greys the currently marked icon through lastByWhich
                // before changing searchBy, then marks its own; the order matters because
                // lastByWhich reads the old searchBy.
                cleanFocus();
                lastByWhich();
                searchBy = "3";
                ivByAll.setBackgroundResource(R.drawable.iv_date_selecte_yellow);
                break;
            case R.id.ll_receiver_balance_time_by_now_get:
                cleanFocus();
                lastByWhich();
                searchBy = "2";
                ivByNowGet.setBackgroundResource(R.drawable.iv_date_selecte_yellow);
                break;
            case R.id.ll_receiver_balance_time_by_should_get:
                cleanFocus();
                lastByWhich();
                searchBy = "1";
                ivByShouldGet.setBackgroundResource(R.drawable.iv_date_selecte_yellow);
                break;
            case R.id.bt_receiver_balance_popwindow_set:
                // The year comes from the first dash-separated part of the system time text rather
                // than curYear, combined with the wheel index at the same offset of 100; item 100
                // is that year.
                int systemTime = Integer.parseInt(TimeUtils.getSystemTimeNoSecond().split("-")[0]);
                int newYear = systemTime - 100 + year.getCurrentItem();
                int newMonth = month.getCurrentItem() + 1;
                int newDay = day.getCurrentItem() + 1;
                // Month and day are zero-padded to two digits: month 3 and day 7 give -03-07 after
                // the year.
                taskTime = newYear + "-" + (newMonth < 10 ? "0" + newMonth : "" + newMonth) + "-" + (newDay < 10 ? "0" + newDay : "" + newDay);
                tvTime.setText(taskTime);
                // Hides the wheel panel again; setTimeType is what shows it.
                llTime.setVisibility(View.GONE);
                break;
            case R.id.tv_receiver_balance_time_submit:

                // A null tag leaves the bean's id unchanged; otherwise the tag's text goes through
                // BigDecimalUtils to an int, so tags from setSelect, the text listeners and the
                // check box all take the same path.
                if (edit_receiver_balance_curr.getTag() != null)
                    searchBean.setCurrId(BigDecimalUtils.string2BigDecimal0(edit_receiver_balance_curr.getTag().toString()).intValue());
                searchBean.setCurrName(edit_receiver_balance_curr.getTrimmedString());
                if (editDepartment.getTag() != null)
                    searchBean.set_deptId(BigDecimalUtils.string2BigDecimal0(editDepartment.getTag().toString()).intValue());
                searchBean.set_deptname(editDepartment.getText().toString());
                searchBean.set_organame(editCustomr.getText().toString());
                searchBean.set_saler(editSaler.getText().toString());
                // The end date is whatever tvTime shows, so wheel changes count only after the set
                // button has written them there.
                searchBean.set_enddate(tvTime.getText().toString());
                searchBean.set_range(searchBy);
                searchBean.set_orderBy(_orderBy);
                searchBean.set_orgaType(_orgaType);
                // Posted as a sticky event, so a subscriber that registers later still receives
                // the last filter.
                EventBus.getDefault().postSticky(new EventBusUtil(searchBean));
                menuWindow.dismiss();

                // Only the submit branch posts an event or saves the bean through ConfigModel.
                ConfigModel.setBalanceReceivable(searchBean);
                break;
            case R.id.tv_receiver_balance_time_cancal:
                // Cancel copies the same form values into the shared bean as submit, except
                // _orgaType, but posts no event and saves nothing.
                if (edit_receiver_balance_curr.getTag() != null)
                    searchBean.setCurrId(BigDecimalUtils.string2BigDecimal0(edit_receiver_balance_curr.getTag().toString()).intValue());
                searchBean.setCurrName(edit_receiver_balance_curr.getTrimmedString());
                if (editDepartment.getTag() != null)
                    searchBean.set_deptId(BigDecimalUtils.string2BigDecimal0(editDepartment.getTag().toString()).intValue());
                searchBean.set_deptname(editDepartment.getText().toString());
                searchBean.set_organame(editCustomr.getText().toString());
                searchBean.set_saler(editSaler.getText().toString());
                searchBean.set_enddate(tvTime.getText().toString());
                searchBean.set_range(searchBy);
                searchBean.set_orderBy(_orderBy);
                menuWindow.dismiss();
                break;
            case R.id.rl_task_popwindow_bg:
                // A tap on the background layout does the same as cancel.
                if (edit_receiver_balance_curr.getTag() != null)
                    searchBean.setCurrId(BigDecimalUtils.string2BigDecimal0(edit_receiver_balance_curr.getTag().toString()).intValue());
                searchBean.setCurrName(edit_receiver_balance_curr.getTrimmedString());
                if (editDepartment.getTag() != null)
                    searchBean.set_deptId(BigDecimalUtils.string2BigDecimal0(editDepartment.getTag().toString()).intValue());
                searchBean.set_deptname(editDepartment.getText().toString());
                searchBean.set_organame(editCustomr.getText().toString());
                searchBean.set_saler(editSaler.getText().toString());
                searchBean.set_enddate(tvTime.getText().toString());
                searchBean.set_range(searchBy);
                searchBean.set_orderBy(_orderBy);
                menuWindow.dismiss();
                break;
            case R.id.ll_receiver_balance_time_end_time_go:
                cleanFocus();
                setTimeType();
                break;
            case R.id.ll_receiver_balance_customer_go:
                // The first argument, 1 here, comes back as getPostion in setSelect and decides
                // which field receives the pick; 14, 10 and 8 below work the same way.
                FilesAct.action(1, -1, 1, (Activity) mContext, 1001);
                break;
            case R.id.ll_receiver_balance_depart_go:
                FilesAct.action(14, -1, 14, (Activity) mContext, 1001);
                break;
            case R.id.ll_receiver_balance_saler_go:
                FilesAct.action(10, -1, 10, (Activity) mContext, 1001);
                break;
            case R.id.ll_receiver_balance_curr_go:
                // The currency picker opens only while the currency filter box is checked.
                if (cb_select_curr.isChecked()) {
                    FilesAct.action(8, -1, 8, (Activity) mContext, 1001);
                }
                break;

            // Trade-type rows need no step to grey the old choice because setOrgaType repaints all
            // three icons.
            case R.id.ll_receiver_balance_time_by_trade_type_1:
                cleanFocus();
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

            // Sort rows follow the range rows' pattern: grey the old icon through lastSortByWhich
            // while _orderBy still holds the old value, then update it.
            case R.id.ll_receiver_balance_time_by_sort_default:
                cleanFocus();
                lastSortByWhich();
                _orderBy = 0;
                iv_receiver_balance_time_by_sort_default.setBackgroundResource(R.drawable.iv_date_selecte_yellow);
                break;
            case R.id.ll_receiver_balance_time_by_sort_down:
                cleanFocus();
                lastSortByWhich();
                _orderBy = 1;
                iv_receiver_balance_time_by_sort_down.setBackgroundResource(R.drawable.iv_date_selecte_yellow);
                break;
            case R.id.ll_receiver_balance_time_by_sort_up:
                cleanFocus();
                lastSortByWhich();
                _orderBy = 2;
                iv_receiver_balance_time_by_sort_up.setBackgroundResource(R.drawable.iv_date_selecte_yellow);
                break;
        }
    }

    /**
     * Clearing focus also fires each field's focus listener, returning its underline to the
     * default color.
     */
    private void cleanFocus() {
        editCustomr.clearFocus();
        editDepartment.clearFocus();
        editSaler.clearFocus();
        edit_receiver_balance_curr.clearFocus();
    }

    /**
     * Greys only the icon of the current searchBy; a numeric value other than 1 to 3 greys
     * nothing, and a non-numeric one throws NumberFormatException.
     */
    private void lastByWhich() {
        switch (Integer.parseInt(searchBy)) {
            case 3:
                ivByAll.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                break;
            case 2:
                ivByNowGet.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                break;
            case 1:
                ivByShouldGet.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                break;
        }
    }

    /**
     * Greys the icon of the current _orderBy; values outside 0 to 2 change nothing.
     */
    private void lastSortByWhich() {
        switch (_orderBy) {
            case 0:
                iv_receiver_balance_time_by_sort_default.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                break;
            case 1:
                iv_receiver_balance_time_by_sort_down.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                break;
            case 2:
                iv_receiver_balance_time_by_sort_up.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                break;
        }
    }

    /**
     * Marks the icon for _orgaType yellow and the other two grey; a value outside 0 to 2 leaves
     * all three as they were.
     */
    private void setOrgaType() {
        switch (_orgaType) {
            case 0:
                iv_receiver_balance_time_by_trade_type_1.setBackgroundResource(R.drawable.iv_date_selecte_yellow);
                iv_receiver_balance_time_by_trade_type_2.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                iv_receiver_balance_time_by_trade_type_3.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                break;
            case 1:
                iv_receiver_balance_time_by_trade_type_1.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                iv_receiver_balance_time_by_trade_type_2.setBackgroundResource(R.drawable.iv_date_selecte_yellow);
                iv_receiver_balance_time_by_trade_type_3.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                break;
            case 2:
                iv_receiver_balance_time_by_trade_type_1.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                iv_receiver_balance_time_by_trade_type_2.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                iv_receiver_balance_time_by_trade_type_3.setBackgroundResource(R.drawable.iv_date_selecte_yellow);
                break;
        }
    }

    /**
     * Paints all three range icons from a range string, used when loading the bean; unlike
     * lastByWhich it sets both yellow and grey. The same parseInt rule applies.
     */
    private void nowWhich(String range) {
        switch (Integer.parseInt(range)) {
            case 3:
                ivByShouldGet.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                ivByAll.setBackgroundResource(R.drawable.iv_date_selecte_yellow);
                ivByNowGet.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                break;
            case 2:
                ivByShouldGet.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                ivByAll.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                ivByNowGet.setBackgroundResource(R.drawable.iv_date_selecte_yellow);
                break;
            case 1:
                ivByShouldGet.setBackgroundResource(R.drawable.iv_date_selecte_yellow);
                ivByAll.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                ivByNowGet.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                break;
        }
    }

    /**
     * Paints all three sort icons from a sort value; the case order 0, 2, 1 does not change the
     * result, and other values change nothing.
     */
    private void orderWhich(int val) {
        switch (val) {
            case 0:
                iv_receiver_balance_time_by_sort_default.setBackgroundResource(R.drawable.iv_date_selecte_yellow);
                iv_receiver_balance_time_by_sort_up.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                iv_receiver_balance_time_by_sort_down.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                break;
            case 2:
                iv_receiver_balance_time_by_sort_default.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                iv_receiver_balance_time_by_sort_up.setBackgroundResource(R.drawable.iv_date_selecte_yellow);
                iv_receiver_balance_time_by_sort_down.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                break;
            case 1:
                iv_receiver_balance_time_by_sort_default.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                iv_receiver_balance_time_by_sort_up.setBackgroundResource(R.drawable.iv_date_selecte_grey);
                iv_receiver_balance_time_by_sort_down.setBackgroundResource(R.drawable.iv_date_selecte_yellow);
                break;
        }
    }

    /**
     * Shows the wheel panel and positions the wheels at the date in tvTime, which must hold three
     * dash-separated integers, year first.
     */
    private void setTimeType() {
        llTime.setVisibility(View.VISIBLE);
        day.setVisibility(View.VISIBLE);
        year.setVisibility(View.VISIBLE);
        month.setVisibility(View.VISIBLE);
        // Also stores tvTime's text in taskTime. Example: a shown year two below curYear maps to
        // year item 98, and month 3 to item 2.
        int y = Integer.parseInt((taskTime = tvTime.getText().toString()).split("-")[0]);
        int m = Integer.parseInt(taskTime.split("-")[1]);
        int d = Integer.parseInt(taskTime.split("-")[2]);
        year.setCurrentItem(y - curYear + 100);
        month.setCurrentItem(m - 1);
        // The day wheel is resized for the month set just above before the day is chosen.
        initDay(y, m);
        day.setCurrentItem(d - 1);
    }

    /**
     * Receives a picker result; getPostion matches the first argument given to FilesAct.action in
     * onClick. Customer and salesperson get only the name; department and currency also get the
     * item id as tag, which submit converts into the bean's id. Other positions are ignored.
     */
    public void setSelect(ResultBean resultBean) {
        if (resultBean.getPostion() == 1) {
            editCustomr.setText(resultBean.getFName());
        } else if (resultBean.getPostion() == 10) {
            editSaler.setText(resultBean.getFName());
        } else if (resultBean.getPostion() == 14) {
            editDepartment.setText(resultBean.getFName());
            editDepartment.setTag(resultBean.getFItemID());
        } else if (resultBean.getPostion() == 8) {
            edit_receiver_balance_curr.setText(resultBean.getFName());
            edit_receiver_balance_curr.setTag(resultBean.getFItemID());
        }
    }

}
