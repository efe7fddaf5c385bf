/*
 * Renders document search results as striped rows whose columns are described at run time by a
 * list of BillStructData. getView picks a white or grey background by position and hands the row
 * container to createView, which builds one text cell per struct entry after the first, or reuses
 * the cells when their count already fits. setView sizes, colours and aligns a new cell from its
 * entry, and setData fetches the cell text by matching the entry's column name to an FCol getter.
 */
package com.belralia.oms.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.bean.BillStructBean.BillStructData;
import com.belralia.oms.bean.DocumentSearchBean.DocumentData;
import com.smart.library.util.DeviceUtils;

import java.util.List;

public class DocumentSearchAdapter extends BaseAdapter{
	private List<DocumentData> mList;
	private Context mContext;
	private LayoutInflater inflater;
	private DocumentData documentData;
	/**
	 * Entry 0 is never rendered; entries 1 to size-1 map to the row's children in order.
	 */
	private List<BillStructData> structList;
	/**
	 * Read once in the constructor, so later changes to the length of structList are not seen.
	 */
	private int size;
	
	
	public DocumentSearchAdapter(List<DocumentData> mList,List<BillStructData> structList,Context context){
		this.mList=mList;
		this.mContext=context;
		this.structList=structList;
		size=structList.size();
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
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_document_search, null);
				holder.llBg=(LinearLayout)convertView.findViewById(R.id.ll_document_search_bg);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		documentData =mList.get(position);
		// Even positions get the white selector and odd ones the grey, striping the list.
		if(position%2==0){
			holder.llBg.setBackgroundResource(R.drawable.document_search_select_white);
		}else{
			holder.llBg.setBackgroundResource(R.drawable.document_search_select_grey);
		}
		
		createView(documentData,holder.llBg,position);
		return convertView;
	}
	class ViewHolder {
		
		public LinearLayout llBg;
		
	}
	
	private void createView(DocumentData documentData,LinearLayout llAll,int position){
		// Example: with 5 struct entries, a recycled row with 4 children takes the reuse branch
		// and only its texts change; any other child count, such as a fresh empty row, is cleared
		// and rebuilt through setView.
		if(size!=(llAll.getChildCount()+1)){
			llAll.removeAllViews();
			for(int i=1;i<size;i++){
				View convertView = View.inflate(mContext, R.layout.item_document_search_left, null);
				TextView tvName=(TextView)convertView.findViewById(R.id.tv_document_search_left_num);
				BillStructData billStructData=structList.get(i);
				setView(billStructData,tvName);
				tvName.setText(setData(billStructData.getFName(), documentData));
				llAll.addView(convertView);
			}
		}else{
			// Child i-1 pairs with entry i because entry 0 is skipped; the widths and visibility
			// set at build time stay as they were.
			for(int i=1;i<size;i++){
				BillStructData billStructData=structList.get(i);
				LinearLayout convertView = (LinearLayout)llAll.getChildAt(i-1);
				TextView tvName=(TextView)convertView.findViewById(R.id.tv_document_search_left_num);
				tvName.setText(setData(billStructData.getFName(), documentData));
			}
		}
		
	}
	public void setView(BillStructData billStructData, TextView view) {
		// Width 0 hides the cell; otherwise the cell gets 0.006 of the screen width per FWidth
		// unit, so FWidth 100 on a 1080-pixel screen gives 648 pixels.
		if (billStructData.getFWidth() == 0) {
			view.setVisibility(View.GONE);
		} else {
			view.setVisibility(View.VISIBLE);
			view.setTextColor(mContext.getResources().getColor(R.color.dark_grey));
			view.setTextSize(14);

			int width = DeviceUtils.getScreenWidth();
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view
					.getLayoutParams();
			lp.width = (int) (width * (billStructData.getFWidth() * 0.006f));
			view.setLayoutParams(lp);

			setGrity(billStructData.getFAlign(), view);
		}
	}
	
	@SuppressLint("RtlHardcoded")
	private void setGrity(String align, TextView view) {
		// Codes "1", "7" and "4" mean left, right and centre; any other code keeps the current
		// gravity.
		if (align.equals("1")) {
			view.setGravity(Gravity.LEFT | Gravity.CENTER);
		} else if(align.equals("7")) {
			view.setGravity(Gravity.RIGHT | Gravity.CENTER);
		}else if(align.equals("4")) {
			view.setGravity(Gravity.CENTER);
		}
	}
	/**
	 * Column names FCol1 to FCol20 map to the matching getter; any other name yields a fixed
	 * placeholder text, and content must not be null.
	 */
	private String setData(String content ,DocumentData data){
		String getData;
		if (content.equals("FCol1")) {
			getData=data.getFCol1();
		} else if(content.equals("FCol2")) {
			getData=data.getFCol2();
		}else if(content.equals("FCol3")) {
			getData=data.getFCol3();
		}else if(content.equals("FCol4")) {
			getData=data.getFCol4();
		}else if(content.equals("FCol5")) {
			getData=data.getFCol5();
		}else if(content.equals("FCol6")) {
			getData=data.getFCol6();
		}else if(content.equals("FCol7")) {
			getData=data.getFCol7();
		}else if(content.equals("FCol8")) {
			getData=data.getFCol8();
		}else if(content.equals("FCol9")) {
			getData=data.getFCol9();
		}else if(content.equals("FCol10")) {
			getData=data.getFCol10();
		}else if(content.equals("FCol11")) {
			getData=data.getFCol11();
		}else if(content.equals("FCol12")) {
			getData=data.getFCol12();
		}else if(content.equals("FCol13")) {
			getData=data.getFCol13();
		}else if(content.equals("FCol14")) {
			getData=data.getFCol14();
		}else if(content.equals("FCol15")) {
			getData=data.getFCol15();
		}else if(content.equals("FCol16")) {
			getData=data.getFCol16();
		}else if(content.equals("FCol17")) {
			getData=data.getFCol17();
		}else if(content.equals("FCol18")) {
			getData=data.getFCol18();
		}else if(content.equals("FCol19")) {
			getData=data.getFCol19();
		}else if(content.equals("FCol20")) {
			getData=data.getFCol20();
		}else{
			getData="未设置该列值";
		}
		return getData;
	}
		
}
