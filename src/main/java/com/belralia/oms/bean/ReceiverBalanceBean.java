/*
 * Wraps a response whose result is a ReceiverBalanceData, which holds a total kept as a string and
 * a list of BalanceData rows of fourteen string fields each. Both nested classes are non-static
 * inner classes, so code that builds one needs an enclosing ReceiverBalanceBean, as in bean.new
 * BalanceData(). Nothing here relates the total to the rows; any sum or cross-check is left to
 * callers.
 */
package com.belralia.oms.bean;

import java.util.List;

public class ReceiverBalanceBean {
    private String success = "";
    private String message = "";
    /**
     * Null until set; only success and message start as empty strings.
     */
    private ReceiverBalanceData result;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public ReceiverBalanceData getResult() {
        return result;
    }

    public void setResult(ReceiverBalanceData result) {
        this.result = result;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * FTotal and FData have no initializers, so both read null until set, unlike the empty strings
     * in BalanceData.
     */
    public class ReceiverBalanceData {
        private String FTotal;
        /**
         * getFData returns this list and setFData stores the given one by reference, so edits made
         * through either change this object.
         */
        private List<BalanceData> FData;

        public String getFTotal() {
            return FTotal;
        }

        public void setFTotal(String FTotal) {
            this.FTotal = FTotal;
        }

        public List<BalanceData> getFData() {
            return FData;
        }

        public void setFData(List<BalanceData> FData) {
            this.FData = FData;
        }
    }

    /**
     * Every field is a string that defaults to empty, including FAmount and FCount. Numeric use
     * therefore needs parsing, and Double.parseDouble on the empty default throws
     * NumberFormatException. These defaults come from field initializers, which run only when an
     * instance is built through its constructor.
     */
    public class BalanceData {
        private String FOrgaName = "";
        /**
         * Kept as text, so any formatting it carries is preserved exactly as set.
         */
        private String FAmount = "";
        private String FLastTradeDate = "";
        private String FSaler = "";
        private String FMovePhone = "";
        private String FAttacher = "";
        private String FOrgaID = "";
        private String FHasChild = "";
        private String FGroupName = "";
        private String FCount = "";
        private String FFullName = "";
        private String FParentID = "";
        private String FItemID = "";
        private String FMemo = "";

        public String getFMemo() {
            return FMemo;
        }

        public void setFMemo(String FMemo) {
            this.FMemo = FMemo;
        }

        public String getFFullName() {
            return FFullName;
        }

        public void setFFullName(String FFullName) {
            this.FFullName = FFullName;
        }

        public String getFHasChild() {
            return FHasChild;
        }

        public void setFHasChild(String FHasChild) {
            this.FHasChild = FHasChild;
        }

        public String getFOrgaName() {
            return FOrgaName;
        }

        public void setFOrgaName(String FOrgaName) {
            this.FOrgaName = FOrgaName;
        }

        public String getFAmount() {
            return FAmount;
        }

        public void setFAmount(String FAmount) {
            this.FAmount = FAmount;
        }

        public String getFLastTradeDate() {
            return FLastTradeDate;
        }

        public void setFLastTradeDate(String FLastTradeDate) {
            this.FLastTradeDate = FLastTradeDate;
        }

        public String getFSaler() {
            return FSaler;
        }

        public void setFSaler(String FSaler) {
            this.FSaler = FSaler;
        }

        public String getFMovePhone() {
            return FMovePhone;
        }

        public void setFMovePhone(String FMovePhone) {
            this.FMovePhone = FMovePhone;
        }

        public String getFAttacher() {
            return FAttacher;
        }

        public void setFAttacher(String FAttacher) {
            this.FAttacher = FAttacher;
        }

        public String getFOrgaID() {
            return FOrgaID;
        }

        public void setFOrgaID(String FOrgaID) {
            this.FOrgaID = FOrgaID;
        }

        public String getFGroupName() {
            return FGroupName;
        }

        public void setFGroupName(String FGroupName) {
            this.FGroupName = FGroupName;
        }

        public String getFCount() {
            return FCount;
        }

        public void setFCount(String FCount) {
            this.FCount = FCount;
        }

        public String getFParentID() {
            return FParentID;
        }

        public void setFParentID(String FParentID) {
            this.FParentID = FParentID;
        }

        public String getFItemID() {
            return FItemID;
        }

        public void setFItemID(String FItemID) {
            this.FItemID = FItemID;
        }
    }
}
