/*
 * Carries the server's answer for one scanned bill: its id, the currency and organisation ids to
 * use for the next scan, and the bill number, amount, running sum and count, all held as strings.
 */
package com.belralia.oms.ui.szx.module.pay.vo;

public class ScanResultVo {
    /**
     * ScanAct appends FInterID to its bill list and copies FCurrID and FOrgaID into the ids it
     * sends with the next scan.
     */
    private int FInterID;
    private int FCurrID;
    private int FOrgaID;

    public int getFInterID() {
        return FInterID;
    }

    public void setFInterID(int FInterID) {
        this.FInterID = FInterID;
    }

    public int getFCurrID() {
        return FCurrID;
    }

    public void setFCurrID(int FCurrID) {
        this.FCurrID = FCurrID;
    }

    public int getFOrgaID() {
        return FOrgaID;
    }

    public void setFOrgaID(int FOrgaID) {
        this.FOrgaID = FOrgaID;
    }

    public String getFBillNo() {
        return FBillNo;
    }

    public void setFBillNo(String FBillNo) {
        this.FBillNo = FBillNo;
    }

    public String getFAmount() {
        return FAmount;
    }

    public void setFAmount(String FAmount) {
        this.FAmount = FAmount;
    }

    public String getFSumAmount() {
        return FSumAmount;
    }

    public void setFSumAmount(String FSumAmount) {
        this.FSumAmount = FSumAmount;
    }

    public String getFCount() {
        return FCount;
    }

    public void setFCount(String FCount) {
        this.FCount = FCount;
    }

    /**
     * These are shown on screen as they arrive, so their number format comes from the server.
     */
    private String FBillNo;
    private String FAmount;
    private String FSumAmount;
    private String FCount;
}
