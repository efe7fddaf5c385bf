/*
 * A Robolectric test of the photo-order path that starts from the sales order, against a
 * StubServer serving "orders/sales-order" and "orders/photo-order". OrderAct's more button opens
 * the image picker, and the picked photo goes to OrderScanAct. A camera shot is added through
 * OrderCameraAct, confirm sends the photos to /OrderImgOcr, and OrderScanMatchAct then opens with
 * the match the server returned. OrderScanMatchDetailsAct saves the goods through /SaveOrder. Each
 * child screen is built from the intent its parent started, and results are handed back up the
 * chain with receiveResult; pick() makes a spinner selection arrive as the user's choice.
 */
package com.belralia.oms.orders;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.data.MultiImageSelectorActivity;
import com.belralia.oms.ui.szx.ActionHelper;
import com.belralia.oms.ui.szx.helper.ActCallBack;
import com.belralia.oms.ui.szx.module.order.OrderAct;
import com.belralia.oms.ui.szx.module.order.OrderCameraAct;
import com.belralia.oms.ui.szx.module.order.OrderScanAct;
import com.belralia.oms.ui.szx.module.order.OrderScanMatchAct;
import com.belralia.oms.ui.szx.module.order.OrderScanMatchDetailsAct;
import com.belralia.oms.ui.szx.module.order.vo.OrderScanVo;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLDecoder;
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
    /**
     * Read by the assertions for the recognition, detail, save and customer-info requests.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // The photo-order data is loaded on top of the sales-order data that OrderAct needs to
        // open.
        server = StandIn.start("orders/sales-order", "orders/photo-order");
        StandIn.login();
    }

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    /** Photos of a paper order picked from the order screen are sent for recognition; the fields matched, the goods found are saved as the order. */
    @Test
    public void photosAreSentForRecognition() throws Exception {
        // A real JPEG is written to the cache dir, so the path handed back from the picker names
        // an existing image file.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "order1.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }

        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // bill_2221 is the bill type that the OCR, detail and save requests later carry.
        ActionHelper.action("bill_2221", "销售订单", home);
        final OrderAct order = Robolectric.buildActivity(OrderAct.class, shadowOf(home).getNextStartedActivity()).setup().get();
        final TextView sum = order.findViewById(R.id.tv_foot_1);
        // Waits for the order's goods total before the photo path starts.
        StandIn.waitFor(() -> "58.50".equals(sum.getText().toString()));
        order.findViewById(R.id.iv_top_more).performClick();
        Intent gallery = Screens.next(order, MultiImageSelectorActivity.class);
        // The gallery is opened allowing at most 5 images.
        assertEquals(5, gallery.getIntExtra("max_select_count", 0));
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        // The picker's result carries the one photo path under select_result.
        shadowOf(order).receiveResult(gallery, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));

        // With one photo handed back, OrderScanAct starts and shows one row.
        Intent scanIntent = Screens.next(order, OrderScanAct.class);
        final OrderScanAct scan = Robolectric.buildActivity(OrderScanAct.class, scanIntent).setup().get();
        assertEquals(1, ((RecyclerView) scan.findViewById(R.id.rv_list)).getAdapter().getItemCount());

        // A photo taken with the screen's camera joins the picked one.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The camera button asks for the CAMERA permission through an ActCallBack fragment, which
        // is found by its class's simple name.
        scan.findViewById(R.id.tv_top_more).performClick();
        Fragment asker = scan.getFragmentManager().findFragmentByTag(ActCallBack.class.getSimpleName());
        // The request is answered by calling the fragment's callback directly; the one-element int
        // array holds 0, which is PERMISSION_GRANTED.
        asker.onRequestPermissionsResult(ActCallBack.REQUEST_CODE_PERMISSIONS, new String[]{Manifest.permission.CAMERA}, new int[1]);
        Intent cameraIntent = Screens.next(scan, OrderCameraAct.class);
        OrderCameraAct camera = Robolectric.buildActivity(OrderCameraAct.class, cameraIntent).setup().get();
        // surfaceCreated is called directly with the view's holder before the capture tap, as the
        // screen would receive it from a real surface.
        camera.surfaceCreated(((SurfaceView) camera.findViewById(R.id.surfaceView)).getHolder());
        camera.findViewById(R.id.btnCapture).performClick();
        StandIn.enableClicks();
        // Done ends the camera screen, and its result intent is read from the shadow on the next
        // line.
        camera.findViewById(R.id.btnDone).performClick();
        // The shot is handed back, and the scan list grows to two rows: the picked photo and the
        // new one.
        shadowOf(scan).receiveResult(cameraIntent, Activity.RESULT_OK, shadowOf(camera).getResultIntent());
        assertEquals(2, ((RecyclerView) scan.findViewById(R.id.rv_list)).getAdapter().getItemCount());
        StandIn.enableClicks();
        // Confirm sends the photos for recognition and starts the match screen with the recognized
        // customer under "match".
        scan.findViewById(R.id.tv_confirm).performClick();
        Intent match = Screens.next(scan, OrderScanMatchAct.class);
        assertEquals("华东商贸", ((OrderScanVo.Match) match.getSerializableExtra("match")).getOrgaName());
        StubServer.Recorded ocr = server.requests().stream().filter(r -> r.path.endsWith("/OrderImgOcr")).findFirst().get();
        // The OCR request carries the order's bill type, 2221.
        assertTrue(ocr.query, ocr.query.contains("_billtype=2221"));

        OrderScanMatchAct fields = Robolectric.buildActivity(OrderScanMatchAct.class, match).setup().get();
        assertEquals("华东商贸", ((TextView) fields.findViewById(R.id.tv_orga)).getText().toString());
        assertEquals(1, ((RecyclerView) fields.findViewById(R.id.rv_list)).getAdapter().getItemCount());
        // The user picks how goods are matched (物料代码) and which column holds them (第2列).
        pick(fields, R.id.spinner_type, 1);
        // Position 1 is picked on both spinners, and the detail request below carries 2 for both
        // _type and _typebill.
        pick(fields, R.id.spinner_type_bill, 1);
        // tv_type shows the text of the match type just chosen.
        assertEquals("物料代码", ((TextView) fields.findViewById(R.id.tv_type)).getText().toString());
        fields.findViewById(R.id.tv_next).performClick();
        Intent detailsIntent = Screens.next(fields, OrderScanMatchDetailsAct.class);
        // The body is URL-encoded form data, so it is decoded before the fields are matched.
        String asked = URLDecoder.decode(server.requests().stream().filter(r -> r.path.endsWith("/GetOrderDetail")).findFirst().get().body, "UTF-8");
        // orgaid 12 is the recognized customer. The test sets no 77, so tableid comes from the
        // served match.
        assertTrue(asked, asked.contains("_orgaid=12&_typebill=2&_type=2&_billtype=2221&_tableid=77"));

        OrderScanMatchDetailsAct details = Robolectric.buildActivity(OrderScanMatchDetailsAct.class, detailsIntent).setup().get();
        // Submit saves the goods, and the screen finishing marks that the save has been answered.
        details.findViewById(R.id.tv_submit).performClick();
        StandIn.waitFor(details::isFinishing);
        String saved = URLDecoder.decode(server.requests().stream().filter(r -> r.path.endsWith("/SaveOrder")).findFirst().get().body, "UTF-8");
        // The decoded body holds the goods as JSON, with GoodsId 101 among them.
        assertTrue(saved, saved.contains("\"GoodsId\":101"));
        // The save repeats customer 12, bill type 2221 and table 77, and adds stock 3 from the
        // served data.
        assertTrue(saved, saved.contains("_orgaid=12&_stockid=3&_billtype=2221&_tableid=77"));

        // Back to the order, with the customer the photos named.
        shadowOf(fields).receiveResult(detailsIntent, Activity.RESULT_OK, null);
        // Each screen's result intent goes to its parent, ending at the order.
        shadowOf(scan).receiveResult(match, Activity.RESULT_OK, shadowOf(fields).getResultIntent());
        shadowOf(order).receiveResult(scanIntent, Activity.RESULT_OK, shadowOf(scan).getResultIntent());
        assertEquals("华东商贸", ((TextView) order.findViewById(R.id.tv_customer)).getText().toString());
        // Given customer 12 from the photos, the order loads that customer's info with
        // /getOrgaInfo.
        StandIn.waitFor(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("/getOrgaInfo") && r.query.contains("_customerid=12")));
    }

    /** The user chooses an entry of a spinner (its first, initial selection is not the user's). */
    private static void pick(Activity act, int spinnerId, int position) {
        // A Spinner reports its selection from layout by posting to the main looper. The first
        // layout and idle therefore deliver and drain the initial selection, and the second pair
        // delivers setSelection's change to the listener.
        View root = act.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 1600);
        ShadowLooper.idleMainLooper();
        ((Spinner) act.findViewById(spinnerId)).setSelection(position);
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 1600);
        ShadowLooper.idleMainLooper();
    }
}
