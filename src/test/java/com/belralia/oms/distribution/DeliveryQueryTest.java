/*
 * Robolectric tests for two menu entries against a stub server: the delivery query list, and the
 * delivery summary report. The summary starts with a conditions screen. Robolectric does not pass
 * a finished screen's result back on its own, so the test hands the conditions' result to the
 * report itself. The assertions read the requests the server recorded and the screens started
 * next. The server field is shared with tearDown, which stops it.
 */
package com.belralia.oms.distribution;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.common.CustomerReportDetailActivity;
import com.belralia.oms.ui.szx.ActionHelper;
import com.belralia.oms.ui.szx.module.distribution.DeliveryAct;
import com.belralia.oms.ui.szx.module.report.ConditionReportAct;
import com.belralia.oms.ui.szx.module.report.ReportAct;
import com.belralia.oms.ui.szx.module.search.ConditionModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The delivery queries and summaries of the menu. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryQueryTest {
    private StubServer server;

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    // rp_wq_deliveryquery -> QueryAct: the bills of the last days are listed; a status chosen in
    // its list is sent as the filter; a bill opens its detail.
    @Test
    public void queriesDeliveryStatusAndOpensABill() throws Exception {
        server = Screens.start("distribution/delivery-query");
        StandIn.login();
        Activity menu = Robolectric.buildActivity(Activity.class).setup().get();
        ActionHelper.action("rp_wq_deliveryquery", "送货查询", menu);
        final Activity query = Screens.next(menu);
        StandIn.waitFor(() -> Screens.count(query) == 1);
        // The first load asks for the last 7 days before any filter is chosen.
        assertTrue(Screens.last(server, "/ywqapp/queryStatus").query.contains("_days=7"));
        assertEquals("客户甲", ((TextView) Screens.row(query, 0).findViewById(R.id.tv_name)).getText().toString());

        query.findViewById(R.id.tv_status).performClick();
        // The status list opens in a popup; its entries are rows of rv_attr.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView statuses = pop.getContentView().findViewById(R.id.rv_attr);
        // The row at index 4 is sent as _status=4, and the label shown becomes that entry's text.
        Screens.row(statuses, 4).performClick();
        StandIn.waitFor(() -> Screens.last(server, "/ywqapp/queryStatus").query.contains("_status=4"));
        assertEquals("待送货", ((TextView) query.findViewById(R.id.tv_status)).getText().toString());
        // Lets the filtered list's answer arrive before its row is tapped.
        StandIn.settle();

        Screens.row(query, 0).findViewById(R.id.ll_parent).performClick();
        // A bill row opens the customer report detail screen.
        assertEquals(CustomerReportDetailActivity.class.getName(),
                shadowOf(query).getNextStartedActivity().getComponent().getClassName());
    }

    // rp_wq_deliverytotal -> ReportAct(431): the conditions chosen are posted for the delivery
    // summary, and a task of the table opens its delivery plan read-only. (Report 430 takes the same path.)
    @Test
    public void showsTheDeliverySummaryAndOpensATask() throws Exception {
        server = Screens.start("distribution/delivery-summary");
        StandIn.login();
        // The report screens read the condition model, so it is set up first.
        ConditionModel.initCondition(); // as MainActivity does on the way in
        Activity menu = Robolectric.buildActivity(Activity.class).setup().get();
        ActionHelper.action("rp_wq_deliverytotal", "送货汇总", menu);
        // The report opens its conditions screen straight away, which is why two next calls follow
        // each other.
        final ReportAct report = Screens.next(menu);
        final ConditionReportAct conditions = Screens.next(report);
        assertEquals("送货", conditions.getIntent().getStringExtra("filesType"));
        // Waits until the conditions list has loaded before searching.
        StandIn.waitFor(() -> Screens.last(server, "/ywqapp/reportConditionList") != null);
        StandIn.settle();
        conditions.findViewById(R.id.tv_search).performClick();
        ShadowLooper.idleMainLooper();
        // Searching finishes the conditions screen with a result.
        assertTrue(conditions.isFinishing());
        // Delivers that result to the report under the intent of its pending request, as the
        // system would.
        shadowOf(report).receiveResult(shadowOf(report).getNextStartedActivityForResult().intent,
                shadowOf(conditions).getResultCode(), shadowOf(conditions).getResultIntent());
        StandIn.waitFor(() -> Screens.last(server, "/ywqapp/reportData") != null);
        String asked = java.net.URLDecoder.decode(Screens.last(server, "/ywqapp/reportData").body, "UTF-8");
        // 431 is the report type of this menu entry; the date comes from the chosen conditions.
        assertTrue(asked, asked.contains("_trantype=431") && asked.contains("2026-12-15"));
        StandIn.settle();

        // Stands for a tap on the table's cell A123 in column 0; the report opens that task's
        // delivery plan.
        report.onClick(null, "A123", "A123", 0);
        Intent task = shadowOf(report).getNextStartedActivity();
        assertEquals(DeliveryAct.class.getName(), task.getComponent().getClassName());
        assertEquals(42, task.getIntExtra("taskId", 0));
        // canEdit false opens the plan read-only.
        assertFalse(task.getBooleanExtra("canEdit", true));
    }
}
