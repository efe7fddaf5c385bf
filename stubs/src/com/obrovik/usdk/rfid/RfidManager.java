// Stand-in for the reader SDK com.obrovik.usdk (a device SDK): the reader's manager; a run hands it tags
// (read), which reach the registered callback while an inventory is running.
package com.obrovik.usdk.rfid;

import com.obrovik.usdk.rfid.aidl.IRfidCallback;

public class RfidManager {
    public static final int STATUS_NO_READER = -1;

    private IRfidCallback callback;
    private boolean inventory;

    public void registerCallback(IRfidCallback callback) {
        this.callback = callback;
    }

    public int setOutputPower(byte power) {
        return STATUS_NO_READER;
    }

    public int startInventory(byte session) {
        inventory = true;
        return 0;
    }

    /** A tag in the reader's field: reported while an inventory runs. */
    public void read(String epc, String tid) {
        if (inventory && callback != null) {
            callback.onInventoryTag(epc, tid, "");
        }
    }

    public int stopInventory() {
        inventory = false;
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
