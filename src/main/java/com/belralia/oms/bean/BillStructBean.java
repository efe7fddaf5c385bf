/*
 * Carries a list of column descriptions, each with a name, caption, width and alignment, behind
 * two status strings that start empty.
 */
package com.belralia.oms.bean;

import java.util.List;

public class BillStructBean {
    private String success = "";

    private String message = "";

    /**
     * The list is stored and returned as the same reference, and stays null until setResult runs,
     * so callers must check for null before iterating.
     */
    private List<BillStructData> result;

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

    public List<BillStructData> getResult() {
        return result;
    }

    public void setResult(List<BillStructData> result) {
        this.result = result;
    }

    public static class BillStructData {
        private String FName = "";
        private String FCaption = "";
        /**
         * FWidth defaults to 0 and the String fields default to empty, so an entry that was never
         * set has no null fields.
         */
        private int FWidth;
        private String FAlign = "";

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

        public int getFWidth() {
            return FWidth;
        }

        public void setFWidth(int FWidth) {
            this.FWidth = FWidth;
        }

        public String getFAlign() {
            return FAlign;
        }

        public void setFAlign(String FAlign) {
            this.FAlign = FAlign;
        }
    }
}
