/*
 * Shows a reconciliation statement for one customer or supplier, both as a card list and as a
 * SmartTable grid built from the same page of rows. onCreate reads the intent flags and then does
 * one of two things: it builds the search criteria from a balance row and loads at once, or it
 * opens the condition screen and waits for an EventBus event that carries a BillSearchBean.
 * initPage fetches page 0 with every filter in searchBean. It then fills the list, footer total
 * and phone icon, and turns the first returned row into the table's column titles. Tapping a card
 * or a table cell goes through clickItem, which picks a detail screen by transaction type.
 */
package com.belralia.oms.ui.szx.module.report;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.bg.BaseBackgroundFormat;
import com.bin.david.form.data.format.bg.BaseCellBackgroundFormat;
import com.bin.david.form.data.format.title.TitleImageDrawFormat;
import com.bin.david.form.data.table.TableData;
import com.bin.david.form.listener.OnColumnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.bean.BillSearchBean;
import com.belralia.oms.bean.SearchReceiverBalanceBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.common.CustomerReportDetailActivity;
import com.belralia.oms.ui.report.CustomerBillTermActivity;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.adapter.base.BaseSelectAdapter;
import com.belralia.oms.ui.szx.base.ListRefreshAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.bill.MultiLineFormat;
import com.belralia.oms.ui.szx.module.stock.OrderRecordDetailsAct;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.DimenUtils;
import com.belralia.oms.ui.szx.utils.PhoneUtils;
import com.belralia.oms.ui.szx.utils.ScreenUtils;
import com.belralia.oms.ui.szx.utils.TimeUtils;
import com.belralia.oms.utils.EventBusUtil;

import java.util.ArrayList;
import java.util.List;
import com.smart.library.view.EmptyLayout;

