/*
 * Tests two refusal paths of AddCustomerListActivity, opened in edit mode for item 11 through
 * actionEdit from a plain host. With the refuse folder served, a save waits for the server's
 * message as a toast and the form stays open. With the server stopped before launch, the field
 * list cannot load; the empty layout then reports NODATA, and a save tap still leaves the form
 * open.
 */
package com.belralia.oms.files;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.data.AddCustomerListActivity;
import com.smart.library.view.EmptyLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SaveRefusedTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = FilesStandIn.start("refuse");
    }

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    // Rule: a save the server refuses shows the server's message (its leading '#' dropped) and keeps the form open
    @Test
    public void refusedSaveShowsServerMessage() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AddCustomerListActivity.actionEdit(1, 11, "客户", host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        AddCustomerListActivity act = Robolectric.buildActivity(AddCustomerListActivity.class, intent).setup().get();
        ListView lv = act.findViewById(R.id.lv_add_customer_list);
        // At least two fields must be loaded before saving, so the refusal answers a filled form
        // rather than an empty one.
        StandIn.waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() >= 2);
        act.findViewById(R.id.tv_top_more).performClick();
        // The expected text has no '#', so this wait fails if the prefix is kept.
        StandIn.waitFor(() -> "客户名称已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(act.isFinishing());
    }

    // The form's fields fail to load (server unreachable): the form shows no data and a tap on save keeps it open
    @Test
    public void saveWithoutFieldsKeepsFormOpen() {
        // Stopped before launch so that the field load fails; tearDown later calls StandIn.stop on
        // this same server.
        server.stop();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AddCustomerListActivity.actionEdit(1, 11, "客户", host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        AddCustomerListActivity act = Robolectric.buildActivity(AddCustomerListActivity.class, intent).setup().get();
        StandIn.quiet();
        act.findViewById(R.id.tv_top_more).performClick();
        // Read after the save tap, so the empty state must survive the tap as well as the failed
        // load.
        assertEquals(EmptyLayout.NODATA, ((EmptyLayout) act.findViewById(R.id.empty_add_customer_list)).getErrorType());
        assertFalse(act.isFinishing());
    }
}
