/*
 * Robolectric test that the home screen starts the location service when the served config turns
 * GPS tracing on, and that the service reports the device's last known fix. Config and trace
 * replies are written to a temp folder for today, and the stub server is started on them together
 * with the start data. A GPS fix is set on the shadow location manager. The test then picks the
 * service's start intent out of the starts the app recorded, runs the service with it, and waits
 * for a gpsTrace request carrying the fix's latitude and longitude.
 */
package com.belralia.oms.start;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.belralia.oms.StandIn;
import com.belralia.oms.brodercast.server.LocationService;
import com.belralia.oms.stubserver.StubServer;
import com.belralia.oms.ui.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;

import static org.robolectric.Shadows.shadowOf;

/** Background GPS reporting, started by the home screen when the server's config asks for it. */
@RunWith(RobolectricTestRunner.class)
public class GpsReportTest {
    private StubServer server;
    /**
     * Kept so tearDown can destroy the service; it stays null if the test fails before the service
     * is built.
     */
    private ServiceController<LocationService> service;

    @After
    public void tearDown() {
        if (service != null) {
            service.destroy();
        }
        StandIn.stop(server);
    }

    // A trace config for today's working hours starts the service, which sends the device's fix
    @Test
    public void homeStartsReportingTheFix() throws Exception {
        // the config names today's date, so its file is written here
        Path data = Files.createTempDirectory("gps");
        // The tracing window runs from 00:00:00 to 23:59:59 of the current day, so the test falls
        // inside it whatever time it runs.
        String today = new SimpleDateFormat("yyyy/MM/dd").format(new Date());
        Files.write(data.resolve("ywqapp_configData.json"), ("{\"code\":\"1\",\"msg\":\"\",\"data\":{\"FGpsTrace\":\"1\",\"FGpsBegTime\":\""
                + today + " 00:00:00\",\"FGpsEndTime\":\"" + today + " 23:59:59\",\"GpsStepLength\":\"60\"}}").getBytes("UTF-8"));
        // The trace call gets a success reply with empty data.
        Files.write(data.resolve("ywqapp_gpsTrace.json"), "{\"code\":\"1\",\"msg\":\"\",\"data\":\"\"}".getBytes("UTF-8"));
        // The temp folder is named by its path relative to src/test/resources/data, the form the
        // other data folder names take.
        server = StandIn.start("start", Paths.get("src/test/resources/data").toAbsolutePath().relativize(data).toString());
        StandIn.login();

        Application app = RuntimeEnvironment.getApplication();
        // Fine location is granted and the GPS provider enabled with a last known fix, so a fix is
        // available without a real receiver.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.25);
        fix.setLongitude(121.5);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        Robolectric.buildActivity(MainActivity.class).setup();
        final Intent[] started = new Intent[1];
        StandIn.waitFor(() -> {
            // Drains every recorded service start, keeping only the location service's intent, so
            // other services started by the home screen are passed over.
            for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
                if (i.getComponent().getClassName().equals(LocationService.class.getName())) {
                    started[0] = i;
                }
            }
            return started[0] != null;
        });
        // Started by hand with the found intent, since Robolectric records service starts without
        // running them.
        service = Robolectric.buildService(LocationService.class, started[0]).create().startCommand(0, 1);
        StandIn.waitFor(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("/gpsTrace")
                && r.query.contains("_latitude=31.25") && r.query.contains("_longitude=121.5")));
    }
}
