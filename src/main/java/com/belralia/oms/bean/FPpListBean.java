/*
 * Wraps a single string FValue, which is null until setFValue is called, with no other state or
 * logic.
 */
package com.belralia.oms.bean;

import java.io.Serializable;

//汇总的乓牌对象
public class FPpListBean implements Serializable {

    private String FValue;

    public String getFValue() {
        return this.FValue;
    }

    public void setFValue(String value) {
        this.FValue = value;
    }

}
