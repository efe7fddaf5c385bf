/*
 * Moves one visit plan to a new date. A caller starts it through action with the plan id and a
 * request code. On start it loads the plan's current employee, remark, route and date. The user
 * picks a new date and an option from the radio group, then submits. On success it returns
 * RESULT_OK, so the caller can reload.
 */
package com.belralia.oms.ui.szx.module.visit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.BaseAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.visit.vo.VisitChangeVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.TimeUtils;
import com.belralia.oms.utils.yzfutils.pickertime.PickerTimeUtil;

import java.util.Date;

public class PlanChangeAct extends BaseAct {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_date_old)
    TextView tvDateOld;
    @BindView(R.id.tv_date_new)
    TextView tvDateNew;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_route)
    TextView tvRoute;
    @BindView(R.id.rg_plan)
    RadioGroup rgPlan;

    @Override
    protected int getContentView() {
        return R.layout.act_visit_plan_change;
    }

    /**
     * The plan id travels under the "value" extra, and the result comes back to the given request
     * code.
     */
    public static void action(int value, Activity activity, int request) {
        Intent intent = new Intent(activity, PlanChangeAct.class);
        intent.putExtra("value", value);
        activity.startActivityForResult(intent, request);
    }

    private int planId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to 0 when the extra is missing.
        planId = getIntent().getIntExtra("value", 0);
        OkHttpHelper.request(Api.visitPlanChangeGet(planId), new NetCallBack<ResponseVo<VisitChangeVo>>() {
            @Override
            public void doSuccess(ResponseVo<VisitChangeVo> responseVo) {
                tvName.setText(responseVo.getData().getFEmp());
                tvDes.setText(responseVo.getData().getFRemark());
                tvRoute.setText(responseVo.getData().getFRoute());
                tvDateOld.setText(responseVo.getData().getFDate());
            }
        });
    }

    @Override
    protected String getTitleStr() {
        return "计划改期";
    }

    @OnClick({R.id.tv_date_new, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_date_new:
                // The picker starts from whatever tvDateNew already shows, read as yyyy/MM/dd, and
                // writes the choice back in the same form.
                PickerTimeUtil.initTimePickerView(mActivity, tvDateNew.getText().toString(), "yyyy/MM/dd", new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvDateNew.setText(TimeUtils.date2DateStr(date, "yyyy/MM/dd"));
                    }
                }).show();
                break;
            case R.id.tv_submit:
                String dateNew = tvDateNew.getText().toString();
                // The new date is the only required input; the radio group always yields a value.
                if (TextUtils.isEmpty(dateNew)) {
                    toastFail("请选择现计划日期");
                    return;
                }
                // rb_1 maps to 1, and any other checked id, including none checked (-1), maps to
                // 2.
                OkHttpHelper.request(Api.visitPlanChangeSet(planId, dateNew, rgPlan.getCheckedRadioButtonId() == R.id.rb_1 ? 1 : 2), new NetCallBack<ResponseVo>() {
                    @Override
                    public void doSuccess(ResponseVo responseVo) {
                        toastSuccess( "改期成功");
                        // RESULT_OK tells the calling screen that the plan changed.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
                break;

        }
    }
}
