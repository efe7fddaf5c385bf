/*
 * Drives the warehouse picking, inspection, purchase-receipt and packing-list screens under
 * Robolectric against a stub server. Most tests open a tile through ActionHelper.actionWms with a
 * mode code, a bill type, a type number and a scenario config. They then scan barcodes with
 * Screens.scan and assert on toasts, started intents and the queries or bodies that were posted.
 * openFirstPickingBill is the shared setup for three tests; it also sets the server field that
 * tearDown stops.
 */
package com.belralia.oms.distribution;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.szx.ActionHelper;
import com.belralia.oms.ui.szx.module.distribution.simple.DistributionBhAct;
import com.belralia.oms.ui.szx.module.distribution.simple.DistributionEntryBhYhAct;
import com.belralia.oms.ui.szx.module.distribution.simple.DistributionEntryEditAct;
import com.belralia.oms.ui.szx.module.distribution.simple.DistributionOrderAct;
import com.belralia.oms.ui.szx.module.distribution.simple.DistributionYhAct;
import com.belralia.oms.ui.szx.model.UserModel;
import com.belralia.oms.ui.szx.module.print.PrintBluetoothAct;
import com.belralia.oms.ui.szx.module.wms.vo.WmsVo;

import org.junit.After;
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
public class PickGoodsTest {
    /**
     * Set either by a test or by openFirstPickingBill; tearDown stops whichever was started.
     */
    private StubServer server;


    /**
     * Runs after every test, so a server started in shared setup is stopped as well.
     */
    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    /** The warehouse menu's "备货": the bill list, then its first bill opened for picking. */
    private DistributionEntryBhYhAct openFirstPickingBill() throws Exception {
        // Starts the server into the shared field, so a caller must not start a second one.
        server = Screens.start("distribution/picking");
        StandIn.login();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The eighth argument reaches the entry screen as its "type" extra: 1 here, 2 for
        // inspection and 3 for purchase receipt, as the later asserts show.
        ActionHelper.actionWms("备货", "bh", 0, 0, "", "out", 2221, 1, Screens.config("distribution/picking"), home);
        final DistributionBhAct<?> bills = Screens.next(home);
        // Requires more than one bill so that the list is loaded, then opens row 0.
        StandIn.waitFor(() -> Screens.count(bills) > 1);
        // The click goes to the row's ll_content, which carries the open action, not to the row
        // view itself.
        Screens.row(bills, 0).findViewById(R.id.ll_content).performClick();
        final DistributionEntryBhYhAct entry = Screens.next(bills);
        StandIn.waitFor(() -> Screens.count(entry) > 0);
        return entry;
    }

    // wq_wms -> WmsMenuAct -> ActionHelper.actionWms("bh") -> DistributionBhAct -> DistributionEntryBhYhAct:
    // start the bill, a scanned goods barcode posts its line, closing posts the bill's key.
    @Test
    public void picksABillByScanningAndCloses() throws Exception {
        final DistributionEntryBhYhAct entry = openFirstPickingBill();
        assertTrue(Screens.last(server, "/ywqapp/bhyhBillList").query.contains("_stockid=3"));
        // tv_start first starts the bill after a confirmation; once started its label reads "结束",
        // so the same button then closes the bill.
        entry.findViewById(R.id.tv_start).performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        StandIn.waitFor(() -> "结束".equals(((TextView) entry.findViewById(R.id.tv_start)).getText().toString()));
        assertTrue(Screens.last(server, "/ywqapp/bhyhStart").query.contains("_ids=11"));

        // The scanned barcode resolves to item 7 in the bill; the posted sum 5 and key K1 come
        // from the scenario.
        Screens.scan("690001");
        StandIn.waitFor(() -> Screens.last(server, "/ywqapp/handleDeliveryBillEntry") != null);
        String posted = Screens.last(server, "/ywqapp/handleDeliveryBillEntry").query;
        assertTrue(posted, posted.contains("_itemid=7") && posted.contains("_sum=5") && posted.contains("_bhkey=K1"));
        StandIn.settle();

        // A second click on tv_start now closes the bill, through a dialog with a tv_submit
        // button.
        entry.findViewById(R.id.tv_start).performClick();
        ShadowLooper.idleMainLooper();
        Dialog close = ShadowDialog.getLatestDialog();
        assertNotNull(close.findViewById(R.id.tv_submit));
        close.findViewById(R.id.tv_submit).performClick();
        StandIn.waitFor(entry::isFinishing);
        // The close posts the same key K1 that the scan used.
        assertTrue(Screens.last(server, "/ywqapp/bhyhClose").query.contains("_bhkey=K1"));
    }

