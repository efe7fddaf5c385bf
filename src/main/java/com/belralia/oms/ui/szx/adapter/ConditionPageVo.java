/*
 * Holds a page of input conditions with two flags for an extension field group, and getAddfiles
 * folds the must flag into the value it returns.
 */
package com.belralia.oms.ui.szx.adapter;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@EqualsAndHashCode
@ToString
public class ConditionPageVo {
    @Setter
    @Getter
    private List<ConditionVo> inputlist;//参数信息
    @Setter
    private int addfiles;// 是否支持扩展字段组(1表示有)
    @Setter
    @Getter
    private int filesmust;// 扩展组是否必选（1表示必录）

    public int getAddfiles() {
        // When both flags are 1 the field is overwritten with 999, so later calls keep returning
        // 999.
        if (addfiles == 1 && filesmust == 1)
            addfiles = 999;
        return addfiles;
    }
}
