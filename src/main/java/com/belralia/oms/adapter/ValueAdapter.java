package com.belralia.oms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.bean.AddCustomerBean;

import java.util.List;

/**
 * Lists the selectable values of a data field, one per row.
 */
public class ValueAdapter extends BaseAdapter {
    private Context mContext;
    private List<AddCustomerBean.AddCustomerData.Value> mList;

    private LayoutInflater inflater;

    /**
     * The list is kept as given, so it must not be null.
     */
    public ValueAdapter(List<AddCustomerBean.AddCustomerData.Value> mList, Context context) {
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_value, null);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_item_value_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvName.setText(mList.get(position).getFValue());
        return convertView;
    }

    class ViewHolder {
        public TextView tvName;
    }
}
