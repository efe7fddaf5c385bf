package com.belralia.oms.utils.yzfutils.eventbus;

/**
 * An event posted on the EventBus: a code the receivers switch on, and an optional payload.
 */
public class EventBase<T> {

    private int code;
    private T data;

    public EventBase(int code) {
        this.code = code;
    }

    public EventBase(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
