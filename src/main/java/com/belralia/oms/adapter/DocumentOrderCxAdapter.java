/*
 * Binds promotion entries to rows that show a coloured title, a type badge and the gifts tied to
 * each promotion. getView adds a red savings suffix to the title, picks a badge by type length and
 * colours it by type text, then branches on FAllowSelZp: 0 only lists the entry's gifts, 1 also
 * shows a pick button. Tapping that button, when isEdit is "1", builds a gift URL from the login
 * data read in the constructor plus amount and bzkMount, and opens ShopCarZpPop with it.
 */
package com.belralia.oms.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.api.DocumentAPI;
import com.belralia.oms.bean.ShopingCarZpListBean;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.db.DataStorage;
import com.belralia.oms.ui.document.ShopCarZpPop;
import com.smart.library.util.IntentUtil;
import com.smart.library.view.ScrowListView;

import java.io.Serializable;
import java.util.List;

public class DocumentOrderCxAdapter extends BaseAdapter{
	private List<ShopingCarZpListBean> mList;
	private Context mContext;
	private LayoutInflater inflater;
	/**
	 * Read once in the constructor; its server address and Ydhid go into the gift URL built when
	 * the pick button is tapped.
	 */
	private UserBean userBean;
	/**
	 * amount and bzkMount are passed unchanged to DocumentAPI.GetZpData; isEdit must equal "1" for
	 * the pick button to do anything.
	 */
	private String amount;
	private String bzkMount;
	private String isEdit;
	/**
	 * first, end and titleText are rewritten on every getView call and hold the span bounds of the
	 * current title.
	 */
	private int first;
	private int end;
	private String titleText;
	
