/*
 * Robolectric tests for the visit daily report and the screens opened from its rows: one
 * salesman's visit list and that salesman's visit route. Requests to the stub server are checked
 * through sentBody, which decodes the form body of the last request sent to a path.
 * openTheSalesmansVisits is the shared path from the menu code to a loaded visit list. One test
 * stops and restarts the server around a pull-up to check how paging behaves after a failed load.
 */
package com.belralia.oms.reports;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.report.VistListActivity;
import com.belralia.oms.ui.szx.module.search.ConditionModel;
import com.belralia.oms.ui.szx.module.visit.ReportDailyAct;
import com.belralia.oms.ui.szx.module.visit.ReportDailyDetailsAct;
import com.smart.library.prt.PullToRefreshBase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.net.URLDecoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VisitDailyTest {
    private StubServer server;

    /**
     * Each test starts the server, logs in and then initialises the stored conditions, in that
     * order, before any report screen is opened.
     */
    @Before
    public void setUp() throws Exception {
        server = StandIn.start("reports");
        StandIn.login();
        ConditionModel.initCondition();
    }

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    /**
     * Every recorded request is scanned, so when several went to the same path the last one wins.
     * If none matched, the result is an empty string, and the contains checks then fail with an
     * empty message instead of throwing.
     */
    private String sentBody(String path) throws Exception {
        String body = null;
        for (StubServer.Recorded r : server.requests()) {
            if (path.equals(r.path)) {
                body = r.body;
            }
        }
        return body == null ? "" : URLDecoder.decode(body, "UTF-8");
    }

    // The visit daily report of today; a salesman's visits opened from its row.
    @Test
    public void dailyReportOpensTheSalesmansVisits() throws Exception {
        openTheSalesmansVisits();
        // The salesman list is posted as a form, so the chosen salesman and the 计划拜访 condition are
        // looked for in the decoded body, not in the URL.
        String sent = sentBody("/ywqapp/visitTotalSaler");
        assertTrue(sent, sent.contains("\"FValue\":\"张三\""));
        assertTrue(sent, sent.contains("\"FValue\":\"计划拜访\""));
    }

    // The salesman's visits pulled up while the server can't be reached: the pull ends, and the
    // next pull-up asks for the page that failed.
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void failedPullUpAsksForThatPageAgain() throws Exception {
        VistListActivity saler = openTheSalesmansVisits();
        final PullToRefreshBase<?> visits = saler.findViewById(R.id.lv_vist_list);
        // The server is stopped before pulling up so that the page request fails.
        server.stop();
        StandIn.pullUp(visits);
        assertTrue(visits.isRefreshing());
        // The failure has to end the refresh; otherwise a second pull-up could not start.
        StandIn.waitFor(() -> !visits.isRefreshing());
        server.start();
        StandIn.pullUp(visits);
        // The wait is for the second recorded request to this path: the first came from the
        // initial list load in openTheSalesmansVisits.
        StandIn.waitFor(() -> server.requests().stream().filter(r -> "/ywqapp/visitTotalSaler".equals(r.path)).count() == 2);
        String sent = sentBody("/ywqapp/visitTotalSaler");
        // The retried pull asks for page 1 again, so the failed pull did not move the page number
        // on.
        assertTrue(sent, sent.contains("_pageno=1"));
    }

    /** The daily report of today, and its salesman's visits opened from its row and listed. */
    private VistListActivity openTheSalesmansVisits() throws Exception {
        Intent intent = Screens.menu("wq_visitRpdaily", "拜访日报");
        final ReportDailyAct act = Screens.start(ReportDailyAct.class, intent);
        final TextView foot = act.findViewById(R.id.tv_foot);
        StandIn.waitFor(() -> foot.getText().toString().contains("完成 3 家"));
        assertEquals(1, Screens.rows(act).size());
        // The date label begins with the day and is followed by more text after a space, so only
        // the first word is compared with _currentday.
        String day = ((TextView) act.findViewById(R.id.tv_date)).getText().toString().split(" ")[0];
        assertTrue(day, sentBody("/ywqapp/visitTotal").contains("_currentday=" + day + "&"));

        RecyclerView list = act.findViewById(R.id.rv_list);
        list.measure(0, 0);
        // Without measuring and laying out the list, findViewByPosition(0) finds no row view to
        // click.
        list.layout(0, 0, 1000, 3000);
        View row = list.getLayoutManager().findViewByPosition(0);
        row.findViewById(R.id.tv_complete).performClick();
        // The click's work is posted to the main looper, and it has to run before the started
        // intent can be read.
        ShadowLooper.idleMainLooper();
        Intent visits = Screens.next(act);
        assertEquals(VistListActivity.class.getName(), visits.getComponent().getClassName());

        final VistListActivity saler = Screens.start(VistListActivity.class, visits);
        final TextView value = saler.findViewById(R.id.tv_vist_list_value);
        StandIn.waitFor(() -> value.getText().toString().contains("共拜访 1 家"));
        return saler;
    }

    // A salesman's visit route opened from the daily row, its day as the server sends it
    // (2026-12-14): 前一天 loads the route again rather than crashing.
    @Test
    public void visitRouteTakesTheDayBeforeButton() throws Exception {
        final ReportDailyAct act = Screens.start(ReportDailyAct.class, Screens.menu("wq_visitRpdaily", "拜访日报"));
        StandIn.waitFor(() -> Screens.rows(act).size() == 1);
        RecyclerView list = act.findViewById(R.id.rv_list);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        // Tapping the visit-time field of the first row opens the route screen for that salesman
        // and day.
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_visit_time).performClick();
        ShadowLooper.idleMainLooper();
        final ReportDailyDetailsAct route = Screens.start(ReportDailyDetailsAct.class, Screens.next(act));
        StandIn.waitFor(() -> Screens.rows(route).size() == 1);
        route.findViewById(R.id.tv_before).performClick();
        // A second visitRoute request shows that 前一天 reloaded the route for the previous day.
        StandIn.waitFor(() -> server.requests().stream().filter(r -> "/ywqapp/visitRoute".equals(r.path)).count() == 2);
    }
}
