/*
 * Shows a bottom popup of search filters for a list of other applications, with employee,
 * department, year and month fields preset from a shared SearchBean. getDataPick builds the year
 * and month labels, inflates the layout and copies the bean's values into the texts. A single
 * wheel panel, hidden at first, serves both year and month, and isYear tracks which array it
 * holds. Cancel and query write the texts back into the bean and post it as a sticky EventBus
 * event, with search set false or true, then dismiss the popup from showPopwindow. setSelect fills
 * the employee or department text from outside.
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

public class OtherApplyListTerm implements View.OnClickListener {

    private Activity mContext;
    private LayoutInflater inflater = null;
    /**
     * Assigned by showPopwindow and set to null when the popup closes; the cancel and query
     * branches dismiss through it.
     */
    private PopupWindow menuWindow;
    private Button btSubmit;
    private TextView tvCancal, tvSubmit, tvMan, tvDepart, tvYear, tvMonth;
    private LinearLayout llMan, llDepart, llYear, llMonth, llShow;
    private WheelView wvShow;
    /**
     * The caller's bean; both closing branches overwrite its fields from the shown texts before
     * posting it.
     */
    private SearchBean searchBean;
    /**
     * Five year labels from the current year down to four years earlier, built by initData.
     */
    private String[] years = new String[5];
    /**
     * Thirteen entries so that the wheel item equals the month number: index 0 is the all-months
     * text, indexes 1 to 12 the months.
     */
    private String[] months = new String[(12 + 1)];
    /**
     * Records whether the wheel currently shows years or months; the confirm button reads it.
     */
    private boolean isYear;

    public OtherApplyListTerm(LayoutInflater inflater, Activity mContext, SearchBean searchBean) {
        this.inflater = inflater;
        this.mContext = mContext;
        this.searchBean = searchBean;
    }

    /**
     * Outside touch is off, so the popup is closed from its own cancel and query handlers via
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
     * Labels are built before the views so a year or month tap always finds filled arrays. The
     * wheel panel is hidden, and the texts take the bean's values, which must equal an array label
     * for the wheel to open on them.
     */
    public View getDataPick() {
        initData();
        View view = inflater.inflate(R.layout.ac_other_apply_list_term, null);
        llMan = (LinearLayout) view.findViewById(R.id.ll_other_apply_list_term_man);
        llDepart = (LinearLayout) view.findViewById(R.id.ll_other_apply_list_term_depart);
        llYear = (LinearLayout) view.findViewById(R.id.ll_other_apply_list_term_year);
        llMonth = (LinearLayout) view.findViewById(R.id.ll_other_apply_list_term_month);
        tvSubmit = (TextView) view.findViewById(R.id.tv_other_apply_list_term_submit);
        tvCancal = (TextView) view.findViewById(R.id.tv_other_apply_list_term_cancal);
        tvDepart = (TextView) view.findViewById(R.id.tv_other_apply_list_term_depart);
        tvMan = (TextView) view.findViewById(R.id.tv_other_apply_list_term_man);
        tvYear = (TextView) view.findViewById(R.id.tv_other_apply_list_term_year);
        tvMonth = (TextView) view.findViewById(R.id.tv_other_apply_list_term_month);
        llShow = (LinearLayout) view.findViewById(R.id.ll_other_apply_list_term_show);
        llShow.setVisibility(View.GONE);
        btSubmit = (Button) view.findViewById(R.id.bt_other_apply_list_term_show);
        wvShow = (WheelView) view.findViewById(R.id.wt_other_apply_list_term_show);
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
     * Each label joins a number and a resource suffix. Example: with current year Y, years[2] is Y
     * - 2 with the year suffix, and months[12] is 12 with the month suffix.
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
     * Returns the index of the first exact match, or 0 if none, so an unknown text opens the wheel
     * on the current year or on the all-months entry.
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
            case R.id.tv_other_apply_list_term_cancal: // 取消
                // Cancel posts the shown texts with the search flag false, keeping the month text
                // as displayed.
                searchBean.set_emp(tvMan.getText().toString());
                searchBean.setDeptname(tvDepart.getText().toString());
                searchBean.set_year(tvYear.getText().toString());
                searchBean.set_month(tvMonth.getText().toString());
                searchBean.setSearch(false);
                EventBus.getDefault().postSticky(new EventBusUtil(searchBean));
                menuWindow.dismiss();
                break;
            case R.id.tv_other_apply_list_term_submit: // 查询
                searchBean.set_emp(tvMan.getText().toString());
                searchBean.setDeptname(tvDepart.getText().toString());
                searchBean.set_year(tvYear.getText().toString());
                // Only a month text equal to the document_search_where_all resource becomes an
                // empty month; any month label is stored as shown.
                if (tvMonth.getText().toString().equals(mContext.getResources().getString(R.string.document_search_where_all))){
                    searchBean.set_month("");
                }else {
                    searchBean.set_month(tvMonth.getText().toString());
                }
                searchBean.setSearch(true);
                // As a sticky event, the latest bean stays available to subscribers that register
                // after this post.
                EventBus.getDefault().postSticky(new EventBusUtil(searchBean));
                menuWindow.dismiss();
                break;
            case R.id.ll_other_apply_list_term_man://选择员工
                // Starts the people picker with its own code and title; the employee text is
                // updated only through a later setSelect call with index 0.
                OrbitSelectPeopleActivity.goActivity(mContext, "8004", mContext.getResources().getString(R.string.other_apply_name));//选择员工
                break;
            case R.id.ll_other_apply_list_term_depart://选择部门
                FilesAct.action(14, -1, mContext);
                break;
            case R.id.ll_other_apply_list_term_year://选择年
                isYear = true;
                // The five years do not wrap; the wheel starts on the entry equal to the shown
                // year text.
                wvShow.setCyclic(false);
                wvShow.setAdapter(new ArrayWheelAdapter<String>(years, years.length));// 设置"years"的显示数据
                wvShow.setCurrentItem(GetNum(tvYear.getText().toString(), years));
                llShow.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_other_apply_list_term_month://选择月
                isYear = false;
                // The month list wraps, with the all-months entry at item 0.
                wvShow.setCyclic(true);
                wvShow.setAdapter(new ArrayWheelAdapter<String>(months, months.length));// 设置"months"的显示数据
                wvShow.setCurrentItem(GetNum(tvMonth.getText().toString(), months));
                llShow.setVisibility(View.VISIBLE);
                break;
            case R.id.bt_other_apply_list_term_show://确认选择
                // The panel becomes visible only after a year or month tap has set isYear, so the
                // wheel index is read from the array it displays.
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
     * Index 0 sets the employee text, 1 the department text, and other values do nothing; the text
     * views exist only after getDataPick.
     */
    public void setSelect(String text, int index){
        if (index == 0){
            tvMan.setText(text);
        } else if (index == 1) {
            tvDepart.setText(text);
        }
    }
}
