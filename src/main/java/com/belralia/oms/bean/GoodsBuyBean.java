/*
 * Models a reply envelope for a goods order: text success and message fields plus one GoodsBuyData
 * result. That result holds order-level totals, a status, organization ids, FBiller and FChecker,
 * a list of GoodsData lines and delivery images. GoodsBuyData gets its accessors from Lombok,
 * while GoodsData spells them out by hand. Nothing here sums lines into totals or checks the
 * status.
 */
package com.belralia.oms.bean;

import com.belralia.oms.ui.szx.module.order.vo.BillPageDataVo;
import com.belralia.oms.ui.szx.vo.ValueVo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

public class GoodsBuyBean {

    private String success = "";
    private String message = "";
    private GoodsBuyData result;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public GoodsBuyData getResult() {
        return result;
    }

    public void setResult(GoodsBuyData result) {
        this.result = result;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Data
    public static class GoodsBuyData implements Serializable {

        /**
         * FTotal, FRemark, FDeliverMemo, FKpType, FBiller and FChecker have no initializer and
         * read as null when unset. FOrgaName, FBillNo, FTotal1 to FTotal4, FChecked and FDeleted
         * start empty.
         */
        private String FTotal;
        private String FRemark;
        private String FOrgaName = "";
        private String FTotal1 = "";
        private String FBillNo = "";
        private String FTotal2 = "";
        private String FTotal3 = "";
        private String FTotal4 = "";
        /**
         * Typed by BillPageDataVo.Status rather than a string, and null until set.
         */
        private BillPageDataVo.Status FStatus;
        private String FChecked = "";
        private String FDeleted = "";
        /**
         * The three int fields read as 0 when unset, and the two lists read as null.
         */
        private int opertype;
        private List<GoodsData> FData;
        private String FDeliverMemo;
        private String FKpType;
        private List<ValueVo> FDeliverImage;
        private int FOrgaID;
        private int FOrgaBranchID;
        private String FBiller;
        private String FChecker;
    }

    /**
     * Declared as an inner class without static, so each instance is tied to an enclosing
     * GoodsBuyBean and can only be constructed through one.
     */
    public class GoodsData implements Serializable {

        /**
         * FItemID alone has no initializer and reads as null when unset, while the other strings
         * start empty and FZp reads 0.
         */
        private String FItemID;
        private String FItemName = "";
        private String FDate = "";
        private String FOrgaName = "";
        private String FQty = "";
        private String FPrice = "";
        private String FAmount = "";
        private String FPreSend = "";
        private String FBarCode = "";
        private int FZp;

        /**
         * FZpType is declared below the barcode accessors; field order does not matter to these
         * methods.
         */
        public String getFZpType() {
            return FZpType;
        }

        public void setFZpType(String FZpType) {
            this.FZpType = FZpType;
        }

        public int getFZp() {
            return FZp;
        }

        public void setFZp(int FZp) {
            this.FZp = FZp;
        }

        public String getFBarCode() {
            return FBarCode;
        }

        public void setFBarCode(String FBarCode) {
            this.FBarCode = FBarCode;
        }
        private String FZpType = "";

        public String getFItemID() {
            return this.FItemID;
        }

        public void setFItemID(String value) {
            this.FItemID = value;
        }

        public String getFItemName() {
            return this.FItemName;
        }

        public void setFItemName(String value) {
            this.FItemName = value;
        }

        public String getFDate() {
            return this.FDate;
        }

        public void setFDate(String value) {
            this.FDate = value;
        }

        public String getFOrgaName() {
            return this.FOrgaName;
        }

        public void setFOrgaName(String value) {
            this.FOrgaName = value;
        }

        public String getFQty() {
            return this.FQty;
        }

        public void setFQty(String value) {
            this.FQty = value;
        }

        public String getFPrice() {
            return this.FPrice;
        }

        public void setFPrice(String value) {
            this.FPrice = value;
        }

        public String getFAmount() {
            return this.FAmount;
        }

        public void setFAmount(String value) {
            this.FAmount = value;
        }

        public String getFPreSend() {
            return this.FPreSend;
        }

        public void setFPreSend(String value) {
            this.FPreSend = value;
        }
    }
}
