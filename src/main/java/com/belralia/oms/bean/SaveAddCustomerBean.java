/*
 * Describes one customer-form field by its name, display text, data type and value, plus an
 * optional FPriceList of name/value pairs. FValue is typed Object so it can hold any kind of
 * value. FDataType travels beside it as a separate String, and nothing here ties the two together.
 */
package com.belralia.oms.bean;

import java.util.List;

public class SaveAddCustomerBean {
    private String FName = "";
    private String FText = "";
    private String FDataType = "";
    private List<Fvalue> FPriceList;
    /**
     * Holds null until set. A reader must cast it to the type it expects, and a wrong cast fails
     * with ClassCastException.
     */
    private Object FValue;

    public String getFName() {
        return FName;
    }

    public void setFName(String FName) {
        this.FName = FName;
    }

    public String getFText() {
        return FText;
    }

    public void setFText(String FText) {
        this.FText = FText;
    }

    public String getFDataType() {
        return FDataType;
    }

    public void setFDataType(String FDataType) {
        this.FDataType = FDataType;
    }

    public List<Fvalue> getFPriceList() {
        return FPriceList;
    }

    public void setFPriceList(List<Fvalue> FPriceList) {
        this.FPriceList = FPriceList;
    }

    public Object getFValue() {
        return FValue;
    }

    public void setFValue(Object FValue) {
        this.FValue = FValue;
    }

    public static class Fvalue {
        /**
         * These two have no initializer and read as null until set, unlike the outer String
         * fields, which start as "".
         */
        private String FName;
        private String FValue;

        public String getFName() {
            return FName;
        }

        public void setFName(String FName) {
            this.FName = FName;
        }

        public String getFValue() {
            return FValue;
        }

        public void setFValue(String FValue) {
            this.FValue = FValue;
        }
    }
}
