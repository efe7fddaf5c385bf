/*
 * Robolectric tests of the goods row menu's place setting and stock adjustment screens, each run
 * against a stub server that is started and logged into in setUp and released in tearDown. Every
 * test reaches its screen through fromGoodsMenu, which opens the goods tile through ActionHelper,
 * waits for the single goods row, taps it and picks a named entry from the dialog it opens. The
 * returned Intent is then built into the target activity. Assertions check both the shown texts
 * and the requests the server recorded, which sent searches.
 */
package com.belralia.oms.wms;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.szx.ActionHelper;
import com.belralia.oms.ui.szx.module.distribution.simple.vo.DistributionVo;
import com.belralia.oms.ui.szx.module.wms.WmsGoodsStockSetAct;
import com.belralia.oms.ui.szx.module.wms.WmsGoodsStockSetQtyAct;
import com.belralia.oms.ui.szx.module.wms.WmsStockGoodsAct;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoodsStockSetTest {
    /**
     * Created in setUp and stopped in tearDown, so each test sees only its own recorded requests.
     */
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
     * True when any recorded request to a path ending with path carries part in its body or its
     * query; requests with no body or query simply fail that half of the test. It is a substring
     * match, so "_itemid=7" would also match "_itemid=70".
     */
    private boolean sent(String path, String part) {
        return server.requests().stream().anyMatch(r -> r.path.endsWith(path)
                && ((r.body != null && r.body.contains(part)) || (r.query != null && r.query.contains(part))));
    }

    /** WMS tile "goodsmanager", then the row menu entry of its first goods; returns the screen it starts. */
    private Intent fromGoodsMenu(String entry) {
        // An empty config list sets no config keys, so the screens run under their default rules.
        return fromGoodsMenu(entry, "[]");
    }

    private Intent fromGoodsMenu(String entry, String configList) {
        // The list is wrapped with empty grant and getbill arrays so Gson builds a complete Config
        // for ActionHelper.
        DistributionVo.Config config = new Gson().fromJson("{\"config\":" + configList + ",\"grant\":[],\"getbill\":[]}",
                DistributionVo.Config.class);
        // A bare activity only serves as the launcher; the screen ActionHelper starts is read back
        // from its shadow.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActionHelper.actionWms("物料管理", "goodsmanager", 0, 0, "", "", 0, 0, config, host);
        WmsStockGoodsAct goods = Robolectric.buildActivity(WmsStockGoodsAct.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        final RecyclerView list = goods.findViewById(R.id.rv_list);
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Measuring and laying out makes the RecyclerView create its row views; before this,
        // getChildAt(0) returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).performClick();
        // Runs pending main-thread work so the row menu dialog exists before it is looked up.
        ShadowLooper.idleMainLooper();
        RecyclerView menu = ShadowDialog.getLatestDialog().findViewById(R.id.rv_list);
        menu.measure(0, 0);
        // The 20000 pixel height lets every menu entry become a child view, so the loop can reach
        // entries that would sit below a normal screen.
        menu.layout(0, 0, 1000, 20000);
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (entry.equals(((TextView) menu.getChildAt(i).findViewById(R.id.tv_name)).getText().toString())) {
                menu.getChildAt(i).performClick();
                return shadowOf(goods).getNextStartedActivity();
            }
        }
        throw new AssertionError("no menu entry " + entry);
    }

    // 库位设置 shows the goods' place; a scanned place replaces it and the save posts it
    @Test
    public void scannedPlaceSetForGoods() {
        Intent intent = fromGoodsMenu("库位设置");
        assertEquals(WmsGoodsStockSetAct.class.getName(), intent.getComponent().getClassName());
        WmsGoodsStockSetAct act = Robolectric.buildActivity(WmsGoodsStockSetAct.class, intent).setup().get();
        final TextView place = act.findViewById(R.id.tv_stock_area_place);
        // The goods' current place is loaded first; the label reads A-01-02 once that request
        // answers.
        StandIn.waitFor(() -> "A-01-02".equals(place.getText().toString()));
        assertTrue(sent("/GoodsAreaPlace", "_itemid=7"));
        // The scanned code B_02_01 is shown as B-02-01, replacing the loaded place.
        WmsMenuTest.scan(act, "B_02_01");
        StandIn.waitFor(() -> "B-02-01".equals(place.getText().toString()));
        act.findViewById(R.id.tv_submit).performClick();
        StandIn.waitFor(() -> "库位设置成功".equals(ShadowToast.getTextOfLatestToast()));
        // The save posts the goods id 7 in _itemidlist and the scanned place's id 21 in
        // _slaveplaceid.
        assertTrue(sent("/GoodsAreaPlaceSet", "_itemidlist=7"));
        assertTrue(sent("/GoodsAreaPlaceSet", "_slaveplaceid=21"));
    }

    // 库存调整 lists the goods' stock rows; a quantity added to a row shows the new stock and the change, is posted,
    // and the row and total show the new stock
    @Test
    public void stockRowAdjusted() {
        Intent intent = fromGoodsMenu("库存调整");
        assertEquals(WmsGoodsStockSetQtyAct.class.getName(), intent.getComponent().getClassName());
        WmsGoodsStockSetQtyAct act = Robolectric.buildActivity(WmsGoodsStockSetQtyAct.class, intent).setup().get();
        final RecyclerView list = act.findViewById(R.id.rv_list);
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(sent("/PdGoodsListOthers", "_itemid=7"));
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        LinearLayout units = dialog.findViewById(R.id.ll_edit);
        // This goods has two units, so the dialog holds two amount fields, filled in unit order.
        assertEquals(2, units.getChildCount());
        ((EditText) units.getChildAt(0).findViewById(R.id.et_amount)).setText("1");
        ((EditText) units.getChildAt(1).findViewById(R.id.et_amount)).setText("2");
        // Entering 1 and 2 gives +1箱+2瓶, or 14 bottles, so a box holds 12; the row's 24 bottles
        // (the _beginqty posted below) plus 14 give 38, shown as 3箱+2瓶.
        assertEquals("3箱+2瓶(38瓶)", ((TextView) dialog.findViewById(R.id.tv_qty_2)).getText().toString());
        assertEquals("+1箱+2瓶(14瓶)", ((TextView) dialog.findViewById(R.id.tv_qty_3)).getText().toString());
        dialog.findViewById(R.id.tv_confirm).performClick();
        // A reload of the goods' rows naming R1 follows the confirmed adjustment, so waiting for
        // it also ensures the post was recorded.
        StandIn.waitFor(() -> sent("/PdGoodsListOthers", "_rowkey=R1"));
        // The parts are matched as one substring, so the old quantity 24, the new total 38 and the
        // row key must appear together in this order.
        assertTrue(sent("/PdSet", "_beginqty=24&_sumreal=38&_rowkey=R1"));
        // Lets the reload finish before the list is laid out again with the refreshed row.
        StandIn.settle();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("38瓶", ((TextView) list.getChildAt(0).findViewById(R.id.tv_5_1)).getText().toString());
        assertEquals("44瓶", ((TextView) act.findViewById(R.id.tv_foot)).getText().toString());
    }

    /**
     * Opens the stock adjustment screen under the given config keys and waits for the stub's two
     * stock rows, laid out so getChildAt returns them.
     */
    private WmsGoodsStockSetQtyAct openAdjust(String configList) {
        WmsGoodsStockSetQtyAct act = Robolectric.buildActivity(WmsGoodsStockSetQtyAct.class,
                fromGoodsMenu("库存调整", configList)).setup().get();
        final RecyclerView list = act.findViewById(R.id.rv_list);
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return act;
    }

    /**
     * Fills each unit's amount field in order; an empty string leaves that unit blank, and units
     * past the given values are left untouched.
     */
    private static void enter(Dialog dialog, String... perUnit) {
        LinearLayout units = dialog.findViewById(R.id.ll_edit);
        for (int i = 0; i < perUnit.length; i++) {
            ((EditText) units.getChildAt(i).findViewById(R.id.et_amount)).setText(perUnit[i]);
        }
    }

    // Rule: an adjustment the server refuses shows its message and keeps the dialog open
    @Test
    public void refusedAdjustmentShowsServerMessage() {
        WmsGoodsStockSetQtyAct act = openAdjust("[]");
        RecyclerView list = act.findViewById(R.id.rv_list);
        // The second row, R2, is the one whose adjustment the server refuses.
        list.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        enter(dialog, "", "3");
        dialog.findViewById(R.id.tv_confirm).performClick();
        // The toast carries the server's refusal message for R2.
        StandIn.waitFor(() -> "B-02-01有未完成的盘点，不能调整库存".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(sent("/PdSet", "_rowkey=R2"));
        // A refusal leaves the dialog open and requests no reload of R2.
        assertTrue(dialog.isShowing());
        assertFalse(sent("/PdGoodsListOthers", "_rowkey=R2"));
    }

    // Rules: a new stock row needs a place when places are managed, and may not leave the stock below 0
    @Test
    public void newStockRowChecks() {
        // wqPlaceQtyManager set to 1 turns on place management, which shows the place picker in
        // the new row dialog.
        WmsGoodsStockSetQtyAct act = openAdjust("[{\"FKey\":\"wqPlaceQtyManager\",\"FValue\":\"1\"}]");
        // tv_top_more opens the dialog for a new stock row instead of editing an existing one.
        act.findViewById(R.id.tv_top_more).performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_stock_area_place).getVisibility());
        enter(dialog, "", "5");
        dialog.findViewById(R.id.tv_confirm).performClick();
        // Confirming without a chosen place is stopped on the device with a toast.
        assertEquals("请选择库位", ShadowToast.getTextOfLatestToast());

        act = openAdjust("[]");
        act.findViewById(R.id.tv_top_more).performClick();
        ShadowLooper.idleMainLooper();
        dialog = ShadowDialog.getLatestDialog();
        // Without the key, the dialog shows ll_head, where rb_2 is found.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_head).getVisibility());
        // After rb_2, entering 2 in the box unit is shown as -2箱, which is -24 bottles at 12 per
        // box.
        dialog.findViewById(R.id.rb_2).performClick();
        enter(dialog, "2");
        assertEquals("-2箱(-24瓶)", ((TextView) dialog.findViewById(R.id.tv_qty_2)).getText().toString());
        dialog.findViewById(R.id.tv_confirm).performClick();
        // The adjusted stock would go below 0, so it is refused before any post.
        assertEquals("调整后库存不能小于0", ShadowToast.getTextOfLatestToast());
        // Settling gives any stray request time to arrive, so the missing _type=1 post means
        // nothing was sent.
        StandIn.settle();
        assertFalse(sent("/PdSet", "_type=1"));
    }
}
