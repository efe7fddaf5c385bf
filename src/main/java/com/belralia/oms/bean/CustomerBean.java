package com.belralia.oms.bean;

import java.util.List;

/**
 * The customers to pick from on the cash journal screen.
 */
public class CustomerBean {
    private String success = "";
    private String message = "";
    private List<Customer> result;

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

    public List<Customer> getResult() {
        return result;
    }

    public void setResult(List<Customer> result) {
        this.result = result;
    }

    /**
     * One customer, its name in FValue.
     */
    public static class Customer {
        private String FValue = "";

        public String getFValue() {
            return FValue;
        }

        public void setFValue(String FValue) {
            this.FValue = FValue;
        }
    }
}
