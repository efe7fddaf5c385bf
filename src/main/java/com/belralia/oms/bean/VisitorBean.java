/*
 * Wraps a success string, a message string and one VisitorData record carrying FAllow,
 * FActionText, organisation ID and organisation name strings.
 */
package com.belralia.oms.bean;

import java.io.Serializable;

/**
 * The outer class does not implement Serializable while VisitorData does, so only the nested
 * record can pass through Java serialization on its own.
 */
public class VisitorBean
{
	private String success = "";
	private String message = "";
	private VisitorData result;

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

	public VisitorData getResult()
	{
		return result;
	}

	public void setResult(VisitorData result)
	{
		this.result = result;
	}

	/**
	 * Static, so it holds no reference to a VisitorBean; its four strings start empty rather than
	 * null.
	 */
	public static class VisitorData implements Serializable
	{
		private String FAllow = "";
		private String FActionText = "";
		private String FOrgaID = "";
		private String FOrgaName = "";

		public String getFAllow()
		{
			return FAllow;
		}

		public void setFAllow(String fAllow)
		{
			FAllow = fAllow;
		}

		public String getFActionText()
		{
			return FActionText;
		}

		public void setFActionText(String fActionText)
		{
			FActionText = fActionText;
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
	}
}