	public DocumentOrderCxAdapter(Context mContext,List<ShopingCarZpListBean> mList,String amount,String bzkMount,String isEdit){
		this.userBean=DataStorage.getLoginData(mContext);
		this.mContext=mContext;
		this.mList=mList;
		this.amount=amount;
		this.bzkMount=bzkMount;
		this.isEdit=isEdit;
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
		ViewHolder holder;
		if(convertView==null){
			holder=new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.it_shopcar_zp, null);
			holder.NameTv=(TextView)convertView.findViewById(R.id.tv_spc_zp_name);
			holder.ContentTv=(TextView)convertView.findViewById(R.id.btn_spc_zp_get);
			holder.llGetZp=(LinearLayout)convertView.findViewById(R.id.ll_apc_zp_get);
			holder.tvCutMoey=(TextView)convertView.findViewById(R.id.tv_spc_zp_name_money);
			holder.typeTv=(TextView)convertView.findViewById(R.id.tv_spc_zp_type);
			holder.typeLarge=(TextView)convertView.findViewById(R.id.tv_spc_zp_large);
			
			holder.mScrowListView=(ScrowListView)convertView.findViewById(R.id.slv_sp_zp_list);
			
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder)convertView.getTag();
		}
		// Only the exact text "0" drops the savings suffix, so any other form of zero is still
		// appended; FYhAmount must not be null because equals is called on it.
		if(!mList.get(position).getFYhAmount().equals("0")){
			first = mList.get(position).getFTitle().length();
			titleText = mList.get(position).getFTitle()+mContext.getResources().getString(R.string.report_order_money_save)+mList.get(position).getFYhAmount();
			 end = titleText.length();
		}else {
			first = mList.get(position).getFTitle().length();
			titleText = mList.get(position).getFTitle();
			 end = titleText.length();
		}
		 // With a 5-character title and a non-zero amount, first is 5 and end is the full length,
		 // so characters 0 to 4 keep the default colour and the rest turn red; with "0", first
		 // equals end and the red span is skipped.
		 SpannableStringBuilder style=new SpannableStringBuilder(titleText);
		 style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.defalute_text_color)),0,first,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); 
		 if (first!=end) {
			 style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.red)),first,end,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		}
		
		
		holder.NameTv.setText(style);
		// A type text of exactly three characters uses the large badge, any other length the
		// normal one; each branch hides the other badge so a recycled row never shows both.
		if(mList.get(position).getFCxtype().length()==3){
			holder.typeLarge.setVisibility(View.VISIBLE);
			holder.typeTv.setVisibility(View.GONE);
			holder.typeLarge.setText(mList.get(position).getFCxtype());
			
		}else{
			holder.typeLarge.setVisibility(View.GONE);
			holder.typeTv.setVisibility(View.VISIBLE);
			holder.typeTv.setText(mList.get(position).getFCxtype());
		}
		// Both badges get a background on every bind, blue when the type contains the
		// report_order_money_cx string and orange otherwise.
		if(mList.get(position).getFCxtype().contains(mContext.getResources().getString(R.string.report_order_money_cx))){
			holder.typeLarge.setBackgroundResource(R.drawable.shape_blue_bg_color);
			holder.typeTv.setBackgroundResource(R.drawable.shape_blue_bg_color);
		}else{
			holder.typeLarge.setBackgroundResource(R.drawable.shape_login_submit_orange_color);
			holder.typeTv.setBackgroundResource(R.drawable.shape_login_submit_orange_color);
		}
		
		// Fixed gifts: the pick button is hidden and the gift list appears only when the entry
		// carries one.
		if(mList.get(position).getFAllowSelZp()==0){ //不可选赠品
			holder.ContentTv.setVisibility(View.GONE);
			holder.llGetZp.setVisibility(View.GONE);
			holder.mScrowListView.setVisibility(View.GONE);
			if(mList.get(position).getFZpList()!=null){
				holder.mScrowListView.setVisibility(View.VISIBLE);
				Zpadapter mZpadapter =new Zpadapter(mContext,mList.get(position).getFZpList());
	        	holder.mScrowListView.setAdapter(mZpadapter);
			}
		
        	holder.mScrowListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
				}
			});
        	
		}else if(mList.get(position).getFAllowSelZp()==1){ //可选赠品
			holder.ContentTv.setVisibility(View.VISIBLE);
			holder.llGetZp.setVisibility(View.VISIBLE);
			holder.mScrowListView.setVisibility(View.GONE);
			  // The handler reads the entry through this captured index at tap time, so it sees
			  // the entry's values at the moment of the click.
			  final int id=position;
	        	holder.ContentTv.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// mContext must be an Activity because it is cast for the launch; the
						// popup gets the URL, the maximum gift quantity as text, the row index and
						// the current gift list.
						if(isEdit.equals("1")){
					 		 String url = userBean.getHttpUrl()+DocumentAPI.GetZpData(mList.get(id).getFGroupID()+"",userBean.getHttpUrl(),amount,bzkMount,userBean.getYdhid());
							 Log.e("赠品",url);
							 Bundle bundle=new Bundle();
							 bundle.putString("zpUrl", url);
							 bundle.putString("maxNum", mList.get(id).getFMaxZsQty()+"");
							 bundle.putInt("position", id);
							 bundle.putSerializable("zpList", (Serializable)mList.get(id).getFZpList());
							 IntentUtil.mStartActivityWithBundle((Activity)mContext, ShopCarZpPop.class, bundle);
						}
					}
				});
	        	
				if(mList.get(position).getFZpList()!=null){
					 holder.mScrowListView.setVisibility(View.VISIBLE);
					 Zpadapter mZpadapter =new Zpadapter(mContext,mList.get(position).getFZpList());
			        	holder.mScrowListView.setAdapter(mZpadapter);
				}
				 holder.mScrowListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> parent, View view,
								int position, long id) {
						}
					});
			}
		
		return convertView;
	}
	public static class ViewHolder{
		public TextView NameTv;
		public ImageView ImgIv;
		public TextView ContentTv;
		public LinearLayout llGetZp;
		public TextView tvCutMoey;
		public TextView typeTv,typeLarge;
		public ScrowListView mScrowListView;
		
	}
}
