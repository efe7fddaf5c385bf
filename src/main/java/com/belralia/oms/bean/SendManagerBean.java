package com.belralia.oms.bean;

import com.belralia.oms.adapter.SendPermission;

/**
 * Which delivery functions the user may use.
 */
public class SendManagerBean {
    private String success = "";
    private String message = "";
    private SendPermission result;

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

    public SendPermission getResult() {
        return result;
    }

    public void setResult(SendPermission result) {
        this.result = result;
    }
}
