package com.belralia.oms.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.bean.UnitAndExchangeBean;

import java.util.List;

/**
 * desction:改价-促销赠品列表 (FValue1 the promotion, FValue2 the gift).
 */
public class ChangePriceGiftAdapter extends BaseAdapter {
    private Context mContext;
    private Activity mActivity;
    private List<UnitAndExchangeBean.FValue> mList;
    private LayoutInflater inflater;

    public ChangePriceGiftAdapter(List<UnitAndExchangeBean.FValue> mList, Context context, Activity activity) {
        this.mList = mList;
        mContext = context;
        mActivity = activity;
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
            convertView = inflater.inflate(R.layout.item_change_price_gift, null);
            holder.tvValue1 = convertView.findViewById(R.id.tv_item_change_price_gift_value1);
            holder.tvValue2 = convertView.findViewById(R.id.tv_item_change_price_gift_value2);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        UnitAndExchangeBean.FValue value = mList.get(position);
        holder.tvValue1.setText(value.getFValue1());
        holder.tvValue2.setText(value.getFValue2());
        return convertView;
    }

    class ViewHolder {
        public TextView tvValue1;
        public TextView tvValue2;
    }
}
