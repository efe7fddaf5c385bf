package com.belralia.oms.bean;

import java.util.List;

/**
 * The departments a bill can be booked to: FValue1 the id, FValue2 the name.
 */
public class DepartMentBean extends AnswerBean<List<DepartMentBean.DepartMent>> {

    /**
     * One department.
     */
    public static class DepartMent {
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
