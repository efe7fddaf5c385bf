package com.belralia.oms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belralia.oms.R;
import com.belralia.oms.ui.report.StockDetailActivity;
import com.smart.library.util.FrescoUtils;

import java.util.List;

/**
 * Stock balance report: one goods per row with its image, barcode, packing, quantity, price,
 * amount and the quantities on sale and purchase orders.
 */
public class StockeyDetailAdapter extends BaseAdapter {

    /**
     * Kept by reference: the screen appends later pages to this list through getmList and then
     * calls notifyDataSetChanged.
     */
    private List<StockDetailActivity.Data> mList;
    private Context mContext;
    private LayoutInflater inflater;

    public StockeyDetailAdapter(List<StockDetailActivity.Data> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    public List<StockDetailActivity.Data> getmList() {
        return mList;
    }

    @Override
    public int getCount() {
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
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_stock_detail, null);
            holder.ivIcon = (SimpleDraweeView) convertView.findViewById(R.id.iv_item_stock_detail_icon);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_item_stock_detail_name);
            holder.tvBarCode = (TextView) convertView.findViewById(R.id.tv_item_stock_detail_barcode);
            holder.tvPackages = (TextView) convertView.findViewById(R.id.tv_item_stock_detail_packages);
            holder.tvQty = (TextView) convertView.findViewById(R.id.tv_item_stock_detail_qty);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_item_stock_detail_price);
            holder.tvAmount = (TextView) convertView.findViewById(R.id.tv_item_stock_detail_amount);
            holder.tvXsOrder = (TextView) convertView.findViewById(R.id.tv_item_stock_detail_xs_order);
            holder.tvCgOrder = (TextView) convertView.findViewById(R.id.tv_item_stock_detail_cg_order);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        StockDetailActivity.Data data = mList.get(position);
        holder.ivIcon.setImageURI(FrescoUtils.setUri(data.getFImageUrl()));
        holder.tvName.setText(data.getFName());
        holder.tvBarCode.setText(data.getFBarCode());
        holder.tvPackages.setText(data.getFPackages());
        holder.tvQty.setText(data.getFQty());
        holder.tvPrice.setText(data.getFPrice());
        holder.tvAmount.setText(data.getFAmount());
        holder.tvXsOrder.setText(data.getFXsOrder());
        holder.tvCgOrder.setText(data.getFCgOrder());
        return convertView;
    }

    class ViewHolder {
        public SimpleDraweeView ivIcon;
        public TextView tvName;
        public TextView tvBarCode;
        public TextView tvPackages;
        public TextView tvQty;
        public TextView tvPrice;
        public TextView tvAmount;
        public TextView tvXsOrder;
        public TextView tvCgOrder;
    }
}
