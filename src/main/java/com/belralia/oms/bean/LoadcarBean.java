package com.belralia.oms.bean;

import java.util.List;

/**
 * The cars goods can be loaded on.
 */
public class LoadcarBean extends AnswerBean<List<LoadcarBean.Loadcar>> {

    /**
     * One car, its number in FValue.
     */
    public static class Loadcar {
        private String FValue = "";

        public String getFValue() {
            return FValue;
        }

        public void setFValue(String FValue) {
            this.FValue = FValue;
        }
    }
}
