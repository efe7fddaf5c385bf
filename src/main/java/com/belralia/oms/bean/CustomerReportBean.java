/*
 * Holds a result envelope of success and message strings plus a CustomerReportData payload with
 * four total strings and a list of CustomerData rows. CustomerReportData is a non-static inner
 * class, so it is created through a CustomerReportBean instance. CustomerData is a static nested
 * class and can be built on its own as new CustomerReportBean.CustomerData(). The payload and row
 * classes implement Serializable, but the outer bean does not.
 */
package com.belralia.oms.bean;

import java.io.Serializable;
import java.util.List;

public class CustomerReportBean {

    private String success = "";
    private String message = "";
    /**
     * Null until setResult is called.
     */
    private CustomerReportData result;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public CustomerReportData getResult() {
        return result;
    }

    public void setResult(CustomerReportData result) {
        this.result = result;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public class CustomerReportData implements Serializable {

        /**
         * The four totals are independent strings defaulting to ""; nothing in this class ties
         * them to the rows in FData.
         */
        private String FTotal1 = "";
        private String FTotal2 = "";
        private String FTotal3 = "";
        private String FTotal4 = "";
        /**
         * Null until setFData is called; the getter returns the stored list itself, not a copy.
         */
        private List<CustomerData> FData;

        public String getFTotal1() {
            return FTotal1;
        }

        public void setFTotal1(String FTotal1) {
            this.FTotal1 = FTotal1;
        }

        public String getFTotal2() {
            return FTotal2;
        }

        public void setFTotal2(String FTotal2) {
            this.FTotal2 = FTotal2;
        }

        public String getFTotal3() {
            return FTotal3;
        }

        public void setFTotal3(String FTotal3) {
            this.FTotal3 = FTotal3;
        }

        public String getFTotal4() {
            return FTotal4;
        }

        public void setFTotal4(String FTotal4) {
            this.FTotal4 = FTotal4;
        }

        public List<CustomerData> getFData() {
            return FData;
        }

        public void setFData(List<CustomerData> FData) {
            this.FData = FData;
        }
    }

    public static class CustomerData implements Serializable{

        /**
         * Every String field of a row starts as "", so a freshly built row reads as empty text
         * rather than null.
         */
        private String FDate = "";
        private String FYs = "";
        private String FSk = "";
        private String FMemo = "";
        private String FBillID = "";
        /**
         * An int here, defaulting to 0, while the bill row in CustomerBillBean keeps its FTranType
         * as a String.
         */
        private int FTranType;
        /**
         * Defaults to 0, so a row that was never given a position cannot be told apart from one
         * explicitly set to 0.
         */
        private int position;

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }


        public String getFDate() {
            return FDate;
        }

        public void setFDate(String FDate) {
            this.FDate = FDate;
        }

        public String getFYs() {
            return FYs;
        }

        public void setFYs(String FYs) {
            this.FYs = FYs;
        }

        public String getFSk() {
            return FSk;
        }

        public void setFSk(String FSk) {
            this.FSk = FSk;
        }

        public String getFMemo() {
            return FMemo;
        }

        public void setFMemo(String FMemo) {
            this.FMemo = FMemo;
        }

        public String getFBillID() {
            return FBillID;
        }

        public void setFBillID(String FBillID) {
            this.FBillID = FBillID;
        }

        public int getFTranType() {
            return FTranType;
        }

        public void setFTranType(int FTranType) {
            this.FTranType = FTranType;
        }
    }
}