    // WMS tile "yh" -> DistributionYhAct: a scanned bill barcode asks the server for its bill,
    // which is moved to the top, checked, and opened for inspection.
    @Test
    public void inspectsTheBillFoundByAScan() throws Exception {
        server = Screens.start("distribution/inspection");
        StandIn.login();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ActionHelper.actionWms("验货", "yh", 0, 0, "", "out", 2221, 2, Screens.config("distribution/inspection"), home);
        final DistributionYhAct bills = Screens.next(home);
        StandIn.waitFor(() -> Screens.count(bills) > 1);

        Screens.scan("XS002");
        // peekNextStartedActivity waits without consuming the intent, so getNextStartedActivity
        // below still returns it.
        StandIn.waitFor(() -> shadowOf(bills).peekNextStartedActivity() != null);
        assertTrue(Screens.last(server, "/ywqapp/yhScanBarCodeGetBill").query.contains("_barcode=XS002"));
        Intent entry = shadowOf(bills).getNextStartedActivity();
        assertEquals(DistributionEntryBhYhAct.class.getName(), entry.getComponent().getClassName());
        // The type 2 passed to actionWms reaches the entry screen unchanged.
        assertEquals(2, entry.getIntExtra("type", 0));
        // The entry opens on the scanned bill, whose interid is 102.
        assertEquals(102, ((WmsVo.Order) entry.getSerializableExtra("order")).getFInterID());
    }

    // WMS tile "bh" in "一键备货" mode -> DistributionOrderAct: scanned bills are listed once each
    // (a repeat is refused), and submitting posts them with their pickers.
    @Test
    public void submitsScannedBillsForOneClickPicking() throws Exception {
        server = Screens.start("distribution/one-click-picking");
        StandIn.login();
        // Set after login and before the tile opens; with this value the same bh call opens
        // DistributionOrderAct, as asserted below.
        UserModel.getUser().getParas().put("WqCkBhGetGoodsStyle", "一键备货");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ActionHelper.actionWms("备货", "bh", 0, 0, "", "out", 2221, 1, Screens.config("distribution/picking"), home);
        final Activity bills = Screens.next(home);
        assertEquals(DistributionOrderAct.class, bills.getClass());

        Screens.scan("XS041");
        StandIn.waitFor(() -> Screens.count(bills) == 1);
        assertTrue(Screens.last(server, "/ywqapp/bhScanBill").query.contains("_bill=XS041"));
        Screens.scan("XS041");
        assertEquals("该单据 XS041 已扫描", ShadowToast.getTextOfLatestToast());
        // A single bhScanBill request proves the repeat scan was refused locally.
        assertEquals(1, server.requests().stream().filter(r -> r.path.endsWith("/bhScanBill")).count());

        bills.findViewById(R.id.tv_submit).performClick();
        StandIn.waitFor(() -> "提交成功！".equals(ShadowToast.getTextOfLatestToast()));
        // This submit sends a form body rather than a query; it is decoded before checking that
        // ids 141 and 8 appear as quoted strings.
        String sent = java.net.URLDecoder.decode(Screens.last(server, "/ywqapp/bhOrderSubmit").body, "UTF-8");
        assertTrue(sent, sent.contains("\"interId\":\"141\"") && sent.contains("\"workerId\":\"8\""));
        // A successful submit empties the scanned list.
        assertEquals(0, Screens.count(bills));
    }

