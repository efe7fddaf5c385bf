package com.belralia.oms.bean;

import java.util.List;

/**
 * The cars a delivery can be assigned to, each as one text value.
 */
public class BaseValueBean extends AnswerBean<List<BaseValueBean.BaseValueData>> {

    @Override
    public String toString() {
        return "BaseValueBean{success=" + getSuccess() + ", message='" + getMessage() + "', result=" + getResult() + "}";
    }

    /**
     * One car, its number in FValue.
     */
    public static class BaseValueData {
        private String FValue = "";

        public String getFValue() {
            return FValue;
        }

        public void setFValue(String FValue) {
            this.FValue = FValue;
        }
    }
}
