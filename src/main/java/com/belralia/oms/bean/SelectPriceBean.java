package com.belralia.oms.bean;

/**
 * The price picked on the price list screen.
 */
public class SelectPriceBean {
    private String price = "";

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
