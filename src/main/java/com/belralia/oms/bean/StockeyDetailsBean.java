/*
 * Wraps a reply whose result is a list of StockeyDetails rows, each holding three strings, FValue1
 * to FValue3, that are only stored and returned. Success and message start empty, while the list
 * and all three values start as null.
 */
package com.belralia.oms.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 库存实体
 * 
 *
 */
public class StockeyDetailsBean {
	
	private String success="";
	private String message="";
	private List<StockeyDetails> result;
	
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
	public List<StockeyDetails> getResult() {
		return result;
	}
	public void setResult(List<StockeyDetails> result) {
		this.result = result;
	}





	/**
	 * This is a different type from StockeyBean.StockeyDetails despite the same simple name. Being
	 * non-static, it needs an enclosing StockeyDetailsBean instance.
	 */
	public class StockeyDetails implements  Serializable{
		private String FValue1;  
		private String FValue2;   
		private String FValue3;
		
		public String getFValue1() {
			return FValue1;
		}
		public void setFValue1(String fValue1) {
			FValue1 = fValue1;
		}
		public String getFValue2() {
			return FValue2;
		}
		public void setFValue2(String fValue2) {
			FValue2 = fValue2;
		}
		public String getFValue3() {
			return FValue3;
		}
		public void setFValue3(String fValue3) {
			FValue3 = fValue3;
		}


	}
	
	
	
	

}
