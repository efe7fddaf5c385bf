/*
 * Holds the data for a delivery page: the deliverer, the car number, a total string, three integer
 * menu flags and a list of Data rows. Each Data row describes one delivery stop, with its
 * organisation, address, phone, bill numbers, status, GPS coordinates, distance and estimated
 * time, plus a client-side selection flag. The nested Error type holds unit, quantity and cause
 * fields for a goods line. Every member is a plain getter or setter; nothing validates, converts
 * or derives values.
 */
package com.belralia.oms.ui.szx.module.distribution.vo;

import com.belralia.oms.ui.szx.vo.ValueVo;

import java.math.BigDecimal;
import java.util.List;

public class DeliveryPageDataVo {

    private String FDeliver;
    private String FCarNo;
    private String FTotal;
    /**
     * Null until set; getFDataList hands out this same list, so changes a caller makes to it show
     * up here.
     */
    private List<DeliveryPageDataVo.Data> FDataList;
    /**
     * The three menu flags are plain ints that default to 0 when never set; nothing in this class
     * interprets them.
     */
    private int F2221MenuVisible;
    private int F3308MenuVisible;
    private int F2323MenuVisible;
    /**
     * Unlike LoadingPageDataVo.Data, this type holds the coordinates as doubles, so code moving
     * rows between the two must convert them.
     */
    public static class Data {

        private int FInterID;
        private String FImageUrl;
        private String FOrgaName;
        private String FAddress;
        private String FPhone;
        private String FBillNo;
        private int FStatus;
        /**
         * Unset coordinates read as 0.0, which cannot be told apart from a real zero.
         */
        private double FGpsX;
        private double FGpsY;
        /**
         * Distance and estimated time stay as raw strings; nothing here parses them.
         */
        private String FDistance;

        private String FEstTime;
        private List<ValueVo> FBillNoList;
        /**
         * Selection state is kept on the row itself and defaults to false; its accessors are
         * isSelect and setSelect.
         */
        private boolean isSelect;
        /**
         * FBillNoListShow is a separate string; nothing here builds it from FBillNoList, so the
         * two can disagree unless the caller sets both.
         */
        public String getFBillNoListShow() {
            return FBillNoListShow;
        }

        public void setFBillNoListShow(String FBillNoListShow) {
            this.FBillNoListShow = FBillNoListShow;
        }

        private String FBillNoListShow;
        public List<ValueVo> getFBillNoList() {
            return FBillNoList;
        }

        public void setFBillNoList(List<ValueVo> FBillNoList) {
            this.FBillNoList = FBillNoList;
        }

        /**
         * A single string, unlike FBillNoList, which is a list of ValueVo.
         */
        public String getFBillIDList() {
            return FBillIDList;
        }

        public void setFBillIDList(String FBillIDList) {
            this.FBillIDList = FBillIDList;
        }

        /**
         * Fields declared after the accessors behave the same as those declared earlier; their
         * order has no effect.
         */
        private String FBillIDList;
        private int FTrantype;
        private int FOrgaID;

        public int getFTrantype() {
            return FTrantype;
        }

        public void setFTrantype(int FTrantype) {
            this.FTrantype = FTrantype;
        }

        public int getFOrgaID() {
            return FOrgaID;
        }

        public void setFOrgaID(int FOrgaID) {
            this.FOrgaID = FOrgaID;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }


        /**
         * An int field, so an unset FInterID reads as 0.
         */
        public int getFInterID() {
            return FInterID;
        }

        public void setFInterID(int FInterID) {
            this.FInterID = FInterID;
        }

        public String getFImageUrl() {
            return FImageUrl;
        }

        public void setFImageUrl(String FImageUrl) {
            this.FImageUrl = FImageUrl;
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

        public String getFPhone() {
            return FPhone;
        }

        public void setFPhone(String FPhone) {
            this.FPhone = FPhone;
        }

        public String getFBillNo() {
            return FBillNo;
        }

        public void setFBillNo(String FBillNo) {
            this.FBillNo = FBillNo;
        }



        /**
         * A plain int with no mapping to named states in this class.
         */
        public int getFStatus() {
            return FStatus;
        }

        public void setFStatus(int FStatus) {
            this.FStatus = FStatus;
        }

        public double getFGpsX() {
            return FGpsX;
        }

        public void setFGpsX(double FGpsX) {
            this.FGpsX = FGpsX;
        }

        public double getFGpsY() {
            return FGpsY;
        }

        public void setFGpsY(double FGpsY) {
            this.FGpsY = FGpsY;
        }

        public String getFDistance() {
            return FDistance;
        }

        public void setFDistance(String FDistance) {
            this.FDistance = FDistance;
        }

        public String getFEstTime() {
            return FEstTime;
        }

        public void setFEstTime(String FEstTime) {
            this.FEstTime = FEstTime;
        }
    }



