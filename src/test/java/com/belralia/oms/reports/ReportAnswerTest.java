/*
 * Starts report screens against a StubServer that adds the "reports/rules" data, whose answers are
 * refused or empty, and checks how each screen shows them. Outcomes are a toast carrying the
 * server's message, a NODATA EmptyLayout, or a list with no rows. Old-style screens are answered
 * directly after starting. The new-style ReportSumAct first needs its conditions screen answered.
 * setUp also resets ConditionModel before each test.
 */
package com.belralia.oms.reports;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.report.AttendanceDetailActivity;
import com.belralia.oms.ui.report.AttendanceTotalActivity;
import com.belralia.oms.ui.szx.module.report.ReportSumAct;
import com.belralia.oms.ui.szx.module.search.ConditionModel;
import com.smart.library.view.EmptyLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** How the report screens take a refused or an empty answer. */
@RunWith(RobolectricTestRunner.class)
public class ReportAnswerTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // "reports/rules" is given after "reports" when the server is started.
        server = StandIn.start("reports", "reports/rules");
        StandIn.login();
        ConditionModel.initCondition();
    }

    @After
    public void tearDown() {
        Screens.closeAll();
        StandIn.stop(server);
    }

    // Old envelope: a refused answer shows the server's message and lists nothing.
    @Test
    public void refusedOldStyleAnswerShowsTheServersMessage() {
        final AttendanceTotalActivity act = Screens.start(AttendanceTotalActivity.class, Screens.menu("rp_wq_kqtotal", "考勤汇总表"));
        // The toast text must equal the server's message exactly.
        StandIn.waitFor(() -> "无权查看考勤汇总".equals(ShadowToast.getTextOfLatestToast()));
        // A refused answer leaves the list with no rows.
        assertEquals(0, Screens.count(act, R.id.lv_attendance_total));
    }

    // An empty answer shows the no-data layout.
    @Test
    public void emptyAnswerShowsNoData() {
        final AttendanceDetailActivity act = Screens.start(AttendanceDetailActivity.class, Screens.menu("rp_wq_kqmxb", "考勤明细表"));
        final EmptyLayout empty = act.findViewById(R.id.empty_attendance_detail);
        // Polls until the EmptyLayout switches to its NODATA type.
        StandIn.waitFor(() -> empty.getErrorType() == EmptyLayout.NODATA);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(0, Screens.count(act, R.id.lv_attendance_detail));
    }

    // New envelope: a refused report shows the server's message (its leading '#' dropped) and no data.
    @Test
    public void refusedNewStyleReportShowsTheMessageAndNoData() {
        final ReportSumAct act = Screens.start(ReportSumAct.class, Screens.menu("rp_jxc_cqysk", "超期应收款"));
        // The report first starts its conditions screen; returning empty condition lists as that
        // result sends the query.
        Intent ask = Screens.next(act);
        shadowOf(act).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra("baseConditionJson", "[]").putExtra("highConditionJson", "[]"));
        StandIn.waitFor(() -> "查询条件有误".equals(ShadowToast.getTextOfLatestToast()));
        EmptyLayout empty = act.findViewById(R.id.empty_documentsearch);
        assertEquals(View.VISIBLE, empty.getVisibility());
        // The refused answer leaves the same NODATA type as an empty one.
        assertEquals(EmptyLayout.NODATA, empty.getErrorType());
    }
}
