package com.belralia.oms.bean;

import java.util.List;

/**
 * The staff whose customer visits can be listed.
 */
public class CustomerListBean {
    private String success = "";
    private String message = "";
    private List<CustomerList> result;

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

    public List<CustomerList> getResult() {
        return result;
    }

    public void setResult(List<CustomerList> result) {
        this.result = result;
    }

    /**
     * One entry, its name in FValue.
     */
    public static class CustomerList {
        private String FValue = "";

        public String getFValue() {
            return FValue;
        }

        public void setFValue(String FValue) {
            this.FValue = FValue;
        }
    }
}
