/*
 * Data holders for warehouse goods: a stock summary item, per-production-date quantity rows, check
 * query results and detail items for a multi-type list. Lombok @Data generates the accessors, and
 * equals/hashCode also compare the inherited BaseGoods fields. Each Details item carries its own
 * list of GoodsDetailsQty rows.
 */
package com.belralia.oms.ui.szx.module.wms.vo;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belralia.oms.ui.szx.adapter.SelectVo;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = true)
@Data
public class WmsGoodsVo extends WmsVo.BaseGoods {

    private String FStorePlace;
    private String FStockQtyTxt;
    private String FStockQty;

    private boolean isCheck;


    @EqualsAndHashCode(callSuper = true)
    @Data
    public static class GoodsDetailsQty extends SelectVo{

        private String FProduceDate;
        private String FStockQty;
        private String FStockQtyTxt;
        private String FPdQtyTxt;
        private String FQtyTxt;

        private boolean isEmpty;//编辑时会自动增加空白行,空数据不能提交

        private String FRowKey;
        private String FPdQty;
        private int FEdit;
        private int FStatus;

        /**
         * Both constructors start stock at "0" with an empty key and text, so new rows hold no
         * nulls there; this one builds a dated row.
         */
        public GoodsDetailsQty(String FProduceDate) {
            this.FProduceDate = FProduceDate;
            FStockQty = "0";
            FRowKey = "";
            FStockQtyTxt = "";
        }

        public GoodsDetailsQty(boolean isEmpty) {
            this.isEmpty = isEmpty;
            FStockQty = "0";
            FRowKey = "";
            FStockQtyTxt = "";
        }

        /**
         * Declaring isEmpty() stops Lombok generating a plain getter for the flag. A row counts as
         * blank only if the flag is set and the date is null or "", so a flagged row that later
         * gets a date is no longer blank.
         */
        public boolean isEmpty(){
            if (TextUtils.isEmpty(FProduceDate) && isEmpty){
                return true;
            }
            return false;
        }
    }

    @EqualsAndHashCode(callSuper = true)
    @Data
    public static class QueryCheck extends WmsVo.BaseGoods {

        private String FPlace;
        private String FPdQty;
        private String FStockQty;
        private String FQty;
        private String FCreater;
        private int FStatus;
    }

    @EqualsAndHashCode(callSuper = true)
    @Data
    public static class Details extends WmsVo.BaseGoods implements MultiItemEntity {

        private String FPdtime;
        private String FPlace;
        private String FQtyTxt;
        private int FStatus;
        private int FEditQty;
        private String FStockQty;
        private String FStockQtyTxt;
        private int FProduceDateMan;
        private String FU1;
        private String FU2;
        private String FU3;
        private String FE2;
        private String FE3;
        private boolean isCheck;
        private boolean isAddEmpty;//添加空白行用于编辑保存
        private List<GoodsDetailsQty> FQtyList;

        @Override
        public int getItemType() {
            // Returns type 1 only when image, packages, barcode and quantity text are all null or
            // empty; any one set, e.g. FQtyTxt "5", gives type 0, which selects the item layout.
            if (TextUtils.isEmpty(getFImageUrl())
                    && TextUtils.isEmpty(getFPackages())
                    && TextUtils.isEmpty(getFBarCode())
                    && TextUtils.isEmpty(getFQtyTxt())) {
                return 1;
            } else {
                return 0;
            }
        }
    }
}
