/*
 * Holds the data of an order screen as plain value classes. The top-level order carries its goods
 * rows, totals kept as strings, a stock selection and promotion data, while nested static classes
 * model addresses, customers, units, goods, return lines and cart promotions. Lombok generates the
 * accessors, and each hand-written getter takes the place of the generated one, either filling in
 * a missing value or turning a quantity string into a BigDecimal. The classes share no state and
 * need no call order beyond setting fields before reading them.
 */
package com.belralia.oms.ui.szx.module.order.vo;

import com.google.gson.annotations.Expose;
import com.belralia.oms.ui.szx.adapter.SelectVo;
import com.belralia.oms.ui.szx.module.wms.vo.WmsVo;
import com.belralia.oms.ui.szx.utils.BigDecimalUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class OrderVo {
    /**
     * Starts as an empty list, so a fresh order has no goods rather than null, though the setter
     * can still put null here.
     */
    private List<Data> FGoodsList = new ArrayList<>();
    private String FMemo;
    private String FSumAmount;
    private String FSumBzkAmmount;
    private String FItemsCount;
    private String FSumYh;
    private String FCount;
    private String FSumQty;
    /**
     * Being ints, this and FStockID read as 0 until set.
     */
    private int    FZpHandle;
    private String  FSumAmountV;
    private String  FSumBzkAmountV;
    private PromotionPageData FZpList;
    private int FStockID;
    private String FStockName;

    // Creates an empty promotion data holder on first access
    public PromotionPageData getFZpList() {
        // The created holder is stored in the field, so later calls return the same instance and
        // changes made through it persist.
        if (FZpList == null) {
            FZpList = new PromotionPageData();
        }
        return FZpList;
    }

    @Getter
    @Setter
    public static  class  PromotionPageData{
        private String FCxLabel;
        private int  FLimitBuySeconds;
        private String FOddMent;
        private List<CartPromotionVo> FZpList;
        public List<CartPromotionVo> getFZpList() {
            // A null field yields a new empty list on each call, and that list is not stored, so
            // items added to it do not reach the field.
            return FZpList==null?new ArrayList<>():FZpList;
        }
    }
    @lombok.Data
    public static class Address implements Serializable {
        private int FId;
        private String FName;
        private String FAddress;
        private String FPhone;
        private String FQuickNum;
    }

    @Getter
    @Setter
    public static class GoodsInOut {
        private String FName;
        private String FQuickNum;
        private String FBillNo;
        private int FInterID;
        private String FSumQty;
        private String FDate;
    }

    @Getter
    @Setter
    public static class Unit {
        private String FQty;
        private int FUnitEntryID;
        private int FIsAuxUnit;
        private String FUnitName;
        private String FPackages;
        private String FBarCode;
        private String FExchange;
    }

    @Getter
    @Setter
    public static class Goods {
        private String FBarCode;
        private String FQty;
        private int FItemID;
        private String FName;
        private String FRowID;
        private String FBaseUnitName;
        private int FUseAuxPriceCacu;
        private String FKpQty;
        private int FGetGoodsType;
        private String FImageUrl;
        private String FContinueScanAmount;
        private String FStorePlace;
        private int FProduceDateMan;
        private List<OrderVo.Unit> FUnitList;
    }

    @Getter
    @Setter
    public static class InOutPageData {
        public String FStock;
        public String FCustomer;
        public int FStockId;
        public int FCustomerId;
        public String countDes;
        public String amountDes;
        public List<OrderVo.Data> list;
    }

    @lombok.Data
    public static class Customer {
        private int FValue1;
        private String FValue2;
        private String QkBal;
        private String xybal;
        private String kptype;
    }

    @lombok.Data
    public static class ThGoodsQty implements Serializable {
        private int FInterId;
        private int FUnitEntryId;
        private int FUseAuxPrice;
        private int FPreSend;
        private String FDate;
        private String FBillNo;
        private String FRowId;
        private String FQtyV;//出库数量
        private String FunThQtyV;
        private String FcurThQtyV;
        private String FQty;//出库数量
        private String FunThQty;
        private String FcurThQty;
        private String FPrice;//税率单价
        private String FPriceV;//非税单价
        private String FExchange;
    }

    /**
     * Equality and hash code also take in the inherited unit goods state, so two instances match
     * only when both the parent fields and FQtyList match.
     */
    @lombok.Data
    @EqualsAndHashCode(callSuper = true)
    public static class ThGoods extends WmsVo.UnitGoods {
        private List<ThGoodsQty> FQtyList;
    }

    /**
     * Equality here likewise depends on the SelectVo state as well as the id, date and bill
     * number.
     */
    @lombok.Data
    @EqualsAndHashCode(callSuper = true)
    public static class ThOrder extends SelectVo {
        private int FInterId;
        private String FDate;
        private String FBillNo;
    }

    /**
     * Amounts and most quantities travel as strings, while the invoiced and uninvoiced quantities
     * are doubles with string descriptions beside them; the public fields still get Lombok
     * accessors.
     */
    @lombok.Data
    public static class Data{
        private String FPp;
        private String FImageUrl;
        private int FItemID;
        private String FRowKey;
        private String FName;
        private String FUsrDef1;
        private String FUsrDef2;
        private String FQty;
        private String FPrice;//税率单价
        private String FAmount;
        private int FZp; // 1 赠品
        private int FNoQtyImageID; //促销图标，同时还用来 【标记商品是否可拖拽】
        private String FMemo;
        private String FZpType;
        private String FBarCode;
        private String FStockQty;
        private String FabNormalInfo;
        private String FProduceDate;
        private int FDisDel;//1 不可编辑， 其他可以编辑
        public double FKpQty;
        public double FUnKpQty;
        public  String  FQtyDes;//数量描述
        public  String  FKpQtyDes;//开票数量描述
        public  String  FUnKpQtyDes;//未开票数量描述

    }
    @lombok.Data
    public  static  class  CartPromotionVo implements Serializable {
        private int FGroupID;//主ID
        private String FCxtype;//促销类型1整单促销 0单品促销-1最外层
        private String FTitle;//促销活动名称
        private String FYhAmount;//优惠货款
        private String FZpRowKey;//赠品的rowkey
        private int FAllowSelZp;//可否选赠品 1 可以选
        private List<CartPromotionGoodsVo> FZpList;//赠品列表
        private String FMaxZsQty;//最大可赠送数量

        /**
         * The field and the generated setter keep the text, but this getter returns the value
         * converted by BigDecimalUtils.string2BigDecimal0, so callers read a number while the raw
         * string stays stored.
         */
        public BigDecimal getFMaxZsQty() {
            return BigDecimalUtils.string2BigDecimal0(FMaxZsQty);
        }

        private List<CartPromotionCouponVo> FCouponList;//可二次领取或使用的优惠券列表
        /**
         * For a boolean field named isAll, Lombok generates the accessors isAll and setAll.
         */
        private boolean isAll;//选择赠品使用，true 加入购物车，false 不需要加入购物车
    }

    @lombok.Data
    public static class CartPromotionGoodsVo implements Serializable{
        @Expose
        private int FGroupID;//主ID
        @Expose
        private int  FItemID;//商品id
        @Expose
        private String FName;//商品名称
        @Expose(serialize=false)
        private String FImageUrl;//商品图片


        @Expose
        private String FPrice;//零售价
        @Expose(serialize=false)
        private String FUnit;//商品单位
        @Expose
        private String FQty;//提交的数量
        @Expose(serialize=false)
        private String FZsQty;//当前赠送的数量
        @Expose
        private int FUseAuxUnitCacu;//1主辅单位
        @Expose
        private double FExchange;//换算率
        @Expose
        private int FUnitEntryID;//单位Id
        @Expose(serialize=false)
        private String FStockQty;//库存数量

        /**
         * Gives the raw quantity text, because getFQty below returns the converted BigDecimal
         * instead.
         */
        public String getFQtyStr() {
            return FQty;
        }

        public BigDecimal getFQty() {
            return BigDecimalUtils.string2BigDecimal0(FQty);
        }


    }
    @Getter
    @Setter
    public  static  class  CartPromotionCouponVo implements Serializable {
        private String FRowKey ;//赠品券唯一标识
        private int FQty;//数量


    }
}
