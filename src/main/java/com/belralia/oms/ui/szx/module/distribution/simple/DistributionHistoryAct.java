/*
 * Shows one day's history bills, filtered by a tab and an employee, and lets the user open any
 * bill's entries. initPage sends three values to Api.historybill: the date text in tvDate, the
 * label text of the tab at pageType, and empId. It is run when the screen is created, after a tab
 * click and after an employee is picked. Picking an employee goes through FilesAct with request
 * code 1001, and the result sets empId before the list reloads. The isDb extra decides whether six
 * or nine tabs are in use.
 */
package com.belralia.oms.ui.szx.module.distribution.simple;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.belralia.oms.ui.szx.module.files.FilesAct;
import com.belralia.oms.ui.szx.module.files.vo.FilesVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.TextViewUtils;
import com.belralia.oms.ui.szx.utils.TimeUtils;
import com.belralia.oms.ui.szx.view.recycleview.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史记录
 */
public class DistributionHistoryAct extends TimeListRefreshAct<BaseAdapter<DistributionVo.HistoryItem>> {

    /**
     * Nine tab labels. The visible text of the selected tab is sent to the server as the filter
     * value, so editing a tab's text in the layout changes what is queried.
     */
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
    @BindView(R.id.tv_tab_7)
    TextView tvTab7;
    @BindView(R.id.tv_tab_8)
    TextView tvTab8;
    @BindView(R.id.tv_tab_9)
    TextView tvTab9;

    /**
     * Filled with the total returned by each query, not with a count of the rows shown.
     */
    @BindView(R.id.tv_sum)
    TextView tvSum;


    /**
     * Index into tabViewList, set by the tab clicks in onViewClicked. Values 6 to 8 only arise
     * when isDb is true, because otherwise those three tabs are hidden and cannot be clicked.
     */
    private int pageType;//0  1  2 3 4 5 6 7 ,8
    /**
     * Replaced by the FItemID of the person chosen in the 1001 result, and sent as the third query
     * argument.
     */
    private int empId=0;//0 全部展示

    /**
     * Built in onCreate in the same order as the pageType values, holding 6 tabs or, when isDb is
     * true, 9 tabs. initPage and setTab both index into it, so it must exist before either runs.
     */
    private List<TextView> tabViewList;

    /**
     * Only entry point shown. The title becomes the screen title, and isDb decides whether tabs 7
     * to 9 are shown and used.
     */
    public static void action(String title, boolean isDb, Context ctx) {
        Intent intent = new Intent(ctx, DistributionHistoryAct.class);
        intent.putExtra("title", title);
        intent.putExtra("isDb", isDb);
        ctx.startActivity(intent);
    }

    @Override
    protected CharSequence getTitleStr() {
        // Returns null when the activity is started without the "title" extra.
        return getIntent().getStringExtra("title");
    }

    @Override
    protected int getContentView() {
        return R.layout.act_distribution_history;

    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return DividerItemDecoration.getBig();
    }

    @Override
    protected BaseAdapter<DistributionVo.HistoryItem> initAdapter() {
        // When FOrgaName is empty, the row shows FStockArea with the label "库区：" instead of the
        // customer name with "客户：". For example, an empty org name and stock area "A1" display as
        // 库区：A1.
        return new BaseAdapter<DistributionVo.HistoryItem>(R.layout.item_distribution_history) {
            @Override
            protected void convert(BaseMyViewHolder helper, DistributionVo.HistoryItem item) {
                helper.setText(R.id.tv_type, item.getFbilltype())
                        .setText(R.id.tv_order_no, item.getFBillNo())
                        .setText(R.id.tv_name, TextUtils.isEmpty(item.getFOrgaName()) ? item.getFStockArea() : item.getFOrgaName())
                        .setText(R.id.tv_name_title, TextUtils.isEmpty(item.getFOrgaName()) ? "库区：" : "客户：")
                        .setText(R.id.tv_count, item.getFCount())
                        .setText(R.id.tv_qty, item.getFQty())
                        .setText(R.id.tv_weight, item.getFWeight())
                        .setText(R.id.tv_worker, item.getFWorker())
                        .setText(R.id.tv_time, item.getFtime());
            }
        };
    }

    @Override
    protected void initPage() {
        // The date string is read exactly as shown in tvDate, so it follows getDateFormat. The tab
        // filter is the tab's label text, not its index.
        OkHttpHelper.request(Api.historybill(tvDate.getText().toString(), tabViewList.get(pageType).getText().toString(), empId)
                , new NetCallBack<ResponseVo<DistributionVo.HistoryPageData>>(elView) {
                    @Override
                    public void doSuccess(ResponseVo<DistributionVo.HistoryPageData> vo) {
                        // The footer is added after the rows are set, so it sits below the new
                        // data.
                        initData(vo.getData().getDatalist());
                        tvSum.setText(vo.getData().getTotal());
                        listAdapter.addFootEmpty(mActivity);
                    }
                });
    }

