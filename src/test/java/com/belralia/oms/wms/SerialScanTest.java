/*
 * Robolectric tests drive the serial-number screens against a StubServer that setUp starts and
 * logs into before each test, and tearDown stops after it. Screens are opened the way the menu
 * does, through ActionHelper.action with a menu code, or built directly when no menu code reaches
 * them. The Intent one screen starts is passed to Robolectric.buildActivity to build the next.
 * Assertions check visible widgets and the paths and query strings of the requests the server
 * recorded. Scans go through WmsMenuTest.scan, and pickBillLine and pickCompany send the result a
 * picker screen would return.
 */
package com.belralia.oms.wms;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.szx.ActionHelper;
import com.belralia.oms.ui.szx.module.serial.CompanyAct;
import com.belralia.oms.ui.szx.module.serial.SerialAct;
import com.belralia.oms.ui.szx.module.serial.SerialListAct;
import com.belralia.oms.ui.szx.module.serial.SerialNumberAct;
import com.belralia.oms.ui.szx.module.serial.SerialQueryAct;
import com.belralia.oms.ui.szx.vo.ValueVo;
import com.chad.library.adapter.base.BaseQuickAdapter;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SerialScanTest {
    /**
     * Server for the current test; the assertions search its requests() list for paths and query
     * parameters.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets a server started under the "wms" name, then a login, before any screen is
        // built.
        server = StandIn.start("wms");
        StandIn.login();
    }

    @After
    public void tearDown() {
        // JUnit runs @After whatever the test's outcome, so a failing test still stops its server.
        StandIn.stop(server);
    }

    /** Picks bill B100 on the serial screen and opens its first goods line. */
    private Intent pickBillLine(SerialAct act) {
        // Tapping the bill field starts the bill picker for a result; the picker itself is never
        // built, and the test sends back the result it would return.
        act.findViewById(R.id.tv_order_id).performClick();
        Intent pick = shadowOf(act).getNextStartedActivityForResult().intent;
        // The bill id goes in FValue1 (B100, which the goods request later carries as _value1) and
        // the bill number in FValue2.
        ValueVo order = new ValueVo();
        order.setFValue1("B100");
        order.setFValue2("XS-2026-100");
        // The cast selects the Parcelable overload of putExtra; position 0 stands for the picker's
        // first row.
        shadowOf(act).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("selectOrder", (android.os.Parcelable) order).putExtra("selectOrderPosition", 0));
        final RecyclerView list = act.findViewById(R.id.rv_list);
        // The goods list fills asynchronously from /listSerialBill; the server answers B100 with
        // exactly one line.
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(server.requests().stream().anyMatch(r -> r.path.endsWith("/listSerialBill") && r.query.contains("_value1=B100")));
        // A RecyclerView creates no child views until it is measured and laid out, so
        // getChildAt(0) would be null without these two calls; a spec of 0 is UNSPECIFIED with
        // size 0.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).performClick();
        Intent line = shadowOf(act).getNextStartedActivity();
        assertEquals(SerialListAct.class.getName(), line.getComponent().getClassName());
        // The Intent is returned unbuilt, so the caller creates SerialListAct from it with the
        // bill line's extras.
        return line;
    }

    // bill_serialscan; a scan before a bill is chosen is refused; the chosen bill's goods take scanned serials,
    // posted with the bill's customer
    @Test
    public void serialsScannedForABillLineArePosted() {
        // A bare Activity hosts the menu action so that the Intent ActionHelper starts can be read
        // from its shadow.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActionHelper.action("bill_serialscan", "", host);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(SerialAct.class.getName(), started.getComponent().getClassName());
        SerialAct act = Robolectric.buildActivity(SerialAct.class, started).setup().get();

        // A scan before any bill is picked must show the refusal toast, and the null check shows
        // that no screen was started.
        WmsMenuTest.scan(act, "SN0001");
        assertEquals("请先选择单据", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(act).getNextStartedActivity());

        Intent line = pickBillLine(act);
        SerialListAct serials = Robolectric.buildActivity(SerialListAct.class, line).setup().get();
        final TextView head = serials.findViewById(R.id.tv_data_head);
        // The head reads collected/required: 0/2 means this line wants two serials and none are
        // stored yet.
        StandIn.waitFor(() -> "已采集串号（0/2）".equals(head.getText().toString()));
        WmsMenuTest.scan(serials, "SN0001");
        StandIn.waitFor(() -> "已采集串号（1/2）".equals(head.getText().toString()));
        // The accepted scan is posted with the bill id, the scanned code, item 7 of the line and
        // customer 12 from the server's bill data.
        assertTrue(server.requests().stream().anyMatch(r -> r.path.endsWith("/addSerial")
                && r.query.contains("_billid=B100") && r.query.contains("_code=SN0001")
                && r.query.contains("_itemid=7") && r.query.contains("_orgaid=12")));
    }

    // The date is changed while the chosen bill's goods are still loading; their late answer is dropped: no goods
    // of the old bill are listed, and a scan is refused as before a bill is chosen
    @Test
    public void dateChangedWhileBillLoadsRefusesScans() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActionHelper.action("bill_serialscan", "", host);
        SerialAct act = Robolectric.buildActivity(SerialAct.class, shadowOf(host).getNextStartedActivity()).setup().get();
        act.findViewById(R.id.tv_order_id).performClick();
        Intent pick = shadowOf(act).getNextStartedActivityForResult().intent;
        ValueVo order = new ValueVo();
        order.setFValue1("B100");
        // Only FValue1 is set and no position is sent; the bill counts as chosen while its goods
        // are still being fetched.
        shadowOf(act).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("selectOrder", (android.os.Parcelable) order));
        StandIn.enableClicks();
        // The date changes while /listSerialBill is in flight; the wait only needs the request to
        // have been made, and settle then lets its answer arrive.
        act.findViewById(R.id.iv_date_1).performClick();
        StandIn.waitFor(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("/listSerialBill")));
        StandIn.settle();
        // The late answer for B100 must not fill the list.
        assertEquals(0, ((RecyclerView) act.findViewById(R.id.rv_list)).getAdapter().getItemCount());

        // The date change also drops the chosen bill, so a scan gets the same refusal as before
        // any pick.
        WmsMenuTest.scan(act, "SN0001");
        assertEquals("请先选择单据", ShadowToast.getTextOfLatestToast());
    }

    // bill_serialquery; a scanned serial number shows the goods and the bill it went out on
    @Test
    public void scannedSerialShowsItsBill() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActionHelper.action("bill_serialquery", "", host);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(SerialQueryAct.class.getName(), started.getComponent().getClassName());
        SerialQueryAct act = Robolectric.buildActivity(SerialQueryAct.class, started).setup().get();
        // The scanned code is sent to /querySerialno as _search, and the one row returned is
        // checked below.
        WmsMenuTest.scan(act, "SN0001");
        final RecyclerView list = act.findViewById(R.id.rv_list);
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(server.requests().stream().anyMatch(r -> r.path.endsWith("/querySerialno") && r.query.contains("_search=SN0001")));
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // tv_4 of the first row shows the bill number from the server's answer.
        assertEquals("XS-2026-100", ((TextView) list.getChildAt(0).findViewById(R.id.tv_4)).getText().toString());
    }

    // Rules: a serial the server refuses shows its message and is not listed; a full line takes no more serials
    @Test
    public void refusedSerialAndFullLine() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActionHelper.action("bill_serialscan", "", host);
        SerialAct act = Robolectric.buildActivity(SerialAct.class, shadowOf(host).getNextStartedActivity()).setup().get();
        SerialListAct serials = Robolectric.buildActivity(SerialListAct.class, pickBillLine(act)).setup().get();
        final TextView head = serials.findViewById(R.id.tv_data_head);
        StandIn.waitFor(() -> "已采集串号（0/2）".equals(head.getText().toString()));

        // The server refuses SN0009 as already collected; its message appears as a toast and the
        // count stays at 0/2.
        WmsMenuTest.scan(serials, "SN0009");
        StandIn.waitFor(() -> "串号SN0009已被采集".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已采集串号（0/2）", head.getText().toString());

        WmsMenuTest.scan(serials, "SN0001");
        StandIn.waitFor(() -> "已采集串号（1/2）".equals(head.getText().toString()));
        WmsMenuTest.scan(serials, "SN0002");
        StandIn.waitFor(() -> "已采集串号（2/2）".equals(head.getText().toString()));
        // At 2/2 the screen refuses a third code itself, with the toast checked straight after the
        // scan; even after settle no /addSerial for SN0003 has been sent.
        WmsMenuTest.scan(serials, "SN0003");
        assertEquals("串号已满", ShadowToast.getTextOfLatestToast());
        StandIn.settle();
        assertFalse(server.requests().stream().anyMatch(r -> r.path.endsWith("/addSerial") && r.query.contains("_code=SN0003")));
    }

    // The older serial screen (SerialNumberAct, which no menu code opens): the order type at the top is switched to
    // 退货单, and the company picker is then opened for return orders (2224)
    @Test
    public void serialNumberOrderTypeSwitched() {
        // Built directly because no menu code opens this screen.
        SerialNumberAct act = Robolectric.buildActivity(SerialNumberAct.class).setup().get();
        act.findViewById(R.id.tv_top_more).performClick();
        // Runs posted main-looper work so the type dialog is showing before its list is read.
        ShadowLooper.idleMainLooper();
        RecyclerView menu = ShadowDialog.getLatestDialog().findViewById(R.id.rv_list);
        BaseQuickAdapter adapter = (BaseQuickAdapter) menu.getAdapter();
        // The click goes through the adapter's listener with a null view, at the index of the 退货单
        // entry in the adapter data.
        adapter.getOnItemClickListener().onItemClick(adapter, null, adapter.getData().indexOf("退货单"));
        ShadowLooper.idleMainLooper();
        assertEquals("退货单", ((TextView) act.findViewById(R.id.tv_top_more)).getText().toString());
        act.findViewById(R.id.ll_company).performClick();
        Intent pick = shadowOf(act).getNextStartedActivityForResult().intent;
        assertEquals(CompanyAct.class.getName(), pick.getComponent().getClassName());
        // The picker gets the order type as the int extra orderType; the default of 0 only shows
        // up when the extra is absent.
        assertEquals(2224, pick.getIntExtra("orderType", 0));
    }

    /** Picks a company on SerialNumberAct, as the company picker returns it. */
    private static void pickCompany(SerialNumberAct act, String id, String name) {
        // Starts the company picker for a result; the reply carries the company id in FValue1 and
        // its display name in FValue2 under selectCompany.
        act.findViewById(R.id.ll_company).performClick();
        ShadowLooper.idleMainLooper();
        Intent pick = shadowOf(act).getNextStartedActivityForResult().intent;
        ValueVo company = new ValueVo();
        company.setFValue1(id);
        company.setFValue2(name);
        shadowOf(act).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("selectCompany", (android.os.Parcelable) company));
    }

    // SerialNumberAct: a company with an order of the day loads that order's serials; then a company for which the
    // day's orders hold none is chosen: no order stays chosen and no serials are listed
    @Test
    public void serialNumberCompanyWithoutOrder() {
        SerialNumberAct act = Robolectric.buildActivity(SerialNumberAct.class).setup().get();
        final RecyclerView list = act.findViewById(R.id.rv_list);
        pickCompany(act, "12", "华东超市");
        // Company 12 has an order of the day on the server, so its serials load as one row and its
        // bill number fills tv_order_id.
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("XS-2026-100", ((TextView) act.findViewById(R.id.tv_order_id)).getText().toString());

        pickCompany(act, "13", "西郊五金");
        // /listOrder with _value1=13 is the order lookup for the second company; settle lets its
        // answer with no matching order be applied.
        StandIn.waitFor(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("/listOrder") && r.query.contains("_value1=13")));
        StandIn.settle();
        assertEquals("", ((TextView) act.findViewById(R.id.tv_order_id)).getText().toString());
        assertEquals("西郊五金", ((TextView) act.findViewById(R.id.tv_company)).getText().toString());
        assertEquals(0, list.getAdapter().getItemCount());
        // The old order is cleared, the company label changes, and the list is empty; /listSerial
        // ran once, for the first company only, so no serial lookup ran without an order.
        assertEquals(1, server.requests().stream().filter(r -> r.path.endsWith("/listSerial")).count());
    }
}
