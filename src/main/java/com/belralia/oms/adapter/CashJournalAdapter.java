/*
 * Fills one row of a cash journal table with five cells: date, summary, debit, credit and ending
 * balance. Each cell gets its own alignment and background.
 */
package com.belralia.oms.adapter;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.bean.CrashJournalBean;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;

import java.util.List;

public class CashJournalAdapter extends BaseQuickAdapter<CrashJournalBean.CrashJournal2, BaseMyViewHolder> implements View.OnClickListener{
    public CashJournalAdapter(int layoutResId, List<CrashJournalBean.CrashJournal2> data) {
        super(layoutResId, data);
    }

    public CashJournalAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Every cell's gravity, text and background are set on every bind, so a recycled row carries
     * nothing over from the previous item.
     */
    @Override
    protected void convert(BaseMyViewHolder helper, CrashJournalBean.CrashJournal2 item) {
        TextView tv1 = (TextView) helper.getView(R.id.one);
        TextView tv2 = (TextView) helper.getView(R.id.two);
        TextView tv3 = (TextView) helper.getView(R.id.three);
        TextView tv4 = (TextView) helper.getView(R.id.four);
        TextView tv5 = (TextView) helper.getView(R.id.five);
        //现金流水日期
        tv1.setGravity(Gravity.CENTER);
        tv1.setText(item.getFDate());
        tv1.setBackgroundResource(R.drawable.shape_send_summary);
        //表头摘要
        tv2.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        tv2.setText(item.getFExp());
        tv2.setBackgroundResource(R.drawable.shape_send_summary);
        //借
        tv3.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        tv3.setText(item.getFDebit());
        tv3.setBackgroundResource(R.drawable.shape_send_summary);
        //贷
        tv4.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        tv4.setText(item.getFCredit());
        tv4.setBackgroundResource(R.drawable.shape_send_summary);
        //结余
        tv5.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        tv5.setText(item.getFEndbal());
        // The balance cell uses the title shape, while the other four cells use the plain summary
        // shape.
        tv5.setBackgroundResource(R.drawable.shape_send_summary_title);
    }

    @Override
    public void onClick(View v) {

    }
}
