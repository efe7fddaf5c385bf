package com.belralia.oms.utils.yzfutils.appupdate;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The version-check service named to the version check library: the library runs the check and
 * opens the update dialog itself, so this only ends once the check's answer is delivered.
 */
public class DemoService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
