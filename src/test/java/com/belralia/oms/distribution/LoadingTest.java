/*
 * Drives the truck-loading screens under Robolectric against a stub server. Each test starts the
 * server from a named scenario and logs in. It then opens a screen, either through the menu action
 * or a static launcher on a bare host Activity, clicks rows and dialogs, and asserts on the
 * toasts, started screens and query strings the app sent. Because replies arrive asynchronously,
 * each step waits with StandIn.waitFor or StandIn.settle before reading the screen. The shared
 * server field lets the @After hook stop whichever server the test started.
 */
package com.belralia.oms.distribution;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.szx.ActionHelper;
import com.belralia.oms.ui.szx.module.distribution.DetailsOrderAct;
import com.belralia.oms.ui.szx.module.distribution.DistributionSortAct;
import com.belralia.oms.ui.szx.module.distribution.MapRouteAct;
import com.belralia.oms.ui.szx.module.distribution.LoadingAct;
import com.belralia.oms.ui.szx.module.distribution.LoadingScanAct;
import com.belralia.oms.ui.szx.module.distribution.StartAct;
import com.belralia.oms.ui.szx.module.visit.vo.CustomerVo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Arrays;

/** Loading the truck (LoadingTaskAct, LoadingAct). */
@RunWith(RobolectricTestRunner.class)
public class LoadingTest {
    /**
     * Assigned by each test from Screens.start, so tearDown can stop the one server that test
     * created.
     */
    private StubServer server;

    /**
     * Runs after every test, failed ones included, so a started server does not carry over into
     * the next test.
     */
    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    // wq_loadcartask -> LoadingTaskAct -> LoadingAct: a stop's "装车确认" posts its bills as loaded;
    // when the server reports the loading complete, the orders are sent on to stock-out.
    @Test
    public void confirmsAStopLoaded() throws Exception {
        // The scenario name picks the canned replies, so the values asserted below (car A123, ids
        // 41, 5 and 601) must match what that scenario serves.
        server = Screens.start("distribution/loading");
        StandIn.login();
        // A bare Activity only hosts the launch; Screens.next then yields the screen it started.
        Activity menu = Robolectric.buildActivity(Activity.class).setup().get();
        ActionHelper.action("wq_loadcartask", "装车", menu);
        final Activity tasks = Screens.next(menu);
        // Waits until the task list is inflated and holds exactly one row, so row 0 is the only
        // task.
        StandIn.waitFor(() -> tasks.findViewById(R.id.rv_list) != null && Screens.count(tasks) == 1);
        Screens.row(tasks, 0).performClick();

        // The declared type fixes which screen the row must open.
        final LoadingAct loading = Screens.next(tasks);
        StandIn.waitFor(() -> Screens.count(loading) >= 1);
        assertEquals("A123", ((TextView) Screens.outsideList(loading, R.id.tv_car)).getText().toString());
        Screens.row(loading, 0).performClick();
        // Idling the main looper lets the click's dialog show before ShadowDialog.getLatestDialog
        // reads it.
        ShadowLooper.idleMainLooper();
        RecyclerView choices = ShadowDialog.getLatestDialog().findViewById(R.id.rv_list);
        // Row 0 of the choices dialog must be the confirm choice, since that is the row clicked
        // next.
        assertEquals("装车确认", ((TextView) Screens.row(choices, 0).findViewById(R.id.tv_name)).getText().toString());
        Screens.row(choices, 0).performClick();
        ShadowLooper.idleMainLooper();
        // btn_yes answers the confirmation prompt that the choice opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        // Waits on the stock-out call because it follows the load post; once it is seen,
        // loadWorkHandle has already been recorded.
        StandIn.waitFor(() -> Screens.last(server, "/ywqapp/handleOrderToCk") != null);
        String sent = Screens.last(server, "/ywqapp/loadWorkHandle").query;
        // The whole query is the failure message, so a mismatch shows what was sent; the type 2
        // and the task, org and bill ids must all appear.
        assertTrue(sent, sent.contains("_taskid=41") && sent.contains("_orgaid=5") && sent.contains("_type=2") && sent.contains("_interid=601"));
    }

