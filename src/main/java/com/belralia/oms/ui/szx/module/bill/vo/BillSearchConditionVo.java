/*
 * Holds an int FValue3 and two lists of ConditionVo, FValue1 and FValue2, behind plain accessors.
 * Both lists stay null until they are set or filled in by deserialization.
 */
package com.belralia.oms.ui.szx.module.bill.vo;

import com.belralia.oms.ui.szx.adapter.ConditionVo;

import java.util.List;

public class BillSearchConditionVo {
    private int FValue3;
    private List<ConditionVo> FValue1;
    private List<ConditionVo> FValue2;

    public int getFValue3() {
        return FValue3;
    }

    public void setFValue3(int value) {
        this.FValue3 = value;
    }

    public List<ConditionVo> getFValue1() {
        return FValue1;
    }

    public void setFValue1(List<ConditionVo> value) {
        this.FValue1 = value;
    }

    public List<ConditionVo> getFValue2() {
        return FValue2;
    }

    public void setFValue2(List<ConditionVo> value) {
        this.FValue2 = value;
    }
}
