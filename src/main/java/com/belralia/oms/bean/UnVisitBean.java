/*
 * Wraps a response as a success string, a message string and a list of UnVisit records, each
 * holding an organisation's name, ID, address, days and last date as strings; every accessor just
 * stores or returns one field.
 */
package com.belralia.oms.bean;

import java.util.List;

public class UnVisitBean
{
	/**
	 * Null until setResult runs, while success and message start empty, so check it before
	 * iterating.
	 */
	private List<UnVisit> result;
	private String success = "";
	private String message = "";

	public List<UnVisit> getResult()
	{
		return result;
	}

	public void setResult(List<UnVisit> result)
	{
		this.result = result;
	}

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

	/**
	 * Static, so it needs no enclosing UnVisitBean; all its fields start null.
	 */
	public static class UnVisit
	{
		private String FOrgaName;
		private String FOrgaID;
		private String FAddress;
		private String FDays;
		private String FLastDate;

		public String getFOrgaName()
		{
			return FOrgaName;
		}

		public void setFOrgaName(String fOrgaName)
		{
			FOrgaName = fOrgaName;
		}

		public String getFOrgaID()
		{
			return FOrgaID;
		}

		public void setFOrgaID(String fOrgaID)
		{
			FOrgaID = fOrgaID;
		}

		public String getFAddress()
		{
			return FAddress;
		}

		public void setFAddress(String fAddress)
		{
			FAddress = fAddress;
		}

		public String getFDays()
		{
			return FDays;
		}

		public void setFDays(String fDays)
		{
			FDays = fDays;
		}

		public String getFLastDate()
		{
			return FLastDate;
		}

		public void setFLastDate(String fLastDate)
		{
			FLastDate = fLastDate;
		}
	}
}
