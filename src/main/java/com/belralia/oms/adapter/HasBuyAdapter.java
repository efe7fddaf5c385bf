/*
 * Lists purchase-history records in striped rows, reusing each inflated view through a ViewHolder.
 * Each bind sets the background colour from the parity of the position, then copies the record's
 * date, quantities, price, amounts and purchase count into text fields. The barcode text is filled
 * in but always hidden.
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
import com.belralia.oms.bean.HasBuyBean;
import com.belralia.oms.bean.HasBuyBean.HasData;

import java.util.List;

public class HasBuyAdapter extends BaseAdapter{
	private Context mContext;
	private List<HasBuyBean.HasData> mList;
	private LayoutInflater inflater;
	/**
	 * Holds only the record bound most recently and is overwritten on every bind.
	 */
	private HasData documentData;
	public HasBuyAdapter(List<HasData> list,Context context){
		this.mList = list;
		this.mContext = context;
		inflater = LayoutInflater.from(context);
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if(convertView == null){
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_has_buy, null);
			holder.tvTime = (TextView) convertView.findViewById(R.id.tv_item_has_buy_time);
			holder.tvCurrentQty = (TextView) convertView.findViewById(R.id.tv_item_has_buy_current_quty);
			holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_item_has_buy_price);
			holder.tvAmount = (TextView) convertView.findViewById(R.id.tv_item_has_buy_amount);
			holder.tvNum = (TextView) convertView.findViewById(R.id.tv_item_has_buy_num);
			holder.tvAllQty = (TextView) convertView.findViewById(R.id.tv_item_has_buy_all_qty);
			holder.tvAllMoney = (TextView) convertView.findViewById(R.id.tv_item_has_buy_all_money);
			holder.tvBarCode = (TextView) convertView.findViewById(R.id.tv_item_has_buy_barcode);
			holder.llBg = (LinearLayout) convertView.findViewById(R.id.ll_item_has_buy_bg);
			
			convertView.setTag(holder);
		}
		else{
			holder = (ViewHolder)convertView.getTag();
		}
	
		// Even positions are white and odd positions use List_bg; for example rows 0 and 2 are
		// white and rows 1 and 3 are shaded. Both cases are set because views are recycled.
		if(position%2 == 0){
			holder.llBg.setBackgroundColor(mContext.getResources().getColor(R.color.white));
		}
		else{
			holder.llBg.setBackgroundColor(mContext.getResources().getColor(R.color.List_bg));
		}
		documentData = mList.get(position);
		holder.tvTime.setText(documentData.getFLastDate());
		holder.tvCurrentQty.setText(documentData.getFQty());
		holder.tvPrice.setText(documentData.getFPrice());
		holder.tvAmount.setText(documentData.getFAmount());
		// The purchase count, the total quantity and the total amount are read from the same
		// record as the row's own values.
		holder.tvNum.setText(documentData.getFTimes());
		holder.tvAllQty.setText(documentData.getFSumQty());
		holder.tvAllMoney.setText(documentData.getFSumAmount());
		holder.tvBarCode.setText(documentData.getFBarCode());
		// The barcode is written and then hidden on every bind, so it never shows even in a
		// recycled view.
		holder.tvBarCode.setVisibility(View.GONE);
		
		return convertView;
	}
	
	class ViewHolder{
		public TextView tvBarCode, tvTime, tvCurrentQty, tvPrice,tvAmount,tvNum,tvAllQty,tvAllMoney;
		public LinearLayout llBg;
	}

}
