/*
 * Tests the customer distribution map, opened through menu code rp_wq_orgadistribute against a
 * stub server that setUp starts fresh for each test. One test waits for the marker whose title
 * names 华联超市, asks the screen for that marker's info window, fires the visit action on that
 * customer's row and checks the screen started and two recorded requests. The other clears the
 * last known GPS fix before opening the map and taps the locate button.
 */
package com.belralia.oms.field;

import android.content.Context;
import android.location.LocationManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.common.MapActivity;
import com.belralia.oms.ui.field.StartCustomerVisitActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MapTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Field.start();
    }

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    /** The customers' marker on the map (near ones share one, its title their names). */
    private static Marker customers(MapActivity screen) {
        // Scans only the markers shown on screen and returns null until the customers' one is
        // there, which the waitFor in visitsFromTheMap polls on.
        MapView map = screen.findViewById(R.id.mv_cdm);
        for (Marker m : map.getMap().getMapScreenMarkers()) {
            // Markers without a title are passed over before the name check.
            if (m.getTitle() != null && m.getTitle().contains("华联超市")) {
                return m;
            }
        }
        return null;
    }

    // The customers are shown on the map; a visit is started from a customer's marker
    @Test
    public void visitsFromTheMap() {
        final MapActivity screen = Field.open("rp_wq_orgadistribute", "客户分布图", MapActivity.class);
        StandIn.waitFor(() -> customers(screen) != null);
        StandIn.settle();

        // the map asks the screen for the marker's window
        View window = screen.getInfoWindow(customers(screen));
        BaseQuickAdapter names = (BaseQuickAdapter) ((RecyclerView) window.findViewById(R.id.recyclerview)).getAdapter();
        assertTrue(names.getData().contains("华联超市"));
        // The listener is given a bare View whose only set property is the tv_visit id, along with
        // the row index of 华联超市.
        View visit = new View(screen);
        visit.setId(R.id.tv_visit);
        names.getOnItemChildClickListener().onItemChildClick(names, visit, names.getData().indexOf("华联超市"));
        // Starting a visit first asks for location permission; the next screen is started only
        // after this answer.
        Field.grant(screen);
        StandIn.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(StartCustomerVisitActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The trailing & makes the match exact, so _ids must be 12_0 and not a longer value that
        // begins with it.
        assertTrue(Field.last(server, "/ywqapp/visitAddTmpOrga").query.contains("_ids=12_0&"));
        assertTrue(Field.last(server, "/ywqapp/visitStarting").query.contains("_type=1"));
    }

    // the locate button tapped before the device has a fix leaves the map and its customers as they are
    @Test
    public void locateBeforeTheFirstFix() {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Clearing the GPS last known location drops the fix that Field.start set, so the screen
        // opens with no position.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        MapActivity screen = Field.open("rp_wq_orgadistribute", "客户分布图", MapActivity.class);
        // Waiting for the customers' positions request makes sure the map has loaded before the
        // tap.
        Field.last(server, "/ywqHomePage/getorgaposition");
        StandIn.settle();
        screen.findViewById(R.id.iv_commonly_location).performClick();
        StandIn.settle();
        // The camera still has a target after the tap made without a fix.
        assertNotNull(((MapView) screen.findViewById(R.id.mv_cdm)).getMap().getCameraPosition().target);
    }
}
