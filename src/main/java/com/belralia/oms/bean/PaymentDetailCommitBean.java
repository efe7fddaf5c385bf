package com.belralia.oms.bean;

/**
 * Answer of saving one line of a receipt or payment bill.
 */
public class PaymentDetailCommitBean extends SuccessBean {
}
