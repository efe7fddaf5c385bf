/*
 * Shows goods information as name and value rows, and the first row is styled as a header. getView
 * reuses rows through a ViewHolder and changes the background, text alignment and name field
 * depending on whether the row is the first one.
 */
package com.belralia.oms.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.bean.GoodsInformationBean.GoodsInformationData;

import java.util.List;

public class GoodsInformationAdapter extends BaseAdapter{
	private Context mContext;
	private List<GoodsInformationData> mList;
	private LayoutInflater inflater;
	private GoodsInformationData goodsInformationData;
	public GoodsInformationAdapter(List<GoodsInformationData> list,Context context){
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
		ViewHolder holder = null;;
		if(convertView == null){
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_goods_information, null);
			holder.tvName = (TextView) convertView.findViewById(R.id.tv_item_goods_information_name);
			holder.tvValue = (TextView) convertView.findViewById(R.id.tv_item_goods_information_value);
			holder.llBg = (LinearLayout) convertView.findViewById(R.id.ll_goods_information_bg);
			
			convertView.setTag(holder);
		}
		else{
			holder = (ViewHolder)convertView.getTag();
		}
		goodsInformationData = mList.get(position);
		// Position 0 is the header: orange background, centered text, and getFName as its label.
		// Every other row shows getFAttrib, left-aligned on white.
		if(position == 0){
			holder.llBg.setBackgroundColor(mContext.getResources().getColor(R.color.list_head_orange));
			holder.tvName.setText(goodsInformationData.getFName());
			holder.tvValue.setText(goodsInformationData.getFValue());
			holder.tvName.setGravity(Gravity.CENTER);
			holder.tvValue.setGravity(Gravity.CENTER);
		}else {
			// Both branches set gravity and background because a recycled header view could
			// otherwise carry its centered orange style into a normal row.
			holder.tvName.setGravity(Gravity.LEFT);
			holder.tvValue.setGravity(Gravity.LEFT);
			holder.llBg.setBackgroundColor(mContext.getResources().getColor(R.color.white));
			holder.tvName.setText(goodsInformationData.getFAttrib());
			holder.tvValue.setText(goodsInformationData.getFValue());
		}
		
		
		
		return convertView;
	}
	
	
	class ViewHolder{
		public TextView tvName, tvValue;
		public LinearLayout llBg;
	}

}
