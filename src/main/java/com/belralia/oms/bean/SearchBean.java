/*
 * Collects the filter settings of a search screen. These cover date ranges, department,
 * organisation and unit names, transaction type and sales person, plus sort and mode flags, the
 * year, month and expense fields, and a list of extra AddTermBean conditions. It is a plain
 * mutable holder: no method derives one field from another, so each value is whatever the last
 * setter stored. Most Strings start as "", four selector fields start as "0", and orgaid and
 * goodName start as null. The class and its AddTermBean are both Serializable, so a whole filter
 * with its extra terms can go through Java serialization.
 */
package com.belralia.oms.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchBean implements Serializable{
    private String fromdate="";
    private String todate="";
    private String deptname="";
    private String organame="";
    private String ydhOrganame="";
    private String sendUnit="";
    private String braUnit="";
    private String trantype="";
    private String saler="";
    /**
     * searchBy, fkdtype, searchCloseBy and searchMoneyBy default to "0" rather than "", so an
     * unset filter of this kind carries "0".
     */
    private String searchBy="0";
    /**
     * Stored apart from fromdate and todate, so setting one pair leaves the other pair untouched.
     */
    private String fromdateNoInit="";
    private String todateNoInit="";
    private String fkdtype = "0";
    private String searchCloseBy = "0";
    private String searchMoneyBy = "0";
    /**
     * Starts as an empty ArrayList. setAllList replaces the reference, so passing null makes
     * getAllList return null.
     */
    private List<String> AllList = new ArrayList<>();
    /**
     * The fields with a leading underscore are independent of their like-named fields; for
     * example, _organame and organame hold separate values.
     */
    private String _year = "";
    private String _month = "";
    private String _expensetype = "";
    private String _emp = "";
    private String _organame = "";

    public String get_year() {
        return _year;
    }

    public void set_year(String _year) {
        this._year = _year;
    }

    public String get_month() {
        return _month;
    }

    public void set_month(String _month) {
        this._month = _month;
    }

    public String get_expensetype() {
        return _expensetype;
    }

    public void set_expensetype(String _expensetype) {
        this._expensetype = _expensetype;
    }

    public String get_emp() {
        return _emp;
    }

    public void set_emp(String _emp) {
        this._emp = _emp;
    }

    public String get_organame() {
        return _organame;
    }

    public void set_organame(String _organame) {
        this._organame = _organame;
    }

    public String getOrgaid() {
        return orgaid;
    }

    public void setOrgaid(String orgaid) {
        this.orgaid = orgaid;
    }

    /**
     * orgaid and goodName are the only String filters without an initializer, so they read as null
     * rather than "" before being set.
     */
    private String orgaid;

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    private String goodName;


    public String getMan() {
        return man;
    }

    public void setMan(String man) {
        this.man = man;
    }

    private String man = "";

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }


    private String type = "";
    
    public String getDepend() {
        return depend;
    }

    public void setDepend(String depend) {
        this.depend = depend;
    }

    private String depend = "";//依赖标准


    public String getDependMoney() {
        return dependMoney;
    }

    public void setDependMoney(String dependMoney) {
        this.dependMoney = dependMoney;
    }

    private String dependMoney = "";

    /**
     * isDesc starts false and isSearch starts true. Their accessors give the JavaBeans properties
     * the names desc and search.
     */
    private boolean isDesc=false;

    private boolean isSearch = true;

    /**
     * Starts as an empty list, so terms can be added right away through getAddTermBean().add(...).
     * The getter returns this live list, so changes made through it change this bean.
     */
    private List<AddTermBean> addTermBean = new ArrayList<>();

    /**
     * Defaults to 0, so an unset position looks the same as position 0.
     */
    private int selectPosition;

    public boolean isSearch() {
        return isSearch;
    }

    public void setSearch(boolean search) {
        isSearch = search;
    }

    public List<AddTermBean> getAddTermBean() {
        return addTermBean;
    }

    public void setAddTermBean(List<AddTermBean> addTermBean) {
        this.addTermBean = addTermBean;
    }

    public List<String> getAllList() {
        return AllList;
    }

    public void setAllList(List<String> allList) {
        AllList = allList;
    }

    public boolean isDesc() {
        return isDesc;
    }

    public void setDesc(boolean desc) {
        isDesc = desc;
    }

    public String getSearchMoneyBy() {
        return searchMoneyBy;
    }

    public void setSearchMoneyBy(String searchMoneyBy) {
        this.searchMoneyBy = searchMoneyBy;
    }

    public String getSearchCloseBy() {
        return searchCloseBy;
    }

    public void setSearchCloseBy(String searchCloseBy) {
        this.searchCloseBy = searchCloseBy;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public String getYdhOrganame() {
        return ydhOrganame;
    }

    public void setYdhOrganame(String ydhOrganame) {
        this.ydhOrganame = ydhOrganame;
    }

    public String getSendUnit() {
        return sendUnit;
    }

    public void setSendUnit(String sendUnit) {
        this.sendUnit = sendUnit;
    }

    public String getBraUnit() {
        return braUnit;
    }

    public void setBraUnit(String braUnit) {
        this.braUnit = braUnit;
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

    public String getFkdtype() {
        return fkdtype;
    }

    public void setFkdtype(String fkdtype) {
        this.fkdtype = fkdtype;
    }

    public String getSearchBy() {
        return searchBy;
    }

    public void setSearchBy(String searchBy) {
        this.searchBy = searchBy;
    }

    public String getSaler() {
        return saler;
    }

    public void setSaler(String saler) {
        this.saler = saler;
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

    public String getDeptname() {
        return deptname;
    }

    public void setDeptname(String deptname) {
        this.deptname = deptname;
    }

    public String getOrganame() {
        return organame;
    }

    public void setOrganame(String organame) {
        this.organame = organame;
    }

    public String getTrantype() {
        return trantype;
    }

    public void setTrantype(String trantype) {
        this.trantype = trantype;
    }

    /**
     * One extra search condition made of a caption, a relation, a value and FLogin, each
     * defaulting to "". It is static nested and Serializable, so it can be built and serialized
     * without a SearchBean.
     */
    public static class AddTermBean implements Serializable{
        private String FCaption = "";

        public String getFCaption() {
            return FCaption;
        }

        public void setFCaption(String FCaption) {
            this.FCaption = FCaption;
        }

        public String getFRelation() {
            return FRelation;
        }

        public void setFRelation(String FRelation) {
            this.FRelation = FRelation;
        }

        public String getFValue() {
            return FValue;
        }

        public void setFValue(String FValue) {
            this.FValue = FValue;
        }

        private String FRelation = "";
        private String FValue = "";

        public String getFLogin() {
            return FLogin;
        }

        public void setFLogin(String FLogin) {
            this.FLogin = FLogin;
        }

        private String FLogin = "";
    }

}
