/*
 * Lists one person's visit plans for one month, with the month total shown beside the list. The
 * person's name comes from the starting intent and can later be replaced by picking another
 * person. The month lives only in tvDate's text as yyyy年MM月. Each load splits that text into year
 * and month strings for the request. Moving between months rewrites that text and reloads.
 */
package com.belralia.oms.ui.szx.module.visit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.ListRefreshAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.files.FilesAct;
import com.belralia.oms.ui.szx.module.files.vo.BaseFilesVo;
import com.belralia.oms.ui.szx.module.visit.adapter.VisitPlanAdapter;
import com.belralia.oms.ui.szx.module.visit.vo.PlanSearchPageVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.TimeUtils;

import java.util.Calendar;

public class PlanSearchAct extends ListRefreshAct<VisitPlanAdapter> {

    @BindView(R.id.tv_top_center)
    TextView tvTopCenter;

    @BindView(R.id.tv_before)
    TextView tvBefore;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_sum)
    TextView tvSum;

    @Override
    protected int getContentView() {
        return R.layout.act_visit_plan_search;
    }

    @Override
    protected String getTitleStr() {
        return "全部人员的拜访计划";
    }

    @Override
    protected VisitPlanAdapter initAdapter() {
        return new VisitPlanAdapter();
    }


    /**
     * Employee name sent with each request and shown in the title; it is set from the intent and
     * changed on a 1001 result.
     */
    private String name;

    /**
     * Started without a request code, so nothing is returned to the caller.
     */
    public static void action(String name, Context context) {
        Intent intent = new Intent(context, PlanSearchAct.class);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        name = getIntent().getStringExtra("name");
        tvTopCenter.setText(name + "的拜访计划");
        // Starts at the current month; only the month is kept in the text, not the day.
        tvDate.setText(TimeUtils.date2DateStr(Calendar.getInstance().getTime(),"yyyy年MM月"));
        initPage();
    }

    @Override
    protected void initPage() {

        // The same tvDate text is parsed twice with the yyyy年MM月 pattern, once for the yyyy part
        // and once for the MM part, giving the year and month arguments.
        OkHttpHelper.request(Api.visitPlanListOrderbyEmp(TimeUtils.timeStr2TimeStr(tvDate.getText().toString(),"yyyy年MM月","yyyy"),TimeUtils.timeStr2TimeStr(tvDate.getText().toString(),"yyyy年MM月","MM"),name), new NetCallBack<ResponseVo<PlanSearchPageVo>>(elView) {
            @Override
            public void doSuccess(ResponseVo<PlanSearchPageVo> responseVo) {
                initData(responseVo.getData().getFValue1());
                // The total comes from the second value of the same response, so it changes
                // together with the list.
                tvSum.setText(responseVo.getData().getFValue2());
            }
        });


    }

    @OnClick({R.id.tv_before, R.id.tv_next,R.id.tv_top_center})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_before:
                // Shifts the shown month through TimeUtils with offset -1 in the same pattern; the
                // next button uses +1. Both then reload.
                tvDate.setText(TimeUtils.nMonthAfterToDay(-1,tvDate.getText().toString(),"yyyy年MM月"));
                initPage();
                break;
            case R.id.tv_next:
                tvDate.setText(TimeUtils.nMonthAfterToDay(1,tvDate.getText().toString(),"yyyy年MM月"));
                initPage();
                break;
            case R.id.tv_top_center:
                // Tapping the title opens a picker under request code 1001 to choose another
                // person.
                FilesAct.action10("业务",mActivity,1001);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    // The picked record is expected as a Serializable BaseFilesVo under the
                    // "object" extra; only its name is kept.
                    BaseFilesVo baseFilesVo = (BaseFilesVo) data.getSerializableExtra("object");
                    name = baseFilesVo.getFName();
                    tvTopCenter.setText(name + "的拜访计划");
                    initPage();
                    break;
            }
        }
    }
}
