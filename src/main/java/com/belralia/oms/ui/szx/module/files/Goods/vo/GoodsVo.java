package com.belralia.oms.ui.szx.module.files.Goods.vo;

import com.belralia.oms.ui.szx.vo.ValueVo;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 商品
 *
 */

@Data
@EqualsAndHashCode(callSuper = true)
public class GoodsVo extends GoodsInputVo {

    // FRowKey 行标识
    private String FRowKey;
    // 包装
    private String FPackages;
    // 商品介绍
    private String FGoodsMemo;
    //库存量
    private String FStockQtydesc;
    //多属性 是否多属性商品(0：单属性 1：多属性 2：多条码
    private int FMuliAttrib;
    //购买计量单位
    private String FBuyUnit;
    //购买计量单位描述
    private String FBuyUnitDesc;
    // 是否编辑购买单位
    private int FEditUnit;
    //计量单位ID
    private int FUnitEntryID;
    //是否可以调整价格  0不可以调整
    private int FPriceIsModify;
    //单位 金额 描述  （在此信息后增加 (折后价:2.15)等）
    private String FPriceMemo;
    //在此信息后增加 (折后价:2.15)等
    private String FBzkPriceV;
    //折扣率
    private String FZkRate;
    //价格比例描述 计算的价格已乘以该比例值
    private String FPriceC;
    //在此信息后增加 (品牌编码)(折后价:2.15)等
    private String FPriceV;
    //在此信息后增加 (库存文本等)
    private String FShoppingQtyC;
    // 特卖陈列(0：无 1：特卖 2：陈列)
    private int FSdyhBillID;
    // 使用最近售价(0:不使用 1：使用)
    private int FUseHisprice;
    // 暂无库存图片ID
    private int FNoQtyImageID;
    // 默认出货仓库
    private int FStockID;
    /**
     * Primitive int, so it reads 0 when never set, while the String and List fields stay null;
     * only needGetThInfo starts at 1.
     */
    private int FZp;
    // 用户备注
    private String FUserMemo;
    // 是否可以调整价格（1可调整）
    private int FUpdatePrice;
    //  是否需要计算辅助属性价格(1可使用)
    private int FUseAuxPriceCacu;
    //  基础计量单位
    private String FBaseUnitName;
    //  特卖价
    private String FSdyhPrice;
    //  特卖在此信息后增加 (特卖价)(折后价:2.15)等
    private String FSdyhBzkPrice;
    //  特卖最小订量
    private String FSdyhMinQty;
    //  价格获取方式 原价获取 or 返利获取
    private String FPriceGetStyle;
    //  代码关联 商品计价方式值
    private int FOrgaPriceID;
    //设置品牌折率，单位显示费用问题
    private String FPpZkRate;
    //促销标签
    private List<ValueVo> FCxLabel;
    //异常信息
    private String FAbNormalInfo;
    // 是否请求提货开单信息
    private int needGetThInfo = 1;


    //商品名称及规格
    private String FNameModel;
    private String FPp;
}
