/*
 * Records a prepayment for a customer, showing the received amount plus the remnant as a live
 * settle total. It can either open the QR payment screen or, when the showbelowSk flag is 1, save
 * the bill directly with a date, receiving account and remarks. customerId comes from the launch
 * intent or picker result 1001, and accountId from picker result 1002. check() guards both submit
 * paths, and the direct save also needs an account.
 */
package com.belralia.oms.ui.szx.module.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.BaseAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.files.FilesAct;
import com.belralia.oms.ui.szx.module.files.vo.BaseFilesVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.BigDecimalUtils;
import com.belralia.oms.ui.szx.utils.TimeUtils;
import com.belralia.oms.ui.szx.view.XEditText;
import com.belralia.oms.utils.yzfutils.pickertime.PickerTimeUtil;

import java.util.Date;

/**
 * 预存款
 */
public class RechargeAct extends BaseAct {

    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    @BindView(R.id.et_money)
    XEditText etMoney;
    @BindView(R.id.et_remnant)
    XEditText etRemnant;
    @BindView(R.id.tv_settle)
    TextView tvSettle;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.ll_receivables)
    LinearLayout llReceivables;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.et_remarks)
    XEditText etRemarks;
    @BindView(R.id.ll_remarks)
    LinearLayout llRemarks;

    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_date)
    LinearLayout llDate;

    @BindView(R.id.ll_customer)
    LinearLayout llCustomer;


    /**
     * 0 means no customer chosen; check() rejects submission in that case.
     */
    private int customerId;
    /**
     * Date shown in tvDate; the label text, not this field, is what savebill sends. It defaults to
     * the current time.
     */
    private Date currentDate;
    /**
     * Receiving account from picker request 1002; only the direct save path requires it to be
     * non-zero.
     */
    private int accountId;

    public static void action(int customerId, String customerName, Context context){
        Intent intent = new Intent(context, RechargeAct.class);
        intent.putExtra("customerId", customerId);
        intent.putExtra("customerName", customerName);
        context.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The new intent's extras are not read; the form is cleared to no customer and no account,
        // with today's date.
        super.onNewIntent(intent);
        accountId = 0;
        customerId = 0;
        currentDate = new Date();
        tvDate.setText(TimeUtils.date2DateStr(currentDate));
        tvCustomer.setText(null);
        etMoney.setText(null);
        etRemnant.setText(null);
        etRemarks.setText(null);
        tvAccount.setText(null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentDate = new Date();
        tvDate.setText(TimeUtils.date2DateStr(currentDate));
        tvCustomer.setText(getIntent().getStringExtra("customerName"));
        customerId = getIntent().getIntExtra("customerId", 0);
        etMoney.setOnXTextChangeListener(new XEditText.OnXTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Settle total is remnant plus amount, formatted with "#.#". For example, amount
                // "100" and remnant "20.5" show 120.5. The same formula sits on both fields, so
                // editing either one updates it.
                tvSettle.setText(BigDecimalUtils.getFormat("#.#", BigDecimalUtils.string2BigDecimal0(etRemnant.getTrimmedString())
                        .add(BigDecimalUtils.string2BigDecimal0(etMoney.getTrimmedString()))));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etRemnant.setOnXTextChangeListener(new XEditText.OnXTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvSettle.setText(BigDecimalUtils.getFormat("#.#", BigDecimalUtils.string2BigDecimal0(etRemnant.getTrimmedString())
                        .add(BigDecimalUtils.string2BigDecimal0(etMoney.getTrimmedString()))));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        OkHttpHelper.request(Api.showbelowSk(), new NetCallBack<ResponseVo<Integer>>() {
            @Override
            public void doSuccess(ResponseVo<Integer> bean) {
                // Flag 1 shows the direct submit button, account row and remarks and makes the
                // date row clickable. Any other value hides these, leaving only the QR path.
                if (bean.getData().intValue() == 1) {
                    tvSubmit.setVisibility(View.VISIBLE);
                    llDate.setClickable(true);
                    llRemarks.setVisibility(View.VISIBLE);
                    llReceivables.setVisibility(View.VISIBLE);
                } else {
                    tvSubmit.setVisibility(View.GONE);
                    llDate.setClickable(false);
                    llRemarks.setVisibility(View.GONE);
                    llReceivables.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.btn_submit, R.id.ll_receivables, R.id.tv_submit, R.id.ll_date, R.id.ll_customer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_date:
                // The picker opens at the current date; the chosen date replaces both the field
                // and the label.
                PickerTimeUtil.initTimePickerView(mActivity, currentDate, "yyyy-MM-dd", new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        currentDate = date;
                        tvDate.setText(TimeUtils.date2DateStr(currentDate));
                    }
                }).show();
                break;
            case R.id.ll_customer:
                FilesAct.action(1, -1, mActivity, 1001);
                break;
            case R.id.btn_submit:
                if (!check()) {
                    return;
                }
                // QR path: the remnant is sent after conversion through string2BigDecimal0 rather
                // than as the raw field text, and the bill ids argument is "0".
                QrCodeAct.action(customerId, "0", etMoney.getTrimmedString(), BigDecimalUtils.string2BigDecimal0(etRemnant.getTrimmedString()).toString(), 2, mActivity);
                break;
            case R.id.ll_receivables:
                FilesAct.action(11, -1, mActivity, 1002);
                break;
            case R.id.tv_submit:
                if (!check()) {
                    return;
                }
                // The account is checked only here, since the QR path does not send one.
                if (accountId == 0) {
                    toastFail("请选择收款帐户！");
                    return;
                }
                OkHttpHelper.request(Api.savebill(customerId, 0, "0", tvDate.getText().toString(), etMoney.getTrimmedString(), BigDecimalUtils.string2BigDecimal0(etRemnant.getTrimmedString()).toString(), etMoney.getTrimmedString(), accountId, etRemarks.getTrimmedString()), new NetCallBack<ResponseVo>() {
                    @Override
                    public void doSuccess(ResponseVo bean) {
                        // After the server accepts the bill, the success screen is shown with the
                        // amount and this screen closes.
                        SuccessAct.action(etMoney.getTrimmedString(), 2, mActivity);
                        finish();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Requires a chosen customer and a received amount that is not zero; for example, "0.00" is
     * rejected. A failure shows a toast and returns false.
     */
    private boolean check() {
        if (customerId == 0) {
            toastFail("请选择收款客户！");
            return false;
        }
        if (BigDecimalUtils.string2BigDecimal0(etMoney.getTrimmedString()).doubleValue() == 0) {
            toastFail("请填写实收金额！");
            return false;
        }
        return true;
    }

    @Override
    protected void onActResultOK(int request, Intent data) {
        switch (request) {
            // 1001 sets the customer and 1002 the receiving account; both read the same serialized
            // "object" extra.
            case 1001:
                BaseFilesVo filesVo = (BaseFilesVo) data.getSerializableExtra("object");
                tvCustomer.setText(filesVo.getFName());
                customerId = filesVo.getFItemID();
                break;
            case 1002:
                filesVo = (BaseFilesVo) data.getSerializableExtra("object");
                tvAccount.setText(filesVo.getFName());
                accountId = filesVo.getFItemID();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.act_receivables_recharge;
    }

    @Override
    protected String getTitleStr() {
        return "预存款";
    }
}
