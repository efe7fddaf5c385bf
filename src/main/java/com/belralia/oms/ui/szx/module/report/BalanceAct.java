/*
 * Shows a payable or receivable balance report as both a card list and a SmartTable, both fed by
 * the same paged request. The "type" extra chooses the report: 1 for payable, anything else for
 * receivable. onCreate picks and defaults the filter bean, wires the list clicks, styles the table
 * and calls initPage. initPage loads page zero into the list, the footer and the table, and
 * loadMorePage appends later pages to both. The first row of page zero supplies the table's column
 * titles and is dropped from the table but kept in the list, so table positions run one behind
 * list positions.
 */
package com.belralia.oms.ui.szx.module.report;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.belralia.oms.bean.SearchReceiverBalanceBean;
import com.belralia.oms.ui.report.SelectBalanceActivity;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.adapter.base.BaseSelectAdapter;
import com.belralia.oms.ui.szx.base.ListRefreshAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.model.ConfigModel;
import com.belralia.oms.ui.szx.module.bill.MultiLineFormat;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.DimenUtils;
import com.belralia.oms.ui.szx.utils.PhoneUtils;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.view.time.selector.PayBalanceTime;
import com.belralia.oms.view.time.selector.ReceivableBalanceTime;
import com.smart.library.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 结余表
 */
public class BalanceAct extends ListRefreshAct<BaseSelectAdapter<BalanceVo.Item>> {
    /**
     * Table whose rows are the loaded items, minus the first item of page zero, which
     * initTableData turns into column titles.
     */
    @BindView(R.id.st_data)
    SmartTable<BalanceVo.Item> stData;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    /**
     * Footer holding the page's FTotal text, replaced on every initPage.
     */
    @BindView(R.id.tv_foot)
    TextView tvFoot;
    /**
     * Time popups, created only when the condition text is tapped; onEventMainThread forwards
     * picked results to the one that matches type.
     */
    private PayBalanceTime payBalanceTime;
    private ReceivableBalanceTime receivableBalanceTime;
    /**
     * Current filter, taken from ConfigModel in onCreate and replaced whole when an event carries
     * a new search bean.
     */
    private SearchReceiverBalanceBean searchBean;
    /**
     * 1 means payable; any other value, including the default 0 when the extra is missing, means
     * receivable.
     */
    private int type;
    /**
     * Rebuilt by initStruct on every initPage from that page's first item.
     */
    protected List<Column> columnList;

    /**
     * Starts the screen with the given type; see the type field for its values.
     */
    public static void action(int type, Context mActivity) {
        Intent intent = new Intent(mActivity, BalanceAct.class);
        intent.putExtra("type", type);
        mActivity.startActivity(intent);
    }

    @Override
    protected int isShowMoreText() {
        setShowMoreText("条件");
        return 1;
    }

    @Override
    protected int isShowMoreImg() {
        setShowMoreImg("分类");
        return 1;
    }

    @Override
    protected BaseSelectAdapter<BalanceVo.Item> initAdapter() {
        // Card for each item: its labels switch between purchase/payment and sale/receipt wording
        // by type, and its name label comes from getTypeStr.
        return new BaseSelectAdapter<BalanceVo.Item>(R.layout.item_balance) {
            @Override
            protected void convert(BaseMyViewHolder helper, BalanceVo.Item item) {
                super.convert(helper, item);

                helper.setText(R.id.tv_date_pay, item.getFLastTradeDate(), type == 1 ? "最近进货：%s" : "最近销售：%s")
                        .setText(R.id.tv_date_order, item.getFLastSettleDate(), type == 1 ? "最近付款：%s" : "最近收款：%s")
                        .setTextAndGone(R.id.tv_tel, item.getFMovePhone(), "联系电话：%s")
                        .setText(R.id.tv_contacts, item.getFAttacher(), "联系人：%s")
                        .setText(R.id.tv_saler, item.getFSaler(), "业务员：%s")
                        .setText(R.id.tv_name_title, getTypeStr() + "：")
                        .setText(R.id.tv_amount_title, type == 1 ? "应付金额：" : "应收金额：")
                        .setText(R.id.tv_name, item.getName())
                        .setText(R.id.tv_amount, item.getFAmount());

                // Registering tv_tel as a child click is what lets the child listener in onCreate
                // dial the number.
                helper.addOnClickListener(R.id.tv_tel);
            }
        };
    }


    /**
     * Builds the display name that the cards and the table's "name" column show: FOrgaName, plus
     * "-" and FCurr when a currency is present. For example, "North" and "USD" give "North-USD",
     * and a null or empty FCurr leaves the org name alone.
     */
    private void setName(List<BalanceVo.Item> listItem) {
        for (BalanceVo.Item item : listItem) {
            item.setName(item.getFOrgaName() + (TextUtils.isEmpty(item.getFCurr()) ? "" : "-" + item.getFCurr()));
        }
    }

