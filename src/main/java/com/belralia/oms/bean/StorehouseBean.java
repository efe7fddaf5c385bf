/*
 * Wraps a reply giving default stock and organisation settings in one Storehouses result, with
 * ids, names, edit-disable flags, a VIP visibility flag and a list of Storehouse choices. Each
 * Storehouse pairs an int FValue1 with a string FValue2, both set through its constructor. Apart
 * from two accessor pairs that share one field, every member just stores and returns a value.
 */
package com.belralia.oms.bean;

import java.util.List;

public class StorehouseBean {
	
	private String success="";
	private String message="";
	private Storehouses result;
	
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
	public Storehouses getResult() {
		return result;
	}
	public void setResult(Storehouses result) {
		this.result = result;
	}
	
	public static class Storehouses{
		private int FDftStockID;
		private String FDefStockName;
		private int FDisEditStock;
		private int FDftOrgaID;
		private String FDeftOrgaName;
		private int FDisEditOrga;
		private String FDftOrgaBranch;
		private int FDftOrgaBranchID;
		/**
		 * An unset value reads 0, which is the hidden case in the note.
		 */
		private int FVipVisible; // 0不显示 1显示 VIP
		/**
		 * Package-private rather than private, so other classes in this package can read it
		 * directly as well as through the accessors.
		 */
		List<Storehouse> FStockList;
		
		
		public int getFVipVisible() {
			return FVipVisible;
		}
		public void setFVipVisible(int fVipVisible) {
			FVipVisible = fVipVisible;
		}
		public int getFDftOrgaBranchID() {
			return FDftOrgaBranchID;
		}
		public void setFDftOrgaBranchID(int fDftOrgaBranchID) {
			FDftOrgaBranchID = fDftOrgaBranchID;
		}
		public String getFDftOrgaBranch() {
			return FDftOrgaBranch;
		}
		public void setFDftOrgaBranch(String fDftOrgaBranch) {
			FDftOrgaBranch = fDftOrgaBranch;
		}
		public int getFDisEditStock() {
			return FDisEditStock;
		}
		public void setFDisEditStock(int fDisEditStock) {
			FDisEditStock = fDisEditStock;
		}
		public String getFDefStockName() {
			return FDefStockName;
		}
		public void setFDefStockName(String fDefStockName) {
			FDefStockName = fDefStockName;
		}
		public int getFDftOrgaID() {
			return FDftOrgaID;
		}
		public void setFDftOrgaID(int fDftOrgaID) {
			FDftOrgaID = fDftOrgaID;
		}
		public String getFDeftOrgaName() {
			return FDeftOrgaName;
		}
		public void setFDeftOrgaName(String fDeftOrgaName) {
			FDeftOrgaName = fDeftOrgaName;
		}
		public int getFDisEditOrga() {
			return FDisEditOrga;
		}
		public void setFDisEditOrga(int fDisEditOrga) {
			FDisEditOrga = fDisEditOrga;
		}
		public int getFDftStockID() {
			return FDftStockID;
		}
		public void setFDftStockID(int fDftStockID) {
			FDftStockID = fDftStockID;
		}
		/**
		 * Reads and writes the same FDefStockName field as getFDefStockName/setFDefStockName, so a
		 * value set through either pair is seen by both.
		 */
		public String getFDftStockName() {
			return FDefStockName;
		}
		public void setFDftStockName(String fDftStockName) {
			FDefStockName = fDftStockName;
		}
		public List<Storehouse> getFStockList() {
			return FStockList;
		}
		public void setFStockList(List<Storehouse> fStockList) {
			FStockList = fStockList;
		}

		
	}
	
	/**
	 * No no-argument constructor is declared, so every instance built in code gets both values
	 * from the constructor. The public fields can still be changed afterwards.
	 */
	public static class Storehouse{
		public int FValue1; 
		public String FValue2;
		
		public Storehouse(int sKID,String sKName) {
			this.FValue1 = sKID;
			this.FValue2 = sKName;
		}
	}

}
