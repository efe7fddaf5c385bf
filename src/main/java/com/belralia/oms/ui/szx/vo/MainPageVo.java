/*
 * Groups two data holders: HomeOrgaData carries a list of HomeOrgaDataTable rows plus four extra
 * String values, and each row carries six String values. The outer class holds no state and only
 * serves as a namespace for these static nested classes. Every value is a String, so anything
 * numeric has to be parsed by whoever reads it. Every field stays null until it is set.
 */
package com.belralia.oms.ui.szx.vo;

import java.util.List;

public class MainPageVo {

    /**
     * One element of the FSaleData list. It is static, so rows can be created without an outer
     * MainPageVo instance.
     */
    public static class HomeOrgaDataTable {
        private String FDate;
        private String FOrgaAdd;
        private String FOrgaCount;
        private String FOrgaActive;
        private String FOrgaAddSale;
        private String FOrgaSumSale;


        public String getFDate() {
            return FDate;
        }

        public void setFDate(String FDate) {
            this.FDate = FDate;
        }

        public String getFOrgaAdd() {
            return FOrgaAdd;
        }

        public void setFOrgaAdd(String FOrgaAdd) {
            this.FOrgaAdd = FOrgaAdd;
        }

        public String getFOrgaCount() {
            return FOrgaCount;
        }

        public void setFOrgaCount(String FOrgaCount) {
            this.FOrgaCount = FOrgaCount;
        }

        public String getFOrgaActive() {
            return FOrgaActive;
        }

        public void setFOrgaActive(String FOrgaActive) {
            this.FOrgaActive = FOrgaActive;
        }

        public String getFOrgaAddSale() {
            return FOrgaAddSale;
        }

        public void setFOrgaAddSale(String FOrgaAddSale) {
            this.FOrgaAddSale = FOrgaAddSale;
        }

        public String getFOrgaSumSale() {
            return FOrgaSumSale;
        }

        public void setFOrgaSumSale(String FOrgaSumSale) {
            this.FOrgaSumSale = FOrgaSumSale;
        }
    }

    /**
     * The list setter keeps the given reference as it is, so later changes to that list show
     * through getFSaleData, and a null list stays null.
     */
    public static class HomeOrgaData {
        private List<HomeOrgaDataTable> FSaleData;
        /**
         * These four Strings come in two pairs, suffixed 1 and 2. Nothing here links them to the
         * rows in FSaleData.
         */
        private String FLostOrgaDays1;
        private String FLostOrgaCount1;
        private String FLostOrgaDays2;
        private String FLostOrgaCount2;

        public List<HomeOrgaDataTable> getFSaleData() {
            return FSaleData;
        }

        public void setFSaleData(List<HomeOrgaDataTable> FSaleData) {
            this.FSaleData = FSaleData;
        }

        public String getFLostOrgaDays1() {
            return FLostOrgaDays1;
        }

        public void setFLostOrgaDays1(String FLostOrgaDays1) {
            this.FLostOrgaDays1 = FLostOrgaDays1;
        }

        public String getFLostOrgaCount1() {
            return FLostOrgaCount1;
        }

        public void setFLostOrgaCount1(String FLostOrgaCount1) {
            this.FLostOrgaCount1 = FLostOrgaCount1;
        }

        public String getFLostOrgaDays2() {
            return FLostOrgaDays2;
        }

        public void setFLostOrgaDays2(String FLostOrgaDays2) {
            this.FLostOrgaDays2 = FLostOrgaDays2;
        }

        public String getFLostOrgaCount2() {
            return FLostOrgaCount2;
        }

        public void setFLostOrgaCount2(String FLostOrgaCount2) {
            this.FLostOrgaCount2 = FLostOrgaCount2;
        }
    }
}
