/*
 * Holds a product detail response as plain data: a success string, a message string and one
 * ProductDetailData record. That record nests lists of FCxInfoData, FUserDefInfoData,
 * FChildrenData and FWqZpTypeData, and reuses element types from UnitBean and HomeDivideBean. No
 * method computes anything: each getter returns its field and each setter stores the value it is
 * given. Lists handed out are the same objects the bean holds, so edits made through them show up
 * in the bean. Most fields start as empty strings, zero or empty lists, so reads give a value
 * before anything is set; a few strings start as null, as noted where they are declared.
 */
package com.belralia.oms.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * success is a string, not a boolean, so any check on it is a string comparison, and the empty
 * default matches no non-empty expected value.
 */
public class ProductDetailBean {
	private String success = "";
	private String message = "";
	/**
	 * Built eagerly, so getResult returns a record full of defaults rather than null until
	 * setResult replaces it; only setResult(null) brings null back.
	 */
	private ProductDetailData result = new ProductDetailData();
	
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

	public ProductDetailData getResult() {
		return result;
	}

	public void setResult(ProductDetailData result) {
		this.result = result;
	}

	/**
	 * Field types are mixed. FStockQty and FLimitBuyQty are doubles, while FBuyQty, FBuyAuxQty and
	 * FBuyAmount are strings, so callers that compute with the string ones must parse them first.
	 * Parsing the empty default, as in Double.parseDouble(""), throws NumberFormatException.
	 */
	public static class ProductDetailData {
		private  String FItemID = "";
		private  String FName = "";
		private  String FLimitTime = "";
		private List<FCxInfoData> FCxInfoList = new ArrayList<>();
		private List<FUserDefInfoData> FUsrDefInfo = new ArrayList<>();
		private String FUseAuxUnitInput = "";
		private String FPriceDesc = "";
		private String FMarketPriceDesc = "";
		/**
		 * Has no initializer, so it starts at 0.0 like the explicitly zeroed doubles below it. A
		 * caller that divides by it while it is unset gets Infinity or NaN rather than an
		 * exception.
		 */
		private double FExchange;
		private double FBzkPrice = 0;
		private double FPrice = 0;
		private int FSdyhBillID = 0;
		private int FCxTypeID = 0;
		/** 库存数量 */
		private double FStockQty = 0;
		private int FDisZeroStock = 0;
		private String FBuyAuxQty = "";
		private String FBuyAuxUnit = "";
		private String FBuyQty = "";
		/** 主单位名称 */
		private String FUnitName = "";
		/**
		 * The only int here that starts at 1 instead of 0, so a record that was never filled in
		 * reads 1 for this field.
		 */
		private int FUseAuxPriceCacu = 1;
		private int FXsBillAutoApplyPrice = 0;
		/** 是否收藏 */
		private int FInCollect = 0;
		/**
		 * The numeric FLimitBuyQty and the text FLimitBuyQtyDesc are set independently. Nothing in
		 * this class keeps them in step, and the same holds for FPrice with FPriceDesc and
		 * FMarketPrice with FMarketPriceDesc.
		 */
		private double FLimitBuyQty = 0;
		private String FLimitBuyQtyDesc = "";
		private String FBuyAmount = "";
		private double FWqHisPrice = 0;
		private String FWqAllowZeroAmountSale = "";
		private String FWqBuyDesc = "";
		private String FUnitEntryID = "";
		private String FDisEditBaseUnit = "";
		private String FPriceUnit = "";
		private String FMemo = "";
		/** 市场价 转字符串 */
		private String FMarketPrice = "";
		private String FNewGoods = "";
		private String FWqZpButtonVisible = "";
		/** 备注信息 */
		private String FWqMemo = "";
		private String FWqPriceDesc = "";
		/** 是否支持改价 */
		private String FWqEditPrice = "";
		private int FWqShowZkInput = 0;
		/** 折扣 */
		private double FZkRate = 0;
		/**
		 * No initializer, so it reads 0.0 until set.
		 */
		private double FWqUnderPrice;
		/**
		 * This field and FWqUnderSalePriceHandle have no initializer and start as null, unlike the
		 * empty strings around them. Calling a method such as equals on either one while it is
		 * unset throws NullPointerException.
		 */
		private String FWqUnderPurPriceHandle;
		private String FWqUnderSalePriceHandle;
		private double FWqPurPrice = 0;
		/**
		 * Its element type comes from UnitBean. The list starts empty, so it is never null unless
		 * a setter passes null.
		 */
		private List<UnitBean.PriceData> FPriceDistance = new ArrayList<>();
		/**
		 * Starts as null, not as an empty string.
		 */
		private String FUsrDefAllowMuliSelected;
		/** 当前商品需要显示的图片/视频 */
		private List<FChildrenData> FBigImageUrlList = new ArrayList<>();
		/**
		 * Holds FWqZpTypeData entries, each of which carries only an FValue string; starts as an
		 * empty list.
		 */
		private List<FWqZpTypeData> FWqZpTypeList= new ArrayList<>();
		/** 当前商品同类商品列表*/
		private List<HomeDivideBean.HomeDivideData> FSameGoodsList = new ArrayList<>();
		/** 当前商品相关商品列表*/
		private List<HomeDivideBean.HomeDivideData> FMatingGoodsList = new ArrayList<>();
		/**
		 * Starts as null, like FUsrDefAllowMuliSelected, so reading it before it is set returns
		 * null rather than "".
		 */
		private String FStockDesc;

