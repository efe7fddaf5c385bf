// Stand-in for the reader SDK com.obrovik.usdk (a device SDK; no reader is attached here): initialisation reports FAILURE.
package com.obrovik.usdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.obrovik.usdk.rfid.RfidManager;

public class USDKManager {
    private static USDKManager instance;
    private RfidManager rfidManager;

    private USDKManager() {
    }

    public static synchronized USDKManager getInstance() {
        if (instance == null) {
            instance = new USDKManager();
        }
        return instance;
    }

    /** No reader service on this device: the listener hears FAILURE on the main thread. */
    public void init(Context context, final InitListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStatus(STATUS.FAILURE);
            }
        });
    }

    public RfidManager getRfidManager() {
        if (rfidManager == null) {
            rfidManager = new RfidManager();
        }
        return rfidManager;
    }

    public enum STATUS {
        SUCCESS, FAILURE
    }

    public interface InitListener {
        void onStatus(STATUS status);
    }
}
