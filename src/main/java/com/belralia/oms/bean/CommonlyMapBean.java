/*
 * Holds a reply with an int success code, a message and a list of records. Each record holds an
 * int FYear, two doubles FX and FY, and string fields for visit, organisation, date, sale and bill
 * values. The records are a non-static inner class tied to an enclosing CommonlyMapBean. Nothing
 * is computed: every accessor stores or returns its value unchanged.
 */
package com.belralia.oms.bean;

import java.util.List;

public class CommonlyMapBean {
    /**
     * An int success, so an unset value reads as 0; message and result read as null until set.
     */
    private int success;
    private String message;
    private List<CommonLyMapResult> result;

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<CommonLyMapResult> getResult() {
        return result;
    }

    public void setResult(List<CommonLyMapResult> result) {
        this.result = result;
    }

    /**
     * Non-static inner class, so each record is created through an enclosing CommonlyMapBean
     * instance and holds a reference to it.
     */
    public class CommonLyMapResult {
        private String FVisitKey;
        /**
         * FYear is a primitive int and reads as 0 when unset, so an absent year cannot be told
         * apart from zero.
         */
        private int FYear;
        private String FOrgaID;
        private String FOrgaName;
        /**
         * FX and FY are primitive doubles that read as 0.0 when never set.
         */
        private double FX;
        private double FY;
        private String FDate;
        /**
         * Amount, count and price fields are Strings, so summing or comparing them as numbers
         * needs parsing first. Compared as text, "9" sorts after "10".
         */
        private String FSaleAmount;
        private String FSkAmount;
        private String FBillCount;
        private String FBillPrice;
        /**
         * Only FOrgaAdd and FOrgaCount default to "". Every other String field of the record reads
         * as null until set, so callers of those getters must handle null.
         */
        private String FOrgaAdd = "";
        private String FOrgaCount = "";
        private String FOrgaActive;
        private String FOrgaLost15Days;
        private String FOrgaLost30Days;

        public String getFVisitKey() {
            return FVisitKey;
        }

        public void setFVisitKey(String FVisitKey) {
            this.FVisitKey = FVisitKey;
        }

        public int getFYear() {
            return FYear;
        }

        public void setFYear(int FYear) {
            this.FYear = FYear;
        }

        public String getFOrgaID() {
            return FOrgaID;
        }

        public void setFOrgaID(String FOrgaID) {
            this.FOrgaID = FOrgaID;
        }

        public String getFOrgaName() {
            return FOrgaName;
        }

        public void setFOrgaName(String FOrgaName) {
            this.FOrgaName = FOrgaName;
        }

        public double getFX() {
            return FX;
        }

        public void setFX(double FX) {
            this.FX = FX;
        }

        public double getFY() {
            return FY;
        }

        public void setFY(double FY) {
            this.FY = FY;
        }

        public String getFDate() {
            return FDate;
        }

        public void setFDate(String FDate) {
            this.FDate = FDate;
        }

        public String getFSaleAmount() {
            return FSaleAmount;
        }

        public void setFSaleAmount(String FSaleAmount) {
            this.FSaleAmount = FSaleAmount;
        }

        public String getFSkAmount() {
            return FSkAmount;
        }

        public void setFSkAmount(String FSkAmount) {
            this.FSkAmount = FSkAmount;
        }

        public String getFBillCount() {
            return FBillCount;
        }

        public void setFBillCount(String FBillCount) {
            this.FBillCount = FBillCount;
        }

        public String getFBillPrice() {
            return FBillPrice;
        }

        public void setFBillPrice(String FBillPrice) {
            this.FBillPrice = FBillPrice;
        }

        public String getFOrgaAdd() {
            return FOrgaAdd;
        }

        public void setFOrgaAdd(String FOrgaAdd) {
            this.FOrgaAdd = FOrgaAdd;
        }

        public String getFOrgaCount() {
            return FOrgaCount;
        }

        public void setFOrgaCount(String FOrgaCount) {
            this.FOrgaCount = FOrgaCount;
        }

        public String getFOrgaActive() {
            return FOrgaActive;
        }

        public void setFOrgaActive(String FOrgaActive) {
            this.FOrgaActive = FOrgaActive;
        }

        public String getFOrgaLost15Days() {
            return FOrgaLost15Days;
        }

        public void setFOrgaLost15Days(String FOrgaLost15Days) {
            this.FOrgaLost15Days = FOrgaLost15Days;
        }

        public String getFOrgaLost30Days() {
            return FOrgaLost30Days;
        }

        public void setFOrgaLost30Days(String FOrgaLost30Days) {
            this.FOrgaLost30Days = FOrgaLost30Days;
        }
    }
}
