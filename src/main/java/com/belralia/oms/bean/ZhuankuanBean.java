package com.belralia.oms.bean;

/**
 * Answer of saving a receipt or payment bill: result is the new bill's id.
 */
public class ZhuankuanBean extends SuccessBean {
}
