/*
 * Robolectric tests for the delivery menu's screens against a stub server loaded from the named
 * data folders. They cover: starting an instant delivery; starting a stop and confirming its
 * receipt with a photo; recording a line's exception; and accepting franchisee packages. Screens
 * are opened through ActionHelper or their own static action methods, and each test checks the
 * query or body the server recorded. The camera and the permission answer are faked by hand: the
 * test writes the picture file where the app asked and passes the results to the app's callback
 * fragment. tearDown stops the server and clears the file provider's static cache, shared by every
 * test in the JVM.
 */
package com.belralia.oms.distribution;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.szx.ActionHelper;
import com.belralia.oms.ui.szx.helper.ActCallBack;
import com.belralia.oms.ui.szx.helper.upload.UploadImgView;
import com.belralia.oms.ui.szx.model.UserModel;
import com.belralia.oms.ui.szx.module.distribution.DeliveryConfirmAct;
import com.belralia.oms.ui.szx.module.distribution.DeliveryConfirmPackageAct;
import com.belralia.oms.ui.szx.module.distribution.DeliveryErrorAct;
import com.belralia.oms.ui.szx.module.distribution.simple.DistributionShAct;
import com.belralia.oms.ui.szx.utils.FileUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URLDecoder;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Delivering to customers: the delivery menu's screens. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryTest {
    private StubServer server;

    @After
    public void tearDown() throws Exception {
        StandIn.stop(server);
        // the file provider keeps the folders of the first app it served (this test's), which later tests don't have
        java.lang.reflect.Field cache = FileProvider.class.getDeclaredField("sCache");
        // The cache is a private static field, so it is reached by reflection.
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    // wq_deliverytask in "即时送货" mode -> DistributionShAct: a bill's menu "开始送货" sends its start;
    // a bill another worker delivers does not open its menu.
    @Test
    public void startsAnInstantDelivery() throws Exception {
        // Data in which one bill is free and a second is assigned to another worker.
        server = Screens.start("distribution/instant-delivery");
        StandIn.login();
        // The delivery style is taken from the logged-in user's parameters, so it is set before
        // the menu entry is opened.
        UserModel.getUser().getParas().put("WqDeliveryStyle", "即时送货");
        Activity menu = Robolectric.buildActivity(Activity.class).setup().get();
        ActionHelper.action("wq_deliverytask", "送货", menu);
        final DistributionShAct bills = Screens.next(menu);
        StandIn.waitFor(() -> Screens.count(bills) >= 2);
        // In this mode the bill list is asked for with _type=3.
        assertTrue(Screens.last(server, "/ywqapp/bhyhBillList").query.contains("_type=3"));

        // The second bill already has a deliverer, so its tap only shows a toast and opens no
        // menu.
        Screens.row(bills, 1).findViewById(R.id.ll_content).performClick();
        assertEquals("当前单据已分配送货人", ShadowToast.getTextOfLatestToast());

        Screens.row(bills, 0).findViewById(R.id.ll_content).performClick();
        // Runs queued work so the bill's menu dialog is shown.
        ShadowLooper.idleMainLooper();
        Dialog choices = ShadowDialog.getLatestDialog();
        RecyclerView items = choices.findViewById(R.id.rv_list);
        // The first menu entry starts the delivery, posted as _handletype=1 for bill 201.
        Screens.row(items, 0).performClick();
        StandIn.waitFor(() -> Screens.last(server, "/ywqapp/shHandle") != null);
        String sent = Screens.last(server, "/ywqapp/shHandle").query;
        assertTrue(sent, sent.contains("_interid=201") && sent.contains("_handletype=1"));
    }

    // wq_deliverytask -> DeliveryTaskAct -> DeliveryAct: "开始送货" sends a stop's start; a stop under
    // way opens DeliveryConfirmAct, where a tapped line is signed for; the receipt needs every line
    // ticked and a photo; the photo taken is uploaded and the receipt confirmed with its URL.
    @Test
    public void deliversAndConfirmsAReceipt() throws Exception {
        server = Screens.start("distribution/delivery-receipt");
        StandIn.login();
        Activity menu = Robolectric.buildActivity(Activity.class).setup().get();
        ActionHelper.action("wq_deliverytask", "送货", menu);
        final Activity tasks = Screens.next(menu);
        // rv_list does not exist until the task screen has built its layout, so both conditions
        // are waited for.
        StandIn.waitFor(() -> tasks.findViewById(R.id.rv_list) != null && Screens.count(tasks) == 1);
        Screens.row(tasks, 0).performClick();
        // The location fix is set up before the stops screen opens; its latitude appears later as
        // _latitude=31.2304.
        Screens.gpsFix();
        final Activity stops = Screens.next(tasks);
        // Grants the permissions this screen asks for, so its loading carries on.
        Screens.grant(stops);
        StandIn.waitFor(() -> Screens.count(stops) >= 2);

        Screens.row(stops, 0).findViewById(R.id.ll_content).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView choices = ShadowDialog.getLatestDialog().findViewById(R.id.rv_list);
        Screens.row(choices, 0).performClick();
        StandIn.waitFor(() -> Screens.last(server, "/ywqapp/deliveryStart") != null);
        String started = Screens.last(server, "/ywqapp/deliveryStart").query;
        // Stop 0 belongs to organisation 5 of task 42 in the data.
        assertTrue(started, started.contains("_taskid=42") && started.contains("_orgaid=5"));
        StandIn.settle();

        // Stop 1 is already under way, so the first menu entry opens the receipt screen instead of
        // starting it.
        Screens.row(stops, 1).findViewById(R.id.ll_content).performClick();
        ShadowLooper.idleMainLooper();
        choices = ShadowDialog.getLatestDialog().findViewById(R.id.rv_list);
        Screens.row(choices, 0).performClick();
        final Activity confirm = Screens.next(stops);
        StandIn.waitFor(() -> Screens.count(confirm) >= 1);
        assertTrue(Screens.last(server, "/ywqapp/receiveBillDetail").query.contains("_billids=602"));

        // Confirming before any line is signed for is refused with a toast.
        Screens.outsideList(confirm, R.id.tv_confirm).performClick();
        assertEquals("存在未验收商品，无法提交！", ShadowToast.getTextOfLatestToast());
        StandIn.settle();
        Screens.row(confirm, 0).performClick();
        StandIn.waitFor(() -> Screens.last(server, "/ywqapp/receiveSet") != null);
        String signed = Screens.last(server, "/ywqapp/receiveSet").query;
        assertTrue(signed, signed.contains("_interid=602") && signed.contains("_entryid=1") && signed.contains("_receiveok=1"));
        StandIn.settle();
        // tv_check is selected once every line is ticked.
        assertTrue(Screens.outsideList(confirm, R.id.tv_check).isSelected());
        Screens.outsideList(confirm, R.id.tv_confirm).performClick();
        // All lines ticked but no photo: refused, and no receiveConfirm request goes out.
        assertEquals("未拍照，无法提交！", ShadowToast.getTextOfLatestToast());
        assertEquals(null, Screens.last(server, "/ywqapp/receiveConfirm"));

        // the photo: the camera (permission granted) writes the picture where the app asked and answers
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Row 1 of the receipt list holds the photo picker.
        UploadImgView photos = Screens.row(confirm, 1).findViewById(R.id.uiv_view);
        RecyclerView added = StandIn.find(photos, RecyclerView.class);
        // The last item of the picker's list is the add button; tapping its text starts the photo
        // request.
        StandIn.find(Screens.row(added, added.getAdapter().getItemCount() - 1), TextView.class).performClick();
        // ActCallBack runs the permission and camera steps through a fragment found by its class
        // name tag.
        Fragment asker = confirm.getFragmentManager().findFragmentByTag(ActCallBack.class.getSimpleName());
        // new int[1] holds 0, which is PackageManager.PERMISSION_GRANTED, so the camera permission
        // counts as granted.
        asker.onRequestPermissionsResult(ActCallBack.REQUEST_CODE_PERMISSIONS, new String[]{Manifest.permission.CAMERA}, new int[1]);
        Intent camera = shadowOf(confirm).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes a 64×48 JPEG at the file the app named in EXTRA_OUTPUT, inside the app's file
        // folder.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg",
                new File(FileUtils.getFilePath(), output.getLastPathSegment()));
        // A camera given EXTRA_OUTPUT answers with no data, so null is passed; the app then
        // uploads the file it named.
        asker.onActivityResult(ActCallBack.REQUEST_CODE, Activity.RESULT_OK, null);
        Screens.grant(confirm);
        StandIn.waitFor(() -> !photos.getFileUrlList().isEmpty());
        assertTrue(Screens.last(server, "/ywqapp/uploadImg").body.contains("=@"));

        // Counts the stop-list loads so far, so the reload after the receipt can be told apart.
        int loads = orders(server);
        Screens.outsideList(confirm, R.id.tv_confirm).performClick();
        Screens.grant(confirm);
        StandIn.waitFor(confirm::isFinishing);
        String sent = URLDecoder.decode(Screens.last(server, "/ywqapp/receiveConfirm").query, "UTF-8");
        // The URL list is sent as its string form, so the check builds the same text from the
        // picker.
        assertTrue(sent, sent.contains("_taskid=42") && sent.contains("_orgaid=6") && sent.contains("_billids=602")
                && sent.contains("_fileurllist=" + photos.getFileUrlList()) && sent.contains("_latitude=31.2304"));
        // The server stores uploads under its "uploads" folder, and the returned URL carries that
        // path.
        assertTrue(sent, photos.getFileUrlList().contains("/uploads/"));
        assertEquals("签收成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
        // the stops list reloads on the receipt's result
        shadowOf(stops).receiveResult(confirm.getIntent(), shadowOf(confirm).getResultCode(), shadowOf(confirm).getResultIntent());
        StandIn.waitFor(() -> orders(server) > loads);
    }

    private static int orders(StubServer server) {
        // Counts how many times the stop list was asked for.
        return (int) server.requests().stream().filter(r -> r.path.equals("/ywqapp/deliveryOrder")).count();
    }

    // A receipt line's exception (DeliveryConfirmAct -> DeliveryErrorAct): a reason is required, a
    // shortage above the delivered quantity is refused, and the exception is saved against the line.
    @Test
    public void recordsADeliveryException() throws Exception {
        server = Screens.start("distribution/delivery-exception");
        StandIn.login();
        Activity stops = Robolectric.buildActivity(Activity.class).setup().get();
        // Opens the receipt for task 42, organisation 6 and bill 602 with request code 1001,
        // without the screens before it.
        DeliveryConfirmAct.action(42, 6, 0, "", "602", "客户乙", "XS032", stops, 1001);
        final Activity confirm = Screens.next(stops);
        StandIn.waitFor(() -> Screens.count(confirm) >= 1);
        Screens.row(confirm, 0).findViewById(R.id.tv_error).performClick();
        final DeliveryErrorAct error = Screens.next(confirm);
        // Waits until the line's product has loaded into the exception screen.
        StandIn.waitFor(() -> "可乐".equals(((TextView) error.findViewById(R.id.tv_name)).getText().toString()));

        // Submitting without a reason is refused.
        error.findViewById(R.id.tv_submit).performClick();
        assertEquals("请填写原因！", ShadowToast.getTextOfLatestToast());
        ((EditText) error.findViewById(R.id.et_amount_2)).setText("3");
        // A shortage of 3 is above the delivered quantity in the data: a toast is shown and the
        // field is emptied.
        assertEquals("短缺数量大于送货数量！", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((EditText) error.findViewById(R.id.et_amount_2)).getText().toString());
        ((EditText) error.findViewById(R.id.et_amount_2)).setText("1");
        StandIn.settle();
        // Opens the list of reasons; the first one is sent below as _reason.
        error.findViewById(R.id.iv_search).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView causes = ShadowDialog.getLatestDialog().findViewById(R.id.rv_list);
        Screens.row(causes, 0).performClick();
        StandIn.settle();
        // The shortage of 1 and the chosen reason are saved against bill 602, item 1.
        error.findViewById(R.id.tv_submit).performClick();
        StandIn.waitFor(error::isFinishing);
        String sent = java.net.URLDecoder.decode(Screens.last(server, "/ywqapp/receiveAbnormalSet").query, "UTF-8");
        assertTrue(sent, sent.contains("_billid=602") && sent.contains("_itemid=1") && sent.contains("_amount2=1") && sent.contains("_reason=破损"));
    }

    // A line without an aux unit (factor 0) opens with its base row and takes a shortage in base units.
    @Test
    public void recordsAnExceptionOfALineWithoutAuxUnit() throws Exception {
        server = Screens.start("distribution/delivery-exception", "distribution/delivery-exception-noaux");
        StandIn.login();
        Activity confirm = Robolectric.buildActivity(Activity.class).setup().get();
        DeliveryErrorAct.action(602, 1, confirm, 1002);
        final DeliveryErrorAct error = Screens.next(confirm);
        StandIn.waitFor(() -> "可乐".equals(((TextView) error.findViewById(R.id.tv_name)).getText().toString()));
        ((EditText) error.findViewById(R.id.et_amount_2)).setText("1");
        // With no aux unit the shortage of 1 is shown in the base unit.
        assertEquals("1瓶", ((TextView) error.findViewById(R.id.tv_receivable_real)).getText().toString());
    }

    // A stop's "加盟商包裹验收" (DeliveryAct -> DeliveryConfirmPackageAct): a scanned package is
    // posted for the stop and the package the server names is marked accepted; scanned again, it is
    // counted once, so the stop is not reported as all accepted.
    @Test
    public void acceptsAFranchiseePackage() throws Exception {
        server = Screens.start("distribution/franchisee-packages");
        StandIn.login();
        Activity stops = Robolectric.buildActivity(Activity.class).setup().get();
        // Package ids "71,72" give the two rows, so the title counts 0 of 2.
        DeliveryConfirmPackageAct.action(42, 5, 0, "客户甲", "71,72", stops, 1001);
        final Activity packages = Screens.next(stops);
        StandIn.waitFor(() -> Screens.count(packages) == 2);
        assertEquals("加盟商包裹验收(0/2)", ((TextView) packages.findViewById(R.id.tv_top_center)).getText().toString());

        Screens.scan("JM002");
        // The server's answer names the package to mark; its toast is awaited before the title is
        // read.
        StandIn.waitFor(() -> "验收成功".equals(ShadowToast.getTextOfLatestToast()));
        String sent = Screens.last(server, "/ywqapp/wmsJmsPackageScan").query;
        assertTrue(sent, sent.contains("_taskid=42") && sent.contains("_orgaid=5") && sent.contains("_rawresult=JM002"));
        assertEquals("加盟商包裹验收(1/2)", ((TextView) packages.findViewById(R.id.tv_top_center)).getText().toString());

        StandIn.settle();
        Screens.scan("JM002");
        // Waits until the second scan has reached the server.
        StandIn.waitFor(() -> server.requests().stream().filter(r -> r.path.equals("/ywqapp/wmsJmsPackageScan")).count() == 2);
        StandIn.settle();
        // The repeated package is counted once, so the title stays at 1 of 2.
        assertEquals("加盟商包裹验收(1/2)", ((TextView) packages.findViewById(R.id.tv_top_center)).getText().toString());
    }
}
