/*
 * Data holders for distribution screens: route sorting, task building, loading, delivery, delivery
 * errors and printing. Each nested class only carries fields, and Lombok generates its accessors,
 * so none has its own logic. Page-data classes wrap a list of row objects, and some rows build on
 * others: Order extends Item, and DeliveryItem extends LoadingItem, which extends SelectVo.
 */
package com.belralia.oms.ui.szx.module.distribution.vo;

import com.google.gson.annotations.SerializedName;
import com.belralia.oms.ui.szx.adapter.SelectVo;
import com.belralia.oms.ui.szx.vo.ValueVo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * The outer class has no fields and serves only as a namespace; every nested class is static, so
 * each can be created without an outer instance.
 */
public class DistributionVo {

    @Data
    public static class SortPageData implements Serializable {

        /**
         * Lombok keeps the capital letter of these field names in accessor names, giving
         * getLatitude() and getFOrgaName().
         */
        private double Latitude;
        private double Longitude;
        private int goStart;
        private String sumDistance;
        private String sumMinute;
        private String gpsTimes;
        private String totaltext;

        private List<Sort> dataList;

    }

    /**
     * Bill ids are kept here as a List<Integer>, while TaskPageData and DeliveryItem carry id
     * lists as single strings.
     */
    @Data
    public static class Sort implements Serializable {
        private String FOrgaName;
        private String FRoute;
        private String FAddress;
        private String FhasGps;
        private String FBillNo;
        private String FBillCount;
        private String FbillLabel;
        private int FCheck1;
        private int FCheck2;
        private String FStatus;
        private int FNoCacu;
        private int FOrgaID;
        private int FOrgaBranchID;
        private List<Integer> FbillIdList;
        private double FGpsX;
        private double FGpsY;
        private String FDistance;
        private String FEstTime;
    }


    /**
     * Only getters and setters are generated, so Item and Order instances compare by identity, not
     * by field values.
     */
    @Getter
    @Setter
    public static class Item implements Serializable {
        private int FOrgaID;
        private int FOrgaBranchID;
        private String FBillNo;
        private String FOrgaName;
        private String FAddress;
        private String FRoute;
        private int FBillCount;
        /**
         * When read with Gson, either the FPackageCount or the FPackageQty key fills this field,
         * and writing always uses FPackageCount.
         */
        @SerializedName(value = "FPackageCount", alternate = {"FPackageQty"})
        private int FPackageCount;

        private String FstorePlace;

        private int FRowType;  //仓储

        /**
         * For a boolean field named isCheck, Lombok generates isCheck() and setCheck() rather than
         * isIsCheck(); isSelect follows the same rule.
         */
        private boolean isCheck; //ui

        private boolean isSelect;

    }

    @Getter
    @Setter
    public static class Order extends Item {
        private int FInterID;
        private double FGpsX;
        private double FGpsY;
        private int Fabnormal;  //是否异常订单 0否1是
    }

    @Getter
    @Setter
    public static class TaskPageData {

        private String FBillIDList;
        private String FPackageIDList;

        private String FDate;
        private String FRoute;
        private String FCarNo;
        private String FLoader;
        private String FDeliver;

        private String FLoaderIDList;
        private String FDeliveryIDList;

        private String FTotal;

        /**
         * The list is declared with Item, so Gson builds plain Item objects here even when the
         * source rows hold Order data.
         */
        private List<Item> FBillList;

    }

    @Getter
    @Setter
    public static class Package {

        private String FOrgaName;
        private String FRegion;
        private String FAddress;
        private String FOwner;

        private int FID;
        private String FPackageID;
        private String FPackageNo;
        private String FNum;
        private String FQty;

        private int FScanOk;
    }


    @Getter
    @Setter
    public static class LoadingPageData {

        private int FGpsCacu;
        private int FOnKeyLoadVisible; //一键装车按钮显示 0否1是
        private String FCarNo;
        private String FLoader;
        private String FGpsTimes;
        private String FOrgaCount;
        private String FBillCount;
        private String FPackages;
        private String FWeight;
        private String FCube;
        private int FScanPackages;
        private int FAddBill;
        private int FbhyhVisible;

        private List<LoadingItem> FDataList;

    }

    /**
     * Because callSuper is true, equals and hashCode also include the fields of SelectVo.
     */
    @Data
    @EqualsAndHashCode(callSuper = true)
    public static class LoadingItem extends SelectVo {
        private int FOrgaID;
        private int FOrgaBranchID;
        private String FOrgaName;
        private String FAddress;
        private String FBillNo;
        private String FPackages;
        private int FBillCount;

        private List<LoadingItemPlace> FPackagesPlace;

        /**
         * Maps each string key to a list of strings; the code shown gives no further meaning to
         * the keys.
         */
        private Map<String, List<String>> FwmsList;

        private int FBhStatus;
        private int FYhStatus;
        private int FScanStatus;
        private String FPackagesScan;
        private int FStatus;
        private List<Integer> FBillIdList;
        private double FGpsX;
        private double FGpsY;

    }

    @Getter
    @Setter
    public static class LoadingItemPlace implements Serializable {
        private String FStockArea;
        private String FPackages;
        private String FPlace;
    }

    /**
     * Equality covers DeliveryItem's own fields, then LoadingItem's fields, and through
     * LoadingItem's callSuper also the fields of SelectVo.
     */
    @Data
    @EqualsAndHashCode(callSuper = true)
    public static class DeliveryItem extends LoadingItem {
        private String FImageUrl;
        private String FPhone;
        private String FBillIDList;
        private String FDistance;
        private String FEstTime;
        private int FPackageCount;
    }

    @Data
    public static class DeliveryPageData {

        private int FGpsCacu;
        private String FTotal;
        private String FDeliver;
        private String FCarNo;
        private int F2221MenuVisible; //拒单
        private int F3308MenuVisible; //退货
        private int F2323MenuVisible; //打印
        private String FPackageIDList;

        private List<DeliveryItem> FDataList;

    }

    @Getter
    @Setter
    public static class DeliveryError {
        private String FBillQty;
        private String FBarCode;
        private String FLimitQty;
        private String FName;
        private String FUnitName;
        /**
         * FExchange is a BigDecimal, so the exchange factor stays exact, while the other
         * quantities in this class are kept as strings.
         */
        private BigDecimal FExchange;
        private String FAuxUnit;
        private String FImageUrl;

        private String FShortAuxQty;
        private String FShortQty;

        private String FReceiveQty;  //扫码签收
        private String FCause;   //原因
        private List<ValueVo> FCauseList;
    }

    @Getter
    @Setter
    public static class PrintPageData {
        /**
         * Unlike the other page classes, this one holds no list and describes a single print
         * record.
         */
        private int FInterId;

        private int FStockAreaID;

        private String FMemo;
        private String FCreateTime;
        private String FOrgaName;
        private String FOrgaRoute;
        private String FPackages;
        private String FBillNo;
        private String FstockName;
        private String FstockArea;

        private String FBillIdList;
        private String FzxdId;
    }


}
