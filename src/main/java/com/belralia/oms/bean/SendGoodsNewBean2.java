package com.belralia.oms.bean;

import java.util.List;

/**
 * The delivery bills of a day, as table rows.
 */
public class SendGoodsNewBean2 {
    private String success = "";
    private String message = "";
    private List<SendTable2> result;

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

    public List<SendTable2> getResult() {
        return result;
    }

    public void setResult(List<SendTable2> result) {
        this.result = result;
    }
}
