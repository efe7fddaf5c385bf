/*
 * Shows an inventory ledger for one goods item as a paged SmartTable. The filter (goods, stock
 * list, date range) lives in initPageData. It comes from the launching Bundle and is replaced
 * whenever StockDetailTermActivity returns a result for request 1001. getGoodsBuy builds the
 * ReportAPI URL from the logged-in user and that filter and fetches it asynchronously. Page 0
 * rebuilds the table, and later pages, requested through the refresh layout, are appended. The
 * first row of a page-0 response supplies the column titles through initStruct. Tapping a cell
 * whose bill id is positive opens that bill's detail screen.
 */
package com.belralia.oms.ui.report;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.bg.BaseBackgroundFormat;
import com.bin.david.form.data.format.bg.BaseCellBackgroundFormat;
import com.bin.david.form.data.format.title.TitleImageDrawFormat;
import com.bin.david.form.data.table.TableData;
import com.bin.david.form.listener.OnColumnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belralia.oms.R;
import com.belralia.oms.api.ReportAPI;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.CustomerBillBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.common.CustomerReportDetailActivity;
import com.belralia.oms.ui.szx.module.bill.MultiLineFormat;
import com.belralia.oms.ui.szx.utils.DimenUtils;
import com.belralia.oms.ui.szx.utils.ListUtils;
import com.belralia.oms.ui.szx.vo.ValueVo;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.utils.TopUtil;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.util.DeviceUtils;
import com.smart.library.util.IntentUtil;
import com.smart.library.util.ToastUtil;
import com.smart.library.view.EmptyLayout;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class InventoryLedgerActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    protected SmartTable<CustomerBillBean.BillData> stData;
    protected List<Column> columnList;
    protected SmartRefreshLayout refreshLayout;
    /**
     * Zero-based page index sent to the server. Pull-to-refresh and a new filter reset it to 0,
     * load-more increments it, and onError rolls it back.
     */
    private int pageNo = 0;
    private EmptyLayout emptyLayout;

    /**
     * True fetches at once with the passed filter; false opens the filter screen first and waits
     * for its result before loading.
     */
    private boolean isFromStockey = true;
    private StockDetailTermActivity.InitPageData initPageData;
    /**
     * Rows shown in the table after the header row has been removed; the cell click listener
     * indexes into it by position.
     */
    private List<CustomerBillBean.BillData> documentDatas = new ArrayList<>();
    private TextView tvGoodsName;
    private TextView tvTotal1;

    private UserBean userBean;
    private String fromTime;
    private String customer;
    private String itemclassid;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_inventory_ledger);
        initView();
    }

    /**
     * A null filter is replaced by a fresh InitPageData, so initView always finds the extra it
     * reads.
     */
    public static void goActivity(Context context, boolean isFromStockey,
                                  StockDetailTermActivity.InitPageData initPageData) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromStockey", isFromStockey);
        bundle.putSerializable("initPageData", (null == initPageData ? new StockDetailTermActivity.InitPageData() : initPageData));
        IntentUtil.mStartActivityWithBundle(context, InventoryLedgerActivity.class, bundle);
    }

    private void initTitle() {
        TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 1);
        TopUtil.setCenterText(this, getResources().getString(R.string.inventory_ledger_title));
        TopUtil.setRightText(this,getResources().getString(R.string.doucument_search_more));
    }

    private void initView() {
        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        userBean = DataStorage.getLoginData(this);
        initPageData = (StockDetailTermActivity.InitPageData) getIntent().getExtras().getSerializable("initPageData");
        isFromStockey = getIntent().getExtras().getBoolean("isFromStockey");
        initTitle();

        tvGoodsName = (TextView) findViewById(R.id.tv_inventory_ledger_goods_name);
        tvTotal1 = (TextView) findViewById(R.id.tv_inventory_ledger_total_1);
        emptyLayout = (EmptyLayout) findViewById(R.id.empty_inventory_ledger);
        initPageData =
                (StockDetailTermActivity.InitPageData) getIntent().getExtras().getSerializable("initPageData");
        // The empty layout starts hidden and is shown only by the response handlers or by its own
        // retry tap.
        emptyLayout.setVisibility(View.GONE);
        if (isFromStockey) {
            getGoodsBuy();
        } else {
            StockDetailTermActivity.
                    action(initPageData, this, 1001);
        }
        // Tapping the empty or error view shows a loading state and retries with the current
        // pageNo.
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                emptyLayout.setVisibility(View.VISIBLE);
                emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                getGoodsBuy();
            }
        });

        findViewById(R.id.tv_top_more).setOnClickListener(this);

        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        stData = (SmartTable) findViewById(R.id.st_data);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Going back to page 0 makes the response handler rebuild the table instead of
                // appending to it.
                pageNo = 0;
                getGoodsBuy();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Incremented before the request is sent, so the handler sees a non-zero page and
                // appends the rows.
                pageNo++;
                getGoodsBuy();
            }
        });


        stData.setZoom(false);
        stData.getConfig().setShowTableTitle(false).setContentCellBackgroundFormat(new BaseCellBackgroundFormat<CellInfo>() {
            @Override
            public int getBackGroundColor(CellInfo cellInfo) {
                // Rows alternate: odd rows are gray, and even rows white.
                if (cellInfo.row % 2 != 0) {
                    return ContextCompat.getColor(InventoryLedgerActivity.this, R.color.gray0);
                }
                return Color.WHITE;
            }
        }).setColumnTitleVerticalPadding(DimenUtils.dp2px(8)).setColumnTitleBackground(new BaseBackgroundFormat(Color.parseColor("#FEF4E9"))).
                                setHorizontalPadding(DimenUtils.dp2px(2)).setVerticalPadding(DimenUtils.dp2px(2))
                .setShowColumnTitle(true).setShowXSequence(false).setShowYSequence(false);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    // The filter screen returns the edited InitPageData, and setting pageNo to 0
                    // replaces any rows already shown.
                    initPageData =
                            (StockDetailTermActivity.InitPageData) data.getSerializableExtra("initPageData");
                    pageNo = 0;
                    getGoodsBuy();
                    break;
            }
        }
    }


    @Override
    public void onClick(View v) {
        // The top-right text reopens the filter screen with the current filter under the same
        // request code that initView uses.
        switch (v.getId()) {
            case R.id.tv_top_more:
                StockDetailTermActivity.
                        action(initPageData, this, 1001);
                break;
        }

        super.onClick(v);
    }


    /**
     * 获取库存台账
     */
    private void getGoodsBuy() {
            // initPageData and its goods must be non-null here. The goods' FValue2 is shown as the
            // name, and its FValue1 is sent as the goods key in the URL.
            tvGoodsName.setText(initPageData.getGoods().getFValue2());
        // Joins the FValue1 of each selected stock through ListUtils into the single customer
        // parameter; this local is separate from the field of the same name.
        String customer = ListUtils.list2String(initPageData.getFStock(), new ListUtils.CallBack<ValueVo>() {

            public Object getValue(ValueVo o) {
                return o.getFValue1();
            }
        });

            // pageNo is sent as text, so the third load-more after a refresh sends "3".
            String url=userBean.getHttpUrl()+ReportAPI.getInventoryLedger(userBean.getYdhid(),userBean.getResult(),customer,pageNo+"",initPageData.getGoods().getFValue1(),initPageData.getDateStart(),initPageData.getDateEnd());
            Log.e("获取库存台账",url);
        OkHttpClientManager.getAsyn(
                url,
                new OkHttpClientManager.ResultCallback<CustomerBillBean>() {
                    @Override
                    public void onResponse(CustomerBillBean bean) {
                        Log.e("result", bean.toString());
                        // Success is the string "1"; any other value finishes both refresh
                        // animations and toasts the server's message.
                        if (bean.getSuccess().equals("1")) {
                            if (null != bean.getResult()) {
                                emptyLayout.setVisibility(View.GONE);
                                CustomerBillBean.CustomerBillData result = bean.getResult();
                                // Page 0 rebuilds everything. It turns load-more back on if an
                                // earlier empty page had switched it off, then shows either the
                                // no-data view or a new table.
                                if (pageNo == 0) {
                                    refreshLayout.setNoMoreData(false);
                                    refreshLayout.finishRefresh();
                                    if (result.getFData()==null||result.getFData().size() == 0) {
                                        emptyLayout.setVisibility(View.VISIBLE);
                                        emptyLayout.setErrorType(EmptyLayout.NODATA);
                                    } else {
                                        tvTotal1.setText(result.getFTotal());
                                        documentDatas = result.getFData();
                                        // The first row is a header: initStruct uses its values as
                                        // column titles, and it is then removed so it is not drawn
                                        // as data, so a response with 3 rows shows 2. Later pages
                                        // are appended whole, with no row removed.
                                        initStruct(documentDatas.get(0));
                                        documentDatas.remove(0);
                                        TableData<CustomerBillBean.BillData> tableData = new TableData<>("", documentDatas, columnList);
                                        stData.setTableData(tableData);
                                        int pading = DimenUtils.dp2px(15);
                                        // Every column returns resource id 0 from getResourceID;
                                        // 15dp is passed as both of the first two constructor
                                        // arguments.
                                        tableData.setTitleDrawFormat(new TitleImageDrawFormat(pading, pading, 2, 10) {
                                            @Override
                                            protected Context getContext() {
                                                return InventoryLedgerActivity.this;
                                            }

                                            @Override
                                            protected int getResourceID(Column column) {
                                                return 0;
                                            }
                                        });
                                    }
                                } else {
                                    // An empty later page switches off load-more until the next
                                    // page-0 response.
                                    if (result.getFData()==null||result.getFData().size() == 0) {
                                        // 设置刷新结束并给出没有更多数据的提示
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    } else {
                                        // 加载数据
                                        stData.addData(result.getFData(), true);
                                        // 设置刷新结束并隐藏完成刷新标志
                                        refreshLayout.finishLoadMore();
                                    }
                                }
                            } else {
                                // A null result body shows the same no-data view as an empty
                                // ledger.
                                emptyLayout.setVisibility(View.VISIBLE);
                                emptyLayout.setErrorType(EmptyLayout.NODATA);
                            }
                        } else {
                            // Both finish calls are made because the callback does not track which
                            // gesture started the request.
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            ToastUtil.showToast(InventoryLedgerActivity.this, bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        emptyLayout.setVisibility(View.VISIBLE);
                        emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        // Undoes the increment from onLoadMore, so the next load-more asks for the
                        // same page again. Page 0 stays 0.
                        if (pageNo > 0) {
                            pageNo--;
                        }
                        ToastUtil.showToast(InventoryLedgerActivity.this, "" + e);
                    }
                });
    }


    /**
     * Builds five columns from the header row. Each title is that row's value, and each field name
     * such as "FDate" or "FInQty" tells SmartTable which BillData property to read for the data
     * rows. columnList is replaced on every call.
     */
    protected void initStruct(CustomerBillBean.BillData billData) {
        //默认每列宽度
        int defaultWidth = (int) (DeviceUtils.getScreenWidth() * 0.25);

        //创建一个空的list对象
        columnList = new ArrayList<>();
        // Each column gets a MultiLineFormat sized to a quarter of the screen width, converted to
        // dp; on a 1080px-wide screen that is 270px passed through px2dp.
        Column<String> columnFDate = new Column<>(billData.getFDate(), "FDate", new MultiLineFormat(this, DimenUtils.px2dp(defaultWidth)));
        Column<String> columnFInQty = new Column<>(billData.getFInQty(), "FInQty", new MultiLineFormat(this, DimenUtils.px2dp(defaultWidth)));
        Column<String> columnFOutQty = new Column<>(billData.getFOutQty(), "FOutQty", new MultiLineFormat(this, DimenUtils.px2dp(defaultWidth)));
        Column<String> columnFEndQty = new Column<>(billData.getFEndQty(), "FEndQty", new MultiLineFormat(this, DimenUtils.px2dp(defaultWidth)));
        Column<String> columnFExp = new Column<>(billData.getFExp(), "FExp", new MultiLineFormat(this, DimenUtils.px2dp(defaultWidth)));
        columnList.add(columnFDate);
        columnList.add(columnFInQty);
        columnList.add(columnFOutQty);
        columnList.add(columnFEndQty);
        columnList.add(columnFExp);
        //设置点击事件的interface,单个item的点击事件
        OnColumnItemClickListener clickListner=new OnColumnItemClickListener<String>() {

            @Override
            public void onClick(Column<String> column, String value, String extra, int position) {
                // position indexes documentDatas, the list from which the header row has already
                // been removed.
                CustomerBillBean.BillData billData = documentDatas.get(position);
                // Only rows whose FBillID parses to a positive integer open the detail screen.
                // FBillID, and FTranType for those rows, must be numeric strings or parseInt
                // throws NumberFormatException.
                if(Integer.parseInt(billData.getFBillID())>0){
                    CustomerReportDetailActivity.goActivity(InventoryLedgerActivity.this, billData.getFBillID(), Integer.parseInt(billData.getFTranType()), position, false);
                }
            }

            @Override
            public void onLongClick(Column<String> column, String value, String extra, int position) {
            }
        };

        //固定最左边的栏
        columnFDate.setFixed(true);

        columnFDate.setTextAlign(Paint.Align.CENTER);
        columnFInQty.setTextAlign(Paint.Align.CENTER);
        columnFOutQty.setTextAlign(Paint.Align.CENTER);
        columnFEndQty.setTextAlign(Paint.Align.CENTER);
        columnFExp.setTextAlign(Paint.Align.CENTER);


        // The same listener is set on every column, so tapping any cell in a row opens that row's
        // bill.
        columnFDate.setOnColumnItemClickListener(clickListner);
        columnFInQty.setOnColumnItemClickListener(clickListner);
        columnFOutQty.setOnColumnItemClickListener(clickListner);
        columnFEndQty.setOnColumnItemClickListener(clickListner);
        columnFExp.setOnColumnItemClickListener(clickListner);

        // Each column gets a 35dp minimum cell height.
        columnFDate.setMinHeight(DimenUtils.dp2px(35));
        columnFInQty.setMinHeight(DimenUtils.dp2px(35));
        columnFOutQty.setMinHeight(DimenUtils.dp2px(35));
        columnFEndQty.setMinHeight(DimenUtils.dp2px(35));
        columnFExp.setMinHeight(DimenUtils.dp2px(35));


    }

    /**
     * Eventbus
     */
    public void onEventMainThread(EventBusUtil eventBusUtil) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView so the bus drops its reference to the destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

}
