/*
 * Builds each price row from a recycled view whose ViewHolder carries the row's views and the bean
 * it currently shows. The holder's data field is what links the view's single text watcher to the
 * right bean. getView clears that link, fills the views, sets whether the field can be edited, and
 * only then links the new bean, so text typed afterwards lands in that bean.
 */
package com.belralia.oms.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.bean.ChangePriceBean;

import java.util.List;

/**
 * desction:改价-价格列表。Each row shows a price's caption and value; rows whose FEditable is "1"
 * can be edited, and the typed value is written back into the row's FValue, so the list given in
 * is the one saved.
 */
public class ChangePriceAdapter extends BaseAdapter {
    private Context mContext;
    private Activity mActivity;
    private List<ChangePriceBean.ChangePriceData> mList;
    private LayoutInflater inflater;

    public ChangePriceAdapter(List<ChangePriceBean.ChangePriceData> mList, Context context) {
        this(mList, context, null);
    }

    /**
     * The activity may be null; the two-argument constructor passes null.
     */
    public ChangePriceAdapter(List<ChangePriceBean.ChangePriceData> mList, Context context, Activity activity) {
        this.mList = mList;
        mContext = context;
        mActivity = activity;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A null convertView means a new row view is inflated; otherwise the holder kept as its
        // tag is reused.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_change_price, null);
            holder.tvName = convertView.findViewById(R.id.tv_item_change_price_name);
            holder.etValue = convertView.findViewById(R.id.et_item_change_price_value);
            // Added once, when the view is created, so a reused view keeps a single watcher
            // instead of gaining one per bind.
            holder.etValue.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The row the view shows now; a reused view has moved to another row.
                    if (holder.data != null && "1".equals(holder.data.getFEditable())) {
                        holder.data.setFValue(s.toString());
                    }
                }
            });
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ChangePriceBean.ChangePriceData data = mList.get(position);
        // Refreshed on every bind, so the bean's position matches its current place in the list.
        data.setPosition(position);
        // Cleared before the text is set, so setText does not write into the old row.
        holder.data = null;
        holder.tvName.setText(data.getFCaption());
        holder.etValue.setText(data.getFValue());
        // A row whose FEditable is anything but "1", null included, is disabled and cannot take
        // focus, so its value cannot be typed over.
        boolean editable = "1".equals(data.getFEditable());
        holder.etValue.setEnabled(editable);
        holder.etValue.setFocusable(editable);
        holder.etValue.setFocusableInTouchMode(editable);
        // Set last: from here on the watcher writes typed text into this bean.
        holder.data = data;
        return convertView;
    }

    class ViewHolder {
        public TextView tvName;
        public EditText etValue;
        public ChangePriceBean.ChangePriceData data;
    }
}
