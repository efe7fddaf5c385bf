/*
 * Holds a decoded server reply: a status code string, a message and a typed payload, readable only
 * through getters.
 */
package com.belralia.oms.ui.szx.base;

/**
 * New-style server envelope: {"code":"1","msg":..,"data":..}; code "1" is success.
 */
public class ResponseVo<T> {

    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
