package com.belralia.oms.bean;

/**
 * One entry of the delivery menu: its caption and its type (1 dispatch, 2 delivery, 3 delivery
 * list, 4 summary by day, 5 summary by deliverer, 6 loading), which picks the icon and the screen.
 */
public class SendManagerGoodsBean {
    private String goodsName;
    private int type;

    public SendManagerGoodsBean(String goodsName, int type) {
        this.goodsName = goodsName;
        this.type = type;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getType() {
        return type;
    }
}
