/*
 * Plays a looping ringtone with alarm usage, optionally with repeating vibration, from each start
 * command until the service is destroyed. Each onStartCommand first calls stopRinging, so a second
 * start replaces the running sound instead of layering a second player. onDestroy calls the same
 * method to release the player and cancel the vibration.
 */
package com.belralia.oms.brodercast.server;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.IBinder;
import android.os.Vibrator;

/**
 * Rings the attendance alarm until stopped. Extras: "uri" (a ringtone Uri, or "defalut" for the
 * default alarm sound) and "isvibrate" ("true" to vibrate as well).
 */
public class AlarmService extends Service {

    /**
     * Vibrator pattern of a 500 ms pause then 1000 ms of vibration; repeat index 0 in vibrate()
     * loops it from the start until cancel.
     */
    private static final long[] VIBRATE_PATTERN = {500, 1000};

    private MediaPlayer mediaPlayer;
    private Vibrator vibrator;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopRinging();
        String uri = intent == null ? null : intent.getStringExtra("uri");
        // A missing intent or extra and the literal "defalut" both pick the default alarm sound;
        // any other string is parsed as a Uri.
        Uri ringtone = uri == null || "defalut".equals(uri) ? RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM) : Uri.parse(uri);
        // getDefaultUri can return null when no default alarm sound is set, so the default
        // ringtone is the fallback.
        if (ringtone == null) {
            ringtone = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        }
        try {
            mediaPlayer = new MediaPlayer();
            // The attributes are set before setDataSource and prepare so the sound plays as an
            // alarm.
            mediaPlayer.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).build());
            mediaPlayer.setDataSource(this, ringtone);
            mediaPlayer.setLooping(true);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (intent != null && "true".equals(intent.getStringExtra("isvibrate"))) {
            vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(VIBRATE_PATTERN, 0);
            }
        }
        // START_NOT_STICKY: if the process is killed, the alarm is not restarted with a null
        // intent.
        return START_NOT_STICKY;
    }

    private void stopRinging() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            // release runs even when stop threw, so the player is always freed before the field is
            // cleared.
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (vibrator != null) {
            vibrator.cancel();
            vibrator = null;
        }
    }

    @Override
    public void onDestroy() {
        stopRinging();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
