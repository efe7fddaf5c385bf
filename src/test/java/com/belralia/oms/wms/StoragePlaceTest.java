/*
 * Robolectric tests cover the WMS place and goods screens that the tiles placelist and
 * goodsmanager open through ActionHelper.actionWms. openTile builds an empty Config and fires the
 * tile from a bare host activity; it then checks the class of the started screen and builds it.
 * openPlaces first stores area 1 in the default preferences, so the place list asks
 * /storeplaceList for that area. The tests check the new-place form's name rule and its post, the
 * emptying of places when another stock is picked, the label request from a goods row's menu, and
 * that paging keeps a scanned barcode as the search key.
 */
package com.belralia.oms.wms;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.szx.ActionHelper;
import com.belralia.oms.ui.szx.module.distribution.simple.vo.DistributionVo;
import com.belralia.oms.ui.szx.module.wms.WmsStockAreaAct;
import com.belralia.oms.ui.szx.module.wms.WmsStockAreaAddAct;
import com.belralia.oms.ui.szx.module.wms.WmsStockGoodsAct;
import android.widget.TextView;
import org.robolectric.shadows.ShadowLooper;
import com.belralia.oms.ui.szx.utils.SPManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StoragePlaceTest {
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

    /** Opens the WMS tile "placelist" on area 1 (A区), as the warehouse menu does. */
    private static WmsStockAreaAct openPlaces() {
        // commit writes synchronously, so WmsStockAreaAct reads area 1 and its name during setup.
        SPManager.getDefaultPreEditor().putInt("WmsFilesAct_stock_area_id", 1)
                .putString("WmsFilesAct_stock_area", "A区").commit();
        return openTile("库位管理", "placelist", WmsStockAreaAct.class);
    }

    /** Opens a WMS tile through ActionHelper.actionWms, as the warehouse menu does, and checks its screen. */
    private static <T extends Activity> T openTile(String caption, String code, Class<T> screen) {
        // Empty config, grant and getbill arrays give the tile no options and no grants.
        DistributionVo.Config config = new Gson().fromJson("{\"config\":[],\"grant\":[],\"getbill\":[]}",
                DistributionVo.Config.class);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActionHelper.actionWms(caption, code, 0, 0, "", "", 0, 0, config, host);
        Intent started = shadowOf(host).getNextStartedActivity();
        // Checks that the tile code leads to the expected screen before that screen is built.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    // WMS tile "placelist" lists the area's places; a new place needs a name and is posted
    @Test
    public void placesListedAndNewPlacePosted() {
        WmsStockAreaAct act = openPlaces();
        final RecyclerView list = act.findViewById(R.id.rv_list);
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The list request names the stored area as _areaid.
        assertTrue(server.requests().stream().anyMatch(r -> r.path.endsWith("/storeplaceList") && r.query.contains("_areaid=1")));

        act.findViewById(R.id.iv_top_more).performClick();
        Intent add = shadowOf(act).getNextStartedActivityForResult().intent;
        assertEquals(WmsStockAreaAddAct.class.getName(), add.getComponent().getClassName());
        final WmsStockAreaAddAct form = Robolectric.buildActivity(WmsStockAreaAddAct.class, add).setup().get();
        final EditText number = form.findViewById(R.id.et_number);
        // The form fills the number A0103 from the server asynchronously, so the test waits before
        // saving.
        StandIn.waitFor(() -> "A0103".equals(number.getText().toString()));
        // Saving with an empty name shows the name prompt; idleMainLooper then runs any posted
        // work before the absence of /storePlaceHandle is checked.
        form.findViewById(R.id.tv_save).performClick();
        assertEquals("请输入库位名称！", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        assertFalse(server.requests().stream().anyMatch(r -> r.path.endsWith("/storePlaceHandle")));

        ((EditText) form.findViewById(R.id.et_name)).setText("A-01-03");
        // With a name filled in, /storePlaceHandle gets handle 1 with the area, number and name,
        // and the form sets RESULT_OK for its caller.
        form.findViewById(R.id.tv_save).performClick();
        StandIn.waitFor(() -> "新增成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.requests().stream().anyMatch(r -> r.path.endsWith("/storePlaceHandle")
                && r.query.contains("_areaid=1") && r.query.contains("_number=A0103")
                && r.query.contains("_name=A-01-03") && r.query.contains("_handle=1")));
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
    }

    // Picking another stock empties the list until an area is chosen, and asks for no places
    @Test
    public void otherStockEmptiesPlaces() {
        WmsStockAreaAct act = openPlaces();
        final RecyclerView list = act.findViewById(R.id.rv_list);
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 1);
        act.findViewById(R.id.ll_stock).performClick();
        // The stock picker shows after an asynchronous load, so the wait needs both the dialog and
        // its list.
        StandIn.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rv_list) != null);
        RecyclerView menu = ShadowDialog.getLatestDialog().findViewById(R.id.rv_list);
        menu.measure(0, 0);
        menu.layout(0, 0, 1000, 2000);
        // Row 1 is the second stock in the server's list, shown on screen as 分仓.
        menu.getChildAt(1).performClick();
        // idleFor runs delayed main-looper work as well as posted work, so the pick takes full
        // effect before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("分仓", ((TextView) act.findViewById(R.id.tv_stock)).getText().toString());
        assertEquals(0, list.getAdapter().getItemCount());
        // Places are cleared, and /storeplaceList was called only once, at opening, because the
        // new stock has no area chosen yet.
        assertEquals(1, server.requests().stream().filter(r -> r.path.endsWith("/storeplaceList")).count());
    }

    // WMS tile "goodsmanager" lists the goods of the user's stock; a row's "物料标签" asks for its labels to print
    @Test
    public void goodsOfMyStockListedAndLabelsAsked() {
        WmsStockGoodsAct act = openTile("商品管理", "goodsmanager", WmsStockGoodsAct.class);
        final RecyclerView list = act.findViewById(R.id.rv_list);
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Opening shows the user's stock and asks /GoodsItemList with _itemid=3.
        assertEquals("总仓", ((TextView) act.findViewById(R.id.tv_stock)).getText().toString());
        assertTrue(server.requests().stream().anyMatch(r -> r.path.endsWith("/GoodsItemList") && r.query.contains("_itemid=3")));
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).performClick();
        // Runs posted work so the row's menu dialog is showing before its list is read.
        ShadowLooper.idleMainLooper();
        RecyclerView menu = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.rv_list);
        menu.measure(0, 0);
        menu.layout(0, 0, 1000, 2000);
        // Entry 1 of the row menu is the label action; clicking it asks /goodsLabelPrintData for
        // the row's item 7.
        assertEquals("物料标签", ((TextView) menu.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        menu.getChildAt(1).performClick();
        StandIn.waitFor(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("/goodsLabelPrintData")
                && r.query.contains("_itemid=7")));
    }

    // After a scanned barcode, the next page of goods is asked for that barcode too
    @Test
    public void nextPageOfScannedGoods() {
        WmsStockGoodsAct act = openTile("商品管理", "goodsmanager", WmsStockGoodsAct.class);
        final SmartRefreshLayout refresh = act.findViewById(R.id.refreshLayout);
        StandIn.waitFor(() -> ((RecyclerView) act.findViewById(R.id.rv_list)).getAdapter().getItemCount() == 1);
        // The scanned barcode is sent to /GoodsItemList as _searchkey.
        WmsMenuTest.scan(act, "6901234567890");
        StandIn.waitFor(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("/GoodsItemList")
                && r.query.contains("_searchkey=6901234567890")));
        StandIn.settle();
        // autoLoadMore returns true when the layout starts a load; the wait below lets that
        // request finish, and it must keep the barcode and ask for _pageno=1.
        assertTrue(refresh.autoLoadMore());
        StandIn.waitFor(() -> !refresh.isLoading());
        assertTrue(server.requests().stream().anyMatch(r -> r.path.endsWith("/GoodsItemList")
                && r.query.contains("_searchkey=6901234567890") && r.query.contains("_pageno=1")));
    }
}
