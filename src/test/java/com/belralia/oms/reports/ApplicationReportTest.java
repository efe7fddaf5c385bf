/*
 * Drives the four field-work application list screens under Robolectric against a StubServer
 * started with the "reports" data after a login. Each test starts a list screen from its menu code
 * and waits for the served rows. It then clicks one row and checks which detail screen the next
 * started intent names, and that the intent's extras carry the served record's id. The recorded
 * query string the list sent is also checked. Each test gets its own server, and a test that needs
 * other data replaces it, so tearDown stops whichever server the field holds.
 */
package com.belralia.oms.reports;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.field.ApplyLeaveDetailActivity;
import com.belralia.oms.ui.field.ApplyOtherDetailActivity;
import com.belralia.oms.ui.field.CostApplyDetailActivity;
import com.belralia.oms.ui.report.BussinessDetailActivity;
import com.belralia.oms.ui.report.BussinessListActivity;
import com.belralia.oms.ui.report.CostListActivity;
import com.belralia.oms.ui.report.LeaveListActivity;
import com.belralia.oms.ui.report.OtherApplyListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The field-work application records (expenses, trips, leave, others): a list for the year, a row opens its bill. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationReportTest {
    /**
     * Reassigned inside expensesPulledUpAfterAnEmptyFirstPage; tearDown stops whatever server this
     * field holds when the test ends.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start("reports");
        StandIn.login();
    }

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    /**
     * Shared path of four tests: it starts the screen, polls until the list at listId counts two
     * rows, clicks position 1, and asserts that the next started activity is detail. It returns
     * that intent so the caller can check the extras.
     */
    private Intent listAndOpenFirst(String code, Class<? extends Activity> screen, final int listId, Class<?> detail) {
        final Activity act = Screens.start(screen, Screens.menu(code, "x"));
        // The rows arrive only after the request is answered, so the count is polled rather than
        // read once.
        StandIn.waitFor(() -> Screens.count(act, listId) == 2);
        Screens.clickRow(act, listId, 1);
        Intent next = Screens.next(act);
        assertEquals(detail.getName(), next.getComponent().getClassName());
        return next;
    }

    // Expense applications of this year, with the server's total; a row opens the application.
    @Test
    public void expenseApplicationsWithTheirTotal() {
        Intent next = listAndOpenFirst("rp_wq_expense", CostListActivity.class, R.id.lv_cost_list, CostApplyDetailActivity.class);
        // The expected query is built from the run's own four-digit year, so the test does not
        // depend on when it runs.
        String year = new SimpleDateFormat("yyyy").format(new Date());
        // Matches a whole query prefix, so the order and the empty values of _month, _expensetype
        // and _emp must all match exactly.
        assertTrue(server.requests().toString().contains("/ywqWqApproval/ExpensesList?_ydhid=1001&_userid=1&_year=" + year + "&_month=&_expensetype=&_emp="));
        // The extras are also passed as the failure message, so a mismatch prints what the intent
        // actually carried.
        assertTrue(next.getExtras().toString(), next.getExtras().toString().contains("501"));
    }

    // An empty first page, then a pull-up whose page has rows, lists those rows.
    @Test
    public void expensesPulledUpAfterAnEmptyFirstPage() throws Exception {
        // The setUp server is stopped before the one with the "paging" data is started in its
        // place.
        StandIn.stop(server);
        server = StandIn.start("reports", "paging");
        final Activity act = Screens.start(CostListActivity.class, Screens.menu("rp_wq_expense", "x"));
        // Waits for the first-page request; in this data that page comes back without rows.
        StandIn.waitFor(() -> server.requests().toString().contains("_pageno=0"));
        // The first page's answer is let through before the pull-up, so the pull-up asks for the
        // following page.
        StandIn.settle();
        StandIn.pullUp(act.findViewById(R.id.lv_cost_list));
        StandIn.waitFor(() -> Screens.count(act, R.id.lv_cost_list) == 2);
        // Both rows came from page 1, so the list asked for the next page even though the first
        // one was empty.
        assertTrue(server.requests().toString().contains("_pageno=1"));
    }

    // Trip records for everyone this year; a row opens the trip.
    @Test
    public void tripRecordsForAllMonthsAndPeople() {
        Intent next = listAndOpenFirst("rp_wq_askforevection", BussinessListActivity.class, R.id.lv_business_list, BussinessDetailActivity.class);
        // The trip list sends 全部 for month, department and employee, and starts at page 0.
        assertTrue(server.requests().toString(), server.requests().toString().contains("&_month=全部&_deptname=全部&_emp=全部&_pageno=0"));
        assertTrue(next.getExtras().toString().contains("601"));
    }

    // Leave records; a row opens the leave application.
    @Test
    public void leaveRecordsOpenTheApplication() {
        Intent next = listAndOpenFirst("rp_wq_askforleave", LeaveListActivity.class, R.id.lv_leave_list, ApplyLeaveDetailActivity.class);
        // Leave and other applications share the id 601 with trips; only the request path tells
        // these screens apart.
        assertTrue(server.requests().toString().contains("/ywqWqApproval/LeaveList?"));
        assertTrue(next.getExtras().toString().contains("601"));
    }

    // Other applications; a row opens the application.
    @Test
    public void otherApplicationsOpenTheApplication() {
        Intent next = listAndOpenFirst("rp_wq_askforothers", OtherApplyListActivity.class, R.id.lv_other_apply_list, ApplyOtherDetailActivity.class);
        assertTrue(server.requests().toString().contains("/ywqWqApproval/OthersAskForList?"));
        assertTrue(next.getExtras().toString().contains("601"));
    }
}
