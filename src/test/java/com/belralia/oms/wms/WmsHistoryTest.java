/*
 * Checks the WMS history screens against a StubServer that StandIn starts fresh for each test,
 * after StandIn.login(). Each test opens a tile through ActionHelper.actionWms from a bare host
 * Activity and builds the Activity whose start was recorded. It waits for the list to fill and
 * checks that the server saw the expected path and query parameter. It then lays out the
 * RecyclerView and reads its first row. The work-history test goes on to click that row and follow
 * the recorded start into DistributionEntryQueryAct.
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
import com.belralia.oms.ui.szx.ActionHelper;
import com.belralia.oms.ui.szx.module.distribution.simple.DistributionEntryQueryAct;
import com.belralia.oms.ui.szx.module.distribution.simple.vo.DistributionVo;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WmsHistoryTest {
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
     * Uses "_date1=" as the expected query parameter; the stocktake and move tests rely on this
     * overload.
     */
    private View openFirstRow(String key, String title, String path) throws Exception {
        return openFirstRow(key, title, path, "_date1=");
    }

    private View openFirstRow(String key, String title, String path, String param) throws Exception {
        // The three empty arrays give actionWms a Config with no entries, so the tile opens with
        // nothing but its key and title.
        DistributionVo.Config config = new Gson().fromJson("{\"config\":[],\"grant\":[],\"getbill\":[]}",
                DistributionVo.Config.class);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The host only records the start; under Robolectric the intent is not delivered, so the
        // next line takes it back with getNextStartedActivity.
        ActionHelper.actionWms(title, key, 0, 0, "", "", 0, 0, config, host);
        Intent started = shadowOf(host).getNextStartedActivity();
        // The class comes from the intent's component, so this works for whatever screen the key
        // leads to, and the intent's extras reach it.
        Activity act = (Activity) Robolectric.buildActivity(
                Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
        final RecyclerView list = act.findViewById(R.id.rv_list);
        StandIn.waitFor(() -> list.getAdapter().getItemCount() >= 1);
        // This check runs only after the list has rows, and contains() matches the parameter name
        // alone, so any date or tab value passes.
        assertTrue(server.requests().stream().anyMatch(r -> r.path.endsWith(path) && r.query.contains(param)));
        // A RecyclerView makes child views only when laid out; without measure and layout
        // getChildAt(0) returns null. Measure spec 0 means unspecified, and the 1000 by 2000 box
        // is room for the first row.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.getChildAt(0);
    }

    // WMS tile "pdlist" lists the stocktakes; a shortfall shows as 盘亏
    @Test
    public void stocktakeHistoryShowsShortfall() throws Exception {
        View row = openFirstRow("pdlist", "盘点记录", "/PdHistory");
        assertEquals("矿泉水550ml", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("盘亏：2", ((TextView) row.findViewById(R.id.tv_qty_2)).getText().toString());
        assertEquals("库存：10", ((TextView) row.findViewById(R.id.tv_qty)).getText().toString());
    }

    // WMS tile "movelist" lists the moves between places
    @Test
    public void moveHistoryListsMoves() throws Exception {
        View row = openFirstRow("movelist", "移库记录", "/MoveHistory");
        assertEquals("A-01-02 → B-02-01", ((TextView) row.findViewById(R.id.tv_move)).getText().toString());
        assertEquals("数量：6", ((TextView) row.findViewById(R.id.tv_qty)).getText().toString());
    }

    // WMS tile "incomequery" shows the user's earnings rows and total
    @Test
    public void incomeShowsEarnings() throws Exception {
        View row = openFirstRow("incomequery", "我的收入", "/mySalary", "_tabname=");
        assertEquals("36.50", ((TextView) row.findViewById(R.id.tv_salary)).getText().toString());
        assertEquals("40", ((TextView) row.findViewById(R.id.tv_qty)).getText().toString());
        // The total lives on the screen, not in the row, so it is found through the row's context,
        // which the cast takes to be the Activity.
        assertEquals("合计：36.50元", ((TextView) ((Activity) row.getContext()).findViewById(R.id.tv_sum)).getText().toString());
    }

    // WMS tile "history" lists the day's finished bills; a row opens its lines read-only
    @Test
    public void workHistoryOpensBillLines() throws Exception {
        View row = openFirstRow("history", "历史记录", "/historybill", "_date=");
        assertEquals("XS0501", ((TextView) row.findViewById(R.id.tv_order_no)).getText().toString());
        assertEquals("城东超市", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        row.performClick();
        Intent lines = shadowOf((Activity) row.getContext()).getNextStartedActivity();
        assertEquals(DistributionEntryQueryAct.class.getName(), lines.getComponent().getClassName());
        DistributionEntryQueryAct act = Robolectric.buildActivity(DistributionEntryQueryAct.class, lines).setup().get();
        final RecyclerView list = act.findViewById(R.id.rv_list);
        // The wait proves only that the detail request went out with _trantype=2221; settle()
        // comes before layout so the rows are read after that.
        StandIn.waitFor(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("/bhyhDetail")
                && r.query.contains("_trantype=2221")));
        StandIn.settle();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("矿泉水550ml", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.GONE, act.findViewById(R.id.tv_start).getVisibility());
    }
}
