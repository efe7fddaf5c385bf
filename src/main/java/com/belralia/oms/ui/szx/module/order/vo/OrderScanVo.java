/*
 * Holds the data passed around when a scanned order is matched against merchant fields and goods.
 * Match carries a merchant's field mappings, and MatchOrderGoodsPage carries the goods results.
 * Each MatchOrderGoods keeps GoodsDetailInfoList entries, which are looked up by field name. Each
 * entry offers SelectTextList unit choices. Lombok generates the accessors, so a field named
 * FieldName gets getFieldName.
 */
package com.belralia.oms.ui.szx.module.order.vo;

import com.belralia.oms.ui.szx.adapter.SelectVo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Only a namespace for the static nested classes; it holds no state of its own.
 */
public class OrderScanVo {
    @Data
    @EqualsAndHashCode(callSuper = true)
    public static class Img extends SelectVo {

        /**
         * Sets only path, so the SelectVo state is left to that superclass's no-argument
         * constructor.
         */
        public Img(String path) {
            this.path = path;
        }

        private String path;
    }

    @Data
    public static class Match implements Serializable {
        private int TableId;

        private int OrgaId;//商户id

        private int ClassId;//订单类型对应后台id

        private String OrgaField;//商户代码

        private String OrgaName;//商户名称

        private List<ImportFieldMatchList> ImportFieldMatchList;//导入订单字段匹配

        private List<MatchFieldList> MatchFieldList;//创建订单提交字段


        private List<String> OrgaFieldList;//商户字段集合

    }

    @Data
    public static class MatchFieldList implements Serializable {
        private String FieldMatch;//字段形式
        private int FieldCol;//所属列
    }

    @Data
    public static class ImportFieldMatchList implements Serializable {

        private String FieldName;//字段名

        private String FieldDesc;//匹配字段

        private String FieldMatch;//字段形式

        private int FieldCol;//所属列
        private String DataType;//数据类型

    }

    @Data
    @EqualsAndHashCode(callSuper = true)
    public static class MatchOrderGoods extends SelectVo {

        private int GoodsId;

        private String GoodsName; //商品名称

        private String OcrGoodsName; //识别名称

        private boolean UseAuxPrice;//使用辅单位价格


        private List<GoodsDetailInfoList> GoodsDetailInfoList;

        private GoodsDetailInfoList code;
        private GoodsDetailInfoList price;
        private GoodsDetailInfoList qty;
        private GoodsDetailInfoList exchange;
        private GoodsDetailInfoList amount;
        private GoodsDetailInfoList unit;

        /**
         * First returns the cached entry for the six known names if it is set. Otherwise it scans
         * the list for an exact name match and caches the hit for those six names. For example,
         * the first getField("FQty") scans and stores qty, and the second call returns qty without
         * scanning. Any other name is scanned on every call.
         */
        public GoodsDetailInfoList getField(String fieldName) { //按字段名查找明细，常用字段缓存到对应属性
            if ("FBarcode_unit".equals(fieldName)) {
                if (null != code) return code;
            } else if ("FUnitName".equals(fieldName)) {
                if (null != unit) return unit;
            } else if ("FExchange".equals(fieldName)) {
                if (null != exchange) return exchange;
            } else if ("FQty".equals(fieldName)) {
                if (null != qty) return qty;
            } else if ("FPrice".equals(fieldName)) {
                if (null != price) return price;
            } else if ("FAmount".equals(fieldName)) {
                if (null != amount) return amount;
            }
            // GoodsDetailInfoList must be set before a lookup that misses the cache, or this loop
            // throws a NullPointerException.
            for (GoodsDetailInfoList goodsDetailInfoListNew : GoodsDetailInfoList) {
                if (fieldName.equals(goodsDetailInfoListNew.getFieldName())) {
                    if ("FBarcode_unit".equals(fieldName)) {
                        this.code = goodsDetailInfoListNew;
                    } else if ("FUnitName".equals(fieldName)) {
                        this.unit = goodsDetailInfoListNew;
                    } else if ("FExchange".equals(fieldName)) {
                        this.exchange = goodsDetailInfoListNew;
                    } else if ("FQty".equals(fieldName)) {
                        this.qty = goodsDetailInfoListNew;
                    } else if ("FPrice".equals(fieldName)) {
                        this.price = goodsDetailInfoListNew;
                    } else if ("FAmount".equals(fieldName)) {
                        this.amount = goodsDetailInfoListNew;
                    }
                    return goodsDetailInfoListNew;
                }
            }
            // A miss returns a fresh empty entry that is not cached, so the next lookup for that
            // name scans again.
            return new GoodsDetailInfoList();
        }
    }

    @Data
    public static class GoodsDetailInfoList implements Serializable {
        private boolean IsMatch;//是否匹配

        private String FieldName;

        private String FieldDesc;

        private String FieldValue;

        private List<SelectTextList> SelectTextList;

        /**
         * Returns the unit names in list order. SelectTextList must be non-null.
         */
        public List<String> getSelectTextStrList() {
            List<String> list = new ArrayList<>();
            for (SelectTextList selectTextList : this.SelectTextList) {
                list.add(selectTextList.getUnitName());
            }
            return list;
        }

        /**
         * Returns the first option whose UnitName equals FieldValue. For example, with FieldValue
         * "box" and options ("piece","1") and ("box","12"), it returns the "12" option. FieldValue
         * must be non-null. With no match it returns a blank unit with exchange "1".
         */
        public SelectTextList getSelectText() {
            for (SelectTextList selectTextList : this.SelectTextList) {
                if (this.FieldValue.equals(selectTextList.getUnitName())) {
                    return selectTextList;
                }
            }
            return new SelectTextList("", "1");
        }

    }

    /**
     * The generated constructor takes UnitName then Exchange, which is the order the fallback in
     * getSelectText relies on.
     */
    @Data
    @AllArgsConstructor
    public static class SelectTextList implements Serializable {
        private String UnitName;
        /**
         * Kept as text, for example the "1" used by the getSelectText fallback.
         */
        private String Exchange;
    }

    @Data
    public static class MatchOrderGoodsPage {

        private boolean AddGrant;//是否允许创建商品

        /**
         * The per-goods match results. Each element resolves its detail values through getField.
         */
        private List<MatchOrderGoods> OrderGoodsInfoList;

    }

}
