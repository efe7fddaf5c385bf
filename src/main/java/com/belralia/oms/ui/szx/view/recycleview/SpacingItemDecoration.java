/*
 * Spaces RecyclerView items evenly by giving each item half the spacing on all four sides.
 * Neighbours therefore end up a full spacing apart, while the outer edges get half. The spacings
 * are stored in pixels: constructors either pass dp-style values through DimenUtils.dp2px or take
 * pixels as they are.
 */
package com.belralia.oms.ui.szx.view.recycleview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belralia.oms.ui.szx.utils.DimenUtils;

/**
 * item间隔
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int horizontalSpacing;//水平间距
    private int verticalSpacing;//垂直间距

    //只有垂直方向间距
    public SpacingItemDecoration(float verticalSpaceHeight) {
        this.horizontalSpacing = 0;
        this.verticalSpacing = DimenUtils.dp2px(verticalSpaceHeight);
    }

    /**
     * isPixel true stores both values unchanged; false passes them through DimenUtils.dp2px, as
     * the float constructors do.
     */
    public SpacingItemDecoration(int horizontalSpacing, int verticalSpacing, boolean isPixel) {
        if (isPixel) {
            this.horizontalSpacing = horizontalSpacing;
            this.verticalSpacing = verticalSpacing;
        } else {
            this.horizontalSpacing = DimenUtils.dp2px(horizontalSpacing);
            this.verticalSpacing = DimenUtils.dp2px(verticalSpacing);
        }
    }

    public SpacingItemDecoration(float horizontalSpaceWidth, float verticalSpaceHeight) {
        this.horizontalSpacing = DimenUtils.dp2px(horizontalSpaceWidth);
        this.verticalSpacing = DimenUtils.dp2px(verticalSpaceHeight);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Integer halving drops an odd pixel: a spacing of 5 gives 2 per side, so neighbours end
        // up only 4 px apart.
        outRect.left = horizontalSpacing / 2;
        outRect.right = horizontalSpacing / 2;
        outRect.top = verticalSpacing / 2;
        outRect.bottom = verticalSpacing / 2;
    }
}