    // The picking list's print button -> DistributionPrintAct: the area's packing lists are shown,
    // a memo typed on one is saved, and its print opens the print preview.
    @Test
    public void reprintsAPackingList() throws Exception {
        // Two scenarios are combined: the picking bills and the packing lists.
        server = Screens.start("distribution/picking", "distribution/packing-lists");
        StandIn.login();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ActionHelper.actionWms("备货", "bh", 0, 0, "", "out", 2221, 1, Screens.config("distribution/picking"), home);
        final DistributionBhAct<?> bills = Screens.next(home);
        StandIn.waitFor(() -> Screens.count(bills) > 1);
        // On the bill list, tv_top_more opens the packing-list screen.
        Screens.outsideList(bills, R.id.tv_top_more).performClick();
        final Activity lists = Screens.next(bills);
        StandIn.waitFor(() -> Screens.count(lists) == 1);
        String asked = Screens.last(server, "/ywqapp/zxdList").query;
        assertTrue(asked, asked.contains("_stockareaid=3") && asked.contains("_type=1"));

        Screens.row(lists, 0).performClick();
        ShadowLooper.idleMainLooper();
        // Clicking a packing list opens a memo dialog with an edit field.
        Dialog memo = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) memo.findViewById(R.id.et_name)).setText("放门口");
        memo.findViewById(R.id.btn_confirm).performClick();
        StandIn.waitFor(() -> Screens.last(server, "/ywqapp/zxdMemo") != null);
        String saved = java.net.URLDecoder.decode(Screens.last(server, "/ywqapp/zxdMemo").query, "UTF-8");
        assertTrue(saved, saved.contains("_zxdid=Z1") && saved.contains("_remarks=放门口"));
        StandIn.settle();
        // After the save, the row shows the memo without a reload.
        assertEquals("放门口", ((TextView) Screens.row(lists, 0).findViewById(R.id.tv_remarks)).getText().toString());

        Screens.row(lists, 0).findViewById(R.id.tv_print).performClick();
        assertEquals(PrintBluetoothAct.class.getName(), shadowOf(lists).getNextStartedActivity().getComponent().getClassName());
    }

    // WMS tile "cgrk" (purchase receipt 1212) -> DistributionBhAct: the receipts come from the
    // purchase list, a scanned goods code narrows them to the bills the server finds it in, and a bill
    // opens for putting away.
    @Test
    public void findsAPurchaseReceiptByItsGoodsAndOpensIt() throws Exception {
        server = Screens.start("distribution/purchase-receipt");
        StandIn.login();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ActionHelper.actionWms("采购入库", "cgrk", 0, 0, "", "in", 1212, 3, Screens.config("distribution/purchase-receipt"), home);
        final DistributionBhAct<?> bills = Screens.next(home);
        StandIn.waitFor(() -> Screens.count(bills) >= 2);
        assertTrue(Screens.last(server, "/ywqapp/jhBillList").query.contains("_billtype=1212"));

        Screens.scan("690001");
        // Moves the main looper clock on 700 ms so that work the scan posted with a delay runs;
        // without this, the search request would not be sent.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(700));
        StandIn.waitFor(() -> Screens.last(server, "/ywqapp/jhBillListSearch") != null);
        assertTrue(Screens.last(server, "/ywqapp/jhBillListSearch").query.contains("_key=690001"));
        // The "单号：" prefix is stripped from tv_order before the compare, so CG002 must be the
        // first row left after narrowing.
        StandIn.waitFor(() -> Screens.count(bills) >= 1 && "CG002".equals(((TextView) Screens.row(bills, 0).findViewById(R.id.tv_order)).getText().toString().replace("单号：", "")));

        Screens.row(bills, 0).findViewById(R.id.ll_content).performClick();
        Intent entry = shadowOf(bills).getNextStartedActivity();
        assertEquals(DistributionEntryBhYhAct.class.getName(), entry.getComponent().getClassName());
        // The opened bill is CG002, whose interid is 152, and its type is the 3 passed to
        // actionWms.
        assertEquals(152, ((WmsVo.Order) entry.getSerializableExtra("order")).getFInterID());
        assertEquals(3, entry.getIntExtra("type", 0));
    }

    // A bill's "工具" -> "汇总" (DistributionEntrySumAct) lists its goods summed, the ticked ones counted in their tab.
    @Test
    public void showsTheBillsGoodsSummary() throws Exception {
        final DistributionEntryBhYhAct entry = openFirstPickingBill();
        // The tools menu's row 1 opens the summary screen.
        Screens.outsideList(entry, R.id.tv_top_more).performClick();
        ShadowLooper.idleMainLooper();
        Screens.row((androidx.recyclerview.widget.RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_list), 1).performClick();
        final Activity sum = Screens.next(entry);
        final com.flyco.tablayout.CommonTabLayout tabs = sum.findViewById(R.id.tl_count);
        // Tab 0 counts all summed goods (2) and tab 1 counts the ticked ones (1).
        StandIn.waitFor(() -> "全部2".equals(tabs.getTitleView(0).getText().toString()));
        assertTrue(Screens.last(server, "/ywqapp/bhyhDetailTotal").query.contains("_billids=101"));
        assertEquals("勾选1", tabs.getTitleView(1).getText().toString());
        assertEquals("雪碧", ((TextView) Screens.row(sum, 1).findViewById(R.id.tv_name)).getText().toString());
    }

    // Picking rules (DistributionEntryBhYhAct): goods scanned before the bill is started, and a code
    // the bill does not hold, are refused without posting a quantity.
    @Test
    public void refusesScansBeforeStartAndForUnknownGoods() throws Exception {
        final DistributionEntryBhYhAct entry = openFirstPickingBill();

        // The bill is not started yet, so the scan is refused with a toast.
        Screens.scan("690001");
        assertEquals("单据状态不是备货中", ShadowToast.getTextOfLatestToast());

        entry.findViewById(R.id.tv_start).performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        StandIn.waitFor(() -> "结束".equals(((TextView) entry.findViewById(R.id.tv_start)).getText().toString()));
        // Once the bill is started, a code the bill does not hold is refused as well.
        Screens.scan("123456");
        assertEquals("订单不存在该条码123456", ShadowToast.getTextOfLatestToast());
        // Settling first makes the null check cover any late post, showing that neither scan sent
        // a quantity.
        StandIn.settle();
        assertEquals(null, Screens.last(server, "/ywqapp/handleDeliveryBillEntry"));
    }

    // Quantity page (DistributionEntryEditAct), over-quantity allowed: once the user agrees to go past
    // the order, a further scan still counts and the new sum is posted.
    @Test
    public void countsScansPastTheOrderOnceAgreed() throws Exception {
        server = Screens.start("distribution/picking", "distribution/picking-over");
        StandIn.login();
        Activity entry = Robolectric.buildActivity(Activity.class).setup().get();
        // Opened directly with the over-quantity config; 1001 is the request code.
        DistributionEntryEditAct.action(1, "0", "", "", "", 7, 101, 0, new WmsVo.Order(), new java.util.ArrayList<>(),
                Screens.config("distribution/picking-over"), null, "", false, entry, 1001);
        final Activity edit = Screens.next(entry);
        // The ordered quantity is 5, and the screen is ready once it is shown.
        StandIn.waitFor(() -> "5".equals(((TextView) edit.findViewById(R.id.tv_amount_order)).getText().toString()));
        // Six scans pass the ordered 5, which raises the over-quantity prompt that is confirmed
        // next.
        for (int i = 0; i < 6; i++) {
            Screens.scan("690001");
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        Screens.scan("690001");
        StandIn.waitFor(() -> Screens.last(server, "/ywqapp/handleDeliveryBillEntry") != null);
        String posted = Screens.last(server, "/ywqapp/handleDeliveryBillEntry").query;
        // With the prompt agreed, the seventh scan brings the posted sum to 7, so every scan
        // counted.
        assertTrue(posted, posted.contains("_sum=7"));
    }
}
