/*
 * Holds a success string, a message and a list of chart rows. Each row pairs a String Ftotal with
 * float FAmount and FProfit values.
 */
package com.belralia.oms.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 查询柱状图
 */
public class ColumnChartBean {
    private String success = "";
    private String message = "";
    private List<ColumnChartDatas> result;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public List<ColumnChartDatas> getResult() {
        return result;
    }

    public void setResult(List<ColumnChartDatas> result) {
        this.result = result;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Non-static inner class, so each row needs an enclosing ColumnChartBean instance.
     */
    public class ColumnChartDatas implements Serializable {
        /**
         * Ftotal is a String defaulting to "", unlike the two numeric fields below it.
         */
        private String Ftotal = "";
        /**
         * A float keeps about seven significant digits, so an amount of 12345678.9 is held as
         * 12345679.0. Both floats read as 0.0 when unset.
         */
        private float FAmount;
        private float FProfit;

        public String getFtotal() {
            return Ftotal;
        }

        public void setFtotal(String ftotal) {
            Ftotal = ftotal;
        }

        public float getFAmount() {
            return FAmount;
        }

        public void setFAmount(float FAmount) {
            this.FAmount = FAmount;
        }

        public float getFProfit() {
            return FProfit;
        }

        public void setFProfit(float FProfit) {
            this.FProfit = FProfit;
        }
    }
}
