/*
 * Holds a result envelope of success and message strings plus a list of DocumentCostDetailData
 * rows. Each row carries an expense item, amount, memo, total and bill number, all as strings
 * defaulting to "". The row class is a non-static inner class, so each row is created through a
 * bean instance as bean.new DocumentCostDetailData().
 */
package com.belralia.oms.bean;

import java.io.Serializable;
import java.util.List;

public class DocumentCostDetailBean implements Serializable{

    private String success = "";
    private String message = "";
    /**
     * result is the row list itself rather than a payload object, and it stays null until
     * setResult is called.
     */
    private List<DocumentCostDetailData> result;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public  List<DocumentCostDetailData> getResult() {
        return result;
    }

    public void setResult(List<DocumentCostDetailData> result) {
        this.result = result;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public class DocumentCostDetailData implements Serializable{

        private String FExpItem = "";
        private String FAmount = "";
        private String FMemo = "";
        /**
         * Each row carries its own FTotal string, and nothing here makes the rows agree on a
         * single value.
         */
        private String FTotal = "";
        private String FBillNo = "";

        public String getFBillNo() {
            return FBillNo;
        }

        public void setFBillNo(String FBillNo) {
            this.FBillNo = FBillNo;
        }

        public String getFExpItem() {
            return FExpItem;
        }

        public String getFTotal() {
            return FTotal;
        }

        public void setFTotal(String FTotal) {
            this.FTotal = FTotal;
        }

        public void setFExpItem(String FExpItem) {
            this.FExpItem = FExpItem;
        }

        public String getFAmount() {
            return FAmount;
        }

        public void setFAmount(String FAmount) {
            this.FAmount = FAmount;
        }

        public String getFMemo() {
            return FMemo;
        }

        public void setFMemo(String FMemo) {
            this.FMemo = FMemo;
        }
    }
}
