/*
 * Binds VistAddCustomerBean.SortData entries to item_orbit_select rows with name, department,
 * avatar and a letter header. It implements SectionIndexer: a section is the char code of an
 * entry's first FLetter character. A row shows its letter header only when it is the first row of
 * its section. In search mode all headers are hidden, since filtered results need not be grouped.
 */
package com.belralia.oms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belralia.oms.R;
import com.belralia.oms.bean.VistAddCustomerBean;
import com.smart.library.util.FrescoUtils;

import java.util.List;

public class OrbitSelectAdapter extends BaseAdapter implements SectionIndexer {

	private List<VistAddCustomerBean.SortData> list;
	private Context mContext;
	private LayoutInflater inflater;
	private VistAddCustomerBean.SortData sortData;
	/**
	 * Only stored here. The change appears when rows are next bound, because setIsSearch does not
	 * ask the list to redraw.
	 */
	private boolean isSearch = false;

	public OrbitSelectAdapter(Context context, List<VistAddCustomerBean.SortData> list) {
		this.mContext = context;
		this.list = list;
		this.inflater = LayoutInflater.from(context);
	}

	public void setIsSearch(boolean isSearch) {
		this.isSearch = isSearch;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int i) {
		return list.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		final ViewHolder holder;
		if (view == null) {
			holder = new ViewHolder();
			view = inflater.inflate(R.layout.item_orbit_select, null);

			holder.tvName = (TextView) view
					.findViewById(R.id.tv_item_orbit_select_name);
			holder.tvDepart = (TextView) view
					.findViewById(R.id.tv_item_orbit_select_depart);
			holder.tvLetter = (TextView) view
					.findViewById(R.id.tv_item_orbit_select_letter);
			holder.ivIcon = (SimpleDraweeView) view
					.findViewById(R.id.iv_item_orbit_select_icon);

			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		sortData = list.get(i);
		
		holder.tvName.setText(sortData.getFUserName());
		holder.tvDepart.setText(sortData.getFDeptName());
		// The marker value "all" clears any Fresco controller left over from a recycled view and
		// shows a fixed drawable instead of loading a URL.
		if(sortData.getFImageUrl().equals("all")){
			holder.ivIcon.setController(null);
			holder.ivIcon.setBackgroundResource(R.drawable.iv_photo_all);
		}else{
			holder.ivIcon.setImageURI(FrescoUtils.setUri(sortData.getFImageUrl()));
		}
	
		if (isSearch) {
			// 如果用户搜索将隐藏字母索引
			holder.tvLetter.setVisibility(View.GONE);
		} else {
			// For letters A, A, B at positions 0, 1 and 2, position 1 gives section 65.
			// getPositionForSection(65) returns 0, so only position 0 shows the "A" header.
			int section = getSectionForPosition(i);
			// 在第一次出现该首字母的地方才显示
			if (i == getPositionForSection(section)) {
				holder.tvLetter.setVisibility(View.VISIBLE);
				holder.tvLetter.setText(sortData.getFLetter());
			} else {
				holder.tvLetter.setVisibility(View.GONE);
			}
		}
		return view;
	}

	@Override
	public Object[] getSections() {
		// No label array is offered. Sections are identified only by their char codes.
		return null;
	}

	/**
	 * Section of the item at the given position: the char value of its first letter
	 */
	@Override
	public int getSectionForPosition(int position) {

		// FLetter must be non-empty, because charAt(0) throws on an empty string.
		return (int) list.get(position).getFLetter().charAt(0);
	}

	/**
	 * First position whose upper-cased first letter matches the section, or -1
	 */
	@Override
	public int getPositionForSection(int section) {
		// Linear scan from the top, so the first matching position wins. Each bound row costs up
		// to one full pass over the list.
		for (int i = 0; i < getCount(); i++) {
			if ((int) list.get(i).getFLetter().toUpperCase().charAt(0) == section) {
				return i;
			}
		}
		return -1;
	}

	class ViewHolder {
		public TextView tvName, tvDepart, tvLetter;
		SimpleDraweeView ivIcon;

	}
}
