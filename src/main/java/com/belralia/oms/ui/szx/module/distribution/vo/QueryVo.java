/*
 * Holds one record as private fields with plain getters and setters and no other logic; every
 * getter returns the stored value unchanged.
 */
package com.belralia.oms.ui.szx.module.distribution.vo;

public class QueryVo {

    /**
     * The four int fields, FInterID, FStatus, FTrantype and FLinkScModel, read as 0 until set, so
     * a stored 0 cannot be told apart from a value that was never assigned.
     */
    private int FInterID;

    private String FOrgaName;

    /**
     * The remaining fields are Strings and stay null until set, FBillDate included, so any date
     * handling or formatting is left to the code that reads it.
     */
    private String FPosition;

    private String FAddress;

    private String FBillDate;

    private String FProcCaption;

    /**
     * FProcCaption and FProcValue are two separate Strings; nothing here ties one to the other or
     * requires both to be set.
     */
    private String FProcValue;

    private String FCarNo;

    private String FPhone;

    private int FStatus;

    private int FTrantype;

    private int FLinkScModel;

    public int getFLinkScModel() {
        return FLinkScModel;
    }

    public void setFLinkScModel(int FLinkScModel) {
        this.FLinkScModel = FLinkScModel;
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

    public String getFOrgaName() {
        return FOrgaName;
    }

    public void setFOrgaName(String FOrgaName) {
        this.FOrgaName = FOrgaName;
    }

    public String getFAddress() {
        return FAddress;
    }

    public void setFAddress(String FAddress) {
        this.FAddress = FAddress;
    }

    public String getFBillDate() {
        return FBillDate;
    }

    public void setFBillDate(String FBillDate) {
        this.FBillDate = FBillDate;
    }

    public String getFProcCaption() {
        return FProcCaption;
    }

    public void setFProcCaption(String FProcCaption) {
        this.FProcCaption = FProcCaption;
    }

    public String getFProcValue() {
        return FProcValue;
    }

    public void setFProcValue(String FProcValue) {
        this.FProcValue = FProcValue;
    }

    public String getFCarNo() {
        return FCarNo;
    }

    public void setFCarNo(String FCarNo) {
        this.FCarNo = FCarNo;
    }

    public String getFPhone() {
        return FPhone;
    }

    public void setFPhone(String FPhone) {
        this.FPhone = FPhone;
    }

    public int getFStatus() {
        return FStatus;
    }

    public void setFStatus(int FStatus) {
        this.FStatus = FStatus;
    }

    public String getFPosition() {
        return FPosition;
    }

    public void setFPosition(String FPosition) {
        this.FPosition = FPosition;
    }
}
