/*
 * Drives the 客户拜访 screens end to end under Robolectric against a StubServer started for each test,
 * and asserts both what the screens show and the query strings they send. Each test opens the
 * day's list through openTheDay or Field.open. It acts on rows by calling the list adapter's click
 * listeners directly, and follows each started screen by building it from the captured Intent.
 * Results from child screens are handed back with receiveResult, because separately built
 * activities are not linked. State set through static calls (two UserModel distances and sticky
 * EventBus events) is reset after every test, so one test's values don't reach the next.
 */
package com.belralia.oms.field;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.field.StartCustomerVisitActivity;
import com.belralia.oms.ui.szx.model.UserModel;
import com.belralia.oms.ui.field.CustomerVistCameraActivity;
import com.belralia.oms.ui.szx.module.files.LocationAct;
import com.belralia.oms.ui.szx.module.visit.AddCustomerAct;
import com.belralia.oms.ui.szx.module.visit.AddStrangeAct;
import com.belralia.oms.ui.szx.module.visit.VisitAct;
import com.belralia.oms.ui.szx.module.visit.vo.VisitPageVo;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VisitTest {
    /**
     * Server for the current test; the requests it records are read back through Field.last to
     * check what each screen sent.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Field.start();
    }

    @After
    public void tearDown() {
        StandIn.stop(server);
        // These distances are set through static setters, so a value set during one test would
        // still hold in the next unless it is zeroed here.
        UserModel.setVisitMaxDistance(0);
        UserModel.setFEndMaxDistance(0);
        // Sticky events stay in the default bus after the activity that posted them is gone, and a
        // later screen that registers for them would receive them.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** Picks the entry at that position of the menu dialog shown last. */
    private static void menu(int position) {
        // The looper is idled first so that a dialog shown by posted work exists before
        // getLatestDialog reads it. It is idled again after the click so that the work the click
        // posts, such as a new screen or a request, has run when the caller continues.
        ShadowLooper.idleMainLooper();
        RecyclerView items = ShadowDialog.getLatestDialog().findViewById(R.id.rv_list);
        BaseQuickAdapter adapter = (BaseQuickAdapter) items.getAdapter();
        // The item listener is called with a null view, so the entry is chosen by position alone;
        // position 0 is the first entry.
        adapter.getOnItemClickListener().onItemClick(adapter, null, position);
        ShadowLooper.idleMainLooper();
    }

    /** Opens 客户拜访 from its menu code, location granted, once the day's one visit is listed. */
    private static VisitAct openTheDay() {
        VisitAct visits = Field.open("wq_orgavisit", "客户拜访", VisitAct.class);
        // coldVisitBeforeTheDayLoads skips this grant and this wait so that it can act before the
        // list has loaded.
        Field.grant(visits);
        RecyclerView rows = visits.findViewById(R.id.rv_list);
        // Waits for exactly one row, so that the callers' row index 0 and the count texts they
        // assert start from a known single row.
        StandIn.waitFor(() -> rows.getAdapter() != null && ((BaseQuickAdapter) rows.getAdapter()).getData().size() == 1);
        return visits;
    }

    // Today's visits from the menu code; a visit is started at the customer, its steps shown, and closed
    @Test
    public void visitsACustomer() {
        final VisitAct visits = openTheDay();
        final RecyclerView rows = visits.findViewById(R.id.rv_list);
        // The sum text follows the row count: 1 here, 2 after addsCustomersToTheDay adds a
        // customer, and 0 after deletesAFoundCustomer deletes one.
        assertEquals("客户数：1", ((TextView) visits.findViewById(R.id.tv_sum)).getText().toString());

        BaseQuickAdapter adapter = (BaseQuickAdapter) rows.getAdapter();
        // A bare View that carries only the id is passed as the clicked child, because the child
        // listener receives the view and these screens tell children apart by id.
        View content = new View(visits);
        content.setId(R.id.ll_content);
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, content, 0);
        // The first entry of the row's menu is the one that leads to the start confirmation read
        // below.
        menu(0);
        Field.grant(visits);
        ShadowLooper.idleMainLooper();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_yes).performClick();
        // The screen starts only after the start request has gone through, so the test waits for
        // it; peek leaves the Intent queued for getNextStartedActivity below.
        StandIn.waitFor(() -> shadowOf(visits).peekNextStartedActivity() != null);
        // visitStarting must name the tapped row's customer (12) and a latitude, both checked as
        // substrings of the raw query.
        String started = Field.last(server, "/ywqapp/visitStarting").query;
        assertTrue(started, started.contains("_orgaid=12"));
        assertTrue(started, started.contains("_latitude=31.2304"));
        Intent visit = shadowOf(visits).getNextStartedActivity();
        assertEquals(StartCustomerVisitActivity.class.getName(), visit.getComponent().getClassName());

        // The screen is built from the captured Intent, so it gets exactly the extras VisitAct put
        // on it.
        final StartCustomerVisitActivity screen = Robolectric.buildActivity(StartCustomerVisitActivity.class, visit).setup().get();
        final TextView photos = screen.findViewById(R.id.tv_start_customer_vist_camera);
        // A counter that reads 3 photos shows that the visit's details have loaded; the next
        // assert confirms they were fetched for visit 88.
        StandIn.waitFor(() -> "已拍照3张".equals(photos.getText().toString()));
        assertTrue(Field.last(server, "/ywqapp/visitGet").query.contains("_id=88"));
        // Submitting passes through two grants and a confirmation, in this order.
        screen.findViewById(R.id.submitbutton).performClick();
        Field.grant(screen);
        Field.confirm(screen.getString(R.string.change_confirm_new_pass_submit));
        Field.grant(screen);
        // Waiting on isFinishing lets the close round trip end before the toast and the visitClose
        // query are checked.
        StandIn.waitFor(() -> screen.isFinishing());
        assertEquals(screen.getString(R.string.toast_vist_success), ShadowToast.getTextOfLatestToast());
        assertTrue(Field.last(server, "/ywqapp/visitClose").query.contains("_id=88"));
    }

    // Customers picked from the list are added to the day's visits as temporary ones
    @Test
    public void addsCustomersToTheDay() {
        final VisitAct visits = openTheDay();
        final RecyclerView rows = visits.findViewById(R.id.rv_list);
        visits.findViewById(R.id.ll_titlev_more).performClick();
        // Robolectric records the last shown PopupWindow on the application's shadow, which is
        // where the title menu is read from.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_1).performClick();
        Intent add = shadowOf(visits).getNextStartedActivity();
        assertEquals(AddCustomerAct.class.getName(), add.getComponent().getClassName());

        final AddCustomerAct picker = Robolectric.buildActivity(AddCustomerAct.class, add).setup().get();
        final RecyclerView customers = picker.findViewById(R.id.rv_list);
        // Two candidates are expected. Only the presence of the _filtercustomerids parameter in
        // the picker's fetch is checked, not its value.
        StandIn.waitFor(() -> customers.getAdapter() != null && ((BaseQuickAdapter) customers.getAdapter()).getData().size() == 2);
        assertTrue(Field.last(server, "/ywqapp/visitAddOrgaGet").query.contains("_filtercustomerids="));
        BaseQuickAdapter adapter = (BaseQuickAdapter) customers.getAdapter();
        View select = new View(picker);
        select.setId(R.id.iv_select);
        // The first candidate is marked through its iv_select child; the title button then returns
        // the selection and finishes the picker.
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, select, 0);
        picker.findViewById(R.id.ll_titlev_more).performClick();
        assertTrue(picker.isFinishing());
        // The picker and the list were built separately, so the picker's result code and Intent
        // are delivered to the list by hand.
        shadowOf(visits).receiveResult(add, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        StandIn.waitFor(() -> ((BaseQuickAdapter) rows.getAdapter()).getData().size() == 2);
        assertEquals("客户数：2", ((TextView) visits.findViewById(R.id.tv_sum)).getText().toString());
        String sent = Field.last(server, "/ywqapp/visitAddTmpOrga").query;
        // _ids carries the chosen customer as 13_0; the trailing & keeps a longer value such as
        // 13_01 from matching.
        assertTrue(sent, sent.contains("_ids=13_0&"));
    }

    // A cold visit needs the shop, address, phone, contact and talk; the shop's step is recorded and the visit closed
    @Test
    public void recordsAColdVisit() {
        final VisitAct visits = openTheDay();
        final RecyclerView rows = visits.findViewById(R.id.rv_list);
        visits.findViewById(R.id.ll_titlev_more).performClick();
        // tv_3 in the same title popup starts the cold-visit screen.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_3).performClick();
        Intent open = shadowOf(visits).getNextStartedActivity();
        assertEquals(AddStrangeAct.class.getName(), open.getComponent().getClassName());

        final AddStrangeAct screen = Robolectric.buildActivity(AddStrangeAct.class, open).setup().get();
        Field.last(server, "/ywqapp/visitGet");
        // settle lets the screen's startup work finish before the first end-visit click.
        StandIn.settle();
        screen.findViewById(R.id.tv_end_visit).performClick();
        // The toast is read straight after the click, so the refusal of an empty shop name must be
        // shown during the click itself.
        assertEquals("请输入客户店名", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();

        ((EditText) screen.findViewById(R.id.et_shop)).setText("老王小卖部");
        screen.findViewById(R.id.ll_address).performClick();
        ShadowLooper.idleMainLooper();
        Intent pin = shadowOf(screen).getNextStartedActivity();
        assertEquals(LocationAct.class.getName(), pin.getComponent().getClassName());
        // The address comes back from LocationAct as a faked result with an address and two
        // coordinates; the close request must later carry that address.
        shadowOf(screen).receiveResult(pin, Activity.RESULT_OK,
                new Intent().putExtra("address", "福州路5号").putExtra("fx", 31.2301).putExtra("fy", 121.4801));
        ((EditText) screen.findViewById(R.id.et_tel)).setText("13800000000");
        ((EditText) screen.findViewById(R.id.et_name)).setText("王先生");
        screen.findViewById(R.id.tv_end_visit).performClick();
        // With the shop, address, phone and contact set, the talk note is the next field that the
        // end button reports as missing.
        assertEquals("请输入沟通情况", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();

        // the talk step: its screen answers with the note for entry 4, and the steps are read again
        screen.findViewById(R.id.ll_4).performClick();
        ShadowLooper.idleMainLooper();
        Intent step = shadowOf(screen).getNextStartedActivity();
        assertEquals(CustomerVistCameraActivity.class.getName(), step.getComponent().getClassName());
        // The flag "4" ties the note to the step behind ll_4, whose status shows in tv_status_4.
        shadowOf(screen).receiveResult(step, Activity.RESULT_OK, new Intent().putExtra("value", "店主想订货").putExtra("flag", "4"));
        final TextView talk = screen.findViewById(R.id.tv_status_4);
        StandIn.waitFor(() -> "有意向".equals(talk.getText().toString()));

        screen.findViewById(R.id.tv_end_visit).performClick();
        // Closing asks for permission once more; the wait that follows lets the close go through
        // before the request is read.
        Field.grant(screen);
        StandIn.waitFor(() -> screen.isFinishing());
        String sent = Field.last(server, "/ywqapp/visitClosemsbh").query;
        // The close request must carry plan id 95 and each value entered above, checked as
        // substrings.
        assertTrue(sent, sent.contains("_planid=95"));
        assertTrue(sent, sent.contains("_shop=老王小卖部"));
        assertTrue(sent, sent.contains("_address=福州路5号"));
        assertTrue(sent, sent.contains("_tel=13800000000"));
        // Handing the cold-visit result back adds it to the day's list, so one row becomes two.
        shadowOf(visits).receiveResult(open, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertEquals(2, ((BaseQuickAdapter) rows.getAdapter()).getData().size());
    }

    // A customer found by the search and deleted stays gone once the search is cleared
    @Test
    public void deletesAFoundCustomer() {
        final VisitAct visits = openTheDay();
        final RecyclerView rows = visits.findViewById(R.id.rv_list);
        EditText key = visits.findViewById(R.id.et_key);
        // The search text narrows the list to the matching row, which is then the row at position
        // 0.
        key.setText("华联");
        BaseQuickAdapter adapter = (BaseQuickAdapter) rows.getAdapter();
        View delete = new View(visits);
        delete.setId(R.id.ll_del);
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, delete, 0);
        StandIn.waitFor(() -> ((BaseQuickAdapter) rows.getAdapter()).getData().isEmpty());
        assertTrue(Field.last(server, "/ywqapp/visitDoingDelRow").query.contains("_orgaid=12"));
        // Clearing the search must not bring the deleted row back, and the count text must drop to
        // 0 as well.
        key.setText("");
        assertEquals(0, ((BaseQuickAdapter) rows.getAdapter()).getData().size());
        assertEquals("客户数：0", ((TextView) visits.findViewById(R.id.tv_sum)).getText().toString());
    }

    // A cold visit closed before the day's list has loaded (no position fix yet) is put at the top
    @Test
    public void coldVisitBeforeTheDayLoads() {
        // Opened with no grant and no wait, so the result arrives while the day's list is still
        // unloaded.
        VisitAct visits = Field.open("wq_orgavisit", "客户拜访", VisitAct.class);
        visits.findViewById(R.id.ll_titlev_more).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_3).performClick();
        Intent open = shadowOf(visits).getNextStartedActivity();
        // The returned row is built by hand with only a name, a phone and an address set.
        VisitPageVo.RouteVo row = new VisitPageVo.RouteVo();
        row.setFOrgaName("老王小卖部");
        row.setFPhone("13800000000");
        row.setFAddress("福州路5号");
        shadowOf(visits).receiveResult(open, Activity.RESULT_OK,
                new Intent().putExtra("list", new ArrayList<>(Collections.singletonList(row))));
        RecyclerView rows = visits.findViewById(R.id.rv_list);
        // assertEquals compares through the row's equals, so either this row or an equal copy at
        // position 0 passes.
        assertEquals(row, ((BaseQuickAdapter) rows.getAdapter()).getData().get(0));
    }
}
