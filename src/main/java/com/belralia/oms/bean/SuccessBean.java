package com.belralia.oms.bean;

/**
 * Plain server answer {"success":"1","message":"","result":"..."}: result is a string.
 */
public class SuccessBean extends AnswerBean<String> {
    public SuccessBean() {
        setResult("");
    }

    @Override
    public String toString() {
        return "SuccessBean [success=" + getSuccess() + ", message=" + getMessage() + ", result=" + getResult() + "]";
    }
}
