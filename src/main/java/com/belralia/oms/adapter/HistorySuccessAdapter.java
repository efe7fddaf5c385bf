/*
 * Turns HistorySuccessBean.HistoryData items into item_history_success rows that show a date, a
 * price and a quantity. getView reuses recycled rows through a ViewHolder kept in the view's tag.
 * It then writes the three bean strings for the requested position; there is no striping or click
 * handling.
 */
package com.belralia.oms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.bean.HistorySuccessBean;

import java.util.List;

public class HistorySuccessAdapter extends BaseAdapter {
    private List<HistorySuccessBean.HistoryData> mList;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Holds the item currently being bound; each getView call reassigns it.
     */
    private HistorySuccessBean.HistoryData historyData;


    public HistorySuccessAdapter(List<HistorySuccessBean.HistoryData> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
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
        // Position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a newly inflated row looks up its three text views; recycled rows fetch them back
        // from the tag set here.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_history_success, null);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_item_hitory_data);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_item_hitory_price);
            holder.tvQty = (TextView) convertView.findViewById(R.id.tv_item_hitory_quty);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // All three fields are rewritten on every bind, so a recycled row shows nothing left over
        // from its previous item.
        historyData = mList.get(position);
        holder.tvTime.setText(historyData.getFDate());
        holder.tvPrice.setText(historyData.getFPrice());
        holder.tvQty.setText(historyData.getFQty());
        return convertView;


    }

    class ViewHolder {
        public TextView tvTime, tvPrice, tvQty;
    }
}
