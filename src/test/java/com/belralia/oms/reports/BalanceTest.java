/*
 * Exercises the receivables and payables balance screens and the account statements reached from
 * them, against the "reports" StubServer data. Balance screens are started from their menu codes
 * and polled until the footer shows the served total. A statement is opened in one of three ways:
 * by clicking a balance row, by answering the conditions screen the statement starts, or through
 * CustomerBillActivity.goActivity. Recorded request queries confirm the item class, customer name,
 * open-bill flag and currency that were sent. tearDown closes the screens started during a test
 * before stopping its server.
 */
package com.belralia.oms.reports;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.report.CustomerBillActivity;
import com.belralia.oms.ui.report.CustomerBillTermActivity;
import com.belralia.oms.ui.report.SelectBalanceActivity;
import com.belralia.oms.ui.szx.module.report.AccountBillAct;
import com.belralia.oms.ui.szx.module.report.BalanceAct;
import com.belralia.oms.ui.szx.module.report.BalanceVo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BalanceTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start("reports");
        StandIn.login();
    }

    @After
    public void tearDown() {
        Screens.closeAll();
        StandIn.stop(server);
    }

    // Receivables balance, then a customer's statement from its row, then the customer groups.
    @Test
    public void receivablesBalanceListsTheServedBalancesWithTheirTotal() {
        Intent intent = Screens.menu("rp_jxc_ysbal", "应收结余");
        // The menu code rp_jxc_ysbal must resolve to BalanceAct; that mapping is asserted before
        // the screen is started.
        assertEquals(BalanceAct.class.getName(), intent.getComponent().getClassName());
        final BalanceAct act = Screens.start(BalanceAct.class, intent);
        final TextView foot = act.findViewById(R.id.tv_foot);
        // The served total, formatted with thousands grouping and two decimals.
        StandIn.waitFor(() -> foot.getText().toString().contains("3,500.00"));
        assertEquals(3, Screens.rows(act).size());
        assertEquals("华联超市", ((BalanceVo.Item) Screens.rows(act).get(1)).getName());
        // Receivables send _itemclassid=1; the payables test below expects 2 on the same endpoint.
        assertTrue(server.requests().toString().contains("_itemclassid=1"));

        RecyclerView list = act.findViewById(R.id.rv_list);
        // The list is measured and laid out here so that findViewByPosition has bound row views to
        // return.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        // position 0 holds the adapter's header strip, 1 the row of column titles
        View row = list.getLayoutManager().findViewByPosition(2);
        row.performClick();
        // Runs the work queued on the main looper, so the click's started activity is recorded
        // before Screens.next reads it.
        ShadowLooper.idleMainLooper();
        Intent bill = Screens.next(act);
        assertEquals(AccountBillAct.class.getName(), bill.getComponent().getClassName());
        final AccountBillAct statement = Screens.start(AccountBillAct.class, bill);
        final TextView total = statement.findViewById(R.id.tv_foot);
        // The footer shows 期末余额 only once the statement's answer has been handled.
        StandIn.waitFor(() -> total.getText().toString().contains("期末余额"));
        // The customer name taken from the clicked row becomes the statement's label and its
        // _whichin parameter.
        assertEquals("客户：华联超市", ((TextView) statement.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(2, Screens.rows(statement).size());
        assertTrue(server.requests().toString().contains("_whichin=华联超市"));

        // 分类: the customer groups (their layout once crashed on inflating)
        act.findViewById(R.id.iv_top_more).performClick();
        // The top-right icon starts the group screen, which is itself started from the next
        // recorded intent.
        final SelectBalanceActivity groups = Screens.start(SelectBalanceActivity.class, Screens.next(act));
        StandIn.waitFor(() -> Screens.count(groups, R.id.lv_select_banlance) == 2);
        // The groups' total matches the receivables footer total.
        assertEquals("合计：3,500.00", ((TextView) groups.findViewById(R.id.tv_select_banlance_total_1)).getText().toString());
    }

    // Payables balance, the suppliers' balances (item class 2) with their total.
    @Test
    public void payablesBalanceListsTheSuppliers() {
        final BalanceAct act = Screens.start(BalanceAct.class, Screens.menu("rp_jxc_yfbal", "应付结余"));
        final TextView foot = act.findViewById(R.id.tv_foot);
        StandIn.waitFor(() -> foot.getText().toString().contains("900.00"));
        assertEquals(2, Screens.rows(act).size());
        assertEquals("美华食品厂", ((BalanceVo.Item) Screens.rows(act).get(1)).getName());
        // Same yskbal endpoint as receivables, told apart only by _itemclassid=2.
        assertTrue(server.requests().toString().contains("/ywqapp/yskbal?_ydhid=1001&_userid=1&_itemclassid=2&"));
    }

    // A supplier's statement; the conditions screen refuses a search without a supplier.
    @Test
    public void supplierStatementNeedsASupplier() {
        final AccountBillAct act = Screens.start(AccountBillAct.class, Screens.menu("rp_jxc_yfdzd", "应付对账单"));
        // Opened without a supplier, the statement starts its conditions screen at once instead of
        // sending a query.
        Intent ask = Screens.next(act);
        assertEquals(CustomerBillTermActivity.class.getName(), ask.getComponent().getClassName());
        CustomerBillTermActivity term = Screens.start(CustomerBillTermActivity.class, ask);
        term.findViewById(R.id.tv_current_bill_time_submit).performClick();
        // Submitting with an empty supplier shows the select-unit toast, and no OrgaDzd request is
        // sent.
        assertEquals(term.getString(R.string.customer_bill_select_unit), ShadowToast.getTextOfLatestToast());
        assertTrue(!server.requests().toString().contains("OrgaDzd"));

        ((TextView) term.findViewById(R.id.edit_current_bill_which_in)).setText("美华食品厂");
        term.findViewById(R.id.tv_current_bill_time_submit).performClick();
        final TextView total = act.findViewById(R.id.tv_foot);
        StandIn.waitFor(() -> total.getText().toString().contains("期末余额"));
        assertEquals(2, Screens.rows(act).size());
        assertTrue(((TextView) act.findViewById(R.id.tv_name)).getText().toString().endsWith("美华食品厂"));
        assertTrue(server.requests().toString().contains("_whichin=美华食品厂"));
    }

    // Open bills chosen for a supplier stay chosen when the conditions are opened and searched again.
    @Test
    public void openBillsStayChosenOnTheNextSearch() {
        final AccountBillAct act = Screens.start(AccountBillAct.class, Screens.menu("rp_jxc_yfdzd", "应付对账单"));
        CustomerBillTermActivity term = Screens.start(CustomerBillTermActivity.class, Screens.next(act));
        ((TextView) term.findViewById(R.id.edit_current_bill_which_in)).setText("美华食品厂");
        // Toggles the open-bills choice before the first search.
        term.findViewById(R.id.iv_current_bill_is_open).performClick();
        term.findViewById(R.id.tv_current_bill_time_submit).performClick();
        StandIn.waitFor(() -> server.requests().toString().contains("_open=1"));

        // Reopens the conditions and submits again without touching the toggle.
        act.findViewById(R.id.tv_top_more).performClick();
        term = Screens.start(CustomerBillTermActivity.class, Screens.next(act));
        term.findViewById(R.id.tv_current_bill_time_submit).performClick();
        // Waits for exactly two statement requests: the first search and the repeat.
        StandIn.waitFor(() -> server.requests().stream().filter(r -> r.path.contains("OrgaDzd")).count() == 2);
        // Every OrgaDzd request carries _open=1, so the repeated search kept the choice.
        assertTrue(server.requests().stream().filter(r -> r.path.contains("OrgaDzd")).allMatch(r -> r.query.contains("_open=1")));
    }

    // 对账单 (CustomerBillActivity) opened from a row of 应收余额, as ReceivableBalanceActivity opens it: the
    // balance's currency, passed with the row, filters the statement and stays in its conditions
    @Test
    public void theBalancesCurrencyFiltersTheStatement() {
        // A plain Activity is the caller, so the intent that goActivity starts is recorded on it.
        Activity balance = Robolectric.buildActivity(Activity.class).setup().get();
        // The arguments include the customer, currency id 2 and currency name 美元. The request must
        // carry _currId=2, and the conditions screen must show 美元.
        CustomerBillActivity.goActivity(balance, true, true, "1", "2024-05-31", "华联超市", 2, "美元", "0");
        CustomerBillActivity bill = Screens.start(CustomerBillActivity.class, Screens.next(balance));
        StandIn.waitFor(() -> server.requests().toString().contains("/OrgaDzd"));
        assertTrue(server.requests().toString(), server.requests().toString().contains("_currId=2"));
        // the statement's row shows, on a phone's screen
        TextView total = bill.findViewById(R.id.tv_customer_bill_total_1);
        // Waits until the total has text, which means the statement's answer was applied.
        StandIn.waitFor(() -> total.getText().length() > 0);
        View screen = bill.getWindow().getDecorView();
        // Measuring the decor view at exactly 720 by 1280 and laying it out gives the list a real
        // height to assert on.
        screen.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 720, 1280);
        assertTrue(bill.findViewById(R.id.ll_customer_bill_list).getHeight() > 0);
        // A served row's date text must be found inside the left list container.
        assertNotNull(StandIn.find(bill.findViewById(R.id.left_container_customer_bill_listview), "2024-05-20"));

        bill.findViewById(R.id.tv_top_more).performClick();
        CustomerBillTermActivity term = Screens.start(CustomerBillTermActivity.class, Screens.next(bill));
        // The conditions screen reopened from the statement still holds the currency name that was
        // passed in.
        assertEquals("美元", ((TextView) term.findViewById(R.id.edit_receiver_balance_curr)).getText().toString());
    }
}
