package com.belralia.oms.bean;

/**
 * Answer of saving one line of a receipt or payment bill.
 */
public class PaymentDetailCommitBean {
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
