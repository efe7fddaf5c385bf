/*
 * Tests scanning an order through OrderInOutAct against the scan-order fixture. Scans reach the
 * app as scanner broadcasts through scan. openAndScan opens the screen from a menu code, scans an
 * order number and waits for the party label. After submit, turnInto confirms the InOutAct that
 * follows and hands its result back. Purchase orders (bill type 1211) end in a handleOrderToRk
 * request, and sales orders (2221) in handleOrderToCk.
 */
package com.belralia.oms.orders;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.szx.ActionHelper;
import com.belralia.oms.ui.szx.module.order.InOutAct;
import com.belralia.oms.ui.szx.module.order.OrderGoodsInOutDetailsAct;
import com.belralia.oms.ui.szx.module.order.OrderInOutAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Receiving and shipping an order by scanning it (OrderInOutAct), turned into a stock bill by InOutAct. */
@RunWith(RobolectricTestRunner.class)
public class ScanOrderTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Each test starts its own stub server and logs in before any screen is built.
        server = StandIn.start("orders/scan-order");
        StandIn.login();
    }

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    /**
     * Sends the scanner broadcast with the code in its scannerdata extra, then idles the main
     * looper so the registered receiver handles it before the test goes on.
     */
    private static void scan(String code) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.android.server.scannerservice.broadcast")
                .putExtra("scannerdata", code));
        ShadowLooper.idleMainLooper();
    }

    /**
     * The party label carries its prefix, so callers pass the full text they expect, such as the
     * supplier prefix followed by the name.
     */
    private OrderInOutAct openAndScan(String menuCode, String order, final String party) {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ActionHelper.action(menuCode, "扫码", home);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(OrderInOutAct.class.getName(), intent.getComponent().getClassName());
        final OrderInOutAct act = Robolectric.buildActivity(OrderInOutAct.class, intent).setup().get();
        scan(order);
        final TextView customer = act.findViewById(R.id.tv_customer);
        StandIn.waitFor(() -> party.equals(customer.getText().toString()));
        return act;
    }

    /** The InOutAct the order submit opens: its conditions confirmed, its result handed back. */
    private InOutAct turnInto(OrderInOutAct act, String title) {
        // The InOutAct is built from the intent the order screen started, and the same intent is
        // used for receiveResult so the order screen matches its request.
        Intent intent = Screens.next(act, InOutAct.class);
        ActivityController<InOutAct> controller = Robolectric.buildActivity(InOutAct.class, intent).setup();
        InOutAct inOut = controller.get();
        // The title tells the stock-in and stock-out directions apart.
        assertEquals(title, ((TextView) inOut.findViewById(R.id.tv_title)).getText().toString());
        inOut.findViewById(R.id.tv_confirm).performClick();
        StandIn.waitFor(inOut::isFinishing);
        shadowOf(act).receiveResult(intent, Activity.RESULT_OK, shadowOf(inOut).getResultIntent());
        return inOut;
    }

    /** A scanned purchase order, its goods scanned, becomes a stock-in bill through InOutAct. */
    @Test
    public void scannedPurchaseOrderIsReceived() {
        OrderInOutAct act = openAndScan("bill_cgorderin", "CGDD0007", "供应商：宏达供应");
        // The lookup for the scanned order sends the purchase bill type 1211 together with the
        // scanned text.
        assertTrue(server.requests().stream().anyMatch(r -> r.path.endsWith("/getOrderInOut") && r.query.contains("_billtype=1211&_text=CGDD0007")));
        assertEquals("CGDD0007", ((TextView) act.findViewById(R.id.tv_bill_no)).getText().toString());

        // Scanning a goods barcode opens that line's details for order 7001.
        scan("6901");
        Intent goods = Screens.next(act, OrderGoodsInOutDetailsAct.class);
        assertEquals("6901", goods.getStringExtra("barCode"));
        assertEquals(7001, goods.getIntExtra("orderId", 0));

        // Clicks are re-enabled before the submit tap.
        StandIn.enableClicks();
        act.findViewById(R.id.tv_submit).performClick();
        ShadowLooper.idleMainLooper();
        // Only part of the order has been scanned, so submit asks before going on.
        Dialog partly = ShadowDialog.getLatestDialog();
        assertEquals("订单未全部扫码，是否继续？", ((TextView) partly.findViewById(R.id.tv_des)).getText().toString());
        partly.findViewById(R.id.btn_yes).performClick();
        // Confirming the dialog leads to the stock-in screen.
        turnInto(act, "订单转入库");
        // The conversion request names bill 7001 with the purchase type.
        assertTrue(server.requests().stream().anyMatch(r -> r.path.endsWith("/handleOrderToRk") && r.query.contains("_billid=7001&_billtype=1211")));
        assertEquals("保存成功", String.valueOf(ShadowToast.getTextOfLatestToast()));
        // After the save the supplier label is back to its bare prefix, so the screen is ready for
        // the next order.
        assertEquals("供应商：", ((TextView) act.findViewById(R.id.tv_customer)).getText().toString());
    }

    /** A sales order fully scanned is shipped as a sales bill without asking. */
    @Test
    public void fullyScannedSalesOrderIsShipped() {
        OrderInOutAct act = openAndScan("bill_xsorderout", "XSDD0001", "客户：华东商贸");
        act.findViewById(R.id.tv_submit).performClick();
        ShadowLooper.idleMainLooper();
        // With every line scanned, submit goes straight to the stock-out screen without a dialog.
        turnInto(act, "订单转出库");
        // Sales orders are converted through handleOrderToCk with type 2221.
        assertTrue(server.requests().stream().anyMatch(r -> r.path.endsWith("/handleOrderToCk") && r.query.contains("_billid=7001&_billtype=2221")));
        assertEquals("保存成功", String.valueOf(ShadowToast.getTextOfLatestToast()));
    }
}
