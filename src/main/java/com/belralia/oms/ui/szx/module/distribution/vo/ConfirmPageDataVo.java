/*
 * Holds one page of data as plain fields with getters and setters: five String values, a list of
 * nested Data rows and a list of DistributionVo.Package objects. Every getter except
 * Data.getaPackage returns the stored reference as is, so the lists are shared with whoever set or
 * read them. Object fields stay null until their setter runs. Data implements the adapter
 * library's MultiItemEntity, so a multi-type list adapter can read getItemType to choose how each
 * row is shown. The one getter with logic is Data.getaPackage, which never returns null.
 */
package com.belralia.oms.ui.szx.module.distribution.vo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ConfirmPageDataVo {

    private String FBillNo;
    private String FRemark;
    /**
     * FCount, FSumQty and FSumAmount are kept as String rather than numbers, so any sum or
     * comparison needs the caller to parse them first and to handle a null or non-numeric value
     * there.
     */
    private String FCount;
    private String FSumQty;
    private String FSumAmount;

    /**
     * Stored and returned by reference with no copy; null means the list was never set, which is
     * different from an empty list.
     */
    private List<ConfirmPageDataVo.Data> FGoodsList;
    private List<DistributionVo.Package> FJmsPackage;


    public String getFBillNo() {
        return FBillNo;
    }

    public void setFBillNo(String FBillNo) {
        this.FBillNo = FBillNo;
    }

    public String getFRemark() {
        return FRemark;
    }

    public void setFRemark(String FRemark) {
        this.FRemark = FRemark;
    }


    public String getFCount() {
        return FCount;
    }

    public void setFCount(String FCount) {
        this.FCount = FCount;
    }

    public String getFSumQty() {
        return FSumQty;
    }

    public void setFSumQty(String FSumQty) {
        this.FSumQty = FSumQty;
    }

    public String getFSumAmount() {
        return FSumAmount;
    }

    public void setFSumAmount(String FSumAmount) {
        this.FSumAmount = FSumAmount;
    }

    public List<ConfirmPageDataVo.Data> getFGoodsList() {
        return FGoodsList;
    }

    public void setFGoodsList(List<ConfirmPageDataVo.Data> FGoodsList) {
        this.FGoodsList = FGoodsList;
    }

    public List<DistributionVo.Package> getFJmsPackage() {
        return FJmsPackage;
    }

    public void setFJmsPackage(List<DistributionVo.Package> FJmsPackage) {
        this.FJmsPackage = FJmsPackage;
    }

    /**
     * Rows mix int and String fields: FInterID, FEntryID, FPreSend and FReceiveOk read as 0 when
     * unset, while the String quantity fields stay null.
     */
    public static class Data implements MultiItemEntity {
        private String FRowID;
        private int FInterID;
        private int FEntryID;
        private String FImageUrl;
        private String FName;
        private String FMemo;
        private String FBarcode;
        private int FPreSend;
        private String FBillQty;
        private String FReceiveQty;
        private String FShortQty;
        private int FReceiveOk;
        private String FReceiveMemo;
        private DistributionVo.Package aPackage;

        public String getFRowID() {
            return FRowID;
        }

        public void setFRowID(String FRowID) {
            this.FRowID = FRowID;
        }

        public int getFInterID() {
            return FInterID;
        }

        public void setFInterID(int FInterID) {
            this.FInterID = FInterID;
        }

        public int getFEntryID() {
            return FEntryID;
        }

        public void setFEntryID(int FEntryID) {
            this.FEntryID = FEntryID;
        }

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

        public String getFMemo() {
            return FMemo;
        }

        public void setFMemo(String FMemo) {
            this.FMemo = FMemo;
        }

        public String getFBarcode() {
            return FBarcode;
        }

        public void setFBarcode(String FBarcode) {
            this.FBarcode = FBarcode;
        }

        public int getFPreSend() {
            return FPreSend;
        }

        public void setFPreSend(int FPreSend) {
            this.FPreSend = FPreSend;
        }

        public String getFBillQty() {
            return FBillQty;
        }

        public void setFBillQty(String FBillQty) {
            this.FBillQty = FBillQty;
        }

        public String getFReceiveQty() {
            return FReceiveQty;
        }

        public void setFReceiveQty(String FReceiveQty) {
            this.FReceiveQty = FReceiveQty;
        }

        public String getFShortQty() {
            return FShortQty;
        }

        public void setFShortQty(String FShortQty) {
            this.FShortQty = FShortQty;
        }

        public int getFReceiveOk() {
            return FReceiveOk;
        }

        public void setFReceiveOk(int FReceiveOk) {
            this.FReceiveOk = FReceiveOk;
        }

        public String getFReceiveMemo() {
            return FReceiveMemo;
        }

        public void setFReceiveMemo(String FReceiveMemo) {
            this.FReceiveMemo = FReceiveMemo;
        }

        /**
         * Returns a fresh empty Package on each call while none is stored, and that object is not
         * kept. Changes made to it are lost unless it is passed back through setaPackage; for
         * example, calling getaPackage twice on a new Data gives two different objects.
         */
        public DistributionVo.Package getaPackage() {
            if (aPackage == null) {
                return new DistributionVo.Package();
            }
            return aPackage;
        }

        public void setaPackage(DistributionVo.Package aPackage) {
            this.aPackage = aPackage;
        }


        /**
         * Defaults to 0 until setItemType is called; getItemType is the MultiItemEntity method a
         * multi-type adapter reads, so this value decides which layout that adapter picks for the
         * row.
         */
        private int itemType;

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        @Override
        public int getItemType() {
            return itemType;
        }
    }


}
