/*
 * View holder with extra setters that format text before showing it, plus a way to collapse a
 * whole row. The setters return the holder so calls can chain.
 */
package com.belralia.oms.ui.szx.adapter.base;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belralia.oms.ui.szx.utils.TextViewUtils;

public class BaseMyViewHolder extends BaseViewHolder {

    public BaseMyViewHolder(View view) {
        super(view);
    }

    /**
     * Formats value into format before setting it. For example, format "Qty: %s" with "3" shows
     * "Qty: 3", and a format with no %s ignores the value.
     */
    public BaseMyViewHolder setText(int viewId, CharSequence value, String format) {
        super.setText(viewId, String.format(format, value));
        return this;
    }

    public BaseMyViewHolder setTextAndGone(int viewId, CharSequence value) {
        return setTextAndGone(viewId, value, "%s");
    }

    public BaseMyViewHolder setTextAndGone(int viewId, CharSequence value, String format) {
        TextView v = getView(viewId);
        TextViewUtils.setText(v, value, format);
        return this;
    }

    public BaseMyViewHolder setTextZero2Empty(int viewId, String amount) {
        return setTextZero2Empty(viewId, amount, "%s");
    }

    public BaseMyViewHolder setTextZero2Empty(int viewId, String amount, String format) {
        TextView tv = getView(viewId);
        TextViewUtils.setTextZero2Empty(tv, amount, format);
        return this;
    }

    /**
     * Hiding sets GONE and also zero width and height, so the row takes no space in the list.
     * Showing restores wrap-content height and match-parent width. The item view's LayoutParams
     * must be RecyclerView.LayoutParams, or the cast throws.
     */
    public void setVisibility(boolean isVisible) {
        RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        if (isVisible) {
            param.height = RecyclerView.LayoutParams.WRAP_CONTENT;
            param.width = RecyclerView.LayoutParams.MATCH_PARENT;
            itemView.setVisibility(View.VISIBLE);
        } else {
            itemView.setVisibility(View.GONE);
            param.height = 0;
            param.width = 0;
        }
        itemView.setLayoutParams(param);
    }
}
