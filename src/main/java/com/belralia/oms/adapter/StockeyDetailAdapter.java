package com.belralia.oms.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belralia.oms.R;
import com.belralia.oms.ui.report.StockDetailActivity;
import com.smart.library.util.FrescoUtils;

import java.util.List;

/**
 * Stock balance report: one goods per row with its image, barcode, packing, quantity, price,
 * amount and the quantities on sale and purchase orders.
 */
public class StockeyDetailAdapter extends TextRowsAdapter<StockDetailActivity.Data> {

    /**
     * Kept by reference: the screen appends later pages to this list through getmList and then
     * calls notifyDataSetChanged.
     */
    private List<StockDetailActivity.Data> mList;

    public StockeyDetailAdapter(List<StockDetailActivity.Data> mList, Context mContext) {
        super(mList, mContext, R.layout.item_stock_detail, R.id.tv_item_stock_detail_name,
                R.id.tv_item_stock_detail_barcode, R.id.tv_item_stock_detail_packages, R.id.tv_item_stock_detail_qty,
                R.id.tv_item_stock_detail_price, R.id.tv_item_stock_detail_amount,
                R.id.tv_item_stock_detail_xs_order, R.id.tv_item_stock_detail_cg_order);
        this.mList = mList;
    }

    public List<StockDetailActivity.Data> getmList() {
        return mList;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        SimpleDraweeView ivIcon = (SimpleDraweeView) view.findViewById(R.id.iv_item_stock_detail_icon);
        ivIcon.setImageURI(FrescoUtils.setUri(mList.get(position).getFImageUrl()));
        return view;
    }

    @Override
    protected String[] getTexts(StockDetailActivity.Data item) {
        return new String[]{item.getFName(), item.getFBarCode(), item.getFPackages(), item.getFQty(),
                item.getFPrice(), item.getFAmount(), item.getFXsOrder(), item.getFCgOrder()};
    }
}
