/*
 * Static holder sharing one goods list across the process; null until setGoodsList stores the
 * given list.
 */
package com.belralia.oms.ui.szx.module.wms.vo;

import java.util.List;

public class WmsModel {

    private static List<WmsVo.Goods> goodsList;

    public static List<WmsVo.Goods> getGoodsList() {
        return goodsList;
    }

    public static void setGoodsList(List<WmsVo.Goods> goodsList) {
        WmsModel.goodsList = goodsList;
    }
}
