/*
 * Drives the business-trip flow against stub-server scenarios chosen per test: the default one, a
 * picked map place, a trip under way, and a refused trip state. A bare activity runs the menu
 * action for the trip code, and the screen it starts depends on the scenario's answer: the
 * approved-trip list, or the end screen when a trip is under way. Each test then fills the screen,
 * confirms the submit, and checks the query recorded for the server call. Picker results are
 * handed to screens as EventBus events, and sticky ones are cleared so they do not leak between
 * tests.
 */
package com.belralia.oms.field;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.bean.MapModel;
import com.belralia.oms.bean.ResultBean;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.field.CustomerVistMapActivity;
import com.belralia.oms.ui.field.EndBussinessActivity;
import com.belralia.oms.ui.field.GoBussinessActivity;
import com.belralia.oms.ui.field.GoBussinessListActivity;
import com.belralia.oms.ui.field.ToastCarTypeMenuActivity;
import com.belralia.oms.ui.szx.ActionHelper;
import com.belralia.oms.utils.EventBusUtil;
import com.smart.library.prt.PullToRefreshListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TripTest {
    private StubServer server;

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    /**
     * A plain activity stands in as the menu host. The helper peeks without consuming until some
     * screen starts, then takes that intent off the queue and returns it.
     */
    private Intent evection() {
        Activity menu = Robolectric.buildActivity(Activity.class).setup().get();
        ActionHelper.action("wq_evection", "出差", menu);
        StandIn.waitFor(() -> shadowOf(menu).peekNextStartedActivity() != null);
        return shadowOf(menu).getNextStartedActivity();
    }

    // With no trip under way the menu lists the approved trips; starting one posts it and closes the list
    @Test
    public void startsATrip() {
        // The default scenario has no trip under way, so the menu leads to the approved-trip list.
        server = startServer();
        Intent open = evection();
        assertEquals(GoBussinessListActivity.class.getName(), open.getComponent().getClassName());
        final GoBussinessListActivity list = Robolectric.buildActivity(GoBussinessListActivity.class, open).setup().get();
        final ListView rows = ((PullToRefreshListView) list.findViewById(R.id.lv_go_business_list)).getRefreshableView();
        // The pull-to-refresh list adds header and footer views, so those are subtracted to count
        // only the trips.
        StandIn.waitFor(() -> rows.getAdapter() != null
                && rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount() == 1);
        // This lays out the row views so that the row's text and button can be found by id.
        shadowOf(rows).populateItems();
        TextView customer = rows.findViewById(R.id.tv_item_go_bussness_list_customer);
        assertEquals("华联超市", customer.getText().toString());

        rows.findViewById(R.id.tv_item_go_bussness_list_go).performClick();
        Field.confirm(list.getString(R.string.change_confirm_new_pass_submit));
        StandIn.waitFor(() -> list.isFinishing());
        assertEquals(list.getString(R.string.toast_submit_success), ShadowToast.getTextOfLatestToast());
        // The trip started must be the listed bill, 36.
        assertTrue(Field.last(server, "/ywqWqApproval/OnBusiness").query.contains("_billid=36"));
    }

    // A pull up at the end of the approved trips ends its refresh: the list is not left refreshing
    @Test
    public void aPullUpOnTheTripsEndsItsRefresh() {
        server = startServer();
        final GoBussinessListActivity list = Robolectric.buildActivity(GoBussinessListActivity.class, evection()).setup().get();
        final PullToRefreshListView pull = list.findViewById(R.id.lv_go_business_list);
        final ListView rows = pull.getRefreshableView();
        StandIn.waitFor(() -> rows.getAdapter() != null
                && rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount() == 1);
        StandIn.pullUp(pull);
        StandIn.settle();
        // The pull-up must finish its refresh even though there is no more data to load.
        assertFalse(pull.isRefreshing());
    }

    // A place picked on the map before the device's fix comes in stays picked: the trip starts from it
    @Test
    public void startsATripFromThePlacePickedOnTheMap() {
        server = startServer("trip-pick");
        // The controller is kept so the screen can be paused, stopped and restarted around the map
        // visit.
        ActivityController<GoBussinessActivity> opening = Robolectric.buildActivity(GoBussinessActivity.class).create().start().resume();
        final GoBussinessActivity screen = opening.get();
        screen.findViewById(R.id.ll_go_bussiness_address).performClick();
        assertEquals(CustomerVistMapActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Stopping the screen here mirrors it being covered by the map screen.
        opening.pause().stop();
        // the map screen hands the picked place back as it does on closing (sticky; removed so that no later test gets it)
        MapModel picked = new MapModel();
        picked.setAddressName("人民广场");
        picked.setAddressDetails("上海市黄浦区人民大道200号");
        EventBus.getDefault().postSticky(new EventBusUtil(picked));
        EventBus.getDefault().removeAllStickyEvents();
        // Returning to the screen is where it picks up the place that was handed back.
        opening.restart().start().resume().visible();
        StandIn.settle();
        assertEquals("人民广场", ((TextView) screen.findViewById(R.id.edit_go_bussiness_address)).getText().toString());

        ResultBean customer = new ResultBean();
        customer.setFItemID(1024);
        customer.setFName("华联超市");
        // The customer's item id 1024 is what the request must carry as _orgaid.
        EventBus.getDefault().post(new EventBusUtil(customer));
        ((EditText) screen.findViewById(R.id.edit_go_bussiness_start_address)).setText("上海");
        ((EditText) screen.findViewById(R.id.edit_go_bussiness_end_address)).setText("苏州");
        ((EditText) screen.findViewById(R.id.edit_go_bussiness_task)).setText("签下年度合同");
        screen.findViewById(R.id.tv_top_more).performClick();
        Field.confirm(screen.getString(R.string.change_confirm_new_pass_submit));
        // The picked place's details must go into _gpsadd and its name into _gpscompany, rather
        // than any device fix.
        String sent = Field.last(server, "/ywqwqmanage/OnBusiness").query;
        assertTrue(sent, sent.contains("_gpsadd=上海市黄浦区人民大道200号"));
        assertTrue(sent, sent.contains("_gpscompany=人民广场"));
        assertTrue(sent, sent.contains("_orgaid=1024"));
    }

    // With a trip under way the menu opens its end; a result is required, then the expenses are posted
    @Test
    public void endsATrip() {
        // In this scenario a trip is under way, so the menu leads to the end screen for bill 37.
        server = startServer("trip-end");
        Intent open = evection();
        assertEquals(EndBussinessActivity.class.getName(), open.getComponent().getClassName());
        final EndBussinessActivity screen = Robolectric.buildActivity(EndBussinessActivity.class, open).setup().get();
        final TextView customer = screen.findViewById(R.id.tv_end_bussiness_customer);
        StandIn.waitFor(() -> "华联超市".equals(customer.getText().toString()));

        screen.findViewById(R.id.tv_top_more).performClick();
        // Submitting with no result filled in must be refused with the empty-content toast.
        assertEquals(screen.getString(R.string.toast_content_is_null), ShadowToast.getTextOfLatestToast());

        // the vehicle picker: its second row is the train (it posts it sticky; removed so that no later test gets it)
        screen.findViewById(R.id.ll_end_business_car).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(ToastCarTypeMenuActivity.class.getName(), pick.getComponent().getClassName());
        ToastCarTypeMenuActivity vehicles = Robolectric.buildActivity(ToastCarTypeMenuActivity.class, pick).setup().get();
        // Index 1, the second vehicle row, must reach the request as _triptool=火车.
        shadowOf((ListView) vehicles.findViewById(R.id.lv_toast_send_goods_menu)).performItemClick(1);
        EventBus.getDefault().removeAllStickyEvents();
        ((EditText) screen.findViewById(R.id.edit_end_business_car_money)).setText("320");
        ((EditText) screen.findViewById(R.id.edit_end_business_time)).setText("3");
        ((EditText) screen.findViewById(R.id.edit_end_business_task)).setText("签下年度合同");
        screen.findViewById(R.id.tv_top_more).performClick();
        Field.confirm(screen.getString(R.string.change_confirm_new_pass_submit));
        StandIn.waitFor(() -> screen.isFinishing());
        String sent = Field.last(server, "/ywqWqApproval/OnBusinessEnd").query;
        assertTrue(sent, sent.contains("_billid=37"));
        assertTrue(sent, sent.contains("_triptool=火车"));
        assertTrue(sent, sent.contains("_tripexpenses=320"));
        // No hotel amount is typed, so the hotel expense must go out as 0.
        assertTrue(sent, sent.contains("_hotelexpenses=0"));
        assertTrue(sent, sent.contains("_days=3"));
        assertTrue(sent, sent.contains("_taskresult=签下年度合同"));
    }

    // A trip state the server refuses shows its message and opens no screen
    @Test
    public void aRefusedTripStateShowsTheServersMessage() {
        // In this scenario the server refuses the trip state, so only its message appears.
        server = startServer("trip-refused");
        Activity menu = Robolectric.buildActivity(Activity.class).setup().get();
        ActionHelper.action("wq_evection", "出差", menu);
        StandIn.waitFor(() -> "您没有出差权限".equals(ShadowToast.getTextOfLatestToast()));
        StandIn.settle();
        // Nothing was started, so the next started activity is null.
        assertNull(shadowOf(menu).getNextStartedActivity());
    }

    /**
     * Scenario names are passed straight through, and none means the default one. The IOException
     * is rethrown as an AssertionError so that tests need not declare it.
     */
    private static StubServer startServer(String... more) {
        try {
            return Field.start(more);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
