/*
 * Lists the per-person entries of a sent task, each row showing a time, a user name, a status text
 * and an image whose URI comes from FrescoUtils.setUri. Row views are inflated only when the list
 * has no view to recycle, and their children are cached in a ViewHolder tag. Every bind then
 * overwrites all four views, so no state carries between rows.
 */
package com.belralia.oms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.bean.SendTaskDetailBean;
import com.smart.library.util.FrescoUtils;

import java.util.List;

public class SendTaskDetailAdapter extends BaseAdapter {
	private List<SendTaskDetailBean.TaskDetailData> mList;
	private LayoutInflater inflater;
	private Context mContext;

	public SendTaskDetailAdapter(List<SendTaskDetailBean.TaskDetailData> mList, Context mContext) {
		this.mList = mList;
		this.mContext = mContext;
		this.inflater = LayoutInflater.from(mContext);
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
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_send_task_detail, null);
			holder.tvTime = (TextView) convertView.findViewById(R.id.tv_item_send_task_detail_time);
			holder.tvName = (TextView) convertView.findViewById(R.id.tv_item_send_task_detail_name);
			holder.tvStatus = (TextView) convertView.findViewById(R.id.tv_item_send_task_detail_status);
			holder.ivIcon = (ImageView) convertView.findViewById(R.id.iv_item_send_task_detail_icon);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Values are read fresh from the list on each bind, so changes made to the list show once
		// this row is bound again.
		SendTaskDetailBean.TaskDetailData data = mList.get(position);
		holder.tvTime.setText(data.getFTime());
		holder.tvName.setText(data.getFUserName());
		holder.tvStatus.setText(data.getFDo());
		holder.ivIcon.setImageURI(FrescoUtils.setUri(data.getFImageUrl()));
		return convertView;
	}

	/**
	 * Caches child views so findViewById runs once per inflated row rather than on every bind
	 * while scrolling.
	 */
	class ViewHolder {
		public TextView tvTime;
		public TextView tvName;
		public TextView tvStatus;
		public ImageView ivIcon;
	}

}
