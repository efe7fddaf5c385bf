/*
 * Robolectric tests cover the stocktake screen that the WMS tile pd opens through
 * ActionHelper.actionWms. Each test first stores the last chosen stock (id 3) in the default
 * preferences; the screen then sends it as _stockid to /PdGoodsList. The tile's Config is parsed
 * from JSON with empty config and getbill arrays, and with either no grants or the
 * wmsPdOnlyWmsStock grant. A count is entered in a row's edit dialog and posted to /PdSet, and the
 * submit button closes the count with /PdClose.
 */
package com.belralia.oms.wms;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.szx.ActionHelper;
import com.belralia.oms.ui.szx.model.ConfigModel;
import com.belralia.oms.ui.szx.module.distribution.simple.vo.DistributionVo;
import com.belralia.oms.ui.szx.module.wms.WmsStockAreaGoodsCheckAct;
import com.belralia.oms.ui.szx.utils.SPManager;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StocktakeByPlaceTest {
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
     * A request matches when its path ends with the given path and the part appears in a non-null
     * body or query, so each field is found however its call sends it.
     */
    private boolean sent(String path, String part) {
        return server.requests().stream().anyMatch(r -> r.path.endsWith(path)
                && ((r.body != null && r.body.contains(part)) || (r.query != null && r.query.contains(part))));
    }

    // A stocktake (WMS tile "pd") of the last chosen stock posts the counted quantity, then closes the count
    @Test
    public void stocktakePostsCountedQuantityAndCloses() {
        // SharedPreferences commit writes synchronously, so the stock is stored before the screen
        // reads it in setup.
        SPManager.getDefaultPreEditor().putInt("WmsStockAreaGoodsCheckAct_stock_id", 3)
                .putString("WmsStockAreaGoodsCheckAct_stock", "总仓").commit();
        // Empty config, grant and getbill arrays give the tile no options and no grants.
        DistributionVo.Config config = new Gson().fromJson("{\"config\":[],\"grant\":[],\"getbill\":[]}",
                DistributionVo.Config.class);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Only caption, code, config and host carry values; the zeros and empty strings fill the
        // remaining parameters.
        ActionHelper.actionWms("盘点", "pd", 0, 0, "", "", 0, 0, config, host);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(WmsStockAreaGoodsCheckAct.class.getName(), started.getComponent().getClassName());
        WmsStockAreaGoodsCheckAct act = Robolectric.buildActivity(WmsStockAreaGoodsCheckAct.class, started).setup().get();
        final RecyclerView list = act.findViewById(R.id.rv_list);
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(sent("/PdGoodsList", "_stockid=3"));
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();

        Dialog dialog = ShadowDialog.getLatestDialog();
        LinearLayout edit = dialog.findViewById(R.id.ll_edit);
        // The dialog shows one edit row for this goods, so a single amount field takes the count.
        assertEquals(1, edit.getChildCount());
        ((EditText) edit.getChildAt(0).findViewById(R.id.et_amount)).setText("8");
        dialog.findViewById(R.id.tv_confirm).performClick();
        // The counted 8 is posted as _sumreal, along with the book quantity 10 as _beginqty and
        // item 7.
        StandIn.waitFor(() -> sent("/PdSet", "_sumreal=8"));
        assertTrue(sent("/PdSet", "_beginqty=10"));
        assertTrue(sent("/PdSet", "_itemid=7"));

        StandIn.settle();
        act.findViewById(R.id.tv_submit).performClick();
        // Submit closes the count under PD01, the key the server gave this stocktake.
        StandIn.waitFor(() -> sent("/PdClose", "_pdkey=PD01"));
    }

    // Rule: with the grant wmsPdOnlyWmsStock, closing the count asks whether only the WMS stock is counted and posts the answer
    @Test
    public void closeWithGrantPostsOnlyWmsStockChoice() {
        SPManager.getDefaultPreEditor().putInt("WmsStockAreaGoodsCheckAct_stock_id", 3)
                .putString("WmsStockAreaGoodsCheckAct_stock", "总仓").commit();
        // The grant value 1 turns on the extra question when the count is closed.
        DistributionVo.Config config = new Gson().fromJson("{\"config\":[],\"grant\":[{\"FKey\":\"wmsPdOnlyWmsStock\",\"FValue\":\"1\"}],\"getbill\":[]}",
                DistributionVo.Config.class);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActionHelper.actionWms("盘点", "pd", 0, 0, "", "", 0, 0, config, host);
        WmsStockAreaGoodsCheckAct act = Robolectric.buildActivity(WmsStockAreaGoodsCheckAct.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        final RecyclerView list = act.findViewById(R.id.rv_list);
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 1);
        StandIn.settle();
        act.findViewById(R.id.tv_submit).performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The question opens with rb_1 checked, and nothing is closed before confirm.
        assertTrue(((RadioButton) dialog.findViewById(R.id.rb_1)).isChecked());
        assertFalse(sent("/PdClose", "_pdkey"));
        dialog.findViewById(R.id.rb_2).performClick();
        dialog.findViewById(R.id.tv_confirm).performClick();
        StandIn.waitFor(() -> sent("/PdClose", "_pdkey=PD01"));
        // Choosing rb_2 posts _wmspdonlywmsstock=1 and also stores 1 in ConfigModel.
        assertTrue(sent("/PdClose", "_wmspdonlywmsstock=1"));
        assertEquals(1, ConfigModel.getWmsPdOnlyWmsStock());
    }
}
