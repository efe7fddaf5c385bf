/*
 * Tests the order-from-stock screen StockOrderAct, opened from menu code bill_kcorder, against the
 * stock-order fixture. A customer is chosen by handing FilesAct's result back by hand, which loads
 * the goods rows. The first test buys a row's whole stock, checks the saved quantity and total,
 * and goes on to ConfirmAct. The second loads extra groups and types a quantity. It then switches
 * group before the delayed save and checks that the save still names the row the quantity was
 * typed for.
 */
package com.belralia.oms.orders;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.szx.ActionHelper;
import com.belralia.oms.ui.szx.module.files.FilesAct;
import com.belralia.oms.ui.szx.module.files.vo.FilesVo;
import com.belralia.oms.ui.szx.module.stock.ConfirmAct;
import com.belralia.oms.ui.szx.module.stock.StockOrderAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StockOrderTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start("orders/stock-order");
        StandIn.login();
    }

    @After
    public void tearDown() {
        // Runs what the last click left queued (ButterKnife re-enables clicks through the looper).
        StandIn.stop(server);
    }

    /** An order from stock (bill_kcorder): buying a row's whole stock saves it, then confirm opens. */
    @Test
    public void buyingAStockRowSavesItsQuantity() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ActionHelper.action("bill_kcorder", "库存下单", home);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(StockOrderAct.class.getName(), intent.getComponent().getClassName());
        // The customer must be chosen first; tapping its field opens FilesAct.
        final StockOrderAct act = Robolectric.buildActivity(StockOrderAct.class, intent).setup().get();

        act.findViewById(R.id.tv_customer).performClick();
        Intent files = Screens.next(act, FilesAct.class);
        // The chosen customer, id 12, is built in the test and returned under the extra "object"
        // as FilesAct's result.
        FilesVo customer = new FilesVo();
        customer.setFItemID(12);
        customer.setFName("华东商贸");
        shadowOf(act).receiveResult(files, Activity.RESULT_OK, new Intent().putExtra("object", customer));
        final RecyclerView list = act.findViewById(R.id.rv_list);
        // Choosing the customer loads the stock rows, one in this fixture.
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 1);
        StandIn.settle();
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        // Buying takes the row's whole stock, which is 3 here.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_buy).performClick();
        StandIn.settle();
        // the footer's total (a goods row has a tv_amount of its own)
        final TextView amount = act.findViewById(R.id.ll_foot).findViewById(R.id.tv_amount);
        // After the buy the footer total reads 12000.00.
        StandIn.waitFor(() -> "12000.00".equals(amount.getText().toString()));
        // The saved quantity carries the customer 12, the row k1 and the full stock of 3.
        StubServer.Recorded save = server.requests().stream().filter(r -> r.path.endsWith("/kcOrderSaveQty")).findFirst().get();
        assertTrue(save.query, save.query.contains("_customerid=12"));
        assertTrue(save.query, save.query.contains("\"FQty\":\"3\""));
        assertTrue(save.query, save.query.contains("\"FRowID\":\"k1\""));

        // The looper is idled before the submit tap.
        ShadowLooper.idleMainLooper();
        act.findViewById(R.id.tv_submit).performClick();
        Intent confirm = Screens.next(act, ConfirmAct.class);
        // The confirm screen is opened for customer 12.
        assertEquals(12, confirm.getIntExtra("customerId", 0));
    }

    /** A quantity typed in a row is saved for that row when another group is opened within the second before the save. */
    @Test
    public void aTypedQuantityIsSavedForItsRowWhenTheGroupChanges() throws Exception {
        StandIn.stop(server);
        // This test needs the groups fixture as well, so the server is restarted with it and login
        // runs again.
        server = StandIn.start("orders/stock-order", "orders/stock-order-groups");
        StandIn.login();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ActionHelper.action("bill_kcorder", "库存下单", home);
        final StockOrderAct act = Robolectric.buildActivity(StockOrderAct.class, Screens.next(home, StockOrderAct.class)).setup().get();
        act.findViewById(R.id.tv_customer).performClick();
        FilesVo customer = new FilesVo();
        customer.setFItemID(12);
        customer.setFName("华东商贸");
        shadowOf(act).receiveResult(Screens.next(act, FilesAct.class), Activity.RESULT_OK, new Intent().putExtra("object", customer));
        final RecyclerView list = act.findViewById(R.id.rv_list);
        final RecyclerView groups = act.findViewById(R.id.rv_left_class);
        // Both lists must be loaded, one row and two groups, before either is laid out and tapped.
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 1 && groups.getAdapter().getItemCount() == 2);
        StandIn.settle();
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        // The group list gets its own 160-pixel-wide frame so its rows can be tapped.
        groups.measure(0, 0);
        groups.layout(0, 0, 160, 1600);

        // 2 typed for 螺纹钢 (k1), then 线材 opened at once: its 盘条 takes the row before the save
        ((EditText) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_amount)).setText("2");
        groups.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The list is laid out again on each check, since opening the group replaces its rows; a
        // unit of 5吨 in row 0 marks the new group's row.
        StandIn.waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 480, 1600);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
            return row != null && "5吨".equals(((TextView) row.itemView.findViewById(R.id.tv_unit)).getText().toString());
        });
        // The save comes after the switch, so the test waits for it to be recorded.
        StandIn.waitFor(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("/kcOrderSaveQty")));
        StubServer.Recorded save = server.requests().stream().filter(r -> r.path.endsWith("/kcOrderSaveQty")).findFirst().get();
        // Even though another row now fills position 0, the save is for row k1 with the typed
        // quantity 2.
        assertTrue(save.query, save.query.contains("\"FRowID\":\"k1\""));
        assertTrue(save.query, save.query.contains("\"FQty\":\"2\""));
    }
}
