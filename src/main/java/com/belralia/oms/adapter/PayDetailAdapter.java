/*
 * Lists payment detail rows, each with a bill number, an amount, an unsettled amount, an amount
 * for this payment and a checkbox. Checking a row copies its unsettled amount into FAmount,
 * unchecking sets "0", and tapping the amount opens a number dialog. commit() then sends FAmount
 * to the server as an async GET. Each change to a row's amount text reruns a watcher that totals
 * FAmount over all rows into jiesuan_tv and recomputes shoukuanhou_tv. fillData() reads the
 * ViewHolder that generateView() stores as the view tag.
 */
package com.belralia.oms.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.math.BigDecimal;

import butterknife.BindView;

import com.belralia.oms.R;
import com.belralia.oms.api.FiledAPI;
import com.belralia.oms.base.adapter.VBaseAdapter;
import com.belralia.oms.base.adapter.VBaseViewHolder;
import com.belralia.oms.bean.PaymentDetailBean;
import com.belralia.oms.bean.PaymentDetailCommitBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.utils.DialogUtil;
import com.belralia.oms.utils.yzfutils.DecimalUtil;
import com.belralia.oms.utils.yzfutils.StringUtil;
import com.belralia.oms.utils.yzfutils.TextViewUtil;
import com.belralia.oms.utils.yzfutils.dialog.InputMoneyDialogListener;
import com.belralia.oms.view.widget.yzf.SimpleTextWatcher;
import com.smart.library.okhttp.OkHttpClientManager;
import com.smart.library.util.ToastUtil;
import com.squareup.okhttp.Request;

public class PayDetailAdapter extends VBaseAdapter<PaymentDetailBean.PaymentDetail> {
    /**
     * The fields stay non-private so PayDetailAdapter$ViewHolder_ViewBinding can assign them by
     * resource ID.
     */
    public static class ViewHolder extends VBaseViewHolder {
        @BindView(R.id.no)
        TextView no;
        @BindView(R.id.thispay)
        TextView thispay;
        @BindView(R.id.unpay)
        TextView unpay;
        @BindView(R.id.money)
        TextView money;
        @BindView(R.id.thispay_tv)
        TextView thispay_tv;
        @BindView(R.id.checkbox)
        CheckBox checkbox;
        @BindView(R.id.showtype)
        ImageView showtype;

        protected ViewHolder(View rootView) {
            super(rootView);
        }
    }


    /**
     * A value equal to "2323" selects the 收款 wording in the after-balance label, and any other
     * value selects 付款.
     */
    String type;
    String orgaid;
    PayDetailListener listener;
    /**
     * These labels belong to the caller. jiesuan_tv gets the total, shoukuanqian_tv is only read
     * as the number the total is subtracted from, and shoukuanhou_tv gets the result.
     */
    TextView jiesuan_tv;
    TextView shoukuanqian_tv;
    TextView shoukuanhou_tv;
    private UserBean userBean;
    boolean isFirstCome=true;

    public interface PayDetailListener {
        void getAllAmount(double amount);
    }


    public PayDetailAdapter(Context context, TextView jiesuan_tv, TextView shoukuanqian_tv,
                            TextView shoukuanhou_tv, UserBean userBean, String type, String orgaid) {
        super(context);
        this.jiesuan_tv = jiesuan_tv;
        this.shoukuanqian_tv = shoukuanqian_tv;
        this.shoukuanhou_tv = shoukuanhou_tv;
        this.userBean = userBean;
        this.type = type;
        this.orgaid = orgaid;
    }

