package com.belralia.oms.bean;

import java.util.List;

/**
 * The customers to pick from on the cash journal screen.
 */
public class CustomerBean extends AnswerBean<List<CustomerBean.Customer>> {

    /**
     * One customer, its name in FValue.
     */
    public static class Customer {
        private String FValue = "";

        public String getFValue() {
            return FValue;
        }

        public void setFValue(String FValue) {
            this.FValue = FValue;
        }
    }
}
