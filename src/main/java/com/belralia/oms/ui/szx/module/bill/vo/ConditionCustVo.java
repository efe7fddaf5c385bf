/*
 * Adds three fields to ConditionCustSubmitVo: a ConditionVo, a text value and a Date. Unlike the
 * inherited strings, all three start as null.
 */
package com.belralia.oms.ui.szx.module.bill.vo;

import com.belralia.oms.ui.szx.adapter.ConditionVo;

import java.util.Date;

public class ConditionCustVo extends ConditionCustSubmitVo {
    private ConditionVo condition;
    private String valueStr;
    private Date date;


    public String getValueStr() {
        return valueStr;
    }

    public void setValueStr(String valueStr) {
        this.valueStr = valueStr;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public ConditionVo getCondition() {
        return condition;
    }

    public void setCondition(ConditionVo condition) {
        this.condition = condition;
    }
}
