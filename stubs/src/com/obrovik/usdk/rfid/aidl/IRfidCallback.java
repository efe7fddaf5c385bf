// Stand-in for the reader SDK com.obrovik.usdk (a device SDK; no reader is attached here): receives inventoried tags.
package com.obrovik.usdk.rfid.aidl;

public interface IRfidCallback {
    void onInventoryTag(String epc, String data, String rssi);

    void onInventoryTagEnd();
}
