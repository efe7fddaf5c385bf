/*
 * Pairs an int position, zero by default, with a list of PriceVo entries that is null until set.
 * Standard serialization of the whole succeeds only if those entries are serializable as well.
 */
package com.belralia.oms.bean;

import com.belralia.oms.ui.szx.module.files.Goods.vo.PriceVo;

import java.io.Serializable;
import java.util.List;

public class GetPriceBean implements Serializable {

    private int position;
    private List<PriceVo> priceData;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public List<PriceVo> getPriceData() {
        return priceData;
    }

    public void setPriceData(List<PriceVo> priceData) {
        this.priceData = priceData;
    }
}
