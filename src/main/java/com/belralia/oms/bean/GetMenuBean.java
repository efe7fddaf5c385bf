/*
 * Models a reply envelope carrying text success and message fields and one GetMenuData result with
 * three string fields: FNew, FEdit and FDel. The strings all start empty, while result starts
 * null.
 */
package com.belralia.oms.bean;

import java.io.Serializable;

public class GetMenuBean {

    private String success = "";
    private String message = "";
    private GetMenuData result;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public GetMenuData getResult() {
        return result;
    }

    public void setResult(GetMenuData result) {
        this.result = result;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Only this nested record implements Serializable, not the envelope around it. Its three
     * fields are kept as text and are not interpreted here.
     */
    public static class GetMenuData implements Serializable{

        private String FNew = "";
        private String FEdit = "";
        private String FDel = "";

        public String getFNew() {
            return this.FNew;
        }

        public void setFNew(String value) {
            this.FNew = value;
        }

        public String getFEdit() {
            return this.FEdit;
        }

        public void setFEdit(String value) {
            this.FEdit = value;
        }

        public String getFDel() {
            return this.FDel;
        }

        public void setFDel(String value) {
            this.FDel = value;
        }
    }
}
