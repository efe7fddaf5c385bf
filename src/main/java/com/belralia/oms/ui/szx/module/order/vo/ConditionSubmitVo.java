/*
 * Holds one submitted condition as name, data type, value and alias strings, plus a default value.
 */
package com.belralia.oms.ui.szx.module.order.vo;

import com.google.gson.annotations.Expose;

import lombok.Data;

@Data
public class ConditionSubmitVo {
    @Expose(serialize = true, deserialize = false)
    private String FName;
    @Expose(serialize = true, deserialize = false)
    private String FDataType;
    @Expose(serialize = true, deserialize = false)
    private String FValue;
    private String FDefaultValue;
    @Expose(serialize = true, deserialize = false)
    private String FAials = "";


    // the given value also becomes the default value
    public ConditionSubmitVo(String FName, String FDataType, String FValue, String FAials) {
        this.FName = FName;
        this.FDataType = FDataType;
        this.FValue = FValue;
        this.FDefaultValue = FValue;
        this.FAials = FAials;
    }

    /**
     * Leaves all fields null except FAials, which starts as "".
     */
    public ConditionSubmitVo() {
    }
}
