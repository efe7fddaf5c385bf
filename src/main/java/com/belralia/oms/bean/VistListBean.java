/*
 * Models a visit-list response: a success string, a message string and one VistListJsonData, which
 * pairs an FValue1 string with a list of VistListData visits. Each VistListData carries attacher,
 * phone, address, organisation, GPS, date-range, order-amount and saler strings, an int type and a
 * list of VistListContent items holding a type, image URL and memo. Accessors only store and
 * return fields.
 */
package com.belralia.oms.bean;

import java.io.Serializable;
import java.util.List;

public class VistListBean implements Serializable
{
	/**
	 * Fixed serialVersionUID, so serialized instances stay readable across edits to the class
	 * while this value is unchanged; changing it makes earlier serialized data fail to load.
	 */
	private static final long serialVersionUID = 2691961461435937704L;

	/**
	 * No defaults here, so success, message and result start null.
	 */
	private String success;
	private String message;
	private VistListJsonData result;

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

	public VistListJsonData getResult()
	{
		return result;
	}

	public void setResult(VistListJsonData result)
	{
		this.result = result;
	}

	/**
	 * Static nested, with its own fixed UID; FValue2 stays null until set.
	 */
	public static class VistListJsonData implements Serializable
	{
		private static final long serialVersionUID = -9102680613359277811L;

		private String FValue1 = "";
		private List<VistListData> FValue2;

		public String getFValue1()
		{
			return FValue1;
		}

		public void setFValue1(String fValue1)
		{
			FValue1 = fValue1;
		}

		public List<VistListData> getFValue2()
		{
			return FValue2;
		}

		public void setFValue2(List<VistListData> fValue2)
		{
			FValue2 = fValue2;
		}
	}

	/**
	 * Declares no serialVersionUID, so Java derives one from the class structure and any change to
	 * its fields or methods makes previously serialized items incompatible.
	 */
	public static class VistListContent implements Serializable
	{

		private String Ftype = "";
		private String FImageUrl = "";
		private String FMemo = "";


		public String getFtype()
		{
			return Ftype;
		}

		public void setFtype(String ftype)
		{
			Ftype = ftype;
		}

		public String getFImageUrl()
		{
			return FImageUrl;
		}

		public void setFImageUrl(String fImageUrl)
		{
			FImageUrl = fImageUrl;
		}

		public String getFMemo()
		{
			return FMemo;
		}

		public void setFMemo(String fMemo)
		{
			FMemo = fMemo;
		}
	}

	public static class VistListData implements Serializable
	{
		private static final long serialVersionUID = -1163435627795993202L;

		private String FAttacher = "";
		private String FPhone = "";
		private String FAddress = "";
		private String FOrgaImage = "";
		private String FOrgaName = "";
		private String FGpsAdd = "";
		private String FDateRange = "";
		private String FOrderAmount = "";
		private String FTall = "";
		private String FSaler = "";
		/**
		 * A primitive int, so it reads 0 until setType is called; it is the only non-string scalar
		 * among these fields.
		 */
		private int type;
		/**
		 * Null until set, unlike the string fields, which start empty.
		 */
		private List<VistListContent> FVisitData;

		public String getFAddress()
		{
			return FAddress;
		}

		public void setFAddress(String fAddress)
		{
			FAddress = fAddress;
		}

		public String getFPhone()
		{
			return FPhone;
		}

		public void setFPhone(String fPhone)
		{
			FPhone = fPhone;
		}

		public String getFAttacher()
		{
			return FAttacher;
		}

		public void setFAttacher(String fAttacher)
		{
			FAttacher = fAttacher;
		}

		public String getFSaler()
		{
			return FSaler;
		}

		public void setFSaler(String fSaler)
		{
			FSaler = fSaler;
		}

		public int getType()
		{
			return type;
		}

		public void setType(int type)
		{
			this.type = type;
		}

		public String getFOrgaImage()
		{
			return FOrgaImage;
		}

		public void setFOrgaImage(String fOrgaImage)
		{
			FOrgaImage = fOrgaImage;
		}

		public String getFOrgaName()
		{
			return FOrgaName;
		}

		public void setFOrgaName(String fOrgaName)
		{
			FOrgaName = fOrgaName;
		}

		public String getFGpsAdd()
		{
			return FGpsAdd;
		}

		public void setFGpsAdd(String fGpsAdd)
		{
			FGpsAdd = fGpsAdd;
		}

		public String getFDateRange()
		{
			return FDateRange;
		}

		public void setFDateRange(String fDateRange)
		{
			FDateRange = fDateRange;
		}

		public String getFOrderAmount()
		{
			return FOrderAmount;
		}

		public void setFOrderAmount(String fOrderAmount)
		{
			FOrderAmount = fOrderAmount;
		}

		public String getFTall()
		{
			return FTall;
		}

		public void setFTall(String fTall)
		{
			FTall = fTall;
		}

		public List<VistListContent> getFVisitData()
		{
			return FVisitData;
		}

		public void setFVisitData(List<VistListContent> FVisitData)
		{
			this.FVisitData = FVisitData;
		}
	}
}
