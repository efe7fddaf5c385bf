/*
 * Pairs a success string and message with one Payment result, which groups three lists of
 * FZkItemLists entries and three settings. Each list entry is only an int and a string, so the
 * same small type serves all three lists. Nothing here links entries across lists or checks their
 * values. The lists start as null until set, while the two envelope strings start as "".
 */
package com.belralia.oms.bean;

import java.util.List;

public class PaymentBean {
    private String success = "";
    private Payment result;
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

    public Payment getResult() {
        return result;
    }

    public void setResult(Payment result) {
        this.result = result;
    }


    public static class Payment {
        /**
         * Package-private, so code in com.belralia.oms.bean can also reach these lists without the
         * getters.
         */
        List<FZkItemLists> FZkItemList;
        List<FZkItemLists> FAccountList;
        List<FZkItemLists> FSfkTypeList;
        private int FNeedPrint;
        /**
         * Kept as text, while FNeedPrint and FPrintTwo are ints that default to 0.
         */
        private String  FUseZkItem;
        public String getFUseZkItem() {
            return FUseZkItem;
        }

        public void setFUseZkItem(String FUseZkItem) {
            this.FUseZkItem = FUseZkItem;
        }
        public int getFNeedPrint() {
            return FNeedPrint;
        }
        public void setFNeedPrint(int FNeedPrint) {
            this.FNeedPrint = FNeedPrint;
        }
        int FPrintTwo;
        public int getFPrintTwo() {
            return FPrintTwo;
        }
        public void setFPrintTwo(int FPrintTwo) {
            this.FPrintTwo = FPrintTwo;
        }

        public List<FZkItemLists> getFZkItemList() {
            return FZkItemList;
        }

        public void setFZkItemList(List<FZkItemLists> FZkItemList) {
            this.FZkItemList = FZkItemList;
        }

        public List<FZkItemLists> getFAccountList() {
            return FAccountList;
        }

        public void setFAccountList(List<FZkItemLists> FAccountList) {
            this.FAccountList = FAccountList;
        }

        public List<FZkItemLists> getFSfkTypeList() {
            return FSfkTypeList;
        }

        public void setFSfkTypeList(List<FZkItemLists> FSfkTypeList) {
            this.FSfkTypeList = FSfkTypeList;
        }
    }

    /**
     * Despite the plural name, each instance is one entry: an int in FValue1 paired with a string
     * in FValue2.
     */
    public static class FZkItemLists {
        private int FValue1;
        private String FValue2;

        public int getFValue1() {
            return FValue1;
        }

        public void setFValue1(int FValue1) {
            this.FValue1 = FValue1;
        }

        public String getFValue2() {
            return FValue2;
        }

        public void setFValue2(String FValue2) {
            this.FValue2 = FValue2;
        }
    }
}
