/*
 * Describes one gift group in the cart result: its group id, promotion type, title, discount
 * amount, whether gifts may be chosen, a cap on gift quantity and the gifts themselves as
 * ShopingCarChildZpListBean items. It is a plain serializable holder with accessor pairs only.
 */
package com.belralia.oms.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 购物车 result赠品
 * 
 *
 */
@SuppressWarnings("serial")
public class ShopingCarZpListBean implements Serializable{


	private int FGroupID; 
	private String FCxtype; 
	private String FTitle; 
	private String FYhAmount; 
	/**
	 * An unset int reads 0, which the note maps to choosing not allowed.
	 */
	private int FAllowSelZp;  //1允许选赠 0不允许
	/**
	 * Starts as an empty list, so the getter returns non-null unless setFZpList is given null.
	 */
	private List<ShopingCarChildZpListBean> FZpList=new ArrayList<ShopingCarChildZpListBean>();  //赠品
	private int FMaxZsQty;
	public int getFGroupID() {
		return FGroupID;
	}	
	public void setFGroupID(int fGroupID) {
		FGroupID = fGroupID;
	}	
	public String getFCxtype() {
		return FCxtype;
	}	
	public void setFCxtype(String fCxtype) {
		FCxtype = fCxtype;
	}	
	public String getFTitle() {
		return FTitle;
	}
	public void setFTitle(String fTitle) {
		FTitle = fTitle;
	}
	public String getFYhAmount() {
		return FYhAmount;
	}
	public void setFYhAmount(String fYhAmount) {
		FYhAmount = fYhAmount;
	}
	public int getFAllowSelZp() {
		return FAllowSelZp;
	}
	public void setFAllowSelZp(int fAllowSelZp) {
		FAllowSelZp = fAllowSelZp;
	}
	public List<ShopingCarChildZpListBean> getFZpList() {
		return FZpList;
	}
	public void setFZpList(List<ShopingCarChildZpListBean> fZpList) {
		FZpList = fZpList;
	}
	public int getFMaxZsQty() {
		return FMaxZsQty;
	}
	public void setFMaxZsQty(int fMaxZsQty) {
		FMaxZsQty = fMaxZsQty;
	}
	
	 
}
