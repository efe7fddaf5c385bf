package com.belralia.oms.bean;

import java.util.List;

/**
 * The staff whose customer visits can be listed.
 */
public class CustomerListBean extends AnswerBean<List<CustomerListBean.CustomerList>> {

    /**
     * One entry, its name in FValue.
     */
    public static class CustomerList {
        private String FValue = "";

        public String getFValue() {
            return FValue;
        }

        public void setFValue(String FValue) {
            this.FValue = FValue;
        }
    }
}
