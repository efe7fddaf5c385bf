/*
 * Holds a response whose result is one StockeyClassificationData object: a total plus a list of
 * classificationData rows. Each row gives a group name, count, amount, item id and child flag.
 * Every field is a string, so numbers and flags need parsing before use.
 */
package com.belralia.oms.bean;

import java.util.List;

public class StockeyClassificationBean {
    private String success = "";
    private String message = "";
    /**
     * result, FTotal and FData have no initializer and stay null until set, while the string
     * fields default to "".
     */
    private StockeyClassificationData result;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public StockeyClassificationData getResult() {
        return result;
    }

    public void setResult(StockeyClassificationData result) {
        this.result = result;
    }

    public void setMessage(String message) {
        this.message = message;
    }


    /**
     * Both data classes are non-static inner classes, so creating either needs an enclosing
     * StockeyClassificationBean instance.
     */
    public class StockeyClassificationData {
        private String FTotal;
        private List<classificationData> FData;

        public String getFTotal() {
            return FTotal;
        }

        public void setFTotal(String FTotal) {
            this.FTotal = FTotal;
        }

        public List<classificationData> getFData() {
            return FData;
        }

        public void setFData(List<classificationData> FData) {
            this.FData = FData;
        }
    }

    public class classificationData  {
        private String FGroupName = "";
        private String FCount = "";
        private String FAmount = "";
        private String FItemID = "";
        /**
         * Kept as a string here, whereas ClassificationSecondBean stores its FHasChild as an int.
         */
        private String FHasChild = "";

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

        public String getFAmount() {
            return FAmount;
        }

        public void setFAmount(String FAmount) {
            this.FAmount = FAmount;
        }

        public String getFItemID() {
            return FItemID;
        }

        public void setFItemID(String FItemID) {
            this.FItemID = FItemID;
        }

        public String getFHasChild() {
            return FHasChild;
        }

        public void setFHasChild(String FHasChild) {
            this.FHasChild = FHasChild;
        }
    }

}
