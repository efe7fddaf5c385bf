package com.belralia.oms.bean;

/**
 * An old-style server answer {"success":"1","message":"..","result":..}; the beans that extend it
 * name the type of result.
 */
public class AnswerBean<T> {
    private String success = "";
    private String message = "";
    private T result;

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

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
