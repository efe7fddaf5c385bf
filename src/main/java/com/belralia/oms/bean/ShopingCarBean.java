package com.belralia.oms.bean;

/**
 * The bill being edited as the server holds it: goods, gifts, sums and stock.
 */
public class ShopingCarBean {
    private ShopingCarResultBean result;

    public ShopingCarResultBean getResult() {
        return result;
    }

    public void setResult(ShopingCarResultBean result) {
        this.result = result;
    }
}
