/*
 * Holds a bill result. The outer class pairs two status strings with one Bill payload. The nested
 * Bill keeps a bill's identifiers, numeric amounts and text fields as plain fields. Bill's getters
 * and setters come from Lombok's @Data, while equals, hashCode and toString are written out by
 * hand, so Lombok does not generate those three. All three cover the same thirty-one fields, so
 * equal bills hash alike. Nothing here validates or derives a value; each field is set and read
 * directly.
 */
package com.belralia.oms.bean;

import lombok.Data;

/**
 * Outer holder: success and message start as empty strings rather than null, so callers can read
 * them before any setter has run.
 */
public class BillBean {
    private String success = "";

    private String message = "";

    /**
     * Stays null until setResult is called, so readers of getResult must handle a missing bill.
     */
    private Bill result;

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

    public Bill getResult() {
        return result;
    }

    public void setResult(Bill result) {
        this.result = result;
    }


    @Data
    public static class Bill {
        /**
         * The int fields default to 0 and the String fields to null, so a freshly built Bill is
         * all zeros and nulls until its setters run.
         */
        private int FBillID;
        private String FBillNo ;
        private int FConfirmBtnVisible;
        private String FDate ;
        private int FCheckOk;
        private int FDelOk;
        private int FOrgaID ;
        private String FOrgaName ;
        private int FZkItemID ;
        private String FZkItemName;
        private int FType;
        /**
         * The amounts are stored as double, and equals below compares them exactly through
         * Double.compare with no tolerance, so 0.1 + 0.2 and 0.3 count as different values.
         */
        private double FSettleAmount;
        private double FPayMentAmount;
        private double FOddMent;

        /**
         * These text fields are stored apart from the double fields above; nothing in this class
         * derives one from the other or keeps them in step.
         */
        private String FSettleAmountTxt ;
        private String FPayMentAmountTxt;
        private String FOddMentTxt;

        private String FPoundageTxt;//手续费

        private int FAcctID;//帐号

        private String FAcctName;//帐号名

        private String FRemark;//摘要

        private double FBegQk;
        private double FEndQk;

        private int FTypeID;
        private String FTypeName;

        private String FChecker;  //审核人
        private String FBiller;   //制单人

        private int FDeptId;
        private String FDeptName;
        private int FSalerId;
        private String FSaler;  //业务员

