/*
 * Visit plan screen that opens with a given customer list, fixed in customer mode, with its own
 * date field that starts at today. It passes no plan id, so it always creates a new plan, and
 * submit uses this class's getDate.
 */
package com.belralia.oms.ui.szx.module.visit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.module.visit.vo.CustomerVo;
import com.belralia.oms.ui.szx.utils.TimeUtils;
import com.belralia.oms.utils.yzfutils.pickertime.PickerTimeUtil;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 拜访计划
 */

public class AddPlanCustomerAct extends AddPlanAct {


    @BindView(R.id.tv_date_1)
    TextView tvDate1;

    public static void action(List<CustomerVo> customers, Activity activity, int requestCode) {
        Intent intent = new Intent(activity, AddPlanCustomerAct.class);
        intent.putExtra("list", (Serializable) customers);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    protected int getContentView() {
        return R.layout.act_visit_add_plan_customer;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the passed customers replace the empty list set there.
        initData((List<CustomerVo>) getIntent().getSerializableExtra("list"));
        // Forces customer mode so submit checks the customer list rather than a route.
        cbRoute.setChecked(false);
        tvDate1.setText(TimeUtils.getTodayDate());
    }


    @Override
    protected String getDate() {
        return tvDate1.getText().toString();
    }

    @Override
    @OnClick({R.id.ll_date})
    public void onViewClicked(View view) {
        // The parent handles its own buttons first; its switch has no ll_date case, so only the
        // case below reacts to this view.
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.ll_date:
                // Opens the picker at the date now shown and writes the choice back in the same
                // yyyy/MM/dd form.
                PickerTimeUtil.initTimePickerView(mActivity, tvDate1.getText().toString(), "yyyy/MM/dd", new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvDate1.setText(TimeUtils.date2DateStr(date, "yyyy/MM/dd"));
                    }
                }).show();
                break;
        }
    }
}
