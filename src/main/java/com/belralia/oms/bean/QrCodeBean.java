/*
 * Wraps a response whose result is a Payment that holds two strings, FValue1 and FValue2, next to
 * the usual success and message strings.
 */
package com.belralia.oms.bean;

public class QrCodeBean {
	private String success = "";
	private String message = "";
	/**
	 * No initializer, so getResult returns null until setResult runs, unlike success and message,
	 * which start empty.
	 */
	private Payment result;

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

	public Payment getResult() {
		return result;
	}

	public void setResult(Payment result) {
		this.result = result;
	}

	public static class Payment {
		private String FValue1;
		private String FValue2;

		/**
		 * Quotes each value. With FValue1 set to "a" and FValue2 unset, it yields
		 * Payment{FValue1='a', FValue2='null'}, because string concatenation turns null into the
		 * text null.
		 */
		@Override
		public String toString() {
			return "Payment{" +
					"FValue1='" + FValue1 + '\'' +
					", FValue2='" + FValue2 + '\'' +
					'}';
		}

		public String getFValue1() {
			return FValue1;
		}

		public void setFValue1(String FValue1) {
			this.FValue1 = FValue1;
		}

		public String getFValue2() {
			return FValue2;
		}

		public void setFValue2(String FValue2) {
			this.FValue2 = FValue2;
		}
	}

}
