package com.belralia.oms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belralia.oms.R;

import java.util.List;

/**
 * The fixed left column of a report table: one name a row, rows coloured like the table beside it.
 */
public abstract class LeftColumnAdapter<T> extends BaseAdapter {
    private Context mContext;
    private List<T> mList;

    private LayoutInflater inflater;
    private final int layoutId;
    private final int nameId;
    private final int bgId;

    /**
     * The list is kept as given, so it must not be null, and callers that change it must call
     * notifyDataSetChanged.
     */
    protected LeftColumnAdapter(List<T> mList, Context context, int layoutId, int nameId, int bgId) {
        this.mList = mList;
        this.layoutId = layoutId;
        this.nameId = nameId;
        this.bgId = bgId;
        mContext = context;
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
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(layoutId, null);
            holder.tvName = (TextView) convertView.findViewById(nameId);
            holder.llBg = (LinearLayout) convertView.findViewById(bgId);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Rows alternate between white and List_bg, like the right-hand table beside this column.
        if (position % 2 == 0) {
            holder.llBg.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.llBg.setBackgroundColor(mContext.getResources().getColor(R.color.List_bg));
        }

        String name = getName(mList.get(position));
        // Names longer than 8 characters get two lines, others one; reset every time because a
        // reused view keeps its old line count.
        if (name != null && name.length() > 8) {
            holder.tvName.setLines(2);
        } else {
            holder.tvName.setLines(1);
        }
        holder.tvName.setText(name);
        return convertView;
    }

    /** The name shown for a row. */
    protected abstract String getName(T item);

    class ViewHolder {
        public LinearLayout llBg;

        public TextView tvName;
    }
}
