/*
 * A LinearLayoutManager, vertical by default, whose measured height is capped at the combined
 * height of the first few items. The limit is three unless another count is given.
 */
package com.belralia.oms.ui.szx.view.recycleview;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 重写setMeasuredDimension 限制高度
 */
public class MaxHeightLayoutManager extends LinearLayoutManager {

    private int MAX_VISIBLE_ITEMS;


    public MaxHeightLayoutManager(Context context) {
        this(3, context);
    }

    public MaxHeightLayoutManager(int maxCount, Context context) {
        super(context);
        this.MAX_VISIBLE_ITEMS = maxCount;
    }

    @Override
    public void setMeasuredDimension(int widthSize, int heightSize) {
        super.setMeasuredDimension(widthSize, measureHeight(heightSize));
    }

    /**
     * Sums the decorated heights, which include decorations, of positions below the limit that
     * currently have a view; positions without one add nothing. Example: with a limit of 3, rows
     * of 40 px and 100 px available, the result is min(120, 100) = 100.
     */
    private int measureHeight(int heightSize) {
        int height = 0;
        for (int i = 0; i < getItemCount(); i++) {
            if (i < MAX_VISIBLE_ITEMS) {
                View view = findViewByPosition(i);
                if (view != null) {
                    measureChildWithMargins(view, 0, 0);
                    height += getDecoratedMeasuredHeight(view);
                }
            } else
                break;
        }

        return Math.min(height, heightSize);
    }
}
