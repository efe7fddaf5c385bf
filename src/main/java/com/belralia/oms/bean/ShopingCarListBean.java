/*
 * Holds one shopping-cart line as a plain serializable value object, where every field is read and
 * written through a matching getter/setter pair with no validation, conversion or cross-field
 * logic. Quantities, prices and amounts are kept as strings, so any arithmetic needs the caller to
 * parse them first. Fields with an initialiser start as empty strings or zero, while FImageUrl and
 * FItemID start as null. Because no serialVersionUID is declared, Java derives one from the class
 * shape, so adding or removing a field changes it.
 */
package com.belralia.oms.bean;

import java.io.Serializable;

/**
 * 购物车 商品
 * 
 *
 */
@SuppressWarnings("serial")
public class ShopingCarListBean implements Serializable{

	private String FImageUrl;
	private String FItemID;
	private String FName="";
	private String FUsrdef1="";
	private String FUsrdef2="";
	private String FQty="";
	private String FPrice="";  //零售价
	private String FAmount="";
	private int FPreSend;
	private String FPreSendType="";
	/**
	 * An unset bean reads 0 here, which the flag note maps to valid, so a fresh line counts as
	 * valid until set.
	 */
	private int FInvalid; //0:有效 1:无效 2:下架
	private String FYhAmount="";
	private int FSdyhBillID; //上单优惠ID
	/**
	 * The "0" default means a fresh line is not marked new until it is set to "1".
	 */
	private String FNewGoods="0"; //新品 1 新品
	/**
	 * Being an int, this starts at 0, the value noted as cancelling the selection, so a fresh line
	 * starts unselected.
	 */
	private int FOneKeyBuyCxID;  //一键促销ID 0时取消选中
	private String FOneKeyCxTitle="";  //一键促销标题
	private String FDisDel="";  //不显示移出购物车
	private String FCxType="";  //促销类型，加价购A 换购B
	public String getFDisDel() {
		return FDisDel;
	}
	
	public void setFDisDel(String fDisDel) {
		FDisDel = fDisDel;
	}
	
	public String getFCxType() {
		return FCxType;
	}
	
	public void setFCxType(String fCxType) {
		FCxType = fCxType;
	}
	
	public int getFSdyhBillID() {
		return FSdyhBillID;
	}
	
	public void setFSdyhBillID(int fSdyhBillID) {
		FSdyhBillID = fSdyhBillID;
	}
	
	public String getFNewGoods() {
		return FNewGoods;
	}
	
	public void setFNewGoods(String fNewGoods) {
		FNewGoods = fNewGoods;
	}
	
	public String getFYhAmount() {
		return FYhAmount;
	}
	
	public void setFYhAmount(String fYhAmount) {
		FYhAmount = fYhAmount;
	}
	
	public int getFOneKeyBuyCxID() {
		return FOneKeyBuyCxID;
	}
	
	public void setFOneKeyBuyCxID(int fOneKeyBuyCxID) {
		FOneKeyBuyCxID = fOneKeyBuyCxID;
	}
	
	public String getFOneKeyCxTitle() {
		return FOneKeyCxTitle;
	}
	
	public void setFOneKeyCxTitle(String fOneKeyCxTitle) {
		FOneKeyCxTitle = fOneKeyCxTitle;
	}
	
	public String getFImageUrl() {
		return FImageUrl;
	}
	public void setFImageUrl(String fImageUrl) {
		FImageUrl = fImageUrl;
	}
	public String getFItemID() {
		return FItemID;
	}
	public void setFItemID(String fItemID) {
		FItemID = fItemID;
	}
	public String getFName() {
		return FName;
	}
	public void setFName(String fName) {
		FName = fName;
	}
	public String getFUsrdef1() {
		return FUsrdef1;
	}
	public void setFUsrdef1(String fUsrdef1) {
		FUsrdef1 = fUsrdef1;
	}
	public String getFUsrdef2() {
		return FUsrdef2;
	}
	public void setFUsrdef2(String fUsrdef2) {
		FUsrdef2 = fUsrdef2;
	}
	public String getFQty() {
		return FQty;
	}
	public void setFQty(String fQty) {
		FQty = fQty;
	}
	public String getFPrice() {
		return FPrice;
	}
	public void setFPrice(String fPrice) {
		FPrice = fPrice;
	}
	public String getFAmount() {
		return FAmount;
	}
	public void setFAmount(String fAmount) {
		FAmount = fAmount;
	}
	public int getFPreSend() {
		return FPreSend;
	}
	public void setFPreSend(int fPreSend) {
		FPreSend = fPreSend;
	}
	public String getFPreSendType() {
		return FPreSendType;
	}
	public void setFPreSendType(String fPreSendType) {
		FPreSendType = fPreSendType;
	}
	public int getFInvalid() {
		return FInvalid;
	}
	public void setFInvalid(int fInvalid) {
		FInvalid = fInvalid;
	}
	/**
	 * Prints only the identity, image, quantity, price, amount, pre-send and validity fields.
	 * FPreSendType, FYhAmount, FSdyhBillID, FNewGoods, FOneKeyBuyCxID, FOneKeyCxTitle, FDisDel and
	 * FCxType do not appear in the string.
	 */
	@Override
	public String toString() {
		return "ShopingCarListBean [FImageUrl=" + FImageUrl + ", FItemID="
				+ FItemID + ", FName=" + FName + ", FUsrdef1=" + FUsrdef1
				+ ", FUsrdef2=" + FUsrdef2 + ", FQty=" + FQty + ", FPrice="
				+ FPrice + ", FAmount=" + FAmount + ", FPreSend=" + FPreSend
				+ ", FInvalid=" + FInvalid 
				+ "]";
	}

	
}
