/*
 * Holds a response envelope whose result is a list of AddCustomerData entries. Each entry carries
 * a caption, text, data type, required, visible and editable values as strings, plus a current
 * FValue. An entry may also carry a list of Value options in FSelectText, each with a position and
 * a selection flag, along with label ids and PriceVo prices. The edit flags and the option
 * selection live on these objects, so code that changes them changes the same entry that getResult
 * returns.
 */
package com.belralia.oms.bean;

import com.belralia.oms.ui.szx.module.files.Goods.vo.PriceVo;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, as are both nested classes. Because AddCustomerData and Value are non-static inner
 * classes, serializing one also serializes its enclosing instances, which are Serializable too.
 */
public class AddCustomerBean implements Serializable {
    private String success = "";
    private String message = "";
    /**
     * No default, so result stays null until setResult is called; getResult returns the stored
     * list itself, not a copy.
     */
    private List<AddCustomerData> result;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public List<AddCustomerData> getResult() {
        return result;
    }

    public void setResult(List<AddCustomerData> result) {
        this.result = result;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Non-static inner class, so building one with new requires an AddCustomerBean instance to
     * enclose it.
     */
    public class AddCustomerData implements Serializable {
        private String FName = "";
        private String FCaption = "";
        private String FText = "";
        private String FDataType = "";
        private String FMust = "";
        private String FItemClassID = "";
        private String FVisible = "";
        private String FEditable = "";
        /**
         * Unlike the other string fields here, FValue has no empty-string default and starts as
         * null.
         */
        private String FValue;
        private String FPrompt = "";
        /**
         * The getters for FSelectText, FlabelIdList and FPriceList return the stored lists
         * directly, so edits made through them affect this entry.
         */
        private List<Value> FSelectText;
        /**
         * Both edit flags start false and are changed only through setEdite and setMowEdit.
         */
        private boolean isEdite = false;
        private List<Integer> FlabelIdList;
        private boolean isMowEdit=false;
		private List<PriceVo> FPriceList;

        public List<Integer> getFlabelIdList() {
			return FlabelIdList;
		}

		public void setFlabelIdList(List<Integer> flabelIdList) {
			FlabelIdList = flabelIdList;
		}

		public boolean isMowEdit() {
			return isMowEdit;
		}

		public void setMowEdit(boolean isMowEdit) {
			this.isMowEdit = isMowEdit;
		}

		public List<PriceVo> getFPriceList() {
			return FPriceList;
		}

		public void setFPriceList(List<PriceVo> fPriceList) {
			FPriceList = fPriceList;
		}

		public boolean isEdite() {
            return isEdite;
        }

        public void setEdite(boolean edite) {
            isEdite = edite;
        }

        public String getFName() {
            return FName;
        }

        public String getFValue() {
            return FValue;
        }

        public void setFValue(String FValue) {
            this.FValue = FValue;
        }

        public List<Value> getFSelectText() {
            return FSelectText;
        }

        public void setFSelectText(List<Value> fSelectText) {
            FSelectText = fSelectText;
        }

        public String getFPrompt() {
            return FPrompt;
        }

        public void setFPrompt(String FPrompt) {
            this.FPrompt = FPrompt;
        }

        public void setFName(String FName) {
            this.FName = FName;
        }

        public String getFCaption() {
            return FCaption;
        }

        public void setFCaption(String FCaption) {
            this.FCaption = FCaption;
        }

        public String getFText() {
            return FText;
        }

        public void setFText(String FText) {
            this.FText = FText;
        }

        public String getFDataType() {
            return FDataType;
        }

        public void setFDataType(String FDataType) {
            this.FDataType = FDataType;
        }

        public String getFMust() {
            return FMust;
        }

        public void setFMust(String FMust) {
            this.FMust = FMust;
        }

        public String getFItemClassID() {
            return FItemClassID;
        }

        public void setFItemClassID(String FItemClassID) {
            this.FItemClassID = FItemClassID;
        }

        public String getFVisible() {
            return FVisible;
        }

        public void setFVisible(String FVisible) {
            this.FVisible = FVisible;
        }

        public String getFEditable() {
            return FEditable;
        }

        public void setFEditable(String FEditable) {
            this.FEditable = FEditable;
        }

        /**
         * Also non-static, so a Value needs an AddCustomerData instance, which in turn needs an
         * AddCustomerBean. AddReportTermBean reuses this type for its option lists.
         */
        public class Value implements Serializable {
            /**
             * position defaults to 0, so an unset position reads the same as a real first
             * position.
             */
            private int position;
            private String FValue = "";
            private boolean isSelect = false;

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            public int getPosition() {
                return position;
            }

            public void setPosition(int position) {
                this.position = position;
            }

            public String getFValue() {
                return FValue;
            }

            public void setFValue(String FValue) {
                this.FValue = FValue;
            }
        }
    }
}
