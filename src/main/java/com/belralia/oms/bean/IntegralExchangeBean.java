/*
 * Wraps a reply of success, message and one IntegralExchange result, which pairs an int FValue1
 * with a list of IntegralExchange2 entries. Each entry carries item ID, name, image URL, unit
 * name, FUseAuxUnit, FExchange, FJf, a price text and a numeric price. The accessors simply store
 * and return values.
 */
package com.belralia.oms.bean;

import java.util.List;

/**
 * 兑换记录
 */
public class IntegralExchangeBean {

    private String success = "";
    private String message = "";
    /**
     * Null until setResult is called.
     */
    private IntegralExchange result;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public IntegralExchange getResult() {
        return result;
    }

    public void setResult(IntegralExchange result) {
        this.result = result;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Inner, non-static class, so outside code must create it through a bean, as bean.new
     * IntegralExchange(). FValue1 is an int here, whereas IntegralSelectBean.IntegralSelect keeps
     * FValue1 as a String.
     */
    public class IntegralExchange {
        private int FValue1;
        private List<IntegralExchange2> FValue2;

        public int getFValue1() {
            return FValue1;
        }

        public void setFValue1(int FValue1) {
            this.FValue1 = FValue1;
        }

        public List<IntegralExchange2> getFValue2() {
            return FValue2;
        }

        public void setFValue2(List<IntegralExchange2> FValue2) {
            this.FValue2 = FValue2;
        }
    }

    /**
     * Static nested, so entries can be created and filled without an IntegralExchangeBean. Its
     * numeric fields default to 0 or 0.0 and its strings to null.
     */
    public static class IntegralExchange2 {
        /**
         * selectNum is the only field without the F prefix. It starts at 0 and, being private,
         * changes only through setSelectNum.
         */
        private int selectNum;
        private int FItemID;
        private String FName;
        private String FImageUrl;
        private String FUnitname;
        private int FUseAuxUnit;
        private double  FExchange;
        private int     FJf;
        /**
         * FPriceTxt is a String and FPrice is a double, and they are stored independently, so
         * setting one does not update the other.
         */
        private String  FPriceTxt;
        private double  FPrice;

        public int getSelectNum() {
            return selectNum;
        }

        public void setSelectNum(int selectNum) {
            this.selectNum = selectNum;
        }

        public int getFItemID() {
            return FItemID;
        }

        public void setFItemID(int FItemID) {
            this.FItemID = FItemID;
        }

        public String getFName() {
            return FName;
        }

        public void setFName(String FName) {
            this.FName = FName;
        }

        public String getFImageUrl() {
            return FImageUrl;
        }

        public void setFImageUrl(String FImageUrl) {
            this.FImageUrl = FImageUrl;
        }

        public String getFUnitname() {
            return FUnitname;
        }

        public void setFUnitname(String FUnitname) {
            this.FUnitname = FUnitname;
        }

        public int getFUseAuxUnit() {
            return FUseAuxUnit;
        }

        public void setFUseAuxUnit(int FUseAuxUnit) {
            this.FUseAuxUnit = FUseAuxUnit;
        }

        public double getFExchange() {
            return FExchange;
        }

        public void setFExchange(double FExchange) {
            this.FExchange = FExchange;
        }

        public int getFJf() {
            return FJf;
        }

        public void setFJf(int FJf) {
            this.FJf = FJf;
        }

        public String getFPriceTxt() {
            return FPriceTxt;
        }

        public void setFPriceTxt(String FPriceTxt) {
            this.FPriceTxt = FPriceTxt;
        }

        public double getFPrice() {
            return FPrice;
        }

        public void setFPrice(double FPrice) {
            this.FPrice = FPrice;
        }

     }

}
