package com.belralia.oms.bean;

import java.util.List;

/**
 * The cars a delivery can be assigned to, each as one text value.
 */
public class BaseValueBean {
    private String success = "";
    private String message = "";
    private List<BaseValueData> result;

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

    public List<BaseValueData> getResult() {
        return result;
    }

    public void setResult(List<BaseValueData> result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "BaseValueBean{success=" + success + ", message='" + message + "', result=" + result + "}";
    }

    /**
     * One car, its number in FValue.
     */
    public static class BaseValueData {
        private String FValue = "";

        public String getFValue() {
            return FValue;
        }

        public void setFValue(String FValue) {
            this.FValue = FValue;
        }
    }
}
