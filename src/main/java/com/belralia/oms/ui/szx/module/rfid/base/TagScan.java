package com.belralia.oms.ui.szx.module.rfid.base;

/**
 * One RFID tag seen by the reader: its EPC, TID, signal strength and how often it was read.
 */
public class TagScan {
    private String epc;
    private String tid;
    private String rssi;
    private int count;

    public TagScan(String epc, String tid, String rssi, int count) {
        this.epc = epc;
        this.tid = tid;
        this.rssi = rssi;
        this.count = count;
    }
}
