/*
 * Checks the shared OrderAct bill-entry flow across bill types against the orders/sales-order
 * fixtures. open goes through ActionHelper with a bill_<type> code and checks that the started
 * intent targets OrderAct with that billType. It then builds the screen and waits until
 * getOrderData for that type has been sent and the footer total reads 58.50. submit drives
 * OrderAct into SubmitAct, waits for the due-amount wording expected for the type, confirms, and
 * returns the URL-decoded body of the first submitOrder request. The tests check that body for the
 * customer, bill type, bill id and stock fields.
 */
package com.belralia.oms.orders;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.szx.ActionHelper;
import com.belralia.oms.ui.szx.module.order.OrderAct;
import com.belralia.oms.ui.szx.module.order.SubmitAct;

import java.net.URLDecoder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The bills entered through the shared OrderAct flow, each under its own bill type. */
@RunWith(RobolectricTestRunner.class)
public class BillTypesTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start("orders/sales-order");
        StandIn.login();
    }

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    private OrderAct open(int billType) {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ActionHelper.action("bill_" + billType, "单据", home);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(OrderAct.class.getName(), intent.getComponent().getClassName());
        assertEquals(billType, intent.getIntExtra("billType", 0));
        final OrderAct order = Robolectric.buildActivity(OrderAct.class, intent).setup().get();
        // Kept as a final local for the lambda; contains matches it as plain text, so
        // _billtype=1212 would also match inside _billtype=12120.
        final String type = "_billtype=" + billType;
        StandIn.waitFor(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("/getOrderData") && r.query.contains(type)));
        final TextView sum = order.findViewById(R.id.tv_foot_1);
        StandIn.waitFor(() -> "58.50".equals(sum.getText().toString()));
        return order;
    }

    /** Each menu code opens its own bill's entry (product inbound without barcode inbound). */
    @Test
    public void eachBillCodeOpensItsOwnBill() {
        // Every pass opens and finishes its own OrderAct on the same server, so earlier passes'
        // requests stay recorded; matching on the bill type tells the passes apart.
        for (int billType : new int[]{2222, 2220, 3308, 1212, 1214, 1210, 3309, 3331, 3315, 3325, 3316}) {
            OrderAct order = open(billType);
            assertTrue(server.requests().stream().anyMatch(r -> r.path.endsWith("/getOrderPageData")
                    && r.query.contains("_billtype=" + billType)));
            order.finish();
        }
    }

    private String submit(OrderAct order, String wording) throws Exception {
        order.findViewById(R.id.tv_submit).performClick();
        // Idling the main looper runs the work the click posted before the next started activity
        // is looked up.
        ShadowLooper.idleMainLooper();
        Intent submitIntent = Screens.next(order, SubmitAct.class);
        final SubmitAct submit = Robolectric.buildActivity(SubmitAct.class, submitIntent).setup().get();
        final TextView due = submit.findViewById(R.id.tv_1);
        StandIn.waitFor(() -> wording.equals(due.getText().toString()));
        submit.findViewById(R.id.tv_confirm).performClick();
        StandIn.waitFor(submit::isFinishing);
        // findFirst takes the earliest submitOrder; each test submits once, so that is this one,
        // and get throws if none was recorded.
        StubServer.Recorded post = server.requests().stream().filter(r -> r.path.endsWith("/submitOrder")).findFirst().get();
        // The form body is URL-encoded, so it is decoded before the plain-text checks.
        return URLDecoder.decode(post.body, "UTF-8");
    }

    /** A sales return (bill_2224) is submitted as a refund due, under its own bill type. */
    @Test
    public void salesReturnIsSubmittedAsRefund() throws Exception {
        // 应退： is the refund wording SubmitAct shows for this type; submit waits for it before
        // confirming.
        String body = submit(open(2224), "应退：");
        assertTrue(body, body.contains("_customerid=12&_billtype=2224&_billid=0&_stockfileid=3"));
    }

    /** A purchase order (bill_1211) is submitted as an amount payable, under its own bill type. */
    @Test
    public void purchaseOrderIsSubmittedAsPayable() throws Exception {
        // 应付： is the payable wording expected for a purchase order, in place of the refund wording
        // above.
        String body = submit(open(1211), "应付：");
        assertTrue(body, body.contains("_customerid=12&_billtype=1211&_billid=0&_stockfileid=3"));
    }
}
