/*
 * Wraps the reply to starting a customer visit: a success text, a message and a list of entries,
 * each giving a visit entry id, a result text and an order bill id. Success and message start
 * empty, while the list is null until set.
 */
package com.belralia.oms.bean;

import java.util.List;

/**
 * 开始客户拜访 bean
 * 
 * @Title: StartCustomerVistBean.java
 * @Package com.belralia.oms.bean
 * 
 */
public class StartCustomerVistBean {

	private String success="";
	private String message="";
	private List<StartCustomerVistData> result;
	
	public String getSuccess() {
		return success;
	}

	public void setSuccess(String success) {
		this.success = success;
	}

	public String getMessage() {
		return message;
	}
	
	
	public List<StartCustomerVistData> getResult() {
		return result; 
	}

	public void setResult(List<StartCustomerVistData> result) {
		this.result = result; 
	}

	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * Being a non-static inner class, an instance can only be created through an enclosing
	 * StartCustomerVistBean instance. FOrderBillID reads 0 until set.
	 */
	public class StartCustomerVistData {
		private String FVisitEntryID="";
		private String FResult="";
		private int FOrderBillID=0;
		
		public String getFVisitEntryID() {
			return FVisitEntryID;	
		}
		
		public void setFVisitEntryID(String fVisitEntryID) {
			FVisitEntryID = fVisitEntryID;
		}
		
		public String getFResult() {
			return FResult;
		}
		
		public void setFResult(String fResult) {
			FResult = fResult;
		}
		
		public int getFOrderBillID() {
			return FOrderBillID;
		}
		
		public void setFOrderBillID(int fOrderBillID) {
			FOrderBillID = fOrderBillID;
		}
		
		
	}

}
