/*
 * Holds the option lists for a search-condition page: bill types, group-by and order-by choices as
 * ValueVo lists, and advanced conditions as ConditionVo entries. Each getter returns the stored
 * list and each setter keeps the passed reference, so a list that was never set stays null.
 */
package com.belralia.oms.ui.szx.module.search.vo;

import com.belralia.oms.ui.szx.adapter.ConditionVo;
import com.belralia.oms.ui.szx.vo.ValueVo;

import java.util.List;

public class ConditionPageDataVo {

    private List<ValueVo> FBillType;
    private List<ValueVo> FGroupBy;
    private List<ValueVo> FOrderBy;
    private List<ConditionVo> FAdvance;

    public List<ValueVo> getFBillType() {
        return FBillType;
    }

    public void setFBillType(List<ValueVo> FBillType) {
        this.FBillType = FBillType;
    }

    public List<ValueVo> getFGroupBy() {
        return FGroupBy;
    }

    public void setFGroupBy(List<ValueVo> FGroupBy) {
        this.FGroupBy = FGroupBy;
    }

    public List<ValueVo> getFOrderBy() {
        return FOrderBy;
    }

    public void setFOrderBy(List<ValueVo> FOrderBy) {
        this.FOrderBy = FOrderBy;
    }

    public List<ConditionVo> getFAdvance() {
        return FAdvance;
    }

    public void setFAdvance(List<ConditionVo> FAdvance) {
        this.FAdvance = FAdvance;
    }
}
