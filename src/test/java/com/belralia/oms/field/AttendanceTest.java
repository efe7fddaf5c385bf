package com.belralia.oms.field;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.field.AttendanceActivity;
import com.belralia.oms.ui.field.AttendanceSubmitActivity;
import com.belralia.oms.ui.szx.ActionHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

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
        server.stop();
    }

    // J1: check-in from the menu code: the day's entries are shown, the check-in posts position and remark
    @Test
    public void checkInPostsThePositionAndTheDayIsShown() {
        Activity menu = Robolectric.buildActivity(Activity.class).setup().get();
        ActionHelper.action("wq_kqregister", "考勤", menu);
        Intent open = shadowOf(menu).getNextStartedActivity();
        assertEquals(AttendanceActivity.class.getName(), open.getComponent().getClassName());
        final AttendanceActivity list = Robolectric.buildActivity(AttendanceActivity.class, open).setup().get();
        final TextView desc = list.findViewById(R.id.tv_attendance_desc);
        Field.grant(list);
        StandIn.waitFor(() -> "上班未签到".equals(desc.getText().toString()));
        ListView entries = list.findViewById(R.id.lv_attendance);
        assertEquals(2, entries.getAdapter().getCount());

        // a recorded entry is refused
        shadowOf(entries).performItemClick(1);
        assertEquals("禁止重复考勤！", ShadowToast.getTextOfLatestToast());
        shadowOf(entries).performItemClick(0);
        Intent submit = shadowOf(list).getNextStartedActivity();
        assertEquals(AttendanceSubmitActivity.class.getName(), submit.getComponent().getClassName());

        AttendanceSubmitActivity screen = Robolectric.buildActivity(AttendanceSubmitActivity.class, submit).setup().get();
        assertEquals("签到", ((TextView) screen.findViewById(R.id.tv_attendance_submit_commit)).getText().toString());
        Field.grant(screen);
        assertEquals("31.2304,121.4737", ((TextView) screen.findViewById(R.id.tv_attendance_submit_address)).getText().toString());
        ((TextView) screen.findViewById(R.id.edit_attendance_submit_remark)).setText("路上堵车");
        screen.findViewById(R.id.tv_attendance_submit_commit).performClick();
        StandIn.waitFor(() -> "签到成功".equals(ShadowToast.getTextOfLatestToast()));
        StubServer.Recorded sent = Field.last(server, "/ywqwqmanage/KqRegister");
        assertTrue(sent.query, sent.query.contains("_curentryid=1"));
        assertTrue(sent.query, sent.query.contains("_memo=路上堵车"));
        assertTrue(sent.query, sent.query.contains("_gpsadd=31.2304,121.4737"));
        assertTrue(sent.query, sent.query.contains("_y=31.2304"));
        assertTrue(sent.query, sent.query.contains("_x=121.4737"));
    }
}
