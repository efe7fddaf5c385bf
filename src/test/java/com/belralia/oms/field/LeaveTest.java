package com.belralia.oms.field;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.field.ApplyLeaveActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LeaveTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Field.start();
    }

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    // J7: a leave application needs a reason, is posted with its type, length and 年月日上午/下午 dates, and a refusal shows
    // the server's message; the leave kinds are asked for its kind
    @Test
    public void appliesForLeave() throws Exception {
        Activity menu = Robolectric.buildActivity(Activity.class).setup().get();
        ApplyLeaveActivity.goActivity(menu);
        Intent open = shadowOf(menu).getNextStartedActivity();
        final ApplyLeaveActivity screen = Robolectric.buildActivity(ApplyLeaveActivity.class, open).setup().get();
        final TextView type = screen.findViewById(R.id.tv_apply_leave_type);
        StandIn.waitFor(() -> "事假".equals(type.getText().toString()));

        screen.findViewById(R.id.tv_top_more).performClick();
        assertEquals(screen.getString(R.string.leave_apply_reason_hint), ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.edit_apply_leave_end_day)).setText("30");
        ((EditText) screen.findViewById(R.id.edit_apply_leave_end_reason)).setText("回老家");
        screen.findViewById(R.id.tv_top_more).performClick();
        Field.confirm(screen.getString(R.string.change_confirm_new_pass_submit));
        StandIn.waitFor(() -> "请假天数超过年假余额".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) screen.findViewById(R.id.edit_apply_leave_end_day)).setText("2");
        screen.findViewById(R.id.tv_top_more).performClick();
        Field.confirm(screen.getString(R.string.change_confirm_new_pass_submit));
        StandIn.waitFor(() -> screen.isFinishing());
        String body = URLDecoder.decode(Field.last(server, "/ywqwqapproval/LeaveAskFor").body, "UTF-8");
        assertTrue(body, body.contains("_task=回老家"));
        assertTrue(body, body.contains("_leavetype=事假"));
        assertTrue(body, body.contains("_timelong=2"));
        Calendar c = Calendar.getInstance();
        String today = c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) + "月" + c.get(Calendar.DAY_OF_MONTH) + "日";
        assertTrue(body, body.contains("_fromtime=" + today + "上午&"));
        assertTrue(body, body.contains("_totime=" + today + "下午&"));
        String asked = Field.last(server, "/ywqwqapproval/InitData").query;
        assertTrue(asked, asked.contains("_asktype=请假申请"));
    }
}
