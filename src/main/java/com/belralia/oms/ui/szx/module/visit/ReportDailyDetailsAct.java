/*
 * Shows one employee's visit route for a day as a numbered vertical timeline. onCreate takes the
 * date, employee and route from the intent, fills the header, applies the date, then loads.
 * initPage queries by currentDay and employee, puts the three totals in the header, feeds the
 * visit list to the adapter and appends a blank spacer footer. Each row picks its dot style,
 * connector lines and distance visibility from its position, so the first and last rows close off
 * the line.
 */
package com.belralia.oms.ui.szx.module.visit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.base.TimeListRefreshAct;
import com.belralia.oms.ui.szx.module.visit.vo.ReportDailyDetailsPageVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.DimenUtils;
import com.belralia.oms.ui.szx.utils.TimeUtils;

/**
 * 日报明细页面
 */
public class ReportDailyDetailsAct extends TimeListRefreshAct<BaseAdapter<ReportDailyDetailsPageVo.Data>> {

    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_visit_time_sum)
    TextView tvVisitTimeSum;
    @BindView(R.id.tv_visit_time)
    TextView tvVisitTime;
    @BindView(R.id.tv_route)
    TextView tvRoute;
    /**
     * Holds the employee name from the intent; it is the key for the route request.
     */
    private String customer;
    /**
     * Only shown in the header; the request never uses it.
     */
    private String route;

    @Override
    protected int getContentView() {
        return R.layout.act_visit_report_daily_details;
    }

    @Override
    protected String getTitleStr() {
        return "拜访路线";
    }

    @Override
    protected BaseAdapter<ReportDailyDetailsPageVo.Data> initAdapter() {
        return new BaseAdapter<ReportDailyDetailsPageVo.Data>(R.layout.item_visit_route) {
            @Override
            protected void convert(BaseMyViewHolder helper, ReportDailyDetailsPageVo.Data item) {
                helper.setText(R.id.tv_name, item.getFOrgaName())
                        .setText(R.id.tv_sort, (helper.getAdapterPosition() + 1) + "")
                        .setText(R.id.tv_time, item.getFTimeRange() + "   " + item.getFMinutes())
                        .setText(R.id.tv_address, item.getFAddress())
                        .setText(R.id.tv_distance, item.getFKm() + "   " + item.getFTimes());

                View tvDistance = helper.getView(R.id.tv_distance);
                View vLine1 = helper.getView(R.id.v_line_1);
                View vLine2 = helper.getView(R.id.v_line_2);
                View vDot = helper.getView(R.id.v_dot);

                // With a single visit the row counts as both first and last: filled dot, both
                // connectors hidden and the short top line.
                if (helper.getAdapterPosition() == getData().size() - 1) {
                    vDot.setBackground(getResources().getDrawable(R.drawable.img_bg_dot_1));
                    vLine2.setVisibility(View.INVISIBLE);
                } else {
                    vDot.setBackground(getResources().getDrawable(R.drawable.img_bg_dot_border_1));
                    vLine2.setVisibility(View.VISIBLE);
                }

                // Both branches set every property, because recycled holders otherwise keep the
                // previous row's state.
                ViewGroup.LayoutParams layoutParams = vLine1.getLayoutParams();
                if (helper.getAdapterPosition() == 0) {
                    tvDistance.setVisibility(View.INVISIBLE);
                    vLine1.setVisibility(View.INVISIBLE);
                    // The first row has no incoming segment, so its top line is 35dp instead of
                    // 65dp, and it hides the distance from a previous stop.
                    layoutParams.height = DimenUtils.dp2px(35);
                } else {
                    tvDistance.setVisibility(View.VISIBLE);
                    vLine1.setVisibility(View.VISIBLE);
                    layoutParams.height = DimenUtils.dp2px(65);
                }
                // The params are reassigned so the new height is applied on layout.
                vLine1.setLayoutParams(layoutParams);
            }
        };
    }

    @Override
    protected void initPage() {
        OkHttpHelper.request(Api.visitRoute(currentDay, customer),
                new NetCallBack<ResponseVo<ReportDailyDetailsPageVo>>() {
                    @Override
                    public void doSuccess(ResponseVo<ReportDailyDetailsPageVo> vo) {
                        // FValue2, FValue3 and FValue1 fill the header fields, and FValue4 holds
                        // the visit rows.
                        tvDistance.setText(vo.getData().getFValue2());
                        tvVisitTime.setText(vo.getData().getFValue3());
                        tvVisitTimeSum.setText(vo.getData().getFValue1());
                        initData(vo.getData().getFValue4());
                        // Removing first keeps repeated loads from stacking spacers; the blank
                        // 120dp footer pads the end of the list.
                        listAdapter.removeAllFooterView();
                        View view = new View(mActivity);
                        view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,DimenUtils.dp2px(120)));
                        listAdapter.addFooterView(view);
                    }
                });
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        // Returns no divider; rows draw their own connector lines.
        return null;
    }

    public static void action(String currentDay, String customer, String route, Context context) {
        Intent intent = new Intent(context, ReportDailyDetailsAct.class);
        intent.putExtra("currentDay", currentDay);
        intent.putExtra("customer", customer);
        intent.putExtra("route", route);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        customer = getIntent().getStringExtra("customer");
        route = getIntent().getStringExtra("route");
        tvName.setText(customer);
        tvRoute.setText(route);
        // The intent's date is applied through refreshDate before initPage, so the first request
        // is built from it.
        refreshDate(getIntent().getStringExtra("currentDay"));
        initPage();
    }


    @Override
    protected void refreshDate(String day) {
        super.refreshDate(day);
        tvDate.setText(currentDay + "  " + TimeUtils.getWeekOfDate(currentDay));
    }
}
