package com.belralia.oms.reports;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.report.CustomerBillActivity;
import com.belralia.oms.ui.report.CustomerBillTermActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** 对账单 (CustomerBillActivity) opened from a row of 应收余额, as ReceivableBalanceActivity opens it. */
@RunWith(RobolectricTestRunner.class)
public class CustomerBillTest {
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

    // The balance's currency, passed with the row, filters the statement and stays in its conditions
    @Test
    public void theBalancesCurrencyFiltersTheStatement() {
        Activity balance = Robolectric.buildActivity(Activity.class).setup().get();
        CustomerBillActivity.goActivity(balance, true, true, "1", "2024-05-31", "华联超市", 2, "美元", "0");
        CustomerBillActivity bill = Screens.start(CustomerBillActivity.class, Screens.next(balance));
        StandIn.waitFor(() -> server.requests().toString().contains("/OrgaDzd"));
        assertTrue(server.requests().toString(), server.requests().toString().contains("_currId=2"));
        // the statement's row shows, on a phone's screen
        TextView total = bill.findViewById(R.id.tv_customer_bill_total_1);
        StandIn.waitFor(() -> total.getText().length() > 0);
        View screen = bill.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 720, 1280);
        assertTrue(bill.findViewById(R.id.ll_customer_bill_list).getHeight() > 0);
        assertNotNull(StandIn.find(bill.findViewById(R.id.left_container_customer_bill_listview), "2024-05-20"));

        bill.findViewById(R.id.tv_top_more).performClick();
        CustomerBillTermActivity term = Screens.start(CustomerBillTermActivity.class, Screens.next(bill));
        assertEquals("美元", ((TextView) term.findViewById(R.id.edit_receiver_balance_curr)).getText().toString());
    }
}
