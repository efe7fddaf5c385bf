/*
 * Covers the sales order screen OrderAct, opened from menu code bill_2221, against the sales-order
 * fixture. The first test checks the loaded header, footer and two lines, then goes through
 * SubmitAct and inspects the posted submitOrder body. The second opens a line's goods details and
 * checks the sale-history tab and the quantity buttons. The third restarts the server with a
 * zero-price tier overlay and opens the goods details directly.
 */
package com.belralia.oms.orders;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.szx.ActionHelper;
import com.belralia.oms.ui.szx.module.files.Goods.GoodsDetailsAct;
import com.belralia.oms.ui.szx.module.order.OrderAct;
import com.belralia.oms.ui.szx.module.order.SubmitAct;

import java.net.URLDecoder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SalesOrderTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start("orders/sales-order");
        StandIn.login();
    }

    @After
    public void tearDown() {
        // Runs what the last click left queued (ButterKnife re-enables clicks through the looper).
        StandIn.stop(server);
    }

    /** A sales order (bill_2221) for a customer with two lines; submit posts them. */
    @Test
    public void salesOrderShowsItsLinesAndSubmits() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ActionHelper.action("bill_2221", "销售订单", home);
        Intent intent = shadowOf(home).getNextStartedActivity();
        // The menu code bill_2221 starts OrderAct.
        assertEquals(OrderAct.class.getName(), intent.getComponent().getClassName());

        final OrderAct order = Robolectric.buildActivity(OrderAct.class, intent).setup().get();
        final TextView sum = order.findViewById(R.id.tv_foot_1);
        // The footer total is used as the sign that the order has loaded.
        StandIn.waitFor(() -> "58.50".equals(sum.getText().toString()));
        assertEquals("华东商贸", ((TextView) order.findViewById(R.id.tv_customer)).getText().toString());
        // The footer counts lines and distinct goods; both are 2 here.
        assertEquals("共2行,2个单品", ((TextView) order.findViewById(R.id.tv_foot_3)).getText().toString());
        RecyclerView list = order.findViewById(R.id.rv_list);
        assertEquals(2, list.getAdapter().getItemCount());

        // The click posts its work to the main looper, which is idled before the next screen is
        // looked for.
        order.findViewById(R.id.tv_submit).performClick();
        ShadowLooper.idleMainLooper();
        Intent submitIntent = Screens.next(order, SubmitAct.class);

        final SubmitAct submit = Robolectric.buildActivity(SubmitAct.class, submitIntent).setup().get();
        // The order is confirmed with the submit form unchanged.
        submit.findViewById(R.id.tv_confirm).performClick();
        StandIn.waitFor(submit::isFinishing);
        // The loop keeps the last submitOrder request recorded, and assertNotNull fails the test
        // if none was sent.
        StubServer.Recorded post = null;
        for (StubServer.Recorded r : server.requests()) {
            if (r.path.endsWith("/submitOrder")) {
                post = r;
            }
        }
        assertNotNull(post);
        // The body is URL-encoded, so it is decoded as UTF-8 before the Chinese text and JSON are
        // matched.
        String body = URLDecoder.decode(post.body, "UTF-8");
        // The bill type 2221 matches the menu code, and _billid=0 is sent for this new bill.
        assertTrue(body, body.contains("_customerid=12&_billtype=2221&_billid=0&_stockfileid=3"));
        // The submitted sum equals the footer total of 58.50.
        assertTrue(body, body.contains("_sum=58.50"));
        // The note field goes into the body as a JSON entry of type string.
        assertTrue(body, body.contains("\"FName\":\"FNote\",\"FDataType\":\"string\",\"FValue\":\"送货上门\""));
    }

    /** A line's 前往 opens its goods details, whose sale-history tab (rg_head) loads the past prices. */
    @Test
    public void goodsDetailsShowTheSaleHistory() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ActionHelper.action("bill_2221", "销售订单", home);
        final OrderAct order = Robolectric.buildActivity(OrderAct.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView lines = order.findViewById(R.id.rv_list);
        // Both lines must be bound before the first one's content is tapped.
        StandIn.waitFor(() -> lines.getAdapter().getItemCount() == 2);
        // Exact measure specs give the rows a real 720-pixel width, so the tapped view sits inside
        // the laid-out row.
        lines.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        lines.layout(0, 0, 720, 4000);
        lines.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_content).performClick();

        GoodsDetailsAct details = Robolectric.buildActivity(GoodsDetailsAct.class, Screens.next(order, GoodsDetailsAct.class)).setup().get();
        RecyclerView history = details.findViewById(R.id.rv_list);
        // The sale history served by the fixture has a single entry.
        StandIn.waitFor(() -> history.getAdapter().getItemCount() == 1);
        assertEquals("小单位价", ((TextView) details.findViewById(R.id.tv_5)).getText().toString());
        // the quantity's − and + show the project's signs (the framework's btn_minus/btn_plus drew blank squares)
        assertEquals(R.mipmap.ic_minus, shadowOf(((ImageView) details.findViewById(R.id.ib_subtraction)).getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.ic_add, shadowOf(((ImageView) details.findViewById(R.id.ib_addition)).getDrawable()).getCreatedFromResId());
    }

    /** A price tier whose standard price is 0.00 still opens the goods details with the line's price. */
    @Test
    public void goodsDetailsOpenWithAZeroStandardPriceTier() throws Exception {
        // Replaces the server from setUp with one that also serves the zerotier fixtures over the
        // sales-order ones.
        StandIn.stop(server);
        server = StandIn.start("orders/sales-order", "orders/sales-order/zerotier");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The goods details are opened directly with their arguments rather than through an order
        // line.
        GoodsDetailsAct.action(101, 2221, 3, 12, 0, 0, "r1", 0, home);
        GoodsDetailsAct details = Robolectric.buildActivity(GoodsDetailsAct.class, shadowOf(home).getNextStartedActivity()).setup().get();
        TextView price = details.findViewById(R.id.et_price);
        // The price field must reach 24, which is the line's price.
        StandIn.waitFor(() -> "24".equals(price.getText().toString()));
    }
}
