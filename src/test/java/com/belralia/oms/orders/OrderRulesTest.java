/*
 * Robolectric tests that drive the sales-order screens against a StubServer serving the
 * "orders/sales-order" and "orders/rules" data. open(code) starts a bill code through ActionHelper
 * from a bare Activity, builds the OrderAct it started, waits for the 58.50 total and taps submit.
 * submitScreen then builds the SubmitAct that OrderAct started and waits for its condition rows,
 * and row() lays the list out so those rows have views. Each test acts on rows or the confirm
 * button, then checks toasts, dialogs, field texts and the requests the server recorded. setUp
 * starts the server and logs in before every test, and tearDown stops it.
 */
package com.belralia.oms.orders;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.szx.ActionHelper;
import com.belralia.oms.ui.szx.adapter.ConditionAdapter;
import com.belralia.oms.ui.szx.module.files.FilesAct;
import com.belralia.oms.ui.szx.module.files.vo.FilesVo;
import com.belralia.oms.ui.szx.module.order.OrderAct;
import com.belralia.oms.ui.szx.module.order.SubmitAct;
import com.belralia.oms.ui.szx.view.XEditText;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the bill entries rest on: the server's checks, required fields, the amounts. */
@RunWith(RobolectricTestRunner.class)
public class OrderRulesTest {
    /**
     * The assertions read the requests recorded here. One test reassigns this field to a server
     * with other data, so tearDown always stops whichever server is current.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Both data sets are loaded into one server for every test in this class.
        server = StandIn.start("orders/sales-order", "orders/rules");
        StandIn.login();
    }

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    /**
     * Returns the OrderAct for the bill code after its submit has been tapped, so the caller
     * inspects what that tap led to: a started activity or a dialog.
     */
    private OrderAct open(String code) {
        // A plain Activity is the caller, so the intent ActionHelper starts can be read back from
        // its shadow.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ActionHelper.action(code, "单据", home);
        final OrderAct order = Robolectric.buildActivity(OrderAct.class, shadowOf(home).getNextStartedActivity()).setup().get();
        final TextView sum = order.findViewById(R.id.tv_foot_1);
        // Submit is tapped only after tv_foot_1 shows the order's total, which means the order's
        // goods have arrived from the server.
        StandIn.waitFor(() -> "58.50".equals(sum.getText().toString()));
        order.findViewById(R.id.tv_submit).performClick();
        // Runs what the submit tap posted to the main looper before the order is returned.
        ShadowLooper.idleMainLooper();
        return order;
    }

    /**
     * The default of three rows is what the served rules give the submit form. The tests use row 0
     * for the discount rate, row 1 for the oddment and row 2 for the department.
     */
    private SubmitAct submitScreen() {
        return submitScreen(3);
    }

