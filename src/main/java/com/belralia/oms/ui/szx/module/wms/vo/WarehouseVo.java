/*
 * Gson-mapped data holders for goods, stock area places, stocks, quantity details and paged
 * results. Several fields use @SerializedName with an alternate, so one class can read two
 * differently named JSON keys, while Gson writes only the value name back out. OutOrderItem,
 * StockAreaPlace and Item are Serializable and can travel in Intent extras or bundles; the other
 * classes are not. PageItemDetails, PageItem and OutOrderPageData each wrap a list of one of the
 * item classes defined here.
 */
package com.belralia.oms.ui.szx.module.wms.vo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class WarehouseVo {

    /**
     * Reads FName or FNameModel into FName, and FbarCode or FBarcode into FBarCode. Because the
     * annotation replaces the field name, a key spelled exactly FBarCode is not read, and output
     * uses FName and FbarCode. If a response carries both spellings, the one that comes later in
     * the JSON wins.
     */
    public static class OutOrderItem implements Serializable{
        private int FItemId;//Id
        private String FImageUrl;//	缩率图地址
        private String FStorePlace;//	区位地址

        //名称
        @SerializedName(value = "FName", alternate = "FNameModel")
        private String FName;
        //条码
        @SerializedName(value = "FbarCode", alternate = "FBarcode")
        private String FBarCode;

        /**
         * Both flags default to false after parsing unless the JSON has keys with these exact
         * names.
         */
        private boolean isSelect;
        private boolean isScan;

        public boolean isScan() {
            return isScan;
        }

        public void setScan(boolean scan) {
            isScan = scan;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public int getFItemId() {
            return FItemId;
        }

        public void setFItemId(int FItemId) {
            this.FItemId = FItemId;
        }

        public String getFName() {
            return FName;
        }

        public void setFName(String FName) {
            this.FName = FName;
        }

        public String getFBarCode() {
            return FBarCode;
        }

        public void setFBarCode(String FBarCode) {
            this.FBarCode = FBarCode;
        }

        public String getFImageUrl() {
            return FImageUrl;
        }

        public void setFImageUrl(String FImageUrl) {
            this.FImageUrl = FImageUrl;
        }

        public String getFStorePlace() {
            return FStorePlace;
        }

        public void setFStorePlace(String FStorePlace) {
            this.FStorePlace = FStorePlace;
        }
    }


    /**
     * Every id and code here, FStorePlaceId included, is a string; like OutOrderItem it carries
     * isSelect and isScan flags that default to false.
     */
    public static class StockAreaPlace implements Serializable {
        private String FNumber;//	位置编码
        private String FName;//	位置名称
        private String FStockArea;//	所属库区
        private String FStorePlaceId;//	库位id
        private String Fplace_qrcode;//	库位二维码
        private boolean isSelect;
        private boolean isScan;

        public String getFNumber() {
            return FNumber;
        }

        public void setFNumber(String FNumber) {
            this.FNumber = FNumber;
        }

        public String getFName() {
            return FName;
        }

        public void setFName(String FName) {
            this.FName = FName;
        }

        public String getFStockArea() {
            return FStockArea;
        }

        public void setFStockArea(String FStockArea) {
            this.FStockArea = FStockArea;
        }

        public String getFStorePlaceId() {
            return FStorePlaceId;
        }

        public void setFStorePlaceId(String FStorePlaceId) {
            this.FStorePlaceId = FStorePlaceId;
        }

        public String getFplace_qrcode() {
            return Fplace_qrcode;
        }

        public void setFplace_qrcode(String fplace_qrcode) {
            Fplace_qrcode = fplace_qrcode;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public boolean isScan() {
            return isScan;
        }

        public void setScan(boolean scan) {
            isScan = scan;
        }
    }

    /**
     * Reads FItemId or FStockId into FItemId and FName or FStockName into FName, so responses
     * using either naming fill the same object.
     */
    public static class Stock {
        //仓库id
        @SerializedName(value = "FItemId", alternate = "FStockId")
        private int FItemId;
        //仓库名称
        @SerializedName(value = "FName", alternate = "FStockName")
        private String FName;

        public int getFItemId() {
            return FItemId;
        }

        public void setFItemId(int FItemId) {
            this.FItemId = FItemId;
        }

        public String getFName() {
            return FName;
        }

        public void setFName(String FName) {
            this.FName = FName;
        }
    }

    /**
     * FStorePlaceList holds one StockAreaPlace object, not a list, so Gson expects a JSON object
     * under that key and fails to parse an array there.
     */
    public static class StockAreaScan {
        //库区id
        private int FStockAreaId;
        //库区名称
        private String FStockArea;
        //库位对像
        private StockAreaPlace FStorePlaceList;

        public int getFStockAreaId() {
            return FStockAreaId;
        }

        public void setFStockAreaId(int FStockAreaId) {
            this.FStockAreaId = FStockAreaId;
        }

        public String getFStockArea() {
            return FStockArea;
        }

        public void setFStockArea(String FStockArea) {
            this.FStockArea = FStockArea;
        }

        public StockAreaPlace getFStorePlaceList() {
            return FStorePlaceList;
        }

        public void setFStorePlaceList(StockAreaPlace FStorePlaceList) {
            this.FStorePlaceList = FStorePlaceList;
        }
    }

    public static class StockAreaPlacePrint {
        @Expose
        private String FStorePlace;//位置编码
        @Expose
        private String FStockArea;//仓库
        @Expose
        private String Fplace_qrcode;//位置二维码


        /**
         * The three string parameters are positional and unchecked, so swapping FStorePlace and
         * FStockArea would go unnoticed.
         */
        public StockAreaPlacePrint(String FStorePlace, String FStockArea, String fplace_qrcode) {
            this.FStorePlace = FStorePlace;
            this.FStockArea = FStockArea;
            Fplace_qrcode = fplace_qrcode;
        }

        public String getFStorePlace() {
            return FStorePlace;
        }

        public void setFStorePlace(String FStorePlace) {
            this.FStorePlace = FStorePlace;
        }

        public String getFStockArea() {
            return FStockArea;
        }

        public void setFStockArea(String FStockArea) {
            this.FStockArea = FStockArea;
        }

        public String getFplace_qrcode() {
            return Fplace_qrcode;
        }

        public void setFplace_qrcode(String fplace_qrcode) {
            Fplace_qrcode = fplace_qrcode;
        }
    }

    /**
     * Goods are read from the key goodslist and the area name from areaname; PageItem reads a
     * similar shape but takes the list from goods.
     */
    public static class OutOrderPageData {
        private String areaname;
        private List<OutOrderItem> goodslist;

        public String getAreaname() {
            return areaname;
        }

        public void setAreaname(String areaname) {
            this.areaname = areaname;
        }

        public List<OutOrderItem> getGoodslist() {
            return goodslist;
        }

        public void setGoodslist(List<OutOrderItem> goodslist) {
            this.goodslist = goodslist;
        }
    }


    /**
     * The date and all quantities stay the strings the JSON gives, so callers must parse them
     * before doing arithmetic.
     */
    public static class ItemDetails {
        //	日期
        private String FDate;
        //	流水类型
        private String FType;
        //	入库数量
        private String FInQty;
        //	出库数量
        private String FOutQty;
        //	期末数量
        private String FEndQty;

        public String getFDate() {
            return FDate;
        }

        public void setFDate(String FDate) {
            this.FDate = FDate;
        }

        public String getFType() {
            return FType;
        }

        public void setFType(String FType) {
            this.FType = FType;
        }

        public String getFInQty() {
            return FInQty;
        }

        public void setFInQty(String FInQty) {
            this.FInQty = FInQty;
        }

        public String getFOutQty() {
            return FOutQty;
        }

        public void setFOutQty(String FOutQty) {
            this.FOutQty = FOutQty;
        }

        public String getFEndQty() {
            return FEndQty;
        }

        public void setFEndQty(String FEndQty) {
            this.FEndQty = FEndQty;
        }
    }


    /**
     * FTotal is a string, not a number, and FData stays null when its key is absent, because Gson
     * leaves unmatched fields at their defaults.
     */
    public static class PageItemDetails {
        private List<ItemDetails> FData;
        private String FTotal;

        public List<ItemDetails> getFData() {
            return FData;
        }

        public void setFData(List<ItemDetails> FData) {
            this.FData = FData;
        }

        public String getFTotal() {
            return FTotal;
        }

        public void setFTotal(String FTotal) {
            this.FTotal = FTotal;
        }
    }

    /**
     * stockname, qty and place are strings; xj is the only numeric field and stays 0 when its key
     * is absent.
     */
    public static class ItemStockDetails {
        private String stockname;//	库房名称
        private String qty;//	库存数量
        private String place;//	区位

        private int xj;

        public String getStockname() {
            return stockname;
        }

        public void setStockname(String stockname) {
            this.stockname = stockname;
        }

        public String getQty() {
            return qty;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }

        public String getPlace() {
            return place;
        }

        public void setPlace(String place) {
            this.place = place;
        }

        public int getXj() {
            return xj;
        }

        public void setXj(int xj) {
            this.xj = xj;
        }
    }


    /**
     * Gson matches keys case-sensitively, so this class reads FItemID while OutOrderItem reads
     * FItemId; a response using the other spelling leaves the id at 0. FStockQty and FUnInQty are
     * strings, not numbers.
     */
    public static class Item implements Serializable {
        //商品id
        private int FItemID;
        //商品名称
        private String FName;
        //商品缩略图
        private String FImageUrl;
        //商品条码
        private String FBarCode;
        //商品基本单位
        private String FPackages;
        //商品库存数量
        private String FStockQty;
        //商品未入库组数
        private String FUnInQty;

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

        public String getFStockQty() {
            return FStockQty;
        }

        public void setFStockQty(String FStockQty) {
            this.FStockQty = FStockQty;
        }

        public String getFUnInQty() {
            return FUnInQty;
        }

        public void setFUnInQty(String FUnInQty) {
            this.FUnInQty = FUnInQty;
        }
    }


    /**
     * Reads the list from FData or goods and the string FTotal from FTotal or areaname, so a
     * response with goods and areaname puts the area name in FTotal. If both spellings appear, the
     * later key in the JSON wins.
     */
    public static class PageItem {
        @SerializedName(value = "FData", alternate = "goods")
        private List<Item> FData;
        @SerializedName(value = "FTotal", alternate = "areaname")
        private String FTotal;

        public List<Item> getFData() {
            return FData;
        }

        public void setFData(List<Item> FData) {
            this.FData = FData;
        }

        public String getFTotal() {
            return FTotal;
        }

        public void setFTotal(String FTotal) {
            this.FTotal = FTotal;
        }
    }
}
