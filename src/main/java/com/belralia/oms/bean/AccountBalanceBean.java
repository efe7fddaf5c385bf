/*
 * Holds a response envelope of a success string, a message string and one AccountBalance result.
 * The result carries a list of AccountBalance2 rows in FValue1 plus a single string FValue2. Each
 * row holds FEndBal, FAcctName and FOwner as strings, so a balance arrives and stays as text.
 */
package com.belralia.oms.bean;

import java.util.List;

public class AccountBalanceBean {
	private String success = "";
	private String message = "";
	private AccountBalance result;
	
	public String getSuccess() {
		return success;
	}
	public void setSuccess(String success) {
		this.success = success;
	}
	public String getMessage() {
		return message;
	}
	public AccountBalance getResult() {
        return result;
    }

    public void setResult(AccountBalance result) {
        this.result = result;
    }
    public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * AccountBalance is a non-static inner class, so creating one with new needs an enclosing
	 * AccountBalanceBean instance, unlike the static AccountBalance2.
	 */
	public class AccountBalance {
		List<AccountBalance2> FValue1;
		String FValue2;
		
		public List<AccountBalance2> getFValue1() {
			return FValue1;
		}
		public void setFValue1(List<AccountBalance2> FValue1) {
			this.FValue1 = FValue1;
		}
		public String getFValue2() {
			return FValue2;
		}
		public void setFValue2(String FValue2) {
			this.FValue2 = FValue2;
		}
	}
	
	public static class AccountBalance2 {
		private String FEndBal;
		private String FAcctName;
		private String FOwner;
		
		public String getFEndBal() {
			return FEndBal;
		}
		public void setFEndBal(String FEndBal) {
			this.FEndBal = FEndBal;
		}
		public String getFAcctName() {
			return FAcctName;
		}
		public void setFAcctName(String FAcctName) {
			this.FAcctName = FAcctName;
		}
		public String getFOwner() {
			return FOwner;
		}
		public void setFOwner(String FOwner) {
			this.FOwner = FOwner;
		}
		
		
	}
	
	
}
