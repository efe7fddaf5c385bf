/*
 * Wraps a stock query reply: success and message strings plus one StockeyData result giving an
 * item's name, spec, unit, several stock totals and a per-location list of StockeyListData
 * entries. StockeyData is a static nested class, while StockeyListData and StockeyDetails are
 * inner classes, so those two can only be created from an enclosing StockeyBean instance. All
 * members are plain accessors, and the quantity values are strings with no parsing or totalling
 * here.
 */
package com.belralia.oms.bean;

import java.io.Serializable;
import java.util.List;

public class StockeyBean {
	
	private String success="";
	private String message="";
	/**
	 * Null until setResult runs; unlike success and message, it has no empty default.
	 */
	private StockeyData result;
	 
	public String getSuccess() {
		return success;
	}
	public void setSuccess(String success) {
		this.success = success;
	}
 
	public String getMessage() {
		return message;
	}
	
	public StockeyData getResult() {
 		return result;
	}
 
	public void setResult(StockeyData result) {
		this.result = result;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	
  


	/**
	 * Unlike the other two nested types this one is static, so it can be built without a
	 * StockeyBean instance.
	 */
	public static class StockeyData implements Serializable{

		private String FItemName="";       //商品名称
		private String FExchange="";       //规格
		private String FUnitName="";        //单位
		private String FSumQtyFact="";      //实际库存合计
		private String FSumQtyUsable="";    //可用库存合计
		private String FStockQtyCheck=""; //供货库存
		private String FStockQty="";
		private String FAllStockQty="";
		private String FMaxQtyCheck="";
		/**
		 * Null until set, unlike the string fields, which start empty. Each entry gives one
		 * location's actual and usable quantities.
		 */
		private List<StockeyListData> FStockList;
		
		
 		public String getFMaxQtyCheck() {
			return FMaxQtyCheck;
		}
		public void setFMaxQtyCheck(String fMaxQtyCheck) {
			FMaxQtyCheck = fMaxQtyCheck;
		}
		public String getFStockQty() {
			return FStockQty;
		}
		public void setFStockQty(String fStockQty) {
			FStockQty = fStockQty;
		}
		public String getFAllStockQty() {
			return FAllStockQty;
		}
		public void setFAllStockQty(String fAllStockQty) {
			FAllStockQty = fAllStockQty;
		}
		public String getFItemName() {
			return FItemName;
		}
		public void setFItemName(String fItemName) {
			FItemName = fItemName;
		}
		public String getFExchange() {
			return FExchange;
		}
		public void setFExchange(String fExchange) {
			FExchange = fExchange;
		}
		public String getFUnitName() {
			return FUnitName;
		}
		public void setFUnitName(String fUnitName) {
			FUnitName = fUnitName;
		}
		public String getFSumQtyFact() {
			return FSumQtyFact;
		}
		public void setFSumQtyFact(String fSumQtyFact) {
			FSumQtyFact = fSumQtyFact;
		}
		public String getFSumQtyUsable() {
			return FSumQtyUsable;
		}
		public void setFSumQtyUsable(String fSumQtyUsable) {
			FSumQtyUsable = fSumQtyUsable;
		}
		public List<StockeyListData> getFStockList() {
			return FStockList;
		}
		public void setFStockList(List<StockeyListData> fStockList) {
			FStockList = fStockList;
		}
		public String getFStockQtyCheck() {
			return FStockQtyCheck;
		}
		public void setFStockQtyCheck(String fStockQtyCheck) {
			FStockQtyCheck = fStockQtyCheck;
		}
		
	



	}
	
	
	/**
	 * Same fields and accessors as StockeyListData below, but a separate type, so instances of
	 * this one cannot be stored in FStockList.
	 */
	public class StockeyDetails implements  Serializable{
		private String FStockName="";     //库存点属性
		private String FQtyFact="";        //实际库存
		private String FQtyUsable="";      //可用库存
		/**
		 * Starts false. The isSelect()/setSelect pair follows the bean naming for a boolean
		 * property called select.
		 */
		private boolean isSelect;
		
		public boolean isSelect() {
			return isSelect;
		}
		public void setSelect(boolean isSelect) {
			this.isSelect = isSelect;
		}
		public String getFStockName() {
			return FStockName;
		}
		public void setFStockName(String fStockName) {
			FStockName = fStockName;
		}
		public String getFQtyFact() {
			return FQtyFact;
		}
		public void setFQtyFact(String fQtyFact) {
			FQtyFact = fQtyFact;
		}
		public String getFQtyUsable() {
			return FQtyUsable;
		}
		public void setFQtyUsable(String fQtyUsable) {
			FQtyUsable = fQtyUsable;
		}
	 
		
	  
	}
	
	/**
	 * Element type of StockeyData.FStockList. All three strings start empty and isSelect starts
	 * false.
	 */
	public class StockeyListData implements  Serializable{

		private String FStockName="";     //库存点属性
		private String FQtyFact="";        //实际库存
		private String FQtyUsable="";      //可用库存
		private boolean isSelect;
		public boolean isSelect() {
			return isSelect;
		}
		public void setSelect(boolean isSelect) {
			this.isSelect = isSelect;
		}
		public String getFStockName() {
			return FStockName;
		}
		public void setFStockName(String fStockName) {
			FStockName = fStockName;
		}
		public String getFQtyFact() {
			return FQtyFact;
		}
		public void setFQtyFact(String fQtyFact) {
			FQtyFact = fQtyFact;
		}
		public String getFQtyUsable() {
			return FQtyUsable;
		}
		public void setFQtyUsable(String fQtyUsable) {
			FQtyUsable = fQtyUsable;
		}

	  
	}

}
