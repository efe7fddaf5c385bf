package com.belralia.oms.reports;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.szx.module.visit.ReportUnCompleteAct;
import com.belralia.oms.ui.szx.module.visit.VisitConditionAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VisitReportTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start("reports");
        StandIn.login();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    // K24: missed visits; the screen asks for its conditions first, then lists what the server sends.
    @Test
    public void missedVisitsAreListedForTheChosenConditions() {
        Intent intent = Screens.menu("wq_visitRpMiss", "漏拜客户记录");
        final ReportUnCompleteAct act = Screens.start(ReportUnCompleteAct.class, intent);
        Intent ask = Screens.next(act);
        assertEquals(VisitConditionAct.class.getName(), ask.getComponent().getClassName());

        String conditions = "[{\"FName\":\"FFromDate\",\"FValue\":\"2026-12-14\"}]";
        shadowOf(act).receiveResult(ask, Activity.RESULT_OK, new Intent().putExtra("baseConditionJson", conditions));
        final TextView count = act.findViewById(R.id.tv_count);
        StandIn.waitFor(() -> count.getText().toString().contains("共 2 家"));
        assertEquals(2, Screens.rows(act).size());
        String sent = server.requests().toString();
        assertTrue(sent, sent.contains("/ywqapp/visitMissing"));
    }
}
