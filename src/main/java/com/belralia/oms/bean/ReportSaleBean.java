/*
 * Holds a sales-report response made of a success string, a message and a SaleReportData result,
 * which holds a list of ReportData rows and an overall total. Every value is kept as a String,
 * including quantities, amounts and rates, so a caller must parse them before doing arithmetic.
 * Every String and list field starts empty rather than null, except result, which stays null until
 * setResult is called.
 */
package com.belralia.oms.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//销售出库统计
public class ReportSaleBean {
    /**
     * Kept as a String rather than a boolean, so any success test has to compare text. It reads ""
     * until set.
     */
    private String success = "";
    private String message = "";
    private SaleReportData result;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public SaleReportData getResult() {
        return result;
    }

    public void setResult(SaleReportData result) {
        this.result = result;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * This is a non-static inner class, so each instance belongs to an enclosing ReportSaleBean.
     * Code outside this class has to create it as outer.new SaleReportData().
     */
    public class SaleReportData implements Serializable {
        /**
         * Starts as an empty list, so getFData can be iterated without a null check. setFData
         * stores the caller's list reference as-is, so it can put back a null.
         */
        private List<ReportData> FData = new ArrayList<>();
        private String FTotal = "";

        public List<ReportData> getFData() {
            return FData;
        }

        public void setFData(List<ReportData> FData) {
            this.FData = FData;
        }

        public String getFTotal() {
            return FTotal;
        }

        public void setFTotal(String FTotal) {
            this.FTotal = FTotal;
        }
    }

    /**
     * Static nested, so rows can be made without an outer instance. A row's FTotal is separate
     * from the FTotal in SaleReportData.
     */
    public static class ReportData implements Serializable {
        private String FOrder = "";
        private String FTotal = "";
        private String FAuxQty = "";
        private String FQty = "";
        private String FAmount = "";
        private String FAmountRate = "";
        private String FProfit = "";
        private String FProfitRate = "";

        public String getFOrder() {
            return FOrder;
        }

        public void setFOrder(String FOrder) {
            this.FOrder = FOrder;
        }

        public String getFTotal() {
            return FTotal;
        }

        public void setFTotal(String FTotal) {
            this.FTotal = FTotal;
        }

        public String getFAuxQty() {
            return FAuxQty;
        }

        public void setFAuxQty(String FAuxQty) {
            this.FAuxQty = FAuxQty;
        }

        public String getFQty() {
            return FQty;
        }

        public void setFQty(String FQty) {
            this.FQty = FQty;
        }

        public String getFAmount() {
            return FAmount;
        }

        public void setFAmount(String FAmount) {
            this.FAmount = FAmount;
        }

        public String getFAmountRate() {
            return FAmountRate;
        }

        public void setFAmountRate(String FAmountRate) {
            this.FAmountRate = FAmountRate;
        }

        public String getFProfit() {
            return FProfit;
        }

        public void setFProfit(String FProfit) {
            this.FProfit = FProfit;
        }

        public String getFProfitRate() {
            return FProfitRate;
        }

        public void setFProfitRate(String FProfitRate) {
            this.FProfitRate = FProfitRate;
        }
    }
}
