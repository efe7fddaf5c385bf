// Stand-in for the RFID reader library com.rfid.trans (a device SDK; no reader is attached here): the inventory parameters.
package com.rfid.trans;

public class ReaderParameter {
    public int IvtType;
    public int Session;
    public int QValue = 4;
    public int Interval;
    public int Memory;
    public int WordPtr;
    public int Length;
    public byte[] MaskAdr = new byte[2];
    public byte[] MaskData = new byte[96];
    public int MaskLen;
    public int MaskMem;
}