        @Override
        public boolean equals(final Object o) {
            // The same reference is equal at once, which skips the field-by-field walk.
            if (o == this) return true;
            // instanceof is false for null, so equals(null) returns false here without a separate
            // null check.
            if (!(o instanceof Bill)) return false;
            final Bill other = (Bill) o;
            // Asking the other side's canEqual keeps equality symmetric when a subclass overrides
            // canEqual to refuse plain Bill instances.
            if (!other.canEqual((Object) this)) return false;
            // The eleven int fields are compared with != before any String is touched, so a
            // mismatch in them ends the check early.
            if (this.getFBillID() != other.getFBillID()) return false;
            if (this.getFConfirmBtnVisible() != other.getFConfirmBtnVisible()) return false;
            if (this.getFCheckOk() != other.getFCheckOk()) return false;
            if (this.getFDelOk() != other.getFDelOk()) return false;
            if (this.getFOrgaID() != other.getFOrgaID()) return false;
            if (this.getFZkItemID() != other.getFZkItemID()) return false;
            if (this.getFType() != other.getFType()) return false;
            // Double.compare treats two NaN values as equal and separates 0.0 from -0.0, unlike
            // ==, which matches the doubleToLongBits hashing below so that equal bills also hash
            // alike.
            if (Double.compare(this.getFSettleAmount(), other.getFSettleAmount()) != 0) return false;
            if (Double.compare(this.getFPayMentAmount(), other.getFPayMentAmount()) != 0) return false;
            if (Double.compare(this.getFOddMent(), other.getFOddMent()) != 0) return false;
            if (this.getFAcctID() != other.getFAcctID()) return false;
            if (Double.compare(this.getFBegQk(), other.getFBegQk()) != 0) return false;
            if (Double.compare(this.getFEndQk(), other.getFEndQk()) != 0) return false;
            if (this.getFTypeID() != other.getFTypeID()) return false;
            if (this.getFDeptId() != other.getFDeptId()) return false;
            if (this.getFSalerId() != other.getFSalerId()) return false;
            // The fifteen String fields compare null-safely: two nulls match, null against a value
            // does not, and otherwise String.equals decides by content.
            final Object this$FBillNo = this.getFBillNo();
            final Object other$FBillNo = other.getFBillNo();
            if (this$FBillNo == null ? other$FBillNo != null : !this$FBillNo.equals(other$FBillNo))
                return false;
            final Object this$FDate = this.getFDate();
            final Object other$FDate = other.getFDate();
            if (this$FDate == null ? other$FDate != null : !this$FDate.equals(other$FDate))
                return false;
            final Object this$FOrgaName = this.getFOrgaName();
            final Object other$FOrgaName = other.getFOrgaName();
            if (this$FOrgaName == null ? other$FOrgaName != null : !this$FOrgaName.equals(other$FOrgaName))
                return false;
            final Object this$FZkItemName = this.getFZkItemName();
            final Object other$FZkItemName = other.getFZkItemName();
            if (this$FZkItemName == null ? other$FZkItemName != null : !this$FZkItemName.equals(other$FZkItemName))
                return false;
            final Object this$FSettleAmountTxt = this.getFSettleAmountTxt();
            final Object other$FSettleAmountTxt = other.getFSettleAmountTxt();
            if (this$FSettleAmountTxt == null ? other$FSettleAmountTxt != null : !this$FSettleAmountTxt.equals(other$FSettleAmountTxt))
                return false;
            final Object this$FPayMentAmountTxt = this.getFPayMentAmountTxt();
            final Object other$FPayMentAmountTxt = other.getFPayMentAmountTxt();
            if (this$FPayMentAmountTxt == null ? other$FPayMentAmountTxt != null : !this$FPayMentAmountTxt.equals(other$FPayMentAmountTxt))
                return false;
            final Object this$FOddMentTxt = this.getFOddMentTxt();
            final Object other$FOddMentTxt = other.getFOddMentTxt();
            if (this$FOddMentTxt == null ? other$FOddMentTxt != null : !this$FOddMentTxt.equals(other$FOddMentTxt))
                return false;
            final Object this$FPoundageTxt = this.getFPoundageTxt();
            final Object other$FPoundageTxt = other.getFPoundageTxt();
            if (this$FPoundageTxt == null ? other$FPoundageTxt != null : !this$FPoundageTxt.equals(other$FPoundageTxt))
                return false;
            final Object this$FAcctName = this.getFAcctName();
            final Object other$FAcctName = other.getFAcctName();
            if (this$FAcctName == null ? other$FAcctName != null : !this$FAcctName.equals(other$FAcctName))
                return false;
            final Object this$FRemark = this.getFRemark();
            final Object other$FRemark = other.getFRemark();
            if (this$FRemark == null ? other$FRemark != null : !this$FRemark.equals(other$FRemark))
                return false;
            final Object this$FTypeName = this.getFTypeName();
            final Object other$FTypeName = other.getFTypeName();
            if (this$FTypeName == null ? other$FTypeName != null : !this$FTypeName.equals(other$FTypeName))
                return false;
            final Object this$FChecker = this.getFChecker();
            final Object other$FChecker = other.getFChecker();
            if (this$FChecker == null ? other$FChecker != null : !this$FChecker.equals(other$FChecker))
                return false;
            final Object this$FBiller = this.getFBiller();
            final Object other$FBiller = other.getFBiller();
            if (this$FBiller == null ? other$FBiller != null : !this$FBiller.equals(other$FBiller))
                return false;
            final Object this$FDeptName = this.getFDeptName();
            final Object other$FDeptName = other.getFDeptName();
            if (this$FDeptName == null ? other$FDeptName != null : !this$FDeptName.equals(other$FDeptName))
                return false;
            final Object this$FSaler = this.getFSaler();
            final Object other$FSaler = other.getFSaler();
            if (this$FSaler == null ? other$FSaler != null : !this$FSaler.equals(other$FSaler))
                return false;
            // Reached only when all thirty-one fields match.
            return true;
        }

        /**
         * Returns true for any Bill, subclasses included; a subclass can override it to refuse
         * plain Bill instances, and equals checks it on the other object.
         */
        protected boolean canEqual(final Object other) {
            return other instanceof Bill;
        }

