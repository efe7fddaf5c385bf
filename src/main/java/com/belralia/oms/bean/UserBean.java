package com.belralia.oms.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * The logged-in user, as DoLogin returns it and as it is kept under "loginData".
 * result is the user id; paras holds the account set's parameters by name.
 */
public class UserBean {
    private String success = "";
    private String message = "";
    private String result = "";
    private String httpUrl = "";
    private String ydhid = "";
    private String userName = "";
    private String companyName = "";
    private String imageUrl = "";
    private Map<String, String> paras = new HashMap<>();

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getHttpUrl() {
        return httpUrl;
    }

    public void setHttpUrl(String httpUrl) {
        this.httpUrl = httpUrl;
    }

    public String getYdhid() {
        return ydhid;
    }

    public void setYdhid(String ydhid) {
        this.ydhid = ydhid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Map<String, String> getParas() {
        return paras;
    }

    public void setParas(Map<String, String> paras) {
        this.paras = paras;
    }

    /**
     * The value of the named parameter, "" when it is not set.
     */
    public String getPara(String name) {
        if (paras == null || paras.get(name) == null) {
            return "";
        }
        return paras.get(name);
    }

    /**
     * The named parameter as a number, 0 when it is not set or not a number.
     */
    public int getParaInt(String name) {
        try {
            return Integer.parseInt(getPara(name).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public String toString() {
        return "UserBean [success=" + success + ", message=" + message + ", result=" + result + ", httpUrl=" + httpUrl
                + ", ydhid=" + ydhid + ", userName=" + userName + ", companyName=" + companyName + ", imageUrl=" + imageUrl
                + ", paras=" + paras + "]";
    }
}
