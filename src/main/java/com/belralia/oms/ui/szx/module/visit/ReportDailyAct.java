/*
 * Shows a list of per-employee daily visit summaries and lets the user filter it either by day or
 * by a saved condition. onCreate reads an optional condition from the launching intent, wires the
 * row tap targets and loads the first page. initPage posts currentDay and conditionStr together,
 * then fills the footer and the list from the response. When a condition is active, the date
 * selector is hidden and currentDay is cleared, so only the condition narrows the query. The
 * title's "more" button opens the condition picker with request code 1001, and onActResultOK swaps
 * in the chosen condition and reloads.
 */
package com.belralia.oms.ui.szx.module.visit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.belralia.oms.R;
import com.belralia.oms.ui.document.DocumentSearchActivity;
import com.belralia.oms.ui.report.VistListActivity;
import com.belralia.oms.ui.szx.adapter.ConditionVo;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.base.TimeListRefreshAct;
import com.belralia.oms.ui.szx.module.search.ConditionModel;
import com.belralia.oms.ui.szx.module.visit.vo.ReportDailyPageVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.GsonUtils;
import com.belralia.oms.ui.szx.utils.TextViewUtils;
import com.belralia.oms.ui.szx.utils.TimeUtils;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.utils.img.ImgLoad;
import com.belralia.oms.ui.szx.view.recycleview.DividerItemDecoration;

import java.util.List;

/**
 * 日报分析
 */
public class ReportDailyAct extends TimeListRefreshAct<BaseAdapter<ReportDailyPageVo.data>> {


    @BindView(R.id.tv_top_more)
    TextView tvTopMore;
    @BindView(R.id.tv_foot)
    TextView tvFoot;
    @BindView(R.id.tv_condition)
    TextView tvCondition;
    /**
     * Condition JSON sent with every request; it starts empty so an unfiltered, date-driven query
     * is the default.
     */
    private String conditionStr = "";

    @Override
    protected int getContentView() {
        return R.layout.act_visit_report_daily;
    }

    @Override
    protected String getTitleStr() {
        return "拜访日报";
    }

    @Override
    protected int isShowMoreText() {
        return 1;
    }

