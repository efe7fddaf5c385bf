/*
 * Holds loading task records and the scan page that goes with them, all as plain fields with
 * getters and setters. LoadingTaskVo and ScanItem extend SelectVo, so they carry whatever SelectVo
 * adds on top of the fields here. The scan types nest three deep: ScanPageData holds a list of
 * ScanItem, and each ScanItem holds a list of ScanItemCode, each with its own barcode. Every
 * getter returns the stored value or reference unchanged, and lists are neither copied nor
 * created, so an unset list reads as null.
 */
package com.belralia.oms.ui.szx.module.distribution.vo;

import com.belralia.oms.ui.szx.adapter.SelectVo;

import java.util.List;

public class LoadingTaskVo extends SelectVo {


    /**
     * FTaskID and FStatus are int and read as 0 until set; the other task fields are Strings,
     * including FBillCount, FSumWeight and FSumCube, which must be parsed before any arithmetic on
     * them.
     */
    private int FTaskID;
    private String FCarNo;
    private String FRoute;
    private String FBillCount;
    private String FOrgaName;
    private String FSumWeight;
    private String FSumCube;
    private String FPackages;
    private String FDeliver;
    /**
     * A single String rather than a list, so any splitting into separate IDs happens wherever it
     * is read.
     */
    private String FDeliverIDList;
    private int FStatus;
    private String FGpsTimes;
    private String FOrgaCount;

    public int getFTaskID() {
        return FTaskID;
    }

    public void setFTaskID(int FTaskID) {
        this.FTaskID = FTaskID;
    }

    public String getFCarNo() {
        return FCarNo;
    }

    public void setFCarNo(String FCarNo) {
        this.FCarNo = FCarNo;
    }

    public String getFRoute() {
        return FRoute;
    }

    public void setFRoute(String FRoute) {
        this.FRoute = FRoute;
    }

    public String getFBillCount() {
        return FBillCount;
    }

    public void setFBillCount(String FBillCount) {
        this.FBillCount = FBillCount;
    }

    public String getFOrgaName() {
        return FOrgaName;
    }

    public void setFOrgaName(String FOrgaName) {
        this.FOrgaName = FOrgaName;
    }

    public String getFSumWeight() {
        return FSumWeight;
    }

    public void setFSumWeight(String FSumWeight) {
        this.FSumWeight = FSumWeight;
    }

    public String getFDeliver() {
        return FDeliver;
    }

    public void setFDeliver(String FDeliver) {
        this.FDeliver = FDeliver;
    }

    public String getFDeliverIDList() {
        return FDeliverIDList;
    }

    public void setFDeliverIDList(String FDeliverIDList) {
        this.FDeliverIDList = FDeliverIDList;
    }

    public int getFStatus() {
        return FStatus;
    }

    public void setFStatus(int FStatus) {
        this.FStatus = FStatus;
    }


    public String getFGpsTimes() {
        return FGpsTimes;
    }

    public void setFGpsTimes(String FGpsTimes) {
        this.FGpsTimes = FGpsTimes;
    }

    public String getFOrgaCount() {
        return FOrgaCount;
    }

    public void setFOrgaCount(String FOrgaCount) {
        this.FOrgaCount = FOrgaCount;
    }

    public String getFPackages() {
        return FPackages;
    }

    public void setFPackages(String FPackages) {
        this.FPackages = FPackages;
    }

    public String getFSumCube() {
        return FSumCube;
    }

    public void setFSumCube(String FSumCube) {
        this.FSumCube = FSumCube;
    }


    /**
     * billcount here is an int, while ScanPageData.billcount is a String, so comparing or adding
     * the two needs a parse on the String side.
     */
    public static class ScanItem extends SelectVo {
        private String organame;
        private int billcount;
        private List<ScanItemCode> barcodelist;

        public String getOrganame() {
            return organame;
        }

        public void setOrganame(String organame) {
            this.organame = organame;
        }

        public int getBillcount() {
            return billcount;
        }

        public void setBillcount(int billcount) {
            this.billcount = billcount;
        }

        public List<ScanItemCode> getBarcodelist() {
            return barcodelist;
        }

        /**
         * The parameter is named billnolist but the value goes into barcodelist; the list is
         * stored by reference, so later changes by the caller show through getBarcodelist.
         */
        public void setBarcodelist(List<ScanItemCode> billnolist) {
            this.barcodelist = billnolist;
        }
    }

    public static class ScanItemCode {
        private String barcode;
        private String place;
        private String billno;
        /**
         * An int that reads as 0 until setScanok is called, so a freshly built ScanItemCode holds
         * 0 here without any explicit write.
         */
        private int scanok;

        public String getBarcode() {
            return barcode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public String getBillno() {
            return billno;
        }

        public void setBillno(String billno) {
            this.billno = billno;
        }

        public String getPlace() {
            return place;
        }

        public void setPlace(String place) {
            this.place = place;
        }

        public int getScanok() {
            return scanok;
        }

        public void setScanok(int scanok) {
            this.scanok = scanok;
        }
    }


    /**
     * Top of the scan tree; orgacount and billcount are Strings kept apart from orgalist, so
     * nothing here keeps them equal to the list's size or to the sum of its billcount values.
     */
    public static class ScanPageData {
        private String orgacount;
        private String billcount;
        private List<ScanItem> orgalist;

        public String getOrgacount() {
            return orgacount;
        }

        public void setOrgacount(String orgacount) {
            this.orgacount = orgacount;
        }

        public String getBillcount() {
            return billcount;
        }

        public void setBillcount(String billcount) {
            this.billcount = billcount;
        }

        public List<ScanItem> getOrgalist() {
            return orgalist;
        }

        public void setOrgalist(List<ScanItem> orgalist) {
            this.orgalist = orgalist;
        }
    }

}
