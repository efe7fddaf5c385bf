package com.belralia.oms.brodercast.server;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belralia.oms.ui.field.AlarmAlertActivity;

/**
 * Fired by the attendance reminders set in AttendanceSetActivity: opens the alarm screen with the
 * reminder's "tip".
 */
public class CallAlarm extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent alert = new Intent(context, AlarmAlertActivity.class);
        alert.putExtra("tip", intent.getStringExtra("tip"));
        alert.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(alert);
    }
}
