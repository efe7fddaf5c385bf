package com.belralia.oms.bean;

import java.util.List;

/**
 * The cars goods can be loaded on.
 */
public class LoadcarBean {
    private String success = "";
    private String message = "";
    private List<Loadcar> result;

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

    public List<Loadcar> getResult() {
        return result;
    }

    public void setResult(List<Loadcar> result) {
        this.result = result;
    }

    /**
     * One car, its number in FValue.
     */
    public static class Loadcar {
        private String FValue = "";

        public String getFValue() {
            return FValue;
        }

        public void setFValue(String FValue) {
            this.FValue = FValue;
        }
    }
}
