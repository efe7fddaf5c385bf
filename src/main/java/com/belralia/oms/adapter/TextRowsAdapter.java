package com.belralia.oms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * A list of beans shown as rows of texts: each row inflates one layout and sets the texts of the
 * given text views, in order, from the bean of that row.
 */
public abstract class TextRowsAdapter<T> extends BaseAdapter {
    private List<T> mList;

    private LayoutInflater inflater;
    private final int layoutId;
    private final int[] textIds;

    /**
     * The list is kept as given, so it must not be null, and callers that change it must call
     * notifyDataSetChanged.
     */
    protected TextRowsAdapter(List<T> mList, Context context, int layoutId, int... textIds) {
        this.mList = mList;
        this.layoutId = layoutId;
        this.textIds = textIds;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView[] holder;
        if (convertView == null) {
            convertView = inflater.inflate(layoutId, null);
            holder = new TextView[textIds.length];
            for (int i = 0; i < textIds.length; i++) {
                holder[i] = (TextView) convertView.findViewById(textIds[i]);
            }
            convertView.setTag(holder);
        } else {
            holder = (TextView[]) convertView.getTag();
        }
        String[] texts = getTexts(mList.get(position));
        for (int i = 0; i < holder.length; i++) {
            holder[i].setText(texts[i]);
        }
        return convertView;
    }

    /** The texts of a row, one for each text view, in the order of the ids given. */
    protected abstract String[] getTexts(T item);
}
