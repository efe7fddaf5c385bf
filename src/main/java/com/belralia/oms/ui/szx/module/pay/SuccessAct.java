/*
 * Shows a received amount after a payment and, when the user goes back, opens a follow-up screen
 * chosen by toType. On creation it posts a sticky EventBusUtil(true) event, so subscribers that
 * register later still receive it.
 */
package com.belralia.oms.ui.szx.module.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.BaseAct;
import com.belralia.oms.utils.EventBusUtil;

import de.greenrobot.event.EventBus;

public class SuccessAct extends BaseAct {
    @BindView(R.id.tv_money)
    TextView tvMoney;
    private int toType;

    public static void action(String money, int toType, Context mActivity) {
        Intent i = new Intent(mActivity, SuccessAct.class);
        i.putExtra("money", money);
        i.putExtra("toType", toType);
        mActivity.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // toType is 0 when the extra is absent, and then going back only closes this screen.
        toType=getIntent().getIntExtra("toType",0);
        // The money extra is shown as given, after a currency sign.
        tvMoney.setText(String.format("¥%s", getIntent().getStringExtra("money")));
        EventBus.getDefault().postSticky(new EventBusUtil(true));
    }

    @Override
    protected void onBack() {
        action();
        finish();
    }

    /**
     * 1 opens ReceivablesAct and 2 opens RechargeAct. Any other value starts nothing, and onBack's
     * finish closes the screen.
     */
    private void action() {
        switch (toType) {
            case 1:
                ReceivablesAct.action(mActivity);
                finish();
                break;
            case 2:
                startActivity(new Intent(mActivity, RechargeAct.class));
                break;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.act_pay_success;
    }

    @Override
    protected String getTitleStr() {
        return "收款成功";
    }
}
