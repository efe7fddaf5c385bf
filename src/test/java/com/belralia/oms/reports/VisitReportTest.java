/*
 * Robolectric tests for the visit reports that first ask for their conditions on
 * VisitConditionAct: missed visits, overdue customers, cold visits, one customer's visits and
 * visit statistics. Instead of running the condition screen, conditionsChosen stores one condition
 * in ConditionModel and builds the result intent. The test delivers that intent with receiveResult
 * and then checks the counts, the rows and the decoded form bodies sent to the stub server. The
 * statistics test also follows a table cell into the daily report and checks the condition string
 * it passes on.
 */
package com.belralia.oms.reports;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.bean.DocumentSearchBean;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.report.VistListByCustomerActivity;
import com.belralia.oms.ui.szx.module.search.ConditionModel;
import com.belralia.oms.ui.szx.module.visit.QueryAct;
import com.belralia.oms.ui.szx.module.visit.ReportDailyAct;
import com.belralia.oms.ui.szx.module.visit.ReportOverdueAct;
import com.belralia.oms.ui.szx.module.visit.ReportStrangeAct;
import com.belralia.oms.ui.szx.module.visit.ReportUnCompleteAct;
import com.belralia.oms.ui.szx.module.visit.VisitConditionAct;
import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.column.Column;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VisitReportTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start("reports");
        StandIn.login();
        ConditionModel.initCondition();
    }

    /** The form body of the last request to the path, decoded. */
    private String sentBody(String path) throws Exception {
        // The last request to the path wins, which matters for screens that post to the same path
        // more than once.
        String body = null;
        for (StubServer.Recorded r : server.requests()) {
            if (path.equals(r.path)) {
                body = r.body;
            }
        }
        return java.net.URLDecoder.decode(body, "UTF-8");
    }

    /** What the condition screen leaves behind (BillSearchConditionAct.setCache) and hands back. */
    private static Intent conditionsChosen(int billType, String title, String name, String caption, String value) {
        // The chosen value is written as both the current and the default value of the single
        // condition.
        String base = "[{\"FName\":\"" + name + "\",\"FCaption\":\"" + caption + "\",\"FValue\":\"" + value
                + "\",\"FDefaultValue\":\"" + value + "\"}]";
        ConditionModel.setCondition(billType + title, base, billType + title + "0", "[]");
        // The returned intent carries only the field name and value under baseConditionJson, the
        // extra the report screen reads on its result.
        return new Intent().putExtra("baseConditionJson",
                "[{\"FName\":\"" + name + "\",\"FValue\":\"" + value + "\"}]");
    }

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    // Missed visits; the screen asks for its conditions first, then lists what the server sends.
    @Test
    public void missedVisitsAreListedForTheChosenConditions() throws Exception {
        Intent intent = Screens.menu("wq_visitRpMiss", "漏拜客户记录");
        final ReportUnCompleteAct act = Screens.start(ReportUnCompleteAct.class, intent);
        Intent ask = Screens.next(act);
        assertEquals(VisitConditionAct.class.getName(), ask.getComponent().getClassName());

        // Bill type 413 with this title matches the missed-visit report. Delivering the result
        // here is what triggers the visitMissing request.
        shadowOf(act).receiveResult(ask, Activity.RESULT_OK, conditionsChosen(413, "漏拜客户记录", "FName", "业务员", "张三"));
        final TextView count = act.findViewById(R.id.tv_count);
        // Both the count label and the list come from the same answer, so waiting on the label
        // orders the row assert after the load.
        StandIn.waitFor(() -> count.getText().toString().contains("共 2 家"));
        assertEquals(2, Screens.rows(act).size());
        String sent = server.requests().toString();
        assertTrue(sent, sent.contains("/ywqapp/visitMissing"));
        assertTrue(sentBody("/ywqapp/visitMissing").contains("\"FValue\":\"张三\""));
        // The condition summary on screen has to show the chosen salesman.
        assertTrue(((TextView) act.findViewById(R.id.tv_condition)).getText().toString().contains("张三"));
    }

    // Customers overdue for a visit, listed for the chosen conditions.
    @Test
    public void overdueCustomersAreListed() {
        Intent intent = Screens.menu("wq_visitRpOverTime", "超期未拜访");
        final ReportOverdueAct act = Screens.start(ReportOverdueAct.class, intent);
        Intent ask = Screens.next(act);
        assertEquals(VisitConditionAct.class.getName(), ask.getComponent().getClassName());
        // Bill type 415 with its title is stored for the overdue report, which then queries
        // visitOverTime.
        shadowOf(act).receiveResult(ask, Activity.RESULT_OK, conditionsChosen(415, "逾期未访客户", "FName", "业务员", "李四"));
        final TextView count = act.findViewById(R.id.tv_count);
        StandIn.waitFor(() -> count.getText().toString().contains("共 1 家"));
        assertEquals(1, Screens.rows(act).size());
        assertTrue(server.requests().toString().contains("/ywqapp/visitOverTime"));
    }

    // Cold-visit records for the chosen salesman.
    @Test
    public void coldVisitsAreListed() throws Exception {
        Intent intent = Screens.menu("wq_visitRpMsbh", "陌拜客户列表");
        final ReportStrangeAct act = Screens.start(ReportStrangeAct.class, intent);
        Intent ask = Screens.next(act);
        assertEquals(VisitConditionAct.class.getName(), ask.getComponent().getClassName());
        // Bill type 414 is the cold-visit list, and its form body has to carry the chosen
        // salesman.
        shadowOf(act).receiveResult(ask, Activity.RESULT_OK, conditionsChosen(414, "陌拜客户列表", "FName", "业务员", "张三"));
        final TextView count = act.findViewById(R.id.tv_count);
        StandIn.waitFor(() -> count.getText().toString().contains("共陌拜 1 家"));
        assertTrue(sentBody("/ywqapp/visitMsbhList").contains("\"FValue\":\"张三\""));
    }

    // A customer's visits; the customer chosen in the conditions is shown with its salesman.
    @Test
    public void visitsOfTheChosenCustomer() throws Exception {
        Intent intent = Screens.menu("wq_visitRporga", "客户拜访记录");
        final VistListByCustomerActivity act = Screens.start(VistListByCustomerActivity.class, intent);
        Intent ask = Screens.next(act);
        assertEquals(VisitConditionAct.class.getName(), ask.getComponent().getClassName());
        // For this report the condition field is t3.FName under the caption 客户, and its value is
        // the customer name.
        shadowOf(act).receiveResult(ask, Activity.RESULT_OK, conditionsChosen(412, "客户拜访记录", "t3.FName", "客户", "华联超市"));
        final TextView salesman = act.findViewById(R.id.tv_vist_list_by_customer_ywy);
        // The four rows and the salesman label come from separate requests (visitTotalOrga and
        // getOrgaInfo), so the wait covers both.
        StandIn.waitFor(() -> Screens.count(act, R.id.lv_vist_listt_by_customer) == 4 && salesman.getText().length() > 0);
        assertEquals("华联超市", ((TextView) act.findViewById(R.id.tv_vist_list_by_customer_name)).getText().toString());
        assertEquals("业务员：张三", salesman.getText().toString());
        assertTrue(sentBody("/ywqapp/visitTotalOrga").contains("\"FValue\":\"华联超市\""));
        // The customer name goes in the getOrgaInfo query string, while the visit list sends it in
        // a form body.
        assertTrue(server.requests().toString().contains("/ywqapp/getOrgaInfo?_ydhid=1001&_userid=1&_customername=华联超市"));
    }

    // Visit statistics grouped by the chosen field; a row opens the daily report filtered by that
    // row's value under the field name the server gives for the grouping.
    @Test
    @SuppressWarnings("unchecked")
    public void visitStatisticsDrillIntoTheDailyReport() throws Exception {
        Intent intent = Screens.menu("wq_visitRptotal", "拜访统计");
        final QueryAct act = Screens.start(QueryAct.class, intent);
        Intent ask = Screens.next(act);
        assertEquals(VisitConditionAct.class.getName(), ask.getComponent().getClassName());
        // The condition screen is told the bill type 416 through the billType extra.
        assertEquals(416, ask.getIntExtra("billType", 0));

        // The statistics are grouped by the GroupBy condition, here set to 业务员.
        shadowOf(act).receiveResult(ask, Activity.RESULT_OK, conditionsChosen(416, "拜访统计", "GroupBy", "汇总依据", "业务员"));
        final SmartTable<DocumentSearchBean.DocumentData> table = act.findViewById(R.id.st_data);
        StandIn.waitFor(() -> table.getTableData() != null);
        // The first column of the first row holds the group value that the drill-down below passes
        // on.
        assertEquals("张三", table.getTableData().getT().get(0).getFCol1());
        assertTrue(sentBody("/ywqapp/jxcHzbData").contains("\"FValue\":\"业务员\""));

        Column<String> column = table.getTableData().getColumns().get(0);
        // The column's item-click listener is called directly, with row 0's value, instead of a
        // tap on the drawn table.
        column.getOnColumnItemClickListener().onClick(column, "张三", "张三", 0);
        StandIn.waitFor(() -> shadowOf(act).peekNextStartedActivity() != null);
        Intent daily = Screens.next(act);
        assertEquals(ReportDailyAct.class.getName(), daily.getComponent().getClassName());
        String condition = daily.getStringExtra("conditionStr");
        // The daily report must get the group value under FEmpName, the field the server names for
        // grouping by salesman, and not under GroupBy.
        assertTrue(condition, condition.contains("\"FName\":\"FEmpName\"") && condition.contains("\"FValue\":\"张三\""));
        assertTrue(condition, !condition.contains("GroupBy"));
    }
}
