/*
 * Holds the two data shapes used by the RFID screens: a delivery bill row and one collected
 * barcode. Both are plain beans filled from server responses. DeliveryItem is Serializable so it
 * can be passed between activities as an Intent extra.
 */
package com.belralia.oms.ui.szx.module.rfid;

import java.io.Serializable;

public class RfidVo {
    /**
     * One bill row. FValue is the state code the screens read: 0 and 1 select the start or end
     * action, and 2 disables the action and greys the row. isSelect is local UI state only.
     */
    public static class DeliveryItem implements Serializable {

        /**
         * The bill id, sent with every barcode request and used by refreshItem to fetch this one
         * bill.
         */
        private int FInterID;
        /**
         * Sent to the server with each saved barcode.
         */
        private int FTrantype;
        private String FBillNo;
        private String FtranName;
        private String FDate;
        private String FSite;
        private int FfromSiteId;
        private int FtoSiteId;
        private String FStatus;
        private int FValue;
        private String FCarNo;
        private String FgetQty;
        private String FauxQty;

        /**
         * Left out of refresh so that reloading a row from the server keeps its highlight.
         */
        private boolean isSelect;

        /**
         * Copies every server field from item into this object, so the adapter keeps holding the
         * same reference. isSelect is not changed. item must not be null.
         */
        public void refresh(DeliveryItem item) {
            this.FInterID = item.getFInterID();
            this.FTrantype = item.getFTrantype();
            this.FBillNo = item.getFBillNo();
            this.FtranName = item.getFtranName();
            this.FDate = item.getFDate();
            this.FSite = item.getFSite();
            this.FfromSiteId = item.getFfromSiteId();
            this.FtoSiteId = item.getFtoSiteId();
            this.FStatus = item.getFStatus();
            this.FValue = item.getFValue();
            this.FCarNo = item.getFCarNo();
            this.FgetQty = item.getFgetQty();
            this.FauxQty = item.getFauxQty();
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public int getFInterID() {
            return FInterID;
        }

        public void setFInterID(int FInterID) {
            this.FInterID = FInterID;
        }

        public int getFTrantype() {
            return FTrantype;
        }

        public void setFTrantype(int FTrantype) {
            this.FTrantype = FTrantype;
        }

        public String getFBillNo() {
            return FBillNo;
        }

        public void setFBillNo(String FBillNo) {
            this.FBillNo = FBillNo;
        }

        public String getFtranName() {
            return FtranName;
        }

        public void setFtranName(String ftranName) {
            FtranName = ftranName;
        }

        public String getFDate() {
            return FDate;
        }

        public void setFDate(String FDate) {
            this.FDate = FDate;
        }

        public String getFSite() {
            return FSite;
        }

        public void setFSite(String FSite) {
            this.FSite = FSite;
        }

        public int getFfromSiteId() {
            return FfromSiteId;
        }

        public void setFfromSiteId(int FfromSiteId) {
            this.FfromSiteId = FfromSiteId;
        }

        public int getFtoSiteId() {
            return FtoSiteId;
        }

        public void setFtoSiteId(int FtoSiteId) {
            this.FtoSiteId = FtoSiteId;
        }

        public String getFStatus() {
            return FStatus;
        }

        public void setFStatus(String FStatus) {
            this.FStatus = FStatus;
        }

        public int getFValue() {
            return FValue;
        }

        public void setFValue(int FValue) {
            this.FValue = FValue;
        }

        public String getFCarNo() {
            return FCarNo;
        }

        public void setFCarNo(String FCarNo) {
            this.FCarNo = FCarNo;
        }

        public String getFgetQty() {
            return FgetQty;
        }

        public void setFgetQty(String FgetQty) {
            this.FgetQty = FgetQty;
        }

        public String getFauxQty() {
            return FauxQty;
        }

        public void setFauxQty(String FauxQty) {
            this.FauxQty = FauxQty;
        }
    }
    /**
     * One collected code with its time and site. In RfidCodeAct, a valid value of 1 hides the
     * row's status icon, and any other value shows it.
     */
    public static class CodeItem {

        private String barcode;
        private String time;
        private String site;
        private int valid;

        public String getBarcode() {
            return barcode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getSite() {
            return site;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public int getValid() {
            return valid;
        }

        public void setValid(int valid) {
            this.valid = valid;
        }
    }

}
