package com.belralia.oms.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.base.adapter.VBaseAdapter;
import com.belralia.oms.bean.GoodCheck2;
import com.belralia.oms.utils.yzfutils.DecimalUtil;
import com.belralia.oms.utils.yzfutils.StringUtil;

/**
 * Bank accounts of a delivery check: one account per row with an amount field. Every edit is
 * written into the row's FAmount and the sum of all accounts is reported to the
 * AllAmountListener. An account's amount is capped so that the bank total never exceeds the
 * actual amount minus the deferred amount.
 */
public class SendCheckAdapter extends VBaseAdapter<GoodCheck2> {

    private TextView actulAmountTv;
    private EditText clear0Et;
    private AllAmountListener listener;

    /**
     * The views are the screen's amount fields: actual amount, outstanding amount, bank total,
     * deferred amount, refund amount and note. Only the actual and deferred amounts are needed here;
     * the screen recomputes the others when told the new bank total.
     */
    public SendCheckAdapter(Context mContext, TextView actulAmountTv, TextView unreceiveTv, TextView allBankTv,
                            EditText clear0Et, EditText refundAmountEt, EditText hintEt) {
        super(mContext);
        this.actulAmountTv = actulAmountTv;
        this.clear0Et = clear0Et;
    }

    public void setListener(AllAmountListener listener) {
        this.listener = listener;
    }

    @Override
    public void fillData(int position, View v) {
        ViewHolder vh = (ViewHolder) v.getTag();
        GoodCheck2 item = mData.get(position);
        vh.position = position;
        vh.tvName.setText(item.getFAcctName());
        // The text is set with the watcher paused, so binding a row does not count as an edit.
        vh.binding = true;
        vh.etAmount.setText(item.getFAmount() == 0 ? "" : DecimalUtil.halfUp2Bit0(item.getFAmount()));
        vh.binding = false;
    }

    /**
     * Sum of the amounts of all accounts except the one at position.
     */
    private double otherAmount(int position) {
        double sum = 0;
        for (int i = 0; i < mData.size(); i++) {
            if (i != position) {
                sum += mData.get(i).getFAmount();
            }
        }
        return sum;
    }

    @Override
    public View generateView(int position) {
        View v = mLayoutInflater.inflate(R.layout.item_send_check, null, false);
        final ViewHolder vh = new ViewHolder();
        vh.tvName = (TextView) v.findViewById(R.id.tv_item_send_check_name);
        vh.etAmount = (EditText) v.findViewById(R.id.et_item_send_check_amount);
        vh.etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (vh.binding || vh.position < 0 || vh.position >= mData.size()) {
                    return;
                }
                double amount;
                try {
                    amount = StringUtil.getViewNum(vh.etAmount);
                } catch (NumberFormatException e) {
                    amount = 0;
                }
                double others = otherAmount(vh.position);
                double max = StringUtil.getViewNum(actulAmountTv) - StringUtil.getViewNum(clear0Et) - others;
                if (max < 0) {
                    max = 0;
                }
                if (amount > max) {
                    // The capped value is written back with the watcher paused.
                    amount = max;
                    vh.binding = true;
                    vh.etAmount.setText(DecimalUtil.halfUp2Bit0(amount));
                    vh.etAmount.setSelection(vh.etAmount.getText().length());
                    vh.binding = false;
                }
                mData.get(vh.position).setFAmount(amount);
                if (listener != null) {
                    listener.getAllAmount(others + amount);
                }
            }
        });
        v.setTag(vh);
        return v;
    }

    class ViewHolder {
        TextView tvName;
        EditText etAmount;
        int position = -1;
        boolean binding;
    }

    /**
     * Told the new sum of all bank account amounts after every edit.
     */
    public interface AllAmountListener {
        void getAllAmount(double amount);
    }
}
