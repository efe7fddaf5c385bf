/*
 * Exercises money collection against the orders/collect fixtures. scanned opens ReceivablesAct
 * through the bill_scansk action, broadcasts a scanner intent carrying XS0501, and waits until the
 * screen reports 共2单 for the two open bills the fixture returns. One test ticks a bill and follows
 * the QR collection through to SuccessAct. The other opens RechargeAct from the top menu, fills
 * money and remnant, picks an account through FilesAct and checks the savebill query.
 */
package com.belralia.oms.orders;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.szx.ActionHelper;
import com.belralia.oms.ui.szx.module.files.FilesAct;
import com.belralia.oms.ui.szx.module.files.vo.FilesVo;
import com.belralia.oms.ui.szx.module.pay.QrCodeAct;
import com.belralia.oms.ui.szx.module.pay.ReceivablesAct;
import com.belralia.oms.ui.szx.module.pay.RechargeAct;
import com.belralia.oms.ui.szx.module.pay.SuccessAct;
import com.belralia.oms.ui.szx.view.XEditText;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Collecting money: scan-to-collect (bill_scansk) and the prepaid deposit it leads to. */
@RunWith(RobolectricTestRunner.class)
public class CollectTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start("orders/collect");
        StandIn.login();
    }

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    /** The scan-to-collect screen, after the hardware scanner has read a bill's code. */
    private ReceivablesAct scanned() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ActionHelper.action("bill_scansk", "扫码收款", home);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ReceivablesAct.class.getName(), intent.getComponent().getClassName());
        final ReceivablesAct act = Robolectric.buildActivity(ReceivablesAct.class, intent).setup().get();
        // The scan is delivered as a broadcast with the action and scannerdata extra the screen
        // listens for.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.android.server.scannerservice.broadcast")
                .putExtra("scannerdata", "XS0501"));
        final TextView count = act.findViewById(R.id.tv_amount);
        StandIn.waitFor(() -> "共2单".equals(count.getText().toString()));
        return act;
    }

    /** A scanned bill lists the customer's open bills; the ticked one's unsettled amount is collected by QR until paid. */
    @Test
    public void scannedBillsAreCollected() {
        ReceivablesAct act = scanned();
        assertTrue(server.requests().stream().anyMatch(r -> r.path.endsWith("/getSkBillList") && r.query.contains("_bills=XS0501")));
        assertEquals("华东商贸", ((TextView) act.findViewById(R.id.tv_select_customer)).getText().toString());
        // ¥150 is the sum over the customer's open bills before any is ticked.
        assertEquals("¥150", ((TextView) act.findViewById(R.id.tv_sum)).getText().toString());

        act.findViewById(R.id.tv_pay).performClick();
        ShadowLooper.idleMainLooper();
        // With nothing ticked the amount to collect is zero, so paying is refused with a toast.
        assertEquals("收款金额要大于0！", String.valueOf(ShadowToast.getTextOfLatestToast()));

        RecyclerView list = act.findViewById(R.id.rv_list);
        list.measure(0, 0);
        // Laid out by hand so view holders exist for findViewHolderForAdapterPosition.
        list.layout(0, 0, 480, 1600);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Ticking the first row sets the footer to ¥30, the amount the QR screen then collects.
        assertEquals("¥30", ((TextView) act.findViewById(R.id.ll_foot).findViewById(R.id.tv_money)).getText().toString());
        // Clicks are enabled again so the second tap on tv_pay is not dropped after the first.
        StandIn.enableClicks();
        act.findViewById(R.id.tv_pay).performClick();
        Intent qr = Screens.next(act, QrCodeAct.class);
        assertEquals(12, qr.getIntExtra("customerId", 0));
        assertEquals("501", qr.getStringExtra("bills"));
        // The QR screen receives customer 12, bill 501 and 30 as strings; the same three reach
        // getSkQrCode as _customerid, _bills and _money.
        assertEquals("30", qr.getStringExtra("money"));

        final QrCodeAct code = Robolectric.buildActivity(QrCodeAct.class, qr).setup().get();
        assertEquals("¥30", ((TextView) code.findViewById(R.id.tv_money)).getText().toString());
        final TextView tips = code.findViewById(R.id.tv_tips);
        StandIn.waitFor(() -> "请客户扫描二维码付款".equals(tips.getText().toString()));
        assertTrue(server.requests().stream().anyMatch(r -> r.path.endsWith("/getSkQrCode") && r.query.contains("_customerid=12&_bills=501&_money=30")));
        // Advancing the main looper by three seconds runs the QR screen's delayed work, after
        // which it moves to SuccessAct with the same amount.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("30", Screens.next(code, SuccessAct.class).getStringExtra("money"));
    }

    /** A prepaid deposit for the scanned customer is saved with its account, then the success screen shows. */
    @Test
    public void depositIsSavedWithItsAccount() {
        ReceivablesAct act = scanned();
        act.findViewById(R.id.iv_top_more).performClick();
        Intent intent = Screens.next(act, RechargeAct.class);
        final RechargeAct deposit = Robolectric.buildActivity(RechargeAct.class, intent).setup().get();
        StandIn.waitFor(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("/showbelowSk")));
        // The fields are filled only after showbelowSk has answered and the looper has settled.
        StandIn.settle();
        ((XEditText) deposit.findViewById(R.id.et_money)).setText("100");
        ((XEditText) deposit.findViewById(R.id.et_remnant)).setText("20");
        // tv_settle shows money plus remnant: 100 + 20 = 120.
        assertEquals("120", ((TextView) deposit.findViewById(R.id.tv_settle)).getText().toString());

        deposit.findViewById(R.id.tv_submit).performClick();
        ShadowLooper.idleMainLooper();
        // Submitting without an account is refused with a toast.
        assertEquals("请选择收款帐户！", String.valueOf(ShadowToast.getTextOfLatestToast()));

        StandIn.enableClicks();
        deposit.findViewById(R.id.ll_receivables).performClick();
        Intent files = Screens.next(deposit, FilesAct.class);
        assertEquals(11, files.getIntExtra("filesTypeId", 0));
        FilesVo account = new FilesVo();
        account.setFItemID(7);
        account.setFName("现金");
        // The pick is fed back as the result of the FilesAct request, with a FilesVo of id 7 under
        // the object extra; 7 reappears as _accountid.
        shadowOf(deposit).receiveResult(files, Activity.RESULT_OK, new Intent().putExtra("object", account));
        StandIn.enableClicks();
        deposit.findViewById(R.id.tv_submit).performClick();
        Intent success = Screens.next(deposit, SuccessAct.class);
        // The success screen shows 100, the money field alone, not the 120 settle total.
        assertEquals("100", success.getStringExtra("money"));
        StubServer.Recorded save = server.requests().stream().filter(r -> r.path.endsWith("/savebill")).findFirst().get();
        assertTrue(save.query, save.query.contains("_customerid=12&_billid=0"));
        // _amount equals _money at 100, while the remnant of 20 is sent separately.
        assertTrue(save.query, save.query.contains("_money=100&_remnant=20&_amount=100&_accountid=7"));
    }
}
