/*
 * Adds goods-entry state to BaseFilesVo. Lombok generates accessors, equals and hashCode, and
 * equals and hashCode include the superclass fields. The hand-written getFOrderMinQty methods take
 * the place of the Lombok getter for the minimum order quantity, so they return its absolute
 * value, with package-scaled versions alongside.
 */
package com.belralia.oms.ui.szx.module.files.Goods.vo;

import com.google.gson.annotations.SerializedName;
import com.belralia.oms.ui.szx.module.files.vo.BaseFilesVo;
import com.belralia.oms.ui.szx.utils.BigDecimalUtils;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 商品录入对象
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GoodsInputVo extends BaseFilesVo {
    private String FShoppingQtyV;

    /**
     * Defaults to the largest double written as text, so parsing it gives Double.MAX_VALUE until a
     * real value is set.
     */
    private String FStockQtyCheck = Double.MAX_VALUE + "";

    private String FOverQtyActionText;
    //是否编辑状态
    private boolean isEditStatus;

    /**
     * New instances start as submittable.
     */
    private boolean isSubmit = true;
    private String FExchange;
    private int FNegative;
    private String FAllowThQty;
    private String FZpType;
    private String FThRate;
    private int FDateManager;
    private int FStockXs;
    private String FProduceDate;
    private String FValidityDate;
    /**
     * 起订量，按最小单位
     */
    @SerializedName("FSaleOrderMinQty")
    private double FOrderMinQty;

    /**
     * 未取绝对值的起订量
     */
    public double getFOrderMinQtyReal() {
        return FOrderMinQty;
    }

    /**
     * A stored value of -6 returns 6 here, while getFOrderMinQtyReal() returns -6.
     */
    public double getFOrderMinQty() {
        return Math.abs(FOrderMinQty);
    }

    /**
     * Divides the minimum-unit quantity by the packages string, rounding half-up to 4 decimals,
     * then drops the sign: 10 with packages "3" gives 3.3333.
     */
    public double getFOrderMinQty(String packages) {
        BigDecimal bigDecimal = BigDecimalUtils.string2BigDecimal0(FOrderMinQty + "");
        return Math.abs(bigDecimal.divide(BigDecimalUtils.string2BigDecimal1(packages), 4, BigDecimal.ROUND_HALF_UP).doubleValue());
    }

    /**
     * The same division keeping the sign: -10 with packages "4" gives -2.5.
     */
    public double getFOrderMinQtyReal(String packages) {
        BigDecimal bigDecimal = BigDecimalUtils.string2BigDecimal0(FOrderMinQty + "");
        return bigDecimal.divide(BigDecimalUtils.string2BigDecimal1(packages), 4, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
