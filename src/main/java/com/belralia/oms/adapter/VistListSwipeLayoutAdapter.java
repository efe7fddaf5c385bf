/*
 * Shows the same customer visit rows as a list adapter and adds a right-hand panel to each row.
 * getView recycles rows through a ViewHolder, rebinds text, colors and visibility, then gives the
 * content full width and the panel rightWidth pixels. A tap on the panel is passed, together with
 * the row position, to the listener registered through setOnRightItemClickListener.
 */
package com.belralia.oms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.bean.CustomerVistBean;
import com.smart.library.util.DeviceUtils;

import java.util.List;

public class VistListSwipeLayoutAdapter extends BaseAdapter{
	private List<CustomerVistBean.vistData> mList;
	private Context mContext;
	private LayoutInflater inflater;
	/**
	 * Scratch slot for the entry bound in the latest getView call; the click handler uses the
	 * captured position, not this field.
	 */
	private CustomerVistBean.vistData visData;
	/**
	 * Width in pixels for every row's right-hand panel, fixed at construction.
	 */
	private int rightWidth;

	/**
	 * 单击事件监听器
	 */
	private onRightItemClickListener mListener = null;

	public VistListSwipeLayoutAdapter(List<CustomerVistBean.vistData> mList, Context mContext, int rightWidth) {
		super();
		this.mList = mList;
		this.mContext = mContext;
		this.rightWidth = rightWidth;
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
		// Ids equal positions and so change whenever the list changes.
		return position;
	}


	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Without a recycled view, inflate a row and cache its panel, content area and text views
		// in the tag; reused rows take them back from the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.list_item_layout, null);

			holder.deLl = (LinearLayout) convertView.findViewById(R.id.ll_item_supplier_delete);
			holder.itemRl = (RelativeLayout) convertView.findViewById(R.id.rl_item_supplier_delete);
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
		// Both branches set visibility, so a recycled row never keeps a hidden address from a
		// previous entry.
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
			// Chosen when the non-null status equals one of the four resources customer_vist_wait,
			// customer_vist_bu, customer_vist_go_on or customer_vist_start; any other status gets
			// dark grey.
			holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.orange));
		}
		else
		{
			holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.dark_grey));
		}
		// The time is shown only for customer_vist_complete. INVISIBLE keeps its slot, so row
		// height does not change with status.
		if (visData.getFStatus().equals(mContext.getResources().getString(R.string.customer_vist_complete))) {
            holder.tvTime.setVisibility(View.VISIBLE);
            holder.tvTime.setText(visData.getFvisitTime());
		} else {
            holder.tvTime.setVisibility(View.INVISIBLE);// 当不为完成时，list中的时间是不可见的
		}

		// 设置Item内容宽度
		LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		// Layout params are applied on every bind, not just at inflation, so recycled rows always
		// get these sizes.
		holder.itemRl.setLayoutParams(lp1);

		// 设置右边菜单内容宽度
		LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(
				rightWidth,
				LinearLayout.LayoutParams.MATCH_PARENT);
		// The panel is rightWidth pixels wide, e.g. 200 px for a rightWidth of 200, and full
		// height. Its 5 dp top margin is converted to pixels, and the int cast truncates any
		// fraction.
		lp2.topMargin = (int) DeviceUtils.dipToPx(5.0F);
		holder.deLl.setLayoutParams(lp2);

		// A fresh listener replaces the old one on each bind, so a recycled row reports its
		// current final position rather than the one it was created for.
		holder.deLl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//处理单击事件
				if(mListener != null){
					// The null check runs at tap time, so a listener registered after binding
					// still receives taps; with none set, taps do nothing.
					mListener.onRightItemClick(v, position);
				}
			}
		});


		return convertView;
	}

	/**
	 * 右侧菜单点击回调接口
	 */
	public interface onRightItemClickListener {
		/**
		 * Receives the tapped panel view and the row's position in mList.
		 */
		void onRightItemClick(View v, int position);
	}

	/**
	 * 设置每一个删除按钮的监视器
	 */
	public void setOnRightItemClickListener(onRightItemClickListener listener) {
		// Replaces any earlier listener; passing null turns forwarding off.
		mListener = listener;
	}

	// 创建类ViewHolder,显示某一个item
	class ViewHolder {
		public LinearLayout deLl;//删除按钮
		public RelativeLayout itemRl;//整个Item显示内容
		public TextView tvName;
		public TextView tvAddress;
		public TextView tvStatus;
		public TextView tvSaler;
		public TextView tvTime;
	}
}
