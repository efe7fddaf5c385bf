/*
 * Wraps a response whose result is a Data record, next to the same success and message strings as
 * the other beans. Data holds a list of QueryBillBean.QueryBillData under FValue1, an int FValue2
 * and a string FValue3.
 */
package com.belralia.oms.bean;

import java.io.Serializable;
import java.util.List;

public class QueryBill1Bean implements Serializable {
    private String success = "";
    private String message = "";
    /**
     * Null until set; only success and message have defaults.
     */
    private Data result;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public Data getResult() {
        return result;
    }

    public void setResult(Data result) {
        this.result = result;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * A non-static inner class, so each Data holds a reference to its enclosing QueryBill1Bean.
     * Java serialization of a Data therefore writes that outer object too, which works because the
     * outer class is also Serializable.
     */
    public class Data implements Serializable {
        private List<QueryBillBean.QueryBillData> FValue1;
        /**
         * An int with no initializer, so it reads 0 until set; FValue1 and FValue3 read null.
         */
        private int FValue2;
        private String FValue3;

        public List<QueryBillBean.QueryBillData> getFValue1() {
            return FValue1;
        }

        public void setFValue1(List<QueryBillBean.QueryBillData> FValue1) {
            this.FValue1 = FValue1;
        }

        public int getFValue2() {
            return FValue2;
        }

        public void setFValue2(int FValue2) {
            this.FValue2 = FValue2;
        }

        public String getFValue3() {
            return FValue3;
        }

        public void setFValue3(String FValue3) {
            this.FValue3 = FValue3;
        }
    }
}
