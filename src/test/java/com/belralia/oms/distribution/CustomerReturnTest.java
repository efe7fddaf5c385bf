/*
 * Robolectric tests open the customer-return screen through ActionHelper.actionWms from a bare
 * host Activity. A stub server holds the data folders named by each test. Each test starts that
 * server, stores the login, waits for the list's rows and acts on the screen. It then waits for
 * the request the app sent and checks its query or body as the server recorded it. The server
 * field links each test to tearDown, which stops it after the app's HTTP clients fall idle.
 */
package com.belralia.oms.distribution;

import android.app.Activity;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.szx.ActionHelper;

import org.junit.After;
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

/** Customer returns into stock (DistributionEntryThAct). */
@RunWith(RobolectricTestRunner.class)
public class CustomerReturnTest {
    /**
     * Set by each test; tearDown hands it to StandIn.stop.
     */
    private StubServer server;

    @After
    public void tearDown() {
        // StandIn.stop first lets running requests finish and their answers run on the main
        // looper, so they do not spill into the next test, and stops the server even when that
        // waiting fails.
        StandIn.stop(server);
    }

    // WMS tile "xsth" -> DistributionEntryThAct: the returned goods of the area are listed, a
    // ticked line posts its full quantity, and submitting sends the ticked lines' keys.
    @Test
    public void ticksAReturnedLineAndSubmits() throws Exception {
        // The folder's files are copied over the base server data before the server starts.
        server = Screens.start("distribution/customer-return");
        StandIn.login();
        // An empty Activity only serves as the host that starts the return screen.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The config chooses the screen's mode; the argument 3 comes back below as _areaid=3 in
        // the submit body.
        ActionHelper.actionWms("销售退货", "xsth", 0, 0, "", "", 3315, 3, Screens.config("distribution/customer-return"), home);
        final Activity returns = Screens.next(home);
        StandIn.waitFor(() -> Screens.count(returns) >= 1);
        // Submit stays disabled until at least one line is ticked.
        assertFalse(returns.findViewById(R.id.tv_submit).isEnabled());

        // Ticking the row posts the line at once; its interid 501 and full quantity 2 come from
        // the test data.
        Screens.row(returns, 0).findViewById(R.id.iv_select).performClick();
        StandIn.waitFor(() -> Screens.last(server, "/ywqapp/handleDeliveryBillEntry") != null);
        String ticked = Screens.last(server, "/ywqapp/handleDeliveryBillEntry").query;
        assertTrue(ticked, ticked.contains("_interid=501") && ticked.contains("_sum=2"));
        // Lets the server's answer reach the main looper before the button state is read.
        StandIn.settle();
        assertTrue(returns.findViewById(R.id.tv_submit).isEnabled());

        returns.findViewById(R.id.tv_submit).performClick();
        // Runs the queued work so the confirmation dialog exists before getLatestDialog is asked
        // for it.
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        StandIn.waitFor(() -> Screens.last(server, "/ywqapp/thsubmit") != null);
        String sent = Screens.last(server, "/ywqapp/thsubmit").body;
        assertTrue(sent, sent.contains("_rowlist=T1") && sent.contains("_areaid=3"));
        StandIn.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    // In "勾选物料" mode a scanned line that the tab hides is ticked too: the list shows all lines again.
    @Test
    public void ticksAScannedLineTheTabHides() throws Exception {
        server = Screens.start("distribution/customer-return");
        StandIn.login();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The "-tick" config switches the screen to the mode in which a scan ticks lines.
        ActionHelper.actionWms("销售退货", "xsth", 0, 0, "", "", 3315, 3, Screens.config("distribution/customer-return-tick"), home);
        final Activity returns = Screens.next(home);
        StandIn.waitFor(() -> Screens.count(returns) >= 1);
        com.flyco.tablayout.CommonTabLayout tabs = returns.findViewById(R.id.tl_count);
        ((android.view.ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        assertEquals(0, Screens.count(returns));

        Screens.scan("690001");
        StandIn.waitFor(() -> Screens.last(server, "/ywqapp/handleDeliveryBillEntry") != null);
        StandIn.settle();
        assertTrue(Screens.last(server, "/ywqapp/handleDeliveryBillEntry").query.contains("_interid=501"));
        assertEquals(1, Screens.count(returns));
        assertTrue(returns.findViewById(R.id.tv_submit).isEnabled());
    }

    // A refused submit shows the server's message and keeps the ticked lines on the screen.
    @Test
    public void refusedSubmitShowsTheServersMessage() throws Exception {
        // Folders are copied in order with REPLACE_EXISTING, so files in the "refused" folder
        // replace same-named files of the first.
        server = Screens.start("distribution/customer-return", "distribution/customer-return-refused");
        StandIn.login();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ActionHelper.actionWms("销售退货", "xsth", 0, 0, "", "", 3315, 3, Screens.config("distribution/customer-return"), home);
        final Activity returns = Screens.next(home);
        StandIn.waitFor(() -> Screens.count(returns) >= 1);
        Screens.row(returns, 0).findViewById(R.id.iv_select).performClick();
        StandIn.waitFor(() -> returns.findViewById(R.id.tv_submit).isEnabled());

        returns.findViewById(R.id.tv_submit).performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        StandIn.waitFor(() -> "退货单已关闭，不能入库".equals(ShadowToast.getTextOfLatestToast()));
        StandIn.settle();
        // Exactly one detail request means only the first load ran; the refusal does not reload
        // the list.
        assertEquals(1, server.requests().stream().filter(r -> r.path.endsWith("/bhyhDetail")).count());
        // The ticked line is still there, so submit stays enabled.
        assertTrue(returns.findViewById(R.id.tv_submit).isEnabled());
    }
}