public class AccountBillAct extends ListRefreshAct<BaseSelectAdapter<BalanceVo.ItemBill>> {
    @BindView(R.id.st_data)
    SmartTable<BalanceVo.ItemBill> stData;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_foot)
    TextView tvFoot;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_tel)
    ImageView ivTel;


    /**
     * Set to 1, this selects the purchase-statement title and makes getTypeStr fall back to the
     * supplier label; any other value reads as customer, and type == 0 is the flag passed to the
     * condition screen.
     */
    private int type;
    /**
     * When true, the search criteria come from the intent extras and loading starts in onCreate
     * instead of waiting for the condition screen.
     */
    private boolean isFromBalance;

    /**
     * Puts the extras that onCreate reads back; when isFromBalance is true, item and searchBean
     * must be non-null, because onCreate casts and dereferences both without checks.
     */
    public static void action(int type, boolean isFromBalance, BalanceVo.Item item, SearchReceiverBalanceBean searchBean, Context activity) {
        Intent intent = new Intent(activity, AccountBillAct.class);
        intent.putExtra("type", type);
        intent.putExtra("isFromBalance", isFromBalance);
        intent.putExtra("balanceItem", item);
        intent.putExtra("searchBean", searchBean);
        activity.startActivity(intent);
    }


    @Override
    protected int getContentView() {
        return R.layout.act_report_account_bill;
    }

    @Override
    protected CharSequence getTitleStr() {
        return type == 1 ? "采购对账单" : "客户对账单";
    }

    @Override
    protected boolean isCanLoadMore() {
        return false;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Sets the top-right label to the condition text; that view (tv_top_more) reopens the
     * condition screen in onClick.
     */
    @Override
    protected int isShowMoreText() {
        setShowMoreText("条件");
        return 1;
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    @Override
    protected BaseSelectAdapter<BalanceVo.ItemBill> initAdapter() {
        return new BaseSelectAdapter<BalanceVo.ItemBill>(R.layout.item_account_bill) {
            @Override
            protected void convert(BaseMyViewHolder helper, BalanceVo.ItemBill item) {
                // Selected cards get the yellow background; the flag is set by setSelect in the
                // item click listener that onCreate installs.
                helper.<LinearLayout>getView(R.id.ll_content).setBackgroundResource(item.isSelect() ? R.drawable.img_bg_yellow_1_10 : R.drawable.img_bg_white_10);
                helper.setText(R.id.tv_date, item.getFDate(), "日期：%s")
                        .setText(R.id.tv_remarks, item.getFRemark(), "备注：%s")
                        .setText(R.id.tv_order, item.getFBillNo(), "№: %s")
                        .setText(R.id.tv_amount, item.getFAmount())
                        .setText(R.id.tv_amount_end, item.getFOddment())
                        .setText(R.id.tv_type, item.getFBillType());
                // The end-amount row is shown only for transaction types 1313 and 2323 and is
                // hidden for every other type.
                helper.<LinearLayout>getView(R.id.ll_amount_end).setVisibility(item.getFTranType() == 1313 || item.getFTranType() == 2323 ? View.VISIBLE : View.GONE);
                TextView tvType = helper.getView(R.id.tv_type);
                // The badge style is chosen by substring tests in this order, so a type containing
                // both a sale word and the return word takes the orange branch; a type matching
                // none keeps whatever background and colour the recycled view already had.
                if (item.getFBillType().contains("销售") || item.getFBillType().contains("进货") || item.getFBillType().contains("其他")) {
                    tvType.setBackground(getResources().getDrawable(R.drawable.img_bg_half_10_1));
                    tvType.setTextColor(Color.parseColor("#EE7900"));
                } else if (item.getFBillType().contains("收款") || item.getFBillType().contains("付款")) {
                    tvType.setBackground(getResources().getDrawable(R.drawable.img_bg_half_10_2));
                    tvType.setTextColor(Color.parseColor("#4577FF"));
                } else if (item.getFBillType().contains("退货")) {
                    tvType.setBackground(getResources().getDrawable(R.drawable.img_bg_half_10_3));
                    tvType.setTextColor(Color.parseColor("#23AF6F"));
                }
            }
        };
    }

    protected List<Column> columnList;
    private BillSearchBean searchBean;
    /**
     * Last page loaded by initPage; clickItem reads its link flag and the phone button reads
     * FAdditional, so it is null until the first successful load.
     */
    private BalanceVo.PageData<BalanceVo.ItemBill> pageData;

    @Override
    protected void initPage() {
        // Each fresh query restarts at page 0, and the request carries every filter held in
        // searchBean.
        pageNo = 0;
        OkHttpHelper.request(Api.OrgaDzd(searchBean.getSearchUnitBy(), searchBean.getWhichin(), searchBean.getFromdate(), searchBean.getTodate(), searchBean.getOpen(), searchBean.get_deptId(), searchBean.getCurrId(), searchBean.getMerge(), pageNo), new NetCallBack<ResponseVo<BalanceVo.PageData<BalanceVo.ItemBill>>>(elView) {
            @Override
            public void doSuccess(ResponseVo<BalanceVo.PageData<BalanceVo.ItemBill>> responseVo) {
                pageData = responseVo.getData();
                initData(pageData.getFData());
                // The phone icon is shown only when FAdditional is non-empty, and that same value
                // is what the phone button passes to callList.
                ivTel.setVisibility(TextUtils.isEmpty(pageData.getFAdditional()) ? View.GONE : View.VISIBLE);
                tvFoot.setText(pageData.getFTotal());
                listAdapter.addHeadAndFoot(5, "#E8E8E9", mActivity);
                // The table gets its own copy because initTableData removes the first element; the
                // list handed to initData keeps its title row at index 0, which clickItem relies
                // on.
                initTableData(new ArrayList<BalanceVo.ItemBill>(pageData.getFData()));
            }
        });
    }

    @Override
    protected void loadMorePage() {
        OkHttpHelper.request(Api.OrgaDzd(searchBean.getSearchUnitBy(), searchBean.getWhichin(), searchBean.getFromdate(), searchBean.getTodate(), searchBean.getOpen(), searchBean.get_deptId(), searchBean.getCurrId(), searchBean.getMerge(), pageNo), new NetCallBack<ResponseVo<BalanceVo.PageData<BalanceVo.ItemBill>>>() {
            @Override
            public void doSuccess(ResponseVo<BalanceVo.PageData<BalanceVo.ItemBill>> responseVo) {
                // Appends the same page both to the list and to the table, using the current
                // pageNo.
                addData(responseVo.getData().getFData());
                stData.addData(responseVo.getData().getFData(), true);
            }
        });
    }

    /**
     * The first row carries the header texts, not bill data, so it becomes the column titles and
     * is removed. For example, rows [titles, r1, r2] give a table showing r1 and r2. An empty list
     * throws at get(0).
     */
    private void initTableData(List<BalanceVo.ItemBill> dataList) {
        // 第一行数据作为列标题
        initStruct(dataList.get(0));
        dataList.remove(0);
        TableData<BalanceVo.ItemBill> tableData = new TableData<>("", dataList, columnList);
        stData.setTableData(tableData);
        // 标题不显示图片
        tableData.setTitleDrawFormat(new TitleImageDrawFormat(DimenUtils.dp2px(15), DimenUtils.dp2px(15), 2, 10) {
            @Override
            protected int getResourceID(Column column) {
                return 0;
            }

            @Override
            protected Context getContext() {
                return mActivity;
            }
        });
    }

    /**
     * Called once from onCreate; it styles the table, and each load only swaps in new TableData.
     */
    private void initTableView() {
        stData.setZoom(false);
        stData.getConfig()
                .setShowTableTitle(false)
                .setContentCellBackgroundFormat(new BaseCellBackgroundFormat<CellInfo>() {//自定义内容表格的背景
                    @Override
                    public int getBackGroundColor(CellInfo t) {
                        // Rows alternate by index: even rows are white and odd rows use gray0, so
                        // row 0 is white and row 1 is gray.
                        if (t.row % 2 == 0) {
                            return Color.WHITE;
                        }
                        return ContextCompat.getColor(mActivity, R.color.gray0);
                    }
                })
                .setColumnTitleVerticalPadding(DimenUtils.dp2px(8))
                .setColumnTitleBackground(new BaseBackgroundFormat(Color.parseColor("#FEF4E9")))
                .setHorizontalPadding(DimenUtils.dp2px(2))
                .setVerticalPadding(DimenUtils.dp2px(2))
                .setShowColumnTitle(true)
                .setShowXSequence(false)
                .setShowYSequence(false);
    }

    private void initStruct(BalanceVo.ItemBill itemBill) {
        columnList = new ArrayList<>();
        int COLUMN_NUM = 4;
        // Four column widths fit the screen less 100 px; on a 1080 px screen that is 980 / 4 = 245
        // px. The remaining three of the seven columns scroll horizontally, and MultiLineFormat
        // wraps text to this width.
        int COLUMN_WIDTH = (ScreenUtils.getScreenWidth() - 100) / COLUMN_NUM;
        // Each column's title comes from the title row's field, and its value from the bill field
        // named by the second argument.
        Column<String> column1 = new Column<>(itemBill.getFDate(), "FDate", new MultiLineFormat(COLUMN_WIDTH));
        Column<String> column2 = new Column<>(itemBill.getFXsAmount(), "FXsAmount", new MultiLineFormat(COLUMN_WIDTH));
        Column<String> column3 = new Column<>(itemBill.getFSkAmount(), "FSkAmount", new MultiLineFormat(COLUMN_WIDTH));
        Column<String> column4 = new Column<>(itemBill.getFEndBal(), "FEndBal", new MultiLineFormat(COLUMN_WIDTH));
        Column<String> column5 = new Column<>(itemBill.getFOddment(), "FOddment", new MultiLineFormat(COLUMN_WIDTH));
        Column<String> column6 = new Column<>(itemBill.getFBillNo(), "FBillNo", new MultiLineFormat(COLUMN_WIDTH));
        Column<String> column7 = new Column<>(itemBill.getFRemark(), "FRemark", new MultiLineFormat(COLUMN_WIDTH));
        columnList.add(column1);
        columnList.add(column2);
        columnList.add(column3);
        columnList.add(column4);
        columnList.add(column5);
        columnList.add(column6);
        columnList.add(column7);
        OnColumnItemClickListener<String> onColumnItemClickListener = new OnColumnItemClickListener<String>() {
            @Override
            public void onClick(Column<String> column, String value, String s1, int position) {
                // The table position counts data rows after the title row was dropped, so +1 maps
                // it back to the full list. Tapping the first table row (position 0) opens item 1.
                clickItem(position + 1);
            }

            @Override
            public void onLongClick(Column<String> column, String value, String s1, int position) {
            }
        };
        // The date column is fixed so it stays visible while the others scroll; the amount columns
        // are right-aligned so their digits line up.
        column1.setFixed(true);
        column1.setTextAlign(Paint.Align.CENTER);
        column2.setTextAlign(Paint.Align.RIGHT);
        column3.setTextAlign(Paint.Align.RIGHT);
        column4.setTextAlign(Paint.Align.RIGHT);
        column5.setTextAlign(Paint.Align.RIGHT);
        column6.setTextAlign(Paint.Align.CENTER);
        column7.setTextAlign(Paint.Align.CENTER);
        column1.setOnColumnItemClickListener(onColumnItemClickListener);
        column2.setOnColumnItemClickListener(onColumnItemClickListener);
        column3.setOnColumnItemClickListener(onColumnItemClickListener);
        column4.setOnColumnItemClickListener(onColumnItemClickListener);
        column5.setOnColumnItemClickListener(onColumnItemClickListener);
        column6.setOnColumnItemClickListener(onColumnItemClickListener);
        column7.setOnColumnItemClickListener(onColumnItemClickListener);
        column1.setMinHeight(DimenUtils.dp2px(35));
        column2.setMinHeight(DimenUtils.dp2px(35));
        column3.setMinHeight(DimenUtils.dp2px(35));
        column4.setMinHeight(DimenUtils.dp2px(35));
        column5.setMinHeight(DimenUtils.dp2px(35));
        column6.setMinHeight(DimenUtils.dp2px(35));
        column7.setMinHeight(DimenUtils.dp2px(35));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both flags are read before super.onCreate so that overrides depending on them, such as
        // getTitleStr, see the intent values.
        type = getIntent().getIntExtra("type", 0);
        isFromBalance = getIntent().getBooleanExtra("isFromBalance", false);
        super.onCreate(savedInstanceState);
        initTableView();
        rvList.setBackgroundColor(Color.parseColor("#E8E8E9"));
        // A fresh criteria object; EventBus events later replace it wholesale rather than editing
        // it.
        searchBean = new BillSearchBean();
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The card is marked selected first, then the same adapter index goes to
                // clickItem, with no +1 offset, unlike the table path.
                listAdapter.setSelect(position);
                clickItem(position);
            }
        });
        if (isFromBalance) {
            SearchReceiverBalanceBean srBalanceBean = (SearchReceiverBalanceBean) getIntent().getSerializableExtra("searchBean");
            BalanceVo.Item balanceItem = (BalanceVo.Item) getIntent().getSerializableExtra("balanceItem");
            searchBean.setCurrId(balanceItem.getFCurrId());
            searchBean.setCurrName(balanceItem.getFCurr());
            searchBean.set_deptId(balanceItem.getFDeptId());
            searchBean.set_deptname(balanceItem.getFDeptName());
            String endDate = srBalanceBean.get_enddate();
            // The end date is cut to yyyy-MM and given "-01", which gives the first day of its
            // month; nMonthAfterToDay then moves that date by -3 months.
            String startDate = TimeUtils.nMonthAfterToDay(-3, TimeUtils.timeStr2TimeStr(endDate, "yyyy-MM-dd", "yyyy-MM") + "-01", "yyyy-MM-dd");
            searchBean.setFromdate(startDate);
            searchBean.setFromdateNoInit(startDate);
            searchBean.setTodate(endDate);
            searchBean.setTodateNoInit(endDate);
            searchBean.setWhichin(balanceItem.getFOrgaName());
            searchBean.setSearchUnitBy(srBalanceBean.getItemclassid());
            searchBean.setMerge(srBalanceBean.get_merge());
            // getTypeStr depends on SearchUnitBy, so this label must be set after setSearchUnitBy
            // above.
            tvName.setText(String.format("%s：%s", getTypeStr(), balanceItem.getFOrgaName()));
            initPage();
        } else {
            // With no balance row to start from, the default window ends today and starts three
            // months back. The condition screen is then opened, and no request is sent until its
            // event arrives; meanwhile the empty layout is hidden.
            String currentDate = TimeUtils.getCurrentDate("yyyy-MM-dd");
            String startDate = TimeUtils.nMonthAfterToDay(-3, currentDate, "yyyy-MM-dd");
            searchBean.setFromdate(startDate);
            searchBean.setTodate(currentDate);
            searchBean.setMerge(DataStorage.getMergeSupplier(mActivity));
            CustomerBillTermActivity.goActivity(this, searchBean, type == 0);
            elView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
        // Runs in both branches, so the criteria summary matches the initial search bean.
        initSearch();
    }

    /**
     * The position indexes the adapter data, whose index 0 is the title row. Only rows with a
     * positive bill id open anything, and pageData must already be loaded.
     */
    private void clickItem(int position) {
        BalanceVo.ItemBill itemBill = listAdapter.getData().get(position);
        int tranType = itemBill.getFTranType();
        if (itemBill.getFBillID() > 0) {
            // Types 2222, 2224, 1212 and 1214 are in both lists: with FLinkScModel == 1 they open
            // order details, otherwise the customer report detail. 1319 and 2329 always take the
            // second branch, and any type not listed does nothing.
            if ((tranType == 2222 || tranType == 2224 || tranType == 1211 || tranType == 1212 || tranType == 1214 || tranType == 3331 || tranType == 3315 || tranType == 3325 || tranType == 3311 || tranType == 3321 || tranType == 2221) && pageData.getFLinkScModel() == 1) {
                OrderRecordDetailsAct.action(itemBill.getFBillID(), tranType, mActivity);
            } else if (tranType == 2222 || tranType == 1212 || tranType == 2224 || tranType == 1319 || tranType == 2329 || tranType == 1214) {
                CustomerReportDetailActivity.goActivity(mActivity, itemBill.getFBillID() + "", tranType, position, false);
            }
        }
    }

    @OnClick({R.id.tv_top_more, R.id.iv_tel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_top_more:
                CustomerBillTermActivity.goActivity(this, searchBean, type == 0);
                break;
            case R.id.iv_tel:
                // This button is visible only when FAdditional is non-empty, which needs pageData
                // from a completed load.
                PhoneUtils.callList(pageData.getFAdditional(), mActivity);
                break;
            default:
                break;
        }
    }

    public void onEventMainThread(EventBusUtil busUtil) {
        // A refresh event reloads with the current criteria. Otherwise, a non-null bean replaces
        // searchBean even when isSearch is false, but only a true isSearch updates the header and
        // reloads.
        if (busUtil.getIsRefresh()) {
            initPage();
        } else if (busUtil.getBillSearchBean() != null) {
            searchBean = busUtil.getBillSearchBean();
            if (searchBean.isSearch()) {
                tvName.setText(String.format("%s：%s", getTypeStr(), searchBean.getWhichin()));
                initSearch();
                initPage();
            }
        }
    }

    private void initSearch() {
        String searchText = "对账日期：" + searchBean.getFromdate() + "至" + searchBean.getTodate();
        // The special-fund line is added only when a currency name is set; with no name the text
        // stays on a single line.
        if (!TextUtils.isEmpty(searchBean.getCurrName())) {
            searchText = searchText + "\n专款专项：" + searchBean.getCurrName();
        }
        tvSearch.setText(searchText);
    }

    private String getTypeStr() {
        // Codes "1" and "16" map to customer, "2" to supplier and "9" to freight carrier. equals
        // on the literal tolerates null, and any other code falls back on type.
        if ("1".equals(searchBean.getSearchUnitBy()) || "16".equals(searchBean.getSearchUnitBy())) {
            return "客户";
        } else if ("2".equals(searchBean.getSearchUnitBy())) {
            return "供应商";
        } else if ("9".equals(searchBean.getSearchUnitBy())) {
            return "货运单位";
        }
        return type == 1 ? "供应商" : "客户";
    }
}
