package com.belralia.oms.distribution;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belralia.oms.R;
import com.belralia.oms.StandIn;
import com.belralia.oms.ui.szx.module.distribution.simple.vo.DistributionVo;
import com.belralia.oms.stubserver.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/** Test support of the distribution screens: rows of a screen's list, scans, the next screen. */
final class Screens {

    private Screens() {
    }

    /** Starts the stand-in server with the area's data folders. */
    static StubServer start(String... data) throws java.io.IOException {
        return StandIn.start(data);
    }

    /** The warehouse config (Api.ConfigData) of a data folder, as the warehouse menu holds it. */
    static DistributionVo.Config config(String data) throws java.io.IOException {
        String json = new String(java.nio.file.Files.readAllBytes(new java.io.File(
                "src/test/resources/data/" + data + "/ywqapp_ConfigData.json").toPath()), "UTF-8");
        return new com.google.gson.Gson().fromJson(
                new com.google.gson.JsonParser().parse(json).getAsJsonObject().get("data"), DistributionVo.Config.class);
    }

    /** Lays out the screen's list and returns the row view at the position. */
    static View row(Activity activity, int position) {
        return row((RecyclerView) activity.findViewById(R.id.rv_list), position);
    }

    static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    static int count(Activity activity) {
        RecyclerView rv = activity.findViewById(R.id.rv_list);
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** Sends a barcode as the device scanner's broadcast that ui.szx.ScanUtils listens for. */
    static void scan(String code) {
        Intent intent = new Intent("com.android.server.scannerservice.broadcast");
        intent.putExtra("scannerdata", code);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        ShadowLooper.idleMainLooper();
    }

    /** Opens the screen the activity started last. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no screen started by " + from.getClass().getSimpleName());
        }
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The request the server received last on the path, or null. */
    static StubServer.Recorded last(StubServer server, String path) {
        StubServer.Recorded found = null;
        for (StubServer.Recorded r : server.requests()) {
            if (r.path.equals(path)) {
                found = r;
            }
        }
        return found;
    }

    /** The view of the id that is not inside a list row (row layouts may repeat a screen's ids). */
    static View outsideList(Activity activity, int id) {
        return outsideList(activity.getWindow().getDecorView(), id);
    }

    private static View outsideList(View view, int id) {
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof android.view.ViewGroup && !(view instanceof RecyclerView)) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = outsideList(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static final String[] LOCATION = {android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_BACKGROUND_LOCATION};

    /** Location permission granted and a GPS fix. */
    static void gpsFix() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        android.location.LocationManager manager = (android.location.LocationManager)
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        android.location.Location l = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        l.setLatitude(31.2304);
        l.setLongitude(121.4737);
        l.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, l);
    }

    /** The user answers the screen's location request: granted (the app asks through a headless fragment). */
    static void grant(Activity activity) {
        ShadowLooper.idleMainLooper();
        android.app.Fragment asker = activity.getFragmentManager().findFragmentByTag(
                com.belralia.oms.ui.szx.helper.ActCallBack.class.getSimpleName());
        asker.onRequestPermissionsResult(com.belralia.oms.ui.szx.helper.ActCallBack.REQUEST_CODE_PERMISSIONS, LOCATION, new int[LOCATION.length]);
        ShadowLooper.idleMainLooper();
    }
}
