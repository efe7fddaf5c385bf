/*
 * Pairs a success string and message with a list of PrintData entries. Each entry holds text plus
 * three settings kept as strings, so callers compare string content rather than booleans or
 * numbers. Fields start as "" while the list starts as null.
 */
package com.belralia.oms.bean;

import java.io.Serializable;
import java.util.List;

public class PrintBean {
    private String success = "";
    private List<PrintData> result;
    private String message = "";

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

    public List<PrintData> getResult() {
        return result;
    }

    public void setResult(List<PrintData> result) {
        this.result = result;
    }

    /**
     * Serializable even though the enclosing PrintBean is not; being static, it holds no reference
     * to an outer instance.
     */
    public static class PrintData implements Serializable{
        private String FPrintText="";
        private String FIsImage="";
        private String FIsBarcode="";
        private String FMaxFont="";

        public String getFPrintText() {
            return FPrintText;
        }

        /**
         * The parameter is spelled differently from the field, but the value is still stored into
         * FPrintText.
         */
        public void setFPrintText(String FPringText) {
            this.FPrintText = FPringText;
        }

        public String getFIsImage() {
            return FIsImage;
        }

        public void setFIsImage(String FIsImage) {
            this.FIsImage = FIsImage;
        }

        public String getFIsBarcode() {
            return FIsBarcode;
        }

        public void setFIsBarcode(String FIsBarcode) {
            this.FIsBarcode = FIsBarcode;
        }

        public String getFMaxFont() {
            return FMaxFont;
        }

        public void setFMaxFont(String FMaxFont) {
            this.FMaxFont = FMaxFont;
        }
    }
}
