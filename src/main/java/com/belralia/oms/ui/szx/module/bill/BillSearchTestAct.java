/*
 * Shows a paged, scrollable table of bills for one bill type, with pull-to-refresh and load-more.
 * onCreate sets up the table and refresh layout, then starts a chain of requests:
 * getBillSearchType, then getQueryBillDetailVisible, then initColumn, then initPage(true). Each
 * request starts only from the previous request's success callback, because each needs the state
 * the previous one stored. After that chain, refresh gestures call initPage(true), which replaces
 * the table through initData. Load-more gestures call initPage(false), which appends rows through
 * addData. pageNo, columnList, currentBillType and showDetailsType are shared by these callbacks.
 */
package com.belralia.oms.ui.szx.module.bill;

import android.graphics.Paint;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.table.TableData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.PLog;
import com.belralia.oms.ui.szx.base.BaseAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.bill.vo.BillSearchDataVo;
import com.belralia.oms.ui.szx.module.bill.vo.BillSearchHeadVo;
import com.belralia.oms.ui.szx.module.bill.vo.BillSearchTypeVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.vo.ValueVo;
import com.belralia.oms.utils.yzfutils.pickertime.PickerTimeUtil;
import com.smart.library.util.DeviceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BillSearchTestAct extends BaseAct {
    @BindView(R.id.tv_top_center)
    TextView tvTopCenter;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.st_data)
    SmartTable stData;
    @BindView(R.id.tv_foot)
    TextView tvFoot;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private TimePickerView timePickerView;

    /**
     * Read once in onCreate and used only to scale each column's width in initColumn.
     */
    private int screenWidth;
    private BillSearchTypeVo billSearchType;
    private ValueVo currentBillType;
    /**
     * The page index sent to listBill. It is set to 0 when the data is reloaded and raised by one
     * after each page that is received.
     */
    private int pageNo;

    /**
     * "[]" means no base conditions are set. initPage compares this field and highConditionJson
     * against that literal to decide whether to send the date.
     */
    private String baseConditionJson = "[]";
    public static Map<String, String> mapBaseCondition;
    private String highConditionJson = "[]";
    public static Map<String, String> mapHighCondition;
    public static Map<String, String> mapHighConditionCust;
    /**
     * Passed unchanged as the condition argument of every listBill request.
     */
    protected String condition = "";

    @Override
    protected int getContentView() {
        return R.layout.act_bill_search;
    }

    @Override
    protected String getTitleStr() {
        return "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the table title and both sequence rulers, so only the column headers and cells are
        // drawn.
        stData.getConfig().setShowTableTitle(false)
                .setShowXSequence(false)
                .setShowYSequence(false);
        screenWidth = DeviceUtils.getScreenWidth();
        pageNo = 0;
        timePickerView = PickerTimeUtil.initTimePickerView(this, "yyyy/MM/dd");
        // Pull-to-refresh reloads from page 0 and replaces all rows.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initPage(true);
            }
        });
        // Load-more requests the page at pageNo and appends its rows.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                initPage(false);
            }
        });
        // Starts the request chain that ends in the first page load.
        getBillSearchType();
    }

    @OnClick({2131167815, 2131166402})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                return;
        }
    }

    /**
     * 初始化单据搜索选择器
     */
    public void getBillSearchType() {
        OkHttpHelper.request(Api.getBillSearchType(1), new NetCallBack<ResponseVo<BillSearchTypeVo>>() {
            @Override
            public void doSuccess(ResponseVo<BillSearchTypeVo> data) {
                billSearchType = data.getData();
                // Builds currentBillType from the response's FValue2 and FValue3. FValue1 then
                // serves as the bill type argument of the later requests, and FValue2 is shown as
                // the title.
                currentBillType = new ValueVo();
                currentBillType.setFValue1(billSearchType.getFValue2());
                currentBillType.setFValue2(billSearchType.getFValue3());
                tvTopCenter.setText(currentBillType.getFValue2());
                getQueryBillDetailVisible();
            }
        });
    }

    /**
     * 详情显示方式
     */
    public static boolean isShowDetailsType;
    private static int showDetailsType;

    public static int getShowDetailsType() {
        return showDetailsType;
    }

    public static void setShowDetailsType(int showDetailsType) {
        BillSearchTestAct.showDetailsType = showDetailsType;
    }

    private void getQueryBillDetailVisible() {
        OkHttpHelper.request(Api.getQueryBillDetailVisible(currentBillType.getFValue1()), new NetCallBack<ResponseVo<Integer>>() {
            @Override
            public void doSuccess(ResponseVo<Integer> data) {
                // Only a response value of 1 turns the flag on.
                isShowDetailsType = data.getData() == 1 ? true : false;
                // Reset before the headers are requested, because the same value is sent with both
                // the header request and every listBill request.
                showDetailsType = 0;
                // The first page is requested once the column headers have arrived, so the table
                // is always built with them.
                initColumn();
            }
        });
    }

    private List<Column> columnList;
    private List<BillSearchDataVo.Data> dataList;

    private void initColumn() {
        OkHttpHelper.request(Api.getBillSearchHead(showDetailsType, currentBillType.getFValue1()), new NetCallBack<ResponseVo<List<BillSearchHeadVo>>>() {
            @Override
            public void doSuccess(ResponseVo<List<BillSearchHeadVo>> data) {
                columnList = new ArrayList<>();
                for (int i = 0; i < data.getData().size(); i++) {
                    BillSearchHeadVo billSearchHead = data.getData().get(i);
                    // The server width is scaled to a fraction of the screen. For example, with
                    // screenWidth 1080 and FWidth 10, 1080 × 0.13 = 140.4, which is truncated to
                    // 140 pixels.
                    int width = (int) (screenWidth * (billSearchHead.getFWidth() * 0.013f));
                    Column<String> column = new Column<>(billSearchHead.getFCaption(), billSearchHead.getFName(), new MultiLineFormat(width));
                    // Alignment codes 1, 7 and 4 map to left, right and center. Any other code
                    // leaves the column's default alignment.
                    if (billSearchHead.getFAlign() == 1) {
                        column.setTextAlign(Paint.Align.LEFT);
                    } else if (billSearchHead.getFAlign() == 7) {
                        column.setTextAlign(Paint.Align.RIGHT);
                    } else if (billSearchHead.getFAlign() == 4) {
                        column.setTextAlign(Paint.Align.CENTER);
                    }
                    // The first column is pinned, so it stays visible while the other columns
                    // scroll sideways.
                    if (i == 0) {
                        column.setFixed(true);
                    }
                    columnList.add(column);
                }
                initPage(true);
            }
        });
    }

    private void initPage(final boolean isInit) {
        // A refresh or load-more gesture can fire before the request chain has stored the bill
        // type and columns. In that case the pending gesture is closed as failed, so the spinner
        // does not stay open.
        if (currentBillType == null || columnList == null) {
            if (isInit) {
                refreshLayout.finishRefresh(false);
            } else {
                refreshLayout.finishLoadMore(false);
            }
            return;
        }
        if (isInit) {
            pageNo = 0;
        }
        String date = tvDate.getText().toString();
        // The date filter is dropped whenever any base or advanced condition is set, or when the
        // date row is hidden. The listBill request then gets an empty date.
        if (!"[]".equals(baseConditionJson) || !"[]".equals(highConditionJson) || llDate.getVisibility() == View.GONE) {
            date = "";
        }
        // The first Api.listBill call supplies the URL and the second supplies the POST body. Both
        // are built from the current filters and pageNo.
        OkHttpHelper.requestPost(Api.listBill(),
                Api.listBill(currentBillType.getFValue1(), date, baseConditionJson, highConditionJson, condition, showDetailsType,
                        pageNo), new NetCallBack<ResponseVo<BillSearchDataVo>>() {
                    @Override
                    public void doFail(ResponseVo<BillSearchDataVo> data) {
                        // The failed gesture is closed to match how it started: refresh for
                        // isInit, load-more otherwise.
                        if (isInit) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void doSuccess(ResponseVo<BillSearchDataVo> data) {
                        if (isInit) {
                            initData(data.getData());
                        } else {
                            addData(data.getData());
                        }
                    }
                });
    }

    /**
     * Replaces the whole table with a new TableData built from the rows and the stored columns,
     * and shows the response's footer total.
     */
    protected void initData(BillSearchDataVo data) {
        dataList = data.getFData();
        tvFoot.setText(data.getFtotaldest());
        TableData<BillSearchDataVo.Data> tableData = new TableData<>("", dataList, columnList);
        tableData.setOnItemClickListener(new TableData.OnItemClickListener() {
            @Override
            public void onClick(Column column, String value, Object o, int col, int row) {
                PLog.e(value);
            }
        });
        stData.setTableData(tableData);
        refreshLayout.finishRefresh();
        // After the first page, pageNo is 1, so the next load-more asks for the second page.
        pageNo += 1;
    }

    protected void addData(BillSearchDataVo data) {
        // A null or empty page is treated as the end of the data. pageNo stays unchanged and
        // load-more is marked as having no more data.
        if (data.getFData() != null && data.getFData().size() > 0) {
            stData.addData(data.getFData(), true);
            pageNo += 1;
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

}
