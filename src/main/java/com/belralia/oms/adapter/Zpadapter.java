/*
 * Lists the gift items of a shopping-cart entry, each row with name, struck-through price,
 * quantity and image. The server address is read once from DataStorage at construction and
 * prefixed to every item's image path. The isClose value is read again on every bind to decide
 * whether prices show. Rows are recycled through a zpViewHolder kept as the view's tag.
 */
package com.belralia.oms.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belralia.oms.R;
import com.belralia.oms.bean.ShopingCarChildZpListBean;
import com.belralia.oms.db.DataStorage;
import com.smart.library.util.FrescoUtils;
import com.smart.library.view.ScrowListView;

import java.util.List;

public class Zpadapter extends BaseAdapter{
	private List<ShopingCarChildZpListBean> mZpList;
	private Context mZpContext;
	private LayoutInflater Zpinflater;
	private String serviceAddress;

	public Zpadapter(Context Zpcontext,List<ShopingCarChildZpListBean> list){
		this.mZpContext = Zpcontext;
		this.mZpList = list;
		Zpinflater =LayoutInflater.from(mZpContext);
		// Read only here, so a later change to the stored address does not reach this adapter.
		serviceAddress= DataStorage.getData(Zpcontext,"serviceAddress");
	}
	@Override
	public int getCount() {
		return mZpList.size();
	}

	@Override
	public Object getItem(int position) {
		return mZpList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		zpViewHolder holder;
		if (convertView == null) {
			holder = new zpViewHolder();
			convertView =LayoutInflater.from(mZpContext).inflate(R.layout.it_shopcar_zp_list, null);
			holder.NameTv = (TextView) convertView.findViewById(R.id.tv_zp_it_name);
			holder.ContentTv = (TextView) convertView.findViewById(R.id.tv_zp_it_prize);
			holder.QtyTv = (TextView) convertView.findViewById(R.id.tv_zp_it_qty);
			holder.QtyTv.setVisibility(View.VISIBLE);
			// Set once at inflation, so every recycled row keeps the strike-through price style.
			holder.ContentTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			holder.ImgIv = (SimpleDraweeView) convertView.findViewById(R.id.iv_zp_it_icon);
			
			convertView.setTag(holder);
		} else {
			holder = (zpViewHolder) convertView.getTag();
		}
		// Prices show only when the stored isClose value equals "0"; any other value hides them.
		// The value must be non-null since equals is called on it.
		if(DataStorage.getData(mZpContext,"isClose").equals("0")){
            holder.ContentTv.setVisibility(View.VISIBLE);
            // The price text is the money-unit string followed directly by FPrice, with nothing
            // between them.
            holder.ContentTv.setText(mZpContext.getResources().getString(R.string.report_order_money_unit) + mZpList.get(position).getFPrice());
		}else {
            holder.ContentTv.setVisibility(View.GONE);
		}
		holder.NameTv.setText(mZpList.get(position).getFName());
		if(mZpList.get(position).getFZsQty().equals(mZpContext.getResources().getString(R.string.report_order_zero))){//买x送x，赠品的数量为0隐藏数量
            holder.QtyTv.setVisibility(View.GONE);
		}else {
            holder.QtyTv.setVisibility(View.VISIBLE);
            // The quantity is shown as the raw FZsQty string.
            holder.QtyTv.setText(mZpList.get(position).getFZsQty());
		}

		// Address and image path are joined with nothing between them, so one of them must supply
		// the separator. The joined string goes through FrescoUtils.setUri into the
		// SimpleDraweeView.
		holder.ImgIv.setImageURI(FrescoUtils.setUri(serviceAddress + mZpList.get(position).getFImageUrl()));
		return convertView;
	}



	public static class zpViewHolder {
		public TextView NameTv;
		public TextView ContentTv;
		public TextView QtyTv;
		public ScrowListView mScrowListView;
		public SimpleDraweeView ImgIv;
	}
}
