/*
 * Wraps a success string, a message string and a list of WorkReportData entries, each an ID, date,
 * FContext, writer name, writer image URL and week string. The accessors are plain field reads and
 * writes.
 */
package com.belralia.oms.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, as are its WorkReportData entries.
 */
public class WorkReportBean implements Serializable
{
	private String success = "";
	private String message = "";
	/**
	 * Null until setResult is called, while success and message start empty.
	 */
	private List<WorkReportData> result;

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

	public List<WorkReportData> getResult()
	{
		return result;
	}

	public void setResult(List<WorkReportData> result)
	{
		this.result = result;
	}

	public void setMessage(String message)
	{
		this.message = message;
	}


	/**
	 * Not static, so each entry needs an enclosing WorkReportBean, as in report.new
	 * WorkReportData(), and serializing an entry also writes that bean and its list; all six
	 * strings start empty.
	 */
	public class WorkReportData implements Serializable
	{
		private String FInterID = "";
		private String FDate = "";
		private String FContext = "";
		private String FWriter = "";
		private String FWriterImageUrl = "";
		private String FWeek = "";

		public String getFInterID()
		{
			return FInterID;
		}

		public void setFInterID(String FInterID)
		{
			this.FInterID = FInterID;
		}

		public String getFDate()
		{
			return FDate;
		}

		public void setFDate(String FDate)
		{
			this.FDate = FDate;
		}

		public String getFContext()
		{
			return FContext;
		}

		public void setFContext(String FContext)
		{
			this.FContext = FContext;
		}

		public String getFWriter()
		{
			return FWriter;
		}

		public void setFWriter(String FWriter)
		{
			this.FWriter = FWriter;
		}

		public String getFWriterImageUrl()
		{
			return FWriterImageUrl;
		}

		public void setFWriterImageUrl(String FWriterImageUrl)
		{
			this.FWriterImageUrl = FWriterImageUrl;
		}

		public String getFWeek()
		{
			return FWeek;
		}

		public void setFWeek(String FWeek)
		{
			this.FWeek = FWeek;
		}
	}
}
