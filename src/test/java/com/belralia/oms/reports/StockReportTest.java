/*
 * Robolectric tests for the instant-stock report, its warehouse chooser, its stock-by-class view
 * and the stock ledger reached from a goods row's menu. Results travel between screens through
 * intents that the test hands on itself: it starts each next screen and delivers the chooser's
 * result back with receiveResult. Each test then checks the rendered totals and the request
 * parameters recorded by the stub server. stockOfTheSecondWarehouse is the shared opening step: it
 * opens the report and selects warehouse index 1, which the server sees as _stockids=2.
 */
package com.belralia.oms.reports;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.bean.CustomerBillBean;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.report.InventoryLedgerActivity;
import com.belralia.oms.ui.report.StockDetailActivity;
import com.belralia.oms.ui.report.StockDetailTermActivity;
import com.belralia.oms.ui.report.ToastStockDetailMenuActivity;
import com.belralia.oms.ui.szx.module.report.stock.ClassAct;
import com.belralia.oms.ui.szx.vo.ValueVo;
import com.bin.david.form.core.SmartTable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Instant stock and, from a goods row's menu, its stock ledger. */
@RunWith(RobolectricTestRunner.class)
public class StockReportTest {
    /**
     * Replaced in every setUp; the tests read its recorded requests to check which warehouse, item
     * and page were asked for.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start("reports");
        StandIn.login();
    }

    @After
    public void tearDown() {
        // Open screens are destroyed and sticky EventBus events dropped before the server stops,
        // so nothing carries over into the next test.
        Screens.closeAll();
        StandIn.stop(server);
    }

    // A warehouse must be chosen; the stock of the chosen one is listed with its
    // total, and a goods row's menu opens that goods' ledger for the same warehouse.
    @Test
    @SuppressWarnings("unchecked")
    public void instantStockOfTheChosenWarehouseThenTheGoodsLedger() {
        final StockDetailActivity act = stockOfTheSecondWarehouse();

        // The position goes unchanged to the inner ListView's item listener, and the ledger
        // reached from it is for item 202.
        Screens.clickRow(act, R.id.lv_stock_detail, 2);
        ToastStockDetailMenuActivity menu = Screens.start(ToastStockDetailMenuActivity.class, Screens.next(act));
        ListView items = menu.findViewById(R.id.lv_toast_menu);
        // Menu entry 4 is the one that starts the inventory ledger.
        items.performItemClick(null, 4, 4);
        Intent ledgerIntent = Screens.next(menu);
        final InventoryLedgerActivity ledger = Screens.start(InventoryLedgerActivity.class, ledgerIntent);
        final SmartTable<CustomerBillBean.BillData> table = ledger.findViewById(R.id.st_data);
        // The table has no data until the ledger answer is parsed, so the asserts wait on that.
        StandIn.waitFor(() -> table.getTableData() != null);
        assertEquals(2, table.getTableData().getT().size());
        assertEquals("期末结存 24", ((TextView) ledger.findViewById(R.id.tv_inventory_ledger_total_1)).getText().toString());
        assertEquals("雪碧 330ml", ((TextView) ledger.findViewById(R.id.tv_inventory_ledger_goods_name)).getText().toString());
        // The ledger must keep the warehouse chosen earlier (_stockidlist=2), ask for the first
        // page (_pageno=0) and name the clicked goods (_itemid=202).
        assertTrue(server.requests().toString(), server.requests().toString().contains("/ywqreportstock/StockMxz?_ydhid=1001&_userid=1&_stockidlist=2&_pageno=0&_itemid=202&"));
    }

    /** Opens 即时库存 from its menu code and lists the stock of the second warehouse (none chosen is refused). */
    private StockDetailActivity stockOfTheSecondWarehouse() {
        final StockDetailActivity act = Screens.start(StockDetailActivity.class, Screens.menu("rp_jxc_stockbal", "即时库存"));
        // The stock screen opens its warehouse chooser at once; the same intent is used later to
        // deliver the chooser's result back.
        Intent ask = Screens.next(act);
        final StockDetailTermActivity term = Screens.start(StockDetailTermActivity.class, ask);
        final ListView stocks = term.findViewById(R.id.lv_stockey_detail_term);
        // The chooser loads its warehouses from the server, and the test waits for both of them
        // before submitting.
        StandIn.waitFor(() -> stocks.getAdapter() != null && stocks.getAdapter().getCount() == 2);
        term.findViewById(R.id.tv_stockey_detail_term_submit).performClick();
        // Submitting with nothing selected only shows this toast.
        assertEquals("请选择仓库", ShadowToast.getTextOfLatestToast());

        term.updateSelect(1);
        term.findViewById(R.id.tv_stockey_detail_term_submit).performClick();
        // Robolectric does not route results between activities built separately, so the chooser's
        // result code and intent are delivered to the stock screen by hand.
        shadowOf(act).receiveResult(ask, shadowOf(term).getResultCode(), shadowOf(term).getResultIntent());
        final TextView total = act.findViewById(R.id.tv_stock_detail_total_1);
        // "合计：数量 36" is the stub's total for warehouse 2; waiting for it orders the row count
        // after the reload.
        StandIn.waitFor(() -> total.getText().toString().equals("合计：数量 36"));
        assertEquals(2, Screens.count(act, R.id.lv_stock_detail));
        assertTrue(server.requests().toString(), server.requests().toString().contains("_stockids=2&"));
        return act;
    }

