package com.belralia.oms.distribution;

import android.app.Activity;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.common.CustomerReportDetailActivity;
import com.belralia.oms.ui.szx.ActionHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The delivery queries and summaries of the menu. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryQueryTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    // F10: rp_wq_deliveryquery -> QueryAct: the bills of the last days are listed; a status chosen in
    // its list is sent as the filter; a bill opens its detail.
    @Test
    public void queriesDeliveryStatusAndOpensABill() throws Exception {
        server = Screens.start("distribution/f10");
        StandIn.login();
        Activity menu = Robolectric.buildActivity(Activity.class).setup().get();
        ActionHelper.action("rp_wq_deliveryquery", "送货查询", menu);
        final Activity query = Screens.next(menu);
        StandIn.waitFor(() -> Screens.count(query) == 1);
        assertTrue(Screens.last(server, "/ywqapp/queryStatus").query.contains("_days=7"));
        assertEquals("客户甲", ((TextView) Screens.row(query, 0).findViewById(R.id.tv_name)).getText().toString());

        query.findViewById(R.id.tv_status).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView statuses = pop.getContentView().findViewById(R.id.rv_attr);
        Screens.row(statuses, 4).performClick();
        StandIn.waitFor(() -> Screens.last(server, "/ywqapp/queryStatus").query.contains("_status=4"));
        assertEquals("待送货", ((TextView) query.findViewById(R.id.tv_status)).getText().toString());
        StandIn.settle();

        Screens.row(query, 0).findViewById(R.id.ll_parent).performClick();
        assertEquals(CustomerReportDetailActivity.class.getName(),
                shadowOf(query).getNextStartedActivity().getComponent().getClassName());
    }
}