		public double getFZkRate() {
			return FZkRate;
		}

		public void setFZkRate(double FZkRate) {
			this.FZkRate = FZkRate;
		}

		public int getFWqShowZkInput() {
			return FWqShowZkInput;
		}

		public void setFWqShowZkInput(int FWqShowZkInput) {
			this.FWqShowZkInput = FWqShowZkInput;
		}

		public String getFWqAllowZeroAmountSale() {
			return FWqAllowZeroAmountSale;
		}

		public void setFWqAllowZeroAmountSale(String FWqAllowZeroAmountSale) {
			this.FWqAllowZeroAmountSale = FWqAllowZeroAmountSale;
		}

		public String getFWqUnderSalePriceHandle() {
			return FWqUnderSalePriceHandle;
		}

		public void setFWqUnderSalePriceHandle(String FWqUnderSalePriceHandle) {
			this.FWqUnderSalePriceHandle = FWqUnderSalePriceHandle;
		}

		public String getFWqUnderPurPriceHandle() {
			return FWqUnderPurPriceHandle;
		}

		public void setFWqUnderPurPriceHandle(String FWqUnderPurPriceHandle) {
			this.FWqUnderPurPriceHandle = FWqUnderPurPriceHandle;
		}

		public double getFWqPurPrice() {
			return FWqPurPrice;
		}

		public void setFWqPurPrice(double FWqPurPrice) {
			this.FWqPurPrice = FWqPurPrice;
		}

		public String getFWqMemo() {
			return FWqMemo;
		}

		public void setFWqMemo(String FWqMemo) {
			this.FWqMemo = FWqMemo;
		}

		public String getFWqZpButtonVisible() {
			return FWqZpButtonVisible;
		}

		public void setFWqZpButtonVisible(String FWqZpButtonVisible) {
			this.FWqZpButtonVisible = FWqZpButtonVisible;
		}

		public double getFWqUnderPrice() {
			return FWqUnderPrice;
		}

		public void setFWqUnderPrice(double FWqUnderPrice) {
			this.FWqUnderPrice = FWqUnderPrice;
		}

		public String getFWqPriceDesc() {
			return FWqPriceDesc;
		}

		public void setFWqPriceDesc(String FWqPriceDesc) {
			this.FWqPriceDesc = FWqPriceDesc;
		}

		public String getFWqEditPrice() {
			return FWqEditPrice;
		}

		public void setFWqEditPrice(String FWqEditPrice) {
			this.FWqEditPrice = FWqEditPrice;
		}

		public String getFUsrDefAllowMuliSelected() {
			return FUsrDefAllowMuliSelected;
		}

		public void setFUsrDefAllowMuliSelected(String FUsrDefAllowMuliSelected) {
			this.FUsrDefAllowMuliSelected = FUsrDefAllowMuliSelected;
		}

		public String getFStockDesc() {
			return FStockDesc;
		}

		public void setFStockDesc(String FStockDesc) {
			this.FStockDesc = FStockDesc;
		}

		public String getFNewGoods() {
			return FNewGoods;
		}

		public void setFNewGoods(String FNewGoods) {
			this.FNewGoods = FNewGoods;
		}

		public List<UnitBean.PriceData> getFPriceDistance() {
			return FPriceDistance;
		}

		public void setFPriceDistance(List<UnitBean.PriceData> FPriceDistance) {
			this.FPriceDistance = FPriceDistance;
		}

		public String getFMarketPrice() {
			return FMarketPrice;
		}

		public void setFMarketPrice(String FMarketPrice) {
			this.FMarketPrice = FMarketPrice;
		}

		public String getFPriceUnit() {
			return FPriceUnit;
		}

		public void setFPriceUnit(String FPriceUnit) {
			this.FPriceUnit = FPriceUnit;
		}

		public String getFDisEditBaseUnit() {
			return FDisEditBaseUnit;
		}

		public void setFDisEditBaseUnit(String FDisEditBaseUnit) {
			this.FDisEditBaseUnit = FDisEditBaseUnit;
		}

		public List<FChildrenData> getFBigImageUrlList() {
			return FBigImageUrlList;
		}

