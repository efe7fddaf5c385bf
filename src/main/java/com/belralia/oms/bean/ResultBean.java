/*
 * Carries one item record together with its group: group id and name, item id, name, number,
 * barcode, image, stock, price, purchase and memo fields, plus two nested lists, FChild and
 * FPpList. Prices and quantities come in two forms. FStockQty, FPrice and FBuyQty are Strings that
 * default to "", while FAllowSaleQty, FBzkPrice and FSalePrice are doubles that default to 0.0.
 * Two boolean flags and postion hold extra state set through their setters, and both flags start
 * false. Because the class implements Serializable, Java serialization also walks into the FChild
 * and FPpList elements.
 */
package com.belralia.oms.bean;

import java.io.Serializable;
import java.util.List;

public class ResultBean implements Serializable{
    /**
     * The int fields default to 0 when never set, so a 0 cannot be told apart from an absent
     * value.
     */
    private int FGroupID;
    /**
     * FGroupName, FName and FPackage have no initializer and read as null until set. The other
     * String fields start as "".
     */
    private String FGroupName;
    private int FItemID;
    private String FName;
    private String FImageUrl = "";
    private String FStockQty = "";
    private String FPrice = "";
    private String FHasBuy = "";
    private String FPhone = "";
    private String FNumber = "";
    private String FBarCode = "";
    private String FPackage;
    /**
     * The only String field here whose default is "0" rather than "" or null.
     */
    private String FHasGps = "0";
    private String FMemo = "";
    /**
     * These three are doubles, while FPrice and FStockQty are Strings. Nothing in this class
     * converts between the two forms.
     */
    private double FAllowSaleQty;
    private double FBzkPrice;
    private double FSalePrice;

    private int FUseAuxCacu;
    private int FSdyhBillID;

    private int FCxTypeID;

    public String getFMemo() {
        return FMemo;
    }

    public void setFMemo(String FMemo) {
        this.FMemo = FMemo;
    }

    public int getFUseAuxCacu() {
        return FUseAuxCacu;
    }

    public void setFUseAuxCacu(int FUseAuxCacu) {
        this.FUseAuxCacu = FUseAuxCacu;
    }

    public int getFSdyhBillID() {
        return FSdyhBillID;
    }

    public void setFSdyhBillID(int FSdyhBillID) {
        this.FSdyhBillID = FSdyhBillID;
    }

    public int getFCxTypeID() {
        return FCxTypeID;
    }

    public void setFCxTypeID(int FCxTypeID) {
        this.FCxTypeID = FCxTypeID;
    }

    /**
     * The spelling postion is shared by the field and by getPostion and setPostion, so a rename
     * has to change all three together.
     */
    private int postion;

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public String getFPackage() {
        return FPackage;
    }

    public void setFPackage(String FPackage) {
        this.FPackage = FPackage;
    }

    public double getFAllowSaleQty() {
        return FAllowSaleQty;
    }

    public void setFAllowSaleQty(double FAllowSaleQty) {
        this.FAllowSaleQty = FAllowSaleQty;
    }

    public double getFBzkPrice() {
        return FBzkPrice;
    }

    public void setFBzkPrice(double FBzkPrice) {
        this.FBzkPrice = FBzkPrice;
    }

    public double getFSalePrice() {
        return FSalePrice;
    }

    public void setFSalePrice(double FSalePrice) {
        this.FSalePrice = FSalePrice;
    }

    public String getFHasGps() {
        return FHasGps;
    }

    public void setFHasGps(String FHasGps) {
        this.FHasGps = FHasGps;
    }

    public String getFBarCode() {
        return FBarCode;
    }

    public void setFBarCode(String FBarCode) {
        this.FBarCode = FBarCode;
    }

    public String getFNumber() {
        return FNumber;
    }

    public void setFNumber(String FNumber) {
        this.FNumber = FNumber;
    }

    private String FBuyQty = "";

    public String getFBuyQty() {
        return FBuyQty;
    }

    public void setFBuyQty(String FBuyQty) {
        this.FBuyQty = FBuyQty;
    }

    /**
     * Paired with isOpen() and setOpen(), so by JavaBeans naming the property is open. isOpenNow,
     * declared further down, maps the same way to openNow.
     */
    private boolean isOpen = false;

    public String getFImageUrl() {
        return FImageUrl;
    }

    public void setFImageUrl(String FImageUrl) {
        this.FImageUrl = FImageUrl;
    }

    public String getFStockQty() {
        return FStockQty;
    }

    public void setFStockQty(String FStockQty) {
        this.FStockQty = FStockQty;
    }

    public String getFPrice() {
        return FPrice;
    }

    public void setFPrice(String FPrice) {
        this.FPrice = FPrice;
    }

    public String getFHasBuy() {
        return FHasBuy;
    }

    public void setFHasBuy(String FHasBuy) {
        this.FHasBuy = FHasBuy;
    }

    /**
     * Both lists stay null until their setters run, so callers must check them before iterating.
     */
    private List<FChildBean> FChild;
    private List<FPpListBean> FPpList;

    public int getFGroupID() {
        return FGroupID;
    }

    public void setFGroupID(int FGroupID) {
        this.FGroupID = FGroupID;
    }

    public String getFGroupName() {
        return FGroupName;
    }

    public void setFGroupName(String FGroupName) {
        this.FGroupName = FGroupName;
    }

    public List<FChildBean> getFChild() {
        return FChild;
    }

    public void setFChild(List<FChildBean> FChild) {
        this.FChild = FChild;
    }

    public List<FPpListBean> getFPpList() {
        return FPpList;
    }

    public void setFPpList(List<FPpListBean> FPpList) {
        this.FPpList = FPpList;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public boolean isOpenNow() {
        return isOpenNow;
    }

    public void setOpenNow(boolean openNow) {
        isOpenNow = openNow;
    }

    private boolean isOpenNow = false;

    public int getFItemID() {
        return FItemID;
    }

    public void setFItemID(int FItemID) {
        this.FItemID = FItemID;
    }

    public String getFName() {
        return FName;
    }

    public void setFName(String FName) {
        this.FName = FName;
    }

    public String getFPhone() {
        return FPhone;
    }

    public void setFPhone(String FPhone) {
        this.FPhone = FPhone;
    }

    @Override
    public String toString() {
        // Prints only the group id, the group name and the two lists, leaving out every item
        // field. String concatenation renders an unset list as "null".
        return "ResultBean [FGroupID=" + FGroupID + ", FGroupName=" + FGroupName + ", FChild=" + FChild + ", FPpList=" + FPpList + "]";
    }
}
