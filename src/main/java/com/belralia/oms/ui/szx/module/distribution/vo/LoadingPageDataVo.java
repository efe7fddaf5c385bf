/*
 * Holds the data for a loading page: a total string, the car number, the loader, an integer flag
 * for one-key loading and a list of Data rows. Each Data row carries a bill's id, number,
 * organisation, address, GPS coordinates, distance, estimated time, transaction type and status,
 * plus a client-side selection flag. Every member is a plain getter or setter, with no parsing or
 * validation.
 */
package com.belralia.oms.ui.szx.module.distribution.vo;

import java.util.List;

public class LoadingPageDataVo {

    private String FTotal;
    private String FCarNo;
    private String FLoader;
    /**
     * An int flag that defaults to 0 when never set; this class gives it no meaning.
     */
    private int FOnKeyLoadVisible;
    /**
     * Null until set; the getter returns this same list, not a copy.
     */
    private List<Data> FDataList;

    public List<Data> getFDataList() {
        return FDataList;
    }

    public void setFDataList(List<Data> FDataList) {
        this.FDataList = FDataList;
    }

    public String getFTotal() {
        return FTotal;
    }

    public void setFTotal(String FTotal) {
        this.FTotal = FTotal;
    }

    public String getFCarNo() {
        return FCarNo;
    }

    public void setFCarNo(String FCarNo) {
        this.FCarNo = FCarNo;
    }

    public String getFLoader() {
        return FLoader;
    }

    public void setFLoader(String FLoader) {
        this.FLoader = FLoader;
    }

    public int getFOnKeyLoadVisible() {
        return FOnKeyLoadVisible;
    }

    public void setFOnKeyLoadVisible(int FOnKeyLoadVisible) {
        this.FOnKeyLoadVisible = FOnKeyLoadVisible;
    }

    public static class Data {

        private int FInterID;
        private String FBillNo;
        private String FOrgaName;
        private String FAddress;
        /**
         * The coordinates are strings here, while DeliveryPageDataVo.Data stores them as doubles,
         * so callers must parse them before any numeric use.
         */
        private String FGpsX;
        private String FGpsY;
        private String FDistance;
        private String FEstTime;
        /**
         * Selection state lives on the row and starts out false.
         */
        private boolean isSelect;

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        private int FTrantype;

        public int getFTrantype() {
            return FTrantype;
        }

        public void setFTrantype(int FTrantype) {
            this.FTrantype = FTrantype;
        }

        /**
         * Declared after some accessors, which makes no difference; it defaults to 0.
         */
        private int FStatus;


        public int getFInterID() {
            return FInterID;
        }

        public void setFInterID(int FInterID) {
            this.FInterID = FInterID;
        }

        public int getFStatus() {
            return FStatus;
        }

        public void setFStatus(int FStatus) {
            this.FStatus = FStatus;
        }

        public String getFBillNo() {
            return FBillNo;
        }

        public void setFBillNo(String FBillNo) {
            this.FBillNo = FBillNo;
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

        public String getFGpsX() {
            return FGpsX;
        }

        public void setFGpsX(String FGpsX) {
            this.FGpsX = FGpsX;
        }

        public String getFGpsY() {
            return FGpsY;
        }

        public void setFGpsY(String FGpsY) {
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
}
