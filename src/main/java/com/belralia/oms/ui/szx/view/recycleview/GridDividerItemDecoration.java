/*
 * Spaces the cells of a grid list evenly and paints the gaps in one colour. getItemOffsets gives
 * each cell a share of the horizontal gap that depends on its column and a top gap from the second
 * row on, so the outer edges of the grid get none. onDraw then fills, for each visible child, the
 * strips between its bounds and its decorated bounds on the left, right and top.
 */
package com.belralia.oms.ui.szx.view.recycleview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belralia.oms.ui.szx.utils.DimenUtils;

/**
 * Even gaps between the cells of a GridLayoutManager list, painted in the given colour; the
 * outer edges get no gap.
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * spaceDp: gap in dp; color: e.g. Color.parseColor("#ffffff").
     */
    public GridDividerItemDecoration(int spaceDp, int color) {
        // The gap is turned into pixels once, when the decoration is built, and used by both
        // offsets and drawing.
        mSpace = DimenUtils.dp2px(spaceDp);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Any layout manager other than a GridLayoutManager counts as one column, so every item
        // then has column 0, no side gaps, and only a top gap from the second item on.
        return manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            // An item with no adapter position keeps outRect as it was passed in.
            return;
        }
        int spanCount = getSpanCount(parent);
        // The column comes from position % spanCount, so each item is counted as taking one span.
        int column = position % spanCount;
        // Each cell gives up the same total width, so all columns stay equally wide.
        outRect.left = column * mSpace / spanCount;
        // Example with 3 columns and a 30 px gap: column 0 gets left 0 and right 20, column 1 gets
        // 10 and 10, column 2 gets 20 and 0. Each cell loses 20 px, and each gap between
        // neighbours adds up to 30 px.
        outRect.right = mSpace - (column + 1) * mSpace / spanCount;
        outRect.top = position >= spanCount ? mSpace : 0;
        outRect.bottom = 0;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // These three strips are the left, right and top insets set in getItemOffsets; bottom
            // is always 0, so nothing is drawn below a child.
            c.drawRect(manager.getDecoratedLeft(child), manager.getDecoratedTop(child), child.getLeft(), manager.getDecoratedBottom(child), mPaint);
            c.drawRect(child.getRight(), manager.getDecoratedTop(child), manager.getDecoratedRight(child), manager.getDecoratedBottom(child), mPaint);
            c.drawRect(child.getLeft(), manager.getDecoratedTop(child), child.getRight(), child.getTop(), mPaint);
        }
    }
}
