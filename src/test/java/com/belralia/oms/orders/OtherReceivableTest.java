/*
 * Robolectric tests of the other-bill screens OrderOtherAct, OrderOtherAddAct and SubmitOtherAct,
 * run against a StubServer serving "orders/other-receivable". open(billType) starts "bill_" plus
 * the type through ActionHelper and checks that OrderOtherAct is what started. addLine builds on
 * open: it starts the add-line screen, picks income item 31, waits for the server's
 * /getRefObjectClassID answer, types 80 and taps submit. No picker runs: each FilesAct intent is
 * answered with receiveResult and a hand-made FilesVo under "object". Tests check titles, toasts,
 * the file type a picker is asked for, and the query strings of /savebill and /detailSet.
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
import com.belralia.oms.ui.szx.module.order.OrderOtherAct;
import com.belralia.oms.ui.szx.module.order.OrderOtherAddAct;
import com.belralia.oms.ui.szx.module.order.SubmitOtherAct;
import com.belralia.oms.ui.szx.view.XEditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OtherReceivableTest {
    /**
     * The server is started fresh before each test and stopped after it, so recorded requests
     * never carry over between tests.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // A single data set serves the receivable, payable, income and expense bills used here.
        server = StandIn.start("orders/other-receivable");
        StandIn.login();
    }

    @After
    public void tearDown() {
        // Runs what the last click left queued (ButterKnife re-enables clicks through the looper).
        StandIn.stop(server);
    }

    /** An other-receivable bill (bill_2329) for a customer shows its items and saves them. */
    @Test
    public void otherReceivableShowsItsItemsAndSaves() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The class check below confirms that bill_2329 starts OrderOtherAct.
        ActionHelper.action("bill_2329", "其它应收单", home);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(OrderOtherAct.class.getName(), intent.getComponent().getClassName());
        final OrderOtherAct act = Robolectric.buildActivity(OrderOtherAct.class, intent).setup().get();

        // Customer 12 is handed back from the picker. The screen then loads that customer's lines,
        // seen as a 120.00 total and one row.
        act.findViewById(R.id.tv_customer).performClick();
        Intent files = Screens.next(act, FilesAct.class);
        FilesVo customer = new FilesVo();
        customer.setFItemID(12);
        customer.setFName("华东商贸");
        shadowOf(act).receiveResult(files, Activity.RESULT_OK, new Intent().putExtra("object", customer));
        final TextView amount = act.findViewById(R.id.tv_amount);
        StandIn.waitFor(() -> "120.00".equals(amount.getText().toString()));
        assertEquals(1, ((RecyclerView) act.findViewById(R.id.rv_list)).getAdapter().getItemCount());

        // Runs the work the customer tap left queued before submit is tapped.
        ShadowLooper.idleMainLooper();
        act.findViewById(R.id.tv_submit).performClick();
        Intent submitIntent = Screens.next(act, SubmitOtherAct.class);
        SubmitOtherAct submit = Robolectric.buildActivity(SubmitOtherAct.class, submitIntent).setup().get();
        // Confirm is tapped with no further input, and the screen finishing marks that the save
        // has been answered.
        submit.findViewById(R.id.tv_confirm).performClick();
        StandIn.waitFor(submit::isFinishing);
        StubServer.Recorded save = server.requests().stream().filter(r -> r.path.endsWith("/savebill")).findFirst().get();
        // The save carries customer 12 picked above, the bill type from the code, the 120.00 total
        // and bill id 0.
        assertTrue(save.query, save.query.contains("_customerid=12&_billtype=2329"));
        assertTrue(save.query, save.query.contains("_sum=120.00&_billid=0"));
        // The text of the served line also goes in the save query.
        assertTrue(save.query, save.query.contains("六月运费"));
    }

    /**
     * The caption passed is a generic one, yet the 1319 test finds its own title shown, so the
     * title follows the bill type.
     */
    private OrderOtherAct open(int billType) {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ActionHelper.action("bill_" + billType, "单据", home);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(OrderOtherAct.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(OrderOtherAct.class, intent).setup().get();
    }

    /** An other-payable bill (bill_1319) belongs to a supplier: no line before one is picked. */
    @Test
    public void otherPayableAsksForTheSupplierFirst() {
        OrderOtherAct act = open(1319);
        assertEquals("其他应付单", ((TextView) act.findViewById(R.id.tv_top_center)).getText().toString());
        // With no supplier picked, the add tap only shows a tip, and the null check below shows
        // that no screen started.
        act.findViewById(R.id.iv_add).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请选择供应商", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(act).getNextStartedActivity());
        // Clicks are enabled again so the supplier tap that follows is not dropped.
        StandIn.enableClicks();
        act.findViewById(R.id.tv_customer).performClick();
        // The party picker for bill 1319 asks for file type 2, the same type the payment in
        // ReceiptTest uses for suppliers.
        assertEquals(2, Screens.next(act, FilesAct.class).getIntExtra("filesTypeId", 0));
    }

    /**
     * Returns the add-line screen after its submit tap, so the caller checks what that tap did: a
     * /detailSet request or a tip. Every tap is preceded by enabling clicks, because the tap
     * before it leaves them off.
     */
    private OrderOtherAddAct addLine(int billType, String item) {
        OrderOtherAct act = open(billType);
        act.findViewById(R.id.iv_add).performClick();
        Intent add = Screens.next(act, OrderOtherAddAct.class);
        OrderOtherAddAct line = Robolectric.buildActivity(OrderOtherAddAct.class, add).setup().get();
        // Lets the new screen finish its start-up work before its income row is tapped.
        ShadowLooper.idleMainLooper();
        StandIn.enableClicks();
        line.findViewById(R.id.ll_income).performClick();
        Intent files = Screens.next(line, FilesAct.class);
        FilesVo income = new FilesVo();
        income.setFItemID(31);
        income.setFName(item);
        // After the item comes back, the screen asks the server how that item is accounted, seen
        // as a /getRefObjectClassID request.
        shadowOf(line).receiveResult(files, Activity.RESULT_OK, new Intent().putExtra("object", income));
        StandIn.waitFor(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("/getRefObjectClassID")));
        // The answer is left to settle so the amount and submit below act on a screen that has it.
        StandIn.settle();
        ((XEditText) line.findViewById(R.id.et_amount)).setText("80");
        StandIn.enableClicks();
        line.findViewById(R.id.tv_submit).performClick();
        ShadowLooper.idleMainLooper();
        return line;
    }

    /** Income (bill_6001) needs no customer; an income item and amount are saved as a line. */
    @Test
    public void incomeLineIsSaved() {
        OrderOtherAddAct line = addLine(6001, "利息收入");
        assertEquals("收入项目", ((TextView) line.findViewById(R.id.tv_income_title)).getText().toString());
        // With no accounting item needed for 6001, the submit goes straight to /detailSet.
        StandIn.waitFor(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("/detailSet")));
        StubServer.Recorded set = server.requests().stream().filter(r -> r.path.endsWith("/detailSet")).findFirst().get();
        // _incomeitemid=31 is the item picked in addLine, and _countitemid=0 shows that no
        // accounting item went with it.
        assertTrue(set.query, set.query.contains("_billtype=6001&_incomeitemid=31&_countitemid=0"));
        assertTrue(set.query, set.query.contains("_amount=80"));
    }

    /** An expense (bill_6002) whose item is accounted by a class is not saved without that account. */
    @Test
    public void expenseLineNeedsItsAccountingItem() {
        // The same item 31 is picked here, but for bill 6002 the submit stops at the
        // accounting-item tip.
        OrderOtherAddAct line = addLine(6002, "差旅费");
        assertEquals("支出项目", ((TextView) line.findViewById(R.id.tv_income_title)).getText().toString());
        assertEquals("请选择核算项目", String.valueOf(ShadowToast.getTextOfLatestToast()));
        // No /detailSet request was recorded, so the line was not saved.
        assertTrue(server.requests().stream().noneMatch(r -> r.path.endsWith("/detailSet")));

        // The account picked for it is not kept when another item is picked after it.
        StandIn.enableClicks();
        // Accounting item 51 is picked through the count row.
        line.findViewById(R.id.ll_count).performClick();
        FilesVo account = new FilesVo();
        account.setFItemID(51);
        account.setFName("张三");
        shadowOf(line).receiveResult(Screens.next(line, FilesAct.class), Activity.RESULT_OK, new Intent().putExtra("object", account));
        StandIn.enableClicks();
        // A second item, 32, is then picked, which sends /getRefObjectClassID again; that is why
        // the wait below is for two requests.
        line.findViewById(R.id.ll_income).performClick();
        FilesVo other = new FilesVo();
        other.setFItemID(32);
        other.setFName("办公费");
        shadowOf(line).receiveResult(Screens.next(line, FilesAct.class), Activity.RESULT_OK, new Intent().putExtra("object", other));
        StandIn.waitFor(() -> server.requests().stream().filter(r -> r.path.endsWith("/getRefObjectClassID")).count() == 2);
        StandIn.settle();
        // The earlier tip is cleared, so the tip read below can only come from the next submit.
        ShadowToast.reset();
        StandIn.enableClicks();
        line.findViewById(R.id.tv_submit).performClick();
        ShadowLooper.idleMainLooper();
        // The tip appears again, which shows that picking item 32 dropped account 51.
        assertEquals("请选择核算项目", String.valueOf(ShadowToast.getTextOfLatestToast()));
    }
}
