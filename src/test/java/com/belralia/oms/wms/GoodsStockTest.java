/*
 * Robolectric tests of the stock-by-place and goods ledger screens, reached either from the stock
 * query list or from a place's goods list through a row menu. fromStockQuery opens the query
 * screen and hands its single row to fromRowMenu, which taps the row, picks the named entry from
 * the dialog and returns the Intent the screen started. Each test builds that Intent into its
 * activity, waits for the stub server's rows and checks the shown texts and the recorded request
 * queries. The server and login come from setUp and are released in tearDown.
 */
package com.belralia.oms.wms;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.szx.module.distribution.simple.vo.DistributionVo;
import com.belralia.oms.ui.szx.module.wms.WmsGoodsStockAct;
import com.belralia.oms.ui.szx.module.wms.WmsGoodsStockDetailsAct;
import com.belralia.oms.ui.szx.module.wms.WmsQueryAct;
import com.belralia.oms.ui.szx.module.wms.WmsStockAreaGoodsAct;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoodsStockTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start("wms");
        StandIn.login();
    }

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    /**
     * Measuring and laying out gives the RecyclerView its child views; a height of 2000 pixels
     * holds the few rows these tests read.
     */
    private static void layout(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Opens the stock query's row menu entry (库存分布, 商品台账, ...) and returns the screen it starts. */
    private Intent fromStockQuery(String entry) {
        Intent intent = new Intent();
        intent.putExtra("title", "库存查询");
        WmsQueryAct query = Robolectric.buildActivity(WmsQueryAct.class, intent).setup().get();
        final RecyclerView list = query.findViewById(R.id.rv_list);
        // The query screen must load exactly one row before its menu can be opened.
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 1);
        return fromRowMenu(query, list, entry);
    }

    /** Taps the list's first row and the entry of the menu it opens; returns the screen it starts. */
    private static Intent fromRowMenu(Activity screen, RecyclerView list, String entry) {
        layout(list);
        list.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView menu = ShadowDialog.getLatestDialog().findViewById(R.id.rv_list);
        menu.measure(0, 0);
        // The tall layout binds every menu entry, not just those a normal screen would show.
        menu.layout(0, 0, 1000, 20000);
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (entry.equals(text(menu.getChildAt(i), R.id.tv_name))) {
                menu.getChildAt(i).performClick();
                return shadowOf(screen).getNextStartedActivity();
            }
        }
        // When nothing matches, the error lists each bound entry name and the adapter's full
        // count, which tells a missing entry apart from one that was not laid out.
        StringBuilder seen = new StringBuilder();
        for (int i = 0; i < menu.getChildCount(); i++) {
            seen.append(text(menu.getChildAt(i), R.id.tv_name)).append(',');
        }
        throw new AssertionError("no menu entry " + entry + " in " + seen + " of " + menu.getAdapter().getItemCount());
    }

    // 库存分布 of a goods lists its stock by place with a total row
    @Test
    public void stockByPlaceWithTotal() {
        Intent intent = fromStockQuery("库存分布");
        assertEquals(WmsGoodsStockAct.class.getName(), intent.getComponent().getClassName());
        WmsGoodsStockAct act = Robolectric.buildActivity(WmsGoodsStockAct.class, intent).setup().get();
        final RecyclerView list = act.findViewById(R.id.rv_list);
        // Two place rows and the total row make three items, with the total last.
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertTrue(server.requests().stream().anyMatch(r -> r.path.endsWith("/GoodsStockQtyDetail") && r.query.contains("_itemid=7")));
        layout(list);
        assertEquals("A-01-02", text(list.getChildAt(0), R.id.tv_1));
        assertEquals("合计", text(list.getChildAt(2), R.id.tv_1));
        // The total row shows the goods' whole stock, 24.
        assertEquals("24", text(list.getChildAt(2), R.id.tv_2));
    }

    // 商品台账 of a goods lists its ledger between two dates
    @Test
    public void ledgerOfGoods() {
        Intent intent = fromStockQuery("商品台账");
        assertEquals(WmsGoodsStockDetailsAct.class.getName(), intent.getComponent().getClassName());
        WmsGoodsStockDetailsAct act = Robolectric.buildActivity(WmsGoodsStockDetailsAct.class, intent).setup().get();
        final RecyclerView list = act.findViewById(R.id.rv_list);
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // "_date1=" only checks that a start date is sent, not its value.
        assertTrue(server.requests().stream().anyMatch(r -> r.path.endsWith("/GoodsStockMxz")
                && r.query.contains("_itemid=7") && r.query.contains("_date1=")));
        layout(list);
        assertEquals("采购入库", text(list.getChildAt(0), R.id.tv_5));
        assertEquals("24", text(list.getChildAt(0), R.id.tv_4));
    }

    // The ledger of a place's goods, switched to another stock, no longer asks for the old area and place
    @Test
    public void ledgerOfPlaceGoodsForAnotherStock() {
        DistributionVo.Config config = new Gson().fromJson("{\"config\":[{\"FKey\":\"WqAreaQtyManager\",\"FValue\":\"1\"}],"
                + "\"grant\":[],\"getbill\":[]}", DistributionVo.Config.class);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Opens place A_01_02's goods list directly with area quantity management on.
        WmsStockAreaGoodsAct.action("A_01_02", config, host);
        WmsStockAreaGoodsAct place = Robolectric.buildActivity(WmsStockAreaGoodsAct.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        final RecyclerView goods = place.findViewById(R.id.rv_list);
        StandIn.waitFor(() -> goods.getAdapter().getItemCount() == 1);
        WmsGoodsStockDetailsAct act = Robolectric.buildActivity(WmsGoodsStockDetailsAct.class,
                fromRowMenu(place, goods, "商品台账")).setup().get();
        // Opened from the place, the ledger first asks for stock 3, area 1 and place 11.
        StandIn.waitFor(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("/GoodsStockMxz")
                && r.query.contains("_stockid=3&_stockareaid=1&_stockareaplaceid=11")));
        act.findViewById(R.id.tv_stock).performClick();
        // The stock picker loads its list after it opens, so the wait checks that the dialog's
        // list exists and that both stocks arrived.
        StandIn.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.rv_list) != null
                && ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_list)).getAdapter().getItemCount() == 2);
        RecyclerView stocks = ShadowDialog.getLatestDialog().findViewById(R.id.rv_list);
        layout(stocks);
        // Picks the second stock.
        stocks.getChildAt(1).performClick();
        // Switching stock resets area and place to 0, and the place label shows 全部.
        StandIn.waitFor(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("/GoodsStockMxz")
                && r.query.contains("_stockid=4&_stockareaid=0&_stockareaplaceid=0")));
        assertEquals("全部", ((TextView) act.findViewById(R.id.tv_stock_area_place)).getText().toString());
    }
}
