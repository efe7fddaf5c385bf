/*
 * Wraps a success string, a message string and a list of UnitData rows, each with an FAuxUnit
 * string, a unit name, a double exchange value and an entry ID. A static PriceData type with
 * price, market-price, quantity-bound and two int ID fields sits alongside, but the bean never
 * references it. Every method stores or returns one field.
 */
package com.belralia.oms.bean;

import java.util.ArrayList;
import java.util.List;

public class UnitBean
{
	private String success = "";
	private String message = "";
	/**
	 * Starts as an empty ArrayList, so getResult is non-null until setResult stores something
	 * else, including null.
	 */
	private List<UnitData> result = new ArrayList<>();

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

	public List<UnitData> getResult()
	{
		return result;
	}

	public void setResult(List<UnitData> result)
	{
		this.result = result;
	}


	/**
	 * Not static, so rows need an enclosing UnitBean, as in bean.new UnitData(), and keep a
	 * reference to it.
	 */
	public class UnitData
	{
		private String FAuxUnit = "";
		private String FUnitName = "";
		/**
		 * A double starting at 0.0, whereas UnitAndExchangeData keeps its exchange as a String.
		 */
		private double FExchange;
		private String FUnitEntryID = "";

		public String getFAuxUnit()
		{
			return FAuxUnit;
		}

		public void setFAuxUnit(String fAuxUnit)
		{
			FAuxUnit = fAuxUnit;
		}

		public double getFExchange()
		{
			return FExchange;
		}

		public void setFExchange(double fExchange)
		{
			FExchange = fExchange;
		}

		public String getFUnitName()
		{
			return FUnitName;
		}

		public void setFUnitName(String fUnitName)
		{
			FUnitName = fUnitName;
		}

		public String getFUnitEntryID()
		{
			return FUnitEntryID;
		}

		public void setFUnitEntryID(String fUnitEntryID)
		{
			FUnitEntryID = fUnitEntryID;
		}
	}

	/**
	 * Static, so it needs no UnitBean; numbers start at 0 and strings start empty, so an unset
	 * price reads 0.0 and unset quantity bounds read 0.
	 */
	public static class PriceData
	{
		private String FPriceDesc = "";
		private double FBzkPrice;
		private String FMarketPrice = "";
		private int FSdyhBillID;
		private int FCxTypeID;
		private double FPrice;
		private String FPriceUnit = "";
		private int FMinQty;
		private int FMaxQty;

		public int getFMinQty()
		{
			return FMinQty;
		}

		public void setFMinQty(int fMinQty)
		{
			FMinQty = fMinQty;
		}

		public int getFMaxQty()
		{
			return FMaxQty;
		}

		public void setFMaxQty(int fMaxQty)
		{
			FMaxQty = fMaxQty;
		}

		public String getFPriceUnit()
		{
			return FPriceUnit;
		}

		public void setFPriceUnit(String fPriceUnit)
		{
			FPriceUnit = fPriceUnit;
		}

		public double getFBzkPrice()
		{
			return FBzkPrice;
		}

		public void setFBzkPrice(double fBzkPrice)
		{
			FBzkPrice = fBzkPrice;
		}

		public double getFPrice()
		{
			return FPrice;
		}

		public void setFPrice(double fPrice)
		{
			FPrice = fPrice;
		}

		public String getFPriceDesc()
		{
			return FPriceDesc;
		}

		public void setFPriceDesc(String fPriceDesc)
		{
			FPriceDesc = fPriceDesc;
		}

		public String getFMarketPrice()
		{
			return FMarketPrice;
		}

		public void setFMarketPrice(String fMarketPrice)
		{
			FMarketPrice = fMarketPrice;
		}

		public int getFSdyhBillID()
		{
			return FSdyhBillID;
		}

		public void setFSdyhBillID(int fSdyhBillID)
		{
			FSdyhBillID = fSdyhBillID;
		}

		public int getFCxTypeID()
		{
			return FCxTypeID;
		}

		public void setFCxTypeID(int fCxTypeID)
		{
			FCxTypeID = fCxTypeID;
		}
	}
}
