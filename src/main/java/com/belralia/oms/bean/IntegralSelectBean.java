/*
 * Wraps a reply of success, message and one IntegralSelect result, which pairs a string FValue1
 * with a list of IntegralSelect2 rows holding FDate, FAdd, FDec and FExp strings. The shape
 * mirrors IntegralExchangeBean except that FValue1 is a String.
 */
package com.belralia.oms.bean;

import java.util.List;

/**
 * 兑换记录
 */
public class IntegralSelectBean {

    private String success = "";
    private String message = "";
    private IntegralSelect result;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public IntegralSelect getResult() {
        return result;
    }

    public void setResult(IntegralSelect result) {
        this.result = result;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Inner class, so outside code creates it as bean.new IntegralSelect(). Both of its fields are
     * null until set.
     */
    public class IntegralSelect {
        private String FValue1;
        private List<IntegralSelect2> FValue2;

        public String getFValue1() {
            return FValue1;
        }

        public void setFValue1(String FValue1) {
            this.FValue1 = FValue1;
        }

        public List<IntegralSelect2> getFValue2() {
            return FValue2;
        }

        public void setFValue2(List<IntegralSelect2> FValue2) {
            this.FValue2 = FValue2;
        }
    }

    /**
     * Declares only the four-argument constructor, so Java supplies no no-argument one: new
     * IntegralSelect2() does not compile. Every row must be built with all four values in the
     * order FDate, FAdd, FDec, FExp.
     */
    public static class IntegralSelect2 {
        private String FDate;
        private String FAdd;
        private String FDec;
        private String FExp;

        public String getFExp() {
            return FExp;
        }

        public void setFExp(String FExp) {
            this.FExp = FExp;
        }

        public IntegralSelect2(String FDate, String FAdd, String FDec, String FExp) {
            this.FDate=FDate;
            this.FAdd=FAdd;
            this.FDec=FDec;
            this.FExp=FExp;

        }

        public String getFDate() {
            return FDate;
        }

        public void setFDate(String FDate) {
            this.FDate = FDate;
        }

        public String getFAdd() {
            return FAdd;
        }

        public void setFAdd(String FAdd) {
            this.FAdd = FAdd;
        }

        public String getFDec() {
            return FDec;
        }

        public void setFDec(String FDec) {
            this.FDec = FDec;
        }
    }
}