    // 分类 lists the chosen warehouse's stock by goods class; tapping a class lists that class's stock.
    @Test
    public void stockByClassOpensTheClassStock() {
        StockDetailActivity act = stockOfTheSecondWarehouse();
        // The top-bar button starts ClassAct for the warehouse already chosen.
        act.findViewById(R.id.iv_top_more).performClick();
        final ClassAct classes = Screens.start(ClassAct.class, Screens.next(act));
        final RecyclerView list = classes.findViewById(R.id.rv_list);
        StandIn.waitFor(() -> Screens.rows(list).size() == 1);
        // The class query carries the same warehouse, an empty search, class type 1 and group 0,
        // which is the top level.
        assertTrue(server.requests().toString(), server.requests().toString().contains("_stockids=2&_search=&_classtype=1&_groupid=0&"));

        // A RecyclerView creates no child views until it is measured and laid out, so without
        // these calls getChildAt(0) would be null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).findViewById(R.id.ll_item_stockey_classification_bg).performClick();
        StockDetailTermActivity.InitPageData chosen = (StockDetailTermActivity.InitPageData)
                Screens.next(classes).getSerializableExtra("initPageData");
        // Tapping the class row hands its group id, 3 in the stub data, to the next screen in the
        // initPageData extra.
        assertEquals(3, chosen.getGroupId());
    }

    // 全选 tapped before the warehouses have come does nothing; they are listed when they come.
    @Test
    public void selectAllBeforeTheWarehousesCome() {
        StockDetailActivity act = Screens.start(StockDetailActivity.class, Screens.menu("rp_jxc_stockbal", "即时库存"));
        StockDetailTermActivity term = Screens.start(StockDetailTermActivity.class, Screens.next(act));
        // 全选 is tapped while the warehouse list is still empty. The test passes only if that tap
        // throws nothing and the list still fills in afterwards.
        term.findViewById(R.id.tv_stockey_detail_term_select_all).performClick();
        final ListView stocks = term.findViewById(R.id.lv_stockey_detail_term);
        StandIn.waitFor(() -> stocks.getAdapter() != null && stocks.getAdapter().getCount() == 2);
    }

    // Tapping a warehouse ticks it, and 全选 ticks them all and redraws the rows (the row
    // keeps its position, the root its holder); 确定 then returns both.
    @Test
    public void warehouseTappedThenAllChosen() {
        StockDetailActivity act = Screens.start(StockDetailActivity.class, Screens.menu("rp_jxc_stockbal", "即时库存"));
        StockDetailTermActivity term = Screens.start(StockDetailTermActivity.class, Screens.next(act));
        ListView stocks = term.findViewById(R.id.lv_stockey_detail_term);
        // The test waits for two child views rather than the adapter count, because the click
        // below needs a row view that has been laid out.
        StandIn.waitFor(() -> stocks.getChildCount() == 2);
        stocks.getChildAt(1).findViewById(R.id.ll_item_stock_term_select).performClick();
        assertTrue(((ValueVo) stocks.getAdapter().getItem(1)).isSelect());
        term.findViewById(R.id.tv_stockey_detail_term_select_all).performClick();
        // Settling lets the redraw triggered by 全选 finish before submitting, so the result
        // reflects every warehouse being selected.
        StandIn.settle();
        term.findViewById(R.id.tv_stockey_detail_term_submit).performClick();
        StockDetailTermActivity.InitPageData chosen = (StockDetailTermActivity.InitPageData)
                shadowOf(term).getResultIntent().getSerializableExtra("initPageData");
        assertEquals(2, chosen.getFStock().size());
    }
}
