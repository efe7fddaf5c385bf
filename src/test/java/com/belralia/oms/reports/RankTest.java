/*
 * Covers the ranking screens. RankAct fills ll_content with one card per served report, and each
 * card has its own row list, period tabs and footer sum. Clicking a ranked row starts
 * RankChartAct, and a card's tv_all starts the full ReportRankAct. Tests poll card and row counts
 * until the StubServer answers, then match the recorded top10Data, top10SaleFx and reportData
 * requests. The department test feeds results to the picker and condition screens through
 * Robolectric's shadow activity, so the department filter's presence, and then its absence, shows
 * in the reportData bodies.
 */
package com.belralia.oms.reports;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.szx.module.files.FilesAct;
import com.belralia.oms.ui.szx.module.files.vo.BaseFilesVo;
import com.belralia.oms.ui.szx.module.main.rank.RankAct;
import com.belralia.oms.ui.szx.module.main.rank.RankChartAct;
import com.belralia.oms.ui.szx.module.main.vo.RankVo;
import com.belralia.oms.ui.szx.module.report.ReportRankAct;
import com.belralia.oms.ui.szx.module.search.ConditionModel;
import com.github.mikephil.charting.charts.CombinedChart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RankTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start("reports");
        StandIn.login();
    }

    @After
    public void tearDown() {
        // Closes every screen a test started before its server is stopped.
        Screens.closeAll();
        StandIn.stop(server);
    }

    // Each ranking report is a card of the served rows, its summary row in the foot; another
    // period asks again; a ranked row opens its sales chart.
    @Test
    public void rankingCardShowsTheServedRowsAndChangesPeriod() {
        final RankAct act = Screens.start(RankAct.class, Screens.menu("rp_jxc_top5", "前五榜"));
        final LinearLayout cards = act.findViewById(R.id.ll_content);
        // Waits until exactly one card exists and its row list holds the two served rows.
        StandIn.waitFor(() -> cards.getChildCount() == 1
                && Screens.rows((RecyclerView) cards.getChildAt(0).findViewById(R.id.rv_list)).size() == 2);
        final RecyclerView rows = cards.getChildAt(0).findViewById(R.id.rv_list);
        assertEquals("华联超市", ((RankVo.Data) Screens.rows(rows).get(0)).getFName());
        assertEquals("20,000.00", ((TextView) cards.getChildAt(0).findViewById(R.id.tv_foot_sum)).getText().toString());
        // The first request asks for report 220 with period 本月, data type 金额, merge 0 and
        // department 0.
        assertTrue(server.requests().toString(), server.requests().toString().contains("top10Data?_ydhid=1001&_userid=1&_reportid=220&_period=本月&_datatype=金额&_merge=0&_deptid=0"));

        // Tab 2 asks for another period. The same row list is filled again, so the earlier
        // reference sees the single new row.
        cards.getChildAt(0).findViewById(R.id.tv_tab_2).performClick();
        StandIn.waitFor(() -> Screens.rows(rows).size() == 1);
        assertEquals("东方商行", ((RankVo.Data) Screens.rows(rows).get(0)).getFName());

        // Laid out so that position 0 has a view to click.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        rows.getLayoutManager().findViewByPosition(0).performClick();
        Intent chart = Screens.next(act);
        assertEquals(RankChartAct.class.getName(), chart.getComponent().getClassName());
        // The chart intent carries the clicked row's name.
        assertEquals("东方商行", chart.getStringExtra("name"));

        final RankChartAct charts = Screens.start(RankChartAct.class, chart);
        final CombinedChart months = charts.findViewById(R.id.chart_1);
        StandIn.waitFor(() -> months.getData() != null);
        // The first bar data set of the monthly chart holds two entries from the served answer.
        assertEquals(2, months.getData().getBarData().getDataSets().get(0).getEntryCount());
        assertTrue(server.requests().toString(), server.requests().toString().contains("top10SaleFx?_ydhid=1001&_userid=1&_reportid=220&"));
    }

    // A card's name switches it to its second report, whose rows and chart follow it; with two
    // periods served, the fourth tab asks until today.
    @Test
    public void secondReportOfACardAsksAndChartsItself() throws Exception {
        StandIn.stop(server);
        // Uses the "reports/rank2" data on top of "reports"; the setUp server is stopped first.
        server = StandIn.start("reports", "reports/rank2");
        final RankAct act = Screens.start(RankAct.class, Screens.menu("rp_jxc_top5", "前五榜"));
        final LinearLayout cards = act.findViewById(R.id.ll_content);
        StandIn.waitFor(() -> cards.getChildCount() == 1);
        final RecyclerView rows = cards.getChildAt(0).findViewById(R.id.rv_list);
        StandIn.waitFor(() -> Screens.rows(rows).size() == 2);
        // Clicking ll_name switches the card to its second report before tab 4 is chosen.
        cards.getChildAt(0).findViewById(R.id.ll_name).performClick();
        cards.getChildAt(0).findViewById(R.id.tv_tab_4).performClick();
        // The expected query shows both choices: report 221, an empty _period and _merge=1.
        StandIn.waitFor(() -> server.requests().toString().contains("_reportid=221&_period=&_datatype=金额&_merge=1&"));
        // Lets the answer for report 221 be shown before the rows are laid out and clicked.
        StandIn.settle();

        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        rows.getLayoutManager().findViewByPosition(0).performClick();
        Intent chart = Screens.next(act);
        // The chart intent carries the switched report id and merge flag, not the first report's.
        assertEquals(221, chart.getIntExtra("reportId", 0));
        assertEquals(1, chart.getIntExtra("merge", 0));
    }

    // A card of one department opens its full ranking; conditions set anew on its condition
    // screen (the department among them) ask again without the card's department filter.
    @Test
    public void fullRankingDropsTheCardsDepartmentAfterNewConditions() {
        // ConditionModel is reached through static calls, so it is reset before this test uses
        // conditions.
        ConditionModel.initCondition();
        final RankAct act = Screens.start(RankAct.class, Screens.menu("rp_jxc_top5", "前五榜"));
        final LinearLayout cards = act.findViewById(R.id.ll_content);
        StandIn.waitFor(() -> cards.getChildCount() == 1);
        // The top tv_all starts the department picker for a result.
        act.findViewById(R.id.tv_all).performClick();
        // The department picker opens once its page type comes; a start for a result left by another
        // test's screen may come first, and is passed over.
        final ShadowActivity.IntentForResult[] pick = new ShadowActivity.IntentForResult[1];
        // The assignment inside the lambda keeps the last polled intent in pick[0]. A one-element
        // array is used because a lambda can capture only effectively final locals.
        StandIn.waitFor(() -> (pick[0] = shadowOf(act).getNextStartedActivityForResult()) != null
                && FilesAct.class.getName().equals(pick[0].intent.getComponent().getClassName()));
        // A BaseFilesVo with id 5 is returned as the picker's "object" extra, as a chosen
        // department.
        BaseFilesVo dept = new BaseFilesVo();
        dept.setFItemID(5);
        dept.setFName("销售一部");
        shadowOf(act).receiveResult(pick[0].intent, Activity.RESULT_OK, new Intent().putExtra("object", dept));
        // The chosen department reaches the card's request as _deptid=5.
        StandIn.waitFor(() -> cards.getChildCount() == 1 && server.requests().toString().contains("_deptid=5"));
        // The card's tv_all opens the full ranking, whose first reportData body carries FDeptID.
        cards.getChildAt(0).findViewById(R.id.tv_all).performClick();
        final ReportRankAct report = Screens.start(ReportRankAct.class, Screens.next(act));
        StandIn.waitFor(() -> reportData() == 1);
        assertTrue(lastReportData().contains("FDeptID"));

        report.findViewById(R.id.ll_document_search_more).performClick();
        // Empty base and high condition lists replace the conditions, and they trigger a second
        // reportData request.
        shadowOf(report).receiveResult(shadowOf(report).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("baseConditionJson", "[]").putExtra("highConditionJson", "[]"));
        StandIn.waitFor(() -> reportData() == 2);
        assertFalse(lastReportData().contains("FDeptID"));
    }

    /**
     * Counts the recorded requests whose path ends in /reportData.
     */
    private long reportData() {
        return server.requests().stream().filter(r -> r.path.endsWith("/reportData")).count();
    }

    private String lastReportData() {
        // reduce((a, b) -> b) keeps the last element, so this is the newest reportData body. get()
        // throws if none was recorded, which the preceding waits rule out.
        return server.requests().stream().filter(r -> r.path.endsWith("/reportData")).reduce((a, b) -> b).get().body;
    }
}
