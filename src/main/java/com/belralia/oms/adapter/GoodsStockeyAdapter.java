/*
 * Fills a ListView with stock rows from StockeyListData, showing the stock name with its usable
 * and actual quantities. It follows the same pattern as the sales list: rows are inflated only
 * when none is recycled, and the looked-up views are kept in a ViewHolder tag.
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
import com.belralia.oms.bean.StockeyBean;

import java.util.List;

public class GoodsStockeyAdapter extends BaseAdapter {
    private List<StockeyBean.StockeyListData> mList;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Holds the entry bound by the latest getView call.
     */
    private StockeyBean.StockeyListData stockeyListData;

    public GoodsStockeyAdapter(List<StockeyBean.StockeyListData> mList, Context mContext) {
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
        // The position serves as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates with a null parent and looks up each view once; later calls reuse the holder
        // from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_goods_stockey, null);
            holder.tvWhere = (TextView) convertView.findViewById(R.id.tv_item_goods_stockey_where);
            holder.tvCanUse = (TextView) convertView.findViewById(R.id.tv_item_goods_stockey_can_use);
            holder.tvInFact = (TextView) convertView.findViewById(R.id.tv_item_goods_stockey_in_fact);
            holder.llBg = (LinearLayout) convertView.findViewById(R.id.ll_goods_stockey_bg);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        stockeyListData = mList.get(position);
        holder.tvWhere.setText(stockeyListData.getFStockName());
        holder.tvCanUse.setText(stockeyListData.getFQtyUsable());
        holder.tvInFact.setText(stockeyListData.getFQtyFact());
        return convertView;
    }

    /**
     * Cached views for one row, filled once when the row is inflated.
     */
    class ViewHolder {
        public TextView tvWhere;
        public TextView tvCanUse;
        public TextView tvInFact;
        public LinearLayout llBg;
    }
}
