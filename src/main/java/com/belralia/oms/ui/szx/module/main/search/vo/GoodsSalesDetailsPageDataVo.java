/*
 * Holds one titled list for the goods sales details page: FValue1 is the title and FValue2 the
 * rows, each a GoodsBuyBean.GoodsData, and both stay null until set.
 */
package com.belralia.oms.ui.szx.module.main.search.vo;

import com.belralia.oms.bean.GoodsBuyBean;

import java.util.List;

public class GoodsSalesDetailsPageDataVo {
    /** 列表标题 */
    private String FValue1;
    /** 列表数据 */
    private List<GoodsBuyBean.GoodsData> FValue2;

    public String getFValue1() {
        return FValue1;
    }

    public void setFValue1(String FValue1) {
        this.FValue1 = FValue1;
    }

    public List<GoodsBuyBean.GoodsData> getFValue2() {
        return FValue2;
    }

    public void setFValue2(List<GoodsBuyBean.GoodsData> FValue2) {
        this.FValue2 = FValue2;
    }
}
