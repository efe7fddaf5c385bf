/*
 * Runs a foreground service whose poll runnable, on the main-thread handler, requests the WMS menu
 * and reschedules itself every INTERVAL. The response callback formats the non-zero tile counts
 * and re-posts the notification only when the text changed. start checks
 * ConfigModel.isNotificationWms before launching, and onStartCommand restarts the loop from
 * scratch, so repeated starts keep one loop. The first and the updated notifications share
 * NOTIFICATION_ID and the tap intent from openWms, so each update replaces the foreground
 * notification.
 */
package com.belralia.oms.brodercast.server;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.model.ConfigModel;
import com.belralia.oms.ui.szx.module.distribution.simple.vo.DistributionVo;
import com.belralia.oms.ui.szx.module.wms.WmsMenuAct;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.AppUtils;

import java.util.List;

/**
 * WMS notifications: while switched on (ConfigModel.isNotificationWms), polls the WMS menu every
 * minute and keeps a notification with the pending counts of its tiles; tapping it opens the WMS
 * screen.
 */
public class WmsService extends Service {

    private static final int NOTIFICATION_ID = 20001;
    private static final long INTERVAL = 60 * 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Null at first, so the first poll result always posts a notification.
     */
    private String lastText;

    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            OkHttpHelper.request(Api.wmsMenu(), new NetCallBack<ResponseVo<DistributionVo.MenuPageData>>() {
                @Override
                public void doSuccess(ResponseVo<DistributionVo.MenuPageData> response) {
                    if (response.getData() != null) {
                        showCounts(response.getData().getMenulist());
                    }
                }
            });
            // Rescheduled right after sending the request, not in the response, so polls keep
            // their one-minute pace when a request fails or is slow.
            handler.postDelayed(this, INTERVAL);
        }
    };

    /**
     * Starts the service when WMS notifications are switched on.
     */
    public static void start(Context context) {
        if (ConfigModel.isNotificationWms()) {
            Intent intent = new Intent(context, WmsService.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        }
    }

    public static void stop(Context context) {
        context.stopService(new Intent(context, WmsService.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        startForeground(NOTIFICATION_ID, AppUtils.getNotification("WMS通知已开启", openWms(), this));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handler.removeCallbacks(poll);
        handler.post(poll);
        // START_STICKY: the system may restart the service with a null intent, which is fine
        // because the intent is not read.
        return START_STICKY;
    }

    private void showCounts(List<DistributionVo.Menu> menus) {
        StringBuilder text = new StringBuilder();
        if (menus != null) {
            for (DistributionVo.Menu menu : menus) {
                String count = menu.getFCount();
                // Empty and "0" counts are skipped; e.g. tiles A "3", B "0" and C "5" give the
                // text "A3，C5".
                if (!TextUtils.isEmpty(count) && !"0".equals(count)) {
                    if (text.length() > 0) {
                        text.append("，");
                    }
                    text.append(menu.getFName()).append(count);
                }
            }
        }
        // A null list, an empty list or all-zero counts all produce the no-pending message.
        String content = text.length() == 0 ? "WMS暂无待处理任务" : "WMS待处理：" + text;
        // Identical text is not posted again, so an unchanged state does not re-notify every
        // minute.
        if (!content.equals(lastText)) {
            lastText = content;
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.notify(NOTIFICATION_ID, AppUtils.getNotification(content, openWms(), this));
        }
    }

    private PendingIntent openWms() {
        Intent intent = new Intent(this, WmsMenuAct.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT keeps a single intent for every notification; an
        // explicit mutability flag is required from Android 12.
        return PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public void onDestroy() {
        // Removing the runnable stops further polls.
        handler.removeCallbacks(poll);
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
