/*
 * Checks a sale return raised against an earlier sale, using the sales-order and sale-return
 * fixtures. The test opens OrderThAct from a menu code and adds a line from the sold goods list.
 * In the edit screen it types a quantity per unit: an amount over the returnable quantity is
 * refused and cleared, while an allowed amount sets the money total. Saving then sends the row and
 * the sum to thSaveQty.
 */
package com.belralia.oms.orders;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.szx.ActionHelper;
import com.belralia.oms.ui.szx.module.order.OrderThAct;
import com.belralia.oms.ui.szx.module.order.OrderThGoodsAct;
import com.belralia.oms.ui.szx.module.order.OrderThGoodsEditAct;
import com.belralia.oms.ui.szx.view.XEditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SaleReturnTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start("orders/sales-order", "orders/sale-return");
        StandIn.login();
    }

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    /** A return against an earlier sale: the customer's sold line is returned, at most what is returnable. */
    @Test
    public void returnIsCappedByTheReturnableQuantity() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The refsale menu code opens the return screen rather than a plain order.
        ActionHelper.action("bill_3308_refsale", "退货申请", home);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(OrderThAct.class.getName(), intent.getComponent().getClassName());
        final OrderThAct order = Robolectric.buildActivity(OrderThAct.class, intent).setup().get();
        final TextView sum = order.findViewById(R.id.tv_foot_1);
        StandIn.waitFor(() -> "58.50".equals(sum.getText().toString()));
        // The return screen hides the stock column.
        assertEquals(View.GONE, order.findViewById(R.id.tv_stock).getVisibility());

        order.findViewById(R.id.ll_add).performClick();
        // The sold-goods list is opened for order 12, the order the return is raised against.
        Intent sold = Screens.next(order, OrderThGoodsAct.class);
        assertEquals(12, sold.getIntExtra("orderId", 0));
        final OrderThGoodsAct goods = Robolectric.buildActivity(OrderThGoodsAct.class, sold).setup().get();
        final RecyclerView list = goods.findViewById(R.id.rv_list);
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The list is laid out so its first row has a view holder to tap.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name).performClick();

        OrderThGoodsEditAct edit = Robolectric.buildActivity(OrderThGoodsEditAct.class,
                Screens.next(goods, OrderThGoodsEditAct.class)).setup().get();
        LinearLayout units = edit.findViewById(R.id.ll_edit);
        // The edit screen builds one row per unit, here two: the first child is read as cases, the
        // second as bottles.
        assertEquals(2, units.getChildCount());
        // one unit a row (side by side the fields were squeezed to a few pixels)
        assertEquals(LinearLayout.VERTICAL, units.getOrientation());
        XEditText cases = units.getChildAt(0).findViewById(R.id.et_amount);
        XEditText bottles = units.getChildAt(1).findViewById(R.id.et_amount);
        // Typing 13 bottles is refused with the over-returnable toast, and the field is emptied
        // again at once.
        bottles.setText("13");
        assertEquals("超过可退数量", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertEquals("", bottles.getText().toString());
        // One case is accepted and the line amount shows ¥24.
        cases.setText("1");
        assertEquals("¥24", ((TextView) edit.findViewById(R.id.tv_amount)).getText().toString());

        // Submitting saves the line; the screen finishing marks the save as answered.
        edit.findViewById(R.id.tv_submit).performClick();
        StandIn.waitFor(edit::isFinishing);
        StubServer.Recorded save = server.requests().stream().filter(r -> r.path.endsWith("/thSaveQty")).findFirst().get();
        // The save names the order (12), branch 0, the sold row q1 and the item 101.
        assertTrue(save.query, save.query.contains("_orderid=12&_orderbranchid=0&_rowid=q1&_itemid=101"));
        // The single case is sent as _sum=12.
        assertTrue(save.query, save.query.contains("_sum=12"));
    }
}