    @Override
    protected void initPage() {
        // Resets paging so this request fetches page zero.
        pageNo = 0;
        OkHttpHelper.request(Api.yskbal(searchBean.getItemclassid(), searchBean.get_enddate(), searchBean.get_range(),
                searchBean.get_groupid(), searchBean.get_organame(), searchBean.get_saler(), searchBean.get_deptId(),
                searchBean.getCurrId(), searchBean.get_merge(), searchBean.get_mergecurr(),
                searchBean.get_orderBy(), searchBean.get_orgaType(), pageNo), new NetCallBack<ResponseVo<BalanceVo.PageData<BalanceVo.Item>>>(elView) {
            @Override
            public void doSuccess(ResponseVo<BalanceVo.PageData<BalanceVo.Item>> bean) {
                // setName runs before initData and initTableData, so both the cards and the
                // table's name column see the combined name.
                setName(bean.getData().getFData());
                initData(bean.getData().getFData());
                tvFoot.setText(bean.getData().getFTotal());

                listAdapter.addHeadAndFoot(5, "#E8E8E9", mActivity);

                // A copy is passed because initTableData removes its first element, and that item
                // must stay in the list data; table row n then maps to list index n + 1.
                initTableData(new ArrayList<>(bean.getData().getFData()));
            }
        });
    }


    @Override
    protected void loadMorePage() {
        OkHttpHelper.request(Api.yskbal(searchBean.getItemclassid(), searchBean.get_enddate(), searchBean.get_range(),
                searchBean.get_groupid(), searchBean.get_organame(), searchBean.get_saler(), searchBean.get_deptId(),
                searchBean.getCurrId(), searchBean.get_merge(), searchBean.get_mergecurr(),
                searchBean.get_orderBy(), searchBean.get_orgaType(), pageNo), new NetCallBack<ResponseVo<BalanceVo.PageData<BalanceVo.Item>>>() {
            @Override
            public void doSuccess(ResponseVo<BalanceVo.PageData<BalanceVo.Item>> bean) {
                // Later pages carry no header row, so their items go into the table whole. The +1
                // offset in the table click listener still holds because the list and the table
                // grow by the same items.
                setName(bean.getData().getFData());
                addData(bean.getData().getFData());
                stData.addData(bean.getData().getFData(), true);
            }
        });
    }

    @OnClick({R.id.iv_top_more, R.id.tv_top_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_more:
                // The image button resets the group id to "0" and opens the category picker with
                // the current filter bean.
                searchBean.set_groupid("0");
                SelectBalanceActivity.goActivity(mActivity, searchBean);
                break;
            case R.id.tv_top_more:
                // The text button clears both the group id and the group name, then shows the time
                // popup that matches type.
                searchBean.set_groupid("0");
                searchBean.setGroupName("");
                if (type == 1) {
                    // Assigning the field here is what lets onEventMainThread forward a picked
                    // result; before this tap the field is null.
                    payBalanceTime = new PayBalanceTime(getLayoutInflater(), mActivity, searchBean);
                    payBalanceTime.showPopwindow(payBalanceTime.getDataPick());
                } else {
                    receivableBalanceTime = new ReceivableBalanceTime(getLayoutInflater(), mActivity, searchBean);
                    receivableBalanceTime.showPopwindow(receivableBalanceTime.getDataPick());
                }
                break;
        }

    }

