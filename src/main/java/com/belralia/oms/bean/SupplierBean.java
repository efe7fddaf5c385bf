/*
 * Wraps a supplier query reply: success and message strings plus a list of SupplierData entries.
 * Each entry has a supplier id, image URL, login name and password, an HTTP URL, an over-time text
 * and a company name. The constructor creates an empty list, so getResult returns non-null unless
 * setResult is given null. Entries are plain serializable holders with accessors only.
 */
package com.belralia.oms.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 查询供应商
 * 
 *
 */
public class SupplierBean {
	 private String success="";
	 private String message="";
	 private List<SupplierData> result;
	 
	public SupplierBean(){
		result=new ArrayList<SupplierData>();
	}
	 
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
	public List<SupplierData> getResult() {
		return result;
	}
	public void setResult(List<SupplierData> result) {
		this.result = result;
	}

	/**
	 * Static, so entries can be created without a SupplierBean instance.
	 */
	public static class SupplierData implements Serializable{
		private String FYdhID="";    //供应商id
		private String FImageUrl="";  //供应商图片
		private String FLoginName="";  
		private String FLoginPwd="";
		private String FHttpUrl="";
		/**
		 * This is the only entry field without an initialiser, so it reads null rather than empty
		 * until set.
		 */
		private String FOverTime;
		private String FCompanyName="";
		
		public String getFCompanyName() {
			return FCompanyName;
		}
		public void setFCompanyName(String fCompanyName) {
			FCompanyName = fCompanyName;
		}
		public String getFYdhID() {
			return FYdhID;
		}
		public void setFYdhID(String fYdhID) {
			FYdhID = fYdhID;
		}
		public String getFImageUrl() {
			return FImageUrl;
		}
		public void setFImageUrl(String fImageUrl) {
			FImageUrl = fImageUrl;
		}
		public String getFOverTime() {
			return FOverTime;
		}
		public void setFOverTime(String fOverTime) {
			FOverTime = fOverTime;
		}
		public String getFLoginName() {
			return FLoginName;
		}
		public void setFLoginName(String fLoginName) {
			FLoginName = fLoginName;
		}
		public String getFLoginPwd() {
			return FLoginPwd;
		}
		public void setFLoginPwd(String fLoginPwd) {
			FLoginPwd = fLoginPwd;
		}
		public String getFHttpUrl() {
			return FHttpUrl;
		}
		public void setFHttpUrl(String fHttpUrl) {
			FHttpUrl = fHttpUrl;
		}
		
	 	
	}

}
