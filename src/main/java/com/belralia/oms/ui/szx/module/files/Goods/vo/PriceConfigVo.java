/*
 * Holds integer switches for unit and price editing and the number of decimal places for amounts,
 * with Lombok generating every getter and setter.
 */
package com.belralia.oms.ui.szx.module.files.Goods.vo;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PriceConfigVo {
    //#标记APP界面上购买单位是否显示成可编辑，则参考调整系数联动为0，同时单据审核可能需要通过数量*价格*调整系数生成金额，则需要配置一个参数[应收金额=应收数量*调整价*调整系数]
    private int FEditUnit;
    private int FEditPrice;
    //#APP界面如果采用多单位价格相关编辑、计算，则参考开单为0
    private int FCacuMuliUnitPrice;
    //#标记金额小数位数
    private int FDecimalBit;
}
