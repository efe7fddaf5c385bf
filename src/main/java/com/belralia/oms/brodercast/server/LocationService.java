/*
 * Runs a foreground service that repeatedly asks the AMap client for one high-accuracy fix and
 * posts each successful fix to the gpsTrace API. The static start passes the server config as a
 * Serializable extra; onStartCommand stores it, derives the interval and restarts the locate
 * runnable on the main-thread handler. Each run checks isPostLocation, requests one fix and
 * reschedules itself; the fix arrives later in onLocationChanged. onDestroy removes the pending
 * runnable before destroying the client, so no later run uses a destroyed client.
 */
package com.belralia.oms.brodercast.server;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.belralia.oms.bean.ConfigBean;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.AppUtils;

/**
 * Background GPS reporting: while the server's config allows it (ConfigData.isPostLocation: trace
 * on, today, within the working hours), takes a location fix every GpsStepLength seconds and sends
 * it to the server; outside those hours it stops itself.
 */
public class LocationService extends Service implements AMapLocationListener {

    private static final String EXTRA_CONFIG = "config";
    /**
     * Foreground notification id, distinct from WmsService's 20001 so both notifications can show
     * at once.
     */
    private static final int NOTIFICATION_ID = 20002;
    /** Used when GpsStepLength is empty or not a number. */
    private static final long DEFAULT_INTERVAL = 5 * 60 * 1000;
    /**
     * Floor for the interval: a step length of "5" seconds gives 5000 ms, which is raised to 10000
     * ms.
     */
    private static final long MIN_INTERVAL = 10 * 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ConfigBean.ConfigData config;
    private AMapLocationClient locationClient;
    /**
     * Stays at the default until a start intent carries a config.
     */
    private long interval = DEFAULT_INTERVAL;

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            if (config == null || !config.isPostLocation()) {
                stopSelf();
                return;
            }
            // setOnceLocation(true) in onCreate makes each startLocation yield a single fix; the
            // repetition comes from this handler loop.
            locationClient.startLocation();
            handler.postDelayed(this, interval);
        }
    };

    public static void start(ConfigBean.ConfigData config, Context context) {
        Intent intent = new Intent(context, LocationService.class);
        intent.putExtra(EXTRA_CONFIG, config);
        // From Android O a background start must use startForegroundService, which onCreate
        // answers by calling startForeground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    public static void stop(Context context) {
        context.stopService(new Intent(context, LocationService.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Called in onCreate, before any start command is handled, so the foreground promise of
        // startForegroundService is kept.
        startForeground(NOTIFICATION_ID, AppUtils.getNotification("正在上报位置", this));
        locationClient = new AMapLocationClient(this);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // An intent without a config keeps the previous config and interval.
        if (intent != null && intent.getSerializableExtra(EXTRA_CONFIG) != null) {
            config = (ConfigBean.ConfigData) intent.getSerializableExtra(EXTRA_CONFIG);
            interval = getInterval(config.getGpsStepLength());
        }
        // Removing the pending run first keeps a single loop when start is called again.
        handler.removeCallbacks(locate);
        handler.post(locate);
        // START_REDELIVER_INTENT: after the process is killed, the last intent with its config is
        // delivered again.
        return START_REDELIVER_INTENT;
    }

    private static long getInterval(String stepLength) {
        try {
            // Seconds to milliseconds, e.g. "30" gives 30000 ms and "-5" is raised to 10000 ms;
            // null, empty or non-numeric text throws and falls to the default.
            return Math.max(Long.parseLong(stepLength.trim()) * 1000, MIN_INTERVAL);
        } catch (Exception e) {
            return DEFAULT_INTERVAL;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Failed fixes are dropped without a retry; the next scheduled run tries again.
        if (location == null || location.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
            return;
        }
        // The response is ignored, so a failed upload is not retried.
        OkHttpHelper.request(Api.gpsTrace(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()), location.getAddress()),
                new NetCallBack<ResponseVo<Object>>() {
                    @Override
                    public void doSuccess(ResponseVo<Object> data) {
                    }
                });
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(locate);
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
