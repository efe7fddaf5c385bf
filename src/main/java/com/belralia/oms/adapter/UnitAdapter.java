/*
 * Shows each unit conversion as one text line built from the auxiliary unit name, the exchange
 * value and the unit name. Recycled rows are reused through a cached ViewHolder.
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
import com.belralia.oms.bean.UnitBean;
import com.belralia.oms.utils.yzfutils.StringUtil;

import java.util.List;

/**
 * desction:辅助单位
 */
public class UnitAdapter extends BaseAdapter {
    private Context mContext;
    private List<UnitBean.UnitData> mList;

    private LayoutInflater inflater;


    public UnitAdapter(List<UnitBean.UnitData> mList, Context context) {
        this.mList = mList;
        mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // A null list gives 0 rows, so getView and getItem are never asked for a position in that
        // case.
        return mList == null ? 0 : mList.size();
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

        ViewHolder holder = null;
        if (convertView == null) {

            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_value, null);
            holder.namgeTv = (TextView) convertView.findViewById(R.id.tv_item_value_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // With FAuxUnit "box" and FUnitName "pcs", the text is "1box=", then FExchange as
        // formatted by StringUtil.subDotZero, then "pcs". The exchange is turned into a string
        // with ""+ first, so its declared type does not matter.
        holder.namgeTv.setText("1"+(mList.get(position).getFAuxUnit())+"="+ StringUtil.subDotZero(""+(mList.get(position).getFExchange()))+mList.get(position).getFUnitName());
        return convertView;
    }


    class ViewHolder {
        public ImageView ivSelect;

        public TextView namgeTv;

    }
}
