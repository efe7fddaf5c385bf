/*
 * Carries the whole cart response: the merged goods lines as ShopingCarListBean objects, gift
 * groups as ShopingCarZpListBean objects, the cart totals and the stock point, plus a favourites
 * list and a time-limit text. All members are plain accessors with no derived logic. Totals such
 * as FSumAmount and FItemsCount are only what the sender supplied and are never recomputed from
 * the lists here.
 */
package com.belralia.oms.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 购物车 result
 * 
 *
 */
@SuppressWarnings("serial")
public class ShopingCarResultBean implements Serializable{
	/**	FGoodsList : 商品清单 （相同商品合并，如果有满减促销并且实际金额超过了促销金额，则有赠品，每个商品最多赠一个）
	FZpList : 赠品清单
	FSumAmount : 商品金额
	FSumBzkAmount : 标准金额(原价金额)
	FSumYh : 优惠
	FItemsCount : 商品数量（商品清单SUM(FCount)）
	FStockID : 库存ID (0是默认)
	FStockName : 库存名称 */
	private List<ShopingCarListBean> FGoodsList;
	private List<ShopingCarZpListBean> FZpList;
	/**
	 * The sum strings start empty, whereas both lists, FFavorite, FItemsCount, FStockName and
	 * FZpMustSelect start as null until a setter runs, so callers must null-check them.
	 */
	private String FSumAmount="";
	private String FSumBzkAmount="";
	private String FSumYh="";
	private String FItemsCount;
	/**
	 * As an int this reads 0 before being set, which the field notes name as the default stock.
	 */
	private int FStockID;
	private String FStockName;
	private List<HomeDivideBean.HomeDivideData> FFavorite;
	private String FZpMustSelect;
	private String FLimitTime="";  //提醒限制的时间
	
	public String getFStockName() {
		return FStockName;
	}
	
	public void setFStockName(String fStockName) {
		FStockName = fStockName;
	}
	
	public int getFStockID() {
		return FStockID;
	}
	
	public void setFStockID(int fStockID) {
		FStockID = fStockID;
	}
	
	public String getFZpMustSelect() {
		return FZpMustSelect;
	}
	
	public void setFZpMustSelect(String fZpMustSelect) {
		FZpMustSelect = fZpMustSelect;
	}
	
	public List<HomeDivideBean.HomeDivideData> getFFavorite() {
		return FFavorite;
	}

	public void setFFavorite(List<HomeDivideBean.HomeDivideData> fFavorite) {
		FFavorite = fFavorite;
	}

	public List<ShopingCarListBean> getFGoodsList() {
		return FGoodsList;
	}
	
	public void setFGoodsList(List<ShopingCarListBean> fGoodsList) {
		FGoodsList = fGoodsList;
	}
	
	public List<ShopingCarZpListBean> getFZpList() {
		return FZpList;
	}
	
	public void setFZpList(List<ShopingCarZpListBean> fZpList) {
		FZpList = fZpList;
	}
	
	public String getFSumAmount() {
		return FSumAmount;
	}
	
	public void setFSumAmount(String fSumAmount) {
		FSumAmount = fSumAmount;
	}
	
	public String getFSumBzkAmount() {
		return FSumBzkAmount;
	}
	
	public void setFSumBzkAmount(String fSumBzkAmount) {
		FSumBzkAmount = fSumBzkAmount;
	}
	
	public String getFSumYh() {
		return FSumYh;
	}
	
	public void setFSumYh(String fSumYh) {
		FSumYh = fSumYh;
	}
	
	public String getFItemsCount() {
		return FItemsCount;
	}
	
	public void setFItemsCount(String fItemsCount) {
		FItemsCount = fItemsCount;
	}
	
	public String getFLimitTime() {
		return FLimitTime;
	}
	
	public void setFLimitTime(String fLimitTime) {
		FLimitTime = fLimitTime;
	}

	/**
	 * The string covers the two lists, the three sums, FItemsCount and FLimitTime. Stock id and
	 * name, favourites and FZpMustSelect are left out.
	 */
	@Override
	public String toString() {
		return "ShopingCarResultBean [FGoodsList=" + FGoodsList + ", FZpList="
				+ FZpList + ", FSumAmount=" + FSumAmount + ", FSumBzkAmount="
				+ FSumBzkAmount + ", FSumYh=" + FSumYh + ", FItemsCount="
				+ FItemsCount  + ", FLimitTime=" + FLimitTime + "]";
	}
	 
	

}
