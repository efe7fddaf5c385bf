/*
 * One Robolectric test follows the scan flow that bill_serialscan opens when the user's SNScanType
 * parameter is set to "数量+辅量": the bill list, the bill's goods screen, and the per-goods code
 * screen. Each screen is built from the Intent the one before it started, and the StubServer's
 * recorded requests show what was posted. Order matters: a goods line will not open until the bill
 * is started with the top button, and codes are saved only up to the ordered quantity. layout
 * makes a RecyclerView create its rows, and count tallies the requests to a path.
 */
package com.belralia.oms.wms;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.szx.ActionHelper;
import com.belralia.oms.ui.szx.model.UserModel;
import com.belralia.oms.ui.szx.module.stock.sn.SnAct;
import com.belralia.oms.ui.szx.module.stock.sn.SnGoodsAct;
import com.belralia.oms.ui.szx.module.stock.sn.SnOrderAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SnScanTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start("wms");
        StandIn.login();
    }

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    /**
     * UNSPECIFIED specs followed by a 1000x2000 layout make the RecyclerView create child views;
     * before that getChildAt returns null.
     */
    private static void layout(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
    }

    /**
     * Counts every recorded request whose path ends with the suffix, so repeated calls are each
     * counted.
     */
    private long count(String path) {
        return server.requests().stream().filter(r -> r.path.endsWith(path)).count();
    }

    // bill_serialscan in "数量+辅量" mode; a scanned bill is started and its goods take scanned codes up to the ordered quantity
    @Test
    public void startedBillTakesCodesUpToOrderedQuantity() {
        // The user's parameter map may be null after login, so it is created before the scan-type
        // key is put.
        if (UserModel.getUser().getParas() == null) {
            UserModel.getUser().setParas(new HashMap<>());
        }
        // This mode makes bill_serialscan start SnOrderAct, which the assertion below checks.
        UserModel.getUser().getParas().put("SNScanType", "数量+辅量");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActionHelper.action("bill_serialscan", "", host);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(SnOrderAct.class.getName(), started.getComponent().getClassName());
        SnOrderAct bills = Robolectric.buildActivity(SnOrderAct.class, started).setup().get();
        final RecyclerView billList = bills.findViewById(R.id.rv_list);
        StandIn.waitFor(() -> billList.getAdapter().getItemCount() == 1);
        // Scanning the bill number XS-031 opens its SnAct for a result.
        WmsMenuTest.scan(bills, "XS-031");
        Intent sn = shadowOf(bills).getNextStartedActivityForResult().intent;
        assertEquals(SnAct.class.getName(), sn.getComponent().getClassName());

        SnAct act = Robolectric.buildActivity(SnAct.class, sn).setup().get();
        // Empties the queue of started screens, so the null check below only sees what the row
        // click starts.
        while (shadowOf(act).getNextStartedActivity() != null) {
            // the screens started so far
        }
        final RecyclerView goods = act.findViewById(R.id.rv_list);
        StandIn.waitFor(() -> goods.getAdapter().getItemCount() == 1);
        layout(goods);
        goods.getChildAt(0).performClick();
        // Before the bill is started, a row click shows the start prompt and opens nothing.
        assertEquals("请点击开始！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(act).getNextStartedActivity());

        final TextView top = act.findViewById(R.id.tv_top_more);
        // The top button posts /snscanhandle with handletype 1 for bill 31, and the wait lasts
        // until its label turns to 完成.
        top.performClick();
        StandIn.waitFor(() -> "完成".equals(top.getText().toString()));
        assertTrue(server.requests().stream().anyMatch(r -> r.path.endsWith("/snscanhandle")
                && r.query.contains("_interid=31") && r.query.contains("_handletype=1")));
        ShadowLooper.idleMainLooper();
        goods.getChildAt(0).performClick();
        Intent line = shadowOf(act).getNextStartedActivityForResult().intent;
        assertEquals(SnGoodsAct.class.getName(), line.getComponent().getClassName());

        SnGoodsAct codes = Robolectric.buildActivity(SnGoodsAct.class, line).setup().get();
        StandIn.settle();
        // The save must carry bill 31, the scanned code and r1, the row id of the goods line.
        WmsMenuTest.scan(codes, "SN-A1");
        StandIn.waitFor(() -> count("/snScanSave") == 1);
        assertTrue(server.requests().stream().anyMatch(r -> r.path.endsWith("/snScanSave")
                && r.query.contains("_billid=31") && r.query.contains("_code=SN-A1") && r.query.contains("_rowid=r1")));
        StandIn.settle();
        // goods without packs (exchange 1): the row keeps its loose count shown, the pack column is hidden
        final RecyclerView rows = codes.findViewById(R.id.rv_list);
        layout(rows);
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.fl_3).getVisibility());
        assertEquals("1", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_3)).getText().toString());
        // The toast names an order quantity of 1, so a second code is refused on screen and
        // /snScanSave stays at one call.
        WmsMenuTest.scan(codes, "SN-A2");
        assertEquals("数量大于订单数1把", ShadowToast.getTextOfLatestToast());
        StandIn.settle();
        assertEquals(1, count("/snScanSave"));

        // 手动登记: the loose/pack choice is one choice (two lone radio buttons both stayed checked)
        codes.findViewById(R.id.tv_top_more).performClick();
        Dialog manual = ShadowDialog.getLatestDialog();
        // Clicking rb_2 and then rb_1 leaves rb_2 unchecked only if both buttons belong to the
        // same RadioGroup.
        manual.findViewById(R.id.rb_2).performClick();
        manual.findViewById(R.id.rb_1).performClick();
        assertFalse(((RadioButton) manual.findViewById(R.id.rb_2)).isChecked());
    }
}
