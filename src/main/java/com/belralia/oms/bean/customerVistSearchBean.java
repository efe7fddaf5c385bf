/*
 * Holds the filter values a search screen fills in and the next screen reads back. Every string
 * field starts as "", so an unset condition reads as empty rather than null unless a caller sets
 * null. The object can travel in a Bundle as Serializable because each field is a String, an int
 * or a boolean.
 */
package com.belralia.oms.bean;

import java.io.Serializable;

/**
 * Search conditions of the visit and purchase-history screens, handed between them in a Bundle.
 */
public class customerVistSearchBean implements Serializable {
    private String name = "";
    private String depart = "";
    private String time = "";
    private String orgaid = "";
    private String goodsId = "";
    private String goods = "";
    private String customerName = "";
    private String getmyself = "";
    /**
     * Plain int with no empty marker: an unset status reads as 0, the same as a status chosen as
     * 0.
     */
    private int _status;
    private String year = "";
    private String month = "";
    private String depend = "";
    /**
     * False on a new bean until setSearch(true) is called; isSearch reports exactly the last value
     * set.
     */
    private boolean search;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDepart() {
        return depart;
    }

    public void setDepart(String depart) {
        this.depart = depart;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getOrgaid() {
        return orgaid;
    }

    public void setOrgaid(String orgaid) {
        this.orgaid = orgaid;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoods() {
        return goods;
    }

    public void setGoods(String goods) {
        this.goods = goods;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setGetmyself(String getmyself) {
        this.getmyself = getmyself;
    }

    public void set_status(int _status) {
        this._status = _status;
    }

    public int get_status() {
        return _status;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getDepend() {
        return depend;
    }

    public void setDepend(String depend) {
        this.depend = depend;
    }

    public boolean isSearch() {
        return search;
    }

    public void setSearch(boolean search) {
        this.search = search;
    }
}
