/*
 * Wraps a success string, a message string and a list of VisitStatistics rows, each with saler,
 * route, plan, ok and cancel values stored as strings; the accessors do nothing beyond reading and
 * writing fields.
 */
package com.belralia.oms.bean;

import java.util.List;

public class VisitStatisticsBean
{
	/**
	 * Null until setResult is called, while success and message default to empty strings.
	 */
	private List<VisitStatistics> result;
	private String success = "";
	private String message = "";

	public List<VisitStatistics> getResult()
	{
		return result;
	}

	public void setResult(List<VisitStatistics> result)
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
	 * Static, so rows can be built without a VisitStatisticsBean; all five fields are strings
	 * starting null, so numeric use of any of them needs a null check and parsing.
	 */
	public static class VisitStatistics
	{


		private String FSaler;
		private String FRoute;
		private String FPlan;
		private String FOk;
		private String FCancel;

		public String getFSaler()
		{
			return FSaler;
		}

		public void setFSaler(String fSaler)
		{
			FSaler = fSaler;
		}

		public String getFRoute()
		{
			return FRoute;
		}

		public void setFRoute(String fRoute)
		{
			FRoute = fRoute;
		}

		public String getFPlan()
		{
			return FPlan;
		}

		public void setFPlan(String fPlan)
		{
			FPlan = fPlan;
		}

		public String getFOk()
		{
			return FOk;
		}

		public void setFOk(String fOk)
		{
			FOk = fOk;
		}

		public String getFCancel()
		{
			return FCancel;
		}

		public void setFCancel(String fCancel)
		{
			FCancel = fCancel;
		}
	}

}
