/*
 * Holds plain mutable data for a serial page: the outer object carries a count, organization
 * fields, a remark and two lists, and three static nested classes describe row-level records.
 * Every getter returns its field as stored, and every setter assigns its argument without checks,
 * so nothing is validated, converted or derived here.
 */
package com.belralia.oms.ui.szx.module.serial.vo;

import com.belralia.oms.ui.szx.vo.ValueVo;

import java.io.Serializable;
import java.util.List;

/**
 * No constructor is declared, so the implicit no-arg one leaves FSerialNum at 0 and every
 * reference field null until its setter runs.
 */
public class SerialPageDataVo {
    /**
     * Kept separately from the two lists; no code here keeps it equal to the size of FBillList or
     * FSerialList.
     */
    private int FSerialNum;

    private String FOrgaName;
    private String FOrgaID;
    /**
     * The setter stores the caller's list reference and the getter hands back that same instance,
     * so changes made through either side are visible to both.
     */
    private List<SerialItem> FBillList;
    private String FRemark;
    /**
     * Its elements are ValueVo objects, not the nested Serial type declared below.
     */
    private List<ValueVo> FSerialList;

    public String getFRemark() {
        return FRemark;
    }

    public void setFRemark( String FRemark ) {
        this.FRemark = FRemark;
    }

    public List<SerialItem> getFBillList() {
        return FBillList;
    }

    public void setFBillList( List<SerialItem> FBillList ) {
        this.FBillList = FBillList;
    }

    public String getFOrgaID() {
        return FOrgaID;
    }

    public void setFOrgaID( String FOrgaID ) {
        this.FOrgaID = FOrgaID;
    }

    public String getFOrgaName() {
        return FOrgaName;
    }

    public void setFOrgaName( String FOrgaName ) {
        this.FOrgaName = FOrgaName;
    }


    public int getFSerialNum() {
        return FSerialNum;
    }

    public void setFSerialNum( int FSerialNum ) {
        this.FSerialNum = FSerialNum;
    }

    public List<ValueVo> getFSerialList() {
        return FSerialList;
    }

    public void setFSerialList( List<ValueVo> FSerialList ) {
        this.FSerialList = FSerialList;
    }

    /**
     * Of the classes shown, only this one implements Serializable, and its fields are an int and
     * Strings. Because it is static, an instance needs no enclosing SerialPageDataVo.
     */
    public static class SerialItem  implements Serializable{
        private int itemId;

        public int getItemId() {
            return itemId;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        private String name;
        private String FBarCode;
        /**
         * Quantities and the exchange value are kept as raw text and never parsed here. Callers
         * doing arithmetic must handle null or non-numeric strings themselves.
         */
        private String FSerialQty;
        private String FGoodsQty;
        private String auxUnit;
        private String unitName;
        private String exchange;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFBarCode() {
            return FBarCode;
        }

        public void setFBarCode( String FBarCode ) {
            this.FBarCode = FBarCode;
        }

        public String getFSerialQty() {
            return FSerialQty;
        }

        public void setFSerialQty( String FSerialQty ) {
            this.FSerialQty = FSerialQty;
        }

        public String getFGoodsQty() {
            return FGoodsQty;
        }

        public void setFGoodsQty( String FGoodsQty ) {
            this.FGoodsQty = FGoodsQty;
        }

        public String getAuxUnit() {
            return auxUnit;
        }

        public void setAuxUnit(String auxUnit) {
            this.auxUnit = auxUnit;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public String getExchange() {
            return exchange;
        }

        public void setExchange(String exchange) {
            this.exchange = exchange;
        }
    }

    /**
     * A flat record in which every field is a String, including FDate and the quantities. Any date
     * or number format is whatever the caller sets.
     */
    public static class SerialGoods {
        private String FName;
        private String FGoodsQty;
        private String FSerialNo;
        private String FBillNo;
        private String FBillQty;
        private String FOrgaName;
        private String FSaler;
        private String FDate;

        public String getFName() {
            return FName;
        }

        public void setFName( String FName ) {
            this.FName = FName;
        }

        public String getFGoodsQty() {
            return FGoodsQty;
        }

        public void setFGoodsQty( String FGoodsQty ) {
            this.FGoodsQty = FGoodsQty;
        }

        public String getFSerialNo() {
            return FSerialNo;
        }

        public void setFSerialNo( String FSerialNo ) {
            this.FSerialNo = FSerialNo;
        }

        public String getFBillNo() {
            return FBillNo;
        }

        public void setFBillNo( String FBillNo ) {
            this.FBillNo = FBillNo;
        }

        public String getFBillQty() {
            return FBillQty;
        }

        public void setFBillQty( String FBillQty ) {
            this.FBillQty = FBillQty;
        }

        public String getFOrgaName() {
            return FOrgaName;
        }

        public void setFOrgaName( String FOrgaName ) {
            this.FOrgaName = FOrgaName;
        }

        public String getFSaler() {
            return FSaler;
        }

        public void setFSaler( String FSaler ) {
            this.FSaler = FSaler;
        }

        public String getFDate() {
            return FDate;
        }

        public void setFDate( String FDate ) {
            this.FDate = FDate;
        }
    }

    public static class Serial {
        private String serial;
        private String qty;

        /**
         * Declaring this constructor removes the implicit no-arg one, so every instance must be
         * created with both values. Either value may still be null, because nothing checks them.
         */
        public Serial( String serial, String qty ) {
            this.serial = serial;
            this.qty = qty;
        }

        public String getSerial() {
            return serial;
        }

        public void setSerial( String serial ) {
            this.serial = serial;
        }

        public String getQty() {
            return qty;
        }

        public void setQty( String qty ) {
            this.qty = qty;
        }
    }
}