    @Override
    protected CharSequence getTitleStr() {
        return type == 1 ? "应付结余" : "应收结余";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // type and searchBean are set before super.onCreate; getTitleStr and the adapter's labels
        // both read type.
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {//应付要单独对象
            searchBean = ConfigModel.getBalancePay();
        } else {
            searchBean = ConfigModel.getBalanceReceivable();
        }
        // Every time the screen opens, the currency is reset to -1 and the end date to today,
        // overriding whatever the stored bean held; the item class is defaulted only when it is
        // empty.
        searchBean.setCurrId(-1); //默认 结余也可以查看所有币别
        searchBean.set_enddate(TimeUtils.getSystemTimeChina());//默认当前
        if (TextUtils.isEmpty(searchBean.getItemclassid())) {
            if (type == 1) {
                searchBean.setItemclassid("2");//应付默认为供应商
            } else {
                searchBean.setItemclassid("1");//应收默认为客户
            }
        }
        super.onCreate(savedInstanceState);

        // Uses the same colour that initPage passes to addHeadAndFoot.
        rvList.setBackgroundColor(Color.parseColor("#E8E8E9"));

        // 点击事件
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes listAdapter's data, which still includes the row used for the
                // table titles.
                BalanceVo.Item item = listAdapter.getData().get(position);
                if (view.getId() == R.id.tv_tel) {
                    PhoneUtils.callList(item.getFMovePhone(), mActivity);
                }
            }
        });

        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the tapped row as selected, then opens the account bill screen with that
                // item and the current filter.
                listAdapter.setSelect(position);
                BalanceVo.Item item = listAdapter.getData().get(position);
                AccountBillAct.action(type, true, item, searchBean, mActivity);
            }
        });

        // initTableView configures stData before initPage's response calls setTableData, and
        // initSearch fills the filter summary from the defaults set above.
        initTableView();
        initSearch();
        initPage();
    }

    // 表格信息，第一条数据作为表头
    private void initTableData(List<BalanceVo.Item> dataList) {

        // The first item's field values become the column titles, so dataList must hold at least
        // one item. Removing it leaves only data rows, so table row 0 is list item 1.
        initStruct(dataList.get(0));
        dataList.remove(0);

        // The empty table title is never drawn, because initTableView turns the table title off.
        TableData tableData = new TableData<>("", dataList, columnList);

        stData.setTableData(tableData);

        // getResourceID returns 0 for every column, so this title format is given no image
        // resource for any column.
        tableData.setTitleDrawFormat(new TitleImageDrawFormat(DimenUtils.dp2px(15), DimenUtils.dp2px(15), 2, 10) {
            @Override
            protected Context getContext() {
                return mActivity;
            }

            @Override
            protected int getResourceID(Column c) {
                return 0;
            }
        });

    }


    /**
     * 表格
     */
    private void initTableView() {
        // Zoom is off, while column titles are shown and both sequence rulers are hidden.
        stData.setZoom(false);//缩放
        stData.getConfig().setShowTableTitle(false).setContentCellBackgroundFormat(new BaseCellBackgroundFormat<CellInfo>() {
            @Override
            public int getBackGroundColor(CellInfo cellInfo) {
                // Odd rows (1, 3, 5 and so on) get gray0 and even rows get white, which gives
                // stripes starting with a white row 0.
                if (cellInfo.row % 2 != 0) {
                    return ContextCompat.getColor(mActivity, R.color.gray0);
                } else {
                    return Color.WHITE;
                }
            }
        }).setColumnTitleVerticalPadding(DimenUtils.dp2px(8))
                .setColumnTitleBackground(new BaseBackgroundFormat(Color.parseColor("#FEF4E9")))
                .setHorizontalPadding(DimenUtils.dp2px(2))
                .setVerticalPadding(DimenUtils.dp2px(2))
                .setShowColumnTitle(true)
                .setShowXSequence(false)
                .setShowYSequence(false);
    }

    /**
     * Builds nine columns. Each column's title is the header item's value, and its second argument
     * names the Item field that each row reads. The first column reads the derived "name" field,
     * not FOrgaName, and MultiLineFormat gets 150 for it and 100 for the others.
     */
    private void initStruct(BalanceVo.Item item) {
        // A fresh list on each call, so a reload replaces the columns instead of adding to them.
        columnList = new ArrayList<>();

        Column col1 = new Column(item.getFOrgaName(), "name", new MultiLineFormat(this, 150));
        Column col2 = new Column(item.getFAmount(), "FAmount", new MultiLineFormat(this, 100));
        Column col3 = new Column(item.getFLastTradeDate(), "FLastTradeDate", new MultiLineFormat(this, 100));
        Column col4 = new Column(item.getFLastSettleDate(), "FLastSettleDate", new MultiLineFormat(this, 100));
        Column col5 = new Column(item.getFSaler(), "FSaler", new MultiLineFormat(this, 100));
        Column col6 = new Column(item.getFDeptName(), "FDeptName", new MultiLineFormat(this, 100));
        Column col7 = new Column(item.getFMovePhone(), "FMovePhone", new MultiLineFormat(this, 100));
        Column col8 = new Column(item.getFAttacher(), "FAttacher", new MultiLineFormat(this, 100));
        Column col9 = new Column(item.getFMemo(), "FMemo", new MultiLineFormat(this, 100));

        columnList.add(col1);
        columnList.add(col2);
        columnList.add(col3);
        columnList.add(col4);
        columnList.add(col5);
        columnList.add(col6);
        columnList.add(col7);
        columnList.add(col8);
        columnList.add(col9);

        // One listener is shared by all nine columns, so tapping any cell of a row opens the same
        // account bill.
        OnColumnItemClickListener listener = new OnColumnItemClickListener<String>() {
            @Override
            public void onClick(Column<String> column, String value, String data, int position) {
                // 表头行已移出表格，列表中的位置需加 1
                BalanceVo.Item item = listAdapter.getData().get(position + 1);
                AccountBillAct.action(type, true, item, searchBean, mActivity);
            }

            @Override
            public void onLongClick(Column<String> column, String value, String data, int position) {
            }
        };

        // Only the name column is fixed; amounts are right-aligned and every other column is
        // centred.
        col1.setFixed(true);
        col1.setTextAlign(Paint.Align.LEFT);
        col2.setTextAlign(Paint.Align.RIGHT);
        col3.setTextAlign(Paint.Align.CENTER);
        col4.setTextAlign(Paint.Align.CENTER);
        col5.setTextAlign(Paint.Align.CENTER);
        col6.setTextAlign(Paint.Align.CENTER);
        col7.setTextAlign(Paint.Align.CENTER);
        col8.setTextAlign(Paint.Align.CENTER);
        col9.setTextAlign(Paint.Align.CENTER);

        col1.setOnColumnItemClickListener(listener);
        col2.setOnColumnItemClickListener(listener);
        col3.setOnColumnItemClickListener(listener);
        col4.setOnColumnItemClickListener(listener);
        col5.setOnColumnItemClickListener(listener);
        col6.setOnColumnItemClickListener(listener);
        col7.setOnColumnItemClickListener(listener);
        col8.setOnColumnItemClickListener(listener);
        col9.setOnColumnItemClickListener(listener);

        // Every column gets the same 35dp minimum row height.
        col1.setMinHeight(DimenUtils.dp2px(35));
        col2.setMinHeight(DimenUtils.dp2px(35));
        col3.setMinHeight(DimenUtils.dp2px(35));
        col4.setMinHeight(DimenUtils.dp2px(35));
        col5.setMinHeight(DimenUtils.dp2px(35));
        col6.setMinHeight(DimenUtils.dp2px(35));
        col7.setMinHeight(DimenUtils.dp2px(35));
        col8.setMinHeight(DimenUtils.dp2px(35));
        col9.setMinHeight(DimenUtils.dp2px(35));

    }


    private void initSearch() {
        // A group name wins over a name filter, which wins over the "all" text. For example, item
        // class "2" with group "A" gives "供应商分类：A". A currency name adds a second line.
        tvDate.setText("截止日期：" + searchBean.get_enddate());

        String text;
        if (!TextUtils.isEmpty(searchBean.getGroupName())) {
            text = getTypeStr() + "分类：" + searchBean.getGroupName();
        } else if (!TextUtils.isEmpty(searchBean.get_organame())) {
            text = getTypeStr() + "包含：" + searchBean.get_organame();
        } else {
            text = getTypeStr() + "包含：全部" + getTypeStr();
        }
        if (!TextUtils.isEmpty(searchBean.getCurrName())) {
            text = text + "\n" + "专款专项：" + searchBean.getCurrName();
        }
        tvSearch.setText(text);
    }

    private String getTypeStr() {
        // Item class "1" or "16" reads as customer, "2" as supplier and "9" as freight unit. Any
        // other value, including an empty one, falls back on type: supplier when payable, customer
        // otherwise.
        if ("1".equals(searchBean.getItemclassid()) || "16".equals(searchBean.getItemclassid())) {
            return "客户";
        } else if ("2".equals(searchBean.getItemclassid())) {
            return "供应商";
        } else if ("9".equals(searchBean.getItemclassid())) {
            return "货运单位";
        } else {
            if (type == 1) {
                return "供应商";
            } else {
                return "客户";
            }
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.act_report_balance;
    }

    @Override
    protected boolean isCanLoadMore() {
        // Enables paging, so loadMorePage is used to append pages after the first.
        return true;
    }


    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }


    @Override
    protected boolean isRegisterEventBus() {
        // Returning true registers this screen for EventBus, the route by which onEventMainThread
        // gets its events.
        return true;
    }


    /**
     * An event with a result belongs to the open time popup. Otherwise, an event carrying a search
     * bean replaces the filter, refreshes the summary and reloads from page zero. Events with
     * neither are ignored.
     */
    public void onEventMainThread(EventBusUtil event) {
        if (event.getResult() != null) {
            if (type == 1) {
                // Relies on the popup for this type having been created in onViewClicked; until
                // then the field is null.
                payBalanceTime.setSelect(event.getResult());
            } else {
                receivableBalanceTime.setSelect(event.getResult());
            }
        } else if (event.getSearchReceiverBalanceBean() != null) {
            searchBean = event.getSearchReceiverBalanceBean();
            initSearch();
            initPage();
        }
    }
}
