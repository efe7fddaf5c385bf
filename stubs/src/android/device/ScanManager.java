// Stand-in for the Urovo scanner SDK (android.device.ScanManager; a device's system API, not served): no scan engine here, so the calls do nothing and no code is ever decoded.
package android.device;

public class ScanManager {

    public boolean openScanner() {
        return false;
    }

    public boolean switchOutputMode(int mode) {
        return false;
    }

    public boolean startDecode() {
        return false;
    }
}
