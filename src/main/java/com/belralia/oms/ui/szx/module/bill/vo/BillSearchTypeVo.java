/*
 * Bundles a list of ValueVo in FValue1 with two strings, FValue2 and FValue3. All three stay null
 * until set, behind plain accessors.
 */
package com.belralia.oms.ui.szx.module.bill.vo;

import com.belralia.oms.ui.szx.vo.ValueVo;

import java.util.List;

public class BillSearchTypeVo {
    private String FValue2;
    private String FValue3;
    private List<ValueVo> FValue1;

    public List<ValueVo> getFValue1() {
        return FValue1;
    }

    public void setFValue1(List<ValueVo> value) {
        this.FValue1 = value;
    }

    public String getFValue2() {
        return FValue2;
    }

    public void setFValue2(String value) {
        this.FValue2 = value;
    }

    public String getFValue3() {
        return FValue3;
    }

    public void setFValue3(String value) {
        this.FValue3 = value;
    }
}
