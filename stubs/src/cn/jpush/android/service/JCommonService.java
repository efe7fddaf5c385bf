// Stand-in for JPush (cn.jpush.android; the push service is not available here): the service the app subclasses; it does not bind.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
