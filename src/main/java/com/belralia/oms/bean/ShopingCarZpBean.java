package com.belralia.oms.bean;

import java.util.List;

/**
 * The gifts a promotion offers to choose from.
 */
public class ShopingCarZpBean {
    private List<ShopingCarChildZpListBean> result;

    public List<ShopingCarChildZpListBean> getResult() {
        return result;
    }

    public void setResult(List<ShopingCarChildZpListBean> result) {
        this.result = result;
    }
}
