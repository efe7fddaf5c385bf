/*
 * Drives the two warehouse stock-transfer flows end to end under Robolectric. Each test starts the
 * server on its data folder, logs in, opens the WMS tile through ActionHelper.actionWms from a
 * bare host activity, then walks the started screens and checks the queries the server recorded.
 * Screens.next builds each following screen from the intent the previous one started, so the steps
 * must run in this order. The shared server field is stopped after every test.
 */
package com.belralia.oms.distribution;

import android.app.Activity;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.szx.ActionHelper;
import com.belralia.oms.ui.szx.module.distribution.simple.vo.DistributionVo;
import com.belralia.oms.ui.szx.module.distribution.transfer.DistributionTransferEntryAct;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The stock-transfer screens of the warehouse menu. */
@RunWith(RobolectricTestRunner.class)
public class TransferTest {
    /**
     * Assigned first thing in each test so tearDown can stop whichever server that test started.
     */
    private StubServer server;

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    // WMS tile "dbabnormal" -> DistributionTransferErrorAct: the differing quantities are shown;
    // tapping a line and confirming sends its bill and item, and the line is marked handled.
    @Test
    public void handlesATransferException() throws Exception {
        server = Screens.start("distribution/transfer-exceptions");
        StandIn.login();
        // A bare Activity is only the context actionWms starts the tile's screen from;
        // Screens.next reads that started intent back from it.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // An empty Config is passed here, whereas the picking test loads its folder's
        // ywqapp_ConfigData.json through Screens.config.
        ActionHelper.actionWms("调拨异常", "dbabnormal", 0, 0, "", "", 0, 1, new DistributionVo.Config(), home);
        final Activity errors = Screens.next(home);
        // The list fills asynchronously, so the row count is polled before any row is read;
        // exactly one exception line is expected.
        StandIn.waitFor(() -> Screens.count(errors) == 1);
        // Screens.row lays the list out at 1080x4000 first; without that layout the holder lookup
        // for position 0 would return null.
        assertEquals("2", ((TextView) Screens.row(errors, 0).findViewById(R.id.tv_amount_less)).getText().toString());

        Screens.row(errors, 0).performClick();
        // Tapping the row opens a confirm dialog, and idling the main looper lets it show before
        // its yes button is pressed.
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        // The handle request is awaited before its query is read; it must carry the tapped line's
        // _interid and _itemid.
        StandIn.waitFor(() -> Screens.last(server, "/ywqapp/dbabNormalHandle") != null);
        String sent = Screens.last(server, "/ywqapp/dbabNormalHandle").query;
        assertTrue(sent, sent.contains("_interid=301") && sent.contains("_itemid=7"));
        StandIn.settle();
        // Once settled, the row re-read after the reply must no longer show its confirm mark.
        assertTrue(Screens.row(errors, 0).findViewById(R.id.tv_confirm).getVisibility() != android.view.View.VISIBLE);
    }

    // WMS tile "dbbh" -> DistributionTransferAct -> DistributionTransferEntryAct: the transfer is
    // started with its id and closed with the key the start gave.
    @Test
    public void picksATransferAndCloses() throws Exception {
        server = Screens.start("distribution/transfer-picking");
        StandIn.login();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ActionHelper.actionWms("调拨备货", "dbbh", 0, 0, "", "", 4101, 1, Screens.config("distribution/transfer-picking"), home);
        final Activity bills = Screens.next(home);
        StandIn.waitFor(() -> Screens.count(bills) >= 1);
        // The bill list request must already have been sent with _areaid=3 by the time a row is
        // listed.
        assertTrue(Screens.last(server, "/ywqapp/dbBillList").query.contains("_areaid=3"));
        // The click goes to ll_content inside the row, not to the row view itself.
        Screens.row(bills, 0).findViewById(R.id.ll_content).performClick();

        final Activity entry = Screens.next(bills);
        assertEquals(DistributionTransferEntryAct.class, entry.getClass());
        StandIn.waitFor(() -> Screens.count(entry) > 0);
        entry.findViewById(R.id.tv_start).performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        // The start button's label changing to 结束 marks the start as done; only then is dbStart's
        // query checked.
        StandIn.waitFor(() -> "结束".equals(((TextView) entry.findViewById(R.id.tv_start)).getText().toString()));
        String started = Screens.last(server, "/ywqapp/dbStart").query;
        assertTrue(started, started.contains("_ids=31") && started.contains("_type=1"));
        StandIn.settle();

        // The same button now closes the transfer; its dialog is confirmed through tv_submit
        // rather than btn_yes.
        entry.findViewById(R.id.tv_start).performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        StandIn.waitFor(entry::isFinishing);
        String closed = Screens.last(server, "/ywqapp/dbClose").query;
        // The close must send back K1, the key the start response gave, together with the area 3.
        assertTrue(closed, closed.contains("_bhkey=K1") && closed.contains("_stockareaidorstockid=3"));
    }
}
