/*
 * Switches the RodinBell reader's power through a GPIO call and records the result as the
 * connection state, while the tag, configuration and 6B methods return fixed codes or empty values
 * without sending anything to the module. connectCom and disConnect toggle power with a 150 ms
 * pause and set mConnected, which isConnected returns. startInventory and iso180006BInventory post
 * runnables to a main-looper Handler, and stopInventory clears the flag and removes both posts.
 * Callbacks live in static fields, so a registration is shared by every instance.
 */
package com.obrovik.usdk.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.rfid.trans.ReaderParameter;
import com.obrovik.usdk.rfid.aidl.IRfidCallback;
import com.obrovik.usdk.rfid.aidl.ITag6BCallback;
import com.obrovik.usdk.rfid.aidl.RfidDate;
import com.obrovik.usdk.util.LogUtils;
import com.obrovik.usdk.util.OtgUtils;

/**
 * Reader back end for the RodinBell module. isReaderInit always reports true, so each method
 * takes its "initialised" branch; isConnected reports whether connectCom powered the reader.
 */
public class RFIDRodinBellImpl implements RFIDFactory {
    private static final String TAG = "RFIDRodinBellImpl";
    private boolean isDebug = true;
    private byte currentReadId = -1;
    private byte mTarget;
    private byte mSession;
    private byte mRepeat;
    /**
     * One instance per reader object, so stopInventory can remove the exact object that
     * startInventory posted.
     */
    private InventoryRunnable mInventroyRunnable = new InventoryRunnable();
    private Inventory6BRunnable mInventroy6BRunnable = new Inventory6BRunnable();
    /**
     * Bound to the main looper, so the runnables run on the UI thread whichever thread calls
     * startInventory.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Static: registering through any instance replaces the callback seen by all instances.
     */
    private static IRfidCallback mIRfidCallback = null;
    private static ITag6BCallback mITag6BCallback = null;
    private final Context mContext;
    private boolean inventoryFlag;
    private boolean mConnected;

    public RFIDRodinBellImpl(Context context) {
        mContext = context;
    }


    /**
     * Returns exactly what set53GPIOEnabled reports.
     */
    public boolean setOtgEnable(boolean state) {
        if (OtgUtils.set53GPIOEnabled(state)) {
            return true;

        } else {
            return false;
        }
    }

    public boolean connectCom(String port, int baudrate) {
        log("connectCom, port:" + port + ", baud:" + baudrate);
        // Power goes on before the 150 ms wait, and the method returns what setOtgEnable
        // reports.
        boolean ok = setOtgEnable(true);
        // Blocks the calling thread for 150 ms after power-on; calling this on the main thread
        // stalls the UI for that time.
        SystemClock.sleep(150);
        // A failed GPIO switch leaves isConnected false, since it only reflects this result.
        mConnected = ok;
        return ok;
    }

    public void disConnect() {
        log("disConnect()  RegisteredCallbackCount() == " + "");
        // The wait comes before power is cut, and mConnected is cleared whatever setOtgEnable
        // returns.
        SystemClock.sleep(150);
        setOtgEnable(false);
        mConnected = false;
    }


    public int sendCommand(byte[] command) {
        // With isReaderInit true this returns 0 for any command, null included; the bytes are not
        // passed anywhere.
        if (isReaderInit()) return 0;
        else return -1;
    }


    /**
     * Calls isReaderInit and discards its result, then returns -1; the other tag operations below
     * follow the same form.
     */
    public int cancelAccessEpcMatch() {
        isReaderInit();
        return -1;
    }


    public int clearTagMask(byte mode) {
        isReaderInit();
        return -1;
    }


    public int getAccessEpcMatch() {
        isReaderInit();
        return -1;
    }


    public int startInventory(byte btSession) {

        log("customizedSessionTargetInventory, btSession:" + btSession);
        if (isReaderInit()) {
            // The flag and session are set before posting, so they are in place when the runnable
            // runs.
            inventoryFlag = true;
            mSession = btSession;
            // Posting the shared runnable object lets stopInventory cancel it by identity.
            mHandler.post(mInventroyRunnable);
            return 0;
        } else return -1;
    }

    public int stopInventory() {
        inventoryFlag = false;
        // Only pending posts are removed; a run already executing on the main thread finishes.
        mHandler.removeCallbacks(mInventroyRunnable);
        mHandler.removeCallbacks(mInventroy6BRunnable);
        return 0;
    }

    private class InventoryRunnable implements Runnable {

        @Override
        public void run() {
            // Drops any other queued copies of itself: two startInventory calls before the looper
            // runs queue it twice, and the first run removes the second.
            mHandler.removeCallbacks(this);
        }
    }

    private class Inventory6BRunnable implements Runnable {

        @Override
        public void run() {
            mHandler.removeCallbacks(this);
        }
    }


    public String getFirmwareVersion() {
        if (isReaderInit()) {
            log("getFirmwareVersion");
        }
        // The empty string comes back in both branches.
        return "";
    }


    public RfidDate getFrequencyRegion() {
        if (isReaderInit()) {
            return null;
        } else return null;
    }

    public RfidDate getReaderTemperature() {
        if (isReaderInit()) {


        } else return null;
        return null;
    }


    public int iso180006BInventory() {
        if (isReaderInit()) {
            inventoryFlag = true;
            // The 6B runnable is posted, yet the method returns -1 in either branch.
            mHandler.post(mInventroy6BRunnable);
        }
        return -1;
    }


    public int iso180006BLockTag(byte[] UID, byte Address) {
        isReaderInit();
        return -1;
    }


    public int iso180006BQueryLockTag(byte[] UID, byte Address) {
        isReaderInit();
        return -1;
    }


