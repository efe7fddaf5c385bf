/*
 * Checks that a customer's map position is saved from two entry points: the base_1 files list and
 * CustomerLocationActivity, both served from the location folder. Both reach LocationAct, which
 * placeOnMap runs: it checks the stored address, types a new one, saves and returns the result
 * intent. The caller hands that intent back with receiveResult, and setGps() reads the saved point
 * from the recorded setGps body.
 */
package com.belralia.oms.files;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.data.CustomerLocationActivity;
import com.belralia.oms.ui.szx.module.files.FilesAct;
import com.belralia.oms.ui.szx.module.files.LocationAct;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LocationTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = FilesStandIn.start("location");
    }

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    /** Runs the map screen of the intent, edits the address and saves; returns its result. */
    private static Intent placeOnMap(Intent intent, String address) {
        // Checking the stored address 中山路1号 before editing shows that the map opened at the stored
        // point.
        assertEquals(LocationAct.class.getName(), intent.getComponent().getClassName());
        LocationAct map = Robolectric.buildActivity(LocationAct.class, intent).setup().get();
        assertEquals("中山路1号", ((EditText) map.findViewById(R.id.et_location)).getText().toString());
        ((EditText) map.findViewById(R.id.et_location)).setText(address);
        map.findViewById(R.id.tv_save).performClick();
        // Saving finishes the map screen; the result intent read afterwards is what the caller
        // receives.
        assertTrue(map.isFinishing());
        return shadowOf(map).getResultIntent();
    }

    private String setGps() throws Exception {
        // Waits until a setGps body has been recorded, then reads it again to return it.
        StandIn.waitFor(() -> FilesActTest.body(server, "setGps") != null);
        return FilesActTest.body(server, "setGps");
    }

    // Customer location: the row menu's GPS item opens the map at the stored point, the placed point is saved
    @Test
    public void customerLocationSavedFromFiles() throws Exception {
        FilesAct files = Robolectric.buildActivity(FilesAct.class, FilesActTest.open("base_1")).setup().get();
        RecyclerView rv = files.findViewById(R.id.rv_list);
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        // Two served customer rows; row 0 is customer 11, the id the save must carry.
        StandIn.waitFor(() -> adapter.getData().size() == 2);
        StandIn.settle();
        adapter.getOnItemClickListener().onItemClick(adapter, null, 0);
        ShadowLooper.idleMainLooper();
        FilesActTest.clickMenu("GPS定位");
        // A one-slot array, because the lambda may capture only effectively final locals; the wait
        // both polls for the started intent and keeps it, since getNextStartedActivity hands each
        // intent out only once.
        Intent[] next = new Intent[1];
        StandIn.waitFor(() -> (next[0] = shadowOf(files).getNextStartedActivity()) != null);
        Intent result = placeOnMap(next[0], "中山路2号");
        // RESULT_OK and the map's result are delivered to the files screen as though the map had
        // returned, which leads to the setGps request checked next.
        shadowOf(files).receiveResult(next[0], Activity.RESULT_OK, result);
        String saved = setGps();
        assertTrue(saved, saved.contains("_itemid=11") && saved.contains("中山路2号") && saved.contains("_filestypeid=1"));
    }

    // The customer location screen of the old customer menu loads the point and saves the placed one
    @Test
    public void customerLocationActivitySaves() throws Exception {
        Activity menu = Robolectric.buildActivity(Activity.class).setup().get();
        // Customer id "11" and -1 are passed as they stand.
        CustomerLocationActivity.goActivity(menu, "11", -1);
        Intent intent = shadowOf(menu).getNextStartedActivity();
        CustomerLocationActivity act = Robolectric.buildActivity(CustomerLocationActivity.class, intent).setup().get();
        Intent[] next = new Intent[1];
        // After setup this screen starts the map by itself, so the test polls for that intent
        // instead of clicking anything.
        StandIn.waitFor(() -> (next[0] = shadowOf(act).getNextStartedActivity()) != null);
        Intent result = placeOnMap(next[0], "中山路3号");
        shadowOf(act).receiveResult(next[0], Activity.RESULT_OK, result);
        String saved = setGps();
        assertTrue(saved, saved.contains("_itemid=11") && saved.contains("中山路3号"));
        // The screen finishes after saving, and the success toast is checked only after that.
        StandIn.waitFor(act::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }
}
