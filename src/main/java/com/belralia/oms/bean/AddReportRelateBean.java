/*
 * Holds a result string, null until set, and a which string that starts empty, each read and
 * written through plain accessors.
 */
package com.belralia.oms.bean;

public class AddReportRelateBean {
	private String result;
	private String which = "";

	public String getWhich() {
		return which;
	}

	public void setWhich(String which) {
		this.which = which;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

}
