/*
 * Checks the field-staff position screens against a stub server that is started fresh before each
 * test and stopped after it. The test opens the staff list by its menu code, waits for the online
 * count, taps the first person and follows the started intent into the track screen. It then waits
 * for that track's working-time total and reads back the query the track screen sent, so the
 * checks cover both what was shown and what was asked for.
 */
package com.belralia.oms.field;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.report.AllPeoplePostionListActivity;
import com.belralia.oms.ui.report.OrbitActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PositionTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Field.start();
    }

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    // The field staff with how many are online; a person's track of the day is fetched and its totals shown
    @Test
    public void showsStaffAndATrack() {
        AllPeoplePostionListActivity list = Field.open("rp_wq_gpstracking", "外勤人员", AllPeoplePostionListActivity.class);
        final TextView online = list.findViewById(R.id.tv_top_more);
        StandIn.waitFor(() -> "在线:1/2".equals(online.getText().toString()));

        BaseQuickAdapter rows = (BaseQuickAdapter) ((RecyclerView) list.findViewById(R.id.rv_list)).getAdapter();
        // The adapter's own click listener is called with a null view at position 0, the first
        // person, as a tap on that row would.
        rows.getOnItemClickListener().onItemClick(rows, null, 0);
        // This takes the started intent off the queue, and it is then reused below so the track
        // screen gets the same extras.
        Intent track = shadowOf(list).getNextStartedActivity();
        assertEquals(OrbitActivity.class.getName(), track.getComponent().getClassName());
        OrbitActivity screen = Robolectric.buildActivity(OrbitActivity.class, track).setup().get();
        final TextView total = screen.findViewById(R.id.tv_orbit_all_time);
        StandIn.waitFor(() -> "工作时长：2小时".equals(total.getText().toString()));
        // Only the latest request to that path is read, and the person's name and id must have
        // gone into its query.
        String sent = Field.last(server, "/ywqWqManage/GetUserPosition").query;
        assertTrue(sent, sent.contains("_username=张三"));
        assertTrue(sent, sent.contains("_id=0"));
        screen.finish();
    }
}