		public void setFBigImageUrlList(List<FChildrenData> FBigImageUrlList) {
			this.FBigImageUrlList = FBigImageUrlList;
		}

		public String getFUnitEntryID() {
			return FUnitEntryID;
		}

		public void setFUnitEntryID(String FUnitEntryID) {
			this.FUnitEntryID = FUnitEntryID;
		}

		public String getFUseAuxUnitInput() {
			return FUseAuxUnitInput;
		}

		public void setFUseAuxUnitInput(String FUseAuxUnitInput) {
			this.FUseAuxUnitInput = FUseAuxUnitInput;
		}

		public String getFItemID() {
			return FItemID;
		}

		public void setFItemID(String FItemID) {
			this.FItemID = FItemID;
		}

		public String getFName() {
			return FName;
		}

		public void setFName(String FName) {
			this.FName = FName;
		}

		public String getFLimitTime() {
			return FLimitTime;
		}

		public void setFLimitTime(String FLimitTime) {
			this.FLimitTime = FLimitTime;
		}

		public List<FCxInfoData> getFCxInfoList() {
			return FCxInfoList;
		}

		public void setFCxInfoList(List<FCxInfoData> FCxInfoList) {
			this.FCxInfoList = FCxInfoList;
		}

		public List<FUserDefInfoData> getFUsrDefInfo() {
			return FUsrDefInfo;
		}

		public void setFUsrDefInfo(List<FUserDefInfoData> FUsrDefInfo) {
			this.FUsrDefInfo = FUsrDefInfo;
		}

		public String getFPriceDesc() {
			return FPriceDesc;
		}

		public void setFPriceDesc(String FPriceDesc) {
			this.FPriceDesc = FPriceDesc;
		}

		public String getFMarketPriceDesc() {
			return FMarketPriceDesc;
		}

		public void setFMarketPriceDesc(String FMarketPriceDesc) {
			this.FMarketPriceDesc = FMarketPriceDesc;
		}

		public double getFExchange() {
			return FExchange;
		}

		public void setFExchange(double FExchange) {
			this.FExchange = FExchange;
		}

		public double getFBzkPrice() {
			return FBzkPrice;
		}

		public void setFBzkPrice(double FBzkPrice) {
			this.FBzkPrice = FBzkPrice;
		}

		public double getFPrice() {
			return FPrice;
		}

		public void setFPrice(double FPrice) {
			this.FPrice = FPrice;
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

		public double getFStockQty() {
			return FStockQty;
		}

		public void setFStockQty(double FStockQty) {
			this.FStockQty = FStockQty;
		}

		public int getFDisZeroStock() {
			return FDisZeroStock;
		}

		public void setFDisZeroStock(int FDisZeroStock) {
			this.FDisZeroStock = FDisZeroStock;
		}

		public String getFBuyAuxUnit() {
			return FBuyAuxUnit;
		}

		public void setFBuyAuxUnit(String FBuyAuxUnit) {
			this.FBuyAuxUnit = FBuyAuxUnit;
		}

		public String getFBuyAuxQty() {
			return FBuyAuxQty;
		}

		public void setFBuyAuxQty(String FBuyAuxQty) {
			this.FBuyAuxQty = FBuyAuxQty;
		}

		public String getFMemo() {
			return FMemo;
		}

		public void setFMemo(String FMemo) {
			this.FMemo = FMemo;
		}

		public String getFBuyQty() {
			return FBuyQty;
		}

		public void setFBuyQty(String FBuyQty) {
			this.FBuyQty = FBuyQty;
		}

		public String getFUnitName() {
			return FUnitName;
		}

		public void setFUnitName(String FUnitName) {
			this.FUnitName = FUnitName;
		}

		public int getFUseAuxPriceCacu() {
			return FUseAuxPriceCacu;
		}

		public void setFUseAuxPriceCacu(int FUseAuxPriceCacu) {
			this.FUseAuxPriceCacu = FUseAuxPriceCacu;
		}

		public int getFXsBillAutoApplyPrice() {
			return FXsBillAutoApplyPrice;
		}

		public void setFXsBillAutoApplyPrice(int FXsBillAutoApplyPrice) {
			this.FXsBillAutoApplyPrice = FXsBillAutoApplyPrice;
		}

		public int getFInCollect() {
			return FInCollect;
		}

		public void setFInCollect(int FInCollect) {
			this.FInCollect = FInCollect;
		}

		public double getFLimitBuyQty() {
			return FLimitBuyQty;
		}

		public void setFLimitBuyQty(double FLimitBuyQty) {
			this.FLimitBuyQty = FLimitBuyQty;
		}

		public String getFLimitBuyQtyDesc() {
			return FLimitBuyQtyDesc;
		}

		public void setFLimitBuyQtyDesc(String FLimitBuyQtyDesc) {
			this.FLimitBuyQtyDesc = FLimitBuyQtyDesc;
		}

		public String getFBuyAmount() {
			return FBuyAmount;
		}

		public void setFBuyAmount(String FBuyAmount) {
			this.FBuyAmount = FBuyAmount;
		}

		public double getFWqHisPrice() {
			return FWqHisPrice;
		}

		public void setFWqHisPrice(double FWqHisPrice) {
			this.FWqHisPrice = FWqHisPrice;
		}

		public String getFWqBuyDesc() {
			return FWqBuyDesc;
		}

		public void setFWqBuyDesc(String FWqBuyDesc) {
			this.FWqBuyDesc = FWqBuyDesc;
		}

		public List<HomeDivideBean.HomeDivideData> getFSameGoodsList() {
			return FSameGoodsList;
		}

		public void setFSameGoodsList(List<HomeDivideBean.HomeDivideData> FSameGoodsList) {
			this.FSameGoodsList = FSameGoodsList;
		}

		public List<HomeDivideBean.HomeDivideData> getFMatingGoodsList() {
			return FMatingGoodsList;
		}

		public void setFMatingGoodsList(List<HomeDivideBean.HomeDivideData> FMatingGoodsList) {
			this.FMatingGoodsList = FMatingGoodsList;
		}

		public List<FWqZpTypeData> getFWqZpTypeList() {
			return FWqZpTypeList;
		}

		public void setFWqZpTypeList(List<FWqZpTypeData> FWqZpTypeList) {
			this.FWqZpTypeList = FWqZpTypeList;
		}
	}

