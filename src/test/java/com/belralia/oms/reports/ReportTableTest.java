/*
 * Tests the new table report screens, which show rows in a SmartTable and a total in the foot.
 * Most screens first start ConditionReportAct, and conditionsChosen answers it with a
 * base-condition JSON and empty high conditions. Rows are read from the table's data. Clicks go
 * through the first column's item listener, and that listener starts the drill-down screen, which
 * the test then starts too. The decoded form bodies that the StubServer records show the
 * transaction type, conditions and endpoint each screen sends.
 */
package com.belralia.oms.reports;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.bean.DocumentSearchBean;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.document.DocumentSearchActivity;
import com.belralia.oms.ui.szx.module.report.ConditionReportAct;
import com.belralia.oms.ui.szx.module.report.ReportCashJournalAct;
import com.belralia.oms.ui.szx.module.report.ReportCustomerLostAct;
import com.belralia.oms.ui.szx.module.report.ReportDebtAct;
import com.belralia.oms.ui.szx.module.report.ReportDetailsAct;
import com.belralia.oms.ui.szx.module.report.ReportSumAct;
import com.belralia.oms.ui.szx.module.search.ConditionModel;
import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.column.Column;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLDecoder;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The table reports of the new screens: columns from tableStruct, rows and total from the report's data call. */
@RunWith(RobolectricTestRunner.class)
public class ReportTableTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start("reports");
        StandIn.login();
        ConditionModel.initCondition();
    }

    @After
    public void tearDown() {
        Screens.closeAll();
        StandIn.stop(server);
    }

    /** The decoded form body of the last request to the path. */
    private String sent(String path) throws Exception {
        // Overwritten on each match, so the last request to the path wins.
        String body = null;
        for (StubServer.Recorded r : server.requests()) {
            if (path.equals(r.path)) {
                body = r.body;
            }
        }
        // No match gives an empty string, so contains checks fail as assertions rather than
        // throwing. Bodies are form-encoded, so decoding restores the quotes and spaces needed for
        // the JSON checks.
        return body == null ? "" : URLDecoder.decode(body, "UTF-8");
    }

    @SuppressWarnings("unchecked")
    private static List<DocumentSearchBean.DocumentData> rows(final Activity act) {
        final SmartTable<DocumentSearchBean.DocumentData> table = act.findViewById(R.id.st_data);
        // Polls until table data exists, so callers can read rows right after a screen starts.
        StandIn.waitFor(() -> table.getTableData() != null);
        return table.getTableData().getT();
    }

    @SuppressWarnings("unchecked")
    private static void clickRow(Activity act, int row) {
        SmartTable<DocumentSearchBean.DocumentData> table = act.findViewById(R.id.st_data);
        Column<String> column = table.getTableData().getColumns().get(0);
        // Calls the first column's click listener directly, with empty value strings and the row
        // index.
        column.getOnColumnItemClickListener().onClick(column, "", "", row);
    }

    private static String foot(Activity act) {
        return ((TextView) act.findViewById(R.id.tv_foot)).getText().toString();
    }

    /** The condition screen the report opens first, answered as its search button does. */
    private static void conditionsChosen(Activity act, String baseConditionJson) {
        Intent ask = Screens.next(act);
        // Fails early if the report opened anything but ConditionReportAct.
        assertEquals(ConditionReportAct.class.getName(), ask.getComponent().getClassName());
        shadowOf(act).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra("baseConditionJson", baseConditionJson).putExtra("highConditionJson", "[]"));
    }

    // Overdue receivables summary for the chosen date; a customer's row opens its overdue bills.
    @Test
    public void overdueReceivablesSummaryOpensTheCustomersDetail() throws Exception {
        ReportSumAct act = Screens.start(ReportSumAct.class, Screens.menu("rp_jxc_cqysk", "超期应收款"));
        // Passes FEndDate as the only base condition.
        conditionsChosen(act, "[{\"FName\":\"FEndDate\",\"FValue\":\"2026-12-15\"}]");
        assertEquals(2, rows(act).size());
        // The foot total is labelled as overdue.
        assertEquals("合计：超期 3,200.00", foot(act));
        String body = sent("/ywqapp/reportData");
        // The summary asks for _trantype=212 and sends the chosen date inside the condition JSON.
        assertTrue(body, body.contains("_trantype=212") && body.contains("\"FValue\":\"2026-12-15\""));

        clickRow(act, 0);
        Intent detail = Screens.next(act);
        assertEquals(ReportDetailsAct.class.getName(), detail.getComponent().getClassName());
        ReportDetailsAct bills = Screens.start(ReportDetailsAct.class, detail);
        assertEquals("XS-0001", rows(bills).get(0).getFCol1());
        body = sent("/ywqapp/reportData");
        // The detail asks for _trantype=211, filtered by the clicked customer's FOrgaID.
        assertTrue(body, body.contains("_trantype=211") && body.contains("_condition=FOrgaID=11"));
        assertEquals("超期应收款明细", ((TextView) bills.findViewById(R.id.tv_top_center)).getText().toString());
    }

    // Overdue payables, the same summary for suppliers.
    @Test
    public void overduePayablesAskTheirOwnReport() throws Exception {
        ReportSumAct act = Screens.start(ReportSumAct.class, Screens.menu("rp_jxc_cqyfk", "超期应付款"));
        conditionsChosen(act, "[]");
        assertEquals(2, rows(act).size());
        // Payables use _trantype=112 on the same endpoint.
        assertTrue(sent("/ywqapp/reportData").contains("_trantype=112"));
        assertEquals("超期应付款", ((TextView) act.findViewById(R.id.tv_top_center)).getText().toString());
    }

    // Salesman receivables as of today, then one salesman's customers.
    @Test
    public void salesmanReceivablesDrillIntoTheSalesmansCustomers() throws Exception {
        Intent intent = Screens.menu("rp_jxc_salerysk", "业务员欠款");
        ReportDebtAct act = Screens.start(ReportDebtAct.class, intent);
        // ReportDebtAct sends its query on start; no conditions screen is answered first.
        assertEquals(2, rows(act).size());
        assertEquals("合计：3,500.00", foot(act));
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        // The default condition date is the run's own date in yyyy-MM-dd.
        assertTrue(sent("/ywqapp/salerYskbal"), sent("/ywqapp/salerYskbal").contains("\"FValue\":\"" + today + "\""));

        clickRow(act, 1);
        Intent next = Screens.next(act);
        // The drill-down into one salesman's customers is told apart by billType 273.
        assertEquals(273, next.getIntExtra("billType", 0));
        ReportDebtAct customers = Screens.start(ReportDebtAct.class, next);
        assertEquals("华联超市", rows(customers).get(0).getFCol1());
        // The clicked salesman's name is sent as the FSaler condition and shown in tv_condition.
        assertTrue(sent("/ywqapp/salerOrgaYskbal").contains("\"FName\":\"FSaler\"") && sent("/ywqapp/salerOrgaYskbal").contains("王五"));
        assertTrue(((TextView) customers.findViewById(R.id.tv_condition)).getText().toString().contains("业务员：王五"));
    }

    // Cash balance per account, then an account's journal for the balance's date.
    @Test
    public void cashBalanceOpensTheAccountsJournal() throws Exception {
        ReportCashJournalAct act = Screens.start(ReportCashJournalAct.class, Screens.menu("rp_jxc_cnbal", "出纳余额"));
        conditionsChosen(act, "[{\"FName\":\"FEndDate\",\"FValue\":\"2026-12-15\"}]");
        assertEquals(2, rows(act).size());
        assertEquals("合计：8,000.00", foot(act));

        clickRow(act, 1);
        Intent journal = Screens.next(act);
        // The journal is opened with billType 264.
        assertEquals(264, journal.getIntExtra("billType", 0));
        ReportCashJournalAct entries = Screens.start(ReportCashJournalAct.class, journal);
        assertEquals("SK-0001", rows(entries).get(0).getFCol1());
        String body = sent("/ywqapp/reportDataCashMxb");
        // The journal request carries the clicked account as FAcctName with value 2, and the
        // balance's date as FToDate.
        assertTrue(body, body.contains("\"FName\":\"FAcctName\"") && body.contains("\"FValue\":\"2\"")
                && body.contains("\"FName\":\"FToDate\"") && body.contains("2026-12-15"));
        assertTrue(((TextView) entries.findViewById(R.id.tv_condition)).getText().toString().contains("查询账户：工商银行"));
    }

    // Customers lost for 15 days (the default), ordered by trade count within half a year.
    @Test
    public void customerLossUsesTheDefaultDays() throws Exception {
        ReportCustomerLostAct act = Screens.start(ReportCustomerLostAct.class, Screens.menu("rp_jxc_orgalost", "客户流失分析"));
        // Loads without a conditions screen; the first row is the served customer.
        assertEquals("西城超市", rows(act).get(0).getFCol1());
        String body = sent("/ywqapp/orgaLost");
        // The default sends _trantype=261 and FDays 15, and tv_condition shows the same days and
        // the half-year limit.
        assertTrue(body, body.contains("_trantype=261") && body.contains("\"FName\":\"FDays\"") && body.contains("\"FValue\":\"15\""));
        assertEquals("流失天数：15  交易限制：半年", ((TextView) act.findViewById(R.id.tv_condition)).getText().toString());
    }
}
