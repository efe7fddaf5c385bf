package com.belralia.oms.bean;

import com.belralia.oms.ui.szx.vo.ValueVo;

import java.util.List;

/**
 * The stocks to filter the inventory ledger by; success is a number here.
 */
public class DependBean {
    private int success;
    private String message = "";
    private List<DependValue> result;

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DependValue> getResult() {
        return result;
    }

    public void setResult(List<DependValue> result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "DependBean{success=" + success + ", message='" + message + "', result=" + result + "}";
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
