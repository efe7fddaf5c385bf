/*
 * Holds stock search criteria as serializable, mutable state with hand-written accessors. Every
 * field starts with a non-null default, so a fresh instance can be read without null checks. The
 * getter and setter hand over the stock id list by reference, so a caller that edits the returned
 * list changes this bean's criteria too.
 */
package com.belralia.oms.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchStockeyBean implements Serializable{

    private String groupid="0";   //分类
    private String goodsname="";  //搜索名称
    /**
     * Starts as an empty ArrayList. setStockidlist can replace it with any list, including null.
     */
    private List<String> stockidlist=new ArrayList<>();//商品仓库
    private String itemid="";     //商品id
    private String fromDate="";   //开始日期
    private String toDate="";     //结束日期

    private String searchTime="";

    /**
     * The field is named isSearch, but its accessors are isSearch() and setSearch(boolean), which
     * matters to any tool that maps properties by name.
     */
    private boolean isSearch=false;   //是否搜索过了
    /**
     * Nothing here links fromDateNoInit/toDateNoInit to fromDate/toDate, so setting one pair never
     * updates the other.
     */
    private String fromDateNoInit="";
    private String toDateNoInit="";
    /**
     * Held as the text "0" or "1", not a number, so compare it with equals rather than ==.
     */
    private String searchBy="0";  //搜索条件:0:日期; 1:单号

    /**
     * The leading underscore carries into the accessor names get_containorder and
     * set_containorder.
     */
    private String _containorder="0";

    public String get_containorder() {
        return _containorder;
    }

    public void set_containorder(String _containorder) {
        this._containorder = _containorder;
    }

    public String getSearchBy() {
        return searchBy;
    }

    public void setSearchBy(String searchBy) {
        this.searchBy = searchBy;
    }

    public String getFromDateNoInit() {
        return fromDateNoInit;
    }

    public void setFromDateNoInit(String fromDateNoInit) {
        this.fromDateNoInit = fromDateNoInit;
    }

    public String getToDateNoInit() {
        return toDateNoInit;
    }

    public void setToDateNoInit(String toDateNoInit) {
        this.toDateNoInit = toDateNoInit;
    }

    public String getSearchTime() {
        return searchTime;
    }

    public void setSearchTime(String searchTime) {
        this.searchTime = searchTime;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public String getItemid() {
        return itemid;
    }

    public void setItemid(String itemid) {
        this.itemid = itemid;
    }

    public boolean isSearch() {
        return isSearch;
    }

    public void setSearch(boolean search) {
        isSearch = search;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<String> getStockidlist() {
        return stockidlist;
    }

    public void setStockidlist(List<String> stockidlist) {
        this.stockidlist = stockidlist;
    }
}
