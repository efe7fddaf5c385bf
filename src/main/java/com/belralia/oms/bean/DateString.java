/*
 * Groups a date, remark, phone and integer department ID in public mutable fields that the
 * constructor sets. toString renders all four values.
 */
package com.belralia.oms.bean;

/**
 * 用于保存拜访客户拜访日期
 */
public class DateString {

    public String date;
    public String remark;//备注
    public String phone;
    public int departmentid;

    @Override
    public String toString() {
        // departmentid is an int but is quoted like the strings, giving e.g. departmentid='3', and
        // a null string field prints as 'null'.
        return "DateString{" +
                "date='" + date + '\'' +
                ", remark='" + remark + '\'' +
                ", phone='" + phone + '\'' +
                ", departmentid='" + departmentid + '\'' +
                '}';
    }

    public DateString(String date, String remark, String phone, int departmentid) {
        this.date = date;
        this.remark = remark;
        this.phone = phone;
        this.departmentid = departmentid;
    }
}
