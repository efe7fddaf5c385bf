/*
 * Shows a payable balance report in a three-column SmartTable, with pull-to-refresh and load-more
 * from a SmartRefreshLayout. getGoodsBuy builds the ReportAPI.getReceiverBalance URL from
 * searchBean and pageNo. On page 0 its callback uses the first returned row as column titles
 * through initStruct and shows the remaining rows. Later pages are appended to the table. Filters
 * are changed through a PayBalanceTime popup or SelectBalanceActivity. An EventBus event then
 * replaces searchBean and reloads from page 0, which is why the activity registers in initView and
 * unregisters in onDestroy.
 */
package com.belralia.oms.ui.report;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.bg.BaseBackgroundFormat;
import com.bin.david.form.data.format.bg.BaseCellBackgroundFormat;
import com.bin.david.form.data.format.title.TitleImageDrawFormat;
import com.bin.david.form.data.table.TableData;
import com.bin.david.form.listener.OnColumnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belralia.oms.R;
import com.belralia.oms.api.ReportAPI;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.base.XiubaApplication;
import com.belralia.oms.bean.ReceiverBalanceBean;
import com.belralia.oms.bean.SearchReceiverBalanceBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.szx.module.bill.MultiLineFormat;
import com.belralia.oms.ui.szx.utils.DimenUtils;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.utils.TopUtil;
import com.belralia.oms.view.time.selector.PayBalanceTime;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.util.DeviceUtils;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.TimeUtils;
import com.smart.library.util.ToastUtil;
import com.smart.library.view.EmptyLayout;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 应付余额表
 */
public class PayBalanceActivity extends BaseActivity {

    /**
     * Zero-based page index; 0 rebuilds the table and columns, and higher values append rows.
     */
    private int pageNo = 0;
    private PayBalanceTime mPopwindow;
    private TextView tvEndTime;
    private TextView tvMore;
    private TextView tvMoreTwo;
    private UserBean userBean;
    private TextView tvTotal1;
    private EmptyLayout emptyLayout;
    private LayoutInflater inflater;
    /**
     * Filter values sent with every request; initView sets its defaults, and an EventBus event can
     * replace the whole object.
     */
    private SearchReceiverBalanceBean searchBean = new SearchReceiverBalanceBean();