    public String getFDeliver() {
        return FDeliver;
    }

    public void setFDeliver(String FDeliver) {
        this.FDeliver = FDeliver;
    }

    public String getFCarNo() {
        return FCarNo;
    }

    public void setFCarNo(String FCarNo) {
        this.FCarNo = FCarNo;
    }



    public String getFTotal() {
        return FTotal;
    }

    public void setFTotal(String FTotal) {
        this.FTotal = FTotal;
    }
    public int getF2221MenuVisible() {
        return F2221MenuVisible;
    }

    public void setF2221MenuVisible(int f2221MenuVisible) {
        F2221MenuVisible = f2221MenuVisible;
    }

    public int getF3308MenuVisible() {
        return F3308MenuVisible;
    }

    public void setF3308MenuVisible(int f3308MenuVisible) {
        F3308MenuVisible = f3308MenuVisible;
    }

    public int getF2323MenuVisible() {
        return F2323MenuVisible;
    }

    public void setF2323MenuVisible(int f2323MenuVisible) {
        F2323MenuVisible = f2323MenuVisible;
    }

    /**
     * Returns the stored reference rather than a copy.
     */
    public List<Data> getFDataList() {
        return FDataList;
    }

    public void setFDataList(List<Data> FDataList) {
        this.FDataList = FDataList;
    }


    /**
     * Nothing in the outer class holds an Error instance.
     */
    public static class Error {
        private String FAuxUnit;

        public String getFAuxUnit() {
            return FAuxUnit;
        }

        public void setFAuxUnit(String FAuxUnit) {
            this.FAuxUnit = FAuxUnit;
        }

        public String getFUnitName() {
            return FUnitName;
        }

        public void setFUnitName(String FUnitName) {
            this.FUnitName = FUnitName;
        }

        public String getFLimitQty() {
            return FLimitQty;
        }

        public void setFLimitQty(String FLimitQty) {
            this.FLimitQty = FLimitQty;
        }

        /**
         * FExchange is a BigDecimal, so values such as 1.0 and 1.00 differ under equals; compareTo
         * treats them as equal.
         */
        public BigDecimal getFExchange() {
            return FExchange;
        }

        public void setFExchange(BigDecimal FExchange) {
            this.FExchange = FExchange;
        }

        private String FUnitName;
        private String FLimitQty;
        private BigDecimal FExchange;
        private String FImageUrl;
        private String FName;
        private String FBarCode;
        /**
         * Bill, short and received quantities are kept as strings, so any arithmetic needs parsing
         * by the caller.
         */
        private String FBillQty;
        private String FShortAuxQty;
        private String FShortQty;
        private String FReceiveQty;
        private String FCause;
        /**
         * Kept alongside the single FCause string; nothing here links the chosen cause to this
         * list.
         */
        private List<ValueVo> FCauseList;

        public String getFImageUrl() {
            return FImageUrl;
        }

        public void setFImageUrl(String FImageUrl) {
            this.FImageUrl = FImageUrl;
        }

        public String getFName() {
            return FName;
        }

        public void setFName(String FName) {
            this.FName = FName;
        }

        public String getFBarCode() {
            return FBarCode;
        }

        public void setFBarCode(String FBarCode) {
            this.FBarCode = FBarCode;
        }

        public String getFBillQty() {
            return FBillQty;
        }

        public void setFBillQty(String FBillQty) {
            this.FBillQty = FBillQty;
        }

        public String getFShortAuxQty() {
            return FShortAuxQty;
        }

        public void setFShortAuxQty(String FShortAuxQty) {
            this.FShortAuxQty = FShortAuxQty;
        }

        public String getFShortQty() {
            return FShortQty;
        }

        public void setFShortQty(String FShortQty) {
            this.FShortQty = FShortQty;
        }

        public String getFReceiveQty() {
            return FReceiveQty;
        }

        public void setFReceiveQty(String FReceiveQty) {
            this.FReceiveQty = FReceiveQty;
        }

        public String getFCause() {
            return FCause;
        }

        public void setFCause(String FCause) {
            this.FCause = FCause;
        }

        public List<ValueVo> getFCauseList() {
            return FCauseList;
        }

        public void setFCauseList(List<ValueVo> FCauseList) {
            this.FCauseList = FCauseList;
        }
    }

}
