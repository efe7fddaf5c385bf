/*
 * Robolectric tests that hand menu codes to ActionHelper.action and ActionHelper.actionWms from a
 * bare Activity and check which screen each code starts. Each test fills an ordered map from code
 * to expected activity class, runs every entry, and gathers mismatches as "code -> opened class",
 * so one run reports every wrong route instead of stopping at the first. The host's queue of
 * started intents is emptied after each code so no route's intent is read as the next one's.
 * Before any route runs, setup starts the server and logs in through StandIn.
 */
package com.belralia.oms.start;

import android.app.Activity;
import android.content.Intent;

import com.belralia.oms.StandIn;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.common.MapActivity;
import com.belralia.oms.ui.data.CustomerAskJoinActivity;
import com.belralia.oms.ui.data.SettingActivity;
import com.belralia.oms.ui.document.DocumentSearchActivity;
import com.belralia.oms.ui.document.PaymentActivity;
import com.belralia.oms.ui.field.AttendanceActivity;
import com.belralia.oms.ui.field.AuditListActivity;
import com.belralia.oms.ui.field.CameraRemindActivity;
import com.belralia.oms.ui.field.GoBussinessListActivity;
import com.belralia.oms.ui.field.TaskActivity;
import com.belralia.oms.ui.report.AllPeoplePostionListActivity;
import com.belralia.oms.ui.report.AttendanceDetailActivity;
import com.belralia.oms.ui.report.AttendanceRecodeActivity;
import com.belralia.oms.ui.report.AttendanceTotalActivity;
import com.belralia.oms.ui.report.BussinessListActivity;
import com.belralia.oms.ui.report.CameraListActivity;
import com.belralia.oms.ui.report.CostListActivity;
import com.belralia.oms.ui.report.HasBuyActivity;
import com.belralia.oms.ui.report.HasBuyGoodsActivity;
import com.belralia.oms.ui.report.InventoryLedgerActivity;
import com.belralia.oms.ui.report.InvoicingAnalysisActivity;
import com.belralia.oms.ui.report.LeaveListActivity;
import com.belralia.oms.ui.report.OtherApplyListActivity;
import com.belralia.oms.ui.report.StockDetailActivity;
import com.belralia.oms.ui.report.VistListActivity;
import com.belralia.oms.ui.report.VistListByCustomerActivity;
import com.belralia.oms.ui.szx.ActionHelper;
import com.belralia.oms.ui.szx.module.daily.DailyAct;
import com.belralia.oms.ui.szx.module.distribution.DeliveryTaskAct;
import com.belralia.oms.ui.szx.module.distribution.LoadingTaskAct;
import com.belralia.oms.ui.szx.module.distribution.QueryAct;
import com.belralia.oms.ui.szx.module.distribution.TaskAct;
import com.belralia.oms.ui.szx.module.distribution.simple.DistributionBhAct;
import com.belralia.oms.ui.szx.module.distribution.simple.DistributionEntryThAct;
import com.belralia.oms.ui.szx.module.distribution.simple.DistributionHistoryAct;
import com.belralia.oms.ui.szx.module.distribution.simple.DistributionReportAct;
import com.belralia.oms.ui.szx.module.distribution.simple.vo.DistributionVo;
import com.belralia.oms.ui.szx.module.distribution.transfer.DistributionTransferAct;
import com.belralia.oms.ui.szx.module.distribution.transfer.DistributionTransferErrorAct;
import com.belralia.oms.ui.szx.module.doc.CategoryAct;
import com.belralia.oms.ui.szx.module.doc.DocAct;
import com.belralia.oms.ui.szx.module.files.FilesAct;
import com.belralia.oms.ui.szx.module.files.Goods.GoodsAct;
import com.belralia.oms.ui.szx.module.inventory.InventoryAct;
import com.belralia.oms.ui.szx.module.main.rank.RankAct;
import com.belralia.oms.ui.szx.module.order.OrderAct;
import com.belralia.oms.ui.szx.module.order.OrderInOutAct;
import com.belralia.oms.ui.szx.module.order.OrderMoneyAct;
import com.belralia.oms.ui.szx.module.order.OrderOtherAct;
import com.belralia.oms.ui.szx.module.order.OrderThAct;
import com.belralia.oms.ui.szx.module.pay.ReceivablesAct;
import com.belralia.oms.ui.szx.module.report.AccountBillAct;
import com.belralia.oms.ui.szx.module.report.BalanceAct;
import com.belralia.oms.ui.szx.module.report.ReportAct;
import com.belralia.oms.ui.szx.module.report.ReportCashJournalAct;
import com.belralia.oms.ui.szx.module.report.ReportCustomerLostAct;
import com.belralia.oms.ui.szx.module.report.ReportDebtAct;
import com.belralia.oms.ui.szx.module.report.ReportSumAct;
import com.belralia.oms.ui.szx.module.rfid.RfidDeliveryAct;
import com.belralia.oms.ui.szx.module.search.DetailsAct;
import com.belralia.oms.ui.szx.module.search.SearchSummaryAct;
import com.belralia.oms.ui.szx.module.serial.SerialAct;
import com.belralia.oms.ui.szx.module.serial.SerialQueryAct;
import com.belralia.oms.ui.szx.module.stock.CustomerOrderAct;
import com.belralia.oms.ui.szx.module.stock.StockOrderAct;
import com.belralia.oms.ui.szx.module.user.StorageAct;
import com.belralia.oms.ui.szx.module.visit.PlanAct;
import com.belralia.oms.ui.szx.module.visit.ReportDailyAct;
import com.belralia.oms.ui.szx.module.visit.ReportOverdueAct;
import com.belralia.oms.ui.szx.module.visit.ReportStrangeAct;
import com.belralia.oms.ui.szx.module.visit.ReportUnCompleteAct;
import com.belralia.oms.ui.szx.module.visit.VisitAct;
import com.belralia.oms.ui.szx.module.wms.WmsMenuAct;
import com.belralia.oms.ui.szx.module.wms.WmsQueryAct;
import com.belralia.oms.ui.szx.module.wms.WmsQueryGoodsCheckAct;
import com.belralia.oms.ui.szx.module.wms.WmsQueryGoodsMoveAct;
import com.belralia.oms.ui.szx.module.wms.WmsStockAreaAct;
import com.belralia.oms.ui.szx.module.wms.WmsStockAreaGoodsAct;
import com.belralia.oms.ui.szx.module.wms.WmsStockAreaGoodsCheckAct;
import com.belralia.oms.ui.szx.module.wms.WmsStockGoodsAct;
import com.belralia.oms.ui.szx.utils.GsonUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Every menu code that ActionHelper.action and actionWms route opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class MenuRouteTest {
    private StubServer server;
    /**
     * The bare Activity every route starts from; only its queue of started intents is inspected,
     * so it needs no layout of its own.
     */
    private Activity host;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start("start");
        // Login comes after the server is up and before any route is tried, so routes run with
        // login data in place.
        StandIn.login();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    /**
     * Runs all home-menu routes in one test; a failing code is reported alongside every other
     * failing one, not on its own.
     */
    @Test
    public void eachHomeMenuCodeOpensItsScreen() {
        // LinkedHashMap keeps insertion order, so codes run and mismatches are listed as written;
        // putting a key twice would replace its first entry and test it only once.
        Map<String, Class<?>> routes = new LinkedHashMap<>();
        // Several codes may share one screen, as base_1, base_10 and base_2 do with FilesAct; the
        // map checks only the target class, not the extras each code passes.
        routes.put("base_1", FilesAct.class);
        routes.put("base_10", FilesAct.class);
        routes.put("base_2", FilesAct.class);
        routes.put("base_4", GoodsAct.class);
        routes.put("base_ydhnewoga", CustomerAskJoinActivity.class);
        routes.put("bill_cgorderin", OrderInOutAct.class);
        routes.put("bill_xsorderout", OrderInOutAct.class);
        // bill_3308_refsale is its own key and expects OrderThAct, while the plain bill_3308 added
        // by the loop below expects OrderAct.
        routes.put("bill_3308_refsale", OrderThAct.class);
        // The loop adds fourteen bill_ codes, from bill_1210 to bill_3316, each expecting
        // OrderAct.
        for (String code : new String[]{"1210", "1211", "1212", "1214", "2220", "2221", "2222", "2224",
                "3308", "3309", "3315", "3325", "3331", "3316"}) {
            routes.put("bill_" + code, OrderAct.class);
        }
        // bill_1313 and bill_2323 go to PaymentActivity, while bill_1319, bill_2329, bill_6001 and
        // bill_6002 share OrderOtherAct and bill_6003 alone opens OrderMoneyAct.
        routes.put("bill_1313", PaymentActivity.class);
        routes.put("bill_2323", PaymentActivity.class);
        routes.put("bill_1319", OrderOtherAct.class);
        routes.put("bill_2329", OrderOtherAct.class);
        routes.put("bill_6001", OrderOtherAct.class);
        routes.put("bill_6002", OrderOtherAct.class);
        routes.put("bill_6003", OrderMoneyAct.class);
        routes.put("wq_shipgetbarcode", RfidDeliveryAct.class);
        routes.put("bill_pdmanager", InventoryAct.class);
        routes.put("bill_scansk", ReceivablesAct.class);
        routes.put("bill_serialscan", SerialAct.class);
        routes.put("bill_serialquery", SerialQueryAct.class);
        routes.put("bill_madeorder", CustomerOrderAct.class);
        routes.put("bill_kcorder", StockOrderAct.class);
        routes.put("rp_jxc_billdetail", DetailsAct.class);
        routes.put("rp_jxc_billquery", DocumentSearchActivity.class);
        routes.put("rp_jxc_billtotal", SearchSummaryAct.class);
        routes.put("rp_jxc_cnbal", ReportCashJournalAct.class);
        routes.put("rp_jxc_cqyfk", ReportSumAct.class);
        routes.put("rp_jxc_cqysk", ReportSumAct.class);
        routes.put("rp_jxc_jxcfx", InvoicingAnalysisActivity.class);
        routes.put("rp_jxc_orgabuyrecord", HasBuyActivity.class);
        routes.put("rp_jxc_goodssalerecord", HasBuyGoodsActivity.class);
        routes.put("rp_jxc_stockbal", StockDetailActivity.class);
        routes.put("rp_jxc_yfbal", BalanceAct.class);
        routes.put("rp_jxc_yfdzd", AccountBillAct.class);
        // sfreport_22 expects AccountBillAct, the same screen as rp_jxc_yfdzd and rp_jxc_ysdzd.
        routes.put("sfreport_22", AccountBillAct.class);
        routes.put("rp_jxc_ysbal", BalanceAct.class);
        routes.put("rp_jxc_ysdzd", AccountBillAct.class);
        routes.put("rp_wq_askforevection", BussinessListActivity.class);
        routes.put("rp_wq_askforleave", LeaveListActivity.class);
        routes.put("rp_wq_askforothers", OtherApplyListActivity.class);
        routes.put("rp_jxc_salerysk", ReportDebtAct.class);
        routes.put("rp_wq_deliveryquery", QueryAct.class);
        routes.put("rp_wq_deliverytotal", ReportAct.class);
        routes.put("rp_wq_loadcartotal", ReportAct.class);
        routes.put("rp_wq_expense", CostListActivity.class);
        routes.put("rp_wq_gpstracking", AllPeoplePostionListActivity.class);
        routes.put("rp_wq_kqmxb", AttendanceDetailActivity.class);
        routes.put("rp_wq_kqrecord", AttendanceRecodeActivity.class);
        routes.put("rp_wq_kqtotal", AttendanceTotalActivity.class);
        routes.put("rp_wq_orgadistribute", MapActivity.class);
        routes.put("wq_expressask", AuditListActivity.class);
        routes.put("rp_jxc_top5", RankAct.class);
        routes.put("rp_jxc_top10", RankAct.class);
        routes.put("wq_kqregister", AttendanceActivity.class);
        routes.put("wq_orgavisit", VisitAct.class);
        routes.put("wq_takephoto", CameraRemindActivity.class);
        routes.put("wq_takephotolist", CameraListActivity.class);
        routes.put("wq_taskhandle", TaskActivity.class);
        routes.put("wq_visitplan", PlanAct.class);
        routes.put("wq_visitRpdaily", ReportDailyAct.class);
        routes.put("wq_visitRpMiss", ReportUnCompleteAct.class);
        routes.put("wq_visitRpMsbh", ReportStrangeAct.class);
        routes.put("wq_visitRporga", VistListByCustomerActivity.class);
        routes.put("wq_visitRpOverTime", ReportOverdueAct.class);
        routes.put("wq_visitRpsaler", VistListActivity.class);
        // The full name is needed because the simple name QueryAct is imported from the
        // distribution package for rp_wq_deliveryquery.
        routes.put("wq_visitRptotal", com.belralia.oms.ui.szx.module.visit.QueryAct.class);
        routes.put("wq_workreport", DailyAct.class);
        routes.put("rp_jxc_orgalost", ReportCustomerLostAct.class);
        // base_paraset and pl_setpara both expect SettingActivity.
        routes.put("base_paraset", SettingActivity.class);
        routes.put("pl_setpara", SettingActivity.class);
        routes.put("base_document", StorageAct.class);
        routes.put("ckreport_7", InventoryLedgerActivity.class);
        routes.put("base_group", DocAct.class);
        routes.put("base_others", CategoryAct.class);
        routes.put("wq_wms", WmsMenuAct.class);
        routes.put("wq_deliveryplan", TaskAct.class);
        routes.put("wq_loadcartask", LoadingTaskAct.class);
        routes.put("wq_deliverytask", DeliveryTaskAct.class);
        routes.put("wq_evection", GoBussinessListActivity.class);

        // Holds one "code -> opened" entry per mismatch; it stays empty only if every route opened
        // its expected class.
        List<String> wrong = new ArrayList<>();
        for (Map.Entry<String, Class<?>> route : routes.entrySet()) {
            // The second argument is the same title for every code, so only the code decides the
            // route here.
            ActionHelper.action(route.getKey(), "菜单", host);
            // FilesAct, GoodsAct and wq_evection start their screen only after some asynchronous
            // step, so the test waits for an intent to be queued; every other route is read at
            // once and must have started its screen by the time action returns.
            if (route.getValue() == FilesAct.class || route.getValue() == GoodsAct.class
                    || "wq_evection".equals(route.getKey())) {
                // peek leaves the intent queued for the getNextStartedActivity call below.
                StandIn.waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
            }
            Intent started = shadowOf(host).getNextStartedActivity();
            // A route that starts nothing records null, so its mismatch reads "code -> null".
            String opened = started == null ? null : started.getComponent().getClassName();
            if (!route.getValue().getName().equals(opened)) {
                wrong.add(route.getKey() + " -> " + opened);
            }
            // Clearing here keeps any extra intent a route queued from being taken as the next
            // code's screen.
            shadowOf(host).clearNextStartedActivities();
        }
        // Comparing the list's text with [] makes a failure print every wrong route together with
        // what it opened.
        assertEquals("[]", wrong.toString());

        // codes whose branch the first commit leaves empty open nothing
        for (String code : new String[]{"base_messagemoney", "rp_jxc_financefx", "rp_jxc_newjh", "rp_jxc_salefx",
                "rp_wq_carlocation", "rp_wq_bhtotal", "cnreport_1", "base_18"}) {
            // getNextStartedActivity removes what it returns, and any intent here already fails
            // the test, so no clearing is needed between these codes.
            ActionHelper.action(code, "菜单", host);
            assertNull(code, shadowOf(host).getNextStartedActivity());
        }
    }

    /**
     * Warehouse codes go through actionWms instead, with the same collect-then-assert pattern.
     */
    @Test
    public void eachWarehouseMenuCodeOpensItsScreen() {
        Map<String, Class<?>> routes = new LinkedHashMap<>();
        // DistributionAct.action hands these to the picking screen or, for transfers, the transfer screen
        for (String code : new String[]{"bh", "yh", "cgth", "cgrk", "qtrk", "qtck"}) {
            // Six codes share the picking screen; the three transfer codes below share
            // DistributionTransferAct, and dbabnormal has a screen of its own.
            routes.put(code, DistributionBhAct.class);
        }
        for (String code : new String[]{"dbbh", "dbyh", "dbrk"}) {
            routes.put(code, DistributionTransferAct.class);
        }
        routes.put("dbabnormal", DistributionTransferErrorAct.class);
        routes.put("xsth", DistributionEntryThAct.class);
        // kcquery expects WmsQueryAct, unlike the home menu's rp_wq_deliveryquery, which expects
        // the distribution QueryAct.
        routes.put("kcquery", WmsQueryAct.class);
        routes.put("incomequery", DistributionReportAct.class);
        routes.put("history", DistributionHistoryAct.class);
        // pdmanager here expects InventoryAct, the same screen the home menu's bill_pdmanager
        // opens.
        routes.put("pdmanager", InventoryAct.class);
        routes.put("placemanager", WmsStockAreaGoodsAct.class);
        routes.put("placelist", WmsStockAreaAct.class);
        routes.put("goodsmanager", WmsStockGoodsAct.class);
        routes.put("pd", WmsStockAreaGoodsCheckAct.class);
        routes.put("pdlist", WmsQueryGoodsCheckAct.class);
        routes.put("movelist", WmsQueryGoodsMoveAct.class);

        // One Config, parsed with the app's Gson instance from three empty lists, is passed for
        // every code, so these routes are checked with no entries in it.
        DistributionVo.Config config = GsonUtils.getInstance().fromJson("{\"config\":[],\"grant\":[],\"getbill\":[]}", DistributionVo.Config.class);
        List<String> wrong = new ArrayList<>();
        for (Map.Entry<String, Class<?>> route : routes.entrySet()) {
            // Apart from the title, code, config and host, every argument is zero or empty and the
            // same for each code, so only the code varies between calls; no wait is used, so each
            // of these routes must start its screen before actionWms returns.
            ActionHelper.actionWms("仓库管理", route.getKey(), 0, 0, "", "", 0, 0, config, host);
            Intent started = shadowOf(host).getNextStartedActivity();
            String opened = started == null ? null : started.getComponent().getClassName();
            if (!route.getValue().getName().equals(opened)) {
                wrong.add(route.getKey() + " -> " + opened);
            }
            shadowOf(host).clearNextStartedActivities();
        }
        // Same all-at-once report as the home-menu test.
        assertEquals("[]", wrong.toString());
        // kcmxz, with this config and these arguments, is expected to start nothing.
        ActionHelper.actionWms("仓库管理", "kcmxz", 0, 0, "", "", 0, 0, config, host);
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
