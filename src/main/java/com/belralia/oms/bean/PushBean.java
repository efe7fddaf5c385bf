/*
 * Carries one message record as six string fields: msgtypeid, billid, cxtypeid, supplierid, msgid
 * and FImageUrl, each with a plain getter and setter. All six start as empty strings, so reads
 * return "" rather than null unless a setter was given null. Because the class is Serializable,
 * the whole object can be written with Java serialization.
 */
package com.belralia.oms.bean;

import java.io.Serializable;

public class PushBean implements Serializable{

	private String msgtypeid = "";

	private String billid = "";

	private String cxtypeid = "";

	private String supplierid = "";

	private String msgid = "";
	private String FImageUrl = "";

	public String getFImageUrl() {
		return FImageUrl;
	}

	public void setFImageUrl(String FImageUrl) {
		this.FImageUrl = FImageUrl;
	}

	public String getMsgtypeid() {
		return msgtypeid;
	}

	public void setMsgtypeid(String msgtypeid) {
		this.msgtypeid = msgtypeid;
	}

	public String getBillid() {
		return billid;
	}

	public void setBillid(String billid) {
		this.billid = billid;
	}

	public String getCxtypeid() {
		return cxtypeid;
	}

	public void setCxtypeid(String cxtypeid) {
		this.cxtypeid = cxtypeid;
	}

	public String getSupplierid() {
		return supplierid;
	}

	public void setSupplierid(String supplierid) {
		this.supplierid = supplierid;
	}

	public String getMsgid() {
		return msgid;
	}

	public void setMsgid(String msgid) {
		this.msgid = msgid;
	}
}
