/*
 * Lombok data holders for warehouse goods stock: a stock row (place, quantity, produce date, total
 * flag), a page wrapper with a list of rows and a total, a selectable area/place entry built on
 * SelectVo, an item's slave and auxiliary area/place ids and codes, and a quantity record keyed by
 * inter id, item id and row key.
 */
package com.belralia.oms.ui.szx.module.wms.vo;

import com.belralia.oms.ui.szx.adapter.SelectVo;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@AllArgsConstructor
public class WmsGoodsStockVo {

    private String FPlace;
    private String FStockQty;
    private String FProduceDate;
    /**
     * For a boolean named isTotal, Lombok names the getter isTotal() and the setter setTotal().
     */
    private boolean isTotal;

    @Data
    public static class PageData{
        private List<WmsGoodsStockVo> goods;
        private String total;
    }

    @Data
    @EqualsAndHashCode(callSuper = true)
    public static class GoodsStockAreaPlace extends SelectVo {
        private String FStockAreaId;
        private String FPlaceId;
        private String FNumber;
        private String FName;
        private String FStockQtyTxt;
        private String FStockQty;
        private String FBarCode;
        private String FProduceDate;
        private String FItemsCount;

        private int FCommon;
    }

    @Data
    public static class GoodsStockAreaPlaceDetails {
        private int FSlaveAreaId;
        private String FSlaveArea;
        private int FSlavePlaceId;
        private String FSlavePlace;

        private int FAuxAreaId;//子范围ID
        private String FAuxArea;//范围编码
        private int FAuxPlaceId;//库区ID
        private String FAuxPlace;//库区编码

        private int FItemId;
        private String FItemName;
        private String FBarCode;

        private String FImageUrl;
    }
    @Data
    public static class Qty implements Serializable {

        public int FInterId;
        public int FItemId;
        public String FRowKey;

        public String FPlaceId;
        public String FPlace;

        public String FQty;
        public String FQtyStr;//13/5
        public String FProduceDate;
    }
}