    @Override
    protected int timeRange() {
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rvList.setBackgroundColor(Color.parseColor("#EEF0F1"));
        // Seeds tvDate with today's date in the yyyy-MM-dd pattern, which gives the first query
        // its date.
        refreshDate(TimeUtils.getCurrentDate(getDateFormat()));
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read from the adapter's current data by click position. Its ids, bill
                // number, org name, type and trantype are passed on for the entry query screen.
                DistributionVo.HistoryItem item=listAdapter.getData().get(position);
                DistributionEntryQueryAct.action("",item.getFInterId(),item.getFstockAreaId(),item.getFBillNo(),item.getFOrgaName(),item.getFtype()
                ,item.getFTrantype(),mActivity);
            }
        });

        // Defaults to false when the extra is missing, which leaves only six tabs.
        boolean isDb = getIntent().getBooleanExtra("isDb", false);

        tabViewList = new ArrayList<>();
        tabViewList.add(tvTab1);
        tabViewList.add(tvTab2);
        tabViewList.add(tvTab3);
        tabViewList.add(tvTab4);
        tabViewList.add(tvTab5);
        tabViewList.add(tvTab6);
        // Tabs 7 to 9 are either added to the list or hidden; they are never left visible and
        // unlisted.
        if (isDb) {
            tabViewList.add(tvTab7);
            tabViewList.add(tvTab8);
            tabViewList.add(tvTab9);
        }else {
            tvTab7.setVisibility(View.GONE);
            tvTab8.setVisibility(View.GONE);
            tvTab9.setVisibility(View.GONE);
        }

        // The first load runs only after tabViewList is built, because initPage reads the tab at
        // pageType, which starts at 0.
        initPage();
    }

    @Override
    protected String getDateFormat() {
        return "yyyy-MM-dd";
    }

    /**
     * Clears the background and bold style on every listed tab, then highlights the one at index
     * t. Hidden tabs are not in the list and are left untouched.
     */
    private void setTab(int t) {
        for (TextView v : tabViewList) {
            v.setBackground(null);
            TextViewUtils.setTextViewNormal(v);
        }
        TextView v = tabViewList.get(t);
        v.setBackgroundResource(R.drawable.img_line_3);
        TextViewUtils.setTextViewBold(v);
    }

    @Override
    protected  int  isShowMoreText() {
        // Sets the top-right label to 全部 at start. The label is replaced by the chosen person's
        // name once a 1001 result arrives.
        setShowMoreText("全部");
        return 1;
    }

    @Override
    protected void onActResultOK(int requestCode, Intent data) {
        super.onActResultOK(requestCode, data);
        // 1001 is the request code passed to FilesAct.action for the tv_top_more click.
        if (requestCode==1001){
            FilesVo vo=(FilesVo) data.getSerializableExtra("object");
            setShowMoreText(vo.getFName());
            // Only the employee filter changes here; the date and the selected tab stay as they
            // were for the reload.
            empId=vo.getFItemID();
           initPage();
        }
    }

    /**
     * After the switch, setTab and initPage run for every click, including tv_top_more. That click
     * therefore also reloads the current tab before the picker returns.
     */
    @OnClick({R.id.tv_top_more,R.id.tv_tab_1, R.id.tv_tab_2, R.id.tv_tab_3, R.id.tv_tab_4, R.id.tv_tab_5, R.id.tv_tab_6, R.id.tv_tab_7, R.id.tv_tab_8, R.id.tv_tab_9})
    @Override
    public void onViewClicked(View view) {
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.tv_top_more://全部人员
                // The picked person comes back through onActResultOK under request code 1001.
                FilesAct.action(10, -1, mActivity, 1001);
                break;
            case R.id.tv_tab_1:
                pageType = 0;
                break;
            case R.id.tv_tab_2:
                pageType = 1;
                break;
            case R.id.tv_tab_3:
                pageType = 2;
                break;
            case R.id.tv_tab_4:
                pageType = 3;
                break;
            case R.id.tv_tab_5:
                pageType = 4;
                break;
            case R.id.tv_tab_6:
                pageType = 5;
                break;
            case R.id.tv_tab_7:
                pageType = 6;
                break;
            case R.id.tv_tab_8:
                pageType = 7;
                break;
            case R.id.tv_tab_9:
                pageType = 8;
                break;

        }
        setTab(pageType);
        initPage();
    }
}
