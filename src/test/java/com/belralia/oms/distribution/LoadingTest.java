package com.belralia.oms.distribution;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.szx.ActionHelper;
import com.belralia.oms.ui.szx.module.distribution.LoadingAct;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Loading the truck (LoadingTaskAct, LoadingAct). */
@RunWith(RobolectricTestRunner.class)
public class LoadingTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    // F3: wq_loadcartask -> LoadingTaskAct -> LoadingAct: a stop's "装车确认" posts its bills as loaded;
    // when the server reports the loading complete, the orders are sent on to stock-out.
    @Test
    public void confirmsAStopLoaded() throws Exception {
        server = Screens.start("distribution/f3");
        StandIn.login();
        Activity menu = Robolectric.buildActivity(Activity.class).setup().get();
        ActionHelper.action("wq_loadcartask", "装车", menu);
        final Activity tasks = Screens.next(menu);
        StandIn.waitFor(() -> tasks.findViewById(R.id.rv_list) != null && Screens.count(tasks) == 1);
        Screens.row(tasks, 0).performClick();

        final LoadingAct loading = Screens.next(tasks);
        StandIn.waitFor(() -> Screens.count(loading) >= 1);
        assertEquals("A123", ((TextView) Screens.outsideList(loading, R.id.tv_car)).getText().toString());
        Screens.row(loading, 0).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView choices = ShadowDialog.getLatestDialog().findViewById(R.id.rv_list);
        assertEquals("装车确认", ((TextView) Screens.row(choices, 0).findViewById(R.id.tv_name)).getText().toString());
        Screens.row(choices, 0).performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        StandIn.waitFor(() -> Screens.last(server, "/ywqapp/handleOrderToCk") != null);
        String sent = Screens.last(server, "/ywqapp/loadWorkHandle").query;
        assertTrue(sent, sent.contains("_taskid=41") && sent.contains("_orgaid=5") && sent.contains("_type=2") && sent.contains("_interid=601"));
    }
}
