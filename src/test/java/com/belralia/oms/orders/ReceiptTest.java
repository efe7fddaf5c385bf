/*
 * Robolectric tests of the receipt and payment screens PaymentActivity, PaymentDetailActivity and
 * PayCodeActivity, run against a StubServer serving "orders/receipt". open starts a bill code
 * through ActionHelper and waits for its first payment type. pickCustomer hands back customer 12
 * and waits for the debt and department that come with it, and billsOf opens the bill detail and
 * waits for two bills. Taps on PaymentActivity go through tap(), which drains the looper, enables
 * clicks and then sleeps. Tests check the texts shown, the queries of /SfkSaveBill and
 * /SfkBillSaveDetail, and the image list passed on from the pay codes.
 */
package com.belralia.oms.orders;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.bean.ProductImageBean;
import com.belralia.oms.ui.data.LargerImageActivity;
import com.belralia.oms.ui.document.PayCodeActivity;
import com.belralia.oms.ui.document.PaymentActivity;
import com.belralia.oms.ui.document.PaymentDetailActivity;
import com.belralia.oms.ui.szx.ActionHelper;
import com.belralia.oms.ui.szx.module.files.FilesAct;
import com.belralia.oms.ui.szx.module.files.vo.BaseFilesVo;
import com.belralia.oms.view.widget.RightCursorEditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReceiptTest {
    /**
     * Every save and detail query checked below is read from the requests recorded here.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // One data set serves the customer, the accounts, the open bills and the pay codes.
        server = StandIn.start("orders/receipt");
        StandIn.login();
    }

    @After
    public void tearDown() {
        // Runs what the last click left queued (ButterKnife re-enables clicks through the looper).
        StandIn.stop(server);
    }

    /**
     * A user's tap: PaymentActivity drops a tap that comes within 100 ms of the one before (its
     * double-tap guard), which a test run on a warm JVM does; so each tap waits that long first.
     */
    private static void tap(View view) {
        // Runs what earlier taps queued, including the re-enabling of clicks, before the next tap.
        ShadowLooper.idleMainLooper();
        StandIn.enableClicks();
        try {
            // The sleep makes the gap between two taps longer than the 100 ms guard whatever the
            // test did in between.
            Thread.sleep(110);
        } catch (InterruptedException e) {
            // An interrupt fails the test rather than letting the tap come early.
            throw new AssertionError(e);
        }
        view.performClick();
    }

    private PaymentActivity open() {
        // bill_2323 is the receipt, and its first payment type reads 收货款 once the types have
        // loaded.
        return open("bill_2323", "收款单", "收货款");
    }

    private PaymentActivity open(String code, String caption, final String firstType) {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ActionHelper.action(code, caption, home);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), intent.getComponent().getClassName());
        final PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
        final TextView type = pay.findViewById(R.id.shoukuantype_tv);
        // The wait on firstType also confirms which variant the code opened, receipt or payment.
        StandIn.waitFor(() -> firstType.equals(type.getText().toString()));
        return pay;
    }

    /**
     * Picks customer 12 and waits for the two loads this triggers: a before-receipt text
     * containing 500 and department 销售部. The save checks later rely on both, such as _deptid=2.
     */
    private void pickCustomer(PaymentActivity pay) {
        tap(pay.findViewById(R.id.customer_tv));
        Intent files = Screens.next(pay, FilesAct.class);
        BaseFilesVo customer = new BaseFilesVo();
        customer.setFItemID(12);
        customer.setFName("华东商贸");
        // This screen is answered with a BaseFilesVo, not the FilesVo used in other tests.
        shadowOf(pay).receiveResult(files, Activity.RESULT_OK, new Intent().putExtra("object", customer));
        final TextView before = pay.findViewById(R.id.shoukuanqian_tv);
        StandIn.waitFor(() -> before.getText().toString().contains("500"));
        final TextView dept = pay.findViewById(R.id.tv_dept);
        StandIn.waitFor(() -> "销售部".equals(dept.getText().toString()));
    }

    /** A receipt (bill_2323) against a customer's debt posts the amount and account given. */
    @Test
    public void receiptPostsTheAmountGiven() {
        PaymentActivity pay = open();
        pickCustomer(pay);

        tap(pay.findViewById(R.id.shoukuan_tv));
        // The accounts come up in an AlertDialog whose list has the id listview.
        StandIn.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog accounts = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = accounts.getWindow().findViewById(R.id.listview);
        // Item 1 is 工商银行, whose id 8 appears in the save query.
        shadowOf(list).performItemClick(1);
        assertEquals("工商银行", ((TextView) pay.findViewById(R.id.shoukuan_tv)).getText().toString());

        ((RightCursorEditText) pay.findViewById(R.id.shishou_right_et)).getmEdittext().setText("200");
        tap(pay.findViewById(R.id.submit));
        // The save is awaited by its request, since the screen stays open.
        StandIn.waitFor(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("/SfkSaveBill")));

        // The last /SfkSaveBill recorded is kept in case more than one was sent.
        StubServer.Recorded save = null;
        for (StubServer.Recorded r : server.requests()) {
            if (r.path.endsWith("/SfkSaveBill")) {
                save = r;
            }
        }
        assertNotNull(save);
        assertTrue(save.query, save.query.contains("_trantype=2323"));
        assertTrue(save.query, save.query.contains("_orgaid=12"));
        // The typed 200 is sent as 200.0, the string form of a double, in both the settle and the
        // payment amount.
        assertTrue(save.query, save.query.contains("_settleamount=200.0&_paymentamount=200.0"));
        assertTrue(save.query, save.query.contains("_acctid=8&_acctname=工商银行"));
        // Department 2 and salesman 9 were not tapped here; they come with the customer loaded in
        // pickCustomer.
        assertTrue(save.query, save.query.contains("_deptid=2&_salerid=9"));
    }

    /** Bills ticked in the receipt's detail are settled: the detail sends each, the receipt posts their sum. */
    @Test
    public void receiptSettlesTheBillsTicked() {
        PaymentActivity pay = open();
        pickCustomer(pay);
        PaymentDetailActivity detail = billsOf(pay);
        ListView bills = detail.findViewById(R.id.listview);
        // getView builds the first bill's row straight from the adapter, with no layout of the
        // ListView.
        View first = bills.getAdapter().getView(0, null, bills);
        ((CheckBox) first.findViewById(R.id.checkbox)).setChecked(true);
        // Ticking sends that bill to /SfkBillSaveDetail at once, with amount 80.0.
        StandIn.waitFor(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("/SfkBillSaveDetail")));
        assertTrue(server.requests().stream().anyMatch(r -> r.path.endsWith("/SfkBillSaveDetail")
                && r.query.contains("_orgaid=12&_interid=501&_xs=1&_amount=80.0")));
        // The detail's settled total becomes 80 after the one ticked bill.
        assertEquals("80", ((TextView) detail.findViewById(R.id.jiesuan_tv)).getText().toString());
        // No result is handed back to the receipt here, yet its settled field shows 80 right after
        // the tap.
        detail.findViewById(R.id.tv_top_more).performClick();
        assertEquals("80", ((TextView) pay.findViewById(R.id.jiesuan_tv)).getText().toString());

        tap(pay.findViewById(R.id.shoukuan_tv));
        StandIn.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // Account 0 is chosen this time; only the amounts are checked.
        shadowOf((ListView) ((AlertDialog) ShadowDialog.getLatestDialog()).getWindow().findViewById(R.id.listview)).performItemClick(0);
        tap(pay.findViewById(R.id.submit));
        StandIn.waitFor(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("/SfkSaveBill")));
        StubServer.Recorded save = server.requests().stream().filter(r -> r.path.endsWith("/SfkSaveBill")).findFirst().get();
        // The save posts the settled 80 as both amounts, with nothing typed on the receipt.
        assertTrue(save.query, save.query.contains("_settleamount=80.0&_paymentamount=80.0"));
    }

    /** Opens the receipt's bill detail (选单) and waits for the customer's two open bills. */
    private static PaymentDetailActivity billsOf(PaymentActivity pay) {
        tap(pay.findViewById(R.id.xuandan));
        Intent intent = Screens.next(pay, PaymentDetailActivity.class);
        PaymentDetailActivity detail = Robolectric.buildActivity(PaymentDetailActivity.class, intent).setup().get();
        final ListView bills = detail.findViewById(R.id.listview);
        // Two rows means the customer's open bills have been served.
        StandIn.waitFor(() -> bills.getAdapter().getCount() == 2);
        return detail;
    }

    /**
     * Returns the first bill's row for a fresh receipt for customer 12 with its detail open. Each
     * call opens new screens.
     */
    private View firstBill() {
        PaymentActivity pay = open();
        pickCustomer(pay);
        ListView bills = billsOf(pay).findViewById(R.id.listview);
        return bills.getAdapter().getView(0, null, bills);
    }

    /**
     * thispay_tv opens an AlertDialog, taken here as the latest one shown. The amount is typed
     * into input_et and confirmed with dialog_ok.
     */
    private static void typeAmount(View bill, String amount) {
        bill.findViewById(R.id.thispay_tv).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.getWindow().findViewById(R.id.input_et)).setText(amount);
        dialog.getWindow().findViewById(R.id.dialog_ok).performClick();
    }

    /** An amount typed on a ticked bill, then the bill unticked: the server is told 0. */
    @Test
    public void untickedBillAfterTypedAmountSendsZero() {
        View bill = firstBill();
        CheckBox tick = bill.findViewById(R.id.checkbox);
        tick.setChecked(true);
        typeAmount(bill, "50");
        // The order matters: tick, type 50, then untick. The wait below needs a request for bill
        // 501 that carries 0.0, not 50.
        tick.setChecked(false);
        StandIn.waitFor(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("/SfkBillSaveDetail")
                && r.query.contains("_interid=501&_xs=1&_amount=0.0")));
    }

    /** A lone decimal point typed as a bill's amount counts as 0. */
    @Test
    public void decimalPointAloneIsNoAmount() {
        View bill = firstBill();
        typeAmount(bill, ".");
        // "." is shown as 0 on the bill's row.
        assertEquals("0", ((TextView) bill.findViewById(R.id.thispay_tv)).getText().toString());
    }

    /** A payment (bill_1313) picks its party among the suppliers (files 2). */
    @Test
    public void paymentPicksASupplier() {
        PaymentActivity pay = open("bill_1313", "付款单", "付货款");
        // For bill_1313 the party field's hint asks for a supplier.
        assertEquals("请输入供应商", ((TextView) pay.findViewById(R.id.customer_tv)).getHint().toString());
        tap(pay.findViewById(R.id.customer_tv));
        Intent files = Screens.next(pay, FilesAct.class);
        assertEquals(2, files.getIntExtra("filesTypeId", 0));
    }

    /** The tool box's 收款码 shows the payment codes the server gives; a tap enlarges one. */
    @Test
    public void payCodesAreShownAndEnlarged() {
        PaymentActivity pay = open();
        // The more button opens a popup tool box, the latest popup window shown.
        tap(pay.findViewById(R.id.tv_top_more));
        PopupWindow box = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        box.getContentView().findViewById(R.id.shoukuanma).performClick();
        Intent intent = Screens.next(pay, PayCodeActivity.class);
        final PayCodeActivity codes = Robolectric.buildActivity(PayCodeActivity.class, intent).setup().get();
        // The code screen asks /SfkBillGetTwoDimension for its images, and the answer is settled
        // before the tap so the codes are shown.
        StandIn.waitFor(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("/SfkBillGetTwoDimension")));
        StandIn.settle();
        // Tapping one code starts LargerImageActivity with the list under imageList.
        codes.findViewById(R.id.weixin).performClick();
        Intent large = Screens.next(codes, LargerImageActivity.class);
        List<?> images = (List<?>) large.getSerializableExtra("imageList");
        // The first image's big URL is the one the server served for that code.
        assertEquals("http://127.0.0.1:8821/upload/wx.png", ((ProductImageBean.ImageData) images.get(0)).getFBigUrl());
    }
}
