/*
 * getItemOffsets reserves room for the lines right of and below each cell, and onDraw paints them
 * in a fixed light grey into that room for each attached child. Both work out the column and row
 * from the adapter position and the span count, treating every item as one span wide. A layout
 * manager that is not a GridLayoutManager counts as one column.
 */
package com.belralia.oms.ui.szx.module.files.Goods.adapter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid lines of the class grid: a line of the given width in pixels right of every cell but the
 * last of a row, and below every cell but those of the last row.
 */
public class ClassGridDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int mDividerWidth;
    private final Paint mPaint = new Paint();

    public ClassGridDividerItemDecoration(int dividerWidth) {
        mDividerWidth = dividerWidth;
        mPaint.setColor(Color.parseColor("#E8E8E9"));
        mPaint.setStyle(Paint.Style.FILL);
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        return manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
    }

    private boolean isLastColumn(int position, int spanCount) {
        // With 3 spans, positions 2, 5 and 8 are last in their row.
        return (position + 1) % spanCount == 0;
    }

    private boolean isLastRow(int position, int spanCount, int itemCount) {
        // Rows are the ceiling of itemCount / spanCount: 7 items in 3 spans give 3 rows, so
        // positions 6 and up are in the last row.
        int rows = (itemCount + spanCount - 1) / spanCount;
        return position / spanCount == rows - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view that is being removed, or a missing adapter, gets no offsets.
        if (position == RecyclerView.NO_POSITION || parent.getAdapter() == null) {
            return;
        }
        int spanCount = getSpanCount(parent);
        int itemCount = parent.getAdapter().getItemCount();
        outRect.set(0, 0, isLastColumn(position, spanCount) ? 0 : mDividerWidth, isLastRow(position, spanCount, itemCount) ? 0 : mDividerWidth);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getAdapter() == null) {
            return;
        }
        int spanCount = getSpanCount(parent);
        int itemCount = parent.getAdapter().getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            if (!isLastColumn(position, spanCount)) {
                // The vertical line runs one divider width below the cell so it meets the
                // horizontal line at the corner.
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + mDividerWidth, child.getBottom() + mDividerWidth, mPaint);
            }
            if (!isLastRow(position, spanCount, itemCount)) {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + mDividerWidth, mPaint);
            }
        }
    }
}
