/*
 * Checks the detail screen of a stored stock-mode bill, OrderRecordDetailsAct, against the
 * stock-bill-detail fixture. The screen is opened directly for bill 6001 of type 2221. The test
 * waits for the total of 360.00, checks the header, status picture, unit title and single line,
 * and finds only the check button shown. Tapping it sends handleOrder, and the success toast marks
 * the server's answer.
 */
package com.belralia.oms.orders;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.szx.module.stock.OrderRecordDetailsAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StockBillDetailTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start("orders/stock-bill-detail");
        StandIn.login();
    }

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    /** A stock-mode order's detail shows its totals and lines; the button the server allows audits it. */
    @Test
    public void stockModeBillIsShownAndAudited() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The screen is opened for bill 6001 of type 2221; the same bill id comes back in the
        // audit request.
        OrderRecordDetailsAct.action(6001, 2221, home);
        Intent intent = shadowOf(home).getNextStartedActivity();
        final OrderRecordDetailsAct act = Robolectric.buildActivity(OrderRecordDetailsAct.class, intent).setup().get();
        final TextView amount = act.findViewById(R.id.tv_amount);
        // The total of 360.00 is used as the sign that the bill has loaded.
        StandIn.waitFor(() -> "360.00".equals(amount.getText().toString()));
        assertEquals("华东商贸", ((TextView) act.findViewById(R.id.tv_name)).getText().toString());
        // the status picture is looked up by the status number (1 here)
        assertNotNull(((ImageView) act.findViewById(R.id.iv_status)).getDrawable());
        // The unit title reads as a quantity label for this stock-mode bill.
        assertEquals("数量：", ((TextView) act.findViewById(R.id.tv_unit_title)).getText().toString());
        assertEquals(1, ((RecyclerView) act.findViewById(R.id.rv_list)).getAdapter().getItemCount());
        TextView check = act.findViewById(R.id.tv_check);
        // The server allows only auditing here: the check button shows with its audit label, and
        // cancel stays hidden.
        assertEquals(View.VISIBLE, check.getVisibility());
        assertEquals("审核订单", check.getText().toString());
        assertEquals(View.GONE, act.findViewById(R.id.tv_cancel).getVisibility());

        check.performClick();
        // The success toast appears once the server has answered the audit.
        StandIn.waitFor(() -> "操作成功！".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // Auditing is sent as handleOrder with _type=1 for bill 6001.
        assertTrue(server.requests().stream().anyMatch(r -> r.path.endsWith("/handleOrder") && r.query.contains("_billid=6001&_type=1")));
    }
}
