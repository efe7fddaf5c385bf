/*
 * Carries a success string, a message and a CostDetail result whose FValue1 holds a list of
 * CostDetail2 rows and whose FValue2 holds one extra string. Success and message start empty,
 * while the result and its fields stay null until set. Each row keeps a date, an item, an amount
 * and a memo, all as strings, so no number parsing or formatting happens here.
 */
package com.belralia.oms.bean;

import java.util.List;

public class CostDetail2Bean {

    private String success="";
    private String message="";
    private CostDetail result;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public CostDetail getResult() {
        return result;
    }

    public void setResult(CostDetail result) {
        this.result = result;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Non-static inner class, so an instance needs an enclosing CostDetail2Bean, as in bean.new
     * CostDetail().
     */
    public class CostDetail{
        List<CostDetail2> FValue1;
        String FValue2;

        public List<CostDetail2> getFValue1() {
            return FValue1;
        }

        public void setFValue1(List<CostDetail2> FValue1) {
            this.FValue1 = FValue1;
        }

        public String getFValue2() {
            return FValue2;
        }

        public void setFValue2(String FValue2) {
            this.FValue2 = FValue2;
        }
    }

    public static class CostDetail2{
        private String FDate;
        private String FExp;
        private String FAmount;
        private String FMemo;

        /**
         * This is the only constructor and it takes all four values, so a row cannot be created
         * empty; nulls passed in are stored as given.
         */
        public CostDetail2(String FDate, String FExp, String FAmount, String FMemo) {
            this.FDate = FDate;
            this.FExp = FExp;
            this.FAmount = FAmount;
            this.FMemo = FMemo;
        }

        public String getFDate() {
            return FDate;
        }

        public void setFDate(String FDate) {
            this.FDate = FDate;
        }

        public String getFExp() {
            return FExp;
        }

        public void setFExp(String FExp) {
            this.FExp = FExp;
        }

        public String getFAmount() {
            return FAmount;
        }

        public void setFAmount(String FAmount) {
            this.FAmount = FAmount;
        }

        public String getFMemo() {
            return FMemo;
        }

        public void setFMemo(String FMemo) {
            this.FMemo = FMemo;
        }
    }
}
