// Stand-in for the reader SDK com.obrovik.usdk (a device SDK): initialisation reports FAILURE unless a run
// attached a reader (attachReader), whose tags it then hands over through RfidManager.read.
package com.obrovik.usdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.obrovik.usdk.rfid.RfidManager;

public class USDKManager {
    private static USDKManager instance;
    private RfidManager rfidManager;
    private boolean readerAttached;

    private USDKManager() {
    }

    public static synchronized USDKManager getInstance() {
        if (instance == null) {
            instance = new USDKManager();
        }
        return instance;
    }

    /** A run attaches (or detaches) the reader that init finds. */
    public void attachReader(boolean attached) {
        readerAttached = attached;
    }

    /** The listener hears SUCCESS on the main thread when a reader is attached, else FAILURE. */
    public void init(Context context, final InitListener listener) {
        final STATUS status = readerAttached ? STATUS.SUCCESS : STATUS.FAILURE;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStatus(status);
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
