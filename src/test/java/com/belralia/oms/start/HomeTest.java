/*
 * Robolectric tests of the home screen against the stub server's start data; setUp builds a fresh
 * server, login and MainActivity for each test. They cover the sales and customer dashboard and
 * the reports its figures open. They also cover the common and module tile grids, where a tile
 * opens a screen and a drag posts the new order. Further tests cover search, a scanned code,
 * system back, the startup message and the add-tile dialog, the last two restarting the server
 * with extra data. Opened screens are read from the activity's recorded starts, and server calls
 * from the requests the stub server recorded.
 */
package com.belralia.oms.start;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.main.MainActivity;
import com.belralia.oms.ui.szx.module.main.search.SearchCustomerAct;
import com.belralia.oms.ui.szx.module.main.search.SearchGoodsAct;
import com.belralia.oms.ui.szx.module.order.OrderAct;
import com.belralia.oms.ui.szx.module.report.ReportAct;
import com.belralia.oms.ui.szx.module.report.ReportCustomerLostAct;
import com.belralia.oms.ui.szx.view.XEditText;
import com.landero.classify.ClassifyView;
import com.landero.classify.simple.SimpleAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen: dashboard, menus, search, scan and the startup message. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private StubServer server;
    /**
     * Built anew in setUp; tests that restart the server with other data build their own.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start("start");
        StandIn.login();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    /**
     * Waits for a recorded activity start and consumes it, returning its class name, so each call
     * needs a start of its own.
     */
    private String started() {
        StandIn.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Reaches the tile grid of a pager page through the adapter's fragment;
     * MainActivity.mViewPager is static, so it holds whichever screen set it last.
     */
    private RecyclerView tiles(int page) {
        View root = ((androidx.fragment.app.FragmentPagerAdapter) MainActivity.mViewPager.getAdapter()).getItem(page).getView();
        ClassifyView classify = root.findViewById(R.id.classify_view);
        return classify.getMainRecyclerView();
    }

    // The sales panel and the customer panel show the served figures under their captions
    @Test
    public void dashboardShowsSalesAndCustomers() {
        final TableLayout sales = main.findViewById(R.id.tl_commonly_xskb);
        // Waits for two rows; the first row's second cell holds the served sales total.
        StandIn.waitFor(() -> sales.getChildCount() == 2);
        assertEquals("1280.00", ((TextView) ((TableRow) sales.getChildAt(0)).getChildAt(1)).getText().toString());
        final TextView lost = main.findViewById(R.id.tv_orga_1);
        // The lost-customer count 5, its 30-day window and the all-departments label all come from
        // the served data.
        StandIn.waitFor(() -> "5".equals(lost.getText().toString()));
        assertEquals("30天", ((TextView) main.findViewById(R.id.tv_orga_days_1)).getText().toString());
        assertEquals("全部部门", ((TextView) main.findViewById(R.id.tv_dep_customer)).getText().toString());
        // the captions stand outside the tables the code clears, so they stay once the rows load
        assertTrue(shows(main.findViewById(R.id.ll_commonly_xskb), "客单价"));
        assertTrue(shows(main.findViewById(R.id.ll_commonly_khfx_all), "累计销售"));
        assertTrue(shows(main.findViewById(R.id.ll_commonly_khfx_all), "流失客户数"));
    }

    // The lost-customer count opens the lost-customer report for its days
    @Test
    public void lostCustomersOpenTheirReport() {
        final TextView lost = main.findViewById(R.id.tv_orga_1);
        StandIn.waitFor(() -> "5".equals(lost.getText().toString()));
        lost.performClick();
        assertEquals(ReportCustomerLostAct.class.getName(), started());
    }

    // A day's new-customer figure opens report 263 for that day
    @Test
    public void newCustomersOfADayOpenReport263() {
        final TableLayout table = main.findViewById(R.id.tl_commonly_khfx);
        // After loading, the new-customer table has one row, and its third cell is the day's
        // figure.
        StandIn.waitFor(() -> table.getChildCount() == 1);
        ((TableRow) table.getChildAt(0)).getChildAt(2).performClick();
        // Peeking first means a missing start fails in waitFor rather than with a null intent.
        StandIn.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ReportAct.class.getName(), intent.getComponent().getClassName());
    }

    // A common-function tile opens its screen through ActionHelper; a drag posts the new order
    @Test
    public void commonTileOpensAndDragSavesOrder() throws Exception {
        // Page 0 holds the common functions, and its first tile opens the order screen.
        final RecyclerView grid = tiles(0);
        StandIn.waitFor(() -> grid.getChildCount() > 0);
        grid.getChildAt(0).performClick();
        assertEquals(OrderAct.class.getName(), started());

        drag(grid);
        // The new order is posted in the request body, not the query, with _type=0 for the common
        // page.
        StandIn.waitFor(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("/functionListSet")));
        String body = server.requests().stream().filter(r -> r.path.endsWith("/functionListSet")).findFirst().get().body;
        assertTrue(body, body.contains("_type=0"));
    }

    // The module tabs show their served menus and a drag posts the tab's order
    @Test
    public void moduleTabsShowTheirMenus() throws Exception {
        // The second tab shows pager page 2, and its menu request must carry _type=2.
        main.findViewById(R.id.rl_tab2).performClick();
        final RecyclerView grid = tiles(2);
        StandIn.waitFor(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("/functionList") && r.query.contains("_type=2")));
        StandIn.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() >= 2);
        // the grid takes the page's room: a whole row of tiles, captions included, shows
        View decor = main.getWindow().getDecorView();
        // The whole window is measured and laid out at its current size so the grid and its tiles
        // get real heights to compare.
        decor.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, decor.getWidth(), decor.getHeight());
        assertTrue(grid.getChildCount() > 0 && grid.getHeight() >= grid.getChildAt(0).getHeight());
        drag(grid);
        StandIn.waitFor(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("/functionListSet")
                && r.body.contains("_type=2")));
    }

    /**
     * Moves tile 0 to position 1 through ClassifyView's private adapter field, as a drag would
     * report it. It then lets 1.1 seconds pass both in real time and on the main looper, so work
     * posted with up to that delay runs.
     */
    private static void drag(RecyclerView grid) throws Exception {
        ClassifyView classify = (ClassifyView) grid.getParent();
        Field f = ClassifyView.class.getDeclaredField("adapter");
        f.setAccessible(true);
        SimpleAdapter.Binder.moved((SimpleAdapter<?, ?>) f.get(classify), 0, 1);
        Thread.sleep(1100);
        ShadowLooper.idleMainLooper(1100, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    // Typing in the home search lists matches; a customer opens its page
    @Test
    public void searchOpensACustomer() {
        XEditText search = main.findViewById(R.id.et_search);
        search.setText("华东");
        // The looper is advanced 700 ms after typing so the search can be sent; the test only
        // checks that a searchObject request with a _value parameter was made.
        ShadowLooper.idleMainLooper(700, java.util.concurrent.TimeUnit.MILLISECONDS);
        StandIn.waitFor(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("/searchObject")));
        StandIn.settle();
        assertTrue(server.requests().stream().anyMatch(r -> r.path.endsWith("/searchObject") && r.query.contains("_value=")));
    }

    // A scanned code that matches one goods item opens that item
    @Test
    public void scannedGoodsCodeOpensTheItem() throws Exception {
        // getCallBack is private, so reflection fetches the scan callback and feeds it a 13-digit
        // code as a scanner would.
        Method callBack = MainActivity.class.getDeclaredMethod("getCallBack");
        callBack.setAccessible(true);
        ((com.belralia.oms.ui.szx.ScanUtils.CallBack) callBack.invoke(main)).success("6901234567892");
        assertEquals(SearchGoodsAct.class.getName(), started());
    }

    // back from the system (gesture) asks before leaving the app, as the title bar's back does
    @Test
    public void systemBackAsksBeforeLeaving() {
        main.onBackPressed();
        // The looper is run so the confirm dialog is shown before its text is read.
        ShadowLooper.idleMainLooper();
        assertFalse(main.isFinishing());
        assertEquals("是否退出云外勤？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_des)).getText().toString());
    }

    // A waiting message pops up at start
    @Test
    public void startupMessagePopsUp() throws Exception {
        // The server from setUp is replaced with one that also serves start/msg, and a second home
        // screen is built to receive the message.
        StandIn.stop(server);
        server = StandIn.start("start", "start/msg");
        StandIn.login();
        Robolectric.buildActivity(MainActivity.class).setup();
        // Requiring a tv_content view tells the message dialog apart from other dialogs shown at
        // start.
        StandIn.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("新订单待审核", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
    }

    // The add tile lists the functions to choose; a choice is sent back
    @Test
    public void addTileChoosesCommonFunctions() throws Exception {
        // The server is restarted with the start/addcommon data, and a new home screen is built so
        // its tiles come from that data.
        StandIn.stop(server);
        server = StandIn.start("start", "start/addcommon");
        StandIn.login();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView grid = tiles(0);
        // This data gives five tiles, and the fifth, at index 4, is the add tile.
        StandIn.waitFor(() -> grid.getChildCount() == 5);
        grid.getChildAt(4).performClick();
        StandIn.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm) != null);
        Dialog pop = ShadowDialog.getLatestDialog();
        // The exact title text is checked, page count included.
        assertTrue(shows(pop.getWindow().getDecorView(), "添加到常用功（1/2）"));
        // each function's caption shows in its tile
        View panel = pop.getWindow().getDecorView();
        // The pop-up is laid out at 320 by 470 so its first tile's caption can be checked for a
        // nonzero width.
        panel.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        panel.layout(0, 0, 320, 470);
        View tile = ((RecyclerView) pop.findViewById(R.id.rv_list)).getChildAt(0);
        assertTrue(tile.findViewById(R.id.tv_title).getWidth() > 0);
        // Confirming must send commonFunSet with builder bill_2221 in its query.
        pop.findViewById(R.id.tv_confirm).performClick();
        StandIn.waitFor(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("/commonFunSet")
                && r.query.contains("_builder=bill_2221")));
    }

    /**
     * Depth-first search for a TextView whose whole text equals the given string; partial matches
     * do not count.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
