/*
 * Holds two string fields, _biller and _approvaltype, each empty by default and read or written
 * through its own getter and setter.
 */
package com.belralia.oms.bean;

public class CostSearchBean {
    private String _biller="";
    private String _approvaltype="";

    public String get_biller() {
        return _biller;
    }

    public void set_biller(String _biller) {
        this._biller = _biller;
    }

    public String get_approvaltype() {
        return _approvaltype;
    }

    public void set_approvaltype(String _approvaltype) {
        this._approvaltype = _approvaltype;
    }
}
