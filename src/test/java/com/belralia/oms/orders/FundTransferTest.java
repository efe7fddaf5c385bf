/*
 * Tests the fund-transfer bill against the orders/fund-transfer fixtures. open reaches
 * OrderMoneyAct through the bill_6003 action. pickAccount taps an account row and answers the
 * FilesAct request with a FilesVo, and tool opens the top menu dialog and taps an entry by
 * position. The tests check three things: a full transfer saves both account ids and the amount
 * through saveCnDbd, a missing receiving account is refused before any request, and 新建 after 前单
 * saves a new bill with _billid=0.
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
import com.belralia.oms.ui.szx.module.order.OrderMoneyAct;
import com.belralia.oms.ui.szx.view.XEditText;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FundTransferTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start("orders/fund-transfer");
        StandIn.login();
    }

    @After
    public void tearDown() {
        // Runs what the last click left queued (ButterKnife re-enables clicks through the looper).
        StandIn.stop(server);
    }

    private OrderMoneyAct open() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ActionHelper.action("bill_6003", "资金调拨单", home);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(OrderMoneyAct.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(OrderMoneyAct.class, intent).setup().get();
    }

    /**
     * row is the view id of the account line to tap; id and name form the FilesVo returned as the
     * picker's result.
     */
    private void pickAccount(OrderMoneyAct act, int row, int id, String name) {
        act.findViewById(row).performClick();
        Intent files = Screens.next(act, FilesAct.class);
        FilesVo account = new FilesVo();
        account.setFItemID(id);
        account.setFName(name);
        shadowOf(act).receiveResult(files, Activity.RESULT_OK, new Intent().putExtra("object", account));
        // Idling runs the result handling on the main looper, so the chosen account is shown
        // before the next step.
        ShadowLooper.idleMainLooper();
    }

    /** A transfer (bill_6003) between two accounts sends both accounts and the amount. */
    @Test
    public void transferSendsAccountsAndAmount() {
        OrderMoneyAct act = open();
        pickAccount(act, R.id.ll_account_out, 7, "现金");
        pickAccount(act, R.id.ll_account_in, 8, "工商银行");
        assertEquals("工商银行", ((TextView) act.findViewById(R.id.tv_account_in)).getText().toString());
        ((XEditText) act.findViewById(R.id.et_amount_out)).setText("100");
        act.findViewById(R.id.tv_submit).performClick();
        StandIn.waitFor(() -> "新增成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        StubServer.Recorded save = server.requests().stream().filter(r -> r.path.endsWith("/saveCnDbd")).findFirst().get();
        // _amountin=100 although only et_amount_out was set: the in amount takes the out value.
        assertTrue(save.query, save.query.contains("_accountoutid=7&_accountinid=8&_amountout=100&_amountin=100"));
        // _billid=0 marks a bill that has not been stored before.
        assertTrue(save.query, save.query.contains("_billid=0"));
    }

    /** Without the receiving account nothing is sent. */
    @Test
    public void transferWithoutReceivingAccountIsRefused() {
        OrderMoneyAct act = open();
        pickAccount(act, R.id.ll_account_out, 7, "现金");
        ((XEditText) act.findViewById(R.id.et_amount_out)).setText("100");
        act.findViewById(R.id.tv_submit).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请选择调入账户", String.valueOf(ShadowToast.getTextOfLatestToast()));
        // noneMatch shows the refusal happened before any save request was made.
        assertTrue(server.requests().stream().noneMatch(r -> r.path.endsWith("/saveCnDbd")));
    }

    /** 新建 after stepping back to a stored bill (前单) saves a new bill, not over the stored one. */
    @Test
    public void newBillAfterPreviousBillIsSavedAsNew() {
        OrderMoneyAct act = open();
        // Loading the stored bill is complete once the out account shows 现金 and cnBillEditStatus
        // has been requested.
        tool(act, 1); // 前单
        final TextView out = act.findViewById(R.id.tv_account_out);
        StandIn.waitFor(() -> "现金".equals(out.getText().toString())
                && server.requests().stream().anyMatch(r -> r.path.endsWith("/cnBillEditStatus")));
        StandIn.settle();
        // After the reset the accounts and amount are entered again before submitting.
        tool(act, 0); // 新建
        pickAccount(act, R.id.ll_account_out, 7, "现金");
        pickAccount(act, R.id.ll_account_in, 8, "工商银行");
        ((XEditText) act.findViewById(R.id.et_amount_out)).setText("100");
        act.findViewById(R.id.tv_submit).performClick();
        StandIn.waitFor(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("/saveCnDbd")));
        StubServer.Recorded save = server.requests().stream().filter(r -> r.path.endsWith("/saveCnDbd")).findFirst().get();
        // Any id other than 0 would mean the bill loaded by 前单 was saved over.
        assertTrue(save.query, save.query.contains("_billid=0"));
    }

    /** Taps the entry at a position of the tool menu (新建, 前单, 后单, …). */
    private static void tool(OrderMoneyAct act, int position) {
        act.findViewById(R.id.tv_top_more).performClick();
        RecyclerView items = ShadowDialog.getLatestDialog().findViewById(R.id.rv_list);
        items.measure(0, 0);
        // Laid out by hand so the view holder at position exists.
        items.layout(0, 0, 480, 800);
        items.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }
}
