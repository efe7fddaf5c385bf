package com.belralia.oms.ui.szx.module.main.msg;

import com.belralia.oms.ui.szx.vo.ValueVo;

import java.util.List;

/**
 * One message category of the message centre: its bill type, caption, last text and unread count.
 * The nested classes are the rows of each category's list and the home screen's banner message.
 */
public class MsgVo {
    private int FTrantype;
    private String FTitle;
    private String FMemo;
    private int FCount;

    public int getFTrantype() {
        return FTrantype;
    }

    public String getFTitle() {
        return FTitle;
    }

    public String getFMemo() {
        return FMemo;
    }

    public int getFCount() {
        return FCount;
    }

    /**
     * The newest message shown as a banner on the home screen; FMsgCount is the number of unread messages.
     */
    public static class MainVo {
        private int FMsgCount;
        private int FTrantype;
        private String FTitle;
        private String FText;
        private int FBillID;
        private int FUseScMode;

        public int getFMsgCount() {
            return FMsgCount;
        }

        public int getFTrantype() {
            return FTrantype;
        }

        public String getFTitle() {
            return FTitle;
        }

        public String getFText() {
            return FText;
        }

        public int getFBillID() {
            return FBillID;
        }

        public int getFUseScMode() {
            return FUseScMode;
        }
    }

    /**
     * An application waiting for approval; FCheckList holds the approval steps (FValue1 who, FValue2 what).
     */
    public static class ApplyVo {
        private String FType;
        private String FDate;
        private String FContext;
        private String FAmount;
        private String FBiller;
        private int FRead;
        private int FEndStatus;
        private List<ValueVo> FImageList;
        private List<ValueVo> FCheckList;

        public String getFType() {
            return FType;
        }

        public String getFDate() {
            return FDate;
        }

        public String getFContext() {
            return FContext;
        }

        public String getFAmount() {
            return FAmount;
        }

        public String getFBiller() {
            return FBiller;
        }

        public int getFRead() {
            return FRead;
        }

        public int getFEndStatus() {
            return FEndStatus;
        }

        public List<ValueVo> getFImageList() {
            return FImageList;
        }

        public List<ValueVo> getFCheckList() {
            return FCheckList;
        }
    }

    /**
     * What a delivery bill and an order bill tell alike.
     */
    public static class BillVo {
        private int FInterID;
        private int FTrantype;
        private String FBillNo;
        private String FCreateTime;
        private String FOrgaName;
        private String FAmount;
        private String FQty;
        private String FAuxQty;
        private int FRead;

        public int getFInterID() {
            return FInterID;
        }

        public int getFTrantype() {
            return FTrantype;
        }

        public String getFBillNo() {
            return FBillNo;
        }

        public String getFCreateTime() {
            return FCreateTime;
        }

        public String getFOrgaName() {
            return FOrgaName;
        }

        public String getFAmount() {
            return FAmount;
        }

        public String getFQty() {
            return FQty;
        }

        public String getFAuxQty() {
            return FAuxQty;
        }

        public int getFRead() {
            return FRead;
        }

        public void setFRead(int FRead) {
            this.FRead = FRead;
        }
    }

    /**
     * A delivery bill; FHydw is the carrier and FHyBillNo its waybill number.
     */
    public static class DeliveryVo extends BillVo {
        private String FHydw;
        private String FHyBillNo;

        public String getFHydw() {
            return FHydw;
        }

        public String getFHyBillNo() {
            return FHyBillNo;
        }
    }

    /**
     * A customer's request to join; FEnd is 1 once it was handled.
     */
    public static class JoinVo {
        private int FItemID;
        private String FAttacher;
        private String FOrgaName;
        private String FTime;
        private String FPhone;
        private String FAddress;
        private int FRead;
        private int FEnd;
        private List<ValueVo> FImageList;

        public int getFItemID() {
            return FItemID;
        }

        public String getFAttacher() {
            return FAttacher;
        }

        public String getFOrgaName() {
            return FOrgaName;
        }

        public String getFTime() {
            return FTime;
        }

        public String getFPhone() {
            return FPhone;
        }

        public String getFAddress() {
            return FAddress;
        }

        public int getFRead() {
            return FRead;
        }

        public void setFRead(int FRead) {
            this.FRead = FRead;
        }

        public int getFEnd() {
            return FEnd;
        }

        public List<ValueVo> getFImageList() {
            return FImageList;
        }
    }

    /**
     * An order bill; FCause is the reason given when it was cancelled.
     */
    public static class OrderVo extends BillVo {
        private int FTypeID;
        private String FCause;

        public int getFTypeID() {
            return FTypeID;
        }

        public String getFCause() {
            return FCause;
        }
    }

    /**
     * A receipt: amount settled, amount paid, amount written off and the account.
     */
    public static class ReceivablesVo {
        private String FCreateTime;
        private String FOrgaName;
        private String FSettleAmount;
        private String FPayMentAmount;
        private String FOddMent;
        private String FAcctDesc;
        private int FRead;

        public String getFCreateTime() {
            return FCreateTime;
        }

        public String getFOrgaName() {
            return FOrgaName;
        }

        public String getFSettleAmount() {
            return FSettleAmount;
        }

        public String getFPayMentAmount() {
            return FPayMentAmount;
        }

        public String getFOddMent() {
            return FOddMent;
        }

        public String getFAcctDesc() {
            return FAcctDesc;
        }

        public int getFRead() {
            return FRead;
        }
    }
}
