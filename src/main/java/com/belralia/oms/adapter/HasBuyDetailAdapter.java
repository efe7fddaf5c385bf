/*
 * Shows the detail lines of a purchase history in striped rows, reusing inflated views through a
 * ViewHolder. Each bind colours the row by the parity of its position and writes the date,
 * quantity, price, amount and goods text into five fields.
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
import com.belralia.oms.bean.HasBuyDetailBean.HasBuyDetailData;

import java.util.List;

public class HasBuyDetailAdapter  extends BaseAdapter{
	private Context mContext;
	private List<HasBuyDetailData> mList;
	private LayoutInflater inflater;
	/**
	 * Holds only the record bound most recently and is overwritten on every getView call.
	 */
	private HasBuyDetailData hasBuyDetailData;
	public HasBuyDetailAdapter(List<HasBuyDetailData> list,Context context){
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
		// The ViewHolder stored in the view's tag lets a recycled row skip inflation and
		// findViewById.
		ViewHolder holder = null;;
		if(convertView == null){
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_has_buy_detail, null);
			holder.tvTime = (TextView) convertView.findViewById(R.id.tv_item_has_buy_detail_time);
			holder.tvQuty = (TextView) convertView.findViewById(R.id.tv_item_has_buy_detail_quty);
			holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_item_has_buy_detail_price);
			holder.tvAmount = (TextView) convertView.findViewById(R.id.tv_item_has_buy_detail_amount);
			holder.tvBillid = (TextView) convertView.findViewById(R.id.tv_item_has_buy_detail_billid);
			holder.llBg = (LinearLayout) convertView.findViewById(R.id.ll_item_has_buy_detail_bg);
			convertView.setTag(holder);
		}
		else{
			holder = (ViewHolder)convertView.getTag();
		}
		// The stripes alternate like the purchase list: position 0 is white, 1 is List_bg, 2 is
		// white again. Setting both colours clears whatever the recycled view showed before.
		if(position%2 == 0){
			holder.llBg.setBackgroundColor(mContext.getResources().getColor(R.color.white));
		}
		else{
			holder.llBg.setBackgroundColor(mContext.getResources().getColor(R.color.List_bg));
		}
		hasBuyDetailData = mList.get(position);
		holder.tvTime.setText(hasBuyDetailData.getFDate());
		holder.tvQuty.setText(hasBuyDetailData.getFQty());
		holder.tvPrice.setText(hasBuyDetailData.getFPrice());
		holder.tvAmount.setText(hasBuyDetailData.getFAmount());
		// The field named for a bill id shows the goods value from getFGoods.
		holder.tvBillid.setText(hasBuyDetailData.getFGoods());
		

		return convertView;
	}
	class ViewHolder{
		public TextView tvTime, tvQuty, tvPrice, tvAmount,tvBillid;
		public LinearLayout llBg;
	}
}
