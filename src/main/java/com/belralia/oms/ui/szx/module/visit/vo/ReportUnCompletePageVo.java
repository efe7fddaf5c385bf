/*
 * Holds one page of visits that were not completed. FValue1 is a String and FValue2 lists customer
 * rows as Data. Each row also carries an isSelect flag that is not in the sample JSON and is
 * toggled through setSelect on the same row objects.
 */
package com.belralia.oms.ui.szx.module.visit.vo;

import java.util.List;

public class ReportUnCompletePageVo {

    /**
     * FValue1 : 2
     * FValue2 : [{"FEmp":"销售经理(示例员工)","FRoute":"示例路线","FDate":"2022-07-15","FOrgaName":"示例客户","FOrgaKey":"01.0101","FAddress":"示例地址","FLastVisit":"2016-11-28","FLastTrade":"2022-01-18","FOverDays":"143","FImageUrl":""}]
     */

    private String FValue1;
    /**
     * This is null when the response has no FValue2 key.
     */
    private List<Data> FValue2;

    public String getFValue1() {
        return FValue1;
    }

    public void setFValue1(String FValue1) {
        this.FValue1 = FValue1;
    }

    public List<Data> getFValue2() {
        return FValue2;
    }

    public void setFValue2(List<Data> FValue2) {
        this.FValue2 = FValue2;
    }

    /**
     * One customer row with the employee, plan, dates and overdue days, all held as Strings.
     */
    public static class Data {
        /**
         * FEmp : 销售经理(示例员工)
         * FRoute : 示例路线
         * FDate : 2022-07-15
         * FOrgaName : 示例客户
         * FOrgaKey : 01.0101
         * FAddress : 示例地址
         * FLastVisit : 2016-11-28
         * FLastTrade : 2022-01-18
         * FOverDays : 143
         * FImageUrl :
         */

        private String FEmp;
        private String FRoute;
        private String FDate;
        private String FOrgaName;
        /**
         * A dotted code such as 01.0101 is kept as a String, which preserves the leading zero that
         * a numeric type would drop.
         */
        private String FOrgaKey;
        private String FAddress;
        /**
         * FLastVisit and FLastTrade hold yyyy-MM-dd text in the sample and are not parsed here.
         */
        private String FLastVisit;
        private String FLastTrade;
        /**
         * This is numeric text such as 143, so parse it before sorting or comparing, because
         * string order puts 143 before 20.
         */
        private String FOverDays;
        /**
         * This may be an empty string, as in the sample.
         */
        private String FImageUrl;
        /**
         * This is not in the sample JSON, so it stays false after parsing unless the response has
         * an isSelect key. Its boolean accessors are named isSelect and setSelect.
         */
        private boolean isSelect;

        public String getFOrgaKey() {
            return FOrgaKey;
        }

        public void setFOrgaKey(String FOrgaKey) {
            this.FOrgaKey = FOrgaKey;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public String getFOverDays() {
            return FOverDays;
        }

        public void setFOverDays(String FOverDays) {
            this.FOverDays = FOverDays;
        }

        public String getFImageUrl() {
            return FImageUrl;
        }

        public void setFImageUrl(String FImageUrl) {
            this.FImageUrl = FImageUrl;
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

        public String getFOrgaName() {
            return FOrgaName;
        }

        public void setFOrgaName(String FOrgaName) {
            this.FOrgaName = FOrgaName;
        }

        public String getFAddress() {
            return FAddress;
        }

        public void setFAddress(String FAddress) {
            this.FAddress = FAddress;
        }

        public String getFLastVisit() {
            return FLastVisit;
        }

        public void setFLastVisit(String FLastVisit) {
            this.FLastVisit = FLastVisit;
        }

        public String getFLastTrade() {
            return FLastTrade;
        }

        public void setFLastTrade(String FLastTrade) {
            this.FLastTrade = FLastTrade;
        }
    }
}
