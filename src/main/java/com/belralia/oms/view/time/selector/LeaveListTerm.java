/*
 * Drives a bottom popup of search filters for a list, covering employee, department, year and
 * month, preset from a shared SearchBean. getDataPick fills the year and month choices, inflates
 * the layout and shows the bean's values. One hidden wheel panel is reused for year or month, with
 * isYear recording which array it shows. Cancel and query both copy the four texts into the bean
 * and post it as a sticky EventBus event, with the search flag false or true, then dismiss the
 * popup opened by showPopwindow. setSelect lets outside code fill in the employee or department
 * text.
 */
package com.belralia.oms.view.time.selector;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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

public class LeaveListTerm implements View.OnClickListener {

    private Activity mContext;
    private LayoutInflater inflater = null;
    /**
     * Set in showPopwindow and nulled on dismissal; cancel and query close the popup through it.
     */
    private PopupWindow menuWindow;
    private Button btSubmit;
    private TextView tvCancal, tvSubmit, tvMan, tvDepart, tvYear, tvMonth;
    private LinearLayout llMan, llDepart, llYear, llMonth, llShow;
    private WheelView wvShow;
    /**
     * Shared with the caller; onClick writes the shown filters into this same object before
     * posting it.
     */
    private SearchBean searchBean;
    /**
     * Five year labels, current year first, filled by initData.
     */
    private String[] years = new String[5];
    /**
     * Thirteen entries: index 0 is the all-months text and index m holds month m, so a wheel item
     * equals its month number.
     */
    private String[] months = new String[(12 + 1)];
    /**
     * True while the wheel shows years; chooses which array the confirm button reads.
     */
    private boolean isYear;

    public LeaveListTerm(LayoutInflater inflater, Activity mContext, SearchBean searchBean) {
        this.inflater = inflater;
        this.mContext = mContext;
        this.searchBean = searchBean;
    }

