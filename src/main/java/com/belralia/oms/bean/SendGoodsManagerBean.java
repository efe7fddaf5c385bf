package com.belralia.oms.bean;

/**
 * Element type of the sendList fields of LoadCarActivity and GoodsDetailActivity, which are
 * declared and never filled or read; nothing is called on it.
 */
public class SendGoodsManagerBean {
}
