/*
 * Drives a serial-port RFID reader library behind the SDK's reader interface. connectCom powers
 * the OTG line, opens the port, sets default inventory parameters and registers the inner tag
 * callback; most other operations first check isReaderInit and return -1, null or "" when the
 * reader is not connected. Inventory works by reading the library's ReaderParameter, changing
 * fields and writing it back, then calling StartRead. Tags then arrive through TagCallbackImpl,
 * which forwards them to the static listeners set by registerCallback and tag6BCallback. Gen2 and
 * 6B tag operations pass through to the library and return its status codes, with the 6B calls
 * retrying up to five times.
 */
package com.obrovik.usdk.impl;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.rfid.trans.ReadTag;
import com.rfid.trans.ReaderHelp;
import com.rfid.trans.ReaderParameter;
import com.rfid.trans.TagCallback;
import com.obrovik.usdk.rfid.aidl.IRfidCallback;
import com.obrovik.usdk.rfid.aidl.ITag6BCallback;
import com.obrovik.usdk.rfid.aidl.RfidDate;
import com.obrovik.usdk.util.ConvertUtils;
import com.obrovik.usdk.util.LogUtils;
import com.obrovik.usdk.util.OtgUtils;
import com.obrovik.usdk.util.StringTool;

public class RFIDRoyalRayImpl implements RFIDFactory {

    private static final String TAG = "RFIDRoyalRayImpl";
    private final Object mObject = new Object();
    private final Context mContext;
    private ReaderHelp mReaderHelp;
    private boolean isDebug = true;
    /**
     * Set only by connectCom and disConnect; isReaderInit also needs mReaderHelp to be non-null,
     * so the reader counts as usable only after a successful connect.
     */
    private volatile boolean isConnected = false;
    private TagCallbackImpl mTagCallback = new TagCallbackImpl();
    /**
     * Static, so every instance shares one listener, and a later registration replaces the earlier
     * one.
     */
    private static IRfidCallback mIRfidCallback;
    private static ITag6BCallback mITag6BCallback;
    /**
     * Hex text of the EPC given to setAccessEpcMatch; empty means no match is set. In this class
     * it is only tested by getAccessEpcMatch and written to the readTag log.
     */
    private String mMatchEPC = "";
    /**
     * Chooses the inventory type in customizedSessionTargetInventory: 0 reads EPC only, 1 also
     * reads TID words, and 2 sets type 2. Any other value leaves the previous type in the
     * parameters.
     */
    private int mixQuery = 0;
    private volatile boolean isReadTID = false;
    private static volatile int inventoryCount = 0;
    private boolean inventoryFlag = false;
    private int logswitch = 1;

