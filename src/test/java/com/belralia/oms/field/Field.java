package com.belralia.oms.field;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.belralia.oms.db.DataStorage;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.szx.helper.ActCallBack;
import com.belralia.oms.ui.szx.model.UserModel;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test support for the field tests: the stand-in server on a free port (other checkouts' tests may
 * hold 8821) fed from stubs/server/data and data/field, the demo user logged in against it, and the
 * device's position fix.
 */
final class Field {
    private Field() {
    }

    static StubServer start() throws IOException {
        File dir = Files.createTempDirectory("standin").toFile();
        copy(new File("stubs/server/data"), dir);
        copy(new File("src/test/resources/data/field"), dir);
        StubServer server = new StubServer(dir, 0);
        server.setUploadDir(new File(dir, "uploads"));
        server.setLogFile(null);
        server.start();
        String json = new String(Files.readAllBytes(new File(
                "stubs/server/data/ywqloginpage_DoLogin@_username=demo@_pwd=123456.json").toPath()), "UTF-8");
        DataStorage.setData(RuntimeEnvironment.getApplication(), "loginData",
                json.replace("127.0.0.1:8821", "127.0.0.1:" + server.port()));
        UserModel.setUser(null);
        fix(31.2304, 121.4737);
        return server;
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
    }

    /** The last request to a path ending so. */
    static StubServer.Recorded last(StubServer server, String path) {
        StubServer.Recorded found = null;
        for (StubServer.Recorded r : server.requests()) {
            if (r.path.endsWith(path)) {
                found = r;
            }
        }
        assertNotNull("no request " + path + " in " + server.requests(), found);
        return found;
    }

    private static void copy(File from, File to) throws IOException {
        for (File f : from.listFiles()) {
            if (f.isFile()) {
                Files.copy(f.toPath(), new File(to, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
