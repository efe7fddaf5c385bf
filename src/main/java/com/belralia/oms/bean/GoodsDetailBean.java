/*
 * Holds a reply made of a success string, a message string and one GoodDetail result, which in
 * turn holds a set of summary strings and a list of GoodDetailList rows. Every member is a plain
 * getter or setter that stores or returns its field as given, with no checks or conversion, so
 * callers must handle null values themselves.
 */
package com.belralia.oms.bean;

import java.util.List;

public class GoodsDetailBean {

    /**
     * success and message start as empty strings rather than null, so reading them before any
     * setter runs gives "" instead of null.
     */
    private String success = "";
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
    /**
     * Declared after the message accessors but it is an ordinary instance field. It stays null
     * until setResult is called, so getResult can return null.
     */
    private GoodDetail result;

    public GoodDetail getResult() {
        return result;
    }

    public void setResult(GoodDetail result) {
        this.result = result;
    }

     /**
      * Static nested, so it can be created on its own without a GoodsDetailBean instance. None of
      * its fields has an initializer, so every getter here returns null until its setter runs,
      * unlike the outer success and message.
      */
     public static class GoodDetail {
         private String FPhone;
         private String FSumQty;
         private String FItemsCount;
         private String FSumAmount;
         private String FOrgaName;
         private String FAddress;
         private String FRemark;
         private String FSh;
         private String FShTime;
         private String FSkDesc;
         /**
          * setFGoodsList keeps the caller's list reference itself rather than a copy, so later
          * changes to that list show through getFGoodsList.
          */
         private List<GoodDetailList> FGoodsList;

         public String getFPhone() {
             return FPhone;
         }

         public void setFPhone(String FPhone) {
             this.FPhone = FPhone;
         }

         public String getFSumQty() {
             return FSumQty;
         }

         public void setFSumQty(String FSumQty) {
             this.FSumQty = FSumQty;
         }

         public String getFItemsCount() {
             return FItemsCount;
         }

         public void setFItemsCount(String FItemsCount) {
             this.FItemsCount = FItemsCount;
         }

         public String getFSumAmount() {
             return FSumAmount;
         }

         public void setFSumAmount(String FSumAmount) {
             this.FSumAmount = FSumAmount;
         }

         public String getFOrgaName() {
             return FOrgaName;
         }

         public void setFOrgaName(String FOrgaName) {
             this.FOrgaName = FOrgaName;
         }

         public String getFAddress() {
             return FAddress;
         }

         public void setFAddress(String FAddress) {
             this.FAddress = FAddress;
         }

         public String getFRemark() {
             return FRemark;
         }

         public void setFRemark(String FRemark) {
             this.FRemark = FRemark;
         }

         public String getFSh() {
             return FSh;
         }

         public void setFSh(String FSh) {
             this.FSh = FSh;
         }

         public String getFShTime() {
             return FShTime;
         }

         public void setFShTime(String FShTime) {
             this.FShTime = FShTime;
         }

         public String getFSkDesc() {
             return FSkDesc;
         }

         public void setFSkDesc(String FSkDesc) {
             this.FSkDesc = FSkDesc;
         }

         public List<GoodDetailList> getFGoodsList() {
             return FGoodsList;
         }

         public void setFGoodsList(List<GoodDetailList> FGoodsList) {
             this.FGoodsList = FGoodsList;
         }
     }

}
