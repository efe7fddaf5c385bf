/*
 * Builds a bottom popup form for filtering approval queries by person and type, backed by a shared
 * SearchBean. getDataPick fills the five type labels, inflates the layout and wires clicks, and
 * the caller then passes that view to showPopwindow. Tapping the type row opens a wheel preset to
 * the current type, and its confirm button writes the chosen label back. Submit and cancel both
 * copy the two text fields into the bean, set its search flag to true or false, post it as a
 * sticky EventBus event and dismiss the popup. setSelect lets outside code fill the person or type
 * field.
 */
package com.belralia.oms.view.time.selector;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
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
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.view.time.ArrayWheelAdapter;
import com.belralia.oms.view.time.WheelView;

import de.greenrobot.event.EventBus;

/**
 * 审批查询
 */
public class AuditTerm implements
        View.OnClickListener {
    private LayoutInflater inflater;
    private TextView tvMan;
    private TextView tvType;
    private TextView tvSubmit;
    private TextView tvCancal;
    private PopupWindow menuWindow;
    private LinearLayout llTypeSelect, llMan, llType;
    private Button btSubmit;
    private Context mContext;
    private WheelView typeSelect;
    /**
     * Fixed at five slots: initData fills indices 0 to 3 from string resources and index 4 with a
     * literal, so the wheel always shows five entries.
     */
    private String[] types = new String[5];
    private SearchBean searchBean;


    public AuditTerm(LayoutInflater inflater, Context mContext,  SearchBean searchBean) {
        this.inflater = inflater;
        this.mContext = mContext;
        this.searchBean = searchBean;
    }


    //弹出popwindow
    public void showPopwindow(View layout) {
        // The popup spans the full width with a height that wraps its content, and it is anchored
        // to the bottom of the given view's window.
        menuWindow = new PopupWindow(layout, LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        menuWindow.setFocusable(true);
        menuWindow.setOutsideTouchable(false);
        menuWindow.setBackgroundDrawable(new ColorDrawable());
        menuWindow.showAtLocation(layout, Gravity.BOTTOM, 0, 0);
        menuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Submit and cancel call dismiss on this field, so showPopwindow must have run
                // again since the last dismissal before those buttons are pressed.
                menuWindow = null;
            }
        });
    }

    //布局
    public View getDataPick() {
        // This must run before the adapter is built below, because the adapter receives the types
        // array.
        initData();
        View view = inflater.inflate(R.layout.ac_audit_term, null);
        //部门人员
        llMan = (LinearLayout) view.findViewById(R.id.ll_audit_term_man);
        //类型
        llType = (LinearLayout) view.findViewById(R.id.ll_audit_term_type);
        tvMan = (TextView) view.findViewById(R.id.tv_audit_term_man);
        tvType = (TextView) view.findViewById(R.id.tv_audit_term_type);
        tvSubmit = (TextView) view.findViewById(R.id.tv_audit_term_submit);
        tvCancal = (TextView) view.findViewById(R.id.tv_audit_term_cancal);
        llTypeSelect = (LinearLayout) view.findViewById(R.id.ll_audit_term_select);
        // The wheel panel starts hidden and appears only after the type row is tapped.
        llTypeSelect.setVisibility(View.GONE);
        btSubmit = (Button) view.findViewById(R.id.bt_audit_term_select);
        typeSelect = (WheelView) view.findViewById(R.id.wt_audit_term_select);
        typeSelect.setLabel("");
        typeSelect.setAdapter(new ArrayWheelAdapter<String>(types, types.length));
        llMan.setOnClickListener(this);
        llType.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        tvCancal.setOnClickListener(this);
        btSubmit.setOnClickListener(this);
        llType.setOnClickListener(this);
        // The fields are pre-filled from the bean, so reopening the form shows the last chosen
        // filter.
        tvMan.setText(searchBean.getMan());
        tvType.setText(searchBean.getType());
        return view;
    }

    //数据
    private void initData() {
        types[0] = mContext.getResources().getString(R.string.cost_title);
        types[1] = mContext.getResources().getString(R.string.bussiness_apply_title);
        types[2] = mContext.getResources().getString(R.string.leave_apply_title);
        types[3] = mContext.getResources().getString(R.string.other_apply_title);
        types[4] = "全部";

    }

    //获得数组的位置
    private int GetNum(String type, String[] which) {
        // Returns the index of the first exact match; a label that matches nothing falls back to
        // 0, so the wheel opens on the first type. For example, "全部" gives 4.
        int typeNum = 0;
        for (int i = 0; i < which.length; i++) {
            if (type.equals(which[i])) {
                typeNum = i;
                break;
            }
        }
        return typeNum;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_audit_term_select://类型选择确认

                // Copies the label at the wheel's current index into the type field; the bean
                // stays unchanged until submit or cancel.
                tvType.setText(types[typeSelect.getCurrentItem()]);

                llTypeSelect.setVisibility(View.GONE);

                break;
            case R.id.ll_audit_term_type://类型
                typeSelect.setCurrentItem(GetNum(tvType.getText().toString(), types));
                llTypeSelect.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_audit_term_cancal://取消
                // Cancel still stores the values currently shown and differs from submit only in
                // the false search flag.
                searchBean.setMan(tvMan.getText().toString());
                searchBean.setType(tvType.getText().toString());
                searchBean.setSearch(false);
                // postSticky keeps the last event of this type, so a subscriber that registers
                // later still receives it.
                EventBus.getDefault().postSticky(new EventBusUtil(searchBean));
                menuWindow.dismiss();
                break;
            case R.id.tv_audit_term_submit://确定
                searchBean.setMan(tvMan.getText().toString());
                searchBean.setType(tvType.getText().toString());
                searchBean.setSearch(true);
                EventBus.getDefault().postSticky(new EventBusUtil(searchBean));
                menuWindow.dismiss();

                break;
            case R.id.ll_audit_term_man://选择人员
                // This only starts the person picker; the name field itself changes through
                // setSelect.
                OrbitSelectPeopleActivity.goActivity(mContext, "8001", mContext.getResources().getString(R.string.audit_title));
                break;
        }

    }

    /**
     * A value of 0 sets the person field, 1 sets the type field, and any other value does nothing;
     * the views must already exist, so getDataPick must have run first.
     */
    public void setSelect(String name, int which) {
        if (which == 0) {
            tvMan.setText(name);
        } else if (which == 1) {
            tvType.setText(name);
        }
    }
}
