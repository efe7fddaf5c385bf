// Stand-in for the RFID reader library com.rfid.trans (a device SDK; no reader is attached here): receives inventoried tags.
package com.rfid.trans;

public interface TagCallback {
    void tagCallback(ReadTag tag);

    void StopReadCallBack();
}