    /**
     * Runs on every bind and re-registers all listeners, which capture this position and this
     * bean.
     */
    @Override
    public void fillData(final int position, View convertView) {

        final PaymentDetailBean.PaymentDetail paymentDetail = mData.get(position);
        final ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.money.setText("金额：" + paymentDetail.getFBillAmount());
        holder.no.setText("单号：" + paymentDetail.getFBillNo());
        // Commas are stripped and written back because the checkbox copies FSettleUnCpl into
        // FAmount, and commit() parses FAmount with Double.parseDouble. For example, "1,200.50"
        // becomes "1200.50".
        if (paymentDetail.getFSettleUnCpl().contains(",")) {
            paymentDetail.setFSettleUnCpl(paymentDetail.getFSettleUnCpl().replace(",", ""));
        }
        // Both branches set visibility so a recycled view drops the previous row's icon.
        if (paymentDetail.getFCheck() == 1) {
            holder.showtype.setVisibility(View.VISIBLE);
        } else {
            holder.showtype.setVisibility(View.GONE);
        }
        holder.unpay.setText("未结算：" + paymentDetail.getFSettleUnCpl());
        // Underlines the layout's own label text over the range 0 to length − 1. Tapping this
        // label opens the same dialog as thispay_tv.
        TextViewUtil.setTextViewUnderLine(holder.thispay, holder.thispay.getText().toString(),
                0, holder.thispay.getText().toString().length() - 1);
        // The tag marks the position this view now shows. Listeners from earlier binds compare it
        // with their own position and return early, which matters because addTextChangedListener
        // keeps adding watchers to a reused view.
        holder.checkbox.setTag(position);
        // For FSel 1 the commit flag is cleared before setChecked(true). If that call fires the
        // checked-change listener, the listener skips the post and resets the flag.
        if (paymentDetail.getFSel() == 1) {
            paymentDetail.setCommit(false);
            holder.checkbox.setChecked(true);
        } else {
            paymentDetail.setCommit(true);
            holder.checkbox.setChecked(false);
        }
        holder.thispay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickPay(paymentDetail, holder);
            }
        });
        holder.thispay_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickPay(paymentDetail, holder);
            }
        });
        final  ViewHolder holder_old=holder;
        //设置输入框监视器
        holder.thispay_tv.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if((Integer)holder_old.checkbox.getTag()!=position){
                    return;
                }
                // Sums the beans' FAmount, not the typed text, and removes commas first, so
                // "1,000" and "250.5" give 1250.5. The formatted total is parsed again in
                // updateShoukuanQianhou().
                double allPayAmount = 0.00;
                for (int i = 0; i < mData.size(); i++) {
                    allPayAmount += Double.parseDouble(mData.get(i).getFAmount().replace(",", ""));
                }
                String payAmount = DecimalUtil.halfUp2Bit0(allPayAmount);
                jiesuan_tv.setText(payAmount);
                updateShoukuanQianhou(payAmount);
            }
        });
        holder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if((Integer)holder_old.checkbox.getTag()!=position){
                    return;
                }                if (isChecked) {

                    // Only a preselected row's first checked event keeps its stored FAmount. The
                    // setFirstCome(false) call below makes every later check overwrite it.
                    if(paymentDetail.getFSel()==1&&paymentDetail.isFirstCome()){
                        //当前是默认进入，并不是点击checkbox的时候，这时不修改fAmount，因为他是已有的值
                    }else{
                        paymentDetail.setFAmount(paymentDetail.getFSettleUnCpl());
                        // Reads the amount back from the label, so "未结算：1200.50" becomes
                        // "1200.50".
                        String s=holder.unpay.getText().toString();
                        s=s.replace("未结算：","");
                        holder.thispay_tv.setText(DecimalUtil.subDotZero(s));
                    }
                } else {
                    paymentDetail.setFAmount("0");
                    holder.thispay_tv.setText("0");

                }
                // A cleared flag marks a programmatic change: the flag is reset and nothing is
                // sent.
                if (paymentDetail.isCommit()) {
                    commit(paymentDetail);
                } else {
                    paymentDetail.setCommit(true);
                }
                paymentDetail.setFirstCome(false);
            }
        });
        // This setText fires the watcher, so the totals refresh on every bind. The flag is then
        // set so that the next checkbox change posts.
        holder.thispay_tv.setText(DecimalUtil.subDotZero(paymentDetail.getFAmount()));
        paymentDetail.setCommit(true);

    }

    /**
     * Shows the unsettled amount with FAmount prefilled and applies the confirmed entry to this
     * row.
     */
    private void clickPay( final PaymentDetailBean.PaymentDetail paymentDetail ,final ViewHolder holder) {


        InputMoneyDialog(mContext, paymentDetail.getFSettleUnCpl(), paymentDetail.getFAmount(), new InputMoneyDialogListener() {
            @Override
            public void ok(String afterInputMoney) {
                holder.thispay_tv.setText(DecimalUtil.subDotZero(afterInputMoney));
                // A nonzero entry checks the row with the flag cleared, so the checkbox listener
                // does not post. That listener may fill FAmount with the whole unsettled amount,
                // which is why FAmount is set only after setChecked.
                if (!"0".equals(holder.thispay_tv.getText().toString().trim())) {
                    paymentDetail.setCommit(false);
                    holder.checkbox.setChecked(true);
                    paymentDetail.setCommit(true);
                    // The entry is stored as the dialog's plain decimal string. For example, a
                    // typed "12" arrives as "12" and is stored as "12".
                    paymentDetail.setFAmount(afterInputMoney);
                    // Setting the text again after FAmount has changed reruns the watcher, so the
                    // total includes the entry.
                    holder.thispay_tv.setText(DecimalUtil.subDotZero(afterInputMoney));

                } else {
                    paymentDetail.setFAmount("0");
                    holder.checkbox.setChecked(false);
                }
                commit(paymentDetail);

            }
        });
    }


    /**
     * With 5000 in shoukuanqian_tv and a total of "1250.5", shoukuanhou_tv shows the label
     * followed by 3749.5 as formatted by halfUp2Bit0.
     */
    private void updateShoukuanQianhou(String allPayAmount) {
        //收款后欠=收款前欠-总结算
        double qianhou = StringUtil.getViewNum2(shoukuanqian_tv) - Double.parseDouble(allPayAmount);
        shoukuanhou_tv.setText(String.format("%s后欠：%s", "2323".equals(type) ? "收款" : "付款", DecimalUtil.halfUp2Bit0(qianhou)));
    }

    /**
     * Ignores position and always inflates a new row.
     */
    @Override
    public View generateView(int position) {
        View convertView;
        ViewHolder holder;

        convertView = mLayoutInflater.inflate(R.layout.item_paydetail, null, false);
        holder = new ViewHolder(convertView);

        convertView.setTag(holder);
        return convertView;
    }

    public void setListener(PayDetailListener listener) {
        this.listener = listener;
    }

    /**
     * 录入数字的弹层
     */

    public static void InputMoneyDialog(Context context, String contentStr,
                                        String intputDefaultNum, final InputMoneyDialogListener listener) {

        // The listener gets one ok() call per confirm, with a plain decimal string or "0". Cancel
        // and outside taps close the dialog without calling it.
        final AlertDialog dialog = new AlertDialog.Builder(context,
                R.style.Dialog).create();
        dialog.show();

        dialog.setCanceledOnTouchOutside(true);

        // This is set after show(), and every findViewById below searches this layout.
        dialog.getWindow()
                .setContentView(R.layout.dialog_inputmoney);

        TextView dialog_content = (TextView) dialog.getWindow().findViewById(
                R.id.dialog_content);
        dialog_content.setText(contentStr);
        final EditText inputEt = (EditText) dialog.getWindow().findViewById(
                R.id.input_et);
        inputEt.setInputType(InputType.TYPE_CLASS_NUMBER
                | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        inputEt.setText(StringUtil.subDotZero(intputDefaultNum));

        inputEt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A tap while the field lacks focus selects all of its text, so typing replaces
                // the prefilled amount.
                if (!inputEt.hasFocus()) {
                    inputEt.setText(inputEt.getText().toString());
                    inputEt.selectAll();
                }
            }
        });
        dialog.getWindow().findViewById(R.id.dialog_cancel)
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                    }
                });
        dialog.getWindow().findViewById(R.id.dialog_ok)
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Empty text gives "0". Otherwise BigDecimal normalises the text, so "007"
                        // becomes "7", and "." throws NumberFormatException, which also gives "0".
                        dialog.dismiss();
                        if (!"".equals(inputEt.getText().toString())) {
                            String money;
                            try {
                                money = new BigDecimal(inputEt.getText().toString()).toPlainString();
                            } catch (NumberFormatException e) {
                                money = "0";
                            }
                            listener.ok(money);
                        } else {
                            listener.ok("0");
                        }

                    }
                });
        inputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //弹出虚键盘
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // With FLAG_ALT_FOCUSABLE_IM cleared above, the field takes focus and the soft keyboard is
        // requested 20 ms later from a posted Runnable.
        inputEt.setFocusableInTouchMode(true);
        inputEt.requestFocus();

        inputEt.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) inputEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(inputEt, 0);
            }
        },20);
    }


    /**
     * Builds the URL from the user's base URL and FiledAPI.getPaymentDetailCommit. FAmount must
     * parse as a double, or this throws before any request is made.
     */
    private void commit(PaymentDetailBean.PaymentDetail paymentDetail) {
        String method = FiledAPI.getPaymentDetailCommit(userBean.getYdhid(), paymentDetail.getFTrantype() + "", orgaid
                , paymentDetail.getFInterID(), paymentDetail.getFXs(), Double.parseDouble(paymentDetail.getFAmount()));
        String url = userBean.getHttpUrl() + method;
        Log.e("提交", url);
        // The progress dialog stays up until a callback closes it. Errors show the exception
        // message as a toast, and neither callback changes rows or totals.
        DialogUtil.showRoundProcessDialog(mContext, mContext.getResources().getString(R.string.toast_now_wait));
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<PaymentDetailCommitBean>() {
            @Override
            public void onError(Request request, Exception e) {
                DialogUtil.closeRoundProcessDialog();
                ToastUtil.showToast(mContext, e.getMessage());
                e.printStackTrace();
            }

            @Override
            public void onResponse(PaymentDetailCommitBean response) {
                DialogUtil.closeRoundProcessDialog();
                // In the response, only a success value other than "1" is reported, as a toast of
                // the server message.
                if (response.getSuccess().equals("1")) {
                    if (response != null) {
                        response.getResult();
                    }
                } else {
                    ToastUtil.showToast(mContext, response.getMessage());
                }
            }
        });
    }
}
