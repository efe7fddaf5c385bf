package com.belralia.oms.bean;

/**
 * Answer of saving a receipt or payment bill: result is the new bill's id.
 */
public class ZhuankuanBean {
    private String success = "";
    private String message = "";
    private String result = "";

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
}