    /**
     * Outside touch is turned off; the cancel and query handlers close the popup through
     * menuWindow.
     */
    public void showPopwindow(View parent) {
        menuWindow = new PopupWindow(parent, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        menuWindow.setFocusable(true);
        menuWindow.setOutsideTouchable(false);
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
     * initData runs first so the arrays hold labels before any year or month tap. The wheel panel
     * starts hidden and the four texts start from the bean, so the year and month texts must equal
     * an array label for the wheel to open on them.
     */
    public View getDataPick() {
        initData();
        View view = inflater.inflate(R.layout.ac_leave_list_term, null);
        llMan = (LinearLayout) view.findViewById(R.id.ll_leave_list_term_man);
        llDepart = (LinearLayout) view.findViewById(R.id.ll_leave_list_term_depart);
        llYear = (LinearLayout) view.findViewById(R.id.ll_leave_list_term_year);
        llMonth = (LinearLayout) view.findViewById(R.id.ll_leave_list_term_month);
        tvSubmit = (TextView) view.findViewById(R.id.tv_leave_list_term_submit);
        tvCancal = (TextView) view.findViewById(R.id.tv_leave_list_term_cancal);
        tvDepart = (TextView) view.findViewById(R.id.tv_leave_list_term_depart);
        tvMan = (TextView) view.findViewById(R.id.tv_leave_list_term_man);
        tvYear = (TextView) view.findViewById(R.id.tv_leave_list_term_year);
        tvMonth = (TextView) view.findViewById(R.id.tv_leave_list_term_month);
        llShow = (LinearLayout) view.findViewById(R.id.ll_leave_list_term_show);
        llShow.setVisibility(View.GONE);
        btSubmit = (Button) view.findViewById(R.id.bt_leave_list_term_show);
        wvShow = (WheelView) view.findViewById(R.id.wt_leave_list_term_show);
        wvShow.setLabel("");

        llMan.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        tvCancal.setOnClickListener(this);
        btSubmit.setOnClickListener(this);
        llDepart.setOnClickListener(this);
        llYear.setOnClickListener(this);
        llMonth.setOnClickListener(this);

        tvMan.setText(searchBean.get_emp());
        tvDepart.setText(searchBean.getDeptname());
        tvYear.setText(searchBean.get_year());
        tvMonth.setText(searchBean.get_month());


        return view;
    }

    /**
     * Each label is a number followed by a resource suffix. Example: with current year Y, years
     * holds Y down to Y - 4 with the year suffix, and months[5] is 5 with the month suffix.
     */
    private void initData() {
        int curYear = Calendar.getInstance().get(Calendar.YEAR);
        years[0] = curYear + mContext.getResources().getString(R.string.document_search_where_year);
        years[1] = (curYear - 1) + mContext.getResources().getString(R.string.document_search_where_year);
        years[2] = (curYear - 2) + mContext.getResources().getString(R.string.document_search_where_year);
        years[3] = (curYear - 3) + mContext.getResources().getString(R.string.document_search_where_year);
        years[4] = (curYear - 4) + mContext.getResources().getString(R.string.document_search_where_year);
        for (int i = 0; i < months.length; i++) {
            if (i == 0) {
                months[i] = mContext.getResources().getString(R.string.receivet_banlance_time_all_hint_x);
            }else {
                months[i] = i + mContext.getResources().getString(R.string.document_search_where_month);
            }

        }

    }

    /**
     * Linear search for the first exact match; when nothing matches, 0 is returned, so the wheel
     * opens on the current year or the all-months entry.
     */
    private int GetNum(String str, String[] strings) {
        int pos = 0;
        for (int i = 0; i < strings.length; i++) {
            if (str.equals(strings[i])) {
                pos = i;
                break;
            }
        }
        return pos;
    }

    @Override
    public void onClick(View v) {
        new Bundle();
        switch (v.getId()) {
            case R.id.tv_leave_list_term_cancal: // 取消
                // Cancel still writes the shown texts back and posts the bean, but with the search
                // flag false and the month text kept exactly as shown.
                searchBean.set_emp(tvMan.getText().toString());
                searchBean.setDeptname(tvDepart.getText().toString());
                searchBean.set_year(tvYear.getText().toString());
                searchBean.set_month(tvMonth.getText().toString());
                searchBean.setSearch(false);
                EventBus.getDefault().postSticky(new EventBusUtil(searchBean));
                menuWindow.dismiss();
                break;
            case R.id.tv_leave_list_term_submit: // 查询
                searchBean.set_emp(tvMan.getText().toString());
                searchBean.setDeptname(tvDepart.getText().toString());
                searchBean.set_year(tvYear.getText().toString());
                // A month text equal to the document_search_where_all resource is stored as an
                // empty month; any other text, such as 5 with the month suffix, is stored
                // unchanged.
                if (tvMonth.getText().toString().equals(mContext.getResources().getString(R.string.document_search_where_all))){
                    searchBean.set_month("");
                }else {
                    searchBean.set_month(tvMonth.getText().toString());
                }
                searchBean.setSearch(true);
                // postSticky keeps the latest event of this type, so a subscriber that registers
                // later also receives it.
                EventBus.getDefault().postSticky(new EventBusUtil(searchBean));
                menuWindow.dismiss();
                break;
            case R.id.ll_leave_list_term_man://选择员工
                // Opens the people picker with a code and a title; the employee text changes only
                // when setSelect is later called with index 0.
                OrbitSelectPeopleActivity.goActivity(mContext, "8003", mContext.getResources().getString(R.string.leave_list_name));
                break;
            case R.id.ll_leave_list_term_depart://选择部门
                FilesAct.action(14, -1, mContext);
                break;
            case R.id.ll_leave_list_term_year://选择年
                isYear = true;
                // Years do not wrap, as there are only five; the wheel opens on the entry matching
                // the shown year text.
                wvShow.setCyclic(false);
                wvShow.setAdapter(new ArrayWheelAdapter<String>(years, years.length));// 设置"years"的显示数据
                wvShow.setCurrentItem(GetNum(tvYear.getText().toString(), years));
                llShow.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_leave_list_term_month://选择月
                isYear = false;
                // Months wrap, and item 0 is the all-months entry.
                wvShow.setCyclic(true);
                wvShow.setAdapter(new ArrayWheelAdapter<String>(months, months.length));// 设置"months"的显示数据
                wvShow.setCurrentItem(GetNum(tvMonth.getText().toString(), months));
                llShow.setVisibility(View.VISIBLE);
                break;
            case R.id.bt_leave_list_term_show://确认选择
                // The panel appears only after a year or month tap, which sets isYear, so the
                // index read here belongs to the array the wheel holds.
                if (isYear) {
                    tvYear.setText(years[wvShow.getCurrentItem()]);
                } else {
                    tvMonth.setText(months[wvShow.getCurrentItem()]);
                }
                llShow.setVisibility(View.GONE);
                break;
        }
    }
    /**
     * Index 0 writes the employee text and 1 the department text; any other index is ignored. It
     * must run after getDataPick, which assigns these text views.
     */
    public void setSelect(String text, int index){
        if (index == 0){
            tvMan.setText(text);
        } else if (index == 1) {
            tvDepart.setText(text);
        }
    }
}
