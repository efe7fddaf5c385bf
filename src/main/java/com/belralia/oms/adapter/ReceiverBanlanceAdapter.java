/*
 * Fills the detail columns of a receivable balance list: amount, last trade date, salesperson,
 * mobile phone and contact for each balance item. Rows are reused through a holder in the view tag
 * and get white or List_bg backgrounds by position parity. The line count for all five columns
 * comes from the organisation name length, even though this adapter does not show the name. That
 * is the same rule ReceiverBalanceLeftAdapter applies to the name it shows, so rows at the same
 * position in both lists get the same line count.
 */
package com.belralia.oms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.bean.ReceiverBalanceBean;

import java.util.List;

public class ReceiverBanlanceAdapter extends BaseAdapter {
    private List<ReceiverBalanceBean.BalanceData> mList;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Last item bound by getView; overwritten on every call.
     */
    private ReceiverBalanceBean.BalanceData documentData;


    public ReceiverBanlanceAdapter(List<ReceiverBalanceBean.BalanceData> list, Context context) {
        mList = list;
        mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.item_receiver_balance, null);
            holder.tvMoney = (TextView) view.findViewById(R.id.tv_item_receiver_balance_money);
            holder.tvEndTime = (TextView) view.findViewById(R.id.tv_item_receiver_balance_enddate);
            holder.tvSaler = (TextView) view.findViewById(R.id.tv_item_receiver_balance_saler);
            holder.tvPhone = (TextView) view.findViewById(R.id.tv_item_receiver_balance_phone);
            holder.tvContact = (TextView) view.findViewById(R.id.tv_item_receiver_balance_contact);
            // Row root whose background alternates by position.
            holder.llBg = (LinearLayout) view.findViewById(R.id.ll_item_receiver_balance_bg);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();

        }
        // Position 0 is white and position 1 List_bg; set on every bind because a recycled row may
        // hold the other colour.
        if (i % 2 == 0) {
            holder.llBg.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.llBg.setBackgroundColor(mContext.getResources().getColor(R.color.List_bg));
        }

        documentData = mList.get(i);
        // A 9-character name such as "ABCDEFGHI" gives all five columns two lines even when their
        // own text is short; 8 characters or fewer gives one line.
        if (documentData.getFOrgaName().length() > 8) {
            holder.tvMoney.setLines(2);
            holder.tvEndTime.setLines(2);
            holder.tvSaler.setLines(2);
            holder.tvPhone.setLines(2);
            holder.tvContact.setLines(2);
        } else {
            // Resetting to one line is needed because a recycled row keeps the line count from its
            // previous item.
            holder.tvMoney.setLines(1);
            holder.tvEndTime.setLines(1);
            holder.tvSaler.setLines(1);
            holder.tvPhone.setLines(1);
            holder.tvContact.setLines(1);
        }

        // The phone column shows getFMovePhone and the contact column shows getFAttacher.
        holder.tvMoney.setText(documentData.getFAmount());
        holder.tvEndTime.setText(documentData.getFLastTradeDate());
        holder.tvSaler.setText(documentData.getFSaler());
        holder.tvPhone.setText(documentData.getFMovePhone());
        holder.tvContact.setText(documentData.getFAttacher());


        return view;
    }

    public class ViewHolder {

        public TextView tvMoney;
        public TextView tvEndTime;
        public TextView tvSaler;
        public LinearLayout llBg;
        public TextView tvPhone;
        public TextView tvContact;


    }


}