    @Override
    protected BaseAdapter<ReportDailyPageVo.data> initAdapter() {
        // Binds one employee-day summary per row; every view is set on each call because holders
        // are reused across items.
        return new BaseAdapter<ReportDailyPageVo.data>(R.layout.item_visit_report_daily) {
            @Override
            protected void convert(BaseMyViewHolder helper, ReportDailyPageVo.data item) {
                // Employee and route share one line separated by three spaces, e.g. "Ann   R2".
                helper.setText(R.id.tv_name, item.getFEmp() + "   " + item.getFRoute())
                        .setText(R.id.tv_calendar, item.getFDate())
                        .setText(R.id.tv_plan_sum, item.getFPlan() )
                        .setText(R.id.tv_temp_sum, item.getFtmpVisit())
                        .setText(R.id.tv_complete, item.getFCpl())
                        .setText(R.id.tv_un_complete, item.getFUnCpl())
                        .setText(R.id.tv_strange_sum, item.getFMbkh() )
                        .setText(R.id.tv_order_count, item.getFOrderCount())
                        .setText(R.id.tv_visit_time_sum, item.getFTotalTimes())
                        .setText(R.id.tv_visit_time, item.getFUseTimes());
                ImageView ivImg = helper.getView(R.id.iv_img);
                ImgLoad.loadImg(item.getFImageUrl(), ivImg, R.mipmap.ic_people_2);

                TextView tvOrder1 = helper.getView(R.id.tv_order_1);
                LinearLayout llOrder1 = helper.getView(R.id.ll_order_1);
                TextView tvOrder2 = helper.getView(R.id.tv_order_2);
                LinearLayout llOrder2 = helper.getView(R.id.ll_order_2);

                // Amount fields go through TextViewUtils.setText rather than helper.setText, which
                // lets that helper decide each view's visibility from the value.
                TextViewUtils.setText(tvOrder1, item.getFOrderAmount());
                TextViewUtils.setText(tvOrder2, item.getFSaleAmount());

                // Each order block copies the visibility its amount TextView has after
                // TextViewUtils.setText, so the tappable wrapper shows or hides together with its
                // value.
                llOrder1.setVisibility(tvOrder1.getVisibility());
                llOrder2.setVisibility(tvOrder2.getVisibility());
                //设置公里数
                TextView tvDistance = helper.getView(R.id.tv_distance);
                // A null or empty distance blanks the field; "12.5" renders as the label followed
                // by "12.5 ". The else branch is needed so a reused holder does not keep the
                // previous row's distance.
                if (!TextUtils.isEmpty(item.getFKm())) {
                    tvDistance.setText(String.format("行驶里程：%s ", item.getFKm()));
                } else {
                    tvDistance.setText("");
                }

                // These are the same views filled above; they are fetched again only to underline
                // them as tap targets.
                TextView tvComplete = helper.getView(R.id.tv_complete);
                TextView tvUnComplete = helper.getView(R.id.tv_un_complete);
                TextView tvStrangeSum = helper.getView(R.id.tv_strange_sum);
                TextView tvVisitTime = helper.getView(R.id.tv_visit_time);
                TextView tvTempSum = helper.getView(R.id.tv_temp_sum);
                TextViewUtils.setTextViewUnderLine(tvComplete);
                TextViewUtils.setTextViewUnderLine(tvUnComplete);
                TextViewUtils.setTextViewUnderLine(tvStrangeSum);
                TextViewUtils.setTextViewUnderLine(tvOrder1);
                TextViewUtils.setTextViewUnderLine(tvOrder2);
                TextViewUtils.setTextViewUnderLine(tvVisitTime);
                TextViewUtils.setTextViewUnderLine(tvTempSum);

                // Each registered id must have a matching case in the child-click switch in
                // onCreate. The order blocks register their LinearLayout, not the inner TextView,
                // so the whole block is tappable.
                helper.addOnClickListener(R.id.tv_complete)
                        .addOnClickListener(R.id.tv_un_complete)
                        .addOnClickListener(R.id.tv_strange_sum)
                        .addOnClickListener(R.id.ll_order_1)
                        .addOnClickListener(R.id.ll_order_2)
                        .addOnClickListener(R.id.tv_temp_sum)
                        .addOnClickListener(R.id.tv_visit_time);
            }
        };
    }

    @Override
    protected void initPage() {
        // Api.visitTotal() supplies the URL and Api.visitTotal(currentDay, conditionStr) the POST
        // body; when a condition is active currentDay is "" here.
        OkHttpHelper.requestPost(Api.visitTotal(), Api.visitTotal(currentDay, conditionStr),
                new NetCallBack<ResponseVo<ReportDailyPageVo>>(elView) {
                    @Override
                    public void doSuccess(ResponseVo<ReportDailyPageVo> vo) {
                        // FValue1 fills the footer text and FValue2 supplies the list rows.
                        tvFoot.setText(vo.getData().getFValue1());
                        initData(vo.getData().getFValue2());
                    }
                });
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return new DividerItemDecoration(1, 5);
    }

