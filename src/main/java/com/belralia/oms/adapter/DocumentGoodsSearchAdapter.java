/*
 * Binds a list of goods search results to rows of four text fields, reusing each inflated row
 * through a ViewHolder kept in its tag. Each bind reads the result at that position and writes its
 * name, stock quantity, price and buy quantity into the row.
 */
package com.belralia.oms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.bean.ResultBean;

import java.util.List;

public class DocumentGoodsSearchAdapter extends BaseAdapter{
	private Context mContext;
	private List<ResultBean> mList;
	private LayoutInflater inflater;
	/**
	 * Holds only the row bound most recently and is overwritten on each getView call.
	 */
	private ResultBean goodsData;
	
	public DocumentGoodsSearchAdapter(Context context,List<ResultBean> list){
		this.mList = list;
		this.mContext = context;
		this.inflater = LayoutInflater.from(context);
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
		// A recycled row keeps its ViewHolder in its tag, so only new rows pay for inflation and
		// findViewById.
		ViewHolder holder = null;;
		if(convertView == null){
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_document_goods_search, null);
			holder.tvName = (TextView) convertView.findViewById(R.id.tv_item_document_goods_search_buy_name);
			holder.tvQuty = (TextView) convertView.findViewById(R.id.tv_item_document_goods_search_buy_quty);
			holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_item_document_goods_search_buy_price);
			holder.tvMoney = (TextView) convertView.findViewById(R.id.tv_item_document_goods_search_buy_money);
			
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		goodsData = mList.get(position);
		holder.tvName.setText(goodsData.getFName());
		holder.tvQuty.setText(goodsData.getFStockQty());
		holder.tvPrice.setText(goodsData.getFPrice());
		// The fourth column, held in tvMoney, shows the buy quantity and not an amount.
		holder.tvMoney.setText(goodsData.getFBuyQty());
		return convertView;
	}
	
	class ViewHolder{
		public TextView tvName, tvQuty, tvPrice, tvMoney;
		
	}

}