    /** Opens the sales order's submit form and waits for its rows, as many as the data serves. */
    private SubmitAct submitScreen(int count) {
        // Unlike bill_2222, this bill passes the pre-check, so its submit tap starts SubmitAct.
        OrderAct order = open("bill_2221");
        final SubmitAct submit = Robolectric.buildActivity(SubmitAct.class, Screens.next(order, SubmitAct.class)).setup().get();
        final RecyclerView rows = submit.findViewById(R.id.rv_list);
        // The condition needs both an adapter and exactly count rows. If the data serves any other
        // number of rows, the condition stays false.
        StandIn.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == count);
        StandIn.settle();
        return submit;
    }

    /**
     * A RecyclerView binds no rows until it has been measured and laid out, and before that
     * findViewHolderForAdapterPosition returns null. The 480 by 1600 size is tall enough for the
     * rows used here.
     */
    private static RecyclerView.ViewHolder row(SubmitAct submit, int position) {
        RecyclerView rows = submit.findViewById(R.id.rv_list);
        // A measure spec of 0 is UNSPECIFIED with size 0, so the list takes whatever height its
        // rows need.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 1600);
        return rows.findViewHolderForAdapterPosition(position);
    }

    /** A bill the server's pre-check refuses (FValue1 "1") shows its message and goes no further. */
    @Test
    public void refusedCheckShowsTheServersMessage() {
        // The served rules refuse this bill's pre-check, so its submit tap shows a dialog instead
        // of starting the form.
        OrderAct order = open("bill_2222");
        // The wait requires a dialog that has tv_des, because the latest dialog may at first be
        // one without that view.
        StandIn.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_des) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("客户已停用，不能开单", ((TextView) dialog.findViewById(R.id.tv_des)).getText().toString());
        StandIn.settle();
        // No activity was started, so the refused check kept the order from reaching the submit
        // form.
        assertNull(shadowOf(order).getNextStartedActivity());
    }

    /** A required condition left empty stops the submit with its tip; nothing is sent. */
    @Test
    public void requiredConditionStopsTheSubmit() {
        SubmitAct submit = submitScreen();
        // Nothing has been filled in on the fresh form, so the check stops at the department's
        // tip.
        submit.findViewById(R.id.tv_confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请选择部门", String.valueOf(ShadowToast.getTextOfLatestToast()));
        // The check happens before any request is made, so the server records no submit at all.
        assertTrue(server.requests().stream().noneMatch(r -> r.path.endsWith("/submitOrder")));
    }

    /** A discount rate sets the oddment and the amount received: 90% of 58.50 leaves 5.85 off, 52.65 due. */
    @Test
    public void discountRateSetsTheAmountDue() {
        SubmitAct submit = submitScreen();
        ((XEditText) row(submit, 0).itemView.findViewById(R.id.et_value)).setText("90");
        // Runs what the text change posted, so the totals are read after the rate has been
        // applied.
        ShadowLooper.idleMainLooper();
        // tv_3 shows the amount received, and row 1 is the oddment field that the rate also fills.
        assertEquals("实收：¥52.65", ((TextView) submit.findViewById(R.id.tv_3)).getText().toString());
        assertEquals("5.85", ((XEditText) row(submit, 1).itemView.findViewById(R.id.et_value)).getText().toString());
    }

    /** A submit the server refuses shows the server's message and keeps the screen open. */
    @Test
    public void refusedSubmitShowsTheServersMessage() {
        SubmitAct submit = submitScreen();
        // Tapping row 2's field opens FilesAct, which is asked for file type 14.
        row(submit, 2).itemView.findViewById(R.id.et_value).performClick();
        Intent files = Screens.next(submit, FilesAct.class);
        assertEquals(14, files.getIntExtra("filesTypeId", 0));
        FilesVo dept = new FilesVo();
        dept.setFItemID(2);
        dept.setFName("销售部");
        // The picked department returns as a FilesVo under "object", with flag 2 alongside; 2 is
        // the same as the position of the row tapped.
        shadowOf(submit).receiveResult(files, Activity.RESULT_OK, new Intent().putExtra("object", dept).putExtra("flag", 2));
        // Clicks are enabled again first, so the confirm tap right after the pick is not dropped.
        StandIn.enableClicks();
        submit.findViewById(R.id.tv_confirm).performClick();
        // The served submit answer is a refusal, and its message reaches a toast.
        StandIn.waitFor(() -> "超出客户信用额度".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(submit.isFinishing());
        StubServer.Recorded post = server.requests().stream().filter(r -> r.path.endsWith("/submitOrder")).findFirst().get();
        // FDeptID in the body shows that the picked department was sent with the submit.
        assertTrue(post.body, post.body.contains("FDeptID"));
    }

    /** A discount served with its delete button shows it; deleting the discount empties the row and hides the button. */
    @Test
    public void deleteButtonFollowsTheRowsText() {
        SubmitAct submit = submitScreen();
        // Row 0 is served with a value, so its delete icon shows from the start.
        assertEquals(View.VISIBLE, row(submit, 0).itemView.findViewById(R.id.iv_del).getVisibility());
        row(submit, 0).itemView.findViewById(R.id.iv_del).performClick();
        // The text is empty after the delete, and the icon check below shows it hides once the row
        // has no text.
        assertEquals("", ((XEditText) row(submit, 0).itemView.findViewById(R.id.et_value)).getText().toString());
        assertEquals(View.GONE, row(submit, 0).itemView.findViewById(R.id.iv_del).getVisibility());
    }

    /** Cleared, the customer row is bound again in another view; a customer picked after typing again fills that row. */
    @Test
    public void pickedCustomerFillsTheCustomerRowTypedAgain() throws Exception {
        // This test needs the customer-name data instead of the rules data, so setUp's server is
        // stopped and replaced; tearDown then stops the new one.
        StandIn.stop(server);
        server = StandIn.start("orders/sales-order", "orders/customer-name");
        // The customer-name data serves a single row, the customer field.
        SubmitAct submit = submitScreen(1);
        RecyclerView rows = submit.findViewById(R.id.rv_list);
        ((XEditText) row(submit, 0).itemView.findViewById(R.id.et_value)).setText("华");
        // Idling one second of looper time lets the delayed search for the typed text fire, which
        // shows up as the first /visitbsbhOrgaList request.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        StandIn.waitFor(() -> server.requests().stream().filter(r -> r.path.endsWith("/visitbsbhOrgaList")).count() == 1);
        // Clearing binds the row again in another view, so the field is looked up anew below
        // rather than reused.
        row(submit, 0).itemView.findViewById(R.id.iv_del).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        XEditText customer = row(submit, 0).itemView.findViewById(R.id.et_value);
        customer.setText("华联");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // A second request proves that the newly bound field still searches when typed into.
        StandIn.waitFor(() -> server.requests().stream().filter(r -> r.path.endsWith("/visitbsbhOrgaList")).count() == 2);
        // The search results appear in a popup window, and its list needs a layout pass before the
        // first result can be tapped.
        RecyclerView found = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_list);
        found.measure(0, 0);
        found.layout(0, 0, 480, 800);
        found.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("华联超市", customer.getText().toString());
        // Checking the adapter's data as well as the field shows the pick reached the row's model,
        // not only the view on screen.
        assertEquals("华联超市", ((ConditionAdapter) rows.getAdapter()).getData().get(0).getFValue());
    }
}
