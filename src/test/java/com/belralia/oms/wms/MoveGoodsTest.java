/*
 * Robolectric tests of moving goods from a scanned place to another place through the move dialog
 * opened from the place's goods list. openMoveDialog opens place A_01_02 under the given config
 * keys, taps its single goods row and the first menu entry, and leaves the move dialog as the
 * latest dialog. The tests then scan a target place with WmsMenuTest.scan, confirm, and check
 * either the posted move or the refusals made on the device. sent matches several query parts
 * within one request.
 */
package com.belralia.oms.wms;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.szx.module.distribution.simple.vo.DistributionVo;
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
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MoveGoodsTest {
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

    static void layout(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
    }

    /**
     * True only when a single request to path holds every part in its query; parts spread over
     * different requests do not count.
     */
    private boolean sent(String path, String... parts) {
        return server.requests().stream().anyMatch(r -> {
            if (!r.path.endsWith(path)) return false;
            for (String p : parts) if (!r.query.contains(p)) return false;
            return true;
        });
    }

    /** Place A_01_02 (as scanned in the hub) and its first goods' "商品移库" dialog. */
    private WmsStockAreaGoodsAct openMoveDialog(String configList) {
        DistributionVo.Config config = new Gson().fromJson("{\"config\":" + configList + ",\"grant\":[],\"getbill\":[]}",
                DistributionVo.Config.class);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WmsStockAreaGoodsAct.action("A_01_02", config, host);
        WmsStockAreaGoodsAct act = Robolectric.buildActivity(WmsStockAreaGoodsAct.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        final RecyclerView list = act.findViewById(R.id.rv_list);
        final TextView place = act.findViewById(R.id.tv_stock_area);
        StandIn.waitFor(() -> "A-01-02".equals(place.getText().toString()));
        // A-01-02 holds one goods, the row tapped next.
        assertEquals(1, list.getAdapter().getItemCount());
        layout(list);
        list.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView menu = ShadowDialog.getLatestDialog().findViewById(R.id.rv_list);
        layout(menu);
        // The move must be the first menu entry, since it is tapped by position.
        assertEquals("商品移库", ((TextView) menu.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        menu.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();

        return act;
    }

    // A scanned place lists its goods; moving one to a scanned target place posts both places
    @Test
    public void goodsMovedToScannedPlace() {
        WmsStockAreaGoodsAct act = openMoveDialog("[]");
        Dialog move = ShadowDialog.getLatestDialog();
        // Confirming before a target place is scanned is refused with a toast and posts nothing.
        move.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请扫描移入库位", ShadowToast.getTextOfLatestToast());
        assertFalse(server.requests().stream().anyMatch(r -> r.path.endsWith("/GoodsMovePlace")));

        WmsMenuTest.scan(act, "B_02_01");
        final TextView target = move.findViewById(R.id.tv_stock);
        StandIn.waitFor(() -> "B-02-01".equals(target.getText().toString()));
        move.findViewById(R.id.tv_confirm).performClick();
        // The post names goods 7, the target place 21 in area 2, and the source place 11.
        StandIn.waitFor(() -> sent("/GoodsMovePlace", "_itemids=7", "_toplaceid=21", "_toareaid=2", "_placeid=11"));
        StandIn.waitFor(() -> !move.isShowing());
    }

    // Rules (places with quantities): a quantity above the place's stock is taken back, and a move of nothing is refused
    @Test
    public void moveQuantityChecks() {
        // With area and place quantity management both on, the dialog shows an amount field preset
        // to the place's stock, 24.
        WmsStockAreaGoodsAct act = openMoveDialog("[{\"FKey\":\"WqAreaQtyManager\",\"FValue\":\"1\"},"
                + "{\"FKey\":\"wqPlaceQtyManager\",\"FValue\":\"1\"}]");
        Dialog move = ShadowDialog.getLatestDialog();
        WmsMenuTest.scan(act, "B_02_01");
        final TextView target = move.findViewById(R.id.tv_stock);
        StandIn.waitFor(() -> "B-02-01".equals(target.getText().toString()));
        EditText amount = ((LinearLayout) move.findViewById(R.id.ll_edit)).getChildAt(0).findViewById(R.id.et_amount);
        assertEquals("24", amount.getText().toString());
        // 25 is more than the 24 in stock: the field is reset to 24 with a toast as soon as it is
        // typed, before any confirm.
        amount.setText("25");
        assertEquals("移库数量不能大于库存数量", ShadowToast.getTextOfLatestToast());
        assertEquals("24", amount.getText().toString());
        // An empty amount counts as zero and is refused on confirm.
        amount.setText("");
        move.findViewById(R.id.tv_confirm).performClick();
        assertEquals("移库数量不能为零！", ShadowToast.getTextOfLatestToast());
        // Settling gives any stray request time to arrive, so the absence of a move post is
        // meaningful.
        StandIn.settle();
        assertFalse(server.requests().stream().anyMatch(r -> r.path.endsWith("/GoodsMovePlace")));
    }
}
