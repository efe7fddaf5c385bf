/*
 * Carries a scan-record reply for a stock count: two rollback quantities, one in the auxiliary
 * unit and one in the base unit, plus a list of per-scan entries in the nested Data type. Every
 * field, quantities and ids included, is a String, so callers parse numbers themselves, and each
 * field stays null until its setter runs.
 */
package com.belralia.oms.ui.szx.module.inventory.vo;

import java.util.List;

public class GoodsScanRecordVo {

    private String FAuxQty; // (string,optional): 回退辅计量数量
    private String FQty; // (string,optional): 回退基本单位数量
    /**
     * One Data element per scan; null until set, and the getter hands back the stored list itself
     * rather than a new list.
     */
    private List<GoodsScanRecordVo.Data> FScranBillList;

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

    public List<GoodsScanRecordVo.Data> getFScranBillList() {
        return FScranBillList;
    }

    public void setFScranBillList(List<GoodsScanRecordVo.Data> FScranBillList) {
        this.FScranBillList = FScranBillList;
    }

    /**
     * Each entry ties one scan to a count bill, its entry line and a material, with the scan time
     * and the scanned quantity, all as text.
     */
    public static class Data {
        private String FPdInterID; // 盘点单内码
        private String FPdBillID; // 盘点ID
        private String FEntryID; // 盘点分录ID
        private String FItemID; // 物料ID
        private String FCreateTime; // 扫码时间
        private String FScranQty; // 扫描数量

        public String getFPdInterID() {
            return FPdInterID;
        }

        public void setFPdInterID(String FPdInterID) {
            this.FPdInterID = FPdInterID;
        }

        public String getFPdBillID() {
            return FPdBillID;
        }

        public void setFPdBillID(String FPdBillID) {
            this.FPdBillID = FPdBillID;
        }

        public String getFEntryID() {
            return FEntryID;
        }

        public void setFEntryID(String FEntryID) {
            this.FEntryID = FEntryID;
        }

        public String getFItemID() {
            return FItemID;
        }

        public void setFItemID(String FItemID) {
            this.FItemID = FItemID;
        }

        public String getFCreateTime() {
            return FCreateTime;
        }

        public void setFCreateTime(String FCreateTime) {
            this.FCreateTime = FCreateTime;
        }

        public String getFScranQty() {
            return FScranQty;
        }

        public void setFScranQty(String FScranQty) {
            this.FScranQty = FScranQty;
        }
    }
}