    //智能表格
    protected SmartTable<ReceiverBalanceBean.BalanceData> stData;
    /**
     * Rebuilt by initStruct each time a non-empty first page arrives, because the titles come from
     * the data.
     */
    protected List<Column> columnList;
    protected SmartRefreshLayout refreshLayout;
    /**
     * Rows of the current first page, without the title row; the column click handler looks up the
     * tapped row here by position.
     */
    private List<ReceiverBalanceBean.BalanceData> documentDatas = new ArrayList<ReceiverBalanceBean.BalanceData>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_pay_balance);
        initTitle();
        refreshLayout = findViewById(R.id.refreshLayout);
        stData = findViewById(R.id.st_data);
        // Refresh restarts at page 0, which resets the no-more-data flag and rebuilds the table in
        // the callback.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNo = 0;
            getGoodsBuy();
        });
        // Load-more asks for the next page; a failed request steps pageNo back in onError.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageNo++;
            getGoodsBuy();
        });
        stData.setZoom(false);
        stData.getConfig().setShowTableTitle(false)
                .setContentCellBackgroundFormat(new BaseCellBackgroundFormat<CellInfo>() {
                    @Override
                    public int getBackGroundColor(CellInfo cellInfo) {
                        // Alternating row stripes: odd rows such as 1 and 3 get gray0, and even
                        // rows such as 0 and 2 stay white.
                        if (cellInfo.row % 2 != 0) {
                            return ContextCompat.getColor(PayBalanceActivity.this, R.color.gray0);
                        }
                        return Color.WHITE;
                    }
                })
                .setColumnTitleVerticalPadding(DimenUtils.dp2px(8))
                .setColumnTitleBackground(new BaseBackgroundFormat(Color.parseColor("#FEF4E9")))
                .setHorizontalPadding(DimenUtils.dp2px(2))
                .setVerticalPadding(DimenUtils.dp2px(2))
                .setShowColumnTitle(true)
                .setShowXSequence(false)
                .setShowYSequence(false)
        ;
        initView();
    }


    public static void goActivity(Context context) {
        IntentUtil.mStartActivityWithBundle(context, PayBalanceActivity.class, new Bundle());
    }


    private void initTitle() {
        TopUtil.setViewVisiable(this, 1, 0, 0, 1, 1, 1);
        TopUtil.setRightImage(this, getResources().getString(R.string.stock_detail_more_one));
        TopUtil.setCenterText(this, getResources().getString(R.string.pay_banlance));
        TopUtil.setRightText(this, getResources().getString(R.string.doucument_search_more));
    }

    private void initView() {

        EventBus.getDefault().register(this);
        userBean = DataStorage.getLoginData(this);
        // The request uses these fixed default filters as they are, with today as the end date and
        // the stored merge-supplier setting.
        searchBean.setItemclassid("2");
        searchBean.set_range("3");
        searchBean.set_orderBy(0);
        searchBean.set_enddate(TimeUtils.getSystemTimeChina());
        searchBean.set_merge(DataStorage.getMergeSupplier(XiubaApplication.getInstance()));
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        tvEndTime = findViewById(R.id.tv_pay_balance_endtime);
        // The end-date label starts at today and is updated whenever a new search bean arrives
        // over EventBus.
        tvEndTime.setText(getResources().getString(R.string.receiver_banlance_endtime) + TimeUtils.getSystemTimeChina());
        tvMore = (TextView) findViewById(R.id.iv_top_more);
        tvMoreTwo = (TextView) findViewById(R.id.tv_top_more);
        tvTotal1 = (TextView) findViewById(R.id.tv_pay_balance_total_1);
        emptyLayout = (EmptyLayout) findViewById(R.id.empty_pay_balance);
        emptyLayout.setVisibility(View.VISIBLE);
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty or error layout shows the loading state and reloads from the
                // first page.
                emptyLayout.setVisibility(View.VISIBLE);
                emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                pageNo = 0;
                getGoodsBuy();
            }
        });
        tvMore.setOnClickListener(this);
        tvMoreTwo.setOnClickListener(this);

        getGoodsBuy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_top_more:
                // Resets the group id to "0" before handing searchBean to SelectBalanceActivity.
                searchBean.set_groupid("0");
                SelectBalanceActivity.goActivity(this, searchBean);
                break;
            case R.id.tv_top_more:
                //筛选
                mPopwindow = new PayBalanceTime(inflater, PayBalanceActivity.this, searchBean);
                mPopwindow.showPopwindow(mPopwindow.getDataPick());
        }
        // The parent handler runs after the switch for every click, including the two handled
        // here.
        super.onClick(v);
    }


    /**
     * Builds the three columns from a title row: each column's header is that row's value, and
     * each column reads the BalanceData field named in the second argument. Widths are 40%, 28%
     * and 28% of the screen, converted to dp for MultiLineFormat. On a 1080 px screen that gives
     * 432, 302 and 302 px (the int cast drops the .4).
     */
    protected void initStruct(ReceiverBalanceBean.BalanceData bill) {
        int width1 = (int) (DeviceUtils.getScreenWidth() * 0.4);
        int width2 = (int) (DeviceUtils.getScreenWidth() * 0.28);
        int width3 = (int) (DeviceUtils.getScreenWidth() * 0.28);
        columnList = new ArrayList<>();
        Column<String> column0 = new Column<>(bill.getFOrgaName(), "FOrgaName", new MultiLineFormat(this, DimenUtils.px2dp(width1)));
        Column<String> column1 = new Column<>(bill.getFAmount(), "FAmount", new
                MultiLineFormat(this, DimenUtils.px2dp(width2)));
        Column<String> column2 = new Column<>(bill.getFLastTradeDate(), "FLastTradeDate", new
                MultiLineFormat(this, DimenUtils.px2dp(width3)));
        columnList.add(column0);
        columnList.add(column1);
        columnList.add(column2);
        OnColumnItemClickListener columnItemClickListener = new OnColumnItemClickListener<String>() {
            @Override
            public void onClick(Column<String> column, String value, String s1, int position) {
                // A tap in any column opens the bill for that row's organisation. It uses the
                // current item class and end date, and reads the merge setting again.
                CustomerBillActivity.goActivity(PayBalanceActivity.this, true, false, searchBean.getItemclassid(), searchBean.get_enddate(),
                        documentDatas.get(position).getFOrgaName(), 0, "",
                        DataStorage.getMergeSupplier(XiubaApplication.getInstance()));

                //文字列点击
            }

            @Override
            public void onLongClick(Column<String> column, String value, String s1, int position) {
            }
        };
        // The first column is fixed and left-aligned, amounts are right-aligned, and dates are
        // centered; all three columns share one click listener and a 35 dp minimum height.
        column0.setFixed(true);
        column0.setTextAlign(Paint.Align.LEFT);
        column1.setTextAlign(Paint.Align.RIGHT);
        column2.setTextAlign(Paint.Align.CENTER);
        column0.setOnColumnItemClickListener(columnItemClickListener);
        column1.setOnColumnItemClickListener(columnItemClickListener);
        column2.setOnColumnItemClickListener(columnItemClickListener);
        column0.setMinHeight(DimenUtils.dp2px(35));
        column1.setMinHeight(DimenUtils.dp2px(35));
        column2.setMinHeight(DimenUtils.dp2px(35));
    }


    private void getGoodsBuy() {
        // The merge-supplier setting is read from storage on each request rather than taken from
        // searchBean.
        String merges = DataStorage.getMergeSupplier(XiubaApplication.getInstance());
        String url = userBean.getHttpUrl() + ReportAPI.getReceiverBalance(userBean.getYdhid(), userBean.getResult()
                , searchBean.getItemclassid(),searchBean.get_enddate(), searchBean.get_range(), searchBean.get_organame(),
                searchBean.get_saler(), searchBean.get_deptId(), searchBean.getCurrId(),
                merges, searchBean.get_groupid(), searchBean.get_orderBy()
                , searchBean.get_orgaType(), pageNo);
        Log.e("应付余额", url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager
                .ResultCallback<ReceiverBalanceBean>() {
            @Override
            public void onResponse(ReceiverBalanceBean response) {
                Log.e("result", response.toString());
                // Only success "1" updates the table. Otherwise both refresh and load-more are
                // finished so neither spinner stays open, and the server message is shown.
                if (response.getSuccess().equals("1")) {
                    if(response.getResult() != null){
                        emptyLayout.setVisibility(View.GONE);
                        ReceiverBalanceBean.ReceiverBalanceData balanceData = response.getResult();
                        if (pageNo == 0) {
                            // A fresh first page clears any earlier no-more-data state so
                            // load-more works again.
                            refreshLayout.setNoMoreData(false);
                            refreshLayout.finishRefresh();
                            if(balanceData.getFData() != null && balanceData.getFData().size() !=0){
                                tvTotal1.setText(balanceData.getFTotal());
                                documentDatas = balanceData.getFData();
                                // the first row carries the column titles
                                initStruct(documentDatas.get(0));
                                // Removing that row leaves only data rows; for example, 21
                                // returned rows build titles from row 0 and show 20. Only the
                                // first page has its first row removed; later pages are appended
                                // as they arrive.
                                documentDatas.remove(0);
                                TableData<ReceiverBalanceBean.BalanceData> tableData = new TableData<>("", documentDatas, columnList);
                                stData.setTableData(tableData);
                                // The title draw format reports resource id 0 for every column and
                                // returns this activity as its context.
                                tableData.setTitleDrawFormat(
                                        new TitleImageDrawFormat(DimenUtils.dp2px(15), DimenUtils.dp2px(15), 2, 10) {
                                            @Override
                                            protected Context getContext() {
                                                return PayBalanceActivity.this;
                                            }

                                            @Override
                                            protected int getResourceID(Column column) {
                                                return 0;
                                            }
                                        });
                            } else {
                                emptyLayout.setVisibility(View.VISIBLE);
                                emptyLayout.setErrorType(EmptyLayout.NODATA);
                            }
                        } else {
                            if(balanceData.getFData() != null && balanceData.getFData().size() != 0){
                                // Later pages are added to the table already on screen.
                                stData.addData(balanceData.getFData(),true);
                                refreshLayout.finishLoadMore();
                            } else{
                                // An empty later page tells the layout there is no more data,
                                // which blocks load-more until a page-0 load resets the flag.
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    } else {
                        emptyLayout.setVisibility(View.VISIBLE);
                        emptyLayout.setErrorType(EmptyLayout.NODATA);
                    }
                } else {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    ToastUtil.showToast(PayBalanceActivity.this, response.getMessage());
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Undoes the load-more increment so the next load-more asks for the same page
                // again; for example, a failed page 2 leaves pageNo at 1.
                if (pageNo > 0) {
                    pageNo--;
                }
                ToastUtil.showToast(PayBalanceActivity.this, "" + e);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(EventBusUtil event) {
        /**
         *时间选择
         */
        if (event.getResult() != null) {
            // mPopwindow is assigned only when the filter is clicked, so this branch expects the
            // popup to have been opened.
            mPopwindow.setSelect(event.getResult());
        } else if(event.getSearchReceiverBalanceBean() != null){
            // The new filters replace searchBean, the end-date label is refreshed, and the report
            // reloads from page 0 with a loading state.
            searchBean = event.getSearchReceiverBalanceBean();
            tvEndTime.setText(getResources().getString(R.string.receiver_banlance_endtime) + searchBean.get_enddate());
            emptyLayout.setVisibility(View.VISIBLE);
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            pageNo = 0;
            getGoodsBuy();
        }

    }

}
