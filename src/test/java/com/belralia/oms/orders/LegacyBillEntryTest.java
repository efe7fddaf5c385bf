/*
 * Builds the two sub-screens directly from intents against the orders/legacy-bill-entry fixtures.
 * The delete test waits for the attribute table to hold two rows, taps the last cell of the second
 * row, confirms in the dialog, and checks the DelGoodsAttrib query for that line's attributes. The
 * history test expects a refused price history to show a toast and EmptyLayout's network-error
 * state, and expects a tap on that state to send GetHistoryPrice a second time.
 */
package com.belralia.oms.orders;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.document.BuyDetailActivity;
import com.belralia.oms.ui.document.HistorySuccessActivity;
import com.smart.library.view.EmptyLayout;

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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The legacy bill entry's sub-screens that InputNumActivity opens: the bought attribute lines and the price history. */
@RunWith(RobolectricTestRunner.class)
public class LegacyBillEntryTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start("orders/legacy-bill-entry");
        StandIn.login();
    }

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    // Deleting one bought attribute line sends that line's attributes under the names the other bill calls use
    @Test
    public void buyDetailLineDeleted() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuyDetailActivity.class);
        intent.putExtra("itemId", "5");
        intent.putExtra("orgaid", "21");
        intent.putExtra("_trantype", "81");
        // storehouseid is put as an int and the others as strings; Android's typed extra getters
        // return the default when the stored type differs, so these types must match what the
        // screen reads.
        intent.putExtra("storehouseid", 1);
        BuyDetailActivity act = Robolectric.buildActivity(BuyDetailActivity.class, intent).setup().get();
        TableLayout table = act.findViewById(R.id.tl_buy_detail);
        StandIn.waitFor(() -> table.getChildCount() == 2);
        TableRow line = (TableRow) table.getChildAt(1);
        // The last cell of the row is tapped to start the delete.
        line.getChildAt(line.getChildCount() - 1).performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The confirm button is found by its label, the change_confirm_new_pass_submit string,
        // inside the dialog's decor view.
        View confirm = StandIn.find(dialog.getWindow().getDecorView(), act.getString(R.string.change_confirm_new_pass_submit));
        assertNotNull(confirm);
        confirm.performClick();
        StandIn.waitFor(() -> ShadowToast.showedToast(act.getString(R.string.toast_now_delete_success)));
        assertTrue(server.requests().toString(), server.requests().stream().anyMatch(r -> r.path.endsWith("/DelGoodsAttrib")
                && r.query.contains("&_usrdef1=红色&_usrdef2=XL&")));
    }

    // A refused price history leaves the loading state for the error state, whose tap asks again
    @Test
    public void refusedHistoryCanBeRetried() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HistorySuccessActivity.class);
        intent.putExtra("itemId", "5");
        intent.putExtra("orgaid", "21");
        HistorySuccessActivity act = Robolectric.buildActivity(HistorySuccessActivity.class, intent).setup().get();
        EmptyLayout empty = act.findViewById(R.id.empty_history_success);
        StandIn.waitFor(() -> ShadowToast.showedToast("无权查看历史价格"));
        // After the refusal the layout shows NETWORK_ERROR rather than staying in its loading
        // state.
        assertEquals(EmptyLayout.NETWORK_ERROR, empty.getErrorType());
        empty.performClick();
        // A count of 2 means the first load plus the request sent again by the tap.
        StandIn.waitFor(() -> server.requests().stream().filter(r -> r.path.endsWith("/GetHistoryPrice")).count() == 2);
    }
}
