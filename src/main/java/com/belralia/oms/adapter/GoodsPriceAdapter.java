package com.belralia.oms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.bean.ChangePriceBean;

import java.util.List;

/**
 * Read-only list of a goods' prices: caption and value per row.
 */
public class GoodsPriceAdapter extends BaseAdapter {

    private List<ChangePriceBean.ChangePriceData> mList;
    private Context mContext;
    private LayoutInflater inflater;

    /**
     * The list must not be null, because getCount calls size on it directly.
     */
    public GoodsPriceAdapter(List<ChangePriceBean.ChangePriceData> mList, Context mContext) {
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
            convertView = inflater.inflate(R.layout.item_goods_price, null);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_item_goods_price_name);
            holder.tvValue = (TextView) convertView.findViewById(R.id.tv_item_goods_price_value);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ChangePriceBean.ChangePriceData data = mList.get(position);
        holder.tvName.setText(data.getFCaption());
        holder.tvValue.setText(data.getFValue());
        return convertView;
    }

    class ViewHolder {
        public TextView tvName;
        public TextView tvValue;
    }
}
