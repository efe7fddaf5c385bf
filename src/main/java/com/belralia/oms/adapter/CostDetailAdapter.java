package com.belralia.oms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.bean.DocumentCostDetailBean;

import java.util.List;

/**
 * Lists the rows of a cost bill: expense item, amount and memo. Bill number and total are shown
 * by the screen, not per row.
 */
public class CostDetailAdapter extends BaseAdapter {

    private List<DocumentCostDetailBean.DocumentCostDetailData> mList;
    private Context mContext;
    private LayoutInflater inflater;

    /**
     * The list must not be null, because getCount calls size on it directly.
     */
    public CostDetailAdapter(List<DocumentCostDetailBean.DocumentCostDetailData> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_document_cost_detail, null);
            holder.tvItem = (TextView) convertView.findViewById(R.id.tv_item_document_cost_detail_item);
            holder.tvAmount = (TextView) convertView.findViewById(R.id.tv_item_document_cost_detail_amount);
            holder.tvMemo = (TextView) convertView.findViewById(R.id.tv_item_document_cost_detail_memo);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DocumentCostDetailBean.DocumentCostDetailData data = mList.get(position);
        holder.tvItem.setText(data.getFExpItem());
        holder.tvAmount.setText(data.getFAmount());
        holder.tvMemo.setText(data.getFMemo());
        return convertView;
    }

    class ViewHolder {
        public TextView tvItem;
        public TextView tvAmount;
        public TextView tvMemo;
    }
}
