/*
 * Holds the criteria of a bill search as mutable, serializable properties: a date range in two
 * independent pairs, selector strings with preset defaults, currency and department choices, and a
 * search flag. No method checks or relates the values; each getter returns the field as last set,
 * or its initial value.
 */
package com.belralia.oms.bean;

import java.io.Serializable;

public class BillSearchBean implements Serializable {
    private String fromdate = "";
    private String todate = "";

    private String fromdateNoInit = "";
    private String todateNoInit = "";

    private String whichin = "";

    /**
     * The selector defaults are strings, not numbers, so callers compare them as text; merge
     * starts empty while _mergecurr starts at "0".
     */
    private String searchBy = "0";
    private String searchUnitBy = "2";
    private String open = "0";
    private String merge = "";
    private String _mergecurr = "0";
    /**
     * currId starts at -1, so a currency id that was never set can be told apart from 0; currName
     * has no default and stays null until set, while _deptId starts at 0.
     */
    private int currId = -1;
    private String currName;

    private String _deptname = "";
    private int _deptId;
    /**
     * The field isSearch maps to the bean property search through isSearch() and setSearch(), not
     * to a property named isSearch.
     */
    private boolean isSearch = false;

    public String get_mergecurr() {
        return _mergecurr;
    }

    /**
     * The parameter is named mergecurr, but it sets the underscored _mergecurr field that
     * get_mergecurr reads.
     */
    public void set_mergecurr(String mergecurr) {
        this._mergecurr = mergecurr;
    }

    public String getCurrName() {
        return currName;
    }

    public void setCurrName(String currName) {
        this.currName = currName;
    }

    public int getCurrId() {
        return currId;
    }

    public void setCurrId(int currId) {
        this.currId = currId;
    }

    public String get_deptname() {
        return _deptname;
    }

    public void set_deptname(String _deptname) {
        this._deptname = _deptname;
    }

    public int get_deptId() {
        return _deptId;
    }

    public void set_deptId(int _deptId) {
        this._deptId = _deptId;
    }

    public String getMerge() {
        return merge;
    }

    public void setMerge(String merge) {
        this.merge = merge;
    }

    public boolean isSearch() {
        return isSearch;
    }

    public void setSearch(boolean search) {
        isSearch = search;
    }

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

    public String getWhichin() {
        return whichin;
    }

    public void setWhichin(String whichin) {
        this.whichin = whichin;
    }

    public String getSearchBy() {
        return searchBy;
    }

    public void setSearchBy(String searchBy) {
        this.searchBy = searchBy;
    }

    public String getSearchUnitBy() {
        return searchUnitBy;
    }

    public void setSearchUnitBy(String searchUnitBy) {
        this.searchUnitBy = searchUnitBy;
    }

    public String getOpen() {
        return open;
    }

    public void setOpen(String open) {
        this.open = open;
    }
}
