/*
 * Declares the operations an RFID reader back end offers: powering and connecting the reader,
 * starting and stopping inventory with results delivered to registered callbacks, reading,
 * writing, locking and killing tags by EPC or TID, ISO 18000-6B tag operations by UID, and reader
 * settings such as output power, frequency region, tag masks and scan interval. Most operations
 * report an int status code whose values each implementation defines. RFIDRodinBellImpl is the
 * implementation shown; it checks isReaderInit before its tag operations.
 */
package com.obrovik.usdk.impl;

import com.rfid.trans.ReaderParameter;
import com.obrovik.usdk.rfid.aidl.IRfidCallback;
import com.obrovik.usdk.rfid.aidl.ITag6BCallback;
import com.obrovik.usdk.rfid.aidl.RfidDate;

public interface RFIDFactory {


    public boolean connectCom(String port, int baudrate);


    public void disConnect();


    public int sendCommand(byte[] data);


    public int cancelAccessEpcMatch();


    public int clearTagMask(byte mode);

    public int getAccessEpcMatch();


    public String getFirmwareVersion();


    public RfidDate getFrequencyRegion();


    public RfidDate getReaderTemperature();

    public int iso180006BInventory();


    public int iso180006BLockTag(byte[] UID, byte Address);


    public int iso180006BQueryLockTag(byte[] UID, byte Address);


    public int iso180006BReadTag(byte[] UID, byte Address, byte Length);


    public int iso180006BWriteTag(byte[] UID, byte Address, byte Length, byte[] Data);


    public int killTag(String EPC, byte[] Password);


    public int lockTag(String EPC, byte[] Password, byte Membank, byte LockType);


    public String readTag(String EPC, byte MemBank, byte WordPtr, byte Num, byte[] Password);


    public int realTimeInventory(byte Qvalue);


    public int reset();


    public int setAccessEpcMatch(byte Len, byte[] Epc);


    public int setFrequencyRegion(byte MaxFre, byte MinFre, byte BeepEn);


    public int setTagMask(byte type, byte option, byte mode, byte partial, byte len, byte startAddr, byte[] mask);


    public int setOutputPower(byte mode);


    public int getOutputPower();


    /**
     * stopInventory ends an inventory started here; in RFIDRodinBellImpl it also cancels a 6B
     * inventory.
     */
    public int startInventory(byte btSession);


    public int stopInventory();


    public int writeTag(String EPC, byte[] Data, byte MemBank, byte WordPtr, byte Num, byte[] Password);


    /**
     * RFIDRodinBellImpl keeps a single callback and ignores btSession here and in
     * unregisterCallback.
     */
    public void registerCallback(IRfidCallback callback, int btSession);


    public void unregisterCallback(IRfidCallback callback, int btSession);


    public void tag6BCallback(ITag6BCallback callback);


    public void cancelTag6BCallback(ITag6BCallback callback);


    public byte[] getIdentifier();


    public String getModule();


    public String getDeviceId();


    public boolean isConnected();


    public ReaderParameter getInventoryParameter();


    public void setInventoryParameter(ReaderParameter parameter);


    void scanRfid();


    void setQueryMode(int mode);


    int getQueryMode();


    public int writeEpcString(String uii, String pwd);


    public int writeEpc(byte btLen, byte[] epc, byte[] psd);


    public int writeTagByTid(String addr, byte membk, byte btPtr, byte[] dat, String psd);


    public String readTagOnce(byte btMembank, byte btWordAdd);

    public int startRead();

    public boolean isReaderInit();

    public int setScanInterval(int time);

    public int getScanInterval();

    /**
     * RFIDRodinBellImpl switches reader power through a GPIO call and uses this from connectCom
     * and disConnect.
     */
    public boolean setOtgEnable(boolean state);

    int GetReaderType();

}
