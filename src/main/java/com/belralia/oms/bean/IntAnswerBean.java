package com.belralia.oms.bean;

/**
 * An old-style server answer whose success is a number: {"success":1,"message":"..","result":..};
 * the beans that extend it name the type of result.
 */
public class IntAnswerBean<T> {
    private int success;
    private String message = "";
    private T result;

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

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
