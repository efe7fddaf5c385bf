package com.belralia.oms.field;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.field.AuditListActivity;
import com.belralia.oms.ui.field.ToastAuditApplyActivity;
import com.belralia.oms.ui.szx.ActionHelper;
import com.belralia.oms.ui.szx.helper.ActCallBack;
import com.belralia.oms.ui.szx.helper.upload.UploadImgView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test support for the field tests: the stand-in server fed from stubs/server/data and data/field,
 * the demo user logged in against it, and the device's position fix.
 */
final class Field {
    private Field() {
    }

    /** The server fed from data/field, then from the named subfolders of it (their answers win). */
    static StubServer start(String... more) throws IOException {
        String[] data = new String[more.length + 1];
        data[0] = "field";
        for (int i = 0; i < more.length; i++) {
            data[i + 1] = "field/" + more[i];
        }
        StubServer server = StandIn.start(data);
        StandIn.login();
        fix(31.2304, 121.4737);
        return server;
    }

    /** The menu code run as the program runs it, and the screen it starts (checked to be that one), set up. */
    static <T extends Activity> T open(String code, String caption, Class<T> screen) {
        Activity menu = Robolectric.buildActivity(Activity.class).setup().get();
        ActionHelper.action(code, caption, menu);
        Intent open = shadowOf(menu).getNextStartedActivity();
        assertEquals(screen.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(screen, open).setup().get();
    }

    /** Location permission granted and a GPS fix at the given position. */
    static void fix(double latitude, double longitude) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(latitude);
        l.setLongitude(longitude);
        l.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
    }

    /** The user answers the screen's location permission request: granted (the app asks through a headless fragment). */
    static void grant(Activity activity) {
        ShadowLooper.idleMainLooper();
        Fragment asker = activity.getFragmentManager().findFragmentByTag(ActCallBack.class.getSimpleName());
        assertNotNull("no permission request", asker);
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION};
        int[] results = new int[permissions.length];
        asker.onRequestPermissionsResult(ActCallBack.REQUEST_CODE_PERMISSIONS, permissions, results);
        ShadowLooper.idleMainLooper();
        // the system's permission screen that the request started is done with
        for (Intent i = shadowOf(activity).peekNextStartedActivity(); i != null && i.getComponent() == null;
             i = shadowOf(activity).peekNextStartedActivity()) {
            shadowOf(activity).getNextStartedActivity();
        }
    }

    /** The last request to a path ending so (the server files a request once it has answered it, so this waits for it). */
    static StubServer.Recorded last(StubServer server, String path) {
        StubServer.Recorded[] found = new StubServer.Recorded[1];
        try {
            StandIn.waitFor(() -> {
                for (StubServer.Recorded r : server.requests()) {
                    if (r.path.endsWith(path)) {
                        found[0] = r;
                    }
                }
                return found[0] != null;
            });
        } catch (AssertionError e) {
            throw new AssertionError("no request " + path + " in " + server.requests());
        }
        return found[0];
    }

    /** Clicks the button of that caption in the dialog shown last. */
    static void confirm(String text) {
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        View button = StandIn.find(dialog.getWindow().getDecorView(), text);
        assertNotNull("no button " + text, button);
        button.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The approvals menu's "新增", then the kind of application at that row of the chooser. */
    static Intent chooseKind(int row) {
        AuditListActivity list = open("wq_expressask", "审批", AuditListActivity.class);
        list.findViewById(R.id.tv_top_more).performClick();
        Intent chooser = shadowOf(list).getNextStartedActivity();
        assertEquals(ToastAuditApplyActivity.class.getName(), chooser.getComponent().getClassName());
        ToastAuditApplyActivity kinds = Robolectric.buildActivity(ToastAuditApplyActivity.class, chooser).setup().get();
        shadowOf((ListView) kinds.findViewById(R.id.lv_toast_menu)).performItemClick(row);
        return shadowOf(kinds).getNextStartedActivity();
    }

    /** The upload view's add button: the last row of its list. */
    static View addButton(UploadImgView photos) {
        RecyclerView list = StandIn.find(photos, RecyclerView.class);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        View footer = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView;
        return StandIn.find(footer, TextView.class);
    }
}
