// Stand-in for the reader SDK com.obrovik.usdk (a device SDK; no reader is attached here): receives ISO 18000-6B tags.
package com.obrovik.usdk.rfid.aidl;

public interface ITag6BCallback {
    void onInventory6BTag(String uid);
}
