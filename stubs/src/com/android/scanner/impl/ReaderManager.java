// Stand-in for the scanner service of com.android.scanner.impl (a device service not available here): there is no scan engine, so getInstance() gives null; the settings are kept in memory.
package com.android.scanner.impl;

public class ReaderManager {
    private boolean active;
    private boolean enableScankey;
    private int outPutMode;
    private int endCharMode;

    private ReaderManager() {
    }

    /** Null: no scan engine on this device. */
    public static ReaderManager getInstance() {
        return null;
    }

    public boolean GetActive() {
        return active;
    }

    public void SetActive(boolean active) {
        this.active = active;
    }

    public boolean isEnableScankey() {
        return enableScankey;
    }

    public void setEnableScankey(boolean enable) {
        this.enableScankey = enable;
    }

    public int getOutPutMode() {
        return outPutMode;
    }

    public void setOutPutMode(int mode) {
        this.outPutMode = mode;
    }

    public int getEndCharMode() {
        return endCharMode;
    }

    public void setEndCharMode(int mode) {
        this.endCharMode = mode;
    }

    public void Release() {
        active = false;
    }
}
