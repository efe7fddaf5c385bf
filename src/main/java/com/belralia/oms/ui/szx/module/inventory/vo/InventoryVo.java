/*
 * Holds a stock-count header with its numeric id, warehouse name and keeper name, plus an entry
 * list whose elements are InventoryOrderVo values. The nested Filter carries two string lists,
 * stock and biller, each null until set.
 */
package com.belralia.oms.ui.szx.module.inventory.vo;

import java.util.List;

public class InventoryVo {

    /**
     * Null until set; the getter returns the same list instance, so changes made through it show
     * up in this object.
     */
    private List<InventoryOrderVo> FEntryList; // (盘点分录): 传入盘点单号后 返回对应分录
    private int FPdInterID; // (盘点单ID): ,
    private String FStockName; // (仓库名称): ,
    private String FBackupName; // (保管人名称): ,

    public int getFPdInterID() {
        return FPdInterID;
    }

    public void setFPdInterID(int FPdInterID) {
        this.FPdInterID = FPdInterID;
    }

    public String getFStockName() {
        return FStockName;
    }

    public void setFStockName(String FStockName) {
        this.FStockName = FStockName;
    }

    public String getFBackupName() {
        return FBackupName;
    }

    public void setFBackupName(String FBackupName) {
        this.FBackupName = FBackupName;
    }

    public List<InventoryOrderVo> getFEntryList() {
        return FEntryList;
    }

    public void setFEntryList(List<InventoryOrderVo> FEntryList) {
        this.FEntryList = FEntryList;
    }

    public static class Filter {
        private List<String> stock;
        private List<String> biller;

        public List<String> getStock() {
            return stock;
        }

        public void setStock(List<String> stock) {
            this.stock = stock;
        }

        public List<String> getBiller() {
            return biller;
        }

        public void setBiller(List<String> biller) {
            this.biller = biller;
        }
    }
}
