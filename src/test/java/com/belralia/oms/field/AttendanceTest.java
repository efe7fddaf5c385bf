/*
 * Tests checking in and explaining an already recorded entry, both opened from the wq_kqregister
 * menu code. Location permission is answered through Field.grant on each screen that asks, and the
 * day's entries are then awaited. The submit screen's address and the KqRegister query both carry
 * the position 31.2304,121.4737. tearDown also clears EventBus sticky events, which outlive a
 * test's activities.
 */
package com.belralia.oms.field;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.field.AttendanceActivity;
import com.belralia.oms.ui.field.AttendanceSubmitActivity;
import com.belralia.oms.ui.field.ToastAttendenceRemarkActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AttendanceTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Field.start();
    }

    @After
    public void tearDown() {
        StandIn.stop(server);
        // Without this, sticky events posted in one test would be delivered to subscribers
        // registering in the next.
        EventBus.getDefault().removeAllStickyEvents();
    }

    // Check-in from the menu code: the day's entries are shown, the check-in posts position and remark
    @Test
    public void checkInPostsThePositionAndTheDayIsShown() {
        final AttendanceActivity list = Field.open("wq_kqregister", "考勤", AttendanceActivity.class);
        final TextView desc = list.findViewById(R.id.tv_attendance_desc);
        // The location request is answered before the day's description is awaited.
        Field.grant(list);
        StandIn.waitFor(() -> "上班未签到".equals(desc.getText().toString()));
        ListView entries = list.findViewById(R.id.lv_attendance);
        // Two entries are expected: position 0 still open, position 1 already recorded.
        assertEquals(2, entries.getAdapter().getCount());

        // a recorded entry is refused
        shadowOf(entries).performItemClick(1);
        // This click only toasts and starts no screen, so the next started activity read below
        // comes from clicking position 0.
        assertEquals("禁止重复考勤！", ShadowToast.getTextOfLatestToast());
        shadowOf(entries).performItemClick(0);
        Intent submit = shadowOf(list).getNextStartedActivity();
        assertEquals(AttendanceSubmitActivity.class.getName(), submit.getComponent().getClassName());

        AttendanceSubmitActivity screen = Robolectric.buildActivity(AttendanceSubmitActivity.class, submit).setup().get();
        // The commit button reads 签到 for this entry.
        assertEquals("签到", ((TextView) screen.findViewById(R.id.tv_attendance_submit_commit)).getText().toString());
        Field.grant(screen);
        // After the grant, the address shows latitude then longitude, comma-separated.
        assertEquals("31.2304,121.4737", ((TextView) screen.findViewById(R.id.tv_attendance_submit_address)).getText().toString());
        ((TextView) screen.findViewById(R.id.edit_attendance_submit_remark)).setText("路上堵车");
        screen.findViewById(R.id.tv_attendance_submit_commit).performClick();
        StandIn.waitFor(() -> "签到成功".equals(ShadowToast.getTextOfLatestToast()));
        StubServer.Recorded sent = Field.last(server, "/ywqwqmanage/KqRegister");
        // _curentryid=1 ties the check-in to the clicked entry, along with the remark and
        // position.
        assertTrue(sent.query, sent.query.contains("_curentryid=1"));
        assertTrue(sent.query, sent.query.contains("_memo=路上堵车"));
        assertTrue(sent.query, sent.query.contains("_gpsadd=31.2304,121.4737"));
        // _x is the latitude, _y the longitude, as the other position posts and the track map read them
        assertTrue(sent.query, sent.query.contains("_x=31.2304"));
        assertTrue(sent.query, sent.query.contains("_y=121.4737"));

        // the title bar's back arrow closes the screen
        list.findViewById(R.id.ll_titlev_back).performClick();
        assertTrue(list.isFinishing());
    }

    // A recorded entry gets an explanation; it is posted and the day's list shows it
    @Test
    public void explainsAnEntry() {
        final AttendanceActivity list = Field.open("wq_kqregister", "考勤", AttendanceActivity.class);
        Field.grant(list);
        final ListView entries = list.findViewById(R.id.lv_attendance);
        // Here only the two rows are awaited; the description text is not checked.
        StandIn.waitFor(() -> entries.getAdapter() != null && entries.getAdapter().getCount() == 2);
        // Row 1's view is built straight from the adapter so its remark button can be clicked
        // without laying out the ListView.
        View row = entries.getAdapter().getView(1, null, entries);
        row.findViewById(R.id.remark).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(ToastAttendenceRemarkActivity.class.getName(), open.getComponent().getClassName());
        final ToastAttendenceRemarkActivity screen = Robolectric.buildActivity(ToastAttendenceRemarkActivity.class, open).setup().get();
        ((TextView) screen.findViewById(R.id.edit_toast_attendece_remark)).setText("加班到晚上");
        screen.findViewById(R.id.tv_toast_attendence_remark).performClick();
        StandIn.waitFor(() -> screen.isFinishing());
        String sent = Field.last(server, "/ywqwqmanage/KqSetMemo").query;
        // The explanation must be sent for entry 2 with the typed memo.
        assertTrue(sent, sent.contains("_curentryid=2"));
        assertTrue(sent, sent.contains("_memo=加班到晚上"));
        // A fresh view of row 1 reads the adapter's current data, which must now hold the memo.
        row = entries.getAdapter().getView(1, null, entries);
        assertEquals("加班到晚上", ((TextView) row.findViewById(R.id.edit_item_addentance_desc)).getText().toString());
    }
}
