package com.belralia.oms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.bean.CostDetailBean;

import java.util.List;

/**
 * Lists the goods of a cost application detail: name and quantity per row.
 */
public class CostDetailGoodsAdapter extends BaseAdapter {

    private List<CostDetailBean.CostDetailGoods> mList;
    private Context mContext;
    private LayoutInflater inflater;

    /**
     * The list must not be null, because getCount calls size on it directly.
     */
    public CostDetailGoodsAdapter(List<CostDetailBean.CostDetailGoods> mList, Context mContext) {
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
            convertView = inflater.inflate(R.layout.item_cost_detail_goods, null);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_item_cost_detail_goods_name);
            holder.tvQuty = (TextView) convertView.findViewById(R.id.tv_item_cost_detail_goods_quty);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CostDetailBean.CostDetailGoods goods = mList.get(position);
        holder.tvName.setText(goods.getFName());
        holder.tvQuty.setText(goods.getFQty());
        return convertView;
    }

    class ViewHolder {
        public TextView tvName;
        public TextView tvQuty;
    }
}
