/*
 * Holds the reply to an order save: success and message Strings plus a SaveOrderSuccessData result
 * carrying FInterID, FNeedPrint and FPrintTwo. Every String starts as "". The result stays null
 * until setResult runs, so getResult().getFInterID() on an unset bean throws a
 * NullPointerException.
 */
package com.belralia.oms.bean;

public class SaveOrderSuccessBean {
    private String success = "";
    private String message = "";
    private SaveOrderSuccessData result;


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

    public SaveOrderSuccessData getResult() {
        return result;
    }

    public void setResult(SaveOrderSuccessData result) {
        this.result = result;
    }

    public static class SaveOrderSuccessData {
        /**
         * All three are Strings that default to "". FNeedPrint and FPrintTwo have no boolean type,
         * so any yes/no test has to compare their text.
         */
        private String FInterID = "";
        private String FNeedPrint = "";
        private String FPrintTwo = "";

        public String getFInterID() {
            return FInterID;
        }

        public void setFInterID(String FInterID) {
            this.FInterID = FInterID;
        }

        public String getFNeedPrint() {
            return FNeedPrint;
        }

        public void setFNeedPrint(String FNeedPrint) {
            this.FNeedPrint = FNeedPrint;
        }

        public String getFPrintTwo() {
            return FPrintTwo;
        }

        public void setFPrintTwo(String FPrintTwo) {
            this.FPrintTwo = FPrintTwo;
        }
    }
}
