package com.belralia.oms.orders;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.data.MultiImageSelectorActivity;
import com.belralia.oms.ui.szx.ActionHelper;
import com.belralia.oms.ui.szx.module.order.OrderAct;
import com.belralia.oms.ui.szx.module.order.OrderScanAct;
import com.belralia.oms.ui.szx.module.order.OrderScanMatchAct;
import com.belralia.oms.ui.szx.module.order.vo.OrderScanVo;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PhotoOrderTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start("orders/c1", "orders/c18");
        StandIn.login();
    }

    @After
    public void tearDown() {
        try {
            ShadowLooper.idleMainLooper();
        } finally {
            server.stop();
        }
    }

    /** C18: photos of a paper order picked from the order screen are sent for recognition; the matching screen gets the server's result. */
    @Test
    public void photosAreSentForRecognition() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "order1.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }

        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ActionHelper.action("bill_2221", "销售订单", home);
        final OrderAct order = Robolectric.buildActivity(OrderAct.class, shadowOf(home).getNextStartedActivity()).setup().get();
        final TextView sum = order.findViewById(R.id.tv_foot_1);
        StandIn.waitFor(() -> "58.50".equals(sum.getText().toString()));
        order.findViewById(R.id.iv_top_more).performClick();
        Intent gallery = Screens.next(order, MultiImageSelectorActivity.class);
        assertEquals(5, gallery.getIntExtra("max_select_count", 0));
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        shadowOf(order).receiveResult(gallery, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));

        Intent scanIntent = Screens.next(order, OrderScanAct.class);
        final OrderScanAct scan = Robolectric.buildActivity(OrderScanAct.class, scanIntent).setup().get();
        assertEquals(1, ((RecyclerView) scan.findViewById(R.id.rv_list)).getAdapter().getItemCount());
        scan.findViewById(R.id.tv_confirm).performClick();
        Intent match = Screens.next(scan, OrderScanMatchAct.class);
        assertEquals("华东商贸", ((OrderScanVo.Match) match.getSerializableExtra("match")).getOrgaName());
        StubServer.Recorded ocr = server.requests().stream().filter(r -> r.path.endsWith("/OrderImgOcr")).findFirst().get();
        assertTrue(ocr.query, ocr.query.contains("_billtype=2221"));

        OrderScanMatchAct fields = Robolectric.buildActivity(OrderScanMatchAct.class, match).setup().get();
        assertEquals("华东商贸", ((TextView) fields.findViewById(R.id.tv_orga)).getText().toString());
        assertEquals(1, ((RecyclerView) fields.findViewById(R.id.rv_list)).getAdapter().getItemCount());
    }
}
