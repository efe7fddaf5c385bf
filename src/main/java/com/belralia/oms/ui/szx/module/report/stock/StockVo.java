/*
 * Data holders for the stock report, filled from server responses and read by StockAct and
 * ClassFra. Item is one product row and PageData wraps a page of them with a footer string. Class
 * is one group row in the drill-down. Condition is the report filter: its getters turn null
 * strings into "", supply a new empty stock list when none is set, and derive dates from today
 * when they are unset or stale.
 */
package com.belralia.oms.ui.szx.module.report.stock;

import android.text.TextUtils;

import com.belralia.oms.ui.szx.utils.TimeUtils;
import com.belralia.oms.ui.szx.vo.ValueVo;

import java.util.ArrayList;
import java.util.List;

public class StockVo {

    /**
     * Quantities, prices, amounts and order counts are strings that StockAct shows without
     * parsing.
     */
    public static class Item {
        private int FItemID;
        private String FName;
        private String FImageUrl;
        private String FBarCode;
        private String FPackages;
        private String FQty;
        private String FPrice;
        private String FAmount;
        private String FXsOrder;
        private String FCgOrder;

        public int getFItemID() {
            return FItemID;
        }

        public void setFItemID(int FItemID) {
            this.FItemID = FItemID;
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

        public String getFPackages() {
            return FPackages;
        }

        public void setFPackages(String FPackages) {
            this.FPackages = FPackages;
        }

        public String getFQty() {
            return FQty;
        }

        public void setFQty(String FQty) {
            this.FQty = FQty;
        }

        public String getFPrice() {
            return FPrice;
        }

        public void setFPrice(String FPrice) {
            this.FPrice = FPrice;
        }

        public String getFAmount() {
            return FAmount;
        }

        public void setFAmount(String FAmount) {
            this.FAmount = FAmount;
        }

        public String getFXsOrder() {
            return FXsOrder;
        }

        public void setFXsOrder(String FXsOrder) {
            this.FXsOrder = FXsOrder;
        }

        public String getFCgOrder() {
            return FCgOrder;
        }

        public void setFCgOrder(String FCgOrder) {
            this.FCgOrder = FCgOrder;
        }
    }

    /**
     * FValue1 holds the page's rows; FValue2 is the text StockAct puts in its footer.
     */
    public static class PageData {
        private List<StockVo.Item> FValue1;
        private String FValue2;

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

    /**
     * FHasChild == 1 makes ClassFra show the arrow that opens a child level. FGroupID is what a
     * tap writes into the filter's group id.
     */
    public static class Class {
        private int FGroupID;
        private String FGroupName;
        private String FAuxQty;
        private String FQty;
        private String FAmount;
        private int FHasChild;

        public int getFGroupID() {
            return FGroupID;
        }

        public void setFGroupID(int FGroupID) {
            this.FGroupID = FGroupID;
        }

        public String getFGroupName() {
            return FGroupName;
        }

        public void setFGroupName(String FGroupName) {
            this.FGroupName = FGroupName;
        }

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

        public String getFAmount() {
            return FAmount;
        }

        public void setFAmount(String FAmount) {
            this.FAmount = FAmount;
        }

        public int getFHasChild() {
            return FHasChild;
        }

        public void setFHasChild(int FHasChild) {
            this.FHasChild = FHasChild;
        }
    }

    public static class Condition {
        private String date;
        private String dateStart;
        private String dateEnd;
        private ValueVo goods;
        private List<ValueVo> FStock;
        private String FRange;
        private String FPriceType;
        private String FContainOrder;
        /**
         * Defaults to 0 when never set; ClassFra overwrites it on each tap.
         */
        private int groupId;

        public int getGroupId() {
            return groupId;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        public String getDateStart() {
            // Filled lazily using offset -1 from today's date in yyyy/MM/dd. The value is stored,
            // so later calls keep it even after the day changes.
            if (TextUtils.isEmpty(dateStart)) {
                dateStart = TimeUtils.nMonthAfterToDay(-1, TimeUtils.getCurrentDate("yyyy/MM/dd"), "yyyy/MM/dd");
            }
            return dateStart;
        }

        public void setDateStart(String dateStart) {
            this.dateStart = dateStart;
        }

        public String getDateEnd() {
            // An empty end date falls back to getDate without being stored, and that call may
            // itself rewrite date.
            if (TextUtils.isEmpty(dateEnd)) {
                return getDate();
            }
            return dateEnd;
        }

        public void setDateEnd(String dateEnd) {
            this.dateEnd = dateEnd;
        }

        public String getDate() {
            // Computed on every call from today's date using offset 1, in the same yyyy/MM/dd
            // format.
            String currentDate = TimeUtils.nMonthAfterToDay(1, TimeUtils.getCurrentDate("yyyy/MM/dd"), "yyyy/MM/dd");
            if (TextUtils.isEmpty(date)) {
                date = currentDate;
            } else {
                // Both sides are parsed with the same pattern, so the comparison works at day
                // level. With today as the stored date, nowTime equals setTime and the date is
                // kept. Yesterday's date is replaced by currentDate, and a future date is kept.
                long setTime = TimeUtils.timeStr2Date(date, "yyyy/MM/dd").getTime();
                long nowTime = TimeUtils.timeStr2Date(TimeUtils.getCurrentDate("yyyy/MM/dd"), "yyyy/MM/dd").getTime();
                if (nowTime > setTime) {
                    date = currentDate;
                }
            }
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public ValueVo getGoods() {
            return goods;
        }

        public void setGoods(ValueVo goods) {
            this.goods = goods;
        }

        public List<ValueVo> getFStock() {
            // When unset, a new empty list is returned but not stored, so adding to it leaves the
            // condition unchanged.
            return FStock == null ? new ArrayList<ValueVo>() : FStock;
        }

        public void setFStock(List<ValueVo> FStock) {
            this.FStock = FStock;
        }

        public String getFRange() {
            // Null becomes "" here and in the next two getters, so request builders always receive
            // a string.
            return FRange == null ? "" : FRange;
        }

        public void setFRange(String FRange) {
            this.FRange = FRange;
        }

        public String getFPriceType() {
            return FPriceType == null ? "" : FPriceType;
        }

        public void setFPriceType(String FPriceType) {
            this.FPriceType = FPriceType;
        }

        public String getFContainOrder() {
            return FContainOrder == null ? "" : FContainOrder;
        }

        public void setFContainOrder(String FContainOrder) {
            this.FContainOrder = FContainOrder;
        }
    }
}
