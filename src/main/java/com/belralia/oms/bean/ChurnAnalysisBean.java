/*
 * Holds a response made of a success value, a message and a list of ChurnAnalysisData records.
 * Each record describes one organisation by name, phone, contact, address and trade figures. Every
 * field, including the numbers and dates, is kept as a string.
 */
package com.belralia.oms.bean;

import java.io.Serializable;
import java.util.List;

public class ChurnAnalysisBean {
    /**
     * String fields start as empty strings, so getters return "" rather than null unless null is
     * set explicitly.
     */
    private String success = "";
    private String message = "";
    /**
     * Unlike the strings, result has no default and stays null until set.
     */
    private List<ChurnAnalysisData> result;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public List<ChurnAnalysisData> getResult() {
        return result;
    }

    public void setResult(List<ChurnAnalysisData> result) {
        this.result = result;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * A non-static inner class, so each record is tied to an enclosing ChurnAnalysisBean instance
     * and creating one directly needs an outer instance.
     */
    public class ChurnAnalysisData implements Serializable {
        /**
         * Ten string fields, all defaulting to "", so a record built with no data reads as blank
         * text from every getter.
         */
        private String FOrgaName = "";
        /**
         * Day counts, dates, counts and amounts arrive as text; callers parse them before any
         * arithmetic.
         */
        private String FUnTradeDays = "";
        private String FTradeDate = "";
        private String FTimes = "";
        private String FAmount = "";
        private String FBegTradeDate = "";
        private String FSumAmount = "";
        private String FPhone = "";
        private String FAttacher = "";
        private String FAddress = "";

        public String getFOrgaName() {
            return FOrgaName;
        }

        public void setFOrgaName(String FOrgaName) {
            this.FOrgaName = FOrgaName;
        }

        public String getFUnTradeDays() {
            return FUnTradeDays;
        }

        public void setFUnTradeDays(String FUnTradeDays) {
            this.FUnTradeDays = FUnTradeDays;
        }

        public String getFTradeDate() {
            return FTradeDate;
        }

        public void setFTradeDate(String FTradeDate) {
            this.FTradeDate = FTradeDate;
        }

        public String getFTimes() {
            return FTimes;
        }

        public void setFTimes(String FTimes) {
            this.FTimes = FTimes;
        }

        public String getFAmount() {
            return FAmount;
        }

        public void setFAmount(String FAmount) {
            this.FAmount = FAmount;
        }

        public String getFBegTradeDate() {
            return FBegTradeDate;
        }

        public void setFBegTradeDate(String FBegTradeDate) {
            this.FBegTradeDate = FBegTradeDate;
        }

        public String getFSumAmount() {
            return FSumAmount;
        }

        public void setFSumAmount(String FSumAmount) {
            this.FSumAmount = FSumAmount;
        }

        public String getFPhone() {
            return FPhone;
        }

        public void setFPhone(String FPhone) {
            this.FPhone = FPhone;
        }

        public String getFAttacher() {
            return FAttacher;
        }

        public void setFAttacher(String FAttacher) {
            this.FAttacher = FAttacher;
        }

        public String getFAddress() {
            return FAddress;
        }

        public void setFAddress(String FAddress) {
            this.FAddress = FAddress;
        }


    }

}
