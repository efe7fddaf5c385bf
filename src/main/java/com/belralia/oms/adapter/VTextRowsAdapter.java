package com.belralia.oms.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belralia.oms.base.adapter.VBaseAdapter;

/**
 * A VBaseAdapter whose rows are texts: each row inflates one layout and sets the texts of the
 * given text views, in order, from the item of that row.
 */
public abstract class VTextRowsAdapter<T> extends VBaseAdapter<T> {

    private final int layoutId;
    private final int[] textIds;

    protected VTextRowsAdapter(Context mContext, int layoutId, int... textIds) {
        super(mContext);
        this.layoutId = layoutId;
        this.textIds = textIds;
    }

    @Override
    public void fillData(int position, View v) {
        TextView[] views = (TextView[]) v.getTag();
        String[] texts = getTexts(position, mData.get(position));
        for (int i = 0; i < views.length; i++) {
            views[i].setText(texts[i]);
        }
    }

    @Override
    public View generateView(int position) {
        View v = mLayoutInflater.inflate(layoutId, null, false);
        TextView[] views = new TextView[textIds.length];
        for (int i = 0; i < textIds.length; i++) {
            views[i] = (TextView) v.findViewById(textIds[i]);
        }
        v.setTag(views);
        return v;
    }

    /** The texts of the row at position, one for each text view, in the order of the ids given. */
    protected abstract String[] getTexts(int position, T item);
}