        @Override
        public int hashCode() {
            // Each field is folded in as result = result * 59 + fieldHash, starting from 1, with
            // int overflow wrapping silently; for example, FBillID 5 gives 1 * 59 + 5 = 64, and
            // then FConfirmBtnVisible 1 gives 64 * 59 + 1 = 3777.
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getFBillID();
            result = result * PRIME + this.getFConfirmBtnVisible();
            result = result * PRIME + this.getFCheckOk();
            result = result * PRIME + this.getFDelOk();
            result = result * PRIME + this.getFOrgaID();
            result = result * PRIME + this.getFZkItemID();
            result = result * PRIME + this.getFType();
            // A double is hashed from its 64-bit pattern by XORing the high 32 bits into the low
            // ones and keeping the low int. Shift binds tighter than ^, so this is (bits >>> 32) ^
            // bits. For 1.0 the bits are 0x3FF0000000000000, which gives 0x3FF00000.
            final long $FSettleAmount = Double.doubleToLongBits(this.getFSettleAmount());
            result = result * PRIME + (int) ($FSettleAmount >>> 32 ^ $FSettleAmount);
            final long $FPayMentAmount = Double.doubleToLongBits(this.getFPayMentAmount());
            result = result * PRIME + (int) ($FPayMentAmount >>> 32 ^ $FPayMentAmount);
            final long $FOddMent = Double.doubleToLongBits(this.getFOddMent());
            result = result * PRIME + (int) ($FOddMent >>> 32 ^ $FOddMent);
            result = result * PRIME + this.getFAcctID();
            final long $FBegQk = Double.doubleToLongBits(this.getFBegQk());
            result = result * PRIME + (int) ($FBegQk >>> 32 ^ $FBegQk);
            final long $FEndQk = Double.doubleToLongBits(this.getFEndQk());
            result = result * PRIME + (int) ($FEndQk >>> 32 ^ $FEndQk);
            result = result * PRIME + this.getFTypeID();
            result = result * PRIME + this.getFDeptId();
            result = result * PRIME + this.getFSalerId();
            final Object $FBillNo = this.getFBillNo();
            // A null String adds the constant 43 instead of calling hashCode, so null fields still
            // shift the result and no NullPointerException is thrown.
            result = result * PRIME + ($FBillNo == null ? 43 : $FBillNo.hashCode());
            final Object $FDate = this.getFDate();
            result = result * PRIME + ($FDate == null ? 43 : $FDate.hashCode());
            final Object $FOrgaName = this.getFOrgaName();
            result = result * PRIME + ($FOrgaName == null ? 43 : $FOrgaName.hashCode());
            final Object $FZkItemName = this.getFZkItemName();
            result = result * PRIME + ($FZkItemName == null ? 43 : $FZkItemName.hashCode());
            final Object $FSettleAmountTxt = this.getFSettleAmountTxt();
            result = result * PRIME + ($FSettleAmountTxt == null ? 43 : $FSettleAmountTxt.hashCode());
            final Object $FPayMentAmountTxt = this.getFPayMentAmountTxt();
            result = result * PRIME + ($FPayMentAmountTxt == null ? 43 : $FPayMentAmountTxt.hashCode());
            final Object $FOddMentTxt = this.getFOddMentTxt();
            result = result * PRIME + ($FOddMentTxt == null ? 43 : $FOddMentTxt.hashCode());
            final Object $FPoundageTxt = this.getFPoundageTxt();
            result = result * PRIME + ($FPoundageTxt == null ? 43 : $FPoundageTxt.hashCode());
            final Object $FAcctName = this.getFAcctName();
            result = result * PRIME + ($FAcctName == null ? 43 : $FAcctName.hashCode());
            final Object $FRemark = this.getFRemark();
            result = result * PRIME + ($FRemark == null ? 43 : $FRemark.hashCode());
            final Object $FTypeName = this.getFTypeName();
            result = result * PRIME + ($FTypeName == null ? 43 : $FTypeName.hashCode());
            final Object $FChecker = this.getFChecker();
            result = result * PRIME + ($FChecker == null ? 43 : $FChecker.hashCode());
            final Object $FBiller = this.getFBiller();
            result = result * PRIME + ($FBiller == null ? 43 : $FBiller.hashCode());
            final Object $FDeptName = this.getFDeptName();
            result = result * PRIME + ($FDeptName == null ? 43 : $FDeptName.hashCode());
            final Object $FSaler = this.getFSaler();
            result = result * PRIME + ($FSaler == null ? 43 : $FSaler.hashCode());
            return result;
        }

        @Override
        public String toString() {
            // Builds a text form of every field in declaration order; null Strings print as
            // "null", and doubles go through Double.toString, so an amount of 5 prints as 5.0.
            return "BillBean.Bill(FBillID=" + this.getFBillID() + ", FBillNo=" + this.getFBillNo() + ", FConfirmBtnVisible=" + this.getFConfirmBtnVisible() + ", FDate=" + this.getFDate() + ", FCheckOk=" + this.getFCheckOk() + ", FDelOk=" + this.getFDelOk() + ", FOrgaID=" + this.getFOrgaID() + ", FOrgaName=" + this.getFOrgaName() + ", FZkItemID=" + this.getFZkItemID() + ", FZkItemName=" + this.getFZkItemName() + ", FType=" + this.getFType() + ", FSettleAmount=" + this.getFSettleAmount() + ", FPayMentAmount=" + this.getFPayMentAmount() + ", FOddMent=" + this.getFOddMent() + ", FSettleAmountTxt=" + this.getFSettleAmountTxt() + ", FPayMentAmountTxt=" + this.getFPayMentAmountTxt() + ", FOddMentTxt=" + this.getFOddMentTxt() + ", FPoundageTxt=" + this.getFPoundageTxt() + ", FAcctID=" + this.getFAcctID() + ", FAcctName=" + this.getFAcctName() + ", FRemark=" + this.getFRemark() + ", FBegQk=" + this.getFBegQk() + ", FEndQk=" + this.getFEndQk() + ", FTypeID=" + this.getFTypeID() + ", FTypeName=" + this.getFTypeName() + ", FChecker=" + this.getFChecker() + ", FBiller=" + this.getFBiller() + ", FDeptId=" + this.getFDeptId() + ", FDeptName=" + this.getFDeptName() + ", FSalerId=" + this.getFSalerId() + ", FSaler=" + this.getFSaler() + ")";
        }
    }
}
