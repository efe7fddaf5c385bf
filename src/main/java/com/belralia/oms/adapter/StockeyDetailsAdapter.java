package com.belralia.oms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.bean.StockeyDetailsBean;

import java.util.List;

/**
 * Stock details of the chosen warehouse, three columns per row as the server sends them.
 */
public class StockeyDetailsAdapter extends BaseAdapter {

    private List<StockeyDetailsBean.StockeyDetails> mList;
    private Context mContext;
    private LayoutInflater inflater;

    /**
     * The list must not be null, because getCount calls size on it directly.
     */
    public StockeyDetailsAdapter(List<StockeyDetailsBean.StockeyDetails> mList, Context mContext) {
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
            convertView = inflater.inflate(R.layout.item_stockey_details, null);
            holder.tvValue1 = (TextView) convertView.findViewById(R.id.tv_item_stockey_details_value1);
            holder.tvValue2 = (TextView) convertView.findViewById(R.id.tv_item_stockey_details_value2);
            holder.tvValue3 = (TextView) convertView.findViewById(R.id.tv_item_stockey_details_value3);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        StockeyDetailsBean.StockeyDetails data = mList.get(position);
        holder.tvValue1.setText(data.getFValue1());
        holder.tvValue2.setText(data.getFValue2());
        holder.tvValue3.setText(data.getFValue3());
        return convertView;
    }

    class ViewHolder {
        public TextView tvValue1;
        public TextView tvValue2;
        public TextView tvValue3;
    }
}
