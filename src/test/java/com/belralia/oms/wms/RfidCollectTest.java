/*
 * Robolectric test of RFID tag collection for a loading bill: the bill list for a saved site, the
 * collection screen that starts and ends a collection, and the reader feeding tags into it. The
 * reader is a USDKManager singleton switched on inside the test and off in tearDown, so its state
 * does not carry into later tests. Starting and ending a collection each ask for confirmation,
 * answered by confirm, and the stub server's recorded queries show the status changes and the
 * saved tags.
 */
package com.belralia.oms.wms;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.szx.ActionHelper;
import com.belralia.oms.ui.szx.module.rfid.RfidCodeAct;
import com.belralia.oms.ui.szx.module.rfid.RfidDeliveryAct;
import com.belralia.oms.ui.szx.utils.SPManager;
import com.obrovik.usdk.USDKManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RfidCollectTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start("wms");
        StandIn.login();
    }

    @After
    public void tearDown() {
        StandIn.stop(server);
        // The singleton outlives each test, so the reader is detached here.
        USDKManager.getInstance().attachReader(false);
    }

    private boolean sent(String path, String part) {
        return server.requests().stream().anyMatch(r -> r.path.endsWith(path) && r.query.contains(part));
    }

    /**
     * Waits until the latest dialog is showing and has a yes button, then taps it; an earlier
     * dialog without btn_yes does not count.
     */
    private static void confirm() {
        StandIn.waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.btn_yes) != null;
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
    }

    // wq_shipgetbarcode; a loading bill of the site is collected: tags read by the reader are saved, then the collection is ended
    @Test
    public void tagsReadAreSavedAndCollectionEnded() {
        // The device brand and an attached reader let the screens find an RFID reader.
        ShadowBuild.setBrand("Urovo");
        USDKManager.getInstance().attachReader(true);
        // The saved site, id 4, is what the bill list asks its bills for, as the _itemid=4 check
        // shows.
        SPManager.getDefaultPreEditor().putString("RfidDeliveryAct_site", "{\"FItemID\":4,\"FName\":\"一号站\"}").commit();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActionHelper.action("wq_shipgetbarcode", "", host);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(RfidDeliveryAct.class.getName(), started.getComponent().getClassName());
        RfidDeliveryAct bills = Robolectric.buildActivity(RfidDeliveryAct.class, started).setup().get();
        final RecyclerView list = bills.findViewById(R.id.rv_list);
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(sent("/zcxscanBillList", "_itemid=4"));
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).performClick();
        // The collection screen is started for a result, delivered back by hand at the end.
        Intent codes = shadowOf(bills).getNextStartedActivityForResult().intent;
        assertEquals(RfidCodeAct.class.getName(), codes.getComponent().getClassName());

        RfidCodeAct act = Robolectric.buildActivity(RfidCodeAct.class, codes).setup().get();
        final TextView handle = act.findViewById(R.id.tv_handle);
        StandIn.waitFor(() -> "开始采集".equals(handle.getText().toString()));
        handle.performClick();
        confirm();
        StandIn.waitFor(() -> "结束采集".equals(handle.getText().toString()));
        // Starting the collection posts status 1.
        assertTrue(sent("/zcxScanHandle", "_status=1"));

        // E200001 is read twice and E200002 once; the list settles at one row because the repeated
        // tag is kept once and E200002 is still pending.
        USDKManager.getInstance().getRfidManager().read("E200001", "");
        USDKManager.getInstance().getRfidManager().read("E200001", "");
        USDKManager.getInstance().getRfidManager().read("E200002", "");
        final RecyclerView tags = act.findViewById(R.id.rv_list);
        StandIn.waitFor(() -> tags.getAdapter().getItemCount() == 1);
        assertTrue(sent("/zcxsaveBarcode", "_epc=E200001"));
        assertTrue(sent("/zcxsaveBarcode", "_trantype=7"));

        // Ending the collection first sends the pending E200002, then asks for confirmation.
        handle.performClick();
        StandIn.waitFor(() -> sent("/zcxsaveBarcode", "_epc=E200002"));
        confirm();
        StandIn.waitFor(() -> act.isFinishing());
        // Ending the collection posts status 2.
        assertTrue(sent("/zcxScanHandle", "_status=2"));
        // the pending tag went up once: closing after the end sends nothing again
        assertEquals(2, server.requests().stream().filter(r -> r.path.endsWith("/zcxsaveBarcode")).count());
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        // back on the list, the collected bill is asked for again
        shadowOf(bills).receiveResult(codes, Activity.RESULT_OK, null);
        // Bill 88, the collected one, is asked for again after the result arrives.
        StandIn.waitFor(() -> sent("/zcxscanBillList", "_interid=88"));
    }
}