    public int iso180006BReadTag(byte[] UID, byte Address, byte Length) {
        isReaderInit();
        return -1;
    }


    public int iso180006BWriteTag(byte[] UID, byte Address, byte Length, byte[] Data) {
        isReaderInit();
        return -1;
    }


    public int killTag(String EPC, byte[] Password) {
        isReaderInit();
        return -1;
    }

    public int lockTag(String EPC, byte[] Password, byte Membank, byte LockType) {
        isReaderInit();
        return -1;
    }

    public int startRead() {
        return -1;
    }

    public boolean isReaderInit() {


        return true;
    }

    public String readTag(String EPC, byte MemBank, byte WordPtr, byte Num, byte[] Password) {
        isReaderInit();
        return "";
    }

    public int realTimeInventory(byte Qvalue) {
        isReaderInit();
        return -1;
    }


    public int reset() {
        isReaderInit();
        return -1;
    }

    @Override
    public int setAccessEpcMatch(byte Len, byte[] Epc) {
        isReaderInit();
        return -1;
    }


    public int setFrequencyRegion(byte MaxFre, byte MinFre, byte BeepEn) {
        isReaderInit();
        return -1;
    }


    public int setTagMask(byte type, byte option, byte mode, byte partial, byte len, byte startAddr, byte[] mask) {
        isReaderInit();
        return -1;
    }


    public int setOutputPower(byte mode) {
        isReaderInit();
        return -1;
    }


    public int getOutputPower() {
        if (isReaderInit()) {


        } else return -1;
        return -1;
    }


    public int writeTag(String EPC, byte[] Data, byte MemBank, byte WordPtr, byte Num, byte[] Password) {
        isReaderInit();
        return -1;
    }


    public void registerCallback(IRfidCallback callback, int btSession) {
        // A null callback is ignored and the current registration stays.
        if (callback != null) {
            mIRfidCallback = callback;
        }
    }


    public void unregisterCallback(IRfidCallback callback, int btSession) {
        try {
            if (callback != null) {
                // Compared by reference, so passing a different callback leaves the registered one
                // in place.
                if (mIRfidCallback == callback) {
                    mIRfidCallback = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void tag6BCallback(ITag6BCallback callback) {
        if (callback != null) {
            mITag6BCallback = callback;
        }
    }


    public void cancelTag6BCallback(ITag6BCallback callback) {
        try {
            if (callback != null) {
                if (mITag6BCallback == callback) {
                    mITag6BCallback = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public byte[] getIdentifier() {
        isReaderInit();

        // A new 12-byte array is built on each call, so a caller changing it affects no later
        // result.
        byte[] data = new byte[12];

        return data;
    }

    private void log(String log) {
        // isDebug starts true and nothing in this class changes it, so every message reaches
        // LogUtils.v.
        if (isDebug) LogUtils.v(TAG, log);
    }

    @Override
    public int writeEpcString(String uii, String pwd) {
        if (isReaderInit()) {

            // -6 when isReaderInit is true, -1 otherwise; writeEpc, writeTagByTid and both
            // scan-interval methods return the same pair.
            return -6;
        }
        return -1;
    }

    @Override
    public int writeEpc(byte btLen, byte[] epc, byte[] psd) {
        if (isReaderInit()) {
            return -6;
        }
        return -1;
    }

    @Override
    public int writeTagByTid(String addr, byte membk, byte btPtr, byte[] dat, String psd) {
        if (isReaderInit()) {

            return -6;
        }
        return -1;
    }

    @Override
    public String readTagOnce(byte btMembank, byte btWordAdd) {
        isReaderInit();
        return "";
    }


    @Override
    public int setScanInterval(int time) {
        if (isReaderInit()) {

            return -6;
        }
        return -1;
    }

    @Override
    public int getScanInterval() {
        if (isReaderInit()) {

            return -6;
        }
        return -1;
    }

    /**
     * Turns each pair of hex digits into one byte, high digit first: "1A2b" is lowercased to
     * "1a2b" and gives {0x1A, 0x2B}; the input must have even length and only hex digits.
     */
    private byte[] hexStringToBytes(String str) {
        int len = str.length();
        str = str.toLowerCase();
        byte[] result = new byte[len >> 1];
        char[] array = str.toCharArray();
        int j = 0;
        for (int i = 0; i < len; i++) {
            // j steps by two while i steps by one, so the loop ends once j has passed the last
            // character.
            if (j > (len - 1)) {
                break;
            }
            byte temp = (byte) (Character.digit(array[j], 16) & 0xFF);
            // The first digit of the pair becomes the high four bits, e.g. 'a' (10) becomes 0xA0.
            result[i] = (byte) (temp << 4);
            temp = (byte) (Character.digit(array[j + 1], 16) & 0xFF);
            // The second digit fills the low four bits, e.g. 0xA0 | 0xB gives 0xAB.
            result[i] |= temp;
            j += 2;
        }
        return result;
    }

    @Override
    public int GetReaderType() {
        if (isReaderInit()) {

        }
        // Returns -1 in both branches.
        return -1;
    }

    @Override
    public void scanRfid() {

    }

    @Override
    public String getDeviceId() {
        return null;
    }

    @Override
    public ReaderParameter getInventoryParameter() {
        return null;
    }

    @Override
    public void setInventoryParameter(ReaderParameter parameter) {

    }

    @Override
    public String getModule() {
        return "RodinBell";
    }

    @Override
    public void setQueryMode(int mode) {

    }

    @Override
    public int getQueryMode() {
        // Always 0, whatever setQueryMode was given.
        return 0;
    }

    @Override
    public boolean isConnected() {
        return mConnected;
    }
}
