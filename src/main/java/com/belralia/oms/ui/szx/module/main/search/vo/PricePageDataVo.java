/*
 * Holds the price lookup result for one product: its name, storage place, image URL and barcode, a
 * list of unit prices as ValueVo, and a list of promotions. Each Promotion has a name and a list
 * of PromotionData rows giving the buy quantity, the free quantity and the gift name, all kept as
 * Strings. Price is a separate caption and value pair of Strings.
 */
package com.belralia.oms.ui.szx.module.main.search.vo;

import com.belralia.oms.ui.szx.vo.ValueVo;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization also writes the list elements, so Promotion, PromotionData and every ValueVo
 * put in FUnitList must be serializable too, or writing throws NotSerializableException.
 */
public class PricePageDataVo implements Serializable {
    /** 商品名称 */
    private String FName;
    /** 存放位置 */
    private String FstorePlace;
    /** 商品图片 */
    private String FImageUrl;
    /** 条形码 */
    private String FBarCode;
    /** 单位定价 */
    private List<ValueVo> FUnitList;
    /** 促销信息 */
    private List<Promotion> FCxList;

    public String getFstorePlace() {
        return FstorePlace;
    }

    public void setFstorePlace(String FstorePlace) {
        this.FstorePlace = FstorePlace;
    }
    public String getFName() {
        return FName;
    }

    public void setFName(String FName) {
        this.FName = FName;
    }

    public String getFImageUrl() {
        return FImageUrl;
    }

    public void setFImageUrl(String FImageUrl) {
        this.FImageUrl = FImageUrl;
    }

    public String getFBarCode() {
        return FBarCode;
    }

    public void setFBarCode(String FBarCode) {
        this.FBarCode = FBarCode;
    }

    public List<ValueVo> getFUnitList() {
        return FUnitList;
    }

    public void setFUnitList(List<ValueVo> FUnitList) {
        this.FUnitList = FUnitList;
    }

    /**
     * Returns the list itself, not a copy, so changes made through it show up in this object; it
     * is null until set.
     */
    public List<Promotion> getFCxList() {
        return FCxList;
    }

    public void setFCxList(List<Promotion> FCxList) {
        this.FCxList = FCxList;
    }

    /** 促销信息 */
    public static class Promotion implements Serializable {
        /** 促销名称 */
        private String FValue1;
        /** 促销详情 */
        private List<PromotionData> FValue2;

        public String getFValue1() {
            return FValue1;
        }

        public void setFValue1(String FValue1) {
            this.FValue1 = FValue1;
        }

        /**
         * Returns the stored rows of this promotion, null until setFValue2 is called.
         */
        public List<PromotionData> getFValue2() {
            return FValue2;
        }

        public void setFValue2(List<PromotionData> FValue2) {
            this.FValue2 = FValue2;
        }
    }

    /** 促销详情 */
    public static class PromotionData implements Serializable {
        /** 购买数量 */
        private String FBuyQty;
        /** 赠送数量 */
        private String FZsQty;
        /** 赠品名称 */
        private String FZsGoods;

        /**
         * Quantities are Strings, so comparing or adding them requires parsing first; compared as
         * text, "10" sorts before "2".
         */
        public String getFBuyQty() {
            return FBuyQty;
        }

        public void setFBuyQty(String FBuyQty) {
            this.FBuyQty = FBuyQty;
        }

        public String getFZsQty() {
            return FZsQty;
        }

        public void setFZsQty(String FZsQty) {
            this.FZsQty = FZsQty;
        }

        public String getFZsGoods() {
            return FZsGoods;
        }

        public void setFZsGoods(String FZsGoods) {
            this.FZsGoods = FZsGoods;
        }
    }

    /** 价格 */
    public static class Price implements Serializable {
        /** 价格描述 */
        private String FCaption;
        /** 价格 */
        private String FValueStr;

        public String getFCaption() {
            return FCaption;
        }

        public void setFCaption(String FCaption) {
            this.FCaption = FCaption;
        }

        public String getFValueStr() {
            return FValueStr;
        }

        public void setFValueStr(String FValueStr) {
            this.FValueStr = FValueStr;
        }
    }
}
