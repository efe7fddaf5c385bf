package com.belralia.oms.bean;

/**
 * Plain server answer {"success":"1","message":"","result":"..."}: result is a string.
 */
public class SuccessBean {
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

    @Override
    public String toString() {
        return "SuccessBean [success=" + success + ", message=" + message + ", result=" + result + "]";
    }
}
