/*
 * Holds the filters for a pay-balance query: from and to dates, their NoInit counterparts, a
 * customer and an isClose flag, all Strings. Every field starts as "" except isClose, which starts
 * as "0". It has the same fields as SearchCustomerBillBean except depart.
 */
package com.belralia.oms.bean;

import java.io.Serializable;

public class SearchPayBalanceBean implements Serializable {
    private String fromdate = "";
    private String todate = "";
    private String fromdateNoInit = "";
    private String todateNoInit = "";
    private String customer = "";

    public String getIsClose() {
        return isClose;
    }

    public void setIsClose(String isClose) {
        this.isClose = isClose;
    }

    /**
     * Declared after its accessors, which Java allows. Because of the "0" default, an untouched
     * bean reports isClose as "0", not as an empty string.
     */
    private String isClose="0";


    public String getFromdate() {
        return fromdate;
    }

    public void setFromdate(String fromdate) {
        this.fromdate = fromdate;
    }

    public String getTodate() {
        return todate;
    }

    public void setTodate(String todate) {
        this.todate = todate;
    }

    public String getFromdateNoInit() {
        return fromdateNoInit;
    }

    public void setFromdateNoInit(String fromdateNoInit) {
        this.fromdateNoInit = fromdateNoInit;
    }

    public String getTodateNoInit() {
        return todateNoInit;
    }

    public void setTodateNoInit(String todateNoInit) {
        this.todateNoInit = todateNoInit;
    }

    public String getCustomer() {
        return customer;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }
}
