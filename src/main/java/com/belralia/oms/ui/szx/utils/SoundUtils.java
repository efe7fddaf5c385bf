/*
 * Plays short feedback sounds. Raw clips each get a new MediaPlayer that is freed when playback
 * ends, while the system tone comes from one ToneGenerator kept for the life of the app.
 */
package com.belralia.oms.ui.szx.utils;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.ToneGenerator;

import com.belralia.oms.R;
import com.belralia.oms.base.XiubaApplication;

/**
 * Scan feedback sounds.
 */
public class SoundUtils {

    /**
     * Created on first use and then reused by every call.
     */
    private static ToneGenerator toneGenerator;

    public static void playErrorTips() {
        play(R.raw.error);
    }

    public static void playRightTips() {
        play(R.raw.beep);
    }

    /**
     * A short acknowledgement tone, different from the scan beep.
     */
    public static void playRightTips1() {
        try {
            if (toneGenerator == null) {
                // 100 is the top of ToneGenerator's 0 to 100 volume range.
                toneGenerator = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 100);
            }
            // Plays 150 ms of the acknowledgement tone; if the tone cannot be created or started,
            // the failure is only logged.
            toneGenerator.startTone(ToneGenerator.TONE_PROP_ACK, 150);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    private static void play(int resId) {
        MediaPlayer player = MediaPlayer.create(XiubaApplication.getInstance(), resId);
        // create returns null when the clip cannot be prepared, and then nothing plays.
        if (player == null) {
            return;
        }
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Each call makes its own player, so it is released when its own playback
                // completes.
                mp.release();
            }
        });
        player.start();
    }
}
