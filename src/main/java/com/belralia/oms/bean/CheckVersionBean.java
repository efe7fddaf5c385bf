package com.belralia.oms.bean;

/**
 * The newest app version the update server offers.
 */
public class CheckVersionBean {
    private String success = "";
    private String message = "";
    private CheckVersion result;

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

    public CheckVersion getResult() {
        return result;
    }

    public void setResult(CheckVersion result) {
        this.result = result;
    }

    /**
     * Code is the version code of the offered build; IsMust 1 makes the update compulsory;
     * isAppStoreCheck 0 lets a check the user asked for offer the update.
     */
    public static class CheckVersion {
        public int Code;
        public int IsMust;
        public int isAppStoreCheck;
    }
}
