package com.belralia.oms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belralia.oms.R;

/**
 * Adapter for the gift type menu, one label per row.
 */
public class ZpMenuAdapter extends BaseAdapter {

    private Context mContext;
    private String mList[];
    private LayoutInflater inflater;

    public ZpMenuAdapter(String[] mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.length;
    }

    @Override
    public Object getItem(int position) {
        return mList[position];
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
            convertView = inflater.inflate(R.layout.item_menu, null);
            holder.namgeTv = (TextView) convertView.findViewById(R.id.tv_item_menu_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.namgeTv.setText(mList[position]);
        return convertView;
    }

    class ViewHolder {
        public TextView namgeTv;
    }
}
