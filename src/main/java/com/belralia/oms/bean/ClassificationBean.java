package com.belralia.oms.bean;

import java.util.List;

/**
 * Classification list answer: result holds the groups and their items.
 */
public class ClassificationBean {
    private int success;
    private String message = "";
    private List<ResultBean> result;

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ClassificationBean [success=" + success + ", message=" + message + ", result=" + result + "]";
    }
}