	/**
	 * Pairs FCxType with FSubject; both default to empty strings.
	 */
	public static class FCxInfoData {
		private  String FCxType = "";
		/** 促销详情 */
		private  String FSubject = "";

		/**
		 * The accessors spell the name FCxtype while the field is FCxType. Mapping by field name
		 * uses the key FCxType, and mapping by getter or setter name sees FCxtype.
		 */
		public String getFCxtype() {
			return FCxType;
		}

		public void setFCxtype(String FCxtype) {
			this.FCxType = FCxtype;
		}

		public String getFSubject() {
			return FSubject;
		}

		public void setFSubject(String FSubject) {
			this.FSubject = FSubject;
		}
	}

	/**
	 * Each entry has FName, FCaption and FDistPrice strings, plus its own FChildrenData list. That
	 * list uses the same element type as FBigImageUrlList, so one class serves both lists.
	 */
	public static class FUserDefInfoData {
		private  String FName = "";
		private  String FCaption = "";
		private  String FDistPrice = "";
		private List<FChildrenData> FChildrenList = new ArrayList<>();

		public List<FChildrenData> getFChildrenList() {
			return FChildrenList;
		}

		public void setFChildrenList(List<FChildrenData> FChildrenList) {
			this.FChildrenList = FChildrenList;
		}

		public String getFName() {
			return FName;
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

		public String getFDistPrice() {
			return FDistPrice;
		}

		public void setFDistPrice(String FDistPrice) {
			this.FDistPrice = FDistPrice;
		}
	}

	/**
	 * Serializable even though ProductDetailBean and ProductDetailData are not. Because it is a
	 * static nested class, it carries no reference to an outer instance, so entries can be
	 * serialized on their own.
	 */
	public static class FChildrenData implements Serializable {
		/** 图片/视频链接 */
		private String FValue = "";
		/** 选中标识 */
		private String FSelected = "0";

		/**
		 * Returns "0" for an entry whose flag was never set, unlike the empty-string defaults
		 * elsewhere in these beans.
		 */
		public String getFSelected() {
			return FSelected;
		}

		public void setFSelected(String FSelected) {
			this.FSelected = FSelected;
		}

		public String getFValue() {
			return FValue;
		}

		public void setFValue(String FValue) {
			this.FValue = FValue;
		}
	}

	/**
	 * A single-string entry; like FChildrenData, it is static and Serializable.
	 */
	public static class FWqZpTypeData implements Serializable {
		private  String FValue = "";


		public String getFValue() {
			return FValue;
		}

		public void setFValue(String FValue) {
			this.FValue = FValue;
		}

	}

	/**
	 * Two independent strings, FImageUrl and FVideoUrl, both empty by default. Unlike the two
	 * classes above it, this class is not Serializable.
	 */
	public static class FImageData {
		private  String FImageUrl = "";
		private  String FVideoUrl = "";

		public String getFImageUrl() {
			return FImageUrl;
		}

		public void setFImageUrl(String FImageUrl) {
			this.FImageUrl = FImageUrl;
		}

		public String getFVideoUrl() {
			return FVideoUrl;
		}

		public void setFVideoUrl(String FVideoUrl) {
			this.FVideoUrl = FVideoUrl;
		}

	}
}
