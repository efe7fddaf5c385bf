/*
 * Wraps a reply of success, message and a list of HomeDivideData entries. Each entry is an item
 * record with ID, name, FBzkPrice and FPrice, image URL, memo, FHasBuy and FHasQty, the FCx
 * fields, unit, subclass, new-goods markers, item counts and presale fields. Most values are
 * strings, but FItemCount and FNewGoods are ints kept alongside string fields with near-identical
 * names. The accessors store and return values unchanged.
 */
package com.belralia.oms.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 首页品类分配Bean
 */
public class HomeDivideBean {


    private String success = "";
    private String message = "";
    /**
     * Starts as an empty ArrayList, so getResult is non-null unless someone calls setResult(null).
     * Callers can therefore loop over it in the default state without a null check.
     */
    private List<HomeDivideData> result = new ArrayList<HomeDivideData>();

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<HomeDivideData> getResult() {
        return result;
    }

    public void setResult(List<HomeDivideData> result) {
        this.result = result;
    }


    /**
     * Static nested, so entries can be built without a HomeDivideBean instance. Every String field
     * except FPreSendList starts empty, and the two int fields start at 0.
     */
    public static class HomeDivideData {
        private String FItemID = "";
        private String FName = "";
        private String FBzkPrice = "";
        private String FPrice = "";
        private String FImageUrl = "";
        private String Fmemo = "";
        private String FHasBuy = "";
        private String FHasQty = "";
        private String FCxtype = "";
        private String FSubClass = "";
        private String FUnit = "";
        /**
         * FnewGoods (String) and FNewGoods (int) are two separate fields that differ only in case.
         * getFnewGoods/setFnewGoods and getFNewGoods/setFNewGoods reach different fields, so
         * setting one leaves the other unchanged.
         */
        private String FnewGoods = "";
        private String FCxBuyAmount = "";
        private String FCxRtnAmount = "";
        private String FIsImage = "";
        /**
         * Likewise, FItemsCount (String) is distinct from FItemCount (int). getFItemsCount returns
         * the string and getFItemCount returns the int, and neither value is derived from the
         * other.
         */
        private String FItemsCount = "";
        private String FIsPreSend = "";//预售
        private int    FItemCount;
        /**
         * Unlike the other string fields, this one has no initializer, so getFPreSendList returns
         * null until set.
         */
        private String FPreSendList;//预售截单时间
        private int FNewGoods;

        public int getFItemCount() {
            return FItemCount;
        }

        public void setFItemCount(int FItemCount) {
            this.FItemCount = FItemCount;
        }

        public String getFPreSendList() {
            return FPreSendList;
        }

        public void setFPreSendList(String FPreSendList) {
            this.FPreSendList = FPreSendList;
        }

        public int getFNewGoods() {
            return FNewGoods;
        }

        public void setFNewGoods(int FNewGoods) {
            this.FNewGoods = FNewGoods;
        }

        public String getFIsPreSend() {
            return FIsPreSend;
        }

        public void setFIsPreSend(String FIsPreSend) {
            this.FIsPreSend = FIsPreSend;
        }

        public String getFCxBuyAmount() {
            return FCxBuyAmount;
        }

        public void setFCxBuyAmount(String FCxBuyAmount) {
            this.FCxBuyAmount = FCxBuyAmount;
        }

        public String getFCxRtnAmount() {
            return FCxRtnAmount;
        }

        public void setFCxRtnAmount(String FCxRtnAmount) {
            this.FCxRtnAmount = FCxRtnAmount;
        }

        public String getFIsImage() {
            return FIsImage;
        }

        public void setFIsImage(String FIsImage) {
            this.FIsImage = FIsImage;
        }

        public String getFItemsCount() {
            return FItemsCount;
        }

        public void setFItemsCount(String FItemsCount) {
            this.FItemsCount = FItemsCount;
        }

        public String getFCxtype() {
            return FCxtype;
        }

        public void setFCxtype(String FCxtype) {
            this.FCxtype = FCxtype;
        }

        public String getFnewGoods() {
            return FnewGoods;
        }

        public void setFnewGoods(String fnewGoods) {
            this.FnewGoods = fnewGoods;
        }

        public String getFUnit() {
            return FUnit;
        }

        public void setFUnit(String FUnit) {
            this.FUnit = FUnit;
        }

        public String getFItemID() {
            return FItemID;
        }

        public void setFItemID(String FItemID) {
            this.FItemID = FItemID;
        }

        public String getFName() {
            return FName;
        }

        public void setFName(String FName) {
            this.FName = FName;
        }

        public String getFBzkPrice() {
            return FBzkPrice;
        }

        public void setFBzkPrice(String FBzkPrice) {
            this.FBzkPrice = FBzkPrice;
        }

        public String getFPrice() {
            return FPrice;
        }

        /**
         * The parameter is spelled fPrice in lower case but is assigned to the field FPrice, so
         * this pair behaves like the others (setFmemo follows the same pattern).
         */
        public void setFPrice(String fPrice) {
            this.FPrice = fPrice;
        }

        public String getFImageUrl() {
            return FImageUrl;
        }

        public void setFImageUrl(String FImageUrl) {
            this.FImageUrl = FImageUrl;
        }

        public String getFmemo() {
            return Fmemo;
        }

        public void setFmemo(String fmemo) {
            this.Fmemo = fmemo;
        }

        public String getFHasBuy() {
            return FHasBuy;
        }

        public void setFHasBuy(String FHasBuy) {
            this.FHasBuy = FHasBuy;
        }


        public String getFHasQty() {
            return FHasQty;
        }

        public void setFHasQty(String FHasQty) {
            this.FHasQty = FHasQty;
        }

        public String getFSubClass() {
            return FSubClass;
        }

        public void setFSubClass(String FSubClass) {
            this.FSubClass = FSubClass;
        }


    }

}
