/*
 * Checks the WMS hub and what it opens, against a StubServer that StandIn starts fresh for each
 * test. openHub launches "wq_wms" through ActionHelper.action and builds the recorded WmsMenuAct.
 * It waits until three tiles are listed and a /ConfigData request was seen, so later clicks and
 * scans act on a filled hub. Scans are sent as broadcasts through scan(). Started activities and
 * services are read from Robolectric's records rather than run. The stock-query test builds
 * WmsQueryAct directly with only a title extra.
 */
package com.belralia.oms.wms;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.brodercast.server.WmsService;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.szx.ActionHelper;
import com.belralia.oms.ui.szx.module.wms.WmsMenuAct;
import com.belralia.oms.ui.szx.module.wms.WmsQueryAct;
import com.belralia.oms.ui.szx.module.wms.WmsStockAreaGoodsAct;
import com.belralia.oms.ui.szx.module.wms.WmsStockGoodsAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WmsMenuTest {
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
     * Sends the scanner broadcast with the code in "scannerdata". idleMainLooper then runs the
     * receiver, since Robolectric delivers broadcasts on the main looper. Without that, the screen
     * a scan starts would not be recorded yet when the caller checks.
     */
    static void scan(Activity activity, String code) {
        Intent scan = new Intent("com.android.server.scannerservice.broadcast");
        scan.putExtra("scannerdata", code);
        activity.sendBroadcast(scan);
        ShadowLooper.idleMainLooper();
    }

    private WmsMenuAct openHub() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActionHelper.action("wq_wms", "", host);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(WmsMenuAct.class.getName(), started.getComponent().getClassName());
        final WmsMenuAct hub = Robolectric.buildActivity(WmsMenuAct.class, started).setup().get();
        final RecyclerView list = hub.findViewById(R.id.rv_list);
        // Both conditions must hold: three tiles in the adapter and a /ConfigData request in the
        // log.
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 3
                && server.requests().stream().anyMatch(r -> r.path.endsWith("/ConfigData")));
        StandIn.settle();
        return hub;
    }

    // wq_wms opens the WMS hub; its served tiles open their screens through ActionHelper.actionWms
    @Test
    public void hubShowsServedTilesAndOpensStockQuery() {
        WmsMenuAct hub = openHub();
        RecyclerView list = hub.findViewById(R.id.rv_list);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        TextView title = list.getChildAt(0).findViewById(R.id.tv_title);
        assertEquals("库存查询", title.getText().toString());
        // the tile's colour card holds its title and count
        assertTrue(list.getChildAt(0).findViewById(R.id.cv_parent).getHeight() > 0);
        // Clicking the first tile records a WmsQueryAct start whose "title" extra carries the
        // tile's title.
        list.getChildAt(0).performClick();
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(WmsQueryAct.class.getName(), next.getComponent().getClassName());
        assertEquals("库存查询", next.getStringExtra("title"));
    }

    // A scanned code opens a place ("_") or goods ("-") screen; any other code opens nothing
    @Test
    public void hubScanRoutesByCodeShape() {
        WmsMenuAct hub = openHub();
        // Each getNextStartedActivity takes the recorded start off the queue, so each scan is
        // checked before the next. "A_01_02" holds '_' and "G-100" holds '-'. "12345" holds
        // neither, so the queue stays empty and the call returns null.
        scan(hub, "A_01_02");
        assertEquals(WmsStockAreaGoodsAct.class.getName(),
                shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        scan(hub, "G-100");
        assertEquals(WmsStockGoodsAct.class.getName(),
                shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        scan(hub, "12345");
        assertNull(shadowOf(hub).getNextStartedActivity());
    }

    // The stock query lists the served goods and their total; a scan searches by the code
    @Test
    public void stockQueryListsGoodsAndSearchesByScan() {
        Intent intent = new Intent();
        intent.putExtra("title", "库存查询");
        final WmsQueryAct act = Robolectric.buildActivity(WmsQueryAct.class, intent).setup().get();
        final TextView total = act.findViewById(R.id.tv_total);
        // The wait is on the served total text; once it reads "合计：24" the response has been
        // applied, and the layout below finds the rows.
        StandIn.waitFor(() -> "合计：24".equals(total.getText().toString()));
        RecyclerView list = act.findViewById(R.id.rv_list);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("矿泉水550ml", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        scan(act, "6901234567890");
        // The scan's code must reach the server as _searchkey. The next check accepts _stockid=0
        // in any GoodsStockQuery request so far, the first load's or the scan's.
        StandIn.waitFor(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("/GoodsStockQuery")
                && r.query.contains("_searchkey=6901234567890")));
        assertTrue(server.requests().stream().anyMatch(r -> r.path.endsWith("/GoodsStockQuery")
                && r.query.contains("_stockid=0")));
    }

    // The hub's "开启通知" starts the WMS service, which shows the served pending counts
    @Test
    public void notificationSwitchStartsServiceShowingCounts() {
        WmsMenuAct hub = openHub();
        TextView toggle = hub.findViewById(R.id.tv_top_more);
        assertEquals("开启通知", toggle.getText().toString());
        // One click both switches the label to "关闭通知" and records a WmsService start on the
        // application.
        toggle.performClick();
        assertEquals("关闭通知", toggle.getText().toString());
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(WmsService.class.getName(), service.getComponent().getClassName());

        // Robolectric does not run a recorded service, so it is built from the captured intent and
        // taken through create and startCommand (flags 0, start id 1).
        Robolectric.buildService(WmsService.class, service).create().startCommand(0, 1);
        final NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Polls notification 20001 until its text matches. String.valueOf turns a missing
        // EXTRA_TEXT into "null", which fails the match instead of throwing.
        StandIn.waitFor(() -> {
            Notification n = shadowOf(manager).getNotification(20001);
            return n != null && "WMS待处理：库存查询12，盘点3".equals(
                    String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
        });
    }
}
