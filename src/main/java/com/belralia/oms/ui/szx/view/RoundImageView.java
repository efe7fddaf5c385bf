/*
 * Clips the drawn image to a rounded rectangle the size of the view, with the corner radius
 * converted from dp once in init.
 */
package com.belralia.oms.ui.szx.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.belralia.oms.ui.szx.utils.DimenUtils;

/**
 * ImageView whose picture is clipped to a rectangle with 5 dp rounded corners.
 */
public class RoundImageView extends AppCompatImageView {

    /**
     * Kept and reused across draws, so onDraw does not allocate.
     */
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    private float mRadius;

    public RoundImageView(Context context) {
        super(context);
        init();
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mRadius = DimenUtils.dp2px(5);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPath.reset();
        // The bounds cover the full view, padding included, so the corners are cut at the view's
        // own edge.
        mRect.set(0, 0, getWidth(), getHeight());
        mPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        int save = canvas.save();
        // Only what super draws is clipped; restoreToCount then removes the clip for anything
        // drawn afterwards.
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
