/*
 * Renders a checklist of ValueVo terms whose tap handling is delegated to one of two screens. Each
 * row shows FValue2 and a checked or unchecked icon taken from the item's select state. Tapping
 * the row's select area passes the row position to updateSelect on the stock detail screen when
 * one was given, otherwise on the inventory ledger screen. The adapter itself never changes the
 * select state.
 */
package com.belralia.oms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.ui.report.InventoryLedgerTermActivity;
import com.belralia.oms.ui.report.StockDetailTermActivity;
import com.belralia.oms.ui.szx.vo.ValueVo;

import java.util.List;

public class StockTermAdapter extends BaseAdapter {
	private List<ValueVo> mList;
	private LayoutInflater inflater;
	private Context mContext;
	private StockDetailTermActivity ac;
	private InventoryLedgerTermActivity ledgerAc;

	/**
	 * Item being bound; reassigned in every getView call.
	 */
	private ValueVo valueVo;

	public StockTermAdapter(List<ValueVo> mList, Context mContext, StockDetailTermActivity ac) {
		this.mList = mList;
		this.mContext = mContext;
		this.inflater = LayoutInflater.from(mContext);
		this.ac = ac;
	}

	@SuppressWarnings("unchecked")
	public StockTermAdapter(List<? extends ValueVo> mList, Context mContext, StockDetailTermActivity ac, InventoryLedgerTermActivity ledgerAc) {
		// The wildcard list is cast to List<ValueVo> so both constructors share one field. The
		// adapter only reads from the list, so it never inserts an element of another type.
		this((List<ValueVo>) mList, mContext, ac);
		this.ledgerAc = ledgerAc;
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
			convertView = inflater.inflate(R.layout.item_stock_term, null);
			holder.tvName = (TextView) convertView.findViewById(R.id.tv_item_stock_term_name);
			holder.ivSelect = (ImageView) convertView.findViewById(R.id.iv_item_stock_term_select);
			holder.llSelect = (LinearLayout) convertView.findViewById(R.id.ll_item_stock_term_select);
			holder.llSelect.setTag(position);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
			// A recycled row may have belonged to another position, so the tag is refreshed on
			// every bind. The click listener reads this tag, not the position captured when the
			// listener was made.
			holder.llSelect.setTag(position);
		}
		valueVo = mList.get(position);
		holder.tvName.setText(valueVo.getFValue2());

		if (valueVo.isSelect()) {
			holder.ivSelect.setBackgroundResource(R.drawable.iv_login_remember);
		} else {
			holder.ivSelect.setBackgroundResource(R.drawable.iv_login_not_remember);
		}
		// A new listener replaces the previous one on each bind. When ac is non-null it receives
		// the click even if ledgerAc is also set.
		holder.llSelect.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (ac != null) {
					ac.updateSelect((Integer) holder.llSelect.getTag());
				} else {
					ledgerAc.updateSelect((Integer) holder.llSelect.getTag());
				}
			}
		});

		return convertView;
	}

	class ViewHolder {
		public TextView tvName;
		public ImageView ivSelect;
		public LinearLayout llSelect;
	}

}