    public RFIDRoyalRayImpl(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public boolean setOtgEnable(boolean on) {
        return OtgUtils.set53GPIOEnabled(on);
    }

    @Override
    public boolean isReaderInit() {
        return mReaderHelp != null && isConnected;
    }

   @Override
    public boolean connectCom(String com, int baud) {
        // Powers the OTG GPIO first and waits 1.5 s, so the reader is up before the port is
        // opened.
        setOtgEnable(true);
        SystemClock.sleep(1500);
        mReaderHelp = new ReaderHelp();
        int iRet = mReaderHelp.Connect(com, baud, logswitch);
        log("connectCom:  port:" + com + "   baud == " + baud + "    iRet == " + iRet);
        // Makes one retry after 500 ms; a second failure falls through to the failure branch.
        if (iRet != 0) {
            SystemClock.sleep(500);
            iRet = mReaderHelp.Connect(com, baud, logswitch);
        }
        if (iRet == 0) {
            // Defaults on success are inventory type 0, session 0 and Q value 4. The callback is
            // set only here, so tags reach TagCallbackImpl only after a good connect.
            ReaderParameter mConParam = mReaderHelp.GetInventoryPatameter();
            mConParam.IvtType = 0;
            mConParam.Session = 0;
            mConParam.QValue = 4;
            mReaderHelp.SetInventoryPatameter(mConParam);
            mReaderHelp.SetCallBack(mTagCallback);
            isConnected = true;
            return true;
        } else {
            log("      connectCom() --> false");
            // mReaderHelp stays assigned after a failed connect, but isReaderInit still reports
            // false because this flag is cleared.
            isConnected = false;
            return false;
        }
    }

    @Override
    public void disConnect() {
        log("disConnect()  ");
        // A failing DisConnect is caught, so the OTG power is still cut and the flag still
        // cleared.
        try {
            if (mReaderHelp != null) {
                mReaderHelp.DisConnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        SystemClock.sleep(1500);
        setOtgEnable(false);
        isConnected = false;
    }

    @Override
    public boolean isConnected() {
        log("isConnected:" + isConnected);
        return isConnected;
    }

    @Override
    public int sendCommand(byte[] cmd) {
        if (!isReaderInit()) {
            return -1;
        }
        log("sendCommand:" + StringTool.byteArrayToString(cmd, 0, cmd.length));
        int ret = -1;
        if (isReaderInit()) {

        }
        return ret;
    }

    public byte getReadId() {
        return 0;
    }

    @Override
    public int setAccessEpcMatch(byte matchEPCLen, byte[] matchEpc) {
        if (!isReaderInit()) {
            return -1;
        }
        try {
            // Converts only the first matchEPCLen bytes and strips the spaces from the text. An
            // exception in the conversion, such as a length past the array, makes the method
            // return -2.
            mMatchEPC = StringTool.byteArrayToString(matchEpc, 0, matchEPCLen).replaceAll(" ","");
            log("setAccessEpcMatch：" + mMatchEPC);
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -2;
    }

    @Override
    public int cancelAccessEpcMatch() {
        log("cancelAccessEpcMatch");
        if (!isReaderInit()) {
            return -1;
        }
        mMatchEPC = "";
        return 0;
    }

    @Override
    public int clearTagMask(byte btSession) {
        if (!isReaderInit()) {
            return -1;
        }
        // Writes a zero-length mask over fresh zeroed buffers with mask memory 1 back into the
        // inventory parameters.
        ReaderParameter mConParam = mReaderHelp.GetInventoryPatameter();
        mConParam.MaskAdr = new byte[2];
        mConParam.MaskData = new byte[96];
        mConParam.MaskLen = 0;
        mConParam.MaskMem = 1;
        mReaderHelp.SetInventoryPatameter(mConParam);
        return 0;
    }

    @Override
    public int startInventory(byte type) {
        return customizedSessionTargetInventory(type);
    }

    @Override
    public int iso180006BInventory() {
        log("iso180006BInventory()");
        if (!isReaderInit()) {
            return -1;
        }
        int invFlag = -1;
        ReaderParameter mConParam = mReaderHelp.GetInventoryPatameter();
        // Type 5 is the 6B inventory. It stays in the parameters until startInventory rewrites
        // IvtType, and 6B tags reach mITag6BCallback through TagCallbackImpl.
        mConParam.IvtType = 5;
        mReaderHelp.SetInventoryPatameter(mConParam);
        // Waits 100 ms between writing the parameters and starting the read.
        SystemClock.sleep(100);
        log("iso180006BInventory()     StartRead)()");
        invFlag = mReaderHelp.StartRead();
        return invFlag;
    }

    @Override
    public int iso180006BLockTag(byte[] tagUID, byte btAddr) {
        log("iso180006BLockTag()");
        if (!isReaderInit()) {
            return -1;
        }
        int ret = -1;
        // Makes up to five attempts and stops at the first 0. If all fail, the status of the fifth
        // attempt is returned.
        for (int i = 0; i < 5; i++) {
            ret = mReaderHelp.Lock_6B(btAddr, tagUID);
            if (ret == 0) {
                break;
            }
        }
        return ret;
    }

    @Override
    public int iso180006BQueryLockTag(byte[] tagUID, byte addr) {
        log("iso180006BQueryLockTag()");
        int ret = -1;
        if (!isReaderInit()) {
            return -1;
        }
        // One-byte output buffer that the library fills with the lock state.
        byte[] iResoult = new byte[1];
        for (int i = 0; i < 5; i++) {
            ret = mReaderHelp.CheckLock_6B(addr, tagUID, iResoult);
            if (ret == 0) {
                break;
            }
        }
        // A successful query returns the lock state byte the reader filled in. A failed one gives
        // -1, like an unready reader, so that no reader status is taken for a lock state.
        return ret == 0 ? iResoult[0] : -1;
    }

    @Override
    public int iso180006BReadTag(byte[] tagUID, byte btWordAdd, byte btWordCnt) {
        log("iso180006BInventory()");
        int iResult = -1;
        if (!isReaderInit()) {
            return -1;
        }
        // Masking with 255 turns the signed byte into a size from 0 to 255, so a count of (byte)
        // 0x80 gives a 128-byte buffer instead of a negative size.
        byte btData[] = new byte[255 & btWordCnt];
        final int maxCount = 5;
        for (int i = 0; i < maxCount; i++) {
            iResult = mReaderHelp.ReadData_6B(btWordAdd, tagUID, btWordCnt, btData);
            if (iResult == 0) {
                break;
            }
        }
        return iResult;
    }

    @Override
    public int iso180006BWriteTag(byte[] epcData, byte addr, byte length, byte[] data) {
        int iResult = -1;
        for (int i = 0; i < 5; i++) {
            iResult = mReaderHelp.WriteData_6B(addr, epcData, length, data);
            if (iResult == 0) {
                break;
            }
        }
        return iResult;
    }

    @Override
    public int realTimeInventory(byte type) {
        return startInventory((byte) 1);
    }

    @Override
    public int setFrequencyRegion(byte btRegion, byte btStartRegion, byte btEndRegion) {
        int ret = -1;
        if (!isReaderInit()) {
            return -1;
        }
            log("setFrequencyRegion btRegion:" + btRegion+ ", btStartRegion:"+ btStartRegion+", btEndRegion:"+ btEndRegion);
            // map the SDK region code to the reader's region code
            byte betRegion = 2;
            // Maps SDK codes to reader codes: 1→2, 5→1, 6→3, 2→4 and 3→8. Any other code returns
            // -1 without calling the reader.
            if (btRegion == 1) {
                betRegion = 2;
            } else if (btRegion == 5) {
                betRegion = 1;
            } else if (btRegion == 6) {
                betRegion = 3;
            } else if (btRegion == 2) {
                betRegion = 4;
            } else if (btRegion == 3) {
                betRegion = 8;
            } else {
                return ret;
            }
            try {
                // The end value is passed before the start value, in that argument order. An
                // exception leaves the result at -1.
                ret = mReaderHelp.SetRegion(betRegion, btEndRegion, btStartRegion);
                log("setFrequencyRegion:" + ret);
            } catch (Exception e) {
                e.printStackTrace();
            }
        return ret;
    }

    @Override
    public RfidDate getFrequencyRegion() {
        RfidDate date = null;
        if (isReaderInit()) {
            log("getFirmwareVersion");
            try {
                byte[] version = new byte[2];
                byte[] power = new byte[1];
                byte[] btFrequencyStart = new byte[1];
                byte[] btFrequencyEnd = new byte[1];
                byte[] btRegion = new byte[1];
                int iRet = mReaderHelp.GetReaderInformation(version, power, btFrequencyStart, btFrequencyEnd, btRegion);
                // Returns null when the reader is not ready, the status is not 0, or the call
                // throws.
                if (iRet == 0) {
                    date = new RfidDate();
                    byte b = btFrequencyStart[0];
                    // The first byte of the third output array is adjusted before being stored as
                    // the region: 8 becomes 4 and anything else drops by one, so 3 becomes 2.
                    if (b == 8) {
                        b = (byte) (b - 4);
                    } else {
                        b = (byte) (b - 1);
                    }
                    date.setbtRegion(b);
                    date.setbtWorkAntenna((byte) 0xAA);
                    date.setbtFrequencyStart(btRegion[0]);
                    date.setbtFrequencyEnd(btFrequencyEnd[0]);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return date;
    }

    @Override
    public RfidDate getReaderTemperature() {
        RfidDate date = null;
        if (isReaderInit()) {
            try {
                String temperature = mReaderHelp.GetRFIDTempreture();
                log("getReaderTemperature:" + temperature);
                // An empty string gives null. The sign flag is 0 for text starting with "-" and 1
                // otherwise.
                if (!TextUtils.isEmpty(temperature)) {
                    date = new RfidDate();
                    if (temperature.startsWith("-")) {
                        date.setbtPlusMinus((byte) 0);
                        date.setbtPlusMinus((byte) 0);
                    } else {
                        date.setbtPlusMinus((byte) 1);
                    }
                    // Byte.parseByte accepts only whole numbers from -128 to 127. Text such as
                    // "25.5" throws, and the caught exception leaves an object that has only the
                    // sign set, which is still returned.
                    date.setbtTemperature(Byte.parseByte(temperature));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return date;
    }

    @Override
    public int writeTag(String oAccessEpcMatch, byte[] accessPassword, byte btBank, byte btptr, byte ucCot, byte[] btDatas) {
        int ret = -1;
        if (isReaderInit()) {
            // An empty EPC returns 0x41 before any reader call; a disconnected reader returns -1.
            if (TextUtils.isEmpty(oAccessEpcMatch)) {
                return 0x41;
            }
            // The library takes data and password as hex strings, so both byte arrays are
            // converted first.
            String mbyte = ConvertUtils.bytesToHexString(btDatas);
            String mAccessPassword = ConvertUtils.bytesToHexString(accessPassword);
            ret = mReaderHelp.WriteData_G2(mbyte, oAccessEpcMatch, btBank, btptr, mAccessPassword);
            log("writeTag:" + ret);
        }
        return ret;
    }

    @Override
    public int killTag(String oAccessEpcMatch, byte[] accessPassword) {
        int ret = -1;
        if (isReaderInit()) {
            if (TextUtils.isEmpty(oAccessEpcMatch)) {
                return 0x41;
            }
            byte[] btEpc = StringTool.hexStringToBytes(oAccessEpcMatch);
            byte[] invFlag = new byte[1];
            // The first argument is the EPC length in words, two bytes each, so a 12-byte EPC
            // gives 6.
            ret = mReaderHelp.Kill_G2((byte) (btEpc.length / 2), btEpc, accessPassword, invFlag);
            log("killTag:" + ret);
            if (ret != 0) {
                return ret;
            }
            return 0;
        }
        return ret;
    }

    @Override
    public int lockTag(String oAccessEpcMatch, byte[] accessPassword, byte type, byte lockType) {
        int ret = -1;
        if (isReaderInit()) {
            int lock;
            // Lock actions 1 and 2 swap places (1→2, 2→1), while 0 and 3 keep their values. Any
            // other value returns -1.
            if (lockType == 0) {
                lock = 0;
            } else if (lockType == 1) {
                lock = 2;
            } else if (lockType == 2) {
                lock = 1;
            } else if (lockType == 3) {
                lock = 3;
            } else {
                return ret;
            }
            int mLockParam;
            // Types 1 to 5 map in reverse to 4, 3, 2, 1 and 0; anything else returns -1. These
            // checks run before the empty-EPC test, so a bad type gives -1 even when the EPC is
            // empty.
            if (type == 1) {
                mLockParam = 4;
            } else if (type == 2) {
                mLockParam = 3;
            } else if (type == 3) {
                mLockParam = 2;
            } else if (type == 4 || type == 5) {
                if (type == 4) {
                    mLockParam = 1;
                } else {
                    mLockParam = 0;
                }
            } else {
                return ret;
            }
            byte[] btUII = new byte[2];
            if (TextUtils.isEmpty(oAccessEpcMatch)) {//处理为空场景
                return 0x41;
            }
            log("指定epc方式锁定");
            byte[] btEpc = StringTool.hexStringToBytes(oAccessEpcMatch);
            log("epc length:" + btEpc.length);
            // The word count is the EPC bytes halved, so an 8-byte EPC gives 4.
            ret = mReaderHelp.Lock_G2((byte) (btEpc.length / 2), btEpc,
                    (byte) mLockParam, (byte) lock, accessPassword, btUII);
            if (ret != 0) {
                // On failure only the first two EPC bytes are logged, and the library status is
                // returned.
                log("error:" + StringTool.byteArrayToString(btEpc, 0, 2));
                return ret;
            }
        }
        return ret;
    }

    @Override
    public String readTag(String oAccessEpcMatch, byte btMemBank, byte btWordAdd, byte btWordCnt, byte[] accessPassword) {
        String ret = "";
        // The password is converted before the connection check. The result is "" when the reader
        // is not connected or the read throws.
        String mAccessPassword = ConvertUtils.bytesToHexString(accessPassword);
        log("readTag：btMemBank:" + btMemBank + ", btWordAdd:" + btWordAdd + ", epc:" + mMatchEPC + ", btWordCnt:" + btWordCnt);
        if (isReaderInit()) {
            try {
                ret = mReaderHelp.ReadData_G2(oAccessEpcMatch, btMemBank, btWordAdd, btWordCnt, mAccessPassword);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    @Override
    public int writeEpcString(String oAccessEpcMatch, String str) {
        int result = -1;
        if (isReaderInit()) {
            result = mReaderHelp.WriteEPC_G2(oAccessEpcMatch, str);
            log("WriteEPC_G2:" + result);
            return result;
        }
        return result;
    }

    @Override
    public int writeEpc(byte btEpc1, byte[] btAryPassword, byte[] epc) {
        int iResult = -1;
        if (isReaderInit()) {
            byte[] inventoryFlag = new byte[1];
            // The length argument is in words, so a 12-byte EPC gives 6.
            iResult = mReaderHelp.WriteEPC_G2((byte) (epc.length / 2), btAryPassword, epc, inventoryFlag);
            log("WriteEPC_G2:" + iResult);
        }
        return iResult;
    }

    @Override
    public int writeTagByTid(String tidFilter, byte memBank, byte address, byte[] date, String btPassword) {
        int iResult = -1;
        if (isReaderInit()) {
            iResult = mReaderHelp.WriteDataByTID(tidFilter, memBank, address, date, btPassword);
            log("writeTagByTid:" + iResult);
        }
        return iResult;
    }

    @Override
    public String readTagOnce(byte memBank, byte tagCount) {
        // Returns null rather than "" when the reader is not connected.
        String str = null;
        if (isReaderInit()) {
            str = mReaderHelp.InventorySingle_G2(memBank, tagCount);
            log("readTagOnce result :" + str);
            return str;
        }
        return str;
    }

    @Override
    public void setQueryMode(int model) {
        // Only stored here; it takes effect when the next startInventory writes the parameters.
        mixQuery = model;
    }

    @Override
    public int getQueryMode() {
        log("getImpinjFastTid:");
        return mixQuery;
    }

    @Override
    public int GetReaderType() {
        if (!isReaderInit()) {
            return -1;
        }
        return mReaderHelp.GetReaderType();
    }

    @Override
    public int setScanInterval(int time) {
        int invFlag = -1;
        if (isReaderInit()) {
            // A disconnected reader gives -1 before the range check. When connected, values
            // outside 0 to 200 inclusive give -102, so 250 is rejected and 200 is kept.
            if (time < 0 || time > 200) {
                return -102;
            }
            ReaderParameter mConParam = mReaderHelp.GetInventoryPatameter();
            mConParam.Interval = time;
            mReaderHelp.SetInventoryPatameter(mConParam);
            return 0;
        }
        return invFlag;
    }

    @Override
    public int getScanInterval() {
        int ret = -1;
        if (isReaderInit()) {
            ret = mReaderHelp.GetInventoryPatameter().Interval;
        }
        return ret;
    }

    @Override
    public int startRead() {
        int ret = -1;
        if (isReaderInit()) {
            ret = mReaderHelp.StartRead();
        }
        return ret;
    }

    @Override
    public int stopInventory() {
        if (isReaderInit()) {
            LogUtils.v(TAG, "===============>stop");
            // Listeners get onInventoryTagEnd only when the library calls StopReadCallBack on
            // TagCallbackImpl.
            mReaderHelp.StopRead();
            return 0;
        } else {
            return -1;
        }
    }

    @Override
    public void scanRfid() {
        if (isReaderInit()) {
            mReaderHelp.ScanRfid();
        }
    }

    @Override
    public void setInventoryParameter(ReaderParameter readerParameter) {
        if (isReaderInit()) {
            mReaderHelp.SetInventoryPatameter(readerParameter);
        }
    }

    @Override
    public ReaderParameter getInventoryParameter() {
        ReaderParameter readerParameter = null;
        if (isReaderInit()) {
            readerParameter = mReaderHelp.GetInventoryPatameter();
        }
        return readerParameter;
    }

    @Override
    public int setTagMask(byte btMaskNo, byte btTarget, byte btAction, byte btMaskMem, byte btMaskAdr, byte btMaskLen, byte[] btMaskData) {
        int ret = -1;
        if (!isReaderInit()) {
            return ret;
        }
        // btMaskLen counts bits and must equal eight times the data length: 4 bytes need 32.
        // Because it is a signed byte, 15 bytes (120 bits) is the longest mask that can pass; 16
        // bytes would need 128, which a byte cannot hold.
        if (btMaskLen != btMaskData.length * 8) {
            return -2;
        }
        ReaderParameter mConParam = mReaderHelp.GetInventoryPatameter();
        // The address is stored as two bytes with a high byte of 0, so only the low byte is set.
        mConParam.MaskAdr = new byte[]{0, btMaskAdr};
        mConParam.MaskLen = btMaskLen;
        mConParam.MaskData = btMaskData;
        mConParam.MaskMem = btMaskMem;
        mReaderHelp.SetInventoryPatameter(mConParam);
        return 0;
    }

    @Override
    public int getAccessEpcMatch() {
        // Has no connection check, so it reports the stored match even after disConnect.
        if (TextUtils.isEmpty(mMatchEPC)) {
            return -1;
        } else {
            return 0;
        }
    }

    @Override
    public int setOutputPower(byte power) {
        int ret = -1;
        if (isReaderInit()) {
            ret = mReaderHelp.SetRfPower(power);
            log("setOutputPower:" + power + ", iRet:" + ret);
            return ret;
        }
        return ret;
    }

    @Override
    public int getOutputPower() {
        if (isReaderInit()) {
            log("getOutputPower");
            byte[] version = new byte[2];
            byte[] power = new byte[1];
            byte[] fre_start = new byte[1];
            byte[] fre_end = new byte[1];
            byte[] region = new byte[1];
            int iRet = mReaderHelp.GetReaderInformation(version, power, fre_start, fre_end, region);
            // Success returns the power byte and a negative status is passed through. A positive
            // non-zero status falls through to -1.
            if (iRet == 0) {
                return power[0];
            } else if (iRet < 0) {
                return iRet;
            }
        }
        return -1;
    }

    @Override
    public String getFirmwareVersion() {
        if (isReaderInit()) {
            log("getFirmwareVersion");
            try {
                byte[] version = new byte[2];
                byte[] power = new byte[1];
                byte[] btFrequencyStart = new byte[1];
                byte[] btFrequencyEnd = new byte[1];
                byte[] btRegion = new byte[1];
                int iRet = mReaderHelp.GetReaderInformation(version, power, btFrequencyStart, btFrequencyEnd, btRegion);
                if (iRet == 0) {
                    // Both version bytes are joined in decimal, so {2, 15} gives "2.15". Any
                    // failure gives "".
                    String soft = String.valueOf(version[0]);
                    int length = soft.length();
                    String driver = String.valueOf(version[1]);
                    length = driver.length();
                    return soft + "." + driver;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    @Override
    public String getDeviceId() {
        return isReaderInit() ? mReaderHelp.GetDeviceID() : "";
    }

    @Override
    public void registerCallback(IRfidCallback iRfidCallback, int model) {
        // A null listener is ignored and the model is not used; a non-null one replaces the
        // current listener for all instances.
        if (iRfidCallback != null) {
            mIRfidCallback = iRfidCallback;
        }
    }

    @Override
    public void unregisterCallback(IRfidCallback iRfidCallback, int model) {
        try {
            if (iRfidCallback != null) {
                // Clears the listener only when the caller passes the same instance, so a stale
                // unregister cannot remove a newer listener.
                if (mIRfidCallback == iRfidCallback) {
                    mIRfidCallback = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void tag6BCallback(ITag6BCallback iTag6BCallback) {
        if (iTag6BCallback != null) {
            mITag6BCallback = iTag6BCallback;
        }
    }

    @Override
    public void cancelTag6BCallback(ITag6BCallback iTag6BCallback) {
        try {
            if (iTag6BCallback != null) {
                if (mITag6BCallback == iTag6BCallback) {
                    mITag6BCallback = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bridges the library's tag events to the SDK listeners; it reads the static fields at each
     * event, so listener changes apply to the next tag.
     */
    private class TagCallbackImpl implements TagCallback {

        @Override
        public void tagCallback(ReadTag readTag) {
            log("tagCallback:" + readTag.epcId + ", " + readTag.memId + ", " + readTag.antId + ", " + readTag.rssi + ", " + readTag.phase);
            try {
                // A missing memory value is forwarded as "", and the RSSI is sent as decimal text.
                if (readTag.memId == null) {
                    readTag.memId = "";
                }
                if (mIRfidCallback != null) {
                    mIRfidCallback.onInventoryTag(readTag.epcId, readTag.memId, readTag.rssi + "");
                }
                // Each tag goes to both listeners when both are set, whatever inventory type is
                // running.
                if (mITag6BCallback != null) {
                    // 6B 盘点
                    mITag6BCallback.onInventory6BTag(readTag.epcId);
                }

            } catch (Exception e) {
                // Exceptions thrown by a listener are caught here, so they do not escape into the
                // library's callback.
                e.printStackTrace();
            }
        }

        /**
         * Only the main listener is told that reading stopped; the 6B listener gets no end event.
         */
        @Override
        public void StopReadCallBack() {
            log("===============>StopReadCallBack");
            try {
                if (mIRfidCallback != null) {
                    mIRfidCallback.onInventoryTagEnd();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private byte getOperateCode(int backData) {
        byte bankData;
        // Maps 0→0x10, 1 and 0xfb→0x36, 5 and 0xfc→0x40, and 9 and 10→0x5c; every other code gives
        // 0x41.
        switch (backData) {
            case 0:
                bankData = 0x10;
                break;
            case 1:
                bankData = 0x36;
                break;
            case 5:
                bankData = 0x40;
                break;
            case 9:
            case 0x0A:
                bankData = 0x5c;
                break;
            case 0xfb:
                bankData = 0x36;
                break;
            case 0xfc:
                bankData = 0x40;
                break;
            default:
                bankData = 0x41;
                break;
        }
        return bankData;
    }

    @Override
    public int reset() {
        return 0;
    }

    @Override
    public byte[] getIdentifier() {
        // Each call returns a new array of 12 zero bytes.
        return new byte[12];
    }

    @Override
    public String getModule() {
        return "royalRay";
    }

    private void log(String inf) {
        // isDebug starts true and is not changed in this class, so every message is logged.
        if (isDebug) {
            LogUtils.v(TAG, inf);
        }
    }

    private int customizedSessionTargetInventory(final byte btSession) {
        log("customizedSessionTargetInventory, btSession:" + btSession);
        int invFlag = -1;
        if (!isReaderInit()) {
            return invFlag;
        }
        ReaderParameter mConParam = mReaderHelp.GetInventoryPatameter();
        // Mixed mode reads 6 words from memory 2, starting at word 0, together with each EPC.
        if (mixQuery == 1) {
            log("customizedSessionTargetInventory()  混合查询TID");
            mConParam.IvtType = 1;
            mConParam.Memory = 2;
            mConParam.WordPtr = 0;
            mConParam.Length = 6;
        } else if (mixQuery == 0) {
            log("customizedSessionTargetInventory()  查询EPC");
            mConParam.IvtType = 0;
        } else if (mixQuery == 2) {
            mConParam.IvtType = 2;
        }
        // session 4 selects the reader's automatic session
        mConParam.Session = btSession == 4 ? -1 : btSession;
        // Parameters must be written before StartRead, because the read uses what is stored; the
        // StartRead status is returned as is.
        mReaderHelp.SetInventoryPatameter(mConParam);
        invFlag = mReaderHelp.StartRead();
        return invFlag;
    }
}
