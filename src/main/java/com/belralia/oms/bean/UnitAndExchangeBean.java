/*
 * Carries a success string, a message string and one UnitAndExchangeData holding a unit name, an
 * exchange value kept as text and a list of FValue pairs; the accessors only store and return
 * fields.
 */
package com.belralia.oms.bean;

import java.io.Serializable;
import java.util.List;

public class UnitAndExchangeBean implements Serializable
{
	private String success = "";
	private String message = "";
	private UnitAndExchangeData result;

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

	public UnitAndExchangeData getResult()
	{
		return result;
	}

	public void setResult(UnitAndExchangeData result)
	{
		this.result = result;
	}

	/**
	 * Not static, so each instance keeps a reference to an enclosing UnitAndExchangeBean and must
	 * be made through one, as in bean.new UnitAndExchangeData(); serializing it also writes that
	 * bean.
	 */
	public class UnitAndExchangeData implements Serializable
	{
		private String FUnitName = "";
		private String FExchange = "";
		/**
		 * Null by default, unlike the two string fields.
		 */
		private List<FValue> FCxInfo;

		public String getFUnitName()
		{
			return FUnitName;
		}

		public void setFUnitName(String fUnitName)
		{
			FUnitName = fUnitName;
		}

		public String getFExchange()
		{
			return FExchange;
		}

		public void setFExchange(String fExchange)
		{
			FExchange = fExchange;
		}

		public List<FValue> getFCxInfo()
		{
			return FCxInfo;
		}

		public void setFCxInfo(List<FValue> fCxInfo)
		{
			FCxInfo = fCxInfo;
		}
	}

	/**
	 * Also an inner class bound to an enclosing UnitAndExchangeBean; both values start null.
	 */
	public class FValue implements Serializable
	{
		private String FValue1;
		private String FValue2;

		public String getFValue1()
		{
			return FValue1;
		}

		public void setFValue1(String fValue1)
		{
			FValue1 = fValue1;
		}

		public String getFValue2()
		{
			return FValue2;
		}

		public void setFValue2(String fValue2)
		{
			FValue2 = fValue2;
		}
	}
}
