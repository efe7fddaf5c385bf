/*
 * Shows each price entry as a row with its caption and its value in two text views, reusing
 * recycled rows through a cached ViewHolder.
 */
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
 * desction:弹出价格-listView
 */
public class SelectPriceAdapter extends BaseAdapter {
    private Context mContext;
    private List<ChangePriceBean.ChangePriceData> mList;

    private LayoutInflater inflater;


    /**
     * The inflater is created once from the context and reused for every row. The list must be
     * non-null, because getCount() reads its size.
     */
    public SelectPriceAdapter(List<ChangePriceBean.ChangePriceData> mList, Context context) {
        this.mList = mList;
        mContext = context;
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

    /**
     * Only the first bind of a view inflates item_select_price and finds its views. Later binds
     * just reset both texts, which is enough because every row sets both.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView == null) {

            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_select_price, null);
            holder.namgeTv = (TextView) convertView.findViewById(R.id.tv_item_select_price_name);
            holder.priceTv=convertView.findViewById(R.id.tv_item_select_price_price);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.namgeTv.setText((mList.get(position).getFCaption()));
        holder.priceTv.setText(mList.get(position).getFValue());
        return convertView;
    }


    class ViewHolder {

        public TextView namgeTv;

        public TextView priceTv;

    }
}
