/*
 * Holds one detail record together with the success and message strings it arrives with. The outer
 * class carries only these three values, and the static nested class carries the record's fields
 * as plain strings. Nothing here validates, parses or combines values: each getter returns exactly
 * what the matching setter stored. The wrapper's two strings and every field of the record start
 * as empty strings, while the record reference starts as null, so code reading getResult() must
 * handle a wrapper whose result was never set.
 */
package com.belralia.oms.bean;

import java.io.Serializable;

/**
 * The wrapper is not Serializable itself, unlike its nested record, so only the record can go
 * through Java serialization on its own.
 */
public class BussinessDetailBean {
    /**
     * success and message default to "" rather than null, so calling equals on them does not throw
     * before a setter runs. A setter given null replaces that default with null.
     */
    private String success = "";
    private String message = "";
    /**
     * Null until setResult is called; there is no default record.
     */
    private BussinessDetailData result;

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

    public BussinessDetailData getResult() {
        return result;
    }

    public void setResult(BussinessDetailData result) {
        this.result = result;
    }

    /**
     * Static nested, so it can be created and serialized without any BussinessDetailBean instance,
     * and it holds no reference back to the wrapper.
     */
    public static class BussinessDetailData implements Serializable {
        /**
         * Every field is a String defaulting to "", including amounts and quantities such as
         * FSumExpenses and the NoteQty fields. Any arithmetic therefore needs parsing by the
         * caller, and an unset value reads as "" rather than 0.
         */
        private String FEmp = "";
        private String FDate = "";
        private String FFromAdd = "";
        private String FToAdd = "";
        private String FOrgaName = "";
        private String FTaskContent = "";
        private String FTaskResult = "";
        /**
         * Stored on its own: nothing in this class derives FSumExpenses from FTripExpenses,
         * FHotelExpenses, FTrafficExpenses or FOtherExpenses. Keeping them consistent is left to
         * whoever calls the setters.
         */
        private String FSumExpenses = "";
        private String FTripTool = "";
        private String FTripNoteQty = "";
        private String FTripExpenses = "";
        private String FHotelNoteQty = "";
        private String FHotelExpenses = "";
        private String FTrafficNoteQty = "";
        private String FTrafficExpenses = "";
        private String FOtherItem = "";
        private String FOtherNoteQty = "";
        private String FOtherExpenses = "";

        /**
         * These five fields have the same String type and "" default as the ones above; their
         * accessors simply come first in the class.
         */
        private String FImageUrl = "";
        private String FFromTime = "";
        private String FToTime = "";
        private String FTimeLong = "";
        private String FPath = "";

        /**
         * Like every accessor below, this reads or writes the field directly, with no trimming or
         * conversion.
         */
        public String getFImageUrl() {
            return FImageUrl;
        }

        public void setFImageUrl(String FImageUrl) {
            this.FImageUrl = FImageUrl;
        }

        public String getFFromTime() {
            return FFromTime;
        }

        public void setFFromTime(String FFromTime) {
            this.FFromTime = FFromTime;
        }

        public String getFToTime() {
            return FToTime;
        }

        public void setFToTime(String FToTime) {
            this.FToTime = FToTime;
        }

        public String getFTimeLong() {
            return FTimeLong;
        }

        public void setFTimeLong(String FTimeLong) {
            this.FTimeLong = FTimeLong;
        }

        public String getFPath() {
            return FPath;
        }

        public void setFPath(String FPath) {
            this.FPath = FPath;
        }

        public String getFEmp() {
            return FEmp;
        }

        public void setFEmp(String FEmp) {
            this.FEmp = FEmp;
        }

        public String getFDate() {
            return FDate;
        }

        public void setFDate(String FDate) {
            this.FDate = FDate;
        }

        public String getFFromAdd() {
            return FFromAdd;
        }

        public void setFFromAdd(String FFromAdd) {
            this.FFromAdd = FFromAdd;
        }

        public String getFToAdd() {
            return FToAdd;
        }

        public void setFToAdd(String FToAdd) {
            this.FToAdd = FToAdd;
        }

        public String getFOrgaName() {
            return FOrgaName;
        }

        public void setFOrgaName(String FOrgaName) {
            this.FOrgaName = FOrgaName;
        }

        public String getFTaskContent() {
            return FTaskContent;
        }

        public void setFTaskContent(String FTaskContent) {
            this.FTaskContent = FTaskContent;
        }

        public String getFTaskResult() {
            return FTaskResult;
        }

        public void setFTaskResult(String FTaskResult) {
            this.FTaskResult = FTaskResult;
        }

        public String getFSumExpenses() {
            return FSumExpenses;
        }

        public void setFSumExpenses(String FSumExpenses) {
            this.FSumExpenses = FSumExpenses;
        }

        public String getFTripTool() {
            return FTripTool;
        }

        public void setFTripTool(String FTripTool) {
            this.FTripTool = FTripTool;
        }

        public String getFTripNoteQty() {
            return FTripNoteQty;
        }

        public void setFTripNoteQty(String FTripNoteQty) {
            this.FTripNoteQty = FTripNoteQty;
        }

        public String getFTripExpenses() {
            return FTripExpenses;
        }

        public void setFTripExpenses(String FTripExpenses) {
            this.FTripExpenses = FTripExpenses;
        }

        public String getFHotelNoteQty() {
            return FHotelNoteQty;
        }

        public void setFHotelNoteQty(String FHotelNoteQty) {
            this.FHotelNoteQty = FHotelNoteQty;
        }

        public String getFHotelExpenses() {
            return FHotelExpenses;
        }

        public void setFHotelExpenses(String FHotelExpenses) {
            this.FHotelExpenses = FHotelExpenses;
        }

        public String getFTrafficNoteQty() {
            return FTrafficNoteQty;
        }

        public void setFTrafficNoteQty(String FTrafficNoteQty) {
            this.FTrafficNoteQty = FTrafficNoteQty;
        }

        public String getFTrafficExpenses() {
            return FTrafficExpenses;
        }

        public void setFTrafficExpenses(String FTrafficExpenses) {
            this.FTrafficExpenses = FTrafficExpenses;
        }

        public String getFOtherItem() {
            return FOtherItem;
        }

        public void setFOtherItem(String FOtherItem) {
            this.FOtherItem = FOtherItem;
        }

        public String getFOtherNoteQty() {
            return FOtherNoteQty;
        }

        public void setFOtherNoteQty(String FOtherNoteQty) {
            this.FOtherNoteQty = FOtherNoteQty;
        }

        public String getFOtherExpenses() {
            return FOtherExpenses;
        }

        public void setFOtherExpenses(String FOtherExpenses) {
            this.FOtherExpenses = FOtherExpenses;
        }
    }
}
