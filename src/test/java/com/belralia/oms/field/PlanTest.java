/*
 * Tests the visit plan screens, opened through menu code wq_visitplan against a stub server that
 * setUp starts fresh for each test. plans waits for the list to hold its single day's plan;
 * planMenu clicks that row and picks an entry of the menu dialog it opens, returning the Intent
 * that entry starts. The tests make a new plan, through a required salesman and customer list
 * whose answers are handed back as results; move a plan to a new date; and search the month's
 * plans, each checking the query the server recorded.
 */
package com.belralia.oms.field;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.szx.module.files.FilesAct;
import com.belralia.oms.ui.szx.module.files.vo.BaseFilesVo;
import com.belralia.oms.ui.szx.module.visit.AddCustomerAct;
import com.belralia.oms.ui.szx.module.visit.AddPlanAct;
import com.belralia.oms.ui.szx.module.visit.PlanAct;
import com.belralia.oms.ui.szx.module.visit.PlanChangeAct;
import com.belralia.oms.ui.szx.module.visit.PlanSearchAct;
import com.belralia.oms.ui.szx.module.visit.vo.CustomerVo;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlanTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Field.start();
    }

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    /**
     * Opens the plan list and returns once the adapter holds exactly one row, the plan that
     * planMenu clicks at index 0.
     */
    private PlanAct plans() {
        PlanAct plans = Field.open("wq_visitplan", "拜访计划", PlanAct.class);
        RecyclerView rows = plans.findViewById(R.id.rv_list);
        StandIn.waitFor(() -> rows.getAdapter() != null && ((BaseQuickAdapter) rows.getAdapter()).getData().size() == 1);
        return plans;
    }

    /** Clicks the day's plan and picks that entry of its menu. */
    private static Intent planMenu(PlanAct plans, int entry) {
        // The row click is fired through the adapter's listener with no view, which is enough for
        // the menu dialog to open.
        BaseQuickAdapter rows = (BaseQuickAdapter) ((RecyclerView) plans.findViewById(R.id.rv_list)).getAdapter();
        rows.getOnItemClickListener().onItemClick(rows, null, 0);
        ShadowLooper.idleMainLooper();
        // The menu dialog has its own rv_list; the latest dialog is searched, not the screen.
        BaseQuickAdapter items = (BaseQuickAdapter) ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_list)).getAdapter();
        items.getOnItemClickListener().onItemClick(items, null, entry);
        // Each entry starts a screen, read back here: index 2 opens the change screen and 3 the
        // search.
        return shadowOf(plans).getNextStartedActivity();
    }

    // A new plan needs a salesman and customers, taken from their pickers, then it is posted
    @Test
    public void makesAVisitPlan() {
        PlanAct plans = plans();
        // The title bar's more button on the list opens the new-plan screen.
        plans.findViewById(R.id.ll_titlev_more).performClick();
        Intent open = shadowOf(plans).getNextStartedActivity();
        assertEquals(AddPlanAct.class.getName(), open.getComponent().getClassName());
        final AddPlanAct screen = Robolectric.buildActivity(AddPlanAct.class, open).setup().get();
        screen.findViewById(R.id.ll_titlev_more).performClick();
        // The checks run in order: the salesman is asked for before the customers.
        assertEquals("请选择业务员", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();

        screen.findViewById(R.id.ll_salesman).performClick();
        StandIn.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(FilesAct.class.getName(), pick.getComponent().getClassName());
        BaseFilesVo salesman = new BaseFilesVo();
        salesman.setFItemID(5);
        salesman.setFName("张三");
        // The salesman is built by hand and returned under the object extra, as the files picker's
        // result.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("object", salesman));
        screen.findViewById(R.id.ll_titlev_more).performClick();
        assertEquals("请选择客户", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();

        screen.findViewById(R.id.iv_add_customer).performClick();
        Intent customers = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddCustomerAct.class.getName(), customers.getComponent().getClassName());
        // The second constructor argument, C012, is the value that later shows up as _customerids.
        ArrayList<CustomerVo> chosen = new ArrayList<>(Arrays.asList(new CustomerVo("华联超市", "C012", "南京东路1号")));
        // The customers go back under the list extra as an ArrayList, the type the Intent extra
        // takes here.
        shadowOf(screen).receiveResult(customers, Activity.RESULT_OK, new Intent().putExtra("list", chosen));
        // The returned list is handled before the next submit.
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.ll_titlev_more).performClick();
        StandIn.waitFor(() -> screen.isFinishing());
        // A new plan is sent with plan id 0, salesman 5 from the picker and the one chosen
        // customer.
        String sent = Field.last(server, "/ywqapp/visitPlanSet").query;
        assertTrue(sent, sent.contains("_planid=0"));
        assertTrue(sent, sent.contains("_salemanid=5"));
        assertTrue(sent, sent.contains("_customerids=C012"));
        assertTrue(sent, sent.contains("_routetype=2"));
    }

    // A plan is moved to a new date, which is required
    @Test
    public void reschedulesAPlan() {
        Intent open = planMenu(plans(), 2);
        assertEquals(PlanChangeAct.class.getName(), open.getComponent().getClassName());
        final PlanChangeAct screen = Robolectric.buildActivity(PlanChangeAct.class, open).setup().get();
        final TextView old = screen.findViewById(R.id.tv_date_old);
        // The plan's old date comes from the server and is waited for before submitting.
        StandIn.waitFor(() -> "2026/12/15".equals(old.getText().toString()));
        screen.findViewById(R.id.tv_submit).performClick();
        // Submitting with no new date ends at this toast, and the screen stays open.
        assertEquals("请选择现计划日期", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();

        // the date picker's answer
        ((TextView) screen.findViewById(R.id.tv_date_new)).setText("2026/12/18");
        screen.findViewById(R.id.tv_submit).performClick();
        StandIn.waitFor(() -> screen.isFinishing());
        String sent = Field.last(server, "/ywqapp/visitPlanChangeSet").query;
        // The plan id 21 is the one the list's plan carried into the change screen.
        assertTrue(sent, sent.contains("_planid=21"));
        assertTrue(sent, sent.contains("_datenew=2026/12/18"));
    }

    // The staff's plans of the month, with the sum line
    @Test
    public void searchesTheMonthsPlans() {
        Intent open = planMenu(plans(), 3);
        assertEquals(PlanSearchAct.class.getName(), open.getComponent().getClassName());
        PlanSearchAct screen = Robolectric.buildActivity(PlanSearchAct.class, open).setup().get();
        final TextView sum = screen.findViewById(R.id.tv_sum);
        // The sum line counts the plans the search returned, one here.
        StandIn.waitFor(() -> "合计：1个计划".equals(sum.getText().toString()));
        // The search asks by employee name.
        assertTrue(Field.last(server, "/ywqapp/visitPlanListOrderbyEmp").query.contains("_name=张三"));
    }
}
