package com.belralia.oms.orders;

import android.content.Intent;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.document.HistorySuccessActivity;
import com.smart.library.view.EmptyLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** The legacy bill entry's sub-screens that InputNumActivity opens: the bought attribute lines and the price history. */
@RunWith(RobolectricTestRunner.class)
public class LegacyBillEntryTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start("orders/legacy-bill-entry");
        StandIn.login();
    }

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    // A refused price history leaves the loading state for the error state, whose tap asks again
    @Test
    public void refusedHistoryCanBeRetried() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HistorySuccessActivity.class);
        intent.putExtra("itemId", "5");
        intent.putExtra("orgaid", "21");
        HistorySuccessActivity act = Robolectric.buildActivity(HistorySuccessActivity.class, intent).setup().get();
        EmptyLayout empty = act.findViewById(R.id.empty_history_success);
        StandIn.waitFor(() -> ShadowToast.showedToast("无权查看历史价格"));
        assertEquals(EmptyLayout.NETWORK_ERROR, empty.getErrorType());
        empty.performClick();
        StandIn.waitFor(() -> server.requests().stream().filter(r -> r.path.endsWith("/GetHistoryPrice")).count() == 2);
    }
}
