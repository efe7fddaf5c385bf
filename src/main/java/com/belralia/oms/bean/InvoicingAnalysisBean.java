/*
 * Wraps a reply of success, message and one InvoicingAnalysisData result. That result holds a
 * total string FTotal and a list of InvoicingData rows, each with its own total, FJh, FXs and FBal
 * strings. The accessors store and return fields as given.
 */
package com.belralia.oms.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商品设置--进销存分析
 */
public class InvoicingAnalysisBean {

    private String success = "";
    private String message = "";
    private InvoicingAnalysisData result;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public InvoicingAnalysisData getResult() {
        return result;
    }

    public void setResult(InvoicingAnalysisData result) {
        this.result = result;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Inner class, created from outside as bean.new InvoicingAnalysisData(). FData has no
     * initializer and stays null until set.
     */
    public class InvoicingAnalysisData implements Serializable {
        private String FTotal = "";
        private List<InvoicingData> FData;

        public String getFTotal() {
            return FTotal;
        }

        public void setFTotal(String FTotal) {
            this.FTotal = FTotal;
        }

        public List<InvoicingData> getFData() {
            return FData;
        }

        public void setFData(List<InvoicingData> FData) {
            this.FData = FData;
        }
    }

    public class InvoicingData implements Serializable {
        /**
         * Spelled Ftotal with a lowercase t, so its accessors are getFtotal and setFtotal, unlike
         * getFTotal on InvoicingAnalysisData. The setter's parameter is named FTotal but writes
         * this field.
         */
        private String Ftotal = "";
        private String FJh = "";
        private String FXs = "";
        private String FBal = "";

        public String getFtotal() {
            return Ftotal;
        }

        public void setFtotal(String FTotal) {
            this.Ftotal = FTotal;
        }

        public String getFJh() {
            return FJh;
        }

        public void setFJh(String FJh) {
            this.FJh = FJh;
        }

        public String getFXs() {
            return FXs;
        }

        public void setFXs(String FXs) {
            this.FXs = FXs;
        }

        public String getFBal() {
            return FBal;
        }

        public void setFBal(String FBal) {
            this.FBal = FBal;
        }
    }
}
