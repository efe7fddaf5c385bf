/*
 * Holds a list of other charge entries with their total in PageData, and each entry in Item as a
 * row ID, an income or expense item and a counterparty each as an ID plus name, an amount, the
 * amount in words and a memo. Nothing here computes the total from the entries or keeps the two in
 * step.
 */
package com.belralia.oms.ui.szx.module.order.vo;

import java.util.List;

public class OrderOtherVo {
    /**
     * As a non-static inner class, a PageData can only be created through an enclosing
     * OrderOtherVo instance, unlike the static Item.
     */
    public class PageData {
        private List<Item> FValue1;
        private String FValue2;// 其他费用合计

        public List<Item> getFValue1() {
            return FValue1;
        }

        public void setFValue1(List<Item> FValue1) {
            this.FValue1 = FValue1;
        }

        public String getFValue2() {
            return FValue2;
        }

        public void setFValue2(String FValue2) {
            this.FValue2 = FValue2;
        }
    }

    public static class Item {
        /**
         * The row ID is a string, while the other IDs are ints that default to 0 when unset.
         */
        private String FRowID; //分录ID
        private int FItemID; // 收支项目ID
        private int FObjectID; //往来单位ID
        private String FName; // 收支项目
        private String FObject; // 往来单位
        /**
         * The amount and its words form are independent strings, so setting one leaves the other
         * unchanged.
         */
        private String FAmount; // 金额
        private String FAmountTxt; // 金额大写
        private String FMemo; // 摘要

        public String getFRowID() {
            return FRowID;
        }

        public void setFRowID(String FRowID) {
            this.FRowID = FRowID;
        }

        public int getFItemID() {
            return FItemID;
        }

        public void setFItemID(int FItemID) {
            this.FItemID = FItemID;
        }

        public int getFObjectID() {
            return FObjectID;
        }

        public void setFObjectID(int FObjectID) {
            this.FObjectID = FObjectID;
        }

        public String getFName() {
            return FName;
        }

        public void setFName(String FName) {
            this.FName = FName;
        }

        public String getFObject() {
            return FObject;
        }

        public void setFObject(String FObject) {
            this.FObject = FObject;
        }

        public String getFAmount() {
            return FAmount;
        }

        public void setFAmount(String FAmount) {
            this.FAmount = FAmount;
        }

        public String getFAmountTxt() {
            return FAmountTxt;
        }

        public void setFAmountTxt(String FAmountTxt) {
            this.FAmountTxt = FAmountTxt;
        }

        public String getFMemo() {
            return FMemo;
        }

        public void setFMemo(String FMemo) {
            this.FMemo = FMemo;
        }
    }
}
