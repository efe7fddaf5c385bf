/*
 * Drives the message centre against a StubServer after StandIn.login(), with MsgAct started from a
 * bare Activity in setUp and shared by every test through the centre field. Each kind test taps
 * one of the centre's five rows through open(), builds the screen it started, and reads its first
 * list row through list() and text(). Where a kind is marked read or a row opens a bill, the test
 * checks the server's recorded requests through asked() or the next started intent. The push test
 * instead hands a notification-received intent straight to MyReceiver and follows DialogActivity
 * to the bill detail.
 */
package com.belralia.oms.start;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.jpush.DialogActivity;
import com.belralia.oms.jpush.MyReceiver;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.common.CustomerReportDetailActivity;
import com.belralia.oms.ui.data.AddCustomerListActivity;
import com.belralia.oms.ui.szx.module.main.msg.MsgAct;
import com.belralia.oms.ui.szx.module.main.msg.MsgApplyAct;
import com.belralia.oms.ui.szx.module.main.msg.MsgDeliveryAct;
import com.belralia.oms.ui.szx.module.main.msg.MsgJoinAct;
import com.belralia.oms.ui.szx.module.main.msg.MsgOrderAct;
import com.belralia.oms.ui.szx.module.main.msg.MsgReceivablesAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The kinds of the message centre, each opened from its row, and a push that opens a bill. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    /**
     * Holds the requests that asked() searches, so it must be set by setUp before any test runs,
     * and it is stopped in tearDown.
     */
    private StubServer server;
    private MsgAct centre;

    @Before
    public void setUp() throws Exception {
        // The server is started before StandIn.login(), so the login already runs against it.
        server = StandIn.start("start", "start/msgs");
        StandIn.login();
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        // MsgAct.action only records an intent on main's shadow. The next line takes that intent,
        // so the centre is built with the same extras a real launch would carry.
        MsgAct.action(0, main);
        centre = Robolectric.buildActivity(MsgAct.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    /**
     * Returns the list only once its adapter holds exactly count items, then gives it a 720 by
     * 1280 layout. Without that layout a RecyclerView has no child views, and getChildAt(row)
     * would return null. The centre is read with 5 and each kind screen with 1.
     */
    private static RecyclerView list(View root, int count) {
        final RecyclerView list = root.findViewById(R.id.rv_list);
        // The null check comes first, and && short-circuits, because the adapter may not be
        // attached yet when the first check runs.
        StandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        return list;
    }

    /** Taps the centre's row of one kind and builds the screen it opens. */
    private <T extends Activity> T open(int row, Class<T> screen) {
        // Rows 0 to 4 are the join, approval, order, receipt and delivery kinds, in the order the
        // tests use them.
        View line = list(centre.getWindow().getDecorView(), 5).getChildAt(row);
        assertNotNull("the kind's icon", ((android.widget.ImageView) line.findViewById(R.id.iv_img)).getDrawable());
        line.performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so each click's
        // intent can be read only once.
        Intent intent = shadowOf(centre).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Matches by suffix on the path and by substring on the query, so it only shows that some
     * request carried that fragment, not its exact parameter list.
     */
    private boolean asked(String path, String query) {
        return server.requests().stream().anyMatch(r -> r.path.endsWith(path) && r.query.contains(query));
    }

    // A join request is listed; tapping it opens the customer's file to handle it
    @Test
    public void joinRequestOpensTheCustomer() {
        MsgJoinAct join = open(0, MsgJoinAct.class);
        View row = list(join.getWindow().getDecorView(), 1).getChildAt(0);
        assertEquals("城东超市", text(row, R.id.tv_customer));
        row.performClick();
        Intent intent = shadowOf(join).getNextStartedActivity();
        assertEquals(AddCustomerListActivity.class.getName(), intent.getComponent().getClassName());
        // The click must pass the join request's id under "itemId" for the customer screen to know
        // which entry to handle.
        assertEquals("301", intent.getExtras().getString("itemId"));
    }

    // The approval tabs; the first lists all approvals with their checkers
    @Test
    public void approvalsListedByTab() {
        MsgApplyAct apply = open(1, MsgApplyAct.class);
        // MsgApplyAct shows its approvals inside fragments, so the first fragment's own view is
        // searched for rv_list rather than the activity's window.
        View page = ((FragmentActivity) apply).getSupportFragmentManager().getFragments().get(0).getView();
        View row = list(page, 1).getChildAt(0);
        assertEquals("出差交通费", text(row, R.id.tv_content));
        assertEquals("320.00", text(row, R.id.tv_amount));
        // Checked without waiting, because list() has already seen the approval row that this
        // request returned.
        assertTrue(asked("/actionAskCheck", "_type=0"));
    }

    // New orders are listed, marked read on the server, and a row opens its bill
    @Test
    public void newOrdersMarkReadAndOpen() {
        MsgOrderAct orders = open(2, MsgOrderAct.class);
        View row = list(orders.getWindow().getDecorView(), 1).getChildAt(0);
        assertEquals("XS-001", text(row, R.id.tv_order_no));
        // Marking read is asynchronous, so the request is waited for. Each kind sends its own
        // _trantype value: 2221 here, 2323 for receipts and 2222 for deliveries.
        orders.findViewById(R.id.tv_top_more).performClick();
        StandIn.waitFor(() -> asked("/msgSetReadStatus", "_trantype=2221"));
        // The row view taken before marking read is clicked afterwards, so marking read must not
        // stop the row from opening its bill.
        row.performClick();
        Intent intent = shadowOf(orders).getNextStartedActivity();
        assertEquals(CustomerReportDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("5001", intent.getExtras().getString("_billid"));
    }

    // Receipts are listed with their amounts and marked read on the server
    @Test
    public void receiptsListedAndMarkedRead() {
        MsgReceivablesAct receipts = open(3, MsgReceivablesAct.class);
        View row = list(receipts.getWindow().getDecorView(), 1).getChildAt(0);
        assertEquals("¥480.00", text(row, R.id.tv_amount_real));
        receipts.findViewById(R.id.tv_top_more).performClick();
        StandIn.waitFor(() -> asked("/msgSetReadStatus", "_trantype=2323"));
    }

    // Deliveries are listed with the carrier's number, marked read, and a row opens its bill
    @Test
    public void deliveriesListedAndOpen() {
        MsgDeliveryAct deliveries = open(4, MsgDeliveryAct.class);
        View row = list(deliveries.getWindow().getDecorView(), 1).getChildAt(0);
        assertEquals("WL-889", text(row, R.id.tv_car));
        deliveries.findViewById(R.id.tv_top_more).performClick();
        StandIn.waitFor(() -> asked("/msgSetReadStatus", "_trantype=2222"));
        row.performClick();
        Intent intent = shadowOf(deliveries).getNextStartedActivity();
        assertEquals(CustomerReportDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("6001", intent.getExtras().getString("_billid"));
    }

    // A push notification received in the foreground asks to open the bill it names
    @Test
    public void pushOpensTheBill() {
        Bundle extras = new Bundle();
        extras.putString(JPushInterface.EXTRA_ALERT, "您有新的订单 XS-001");
        extras.putString(JPushInterface.EXTRA_EXTRA, "{\"billid\":\"5001\"}");
        // Only alert text and a JSON extra are given. The receiver must find the bill id "5001"
        // inside EXTRA_EXTRA.
        Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED).putExtras(extras);
        // Called with the application context, so the receiver's started activity lands on the
        // application's shadow, which is read on the next line.
        new MyReceiver().onReceive(RuntimeEnvironment.getApplication(), push);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DialogActivity.class.getName(), intent.getComponent().getClassName());
        DialogActivity dialog = Robolectric.buildActivity(DialogActivity.class, intent).setup().get();
        assertEquals("您有新的订单 XS-001", text(dialog.getWindow().getDecorView(), R.id.tv_dilog_jpush_message));
        dialog.findViewById(R.id.tv_dilog_jpush_go).performClick();
        Intent bill = shadowOf(dialog).getNextStartedActivity();
        assertEquals(CustomerReportDetailActivity.class.getName(), bill.getComponent().getClassName());
        assertEquals("5001", bill.getExtras().getString("_billid"));
        // The dialog adds the same _trantype value that the orders kind uses to mark read,
        // alongside the bill id.
        assertEquals("2221", bill.getExtras().getString("_trantype"));
    }
}
