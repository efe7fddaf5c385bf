/*
 * Exercises the receiver field of a sales order's submit screen against the stub server loaded
 * with the sales-order and receivers fixtures. Both tests reach the field through
 * openReceiverField, which opens the order from its menu code, waits for it to load, goes on to
 * SubmitAct and taps the receiver row. The first test then adds a receiver, picks it and submits
 * the order. The second deletes a receiver from a search result. Screens built separately by
 * Robolectric are not linked, so each result is handed back by hand with receiveResult.
 */
package com.belralia.oms.orders;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.szx.ActionHelper;
import com.belralia.oms.ui.szx.module.order.AddressAct;
import com.belralia.oms.ui.szx.module.order.AddressEditAct;
import com.belralia.oms.ui.szx.module.order.OrderAct;
import com.belralia.oms.ui.szx.module.order.SubmitAct;
import com.belralia.oms.ui.szx.view.XEditText;

import java.net.URLDecoder;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReceiverTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh stub server that serves both fixture sets, and login runs after
        // the server is up.
        server = StandIn.start("orders/sales-order", "orders/receivers");
        StandIn.login();
    }

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    /**
     * Gives a RecyclerView a 480x1600 frame so its rows are bound. Until the list is laid out,
     * findViewHolderForAdapterPosition finds no holder. It is called again after each data change,
     * so the rows shown match the adapter.
     */
    private static RecyclerView laidOut(Activity act) {
        RecyclerView rows = act.findViewById(R.id.rv_list);
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 1600);
        return rows;
    }

    /** Opens the sales order's submit screen from its menu code and taps its receiver field. */
    private static SubmitAct openReceiverField() {
        // A bare Activity serves only as the starting screen; the screen the menu action starts is
        // read back from it with getNextStartedActivity.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ActionHelper.action("bill_2221", "销售订单", home);
        final OrderAct order = Robolectric.buildActivity(OrderAct.class, shadowOf(home).getNextStartedActivity()).setup().get();
        final TextView sum = order.findViewById(R.id.tv_foot_1);
        // Waiting for the footer total of 58.50 makes sure the order's data has loaded before
        // submit is tapped.
        StandIn.waitFor(() -> "58.50".equals(sum.getText().toString()));
        order.findViewById(R.id.tv_submit).performClick();
        // Runs the work the submit click posted to the main looper, so the next started screen can
        // be found.
        ShadowLooper.idleMainLooper();
        SubmitAct submit = Robolectric.buildActivity(SubmitAct.class, Screens.next(order, SubmitAct.class)).setup().get();
        // The submit form shows a single row, the receiver field, and its value view is what opens
        // the receiver list.
        StandIn.waitFor(() -> laidOut(submit).getAdapter().getItemCount() == 1);
        StandIn.settle();
        laidOut(submit).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_value).performClick();
        return submit;
    }

    /** The order's receiver: a new one is added (a wrong phone is refused), picked, and submitted with the order. */
    @Test
    public void newReceiverIsAddedPickedAndSubmitted() throws Exception {
        final SubmitAct submit = openReceiverField();

        Intent pick = Screens.next(submit, AddressAct.class);
        // The receiver list is opened for 12, the same id that the save below sends as _orgaid.
        assertEquals(12, pick.getIntExtra("orgaId", 0));
        final AddressAct addresses = Robolectric.buildActivity(AddressAct.class, pick).setup().get();
        // The receivers fixture starts with one receiver, so the list holds 1 row before the add.
        StandIn.waitFor(() -> laidOut(addresses).getAdapter().getItemCount() == 1);

        // Tapping add opens AddressEditAct; a phone of 7 digits ("1380013") is typed first to get
        // the refusal toast.
        addresses.findViewById(R.id.tv_add).performClick();
        Intent add = Screens.next(addresses, AddressEditAct.class);
        final AddressEditAct edit = Robolectric.buildActivity(AddressEditAct.class, add).setup().get();
        ((XEditText) edit.findViewById(R.id.et_name)).setText("李四");
        ((XEditText) edit.findViewById(R.id.et_tel)).setText("1380013");
        ((XEditText) edit.findViewById(R.id.et_address)).setText("淮海路8号");
        edit.findViewById(R.id.tv_add).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请检查您的手机号是否输入正确", String.valueOf(ShadowToast.getTextOfLatestToast()));
        ((XEditText) edit.findViewById(R.id.et_tel)).setText("13800138000");
        StandIn.enableClicks();
        edit.findViewById(R.id.tv_add).performClick();
        // The edit screen finishing marks the save as answered.
        StandIn.waitFor(edit::isFinishing);
        // A new receiver is saved with _id=0, and its organisation, name, address and phone are
        // sent in the query.
        StubServer.Recorded saved = server.requests().stream().filter(r -> r.path.endsWith("/ReceiverEdit")).findFirst().get();
        assertTrue(saved.query, saved.query.contains("_orgaid=12&_id=0&_name=李四&_address=淮海路8号&_tel=13800138000"));

        // The edit screen's result goes back to the list by hand, which grows from 1 row to 2.
        shadowOf(addresses).receiveResult(add, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        assertEquals(2, laidOut(addresses).getAdapter().getItemCount());
        // Row 1 is the receiver just added; tapping it picks it and finishes the list screen.
        laidOut(addresses).findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(addresses.isFinishing());
        // The picked receiver is handed to SubmitAct, whose receiver field then shows its name.
        shadowOf(submit).receiveResult(pick, Activity.RESULT_OK, shadowOf(addresses).getResultIntent());
        assertEquals("李四", ((XEditText) laidOut(submit).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_value)).getText().toString());

        StandIn.enableClicks();
        submit.findViewById(R.id.tv_confirm).performClick();
        StandIn.waitFor(submit::isFinishing);
        // The submit body is URL-encoded, so it is decoded as UTF-8 before the JSON fields are
        // compared as typed.
        String body = URLDecoder.decode(server.requests().stream().filter(r -> r.path.endsWith("/submitOrder")).findFirst().get().body, "UTF-8");
        // The picked receiver reaches the order as field FReceiverId, an int with value 32.
        assertTrue(body, body.contains("\"FName\":\"FReceiverId\",\"FDataType\":\"int\",\"FValue\":\"32\""));
    }

    /** A receiver deleted from a search's result stays gone when the search is cleared. */
    @Test
    public void receiverDeletedWhileSearchingStaysGone() {
        final SubmitAct submit = openReceiverField();
        final AddressAct addresses = Robolectric.buildActivity(AddressAct.class, Screens.next(submit, AddressAct.class)).setup().get();
        StandIn.waitFor(() -> laidOut(addresses).getAdapter().getItemCount() == 1);

        XEditText search = addresses.findViewById(R.id.et_search);
        // Typing the search leaves the single matching receiver at row 0.
        search.setText("王五");
        laidOut(addresses).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_del).performClick();
        // Deleting asks for confirmation first; btn_yes of the latest dialog confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        // The delete request for receiver 31 must reach the server before the row is expected to
        // go.
        StandIn.waitFor(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("/ReceiverDel") && r.query.contains("31")));
        StandIn.waitFor(() -> laidOut(addresses).getAdapter().getItemCount() == 0);
        // Clearing the search rebuilds the full list, which held 1 receiver before the delete and
        // must now hold 0 rather than bring it back.
        search.setText("");
        assertEquals(0, laidOut(addresses).getAdapter().getItemCount());
    }
}
