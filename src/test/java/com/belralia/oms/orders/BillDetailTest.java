/*
 * Drives the bill-detail screen under Robolectric against a stub server started with the
 * orders/bill-detail fixtures, logging in before each test and stopping the server after it. Each
 * test reaches CustomerReportDetailActivity the way the app does. goActivity is called on a bare
 * host activity, and the intent it starts is taken from the shadow and used to build the real
 * screen. The tests then check what the screen shows, and which requests reached the server,
 * matched by path suffix and query text. They cover auditing a bill, stepping to the next bill
 * with the server stopped, submitting attachments and turning an order into a stock-in bill.
 */
package com.belralia.oms.orders;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.common.CustomerReportDetailActivity;
import com.belralia.oms.ui.szx.module.order.InOutAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BillDetailTest {
    /**
     * Recreated in setUp before every test and read inside the lambdas below to inspect the
     * requests the screens sent.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // The server is started first and the login follows, both before any screen is built.
        server = StandIn.start("orders/bill-detail");
        StandIn.login();
    }

    @After
    public void tearDown() {
        // Runs what the last click left queued (ButterKnife re-enables clicks through the looper).
        StandIn.stop(server);
    }

    /** A bill's detail shows its number and lines; the tool menu's 审核 audits it. */
    @Test
    public void billDetailShowsTheBillAndAuditsIt() {
        // A plain Activity serves only as the caller: goActivity starts the detail through it, and
        // the shadow hands back the intent that would have been launched.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // Bill id 5001 and bill type 2221; the handleBill query checked at the end carries the
        // same pair as _billid and _billtype.
        CustomerReportDetailActivity.goActivity(home, "5001", 2221, 0, false);
        Intent intent = shadowOf(home).getNextStartedActivity();
        final CustomerReportDetailActivity detail =
                Robolectric.buildActivity(CustomerReportDetailActivity.class, intent).setup().get();
        final TextView billNo = detail.findViewById(R.id.tv_customer_report_detail_id);
        // The bill number appearing is the sign the detail has loaded, so the totals and lines
        // below are read only after it.
        StandIn.waitFor(() -> "XSDD0001".equals(billNo.getText().toString()));
        String total = ((TextView) detail.findViewById(R.id.tv_customer_report_detail_total_3)).getText().toString();
        // Total and maker share one TextView, separated by a newline.
        assertEquals("合计：58.50\n制单人：demo", total);
        ListView lines = ((com.smart.library.prt.PullToRefreshListView) detail.findViewById(R.id.lv_customer_report_detail)).getRefreshableView();
        // The adapter count includes the pull-to-refresh list's header and footer views, so they
        // are subtracted to count bill lines, two in this fixture.
        assertEquals(2, lines.getAdapter().getCount() - lines.getHeaderViewsCount() - lines.getFooterViewsCount());
        // The status mark starts hidden; it turning visible later is the test's proof that the
        // audit took effect.
        assertEquals(View.GONE, detail.findViewById(R.id.iv_status_1).getVisibility());

        // The tool menu's entries come from the billMenuGrant answer, so the test waits for that
        // request and settles the looper before opening the menu.
        StandIn.waitFor(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("/billMenuGrant")));
        StandIn.settle();
        detail.findViewById(R.id.ll_titlev_more).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        RecyclerView items = menu.findViewById(R.id.rv_list);
        // The dialog's list is measured and laid out by hand so position 0 has a view holder;
        // without layout findViewHolderForAdapterPosition returns null.
        items.measure(0, 0);
        items.layout(0, 0, 480, 800);
        TextView audit = (TextView) items.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name);
        assertEquals("审核", audit.getText().toString());
        items.findViewHolderForAdapterPosition(0).itemView.performClick();
        StandIn.waitFor(() -> detail.findViewById(R.id.iv_status_1).getVisibility() == View.VISIBLE);
        assertNotNull(((ImageView) detail.findViewById(R.id.iv_status_1)).getDrawable()); // the 审核 mark has a picture
        // contains matches the literal text, so the bill id, bill type and _type must appear in
        // exactly this order and spelling.
        assertTrue(server.requests().stream().anyMatch(r -> r.path.endsWith("/handleBill")
                && r.query.contains("_billid=5001&_billtype=2221&_type=4")));
    }

    /** Stepping to the next bill while the server can't be reached keeps the shown bill in view, with a message. */
    @Test
    public void nextBillUnreachableKeepsTheBill() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        CustomerReportDetailActivity.goActivity(home, "5001", 2221, 0, false);
        final CustomerReportDetailActivity detail = Robolectric.buildActivity(CustomerReportDetailActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        final TextView billNo = detail.findViewById(R.id.tv_customer_report_detail_id);
        StandIn.waitFor(() -> "XSDD0001".equals(billNo.getText().toString()));
        // Stopping the server here makes the next-bill request fail; tearDown calls stop on it
        // again afterwards.
        StandIn.stop(server);
        detail.findViewById(R.id.ll_customer_report_detail_after).performClick();
        // The empty view returning to GONE marks the failed request as handled; the toast and the
        // unchanged bill number then show the current bill was kept.
        StandIn.waitFor(() -> detail.findViewById(R.id.empty_customer_report_detail).getVisibility() == View.GONE);
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertEquals("XSDD0001", billNo.getText().toString());
    }

    /** The tool menu's 上传附件 (upload attachments) shows the bill's files from the server and submits the list. */
    @Test
    public void billFilesAreShownAndSubmitted() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        CustomerReportDetailActivity.goActivity(home, "5002", 2224, 0, false);
        final CustomerReportDetailActivity detail = Robolectric.buildActivity(CustomerReportDetailActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        StandIn.waitFor(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("/billMenuGrant")));
        StandIn.settle();
        // 上传附件 is the only entry the server grants, so the menu runs it at once.
        detail.findViewById(R.id.ll_titlev_more).performClick();
        // The upload dialog loads its files with billDetailFilesGet for this bill's type and id;
        // the dialog is read only after that request and a settle.
        StandIn.waitFor(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("/billDetailFilesGet") && r.query.contains("_billtype=2224&_billid=5002")));
        StandIn.settle();
        Dialog upload = ShadowDialog.getLatestDialog();
        // The files list sits inside the upload view uv_view; the fixture supplies one file.
        RecyclerView files = upload.findViewById(R.id.uv_view).findViewById(R.id.rv_files_upload);
        assertEquals(1, files.getAdapter().getItemCount());
        // the dialog hides the upload view's header; its add button stays
        assertTrue(upload.findViewById(R.id.tv_files_upload).isShown());
        upload.findViewById(R.id.tv_submit).performClick();
        StandIn.waitFor(() -> "附件提交成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // ht.pdf, the file from the fixture, must appear in the billDetailFilesSet query, showing
        // that the list fetched earlier is what was submitted.
        assertTrue(server.requests().stream().anyMatch(r -> r.path.endsWith("/billDetailFilesSet")
                && r.query.contains("_billid=5002") && r.query.contains("ht.pdf")));
    }

    /** The tool menu's 转入库 turns a purchase order into a stock-in bill through InOutAct. */
    @Test
    public void orderIsTurnedIntoStockIn() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        CustomerReportDetailActivity.goActivity(home, "7001", 1211, 0, false);
        final CustomerReportDetailActivity detail = Robolectric.buildActivity(CustomerReportDetailActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        StandIn.waitFor(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("/billMenuGrant")));
        StandIn.settle();
        // 转入库 is the only entry the server grants, so the menu runs it at once.
        detail.findViewById(R.id.ll_titlev_more).performClick();
        Intent intent = Screens.next(detail, InOutAct.class);
        // The stock-in screen is opened with bill type 1212, while the source order is 1211.
        assertEquals(1212, intent.getIntExtra("billType", 0));
        InOutAct inOut = Robolectric.buildActivity(InOutAct.class, intent).setup().get();
        assertEquals("订单转入库", ((TextView) inOut.findViewById(R.id.tv_title)).getText().toString());
        inOut.findViewById(R.id.tv_confirm).performClick();
        // Confirming counts as done only once InOutAct finishes; the handleOrderToRk query must
        // then name the source order 7001 of type 1211.
        StandIn.waitFor(inOut::isFinishing);
        assertTrue(server.requests().stream().anyMatch(r -> r.path.endsWith("/handleOrderToRk")
                && r.query.contains("_billid=7001&_billtype=1211")));
    }
}
