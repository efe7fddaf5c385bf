/*
 * Shows a customer's visit list in a pinned-section list, where rows of type 1 are summary headers
 * that stay pinned and other rows are single visits. getView picks the layout parts to show by the
 * row's type and fills in the text. For visit rows it also fills a nested image grid through
 * ImageAndContentAdapter. Tapping a grid cell opens LargerImageActivity with every image of that
 * visit and the index of the tapped cell. The list is swapped through setList or refresh, and both
 * replace a null list with an empty one, so getCount never sees null.
 */
package com.belralia.oms.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.bean.ProductImageBean.ImageData;
import com.belralia.oms.bean.VistListBean.VistListContent;
import com.belralia.oms.bean.VistListBean.VistListData;
import com.belralia.oms.ui.data.LargerImageActivity;
import com.smart.library.prt.PinnedSectionListView;
import com.smart.library.util.IntentUtil;
import com.smart.library.view.NewGridView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CustomerVistListByCAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter  {

	/**
	 * Never null after construction, because every assignment goes through setList.
	 */
	private List<VistListData> list;
	private Context context;

	public List<VistListData> getList() {
		return list;
	}

	/**
	 * A null argument becomes a new empty ArrayList, so getCount returns 0 rather than failing.
	 */
	public void setList(List<VistListData> list) {
		if (list != null) {
			this.list = list;
		} else {
			this.list = new ArrayList<VistListData>();
		}
	}

	public CustomerVistListByCAdapter(Context context, List<VistListData> list) {
		setList(list);
		this.context = context;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public VistListData getItem(int position) {
		return list.get(position);

	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * One inflated layout holds both the header and the visit parts, and each bind hides one of
	 * them. The ViewHolder in the view's tag saves the findViewById lookups when a recycled view
	 * is reused.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_customer_vist_by_c_list, null);
			holder.llContent = (LinearLayout) convertView
					.findViewById(R.id.ll_item_vist_list_by_c_content);
			holder.llHead = (LinearLayout) convertView
					.findViewById(R.id.ll_item_vist_list_by_c_head);
			holder.tvLine = (TextView) convertView
					.findViewById(R.id.tv_item_vist_list_by_c_line);
			holder.tvYwy = (TextView) convertView
					.findViewById(R.id.tv_item_vist_list_by_c_ywy);
			holder.tvTime = (TextView) convertView
					.findViewById(R.id.tv_item_vist_list_by_c_time);
			holder.tvMoney = (TextView) convertView
					.findViewById(R.id.tv_item_vist_list_by_c_money);
			holder.tvRemark = (TextView) convertView
					.findViewById(R.id.tv_item_vist_list_by_c_remark);
			holder.tvRemarkTip = (TextView) convertView
					.findViewById(R.id.tv_item_vist_list_by_c_remark_tip);
			holder.gridImage = (NewGridView) convertView
					.findViewById(R.id.grid_item_vist_list_by_c);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final VistListData bean = getItem(position);

		// Type 1 is the pinned header: it shows the salesperson, the date range and the order
		// amount, each after a label from the string resources, and it hides the divider line.
		if (bean.getType() == 1) {
			holder.llHead.setVisibility(View.VISIBLE);
			holder.llContent.setVisibility(View.GONE);
			holder.tvLine.setVisibility(View.GONE);
			holder.tvYwy.setText(context.getResources().getString(
					R.string.churn_analysis_zhiyuan_hint)
					+ bean.getFSaler());
			holder.tvTime.setText(context.getResources().getString(
					R.string.bussiness_detail_time)
					+ bean.getFDateRange());
			holder.tvMoney.setText(context.getResources().getString(
					R.string.vist_list_money)
					+ bean.getFOrderAmount());
		} else {
			holder.llHead.setVisibility(View.GONE);
			holder.llContent.setVisibility(View.VISIBLE);

			// The divider is hidden only under the final row of the whole list; for a list of 5
			// rows, position 4 has no line and positions 0 to 3 have one.
			if (position == list.size() - 1) {
				holder.tvLine.setVisibility(View.GONE);
			} else {
				holder.tvLine.setVisibility(View.VISIBLE);
			}
			// An empty remark hides both the remark text and its label. Both branches set
			// visibility because a recycled view may still show the previous row's state.
			if (bean.getFTall().equals("")) {
				holder.tvRemark.setVisibility(View.GONE);
				holder.tvRemarkTip.setVisibility(View.GONE);
			} else {
				holder.tvRemark.setVisibility(View.VISIBLE);
				holder.tvRemarkTip.setVisibility(View.VISIBLE);
				holder.tvRemark.setText(bean.getFTall());
			}
			// A new grid adapter and click listener are made on every bind, so the grid always
			// shows the visit bound last.
			ImageAndContentAdapter adapter = new ImageAndContentAdapter(
					bean.getFVisitData(), context);

			holder.gridImage.setAdapter(adapter);
			holder.gridImage.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					List<ImageData> imageDatas = new ArrayList<ImageData>();

					Bundle bundle = new Bundle();
					List<VistListContent> fVisitData = bean.getFVisitData();
					int size = fVisitData.size();

					// Each visit entry becomes one ImageData that uses the same URL for both the
					// big and the small image.
					for (int i = 0; i < size; i++) {
						ImageData imageData = new ImageData();
						imageData.setFBigUrl(fVisitData.get(i).getFImageUrl());
						imageData.setFSmallUrl(fVisitData.get(i)
								.getFImageUrl());
						imageDatas.add(imageData);
					}

					bundle.putSerializable("imageList",
							(Serializable) imageDatas);
					bundle.putInt("position", position);
					IntentUtil.mStartActivityWithBundle(context,
							LargerImageActivity.class, bundle);

				}
			});
		}
		return convertView;
	}

	@Override
	public boolean isItemViewTypePinned(int viewType) {
		return viewType == 1;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return getItem(position).getType();
	}

	/**
	 * Replaces the data and redraws the list, and a null argument clears it.
	 */
	public void refresh(ArrayList<VistListData> list) {
		setList(list);
		notifyDataSetChanged();
	}

	public class ViewHolder {
		public NewGridView gridImage;
		public TextView tvRemark, tvLine, tvYwy, tvTime, tvMoney, tvRemarkTip;
		public LinearLayout llHead, llContent;
	}
}
