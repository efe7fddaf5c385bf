/*
 * Describes one sent-bill row, built through a single eleven-argument constructor. That
 * constructor sets every field except FIsSep. Money and time values are all kept as strings. The
 * nested FValue class wraps one string per image.
 */
package com.belralia.oms.bean;

import java.util.List;

public class SendTable2 {

    /**
     * Not set by the constructor, so it stays 0 until setFIsSep is called.
     */
    private int FIsSep;
    private String FTime;
    private String FSh;
    private String FOrgaName;
    private int FInterID;
    private String FBillNo;
    private String FPhone;
    private String FAddress;
    /**
     * FAmount and FSkAmount are both strings and sit next to each other in the constructor, so
     * swapped arguments compile without any error.
     */
    private String FAmount;
    private String FSkAmount;
    private String FRemark;

    public int getFIsSep() {
        return FIsSep;
    }

    public void setFIsSep(int FIsSep) {
        this.FIsSep = FIsSep;
    }

    public String getFTime() {
        return FTime;
    }

    public void setFTime(String FTime) {
        this.FTime = FTime;
    }

    public String getFSh() {
        return FSh;
    }

    public void setFSh(String FSh) {
        this.FSh = FSh;
    }

    public String getFOrgaName() {
        return FOrgaName;
    }

    public void setFOrgaName(String FOrgaName) {
        this.FOrgaName = FOrgaName;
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

    public String getFPhone() {
        return FPhone;
    }

    public void setFPhone(String FPhone) {
        this.FPhone = FPhone;
    }

    public String getFAddress() {
        return FAddress;
    }

    public void setFAddress(String FAddress) {
        this.FAddress = FAddress;
    }

    public String getFAmount() {
        return FAmount;
    }

    public void setFAmount(String FAmount) {
        this.FAmount = FAmount;
    }

    public String getFSkAmount() {
        return FSkAmount;
    }

    public void setFSkAmount(String FSkAmount) {
        this.FSkAmount = FSkAmount;
    }

    public String getFRemark() {
        return FRemark;
    }

    public void setFRemark(String FRemark) {
        this.FRemark = FRemark;
    }

    public List<FValue> getFImageList() {
        return FImageList;
    }

    public void setFImageList(List<FValue> FImageList) {
        this.FImageList = FImageList;
    }

    /**
     * Holds the same list object passed to the constructor or setter, with no copy made.
     */
    private List<FValue> FImageList;

    /**
     * Its field has package-private access and no initialiser, so it is null until set and other
     * classes in the package can read it directly.
     */
    public static class FValue{
        String FValue;

        public String getFValue() {
            return FValue;
        }

        public void setFValue(String FValue) {
            this.FValue = FValue;
        }
    }


    /**
     * This is the only constructor, so Java adds no no-arg constructor. Any new SendTable2() call
     * will fail to compile.
     */
    public SendTable2(String FTime, String FSh, String FOrgaName, int FInterID, String FBillNo, String FPhone, String FAddress, String FAmount, String FSkAmount, String FRemark, List<FValue> FImageList) {
        this.FTime = FTime;
        this.FSh = FSh;
        this.FOrgaName = FOrgaName;
        this.FInterID = FInterID;
        this.FBillNo = FBillNo;
        this.FPhone = FPhone;
        this.FAddress = FAddress;
        this.FAmount = FAmount;
        this.FSkAmount = FSkAmount;
        this.FRemark = FRemark;
        this.FImageList = FImageList;
    }
}
