package com.belralia.oms.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belralia.oms.R;

import java.util.List;

/**
 * The fixed left column of a report table: one name a row, rows coloured like the table beside it.
 */
public abstract class LeftColumnAdapter<T> extends TextRowsAdapter<T> {
    private Context mContext;
    private final int nameId;
    private final int bgId;

    /**
     * The list is kept as given, so it must not be null, and callers that change it must call
     * notifyDataSetChanged.
     */
    protected LeftColumnAdapter(List<T> mList, Context context, int layoutId, int nameId, int bgId) {
        super(mList, context, layoutId, nameId);
        this.nameId = nameId;
        this.bgId = bgId;
        mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // Rows alternate between white and List_bg, like the right-hand table beside this column.
        if (position % 2 == 0) {
            view.findViewById(bgId).setBackgroundColor(mContext.getResources().getColor(R.color.white));
        } else {
            view.findViewById(bgId).setBackgroundColor(mContext.getResources().getColor(R.color.List_bg));
        }

        String name = getName(getItem(position));
        // Names longer than 8 characters get two lines, others one; reset every time because a
        // reused view keeps its old line count.
        TextView tvName = (TextView) view.findViewById(nameId);
        if (name != null && name.length() > 8) {
            tvName.setLines(2);
        } else {
            tvName.setLines(1);
        }
        return view;
    }

    @Override
    protected String[] getTexts(T item) {
        return new String[]{getName(item)};
    }

    /** The name shown for a row. */
    protected abstract String getName(T item);
}
