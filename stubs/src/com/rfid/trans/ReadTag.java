// Stand-in for the RFID reader library com.rfid.trans (a device SDK; no reader is attached here): one tag seen by an inventory.
package com.rfid.trans;

public class ReadTag {
    public String epcId;
    public String memId;
    public int rssi;
    public int antId;
    public int phase;
}
