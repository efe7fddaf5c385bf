/*
 * Holds a success string, a message and a list of rows. Each row pairs the string fields FName,
 * FCaption, FValue, FValueStr and FEditable with an int position. Values pass through the
 * accessors unchanged; nothing here converts FValue into FValueStr or checks FEditable.
 */
package com.belralia.oms.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 价格变更
 */
public class ChangePriceBean {
    private String success = "";
    private String message = "";
    /**
     * Null until setResult runs; the getter returns the same list object that was stored.
     */
    private List<ChangePriceData> result;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public List<ChangePriceData> getResult() {
        return result;
    }

    public void setResult(List<ChangePriceData> result) {
        this.result = result;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Non-static inner class, so each row is created through an enclosing ChangePriceBean instance
     * and keeps a reference to it.
     */
    public class ChangePriceData implements Serializable {
        private String FName = "";
        private String FCaption = "";
        private String FValue = "";
        private String FValueStr = "";
        private String FEditable = "";
        /**
         * The one non-String field, a primitive int that reads as 0 until setPosition is called.
         */
        private int position;

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public String getFName() {
            return FName;
        }

        public void setFName(String FName) {
            this.FName = FName;
        }

        public String getFCaption() {
            return FCaption;
        }

        public void setFCaption(String FCaption) {
            this.FCaption = FCaption;
        }

        public String getFValue() {
            return FValue;
        }

        public void setFValue(String FValue) {
            this.FValue = FValue;
        }

        public String getFValueStr() {
            return FValueStr;
        }

        public void setFValueStr(String FValueStr) {
            this.FValueStr = FValueStr;
        }

        public String getFEditable() {
            return FEditable;
        }

        public void setFEditable(String FEditable) {
            this.FEditable = FEditable;
        }
    }
}
