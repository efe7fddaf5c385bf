/*
 * Lists classification groups by name, with an arrow on groups that have children. It only
 * displays rows and handles no clicks. The list must be non-null, because getCount() reads its
 * size directly.
 */
package com.belralia.oms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.bean.SelectClassificationBean;

import java.util.List;

public class SelectClassificationAdapter extends BaseAdapter {
    private Context mContext;
    private List<SelectClassificationBean.SelectClassificationData> mList;
    public SelectClassificationAdapter(List<SelectClassificationBean.SelectClassificationData> mList, Context context) {
        this.mList = mList;
        mContext = context;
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
     * A new row is inflated only when convertView is null. Otherwise the holder cached in its tag
     * is reused.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView == null) {

            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_select_classification, null);
            holder.NameTv = (TextView) convertView.findViewById(R.id.tv_item_select_classification_name);
            holder.nextIv = convertView.findViewById(R.id.iv_item_select_classification_arrow);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.NameTv.setText(mList.get(position).getFGroupName());
        // Only an FHasChild of exactly "1" shows the arrow, and GONE frees its space otherwise.
        // Both branches run so recycled rows don't keep the last state. A null FHasChild throws
        // here.
        if (mList.get(position).getFHasChild().equals("1")){
            holder.nextIv.setVisibility(View.VISIBLE);
        }else {
            holder.nextIv.setVisibility(View.GONE);
        }
        return convertView;
    }

    public class ViewHolder
    {
        public TextView NameTv;
        public  ImageView nextIv;
    }

}