    // A task without staff (LoadingTaskAct row -> StartAct): starting needs a loader; the chosen
    // loaders are posted and the loading screen opens.
    @Test
    public void assignsLoadersAndStarts() throws Exception {
        server = Screens.start("distribution/loaders");
        StandIn.login();
        Activity menu = Robolectric.buildActivity(Activity.class).setup().get();
        ActionHelper.action("wq_loadcartask", "装车", menu);
        final Activity tasks = Screens.next(menu);
        StandIn.waitFor(() -> tasks.findViewById(R.id.rv_list) != null && Screens.count(tasks) == 1);
        Screens.row(tasks, 0).performClick();
        final StartAct start = Screens.next(tasks);
        // The car number is filled only after StartAct's load returns, so its text marks the
        // screen as ready.
        StandIn.waitFor(() -> "A123".equals(((TextView) start.findViewById(R.id.tv_car)).getText().toString()));

        // The first start, with no loader chosen, must be refused with a toast.
        start.findViewById(R.id.tv_start).performClick();
        assertEquals("请选择装车员", ShadowToast.getTextOfLatestToast());
        // The loop drains earlier for-result launches, so the next read returns the staff picker
        // that ll_staff opens.
        StandIn.settle();
        while (shadowOf(start).getNextStartedActivityForResult() != null) {
            // the screens started for a result so far
        }
        start.findViewById(R.id.ll_staff).performClick();
        // The picker launched for a result; its intent is needed to route the reply back.
        ShadowActivity.IntentForResult staff = shadowOf(start).getNextStartedActivityForResult();
        CustomerVo firstLoader = new CustomerVo(8, "张三");
        CustomerVo secondLoader = new CustomerVo(9, "李四");
        // Replies as if the picker returned RESULT_OK with two loaders, ids 8 and 9, in the "list"
        // extra.
        shadowOf(start).receiveResult(staff.intent, Activity.RESULT_OK,
                new Intent().putExtra("list", new ArrayList<>(Arrays.asList(firstLoader, secondLoader))));
        StandIn.settle();
        start.findViewById(R.id.tv_start).performClick();
        StandIn.waitFor(start::isFinishing);
        // The query is URL-decoded before checking because the names are sent encoded; names and
        // ids are each joined by commas in pick order, giving "8,9".
        String sent = java.net.URLDecoder.decode(Screens.last(server, "/ywqapp/taskSpecialEmp").query, "UTF-8");
        assertTrue(sent, sent.contains("_taskid=43") && sent.contains("张三,李四") && sent.contains("8,9"));
        // After the staff post, StartAct opens LoadingAct and finishes itself.
        assertEquals(LoadingAct.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    // A stop's sales bills (LoadingAct "销售单列表" -> DetailsOrderAct) -> their goods summary
    // (DistributionEntryYhSimpleAct): a ticked item is posted for the customer's task.
    @Test
    public void ticksAStopsGoods() throws Exception {
        server = Screens.start("distribution/stop-goods");
        StandIn.login();
        Activity loading = Robolectric.buildActivity(Activity.class).setup().get();
        // Launched directly with org 5, task 41 and bill "601", which reappear in the asserted
        // queries; 7621 is the request code.
        DetailsOrderAct.action(5, 0, 41, "601", "客户甲", true, loading, 7621);
        final Activity bills = Screens.next(loading);
        StandIn.waitFor(() -> Screens.count(bills) == 1);
        // tv_total sits outside the list; clicking it opens the goods summary for the stop's
        // bills.
        Screens.outsideList(bills, R.id.tv_total).performClick();
        final Activity goods = Screens.next(bills);
        StandIn.waitFor(() -> Screens.count(goods) == 1);
        String listed = Screens.last(server, "/ywqapp/taskGoodsList").query;
        assertTrue(listed, listed.contains("_taskid=41") && listed.contains("_orgaid=5") && listed.contains("_type=4"));

        // Ticking the row's iv_select posts at once, with no confirmation dialog.
        Screens.row(goods, 0).findViewById(R.id.iv_select).performClick();
        StandIn.waitFor(() -> Screens.last(server, "/ywqapp/taskGoodsSet") != null);
        String ticked = Screens.last(server, "/ywqapp/taskGoodsSet").query;
        assertTrue(ticked, ticked.contains("_itemid=7") && ticked.contains("_select=1") && ticked.contains("_taskid=41"));
    }

    // A stop's "包裹扫描" (LoadingAct -> LoadingScanAct): a package barcode of the task is posted and
    // marked, and the tabs count it as scanned; an unknown one and a repeat are refused without asking
    // the server.
    @Test
    public void scansPackagesOntoTheTruck() throws Exception {
        server = Screens.start("distribution/package-scan");
        StandIn.login();
        Activity loading = Robolectric.buildActivity(Activity.class).setup().get();
        // 41 is the task id checked by nothing here; 1653 is the request code.
        LoadingScanAct.action("客户甲", "A123", "东线", 41, loading, 1653);
        final Activity scan = Screens.next(loading);
        StandIn.waitFor(() -> Screens.count(scan) == 1);

        // PK999 is not among the task's packages, so it is refused with a toast; the request count
        // at the end shows no call was made for it.
        Screens.scan("PK999");
        assertEquals("未找到条码PK999", ShadowToast.getTextOfLatestToast());
        Screens.scan("PK001");
        StandIn.waitFor(() -> Screens.last(server, "/ywqapp/LoadScanPackages") != null);
        assertTrue(Screens.last(server, "/ywqapp/LoadScanPackages").query.contains("_code=PK001"));
        // Lets the tab titles update from the scan reply before they are read.
        StandIn.settle();
        final com.flyco.tablayout.CommonTabLayout tabs = scan.findViewById(R.id.tl_count);
        // Tab 1 counts scanned and tab 2 unscanned; 1 scanned and 1 left means the task holds two
        // packages.
        assertEquals("已扫描1件", tabs.getTitleView(1).getText().toString());
        assertEquals("未扫描1件", tabs.getTitleView(2).getText().toString());
        // Scanning PK001 again is refused with a toast.
        Screens.scan("PK001");
        assertEquals("PK001已扫描", ShadowToast.getTextOfLatestToast());
        // Exactly one LoadScanPackages request proves both the unknown code and the repeat were
        // rejected without asking the server.
        assertEquals(1, server.requests().stream().filter(r -> r.path.endsWith("/LoadScanPackages")).count());
    }

    // A task's "路线规划" (LoadingAct -> DistributionSortAct): auto-planning sends the stops left in
    // the plan, saving sends the order of the bills, and the route map opens on the map.
    @Test
    public void plansAndSavesTheRoute() throws Exception {
        server = Screens.start("distribution/route-plan");
        StandIn.login();
        Activity loading = Robolectric.buildActivity(Activity.class).setup().get();
        DistributionSortAct.action(41, "A123", "东线", true, loading, 3852);
        final Activity sort = Screens.next(loading);
        // The plan holds two stops, which the save below sends as two bill ids.
        StandIn.waitFor(() -> Screens.count(sort) == 2);
        // a long press on a stop starts its drag (the handle the sort screen names)
        assertTrue(Screens.row(sort, 0).findViewById(R.id.ll_content).isLongClickable());

        // tv_sort opens the planning choices: row 0 is auto-planning and row 2 opens the route
        // map.
        Screens.outsideList(sort, R.id.tv_sort).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView plans = ShadowDialog.getLatestDialog().findViewById(R.id.rv_list);
        Screens.row(plans, 0).performClick();
        StandIn.waitFor(() -> "路线规划成功".equals(ShadowToast.getTextOfLatestToast()));
        String planned = Screens.last(server, "/ywqapp/DeliveryGpsOrder").query;
        // endsWith shows _orgalist is the last parameter and carries the stops left in the plan.
        assertTrue(planned, planned.contains("_first=1") && planned.endsWith("_orgalist=5_0"));
        StandIn.settle();

        // Saving sends the bill ids in the list's current order, 601 then 602.
        Screens.outsideList(sort, R.id.tv_save).performClick();
        StandIn.waitFor(() -> Screens.last(server, "/ywqapp/DeliverySaveOrder") != null);
        assertTrue(Screens.last(server, "/ywqapp/DeliverySaveOrder").query.contains("_billidlist=601,602"));
        StandIn.settle();

        Screens.outsideList(sort, R.id.tv_sort).performClick();
        ShadowLooper.idleMainLooper();
        // Reopening builds a new dialog, so the list is looked up again rather than reusing the
        // old reference.
        plans = ShadowDialog.getLatestDialog().findViewById(R.id.rv_list);
        Screens.row(plans, 2).performClick();
        Activity map = Screens.next(sort);
        assertEquals(MapRouteAct.class, map.getClass());
    }
}
