/*
 * Runs the custom-made order flow against the orders/stock-order and orders/custom-order fixtures.
 * CustomerOrderAct refuses to add a line before a customer is chosen. Once customer 12 is fed back
 * from FilesAct, the screen asks madeOrderShoppingGet for that customer. AddAct then shows three
 * attribute rows. Entering a quantity in the first row sends the formula to cacuformula and fills
 * the third row with the result, and submitting sends the computed amount to madeOrderDetailSet.
 */
package com.belralia.oms.orders;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.szx.ActionHelper;
import com.belralia.oms.ui.szx.module.files.FilesAct;
import com.belralia.oms.ui.szx.module.files.vo.FilesVo;
import com.belralia.oms.ui.szx.module.stock.AddAct;
import com.belralia.oms.ui.szx.module.stock.CustomerOrderAct;
import com.belralia.oms.ui.szx.view.XEditText;

import java.net.URLDecoder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CustomOrderTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start("orders/stock-order", "orders/custom-order");
        StandIn.login();
    }

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    /**
     * Measures and lays out the list on every call so the row at position has a view holder, then
     * returns that row's value field; it is also called inside waitFor, so each check sees the
     * current rows.
     */
    private static XEditText value(RecyclerView rows, int position) {
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 1600);
        return rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.et_value);
    }

    /** A custom-made order (bill_madeorder): a line's amount is computed by the server's formula from the quantity entered, and saved. */
    @Test
    public void customLineIsComputedAndSaved() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ActionHelper.action("bill_madeorder", "定做下单", home);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(CustomerOrderAct.class.getName(), intent.getComponent().getClassName());
        final CustomerOrderAct act = Robolectric.buildActivity(CustomerOrderAct.class, intent).setup().get();

        act.findViewById(R.id.iv_add).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请选择客户", String.valueOf(ShadowToast.getTextOfLatestToast()));
        // No AddAct was started: the refusal stops the flow before any navigation.
        assertNull(shadowOf(act).getNextStartedActivity());

        StandIn.enableClicks();
        act.findViewById(R.id.tv_customer).performClick();
        Intent files = Screens.next(act, FilesAct.class);
        FilesVo customer = new FilesVo();
        customer.setFItemID(12);
        customer.setFName("华东商贸");
        shadowOf(act).receiveResult(files, Activity.RESULT_OK, new Intent().putExtra("object", customer));
        // Choosing the customer triggers the madeOrderShoppingGet request for that customer; the
        // test settles before adding so that answer is handled first.
        StandIn.waitFor(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("/madeOrderShoppingGet") && r.query.contains("_customerid=12")));
        StandIn.settle();

        StandIn.enableClicks();
        act.findViewById(R.id.iv_add).performClick();
        final AddAct add = Robolectric.buildActivity(AddAct.class, Screens.next(act, AddAct.class)).setup().get();
        final RecyclerView rows = add.findViewById(R.id.rv_attr);
        // Three rows are expected; the reads below use position 0 for the quantity and position 2
        // for the computed amount.
        StandIn.waitFor(() -> rows.getAdapter().getItemCount() == 3);
        value(rows, 0).setText("3");
        // Quantity 3 yields 360 through the FQty*FPrice formula the app sends; the test checks
        // that formula text in the decoded cacuformula body.
        StandIn.waitFor(() -> "360".equals(value(rows, 2).getText().toString()));
        String formula = URLDecoder.decode(server.requests().stream().filter(r -> r.path.endsWith("/cacuformula")).findFirst().get().body, "UTF-8");
        assertTrue(formula, formula.contains("FQty*FPrice"));

        add.findViewById(R.id.tv_submit_close).performClick();
        StandIn.waitFor(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("/madeOrderDetailSet")));
        String body = URLDecoder.decode(server.requests().stream().filter(r -> r.path.endsWith("/madeOrderDetailSet")).findFirst().get().body, "UTF-8");
        // Bill type 2221 in the save is not set by the test but comes from the screen.
        assertTrue(body, body.contains("_customerid=12&_billtype=2221"));
        assertTrue(body, body.contains("\"FFieldName\":\"FAmount\""));
        // The line is sent as JSON field records, with the amount under FFieldName FAmount
        // carrying FValue 360.
        assertTrue(body, body.contains("\"FValue\":\"360\""));
    }
}
