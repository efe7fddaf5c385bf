/*
 * Integer codes that tag event bus messages: general codes at top level, and nested classes
 * holding codes for particular screens.
 */
package com.belralia.oms.utils.yzfutils.eventbus;

/**
 * EventBus消息类型
 */
public final class EventCode {
    //通用多事件刷新
    public static final int REFRESH = 99;
    //第一种事件
    public static final int A = 1;
    //第二种事件
    public static final int B = 2;
    //第三种事件
    public static final int C = 3;

    /**
     * Values repeat across groups, e.g. RESULTBEAN here and in NewGoodsClassificationActivity are
     * both 0x01, and GET_DATE is 1 in two classes, so a code is only unique within its own class
     * and a receiver must know which group it listens for.
     */
    public final static class NewCustomerClassificationActivity {

        public final static int RESULTBEAN = 0x01;
        public final static int GET_FIRST_IMG = 0x02;

    }

    public final static class NewGoodsClassificationActivity {

        public final static int RESULTBEAN = 0x01;
        public final static int GET_FIRST_IMG = 0x02;

    }

    public final static class CustomerLocationActivity {

        public final static int LOCATION_ADDRESS = 1;

    }

    public final static class CostDetailActivity {

        public final static int GET_DATE = 1;

    }

    public final static class DetailTableActivity {

        public final static int GET_DATE = 1;

    }

    public final static class SubmitAct {

        public final static int REFRESH_FOddMent = 0x6F;
        public final static int REFRESH_FBillZkRate = 0x70;
        public final static int REFRESH_REAL_AMOUNT = 0x7B;

    }

    public final static class PaymentActivity {

        public final static int BILLS_MONEY = 1;
        public final static int QRCODE_SCAN  = 2;

    }

}
