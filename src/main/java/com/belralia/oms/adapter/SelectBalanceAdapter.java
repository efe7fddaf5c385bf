/*
 * Lists balance groups with their name, count and amount, plus a select control on groups that
 * have children. The click listener comes from the caller and is shared by all rows. Each control
 * carries its row position as its tag so that listener can look up the item in the same list.
 */
package com.belralia.oms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.bean.ReceiverBalanceBean;

import java.util.List;

public class SelectBalanceAdapter extends BaseAdapter {
    private Context mContext;
    private List<ReceiverBalanceBean.BalanceData> mList;
    private View.OnClickListener selectClickListener;

    public SelectBalanceAdapter(List<ReceiverBalanceBean.BalanceData> mList, Context context, View.OnClickListener selectClickListener) {
        this.mList = mList;
        mContext = context;
        this.selectClickListener = selectClickListener;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Views are looked up once per inflated row and cached in the ViewHolder tag, and recycled
     * rows reuse them.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView == null) {

            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_select_balance, null);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_item_select_balance_name);
            holder.tvNum = convertView.findViewById(R.id.tv_item_select_balance_num);
            holder.tvMoney = convertView.findViewById(R.id.tv_item_select_balance_money);
            holder.tv_select = convertView.findViewById(R.id.tv_select);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvName.setText(mList.get(position).getFGroupName());
        holder.tvNum.setText(mList.get(position).getFCount());
        holder.tvMoney.setText(mList.get(position).getFAmount());
        // FHasChild must be non-null. Only "1" shows the control, and INVISIBLE otherwise keeps
        // the control's layout space.
        if (mList.get(position).getFHasChild().equals("1")){
            holder.tv_select.setVisibility(View.VISIBLE);
        }else {
            holder.tv_select.setVisibility(View.INVISIBLE);
        }
        // The tag is rewritten on every bind, so a recycled control reports its current position
        // rather than the one it was created for.
        holder.tv_select.setTag(position);
        holder.tv_select.setOnClickListener(selectClickListener);
        return convertView;
    }

    public class ViewHolder
    {
        public TextView tvName;
        public  TextView tvNum;
        public  TextView tvMoney;
        public  TextView tv_select;

    }
}
