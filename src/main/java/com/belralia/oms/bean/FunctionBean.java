/*
 * Models a reply envelope with text success and message fields, both starting empty, and a list of
 * FunctionData rows. Each row carries four string fields: FID, FCaption, FEnabled and FGroup. Rows
 * are read through getResult, and nothing here filters or checks them.
 */
package com.belralia.oms.bean;

import java.io.Serializable;
import java.util.List;

public class FunctionBean {

    private String success = "";
    private String message = "";
    /**
     * Null until setResult is called, so a reader has to check for null before iterating.
     */
    private List<FunctionData> result;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public List<FunctionData> getResult() {
        return result;
    }

    public void setResult(List<FunctionData> result) {
        this.result = result;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class FunctionData implements Serializable {

        private String FID = "";
        private String FCaption = "";
        /**
         * Kept as text rather than a boolean; this class never interprets it.
         */
        private String FEnabled = "";
        private String FGroup = "";

        public String getFGroup() {
            return this.FGroup;
        }

        public void setFGroup(String value) {
            this.FGroup = value;
        }

        public String getFID() {
            return FID;
        }

        public void setFID(String FID) {
            this.FID = FID;
        }

        public String getFCaption() {
            return FCaption;
        }

        public void setFCaption(String FCaption) {
            this.FCaption = FCaption;
        }

        public String getFEnabled() {
            return FEnabled;
        }

        public void setFEnabled(String FEnabled) {
            this.FEnabled = FEnabled;
        }
    }
}
