package com.belralia.oms.bean;

import com.belralia.oms.ui.szx.vo.ValueVo;

import java.util.List;

/**
 * The stocks to filter the inventory ledger by; success is a number here.
 */
public class DependBean extends IntAnswerBean<List<DependBean.DependValue>> {

    @Override
    public String toString() {
        return "DependBean{success=" + getSuccess() + ", message='" + getMessage() + "', result=" + getResult() + "}";
    }

    /**
     * One stock: FItemID its id; the name (FValue2) and the select flag come from ValueVo.
     */
    public static class DependValue extends ValueVo {
        private String FItemID = "";

        public String getFItemID() {
            return FItemID;
        }

        public void setFItemID(String FItemID) {
            this.FItemID = FItemID;
        }
    }
}
