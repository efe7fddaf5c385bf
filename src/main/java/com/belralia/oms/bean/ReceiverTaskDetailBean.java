/*
 * Wraps a response whose result is one ReceiverTaskDetailData record of five strings: FUserName,
 * FImageUrl, FDate, FOrgaName and FTask.
 */
package com.belralia.oms.bean;

import java.io.Serializable;

public class ReceiverTaskDetailBean {
	private String success = "";
	private String message = "";
	/**
	 * Null until setResult runs; success and message start empty.
	 */
	private ReceiverTaskDetailData result;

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

	public ReceiverTaskDetailData getResult() {
		return result;
	}

	public void setResult(ReceiverTaskDetailData result) {
		this.result = result;
	}

	/**
	 * Static nested and Serializable, so a record can be serialized on its own, without the
	 * wrapper, which is not Serializable. All five fields start as empty strings.
	 */
	public static class ReceiverTaskDetailData implements Serializable {
		private String FUserName = "";
		private String FImageUrl = "";
		/**
		 * A plain string; no parsing or date format is applied here.
		 */
		private String FDate = "";
		private String FOrgaName = "";
		private String FTask = "";

		public String getFUserName() {
			return FUserName;
		}

		public void setFUserName(String FUserName) {
			this.FUserName = FUserName;
		}

		public String getFImageUrl() {
			return FImageUrl;
		}

		public void setFImageUrl(String FImageUrl) {
			this.FImageUrl = FImageUrl;
		}

		public String getFDate() {
			return FDate;
		}

		public void setFDate(String FDate) {
			this.FDate = FDate;
		}

		public String getFOrgaName() {
			return FOrgaName;
		}

		public void setFOrgaName(String FOrgaName) {
			this.FOrgaName = FOrgaName;
		}

		public String getFTask() {
			return FTask;
		}

		public void setFTask(String FTask) {
			this.FTask = FTask;
		}
	}
}
