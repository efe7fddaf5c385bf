package com.belralia.oms.field;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.document.SendCheckActivity;
import com.belralia.oms.ui.document.SendSummaryActivity;
import com.belralia.oms.ui.document.SendSummaryWorkerActivity;
import com.belralia.oms.ui.document.SendsTableActivity;
import com.belralia.oms.ui.field.AssignWorkerActivity;
import com.belralia.oms.ui.field.LoadCarActivity;
import com.belralia.oms.ui.field.SendGoodsManagerActivity;
import com.belralia.oms.ui.field.SendGoodsNewActivity;
import com.smart.library.prt.PullToRefreshScrollView;
import com.smart.library.view.EmptyLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The delivery menu (送货管理, SendGoodsManagerActivity), its loading order (装车, LoadCarActivity), the orders
 * to deliver (送货接单, SendGoodsNewActivity) with their confirmation (送货确认, SendCheckActivity), the
 * assigning (送货派工, AssignWorkerActivity), the table (送货明细表, SendsTableActivity) and the summaries by
 * day (SendSummaryActivity) and by deliverer (SendSummaryWorkerActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class SendGoodsManagerTest {
    private StubServer server;

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    // A menu entry tapped while a pull-down reload of the menu is on its way opens its screen
    @Test
    public void opensAnEntryTappedWhileTheMenuReloads() {
        SendGoodsManagerActivity menu = openMenu();
        ListView entries = menu.findViewById(R.id.listview);
        PullToRefreshScrollView pull = menu.findViewById(R.id.pull_to_refreshview);
        // the layout sets the menu beside the pull view, whose scroll view it leaves empty: a finger pulls on content
        pull.getRefreshableView().addView(new View(menu), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1920));
        pullDown(pull);
        assertTrue(pull.isRefreshing());
        // 派工, the first entry, before the reload's answer comes in
        shadowOf(entries).performItemClick(0);
        assertEquals(AssignWorkerActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    // 装车: once a car is chosen, the next day's orders are asked for all cars, as the label then shows
    @Test
    public void aNewDayAsksForTheOrdersOfAllCars() {
        final LoadCarActivity screen = openEntry(1, LoadCarActivity.class);
        StandIn.waitFor(() -> sent("/lsDelivery/BuildCarList").size() == 1 && sent("/lsDelivery/CarNoList").size() == 1);

        // the car picker: its first row is 沪A12345
        screen.findViewById(R.id.tv_top_more).performClick();
        ShadowLooper.idleMainLooper();
        ListView cars = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        shadowOf(cars).performItemClick(0);
        StandIn.waitFor(() -> sent("/lsDelivery/BuildCarList").size() == 2);
        assertTrue(sent("/lsDelivery/BuildCarList").get(1), sent("/lsDelivery/BuildCarList").get(1).contains("_carno=沪A12345"));

        screen.findViewById(R.id.nextmonth_tv).performClick();
        StandIn.waitFor(() -> sent("/lsDelivery/BuildCarList").size() == 3);
        TextView car = screen.findViewById(R.id.tv_top_more);
        assertEquals("选择车辆", car.getText().toString());
        String query = sent("/lsDelivery/BuildCarList").get(2);
        assertTrue(query, query.contains("_carno=&"));
    }

    // 送货 opens 送货接单, whose first tab, 待送货, lists the day's orders
    @Test
    public void takingOrdersListsTheDaysOrders() {
        ViewPager tabs = openEntry(2, SendGoodsNewActivity.class).findViewById(R.id.viewpager);
        ListView orders = tab(tabs, 0).findViewById(R.id.listview);
        StandIn.waitFor(() -> orders.getAdapter().getCount() == 1);
        assertNotNull(StandIn.find(orders.getAdapter().getView(0, null, orders), "华联超市"));
    }

    // 送货接单's 已发货 tab, a new day asked while the server can't be reached: the list's loading
    // placeholder turns to the error one, and a tap on it asks again
    @Test
    public void unreachableDeliveriesShowTheErrorThatRetries() throws Exception {
        ViewPager tabs = openEntry(2, SendGoodsNewActivity.class).findViewById(R.id.viewpager);
        View sent = tab(tabs, 1);
        StandIn.waitFor(() -> sent("/lsdelivery/DeliverHistory").size() == 1);
        server.stop();
        sent.findViewById(R.id.nextmonth_tv).performClick();
        final EmptyLayout empty = sent.findViewById(R.id.empty_view);
        StandIn.waitFor(() -> empty.getErrorType() == EmptyLayout.NETWORK_ERROR);
        server.start();
        empty.performClick();
        StandIn.waitFor(() -> sent("/lsdelivery/DeliverHistory").size() == 2);
    }

    // 送货汇总表(按配送员) lists each deliverer's orders under a header row
    @Test
    public void theSummaryByDelivererListsEachDeliverer() {
        assertHeaderAndRow(openEntry(5, SendSummaryWorkerActivity.class), "送货员", "张师傅");
    }

    // 派工 opens 送货派工: its 待派工 tab lists the bills, its drawer the deliverers
    @Test
    public void assigningListsTheBillsAndTheDeliverers() {
        AssignWorkerActivity screen = openEntry(0, AssignWorkerActivity.class);
        ViewPager tabs = screen.findViewById(R.id.viewpager);
        ListView bills = tab(tabs, 0).findViewById(R.id.listview);
        ListView deliverers = screen.getSupportFragmentManager().findFragmentById(R.id.fg_right_menu).getView().findViewById(R.id.listview);
        StandIn.waitFor(() -> bills.getAdapter().getCount() == 1 && deliverers.getAdapter().getCount() == 1);
        assertNotNull(StandIn.find(bills.getAdapter().getView(0, null, bills), "XS-0601"));
        assertNotNull(StandIn.find(deliverers.getAdapter().getView(0, null, deliverers), "张师傅"));
    }

    // 送货明细表 lists the day's delivered bills
    @Test
    public void theTableListsTheDaysBills() {
        SendsTableActivity table = openEntry(3, SendsTableActivity.class);
        ListView rows = table.findViewById(R.id.listview);
        StandIn.waitFor(() -> rows.getAdapter().getCount() == 1);
        assertNotNull(StandIn.find(rows.getAdapter().getView(0, null, rows), "华联超市"));
        // the deliverer drawer's 取消 closes it on this screen too
        table.findViewById(R.id.cancel).performClick();
    }

    // 送货汇总表(按日) lists the month's days under a header row
    @Test
    public void theSummaryByDayListsEachDay() {
        assertHeaderAndRow(openEntry(4, SendSummaryActivity.class), "日期", "2024/05/06");
    }

    // 送货接单, an order tapped, 确认送货: 送货确认 shows the bill, what is left to collect and the bank rows
    @Test
    public void confirmingADeliveryShowsTheBill() {
        SendGoodsNewActivity orders = openEntry(2, SendGoodsNewActivity.class);
        ViewPager tabs = orders.findViewById(R.id.viewpager);
        ListView list = tab(tabs, 0).findViewById(R.id.listview);
        StandIn.waitFor(() -> list.getAdapter().getCount() == 1);
        shadowOf(list).performItemClick(0);
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview)).performItemClick(1);
        SendCheckActivity screen = Robolectric.buildActivity(SendCheckActivity.class, shadowOf(orders).getNextStartedActivity()).setup().get();
        TextView left = screen.findViewById(R.id.unreceive_tv);
        StandIn.waitFor(() -> left.getText().length() > 0);
        assertEquals("XS-0601", ((TextView) screen.findViewById(R.id.billno)).getText().toString());
        assertEquals("360", left.getText().toString());
        ListView banks = screen.findViewById(R.id.listview);
        assertNotNull(StandIn.find(banks.getAdapter().getView(0, null, banks), "工商银行"));
    }

    /** A summary's list: its header row, then the one row the data serves. */
    private static void assertHeaderAndRow(Activity summary, String header, String row) {
        ListView rows = summary.findViewById(R.id.listview);
        StandIn.waitFor(() -> rows.getAdapter().getCount() == 2);
        assertNotNull(StandIn.find(rows.getAdapter().getView(0, null, rows), header));
        assertNotNull(StandIn.find(rows.getAdapter().getView(1, null, rows), row));
    }

    /** The view of a screen's tab page, by position. */
    private static View tab(ViewPager tabs, int position) {
        return ((FragmentPagerAdapter) tabs.getAdapter()).getItem(position).getView();
    }

    /** The queries of the requests to a path ending so, in the order the server answered them. */
    private List<String> sent(String path) {
        List<String> queries = new ArrayList<>();
        for (StubServer.Recorded r : server.requests()) {
            if (r.path.endsWith(path)) {
                queries.add(r.query);
            }
        }
        return queries;
    }

    /** Pulls a pull-to-refresh view down past its threshold with a finger, to reload it; it gets a phone screen's size first. */
    private static void pullDown(View pull) {
        pull.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pull.layout(0, 0, 1080, 1920);
        int h = pull.getHeight();
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, h / 4}, {MotionEvent.ACTION_MOVE, h / 4 + 50},
                {MotionEvent.ACTION_MOVE, h * 3 / 4}, {MotionEvent.ACTION_UP, h * 3 / 4}}) {
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], pull.getWidth() / 2, e[1], 0));
        }
    }

    /** Starts the stand-in and opens the delivery menu once its six entries are shown. */
    private SendGoodsManagerActivity openMenu() {
        server = startServer();
        SendGoodsManagerActivity menu = Robolectric.buildActivity(SendGoodsManagerActivity.class).setup().get();
        final ListView entries = menu.findViewById(R.id.listview);
        StandIn.waitFor(() -> entries.getAdapter() != null && entries.getAdapter().getCount() == 6);
        return menu;
    }

    /** Opens the menu, taps the entry at that row and sets up the screen it starts (checked to be that one). */
    private <T extends Activity> T openEntry(int row, Class<T> screen) {
        SendGoodsManagerActivity menu = openMenu();
        shadowOf((ListView) menu.findViewById(R.id.listview)).performItemClick(row);
        Intent open = shadowOf(menu).getNextStartedActivity();
        assertEquals(screen.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(screen, open).setup().get();
    }

    private static StubServer startServer() {
        try {
            return Field.start("send-goods");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
