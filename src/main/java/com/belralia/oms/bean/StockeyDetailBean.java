/*
 * Wraps a stock detail reply: success and message strings plus one StockeyDetailData result. That
 * result holds a total text and a list of per-item StockeyData rows with item id, name, stock
 * quantity, spec, unit, amount, barcode and memo. All members are plain stored values with
 * accessors only.
 */
package com.belralia.oms.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 库存实体
 * 
 *
 */
public class StockeyDetailBean {
	
	private String success="";
	private String message="";
	private StockeyDetailData result;

	public String getSuccess() {
		return success;
	}
	public void setSuccess(String success) {
		this.success = success;
	}
	public String getMessage() {
		return message;
	}
	
	public StockeyDetailData getResult() {
		return result;
	}
	public void setResult(StockeyDetailData result) {
		this.result = result;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	
 
	/**
	 * Static, so it can be built on its own. Its FData list is null until set.
	 */
	public static class StockeyDetailData implements  Serializable{
		private String FTotal="";    //总量 
	 	private List<StockeyData> FData;
	  
 		public String getFTotal() {
			return FTotal;
		}
		public void setFTotal(String fTotal) {
			FTotal = fTotal;
		}
	 
		public List<StockeyData> getFData() {
			return FData;
		}
		public void setFData(List<StockeyData> fData) {
			FData = fData;
		}



	}
	
	
	/**
	 * This StockeyData is a different type from StockeyBean.StockeyData in the same package, so
	 * code using both must qualify the name. As a non-static inner class it needs an enclosing
	 * StockeyDetailBean instance to be created.
	 */
	public class StockeyData implements  Serializable{
		private String FItemID=""; //商品ID
		/**
		 * The memo accessors come before the FMemo declaration, which Java allows because fields
		 * are in scope across the whole class body.
		 */
		public String getFMemo() {
			return FMemo;
		}
		public void setFMemo(String fMemo) {
			FMemo = fMemo;
		}
		private String FName="";  //商品名称
		private String FStockQty=""; //库存1
		private String FExchange=""; //规格
		private String FBaseUnit=""; //单位
		private String FAmount="";
		private String FBarcode="";
		private String FMemo="";
		
		public String getFExchange() {
			return FExchange;
		}
		public void setFExchange(String fExchange) {
			FExchange = fExchange;
		}
		public String getFBaseUnit() {
			return FBaseUnit;
		}
		public void setFBaseUnit(String fBaseUnit) {
			FBaseUnit = fBaseUnit;
		}
		public String getFBarcode() {
			return FBarcode;
		}
		public void setFBarcode(String fBarcode) {
			FBarcode = fBarcode;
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
		public String getFStockQty() {
			return FStockQty;
		}
		public void setFStockQty(String fStockQty) {
			FStockQty = fStockQty;
		}
	 
		public String getFAmount() {
			return FAmount;
		}
		public void setFAmount(String fAmount) {
			FAmount = fAmount;
		}
 
	}
	

}
