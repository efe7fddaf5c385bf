/*
 * Holds one receivable bill row: its date, bill number, settle amounts and memo as strings,
 * integer selection, type and id fields, the organisation id and name, and an isHighLight flag
 * kept next to the server fields. Every field has a plain getter and setter with no checks.
 */
package com.belralia.oms.ui.szx.module.pay.vo;

public class ReceivablesVo {

    private String FDate;
    private String FBillNo;
    private String FSettleAmount;
    private String FSettleUnCpl;
    private String FMemo;
    private int FSel;
    private int FTrantype;
    private int FInterID;
    /**
     * isHighLight is read and written through isHighLight and setHighLight rather than a
     * get-prefixed pair. It starts as false.
     */
    private boolean isHighLight;

    public boolean isHighLight() {
        return isHighLight;
    }

    public void setHighLight(boolean highLight) {
        isHighLight = highLight;
    }

    public int getFOrgaID() {
        return FOrgaID;
    }

    public void setFOrgaID(int FOrgaID) {
        this.FOrgaID = FOrgaID;
    }

    public String getFOrgaName() {
        return FOrgaName;
    }

    public void setFOrgaName(String FOrgaName) {
        this.FOrgaName = FOrgaName;
    }

    /**
     * These are declared after the accessors that use them. If never set, FOrgaID reads as 0 and
     * FOrgaName as null.
     */
    private int FOrgaID;
    private String FOrgaName;
    

    public int getFSel() {
        return FSel;
    }

    public void setFSel(int FSel) {
        this.FSel = FSel;
    }

    public int getFTrantype() {
        return FTrantype;
    }

    public void setFTrantype(int FTrantype) {
        this.FTrantype = FTrantype;
    }

    public int getFInterID() {
        return FInterID;
    }

    public void setFInterID(int FInterID) {
        this.FInterID = FInterID;
    }

    public String getFBillNo() {
        return FBillNo;
    }

    public void setFBillNo(String FBillNo) {
        this.FBillNo = FBillNo;
    }

    public String getFDate() {
        return FDate;
    }

    public void setFDate(String FDate) {
        this.FDate = FDate;
    }

    public String getFSettleAmount() {
        return FSettleAmount;
    }

    public void setFSettleAmount(String FSettleAmount) {
        this.FSettleAmount = FSettleAmount;
    }

    public String getFSettleUnCpl() {
        return FSettleUnCpl;
    }

    public void setFSettleUnCpl(String FSettleUnCpl) {
        this.FSettleUnCpl = FSettleUnCpl;
    }

    public String getFMemo() {
        return FMemo;
    }

    public void setFMemo(String FMemo) {
        this.FMemo = FMemo;
    }
}
