/*
 * Shows the user's salary report as dated rows with bill count, quantity, weight and salary, plus
 * an overall total. Two controls select the query: a day/month toggle that sets dateType, and a
 * row of tabs whose selected label text is sent to the server. Tabs 1–6 are always available; tabs
 * 7–9 join the tab list only when the "isDb" extra is true and are hidden otherwise. Every tab or
 * toggle click updates the shared state and then calls initPage to reload.
 */
package com.belralia.oms.ui.szx.module.distribution.simple;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.base.TimeListRefreshAct;
import com.belralia.oms.ui.szx.module.distribution.simple.vo.DistributionVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.TextViewUtils;
import com.belralia.oms.ui.szx.utils.TimeUtils;
import com.belralia.oms.ui.szx.view.recycleview.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class DistributionReportAct extends TimeListRefreshAct<BaseAdapter<DistributionVo.ReportItem>> {
    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.tv_tab_1)
    TextView tvTab1;
    @BindView(R.id.tv_tab_2)
    TextView tvTab2;
    @BindView(R.id.tv_tab_3)
    TextView tvTab3;
    @BindView(R.id.tv_tab_4)
    TextView tvTab4;
    @BindView(R.id.tv_tab_5)
    TextView tvTab5;
    @BindView(R.id.tv_tab_6)
    TextView tvTab6;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_tab_7)
    TextView tvTab7;
    @BindView(R.id.tv_tab_8)
    TextView tvTab8;
    @BindView(R.id.tv_tab_9)
    TextView tvTab9;

    /**
     * Holds the tab views in click order, so a tab's index here equals the pageType its click
     * handler sets. It has six entries, or nine when "isDb" is true.
     */
    private List<TextView> tabViewList;
    /**
     * Index into tabViewList of the selected tab. It starts at 0 (the first tab) and is only set
     * by the tab click cases.
     */
    private int pageType;
    /**
     * Sent to the server as the period type. The day button sets 1 and the month button sets 2;
     * until one of them is clicked the field keeps its default of 0.
     */
    private int dateType;

    @Override
    protected int getContentView() {
        return R.layout.act_distribution_report;
    }

    @Override
    protected CharSequence getTitleStr() {
        // The title is taken from the "title" extra that action puts into the intent.
        return getIntent().getStringExtra("title");
    }

    /**
     * "isDb" decides whether the three extra tabs are offered. "title" becomes the screen title.
     */
    public static void action(String title, boolean isDb, Context mActivity) {
        Intent intent = new Intent(mActivity, DistributionReportAct.class);
        intent.putExtra("isDb", isDb);
        intent.putExtra("title", title);
        mActivity.startActivity(intent);
    }

    @Override
    protected BaseAdapter<DistributionVo.ReportItem> initAdapter() {
        return new BaseAdapter<DistributionVo.ReportItem>(R.layout.item_distribution_report) {
            @Override
            protected void convert(BaseMyViewHolder holder, DistributionVo.ReportItem item) {
                holder.setText(R.id.tv_time, item.getFDate())
                        .setText(R.id.tv_count, item.getFBillCount())
                        .setText(R.id.tv_qty, item.getFQty())
                        .setText(R.id.tv_weight, item.getFWeight())
                        .setText(R.id.tv_salary, item.getFSalary());
            }
        };
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return DividerItemDecoration.getBig();
    }

    @Override
    protected void initPage() {
        // The selected tab is identified by its visible label text rather than its index. For
        // example, after tapping the third tab, pageType is 2 and the request carries tvTab3's
        // text.
        OkHttpHelper.request(Api.mySalary(dateType, tabViewList.get(pageType).getText().toString()), new NetCallBack<ResponseVo<DistributionVo.ReportPageData>>(elView) {
            @Override
            public void doSuccess(ResponseVo<DistributionVo.ReportPageData> response) {
                // The response supplies both the rows and the total. The empty footer is added
                // after the list data is set.
                initData(response.getData().getDatalist());
                tvSum.setText(response.getData().getTotal());
                listAdapter.addFootEmpty(mActivity);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rvList.setBackgroundColor(Color.parseColor("#EEF0F1"));
        // Fills the date field with today in the base screen's date format before the tabs exist.
        refreshDate(TimeUtils.getCurrentDate(getDateFormat()));
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        boolean isDb = getIntent().getBooleanExtra("isDb", false);

        tabViewList = new ArrayList<>();
        tabViewList.add(tvTab1);
        tabViewList.add(tvTab2);
        tabViewList.add(tvTab3);
        tabViewList.add(tvTab4);
        tabViewList.add(tvTab5);
        tabViewList.add(tvTab6);
        // When isDb is false, tabs 7–9 are hidden and left out of tabViewList. Indices 6–8 then
        // exist only when isDb is true, and since hidden views cannot be clicked, the cases that
        // set them cannot fire.
        if (isDb) {
            tabViewList.add(tvTab7);
            tabViewList.add(tvTab8);
            tabViewList.add(tvTab9);
        } else {
            tvTab7.setVisibility(View.GONE);
            tvTab8.setVisibility(View.GONE);
            tvTab9.setVisibility(View.GONE);
        }
        // Must come after tabViewList is built, because initPage reads tabViewList.get(pageType).
        initPage();
    }

    /**
     * Clears the background and bold style of every listed tab, then marks the one at position.
     * Exactly one tab stays highlighted, and position must be below tabViewList's size.
     */
    private void setTab(int position) {
        for (TextView view : tabViewList) {
            view.setBackground(null);
            TextViewUtils.setTextViewNormal(view);
        }
        TextView textView = tabViewList.get(position);
        textView.setBackgroundResource(R.drawable.img_line_3_1);
        TextViewUtils.setTextViewBold(textView);
    }

    @Override
    @OnClick({R.id.tv_day, R.id.tv_month, R.id.tv_tab_1, R.id.tv_tab_2, R.id.tv_tab_3, R.id.tv_tab_4, R.id.tv_tab_5, R.id.tv_tab_6,
            R.id.tv_tab_7, R.id.tv_tab_8, R.id.tv_tab_9})
    public void onViewClicked(View view) {
        // The base class handles its own clicks first, then this switch handles the toggle and
        // tabs.
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.tv_day:
                tvDay.setBackgroundResource(R.drawable.img_bg_yellow_1_10_half_1);
                tvMonth.setBackgroundResource(R.drawable.img_bg_yellow_border_10);
                tvDay.setTextColor(Color.parseColor("#fffc8100"));
                tvMonth.setTextColor(Color.parseColor("#ff666666"));
                // Switching to day mode also resets the shown date to today, so any earlier date
                // choice is dropped before reloading.
                dateType = 1;
                tvDate.setText(TimeUtils.getCurrentDate(getDateFormat()));
                initPage();
                break;
            case R.id.tv_month:
                tvDay.setBackgroundResource(R.drawable.img_bg_yellow_border_10_half);
                tvMonth.setBackground(new ColorDrawable(Color.parseColor("#FFE7CD")));
                tvDay.setTextColor(Color.parseColor("#ff666666"));
                tvMonth.setTextColor(Color.parseColor("#fffc8100"));
                // Month mode shows the current month and sends dateType 2.
                dateType = 2;
                tvDate.setText(TimeUtils.getCurrentMonth());
                initPage();
                break;
            // Each tab case follows the same three steps: store the index, restyle the tabs
            // through setTab, then reload. The index matches the tab's position in tabViewList.
            case R.id.tv_tab_1:
                pageType = 0;
                setTab(pageType);
                initPage();
                break;
            case R.id.tv_tab_2:
                pageType = 1;
                setTab(pageType);
                initPage();
                break;
            case R.id.tv_tab_3:
                pageType = 2;
                setTab(pageType);
                initPage();
                break;
            case R.id.tv_tab_4:
                pageType = 3;
                setTab(pageType);
                initPage();
                break;
            case R.id.tv_tab_5:
                pageType = 4;
                setTab(pageType);
                initPage();
                break;
            case R.id.tv_tab_6:
                pageType = 5;
                setTab(pageType);
                initPage();
                break;
            // Tabs 7–9 map to indices 6–8, which exist in tabViewList only when isDb is true.
            case R.id.tv_tab_7:
                pageType = 6;
                setTab(pageType);
                initPage();
                break;
            case R.id.tv_tab_8:
                pageType = 7;
                setTab(pageType);
                initPage();
                break;
            case R.id.tv_tab_9:
                pageType = 8;
                setTab(pageType);
                initPage();
                break;
        }
    }
}
