package com.belralia.oms.orders;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.document.PaymentActivity;
import com.belralia.oms.ui.szx.ActionHelper;
import com.belralia.oms.ui.szx.module.files.FilesAct;
import com.belralia.oms.ui.szx.module.files.vo.BaseFilesVo;
import com.belralia.oms.view.widget.RightCursorEditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReceiptTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start("orders/d1");
        StandIn.login();
        Screens.enableClicks();
    }

    @After
    public void tearDown() {
        // Runs what the last click left queued (ButterKnife re-enables clicks through the looper).
        ShadowLooper.idleMainLooper();
        server.stop();
    }

    private PaymentActivity open() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ActionHelper.action("bill_2323", "收款单", home);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), intent.getComponent().getClassName());
        final PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
        final TextView type = pay.findViewById(R.id.shoukuantype_tv);
        StandIn.waitFor(() -> "收货款".equals(type.getText().toString()));
        return pay;
    }

    private void pickCustomer(PaymentActivity pay) {
        pay.findViewById(R.id.customer_tv).performClick();
        Intent files = Screens.next(pay, FilesAct.class);
        BaseFilesVo customer = new BaseFilesVo();
        customer.setFItemID(12);
        customer.setFName("华东商贸");
        shadowOf(pay).receiveResult(files, Activity.RESULT_OK, new Intent().putExtra("object", customer));
        final TextView before = pay.findViewById(R.id.shoukuanqian_tv);
        StandIn.waitFor(() -> before.getText().toString().contains("500"));
        final TextView dept = pay.findViewById(R.id.tv_dept);
        StandIn.waitFor(() -> "销售部".equals(dept.getText().toString()));
    }

    /** D1: a receipt (bill_2323) against a customer's debt posts the amount and account given. */
    @Test
    public void receiptPostsTheAmountGiven() {
        PaymentActivity pay = open();
        pickCustomer(pay);

        ShadowLooper.idleMainLooper();
        StandIn.enableClicks();
        pay.findViewById(R.id.shoukuan_tv).performClick();
        StandIn.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog accounts = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = accounts.getWindow().findViewById(R.id.listview);
        shadowOf(list).performItemClick(1);
        assertEquals("工商银行", ((TextView) pay.findViewById(R.id.shoukuan_tv)).getText().toString());

        ((RightCursorEditText) pay.findViewById(R.id.shishou_right_et)).getmEdittext().setText("200");
        ShadowLooper.idleMainLooper();
        StandIn.enableClicks();
        pay.findViewById(R.id.submit).performClick();
        StandIn.waitFor(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("/SfkSaveBill")));

        StubServer.Recorded save = null;
        for (StubServer.Recorded r : server.requests()) {
            if (r.path.endsWith("/SfkSaveBill")) {
                save = r;
            }
        }
        assertNotNull(save);
        assertTrue(save.query, save.query.contains("_trantype=2323"));
        assertTrue(save.query, save.query.contains("_orgaid=12"));
        assertTrue(save.query, save.query.contains("_settleamount=200.0&_paymentamount=200.0"));
        assertTrue(save.query, save.query.contains("_acctid=8&_acctname=工商银行"));
        assertTrue(save.query, save.query.contains("_deptid=2&_salerid=9"));
    }
}
