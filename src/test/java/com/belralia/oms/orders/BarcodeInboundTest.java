/*
 * Follows a barcode scan through product inbound (bill_3316) to the saved goods line. setUp serves
 * the sales-order and barcode-inbound folders and logs in. It then rewrites the stored login data
 * so that Q3AcctSysDefValue holds the barcode-inbound value, and clears the user held by
 * UserModel. tearDown clears that user again after stopping the server. The test broadcasts a scan
 * to OrderGoodsInAct, opens the OrderGoodsDetailsAct it starts, adds one of the second unit,
 * saves, and checks the saveOrderGoods query and the hint's date.
 */
package com.belralia.oms.orders;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.szx.ActionHelper;
import com.belralia.oms.ui.szx.model.UserModel;
import com.belralia.oms.ui.szx.module.order.OrderGoodsDetailsAct;
import com.belralia.oms.ui.szx.module.order.OrderGoodsInAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.text.DateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BarcodeInboundTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start("orders/sales-order", "orders/barcode-inbound");
        StandIn.login();
        // The account set enters product inbound by barcode (user parameter Q3AcctSysDefValue).
        String login = DataStorage.getData(RuntimeEnvironment.getApplication(), "loginData");
        // replace matches only the exact empty value; login data with any other value is stored
        // back unchanged.
        DataStorage.setData(RuntimeEnvironment.getApplication(), "loginData",
                login.replace("\"Q3AcctSysDefValue\":\"\"", "\"Q3AcctSysDefValue\":\"条码入库\""));
        UserModel.setUser(null);
    }

    @After
    public void tearDown() {
        StandIn.stop(server);
        UserModel.setUser(null);
    }

    /** Product inbound (bill_3316) by barcode: a scanned product's quantity, in cases, is saved in base units, and the hint tells today as its save time. */
    @Test
    public void scannedProductIsSavedInBaseUnits() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ActionHelper.action("bill_3316", "产品入库单", home);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(OrderGoodsInAct.class.getName(), intent.getComponent().getClassName());
        OrderGoodsInAct inbound = Robolectric.buildActivity(OrderGoodsInAct.class, intent).setup().get();
        // The inbound screen's page data for bill type 3316 must have been requested before the
        // scan is sent.
        StandIn.waitFor(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("/getOrderPageData") && r.query.contains("_billtype=3316")));
        StandIn.settle();

        // The scan arrives as a broadcast with the code in the scannerdata extra; idling the
        // looper lets it be delivered before the started screen is looked for.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.android.server.scannerservice.broadcast")
                .putExtra("scannerdata", "6901"));
        ShadowLooper.idleMainLooper();
        Intent details = Screens.next(inbound, OrderGoodsDetailsAct.class);
        assertEquals("6901", details.getStringExtra("barCode"));
        // Stock id 3 comes from the inbound screen and reappears as _stockid=3 in the saved query.
        assertEquals(3, details.getIntExtra("stockId", 0));
        final OrderGoodsDetailsAct product = Robolectric.buildActivity(OrderGoodsDetailsAct.class, details).setup().get();
        final TextView name = product.findViewById(R.id.tv_goods_name);
        StandIn.waitFor(() -> "矿泉水".equals(name.getText().toString()));

        RecyclerView units = product.findViewById(R.id.rv_list);
        // Measuring and laying the RecyclerView out at 480 by 1600 makes it bind view holders;
        // without this, findViewHolderForAdapterPosition returns null.
        units.measure(0, 0);
        units.layout(0, 0, 480, 1600);
        // Adapter position 1 is the unit whose single add press the save reports as
        // _currentsumcount=12.0 in base units.
        units.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ib_addition).performClick();
        ShadowLooper.idleMainLooper();
        StandIn.enableClicks();
        product.findViewById(R.id.tv_top_more).performClick();
        StandIn.waitFor(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("/saveOrderGoods")));
        // The first saveOrderGoods request is the one checked; its query must carry the item, bill
        // type and stock together in that order.
        StubServer.Recorded save = server.requests().stream().filter(r -> r.path.endsWith("/saveOrderGoods")).findFirst().get();
        assertTrue(save.query, save.query.contains("_itemid=101&_billtype=3316&_stockid=3"));
        assertTrue(save.query, save.query.contains("_currentsumcount=12.0"));
        // the hint shows today as the last save (getCurrentTime gives seconds, the format takes milliseconds)
        StandIn.settle();
        String hint = ((TextView) product.findViewById(R.id.tv_hint)).getText().toString();
        // The expected text is today's date in the default locale's short format.
        assertTrue(hint, hint.contains(DateFormat.getDateInstance(DateFormat.SHORT).format(new Date())));
    }
}
