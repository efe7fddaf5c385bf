package com.belralia.oms.bean;

/**
 * The remark and delivery date of the bill being edited.
 */
public class BillRemarkDateBean {
    private String remark = "";
    private String date = "";

    public BillRemarkDateBean() {
    }

    public BillRemarkDateBean(String remark, String date) {
        this.remark = remark;
        this.date = date;
    }

    public String getRemark() {
        return remark;
    }

    public String getDate() {
        return date;
    }
}
