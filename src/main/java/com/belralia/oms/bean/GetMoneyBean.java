/*
 * Models a settlement response: a success flag, a message and one nested result record. The record
 * carries amounts, counts, organisation and item ids, a bill number and two print texts, each
 * reached through plain getters and setters. Only the nested record implements Serializable, so it
 * can be passed on its own through Bundle.putSerializable while the outer wrapper cannot.
 */
package com.belralia.oms.bean;

import java.io.Serializable;

/**
 * 结算bean
 */
public class GetMoneyBean {

	/**
	 * success and message start as the empty string, so an instance whose setters are never called
	 * returns "" rather than null; result has no default and stays null until set.
	 */
	private String success = "";
	private String message = "";
	private GetMoneyData result;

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

	public GetMoneyData getResult() {
		return result;
	}

	public void setResult(GetMoneyData result) {
		this.result = result;
	}

	public static class GetMoneyData implements Serializable {

		/**
		 * FAmount and FSettleAmount are doubles and default to 0.0, while FPayAmount is a String,
		 * so the amount fields differ in type and must be read with matching getters.
		 */
		private double FAmount;
		private int FOrgaID;
		private int FZkItemID;
		/**
		 * Unlike the other String fields of this record, FZkItemName has no empty-string default
		 * and stays null until set.
		 */
		private String FZkItemName; 
		private int FBillCount;
		private double FSettleAmount;
		private String FTrantype = "";
		public double getFSettleAmount() {
			return FSettleAmount;
		}

		public void setFSettleAmount(double fSettleAmount) {
			FSettleAmount = fSettleAmount;
		}

		/**
		 * Fields declared below the settle-amount accessors still default to "" and behave like
		 * FTrantype.
		 */
		private String FInterID = "";
		private String FBillNo = "";
		private String FOrgaName = "";
		private String FPayAmountDesc = "";
		private String FPayAmount = "";
		private String FPrint = "";
		private String FPrintTwo = "";

		public double getFAmount() {
			return FAmount;
		}

		public void setFAmount(double fAmount) {
			FAmount = fAmount;
		}

		public int getFOrgaID() {
			return FOrgaID;
		}

		public void setFOrgaID(int fOrgaID) {
			FOrgaID = fOrgaID;
		}

		 
		public int getFZkItemID() {
			return FZkItemID;
		}

		public void setFZkItemID(int fZkItemID) {
			FZkItemID = fZkItemID;
		}

		public String getFZkItemName() {
			return FZkItemName;
		}

		public void setFZkItemName(String fZkItemName) {
			FZkItemName = fZkItemName;
		}

		public int getFBillCount() {
			return FBillCount;
		}

		public void setFBillCount(int fBillCount) {
			FBillCount = fBillCount;
		}

		public String getFTrantype() {
			return FTrantype;
		}

		public void setFTrantype(String fTrantype) {
			FTrantype = fTrantype;
		}

		public String getFInterID() {
			return FInterID;
		}

		public void setFInterID(String fInterID) {
			FInterID = fInterID;
		}

		public String getFBillNo() {
			return FBillNo;
		}

		public void setFBillNo(String fBillNo) {
			FBillNo = fBillNo;
		}

		public String getFOrgaName() {
			return FOrgaName;
		}

		public void setFOrgaName(String fOrgaName) {
			FOrgaName = fOrgaName;
		}

		public String getFPayAmountDesc() {
			return FPayAmountDesc;
		}

		public void setFPayAmountDesc(String fPayAmountDesc) {
			FPayAmountDesc = fPayAmountDesc;
		}

		public String getFPayAmount() {
			return FPayAmount;
		}

		public void setFPayAmount(String fPayAmount) {
			FPayAmount = fPayAmount;
		}

		public String getFPrint() {
			return FPrint;
		}

		public void setFPrint(String fPrint) {
			FPrint = fPrint;
		}

		public String getFPrintTwo() {
			return FPrintTwo;
		}

		public void setFPrintTwo(String fPrintTwo) {
			FPrintTwo = fPrintTwo;
		}

	}
}
