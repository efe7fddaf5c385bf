package com.belralia.oms.bean;

import java.util.List;

/**
 * The branches of a customer: FValue1 the id, FValue2 the name.
 */
public class CustomerBranchBean extends AnswerBean<List<CustomerBranchBean.Branch>> {

    /**
     * One branch.
     */
    public static class Branch {
        private int FValue1;
        private String FValue2 = "";

        public int getFValue1() {
            return FValue1;
        }

        public void setFValue1(int FValue1) {
            this.FValue1 = FValue1;
        }

        public String getFValue2() {
            return FValue2;
        }

        public void setFValue2(String FValue2) {
            this.FValue2 = FValue2;
        }
    }
}
