/*
 * Holds one page of the daily visit report. FValue1 is a String, empty in the sample, and FValue2
 * lists one summary row per entry, each a data object. Every row value is a String, including
 * counts, amounts and rates, so values are shown as received and must be parsed for any
 * calculation.
 */
package com.belralia.oms.ui.szx.module.visit.vo;

import java.util.List;

public class ReportDailyPageVo {

    /**
     * FValue1 :
     * FValue2 : [{"FDate":"2021-02-28[周日]","FEmp":"销售经理(示例员工)","FRoute":"示例路线","FPlan":"计划1","FMbkh":"11","FKm":"0.00","FUseTimes":"13","FCpl":"0","FCplRate":"0%","FOrderCount":"0","FOrderAmount":"0.00","FTotalTimes":"13","FImageUrl":"","FSaleAmount":"347221.00","FUnCpl":"2","FtmpVisit":"1"}]
     */

    private String FValue1;
    /**
     * Gson builds the elements from the nested class data, whose lowercase name is only a Java
     * name and does not affect the JSON keys.
     */
    private List<data> FValue2;

    public String getFValue1() {
        return FValue1;
    }

    public void setFValue1(String FValue1) {
        this.FValue1 = FValue1;
    }

    public List<data> getFValue2() {
        return FValue2;
    }

    public void setFValue2(List<data> FValue2) {
        this.FValue2 = FValue2;
    }

    /**
     * No SerializedName is used, so each field name must match its JSON key exactly, including
     * case.
     */
    public static class data {
        /**
         * FDate : 2021-02-28[周日]
         * FEmp : 销售经理(示例员工)
         * FRoute : 示例路线
         * FPlan : 计划1
         * FMbkh : 11
         * FKm : 0.00
         * FUseTimes : 13
         * FCpl : 0
         * FCplRate : 0%
         * FOrderCount : 0
         * FOrderAmount : 0.00
         * FTotalTimes : 13
         * FImageUrl :
         * FSaleAmount : 347221.00
         * FUnCpl : 2
         * FtmpVisit : 1
         */

        private String FDate;
        private String FEmp;
        private String FRoute;
        private String FPlan;
        private String FMbkh;
        /**
         * This is decimal text such as 0.00, so parse it with a decimal type before comparing or
         * summing.
         */
        private String FKm;
        private String FUseTimes;
        private String FCpl;
        /**
         * This includes the percent sign, as in 0%, so strip the sign before parsing.
         */
        private String FCplRate;
        private String FOrderCount;
        /**
         * This is two-decimal text such as 0.00, and FSaleAmount below has the same form, as in
         * 347221.00.
         */
        private String FOrderAmount;
        private String FTotalTimes;
        /**
         * This may be an empty string, as in the sample.
         */
        private String FImageUrl;
        private String FSaleAmount;
        private String FUnCpl;
        /**
         * The lowercase t is part of the key, so Gson fills this field only from a key spelled
         * exactly FtmpVisit.
         */
        private String FtmpVisit;

        /**
         * The getters and setters follow no particular field order, and each pair only reads and
         * writes its own field.
         */
        public String getFtmpVisit() {
            return FtmpVisit;
        }

        public void setFtmpVisit(String FtmpVisit) {
            this.FtmpVisit = FtmpVisit;
        }

        public String getFSaleAmount() {
            return FSaleAmount;
        }

        public void setFSaleAmount(String FSaleAmount) {
            this.FSaleAmount = FSaleAmount;
        }

        public String getFImageUrl() {
            return FImageUrl;
        }

        public void setFImageUrl(String FImageUrl) {
            this.FImageUrl = FImageUrl;
        }

        public String getFTotalTimes() {
            return FTotalTimes;
        }

        public void setFTotalTimes(String FTotalTimes) {
            this.FTotalTimes = FTotalTimes;
        }

        public String getFEmp() {
            return FEmp;
        }

        public void setFEmp(String FEmp) {
            this.FEmp = FEmp;
        }

        public String getFRoute() {
            return FRoute;
        }

        public void setFRoute(String FRoute) {
            this.FRoute = FRoute;
        }

        public String getFDate() {
            return FDate;
        }

        public void setFDate(String FDate) {
            this.FDate = FDate;
        }

        public String getFPlan() {
            return FPlan;
        }

        public void setFPlan(String FPlan) {
            this.FPlan = FPlan;
        }

        public String getFCpl() {
            return FCpl;
        }

        public void setFCpl(String FCpl) {
            this.FCpl = FCpl;
        }

        public String getFUnCpl() {
            return FUnCpl;
        }

        public void setFUnCpl(String FUnCpl) {
            this.FUnCpl = FUnCpl;
        }

        public String getFCplRate() {
            return FCplRate;
        }

        public void setFCplRate(String FCplRate) {
            this.FCplRate = FCplRate;
        }

        public String getFOrderCount() {
            return FOrderCount;
        }

        public void setFOrderCount(String FOrderCount) {
            this.FOrderCount = FOrderCount;
        }

        public String getFOrderAmount() {
            return FOrderAmount;
        }

        public void setFOrderAmount(String FOrderAmount) {
            this.FOrderAmount = FOrderAmount;
        }

        public String getFMbkh() {
            return FMbkh;
        }

        public void setFMbkh(String FMbkh) {
            this.FMbkh = FMbkh;
        }

        public String getFKm() {
            return FKm;
        }

        public void setFKm(String FKm) {
            this.FKm = FKm;
        }

        public String getFUseTimes() {
            return FUseTimes;
        }

        public void setFUseTimes(String FUseTimes) {
            this.FUseTimes = FUseTimes;
        }
    }
}
