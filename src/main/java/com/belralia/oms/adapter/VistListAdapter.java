/*
 * Fills a ListView with customer visit records, one row per list entry, showing customer name,
 * status, salesperson, address and, for completed visits, the visit time. getView reuses recycled
 * row views through a ViewHolder stored as the view's tag, then rebinds every text and visibility
 * for the current position. The status text decides both the status color and whether the time
 * shows.
 */
package com.belralia.oms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.bean.CustomerVistBean;

import java.util.List;

public class VistListAdapter extends BaseAdapter{

	private List<CustomerVistBean.vistData> mList;
	private Context mContext;
	private LayoutInflater inflater;
	/**
	 * Scratch slot for the entry bound in the latest getView call; it carries no meaning between
	 * calls.
	 */
	private CustomerVistBean.vistData visData;

	public VistListAdapter(List<CustomerVistBean.vistData> mList, Context mContext) {
		super();
		this.mList = mList;
		this.mContext = mContext;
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
		// The position doubles as the id, so ids shift when entries are inserted or removed.
		return position;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A null convertView means no recycled row is available: inflate one, look up its views
		// once and keep them in the tag so later reuse skips findViewById.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.list_item_layout, null);
			holder.tvName = (TextView) convertView
					.findViewById(R.id.tv_item_customer_vist_list_name);
			holder.tvStatus = (TextView) convertView
					.findViewById(R.id.tv_item_customer_vist_list_status);
			holder.tvSaler = (TextView) convertView
					.findViewById(R.id.tv_item_customer_vist_list_sale);
			holder.tvAddress = (TextView) convertView
					.findViewById(R.id.tv_item_customer_vist_list_address);
			holder.tvTime = (TextView) convertView
					.findViewById(R.id.tv_item_customer_vist_list_status_time);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}


		// 设置展示数据
		visData = mList.get(position);
		holder.tvName.setText(visData.getFOrgaName());// 客户名称
		holder.tvStatus.setText(visData.getFStatus());// 当前状态
		// Visibility is set in both branches because a recycled row may still carry the GONE state
		// of an earlier entry.
		if(visData.getFAddress()!=null&&!visData.getFAddress().equals("")){
			holder.tvAddress.setVisibility(View.VISIBLE);
			holder.tvAddress.setText(visData.getFAddress());// 客户地址
		}else
		{
			holder.tvAddress.setVisibility(View.GONE);//没有地址则不显示了
		}

		if(visData.getFEmp()!=null&&!visData.getFEmp().equals("")){
			holder.tvSaler.setVisibility(View.VISIBLE);
			holder.tvSaler.setText(visData.getFEmp());// 客户的业务员
		}else
		{
			holder.tvSaler.setVisibility(View.GONE);// 当不属于任何业务员时
		}
		//根据状态显示不同的颜色
		if(visData.getFStatus().equals(mContext.getResources().getString(R.string.customer_vist_wait))||
				visData.getFStatus().equals(mContext.getResources().getString(R.string.customer_vist_bu))||
				visData.getFStatus().equals(mContext.getResources().getString(R.string.customer_vist_go_on))||
				visData.getFStatus().equals(mContext.getResources().getString(R.string.customer_vist_start))){
			// Reached when the status, which must be non-null since equals is called on it,
			// matches any of the four status resources customer_vist_wait, customer_vist_bu,
			// customer_vist_go_on or customer_vist_start.
			holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.orange));
		}
		else
		{
			holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.dark_grey));
		}
		// Only the customer_vist_complete status shows the time. INVISIBLE, unlike GONE, keeps the
		// time's space, so rows keep the same layout either way.
		if (visData.getFStatus().equals(mContext.getResources().getString(R.string.customer_vist_complete))) {
			holder.tvTime.setVisibility(View.VISIBLE);
			holder.tvTime.setText(visData.getFvisitTime());
		} else {
			holder.tvTime.setVisibility(View.INVISIBLE);// 当不为完成时，list中的时间是不可见的
		}
		return convertView;
	}

	// 创建类ViewHolder,显示某一个item
	class ViewHolder {
		public TextView tvName;
		public TextView tvAddress;
		public TextView tvStatus;
		public TextView tvSaler;
		public TextView tvTime;
	}
}
