package com.belralia.oms.ui.szx.module.files.Goods.vo;

import com.google.gson.annotations.SerializedName;
import com.belralia.oms.ui.szx.utils.BigDecimalUtils;
import com.belralia.oms.ui.szx.vo.ValueVo;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Setter
@ToString
@Getter
@Data
public class GoodsDetailsVo {
    /******************************************************************/
    /**有关零售档案的各类显示隐藏信息**/
    private int FStockQtyVisible;//是否显示分页商品库存列表详细
    private int FBzkPriceZkRateVisible;//是否显示标准折扣/折扣
    private int FPriceAmountVisible;//是否显示赠品合计
    private int FPreSendVisible;//是否显示预发赠品的数量
    private int FGrantEditPrice;//授权改价
    private int FNegativeVisible;//是否显示允许负售
    private int FStockVisible;//是否库存可见
    private int FSalePriceVisible;//是否显示分页商品历史价格
    private int FPriceIsModify;//是否允许改价
    private int FSaveClosePage;//保存后页面是否关闭
    private int FDateManager;//是否启用批次管理
    private int FStockXs;//库存的类型（负数）
    private int FHisSaleVisible;//是否显示历史销售记录
    private int FHisPurVisible;//是否显示历史采购记录
    private int FHisThVisible;//是否显示历史退货记录
    private int FItemID;//商品id
    private String FRowKey;//接口端关键字
    private String FImageUrl;//商品图片
    private String FPageCaption;//订货商品页面的标题
    private String FName;//商品名称
    private String FGoodsMemo;//商品备注
    private String FPriceMemo;//价格说明
    private String FProduceDate;//生产日期
    private String FValidityDate;//有效期
    private int FNoQtyImageID;//可预订库存不足时显示的图片
    private String FBzkPriceV;//标准折扣价
    private String FZkRate;//折扣率
    private String FPriceV;//销售价
    private int FNegative;//是否允许负售（0,1）
    private String FShoppingQtyV;//数量
    private String FAmountV;//金额
    private String FMaxQtyCheck;//最大交易量检查
    private String FOverQtyActionText;//限单操作(干掉，显示，选中)
    private String FStockQty;//库存
    private String FAllStockQty;//多仓库的库存
    private String FAllowThQty;//可退货数量
    private String FThRate;//退货率
    private int FSdyhBillID;
    private String FStockName;//仓库名称
    private int FStockID;//仓库id
    private int FUseHisprice;//是否使用客户历史价格
    private int FPreSend;//是否立即执行预发赠品
    private String FZpType;//是否自动产生赠品促销
    private String FUserMemo;//网络客户备注
    private int FUseAuxPriceCacu;//是否启用辅助单位计算
    private String FBaseUnitName;//基本单位名称
    private List<PriceDistance> FPriceDistance;//阶梯价格：
    /**
     * The JSON key is FCxLabel, not the field name.
     */
    @SerializedName(value = "FCxLabel")
    private List<Promotion> FCxInfoList;//促销列表
    /* 商品档案的自定义字段 */
    private List<Attribute> FUsrDefInfo;
    private List<GoodsUnitVo> FUnitList;//多单位的单位列表
    private int FPriceDecimalBit;//小数位
    private int FUnderPurPriceHandle;//采购低价处理
    private int FUnderSalePriceHandle;//销售低价处理
    private double FSdyhMinQty;//订货最小量、步进量
    private String FSdyhPrice;//现价
    private String FSdyhBzkPrice;//原价
    /**
     * The JSON key is FSaleOrderMinQty, so renaming this field does not change the wire name.
     */
    @SerializedName(value = "FSaleOrderMinQty")
    private double FOrderMinQty;//(订货量*辅助系数)

    /**
     * Divides the stored quantity by the factor parsed from exchange, rounds half-up to 4 decimals and
     * drops the sign; e.g. -10 with "3" gives 3.3333. A factor that parses to zero makes divide
     * throw ArithmeticException.
     */
    public double getFOrderMinQty(String exchange) {
        return Math.abs(BigDecimalUtils.string2BigDecimal0(FOrderMinQty + "").divide(BigDecimalUtils.string2BigDecimal1(exchange), 4, BigDecimal.ROUND_HALF_UP).doubleValue());
    }

    /**
     * Returns the magnitude only; callers that need the sign use getFOrderMinQtyReal.
     */
    public double getFOrderMinQty() {
        return Math.abs(FOrderMinQty);
    }

    public double getFOrderMinQtyReal() {
        return FOrderMinQty;
    }

    /**
     * Same division and 4-decimal half-up rounding as the one-argument getFOrderMinQty, but the
     * sign is kept; e.g. -10 with "3" gives -3.3333.
     */
    public double getFOrderMinQtyReal(String exchange) {
        return (BigDecimalUtils.string2BigDecimal0(FOrderMinQty + "").divide(BigDecimalUtils.string2BigDecimal1(exchange), 4, BigDecimal.ROUND_HALF_UP)).doubleValue();
    }

    /**
     * 阶梯价格
     */
    @Setter
    @Getter
    public static class PriceDistance {
        private String FExchange;
        private String FPrice;
        private String FBzkPrice;
        private String rate; // 转换率
    }

    /**
     * 该商品参与的促销
     */
    @Setter
    @Getter
    public static class Promotion {
        private String FValue;
    }

    /**
     * 商品的自定义字段
     */
    @Setter
    @Getter
    public static class Attribute {
        private String FName;
        private String FCaption;
        private String FFieldName;
        private List<ValueVo> FChildrenList;
    }


    @ToString
    @Data
    @Setter
    @Getter
    public static class ProduceDate {
        private String FProduceDate;
        private String FValidityDate;
        private String FStockQty;
        private String FStockQtyTxt;

        /**
         * Sets only the production date; the other fields stay null.
         */
        public ProduceDate(String FProduceDate) {
            this.FProduceDate = FProduceDate;
        }

        public ProduceDate(String FProduceDate, String FValidityDate) {
            this.FProduceDate = FProduceDate;
            this.FValidityDate = FValidityDate;
        }
    }
}
