/*
 * Wraps a task list reply: success and message strings plus TaskData entries, all as strings. Each
 * entry holds an id, user name, image URL, task text, creation time, report, closed and read
 * flags, and a user list. The constructor starts the list empty, so getResult is non-null unless
 * setResult is given null. Both the wrapper and TaskData are Serializable, and the ArrayList built
 * by the constructor is serializable too.
 */
package com.belralia.oms.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TaskBean implements Serializable {

	private String success="";
	private String message="";
	private List<TaskData> result; 	
	public TaskBean() {
		result=new ArrayList<TaskData>();
	}

 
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
	public List<TaskData> getResult() {
		return result;
	} 
	public void setResult(List<TaskData> result) {
		this.result = result;
	}
	/**
	 * Static, so entries can be built without a TaskBean. Every field starts as an empty string,
	 * so no getter returns null unless a setter is given null.
	 */
	public static class TaskData implements Serializable {
		private String FInterID="";
		private String FUserName="";
		private String FImageUrl="";
		private String FTask="";
		private String FCreateTime="";
		private String FHasReport="";
		private String FClosed="";
		private String FUserList="";
		private String FHasRead="";
	 
	
		
		public String getFInterID() {
			return FInterID;
		}	
		public void setFInterID(String fInterID) {
			FInterID = fInterID;
		}
		public String getFUserName() {
			return FUserName;
		}
		public void setFUserName(String fUserName) {
			FUserName = fUserName;
		}
		public String getFImageUrl() {
			return FImageUrl;
		}
		public void setFImageUrl(String fImageUrl) {
			FImageUrl = fImageUrl;
		}
		public String getFTask() {
			return FTask;
		}
		public void setFTask(String fTask) {
			FTask = fTask;
		}
		public String getFCreateTime() {
			return FCreateTime;
		}
		public void setFCreateTime(String fCreateTime) {
			FCreateTime = fCreateTime;
		}
		public String getFHasReport() {
			return FHasReport;
		}
		public void setFHasReport(String fHasReport) {
			FHasReport = fHasReport;
		}
		public String getFClosed() {
			return FClosed;
		}
		public void setFClosed(String fClosed) {
			FClosed = fClosed;
		}
		public String getFUserList() {
			return FUserList;
		}

		public void setFUserList(String fUserList) {
			FUserList = fUserList;
		}

		public String getFHasRead() {
			return FHasRead;
		}
		public void setFHasRead(String fHasRead) {
			FHasRead = fHasRead;
		}
  		
	}

}
