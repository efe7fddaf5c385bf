// Stand-in for the RFID reader library com.rfid.trans (a device SDK; no reader is attached here): Connect fails (no serial reader), so every command answers with the failure status and no data.
package com.rfid.trans;

public class ReaderHelp {
    /** Status returned by every command: the reader could not be reached. */
    public static final int STATUS_NO_READER = 0x30;

    private ReaderParameter parameter = new ReaderParameter();
    private TagCallback callback;

    public int Connect(String port, int baud, int logSwitch) {
        return STATUS_NO_READER;
    }

    public void DisConnect() {
    }

    public ReaderParameter GetInventoryPatameter() {
        return parameter;
    }

    public void SetInventoryPatameter(ReaderParameter parameter) {
        this.parameter = parameter;
    }

    public void SetCallBack(TagCallback callback) {
        this.callback = callback;
    }

    /** No reader: no inventory is started. */
    public int StartRead() {
        return STATUS_NO_READER;
    }

    public void StopRead() {
        if (callback != null) {
            callback.StopReadCallBack();
        }
    }

    public void ScanRfid() {
    }

    public int GetReaderInformation(byte[] version, byte[] power, byte[] frequencyStart, byte[] frequencyEnd, byte[] region) {
        return STATUS_NO_READER;
    }

    public int GetReaderType() {
        return -1;
    }

    public String GetDeviceID() {
        return "";
    }

    public String GetRFIDTempreture() {
        return "";
    }

    public int SetRfPower(byte power) {
        return STATUS_NO_READER;
    }

    public int SetRegion(byte region, byte maxFrequency, byte minFrequency) {
        return STATUS_NO_READER;
    }

    public String InventorySingle_G2(byte memBank, byte tagCount) {
        return null;
    }

    public String ReadData_G2(String epc, byte memBank, byte wordPtr, byte wordCount, String password) {
        return null;
    }

    public int WriteData_G2(String data, String epc, byte memBank, byte wordPtr, String password) {
        return STATUS_NO_READER;
    }

    public int WriteEPC_G2(String epc, String newEpc) {
        return STATUS_NO_READER;
    }

    public int WriteEPC_G2(byte epcWordLength, byte[] password, byte[] epc, byte[] errorCode) {
        return STATUS_NO_READER;
    }

    public int WriteDataByTID(String tid, byte memBank, byte wordPtr, byte[] data, String password) {
        return STATUS_NO_READER;
    }

    public int Kill_G2(byte epcWordLength, byte[] epc, byte[] password, byte[] errorCode) {
        return STATUS_NO_READER;
    }

    public int Lock_G2(byte epcWordLength, byte[] epc, byte select, byte protect, byte[] password, byte[] errorCode) {
        return STATUS_NO_READER;
    }

    public int Lock_6B(byte address, byte[] uid) {
        return STATUS_NO_READER;
    }

    public int CheckLock_6B(byte address, byte[] uid, byte[] lockState) {
        return STATUS_NO_READER;
    }

    public int ReadData_6B(byte address, byte[] uid, byte length, byte[] data) {
        return STATUS_NO_READER;
    }

    public int WriteData_6B(byte address, byte[] uid, byte length, byte[] data) {
        return STATUS_NO_READER;
    }
}
