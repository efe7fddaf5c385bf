// Stand-in for the reader SDK com.obrovik.usdk (a device SDK; no reader is attached here): a manager with no reader behind it: inventories find no tags.
package com.obrovik.usdk.rfid;

import com.obrovik.usdk.rfid.aidl.IRfidCallback;

public class RfidManager {
    public static final int STATUS_NO_READER = -1;

    private IRfidCallback callback;

    public void registerCallback(IRfidCallback callback) {
        this.callback = callback;
    }

    public int setOutputPower(byte power) {
        return STATUS_NO_READER;
    }

    public int startInventory(byte session) {
        return STATUS_NO_READER;
    }

    public int stopInventory() {
        if (callback != null) {
            callback.onInventoryTagEnd();
        }
        return STATUS_NO_READER;
    }

    public void disConnect() {
    }

    public void release() {
        callback = null;
    }
}
