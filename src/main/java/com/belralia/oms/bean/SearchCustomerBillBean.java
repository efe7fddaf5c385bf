/*
 * Holds the filters for a customer-bill query: two date pairs, a customer, a department and an
 * isClose flag. All fields are Strings, and each starts as "" except isClose, which starts as "0".
 * It has the same date, customer and isClose fields as SearchPayBalanceBean, plus depart.
 */
package com.belralia.oms.bean;

import java.io.Serializable;

public class SearchCustomerBillBean implements Serializable{
    private String fromdate = "";
    private String todate = "";
    /**
     * Stored apart from fromdate and todate; no method here copies one pair into the other.
     */
    private String fromdateNoInit = "";
    private String todateNoInit = "";
    private String customer = "";

    public String getDepart() {
        return depart;
    }

    public void setDepart(String depart) {
        this.depart = depart;
    }

    private String depart = "";


    public String getIsClose() {
        return isClose;
    }

    public void setIsClose(String isClose) {
        this.isClose = isClose;
    }

    /**
     * A String flag that defaults to "0". Its getter is getIsClose, so JavaBeans tools see the
     * property as isClose rather than close.
     */
    private String isClose = "0";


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
