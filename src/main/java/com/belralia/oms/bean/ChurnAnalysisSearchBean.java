/*
 * Serializable search criteria, built with defaults of "60" for _days, "0" for _fxorder and empty
 * strings for the rest, with a search flag that starts true.
 */
package com.belralia.oms.bean;

import java.io.Serializable;

public class ChurnAnalysisSearchBean implements Serializable {
    private String _days;//天数
    private String _fxorder;//是排序
    private String _fxvalue;//扇形的value
    private String _saler;//业代
    private String _rela="";
    private boolean search=true;

    public String get_rela() {
        return _rela;
    }

    public void set_rela(String _rela) {
        this._rela = _rela;
    }

    public boolean isSearch() {
        return search;
    }

    public void setSearch(boolean search) {
        this.search = search;
    }

    /**
     * Sets the defaults the other string fields lack, so no getter returns null on a fresh
     * instance.
     */
    public ChurnAnalysisSearchBean(){
        _days="60";
        _fxorder="0";
        _fxvalue="";
        _saler="";
    }
    public String get_days() {
        return _days;
    }

    public void set_days(String _days) {
        this._days = _days;
    }

    public String get_fxorder() {
        return _fxorder;
    }

    public void set_fxorder(String _fxorder) {
        this._fxorder = _fxorder;
    }

    public String get_fxvalue() {
        return _fxvalue;
    }

    public void set_fxvalue(String _fxvalue) {
        this._fxvalue = _fxvalue;
    }

    public String get_saler() {
        return _saler;
    }

    public void set_saler(String _saler) {
        this._saler = _saler;
    }
}
