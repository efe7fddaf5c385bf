/*
 * Binds cart goods to rows with a delete strip on the right, whose width is given to the
 * constructor. Each bind fills icon, name, quantity, price and amount from the bean, flags gift
 * lines with an icon, and greys out invalid goods while replacing their price with a removal text.
 * Taps on the delete strip go, with the row position, to the listener set through
 * setOnRightItemClickListener.
 */
package com.belralia.oms.adapter;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belralia.oms.R;
import com.belralia.oms.bean.ShopingCarListBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.smart.library.util.FrescoUtils;

import java.util.List;

public class DocumentOrderGoodsAdapter extends BaseAdapter{
	private List<ShopingCarListBean> mList;
	/**
	 * Width in pixels of the delete strip, fixed at construction.
	 */
	private int mRightWidth = 0;
	private Context mContext;
	private UserBean userBean;
	private onRightItemClickListener mListener = null;
	
	public DocumentOrderGoodsAdapter(Context mContext,List<ShopingCarListBean> mList,int rightWidth){
		this.userBean=DataStorage.getLoginData(mContext);
		this.mContext=mContext;
		this.mList=mList;
		mRightWidth = rightWidth;
	}
	/**
	 * Only swaps the reference; the caller must call notifyDataSetChanged for the list to redraw.
	 */
	public void setData(List<ShopingCarListBean> list){
		mList =list;
	}
	@Override
	public int getCount() {
		// A null list counts as empty, so no rows are asked for before setData supplies one.
		return mList==null?0:mList.size();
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
		ViewHolder holder;
		if(convertView==null){
			holder=new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_document_order_goods_list, null);
			holder.ivIcon=(SimpleDraweeView)convertView.findViewById(R.id.iv_item_document_order_goods_icon);
			holder.name=(TextView)convertView.findViewById(R.id.iv_item_document_order_goods_name);
			holder.price=(TextView)convertView.findViewById(R.id.iv_item_document_order_goods_price);
			holder.amount=(TextView)convertView.findViewById(R.id.iv_item_document_order_goods_amount);
			holder.quty=(TextView)convertView.findViewById(R.id.iv_item_document_order_goods_quty);
			holder.zptype=(TextView)convertView.findViewById(R.id.iv_item_document_order_goods_zptype);
			holder.zpIv=(ImageView)convertView.findViewById(R.id.iv_sc_it_zp);
			holder.llBg=(RelativeLayout)convertView.findViewById(R.id.ll_item_document_order_goods_bg);
			holder.deLl=(LinearLayout)convertView.findViewById(R.id.ll_sc_it_delete);
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder)convertView.getTag();
		}
		//左右滑动菜单宽度调整
		LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Params are rebuilt on every bind: the main area takes the full row width and the delete
        // strip exactly mRightWidth pixels.
        holder.llBg.setLayoutParams(lp1);
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(mRightWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        holder.deLl.setLayoutParams(lp2);
		holder.ivIcon.setImageURI(FrescoUtils.setUri(mList.get(position).getFImageUrl()));
		holder.zptype.setText(mList.get(position).getFPreSendType());
		holder.name.setText(mList.get(position).getFName());
		holder.quty.setText(mList.get(position).getFQty());
		// The price is set here for every row; the invalid branch below overwrites it afterwards,
		// so this order matters.
		holder.price.setText(mList.get(position).getFPrice());
		holder.amount.setText(mList.get(position).getFAmount());
		
		//判断是不是赠品
		if(mList.get(position).getFPreSend()==1){
			holder.zpIv.setVisibility(View.VISIBLE);
		}else{
			holder.zpIv.setVisibility(View.GONE);
		}
		// Zero saturation turns the icon grey for invalid goods.
		ColorMatrix cm = new ColorMatrix();  
        cm.setSaturation(0);  
        ColorMatrixColorFilter grayColorFilter = new ColorMatrixColorFilter(cm);  
		// Rows are recycled, so the valid branch restores the white background, dark name colour
		// and null icon filter that an earlier invalid item may have left; FInvalid values other
		// than 0 and 1 change none of these.
		if(mList.get(position).getFInvalid()==1){
			holder.llBg.setBackgroundColor(mContext.getResources().getColor(R.color.default_shape_line_color_bg));
			holder.amount.setVisibility(View.GONE);
			holder.price.setText(mContext.getResources().getString(R.string.report_order_has_remove));
			holder.name.setTextColor(mContext.getResources().getColor(R.color.defalute_grey_text));
			holder.ivIcon.setColorFilter(grayColorFilter);
		}else if(mList.get(position).getFInvalid()==0){
			// Gift lines show their send type in place of the amount; regular lines show the
			// amount and hide the type.
			if(mList.get(position).getFPreSend()==1){
				holder.amount.setVisibility(View.GONE);
				holder.zptype.setVisibility(View.VISIBLE);
			}else{
				holder.amount.setVisibility(View.VISIBLE);
				holder.zptype.setVisibility(View.GONE);
			}
			holder.llBg.setBackgroundColor(mContext.getResources().getColor(R.color.white));
			holder.name.setTextColor(mContext.getResources().getColor(R.color.dark_grey));
			holder.ivIcon.setColorFilter(null);
		}
		
		// A new listener is set on each bind so the captured position matches the item now in this
		// row; taps do nothing until a listener is registered.
		holder.deLl.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(mListener!=null){
			           mListener.onRightItemClick(v, position);
			        }
			}
		});
		return convertView;
	}
	public static class ViewHolder{
		SimpleDraweeView ivIcon;
		public TextView name,price,amount,quty,zptype;
		public ImageView zpIv;
		public RelativeLayout llBg;
		public LinearLayout deLl;
	}
	public void setOnRightItemClickListener(onRightItemClickListener listener){
        mListener = listener;
    }
	
	/**
	 * Receives the tapped delete view and the adapter position of its row.
	 */
	public interface onRightItemClickListener {
        void onRightItemClick(View v, int position);
}
}
