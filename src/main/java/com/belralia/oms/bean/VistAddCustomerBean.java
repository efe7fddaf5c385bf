/*
 * Carries a success string, a message string and a list of VistAddCustomerData groups, each
 * pairing an FValue1 string with a list of SortData entries. A SortData entry holds organisation,
 * address, status, letter, user and image fields plus a mutable selection flag; every method just
 * reads or writes one field.
 */
package com.belralia.oms.bean;

import java.io.Serializable;
import java.util.List;

public class VistAddCustomerBean implements Serializable
{
	/**
	 * None of the three envelope fields is initialised, so success, message and result all start
	 * null.
	 */
	private String success;
	private String message;
	private List<VistAddCustomerData> result;

	public String getSuccess()
	{
		return success;
	}

	public void setSuccess(String success)
	{
		this.success = success;
	}

	public String getMessage()
	{
		return message;
	}

	public void setMessage(String message)
	{
		this.message = message;
	}

	public List<VistAddCustomerData> getResult()
	{
		return result;
	}

	public void setResult(List<VistAddCustomerData> result)
	{
		this.result = result;
	}

	/**
	 * Not static, so instances need an enclosing VistAddCustomerBean, and serializing one also
	 * writes that bean; FValue1 starts empty and FValue2 null.
	 */
	public class VistAddCustomerData implements Serializable
	{
		private String FValue1 = "";
		private List<SortData> FValue2;

		public String getFValue1()
		{
			return FValue1;
		}

		public void setFValue1(String fValue1)
		{
			FValue1 = fValue1;
		}

		public List<SortData> getFValue2()
		{
			return FValue2;
		}

		public void setFValue2(List<SortData> fValue2)
		{
			FValue2 = fValue2;
		}
	}

	/**
	 * Static and serializable on its own; FDeptName, FUserName, FImageUrl and FOrgaKey start null
	 * while the other strings start empty, and FOrgaBranchID starts at 0.
	 */
	public static class SortData implements Serializable
	{
		private String FOrgaID = "";

		private String FOrgaName = "";

		private String FAddress = "";

		private String FStatus = "";

		private String FLetter = "";

		private String FDeptName;

		private String Finitial = "";

		private String FUserID = "";

		private String FUserName;

		private String FImageUrl;

		/**
		 * Defaults to false; its accessors are isSelect and setSelect, which the JavaBeans pattern
		 * reads as a boolean property named select.
		 */
		private boolean isSelect = false;

		private String FOrgaKey;

		private int FOrgaBranchID;

		public int getFOrgaBranchID()
		{
			return FOrgaBranchID;
		}

		public void setFOrgaBranchID(int fOrgaBranchID)
		{
			FOrgaBranchID = fOrgaBranchID;
		}

		public String getFOrgaKey()
		{
			return FOrgaKey;
		}

		public void setFOrgaKey(String fOrgaKey)
		{
			FOrgaKey = fOrgaKey;
		}

		public String getFUserID()
		{
			return FUserID;
		}

		public void setFUserID(String fUserID)
		{
			FUserID = fUserID;
		}

		public String getFDeptName()
		{
			return FDeptName;
		}

		public void setFDeptName(String fDeptName)
		{
			FDeptName = fDeptName;
		}

		public String getFUserName()
		{
			return FUserName;
		}

		public void setFUserName(String fUserName)
		{
			FUserName = fUserName;
		}

		public String getFImageUrl()
		{
			return FImageUrl;
		}

		public void setFImageUrl(String fImageUrl)
		{
			FImageUrl = fImageUrl;
		}

		public String getFinitial()
		{
			return Finitial;
		}

		public void setFinitial(String finitial)
		{
			Finitial = finitial;
		}

		public boolean isSelect()
		{
			return isSelect;
		}

		public void setSelect(boolean select)
		{
			isSelect = select;
		}

		public String getFOrgaID()
		{
			return FOrgaID;
		}

		public void setFOrgaID(String fOrgaID)
		{
			FOrgaID = fOrgaID;
		}

		public String getFOrgaName()
		{
			return FOrgaName;
		}

		public void setFOrgaName(String fOrgaName)
		{
			FOrgaName = fOrgaName;
		}

		public String getFAddress()
		{
			return FAddress;
		}

		public void setFAddress(String fAddress)
		{
			FAddress = fAddress;
		}

		public String getFStatus()
		{
			return FStatus;
		}

		public void setFStatus(String fStatus)
		{
			FStatus = fStatus;
		}

		public String getFLetter()
		{
			return FLetter;
		}

		public void setFLetter(String fLetter)
		{
			FLetter = fLetter;
		}
	}
}
