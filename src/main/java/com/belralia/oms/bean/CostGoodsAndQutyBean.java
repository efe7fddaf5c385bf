/*
 * Wraps a list of CostGoodsAndQutyData entries with a success string and a message string. Each
 * entry keeps two strings, a quantity string and an int position. A separate CostGoods class holds
 * goods id, unit name, quantity and name strings. Both nested classes are static, so they can be
 * created without an outer bean, and all their strings start empty.
 */
package com.belralia.oms.bean;

import java.io.Serializable;
import java.util.List;

public class CostGoodsAndQutyBean {

    private String success="";
    private String message="";
    /**
     * The result list stays null until setResult runs, so callers iterating it must handle that
     * case.
     */
    private List<CostGoodsAndQutyData> result;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public List<CostGoodsAndQutyData> getResult() {
        return result;
    }

    public void setResult(List<CostGoodsAndQutyData> result) {
        this.result = result;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class CostGoodsAndQutyData implements Serializable {
        private String FValue1="";
        private String FValue2="";
        private String quty="";
        /**
         * The int position defaults to 0, so an entry whose position was never set cannot be told
         * apart from one explicitly set to 0.
         */
        private int position;

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public String getQuty() {
            return quty;
        }

        public void setQuty(String quty) {
            this.quty = quty;
        }

        public String getFValue1() {
            return FValue1;
        }

        public void setFValue1(String FValue1) {
            this.FValue1 = FValue1;
        }

        public String getFValue2() {
            return FValue2;
        }

        public void setFValue2(String FValue2) {
            this.FValue2 = FValue2;
        }
    }

    /**
     * No field of the outer bean refers to CostGoods; it is only a nested type here, and its FQty
     * is text like quty above.
     */
    public static class CostGoods implements Serializable {
        private String FGoodsID="";
        private String FUnitName="";
        private String FQty="";
        private String name="";

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFGoodsID() {
            return FGoodsID;
        }

        public void setFGoodsID(String FGoodsID) {
            this.FGoodsID = FGoodsID;
        }

        public String getFUnitName() {
            return FUnitName;
        }

        public void setFUnitName(String FUnitName) {
            this.FUnitName = FUnitName;
        }

        public String getFQty() {
            return FQty;
        }

        public void setFQty(String FQty) {
            this.FQty = FQty;
        }
    }
}
