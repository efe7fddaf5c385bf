package com.belralia.oms.reports;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.szx.module.report.AccountBillAct;
import com.belralia.oms.ui.szx.module.report.BalanceAct;
import com.belralia.oms.ui.szx.module.report.BalanceVo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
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
        server.stop();
    }

    // K1: receivables balance, then a customer's statement from its row (K3 opened from K1).
    @Test
    public void receivablesBalanceListsTheServedBalancesWithTheirTotal() {
        Intent intent = Screens.menu("rp_jxc_ysbal", "应收结余");
        assertEquals(BalanceAct.class.getName(), intent.getComponent().getClassName());
        final BalanceAct act = Screens.start(BalanceAct.class, intent);
        final TextView foot = act.findViewById(R.id.tv_foot);
        StandIn.waitFor(() -> foot.getText().toString().contains("3,500.00"));
        assertEquals(3, Screens.rows(act).size());
        assertEquals("华联超市", ((BalanceVo.Item) Screens.rows(act).get(1)).getName());
        assertTrue(server.requests().toString().contains("_itemclassid=1"));

        RecyclerView list = act.findViewById(R.id.rv_list);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        // position 0 holds the adapter's header strip, 1 the row of column titles
        View row = list.getLayoutManager().findViewByPosition(2);
        row.performClick();
        ShadowLooper.idleMainLooper();
        Intent bill = Screens.next(act);
        assertEquals(AccountBillAct.class.getName(), bill.getComponent().getClassName());
        final AccountBillAct statement = Screens.start(AccountBillAct.class, bill);
        final TextView total = statement.findViewById(R.id.tv_foot);
        StandIn.waitFor(() -> total.getText().toString().contains("期末余额"));
        assertEquals("客户：华联超市", ((TextView) statement.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(2, Screens.rows(statement).size());
        assertTrue(server.requests().toString().contains("_whichin=华联超市"));
    }
}
