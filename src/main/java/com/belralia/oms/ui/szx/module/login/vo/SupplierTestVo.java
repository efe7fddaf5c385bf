/*
 * Holds one supplier/user record as private fields, each with a plain getter and setter and no
 * other logic. Nothing is validated, so values come back exactly as they were stored.
 */
package com.belralia.oms.ui.szx.module.login.vo;

public class SupplierTestVo {

    /**
     * Unset int fields read as 0 and unset String fields read as null, because no constructor or
     * initializer assigns them.
     */
    private int FTempUser;
    private int FGroupType;
    private String FLogoImageUrl;
    private int FNewMessageCount;
    private String FPhone;
    private String FXcxProgID;
    private String FCompanyName;
    private String FImageUrl;
    private String FHttpUrl;
    private String FUserID;
    private String FUserName;
    private String FYdhID;

    /**
     * Getters return the stored value as-is; setters overwrite it without checks, so null or empty
     * strings pass through unchanged.
     */
    public int getFTempUser() {
        return FTempUser;
    }

    public void setFTempUser(int FTempUser) {
        this.FTempUser = FTempUser;
    }

    public int getFGroupType() {
        return FGroupType;
    }

    public void setFGroupType(int FGroupType) {
        this.FGroupType = FGroupType;
    }

    public String getFLogoImageUrl() {
        return FLogoImageUrl;
    }

    public void setFLogoImageUrl(String FLogoImageUrl) {
        this.FLogoImageUrl = FLogoImageUrl;
    }

    public int getFNewMessageCount() {
        return FNewMessageCount;
    }

    public void setFNewMessageCount(int FNewMessageCount) {
        this.FNewMessageCount = FNewMessageCount;
    }

    public String getFPhone() {
        return FPhone;
    }

    public void setFPhone(String FPhone) {
        this.FPhone = FPhone;
    }

    public String getFXcxProgID() {
        return FXcxProgID;
    }

    public void setFXcxProgID(String FXcxProgID) {
        this.FXcxProgID = FXcxProgID;
    }

    public String getFCompanyName() {
        return FCompanyName;
    }

    public void setFCompanyName(String FCompanyName) {
        this.FCompanyName = FCompanyName;
    }

    public String getFImageUrl() {
        return FImageUrl;
    }

    public void setFImageUrl(String FImageUrl) {
        this.FImageUrl = FImageUrl;
    }

    /**
     * Shares getter names with SupplierBean.SupplierData, which ResetPswAct uses for the request
     * URL and FYdhID. This is still a separate type, so one cannot be passed where the other is
     * expected.
     */
    public String getFHttpUrl() {
        return FHttpUrl;
    }

    public void setFHttpUrl(String FHttpUrl) {
        this.FHttpUrl = FHttpUrl;
    }

    public String getFUserID() {
        return FUserID;
    }

    public void setFUserID(String FUserID) {
        this.FUserID = FUserID;
    }

    public String getFUserName() {
        return FUserName;
    }

    public void setFUserName(String FUserName) {
        this.FUserName = FUserName;
    }

    public String getFYdhID() {
        return FYdhID;
    }

    public void setFYdhID(String FYdhID) {
        this.FYdhID = FYdhID;
    }
}
