/*
 * Shows work daily report totals per employee in a refreshable list and is the entry point both
 * for reading reports and for writing them. initPage loads the summaries into the adapter and adds
 * an empty footer. Tapping the month, last-month or year cell of a row opens DailyListAct for that
 * employee and period. The top-right add button starts AddAct with request code 1001, and a
 * RESULT_OK for that code reloads the totals so a new report shows up in the counts.
 */
package com.belralia.oms.ui.szx.module.daily;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ListRefreshAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.img.ImgLoad;

import java.util.List;

/**
 * 工作日报
 * com.belralia.oms.ui.szx.module.daily.DailyAct
 */
public class DailyAct extends ListRefreshAct<BaseAdapter<DailyVo.Sum>> {

    @BindView(R.id.tv_top_more)
    TextView tvTopMore;

    @Override
    protected BaseAdapter<DailyVo.Sum> initAdapter() {
        return new BaseAdapter<DailyVo.Sum>(R.layout.item_daily_sum) {
            @Override
            protected void convert(BaseMyViewHolder helper, DailyVo.Sum item) {
                ImageView ivImg = helper.getView(R.id.iv_img);
                // ImgLoad receives the ic_daily_portrait resource together with the photo URL for
                // this view.
                ImgLoad.loadImg(item.getFImageUrl(), ivImg, R.mipmap.ic_daily_portrait);
                helper.setText(R.id.tv_name, item.getFName())
                        .setText(R.id.tv_month, item.getFcurPeriod())
                        .setText(R.id.tv_month_last, item.getFPrevPeriod())
                        .setText(R.id.tv_year, item.getFCurYear())
                        .setText(R.id.tv_lately, item.getFLastDate());
                // Only these three cells are registered as child click targets, so the handler set
                // in onCreate sees only their ids.
                helper.addOnClickListener(R.id.ll_month).addOnClickListener(R.id.ll_month_last).addOnClickListener(R.id.ll_year);
            }
        };
    }

    @Override
    protected void initPage() { //工作日报初始化
        OkHttpHelper.request(Api.dailyTotal(), new NetCallBack<ResponseVo<List<DailyVo.Sum>>>(elView) {
            @Override
            public void doSuccess(ResponseVo<List<DailyVo.Sum>> response) {
                initData(response.getData());
                // The footer is added after initData on every successful load, including the
                // reload after a submit.
                listAdapter.addFootEmpty(mActivity);
            }
        });
    }

    @Override
    protected String getTitleStr() {
        return "工作日报";
    }

    @Override
    protected int isShowMoreText() {
        tvTopMore.setText("新增");
        return 1;
    }

    @Override
    protected void onCreate(Bundle saveBundle) {
        super.onCreate(saveBundle);
        // Set after super.onCreate and before the first initPage load, so rows are clickable from
        // their first display.
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // dateType for DailyListAct: ll_month 0 for this month, ll_month_last 1
                // for last month, ll_year 2 for this year. Any other child id keeps 0.
                int dateType = 0;
                // position indexes the adapter data. The tapped row's FEmpID, FName and FImageUrl
                // go to DailyListAct together with dateType.
                DailyVo.Sum item = listAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.ll_month:
                        break;
                    case R.id.ll_month_last:
                        dateType = 1;
                        break;
                    case R.id.ll_year:
                        dateType = 2;
                        break;
                }
                DailyListAct.action(item.getFEmpID(), item.getFName(), item.getFImageUrl(), dateType, mActivity); //进入日报列表
            }
        });
        initPage();
    }

    @Override
    protected void onActResultOK(int requestCode, Intent data) {
        super.onActResultOK(requestCode, data);
        // Only the add flow uses 1001 here, so only a successful AddAct submit triggers this
        // reload.
        if (requestCode == 1001) {
            initPage();
        }
    }

    @OnClick({R.id.tv_top_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_more:
                // Passing 0 opens AddAct as a new report rather than an edit, and 1001 ties its
                // result to onActResultOK above.
                AddAct.action(0, mActivity, 1001);
                break;
        }
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        // Returns null as this list's decoration.
        return null;
    }
}
