/*
 * Wraps a reply of success, message and a list of GoodsInformationData rows. Each row is five
 * strings (FAttrib, FValue, FDataType, FName, FItemClassID) with getters and setters that store
 * values unchanged.
 */
package com.belralia.oms.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商品参数
 */
public class GoodsInformationBean {

    private String success = "";
    private String message = "";
    /**
     * Has no initializer, so getResult returns null until setResult is called, unlike
     * HomeDivideBean, whose result starts as an empty list.
     */
    private List<GoodsInformationData> result;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<GoodsInformationData> getResult() {
        return result;
    }

    public void setResult(List<GoodsInformationData> result) {
        this.result = result;
    }

    /**
     * This is an inner, non-static class, so code outside GoodsInformationBean must build it
     * through an existing bean, as bean.new GoodsInformationData(). All five fields start as empty
     * strings.
     */
    public class GoodsInformationData implements Serializable {
        private String FAttrib = "";
        private String FValue = "";
        private String FDataType = "";
        private String FName = "";
        private String FItemClassID = "";

        public String getFAttrib() {
            return FAttrib;
        }

        public void setFAttrib(String FAttrib) {
            this.FAttrib = FAttrib;
        }

        public String getFValue() {
            return FValue;
        }

        public void setFValue(String FValue) {
            this.FValue = FValue;
        }

        public String getFDataType() {
            return FDataType;
        }

        public void setFDataType(String FDataType) {
            this.FDataType = FDataType;
        }

        public String getFName() {
            return FName;
        }

        public void setFName(String FName) {
            this.FName = FName;
        }

        public String getFItemClassID() {
            return FItemClassID;
        }

        public void setFItemClassID(String FItemClassID) {
            this.FItemClassID = FItemClassID;
        }
    }
}