    /**
     * Starts this screen with a condition JSON and its readable description; an empty conditionStr
     * leaves the screen in date mode.
     */
    public static void action(String conditionStr, String conditionDes, Context context) {
        Intent intent = new Intent(context, ReportDailyAct.class);
        intent.putExtra("conditionStr", conditionStr);
        intent.putExtra("conditionDes", conditionDes);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTopMore.setText("条件");
        // The assignment always runs, so conditionStr takes the extra's value, or null when the
        // extra is absent, before the emptiness check decides between date mode and condition
        // mode.
        if (!TextUtils.isEmpty(conditionStr = getIntent().getStringExtra("conditionStr"))) {
            llDate.setVisibility(View.GONE);
            tvCondition.setVisibility(View.VISIBLE);
            tvCondition.setText(getIntent().getStringExtra("conditionDes"));
            // Clearing the day keeps the stale date out of the request, so the query is driven by
            // the condition alone.
            currentDay = "";//清空日期搜索框
        }
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Resolves the tapped row, then forwards its date and employee to the detail
                // screen that matches the tapped view.
                ReportDailyPageVo.data item = listAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_complete://走访详情
                        // This call and the temp-count call differ only in the third argument: 2
                        // here, 1 for the temp count.
                        VistListActivity.action(item.getFDate(), item.getFEmp(), 2, mActivity);
                        break;
                    case R.id.tv_un_complete://未走访明细
                        ReportUnCompleteAct.action(item.getFDate(), item.getFEmp(), item.getFRoute(), mActivity);
                        break;
                    case R.id.tv_strange_sum://陌生客户明细
                        // The empty third argument means this detail screen is opened without a
                        // route.
                        ReportStrangeAct.action(item.getFDate(), item.getFEmp(), "", mActivity);
                        break;
                    case R.id.ll_order_1:
                        // The two order blocks open the same document search, differing only by
                        // the codes 2221 and 2222 and their labels.
                        DocumentSearchActivity.action(2221, "订单", item.getFDate(), item.getFEmp(), mActivity);
                        break;
                    case R.id.ll_order_2:
                        DocumentSearchActivity.action(2222, "销售单", item.getFDate(), item.getFEmp(), mActivity);
                        break;
                    case R.id.tv_temp_sum:
                        VistListActivity.action(item.getFDate(), item.getFEmp(), 1, mActivity);
                        break;
                    case R.id.tv_visit_time://拜访详情
                        // The employee is passed in the "customer" slot, and ReportDailyDetailsAct
                        // uses it as the key for its route query.
                        ReportDailyDetailsAct.action(item.getFDate(), item.getFEmp(), item.getFRoute(), mActivity);
                        break;
                }
            }
        });
        initPage();
    }

    @Override
    protected void refreshDate(String day) {
        super.refreshDate(day);
        // Shows the day followed by its weekday from TimeUtils; when a condition has cleared
        // currentDay, this text starts with an empty day.
        tvDate.setText(currentDay + "  " + TimeUtils.getWeekOfDate(currentDay));
    }

    @Override
    @OnClick(R.id.ll_titlev_more)
    public void onViewClicked(View view) {
        // The base handler runs first, then the extra title-button case is handled here.
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.ll_titlev_more://更多
                // Request code 1001 is the only one that onActResultOK handles.
                VisitConditionAct.action(currentDay, getTitleStr(), getBillType(), mActivity, 1001);
                break;
        }
    }

    /**
     * Used both as an argument to the condition picker and as the prefix of the ConditionModel
     * lookup key.
     */
    protected int getBillType() {
        return 410;
    }

    @Override
    protected void onActResultOK(int requestCode, Intent data) {
        if (requestCode == 1001) {
            // The picker returns its condition as JSON under "baseConditionJson", and that JSON
            // replaces the one sent with the next request.
            conditionStr = data.getStringExtra("baseConditionJson");
            // The lookup key is the bill type joined with the title, e.g. 410 + "拜访日报" gives
            // "410拜访日报"; the stored JSON is parsed into a list of ConditionVo for the description
            // line.
            List<ConditionVo> baseConditionVos = GsonUtils.getInstance().fromJson(ConditionModel.mapBaseCondition.get(getBillType() + getTitleStr()), new TypeToken<List<ConditionVo>>() {
            }.getType());
            // This mirrors the condition mode set up in onCreate: the date UI is hidden and the
            // day is cleared before the reload.
            llDate.setVisibility(View.GONE);
            currentDay = "";//清空日期搜索框
            ViewHelper.setConditionDes(baseConditionVos, null, tvCondition);
            initPage();
        }
    }
}
