/*
 * Fills a ListView with sales rows, one per GodsSaleData entry, showing month, quantity, amount,
 * rate and the FTB and FHB values as given. A row view is inflated only when none is recycled, and
 * its TextViews are cached in a ViewHolder stored as the view's tag. The first row gets the orange
 * list-head colour and every other row white.
 */
package com.belralia.oms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.bean.GoodsSaleBean;

import java.util.List;

public class GoodsSaleAdapter extends BaseAdapter {
    /**
     * Held by reference, so changes the caller makes to this list show up after
     * notifyDataSetChanged.
     */
    private List<GoodsSaleBean.GodsSaleData> mList;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Scratch field holding the entry bound by the latest getView call.
     */
    private GoodsSaleBean.GodsSaleData goodsSaleData;

    public GoodsSaleAdapter(List<GoodsSaleBean.GodsSaleData> mList, Context mContext) {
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
        // Ids are positions, so they stay stable only while the list order is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when no recycled view is offered; the holder saves the
        // findViewById lookups on reuse.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_goods_sale, null);
            holder.tvMonth = (TextView) convertView.findViewById(R.id.tv_item_goods_sale_month);
            holder.tvQty = (TextView) convertView.findViewById(R.id.tv_item_goods_sale_quty);
            holder.tvMoney = (TextView) convertView.findViewById(R.id.tv_item_goods_sale_money);
            holder.tvRate = (TextView) convertView.findViewById(R.id.tv_item_goods_sale_rate);
            holder.tvTb = (TextView) convertView.findViewById(R.id.tv_item_goods_sale_ftb);
            holder.tvHb = (TextView) convertView.findViewById(R.id.tv_item_goods_sale_fhb);
            holder.llBg = (LinearLayout) convertView.findViewById(R.id.ll_item_goods_sale);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        goodsSaleData = mList.get(position);
        // Both colours are set on each call because a recycled view may come from the header row
        // or from a plain row.
        if(position==0) {
            holder.llBg.setBackgroundColor(mContext.getResources().getColor(R.color.list_head_orange));
        }else{
            holder.llBg.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
        holder.tvMonth.setText(goodsSaleData.getFMonth());
        holder.tvQty.setText(goodsSaleData.getFSaleQty());
        holder.tvRate.setText(goodsSaleData.getFSaleRate());
        holder.tvMoney.setText(goodsSaleData.getFSaleAmount());
        holder.tvTb.setText(goodsSaleData.getFTB());
        holder.tvHb.setText(goodsSaleData.getFHB());
        return convertView;
    }
    /**
     * Caches one row's views; created only in getView's inflate branch.
     */
    class ViewHolder {
        public TextView tvMonth;
        public TextView tvQty;
        public TextView tvMoney;
        public TextView tvRate;
        public TextView tvTb;
        public TextView tvHb;
        public LinearLayout llBg;
    }
}
