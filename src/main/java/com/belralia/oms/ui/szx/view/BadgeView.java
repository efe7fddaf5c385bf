/*
 * A self-styled text badge that shows a number and attaches itself over another view. The
 * constructor sets the pill look and FrameLayout params anchored to the top end corner.
 * setTargetView then places the badge in a FrameLayout over the target, and setBadgeMargin adjusts
 * those same params.
 */
package com.belralia.oms.ui.szx.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.belralia.oms.ui.szx.utils.DimenUtils;

/**
 * Red count bubble in the top right corner of a target view; hidden while the count is 0.
 */
public class BadgeView extends AppCompatTextView {

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        setGravity(Gravity.CENTER);
        // Only horizontal padding, so a longer count widens the badge while its height stays at
        // the 16 dp minimum.
        int padding = DimenUtils.dp2px(4);
        setPadding(padding, 0, padding, 0);
        setMinWidth(DimenUtils.dp2px(16));
        setMinHeight(DimenUtils.dp2px(16));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#FFFF3B30"));
        // The radius is half of the 16 dp minimum size, so a one-digit badge is a circle and a
        // longer count becomes a pill.
        bg.setCornerRadius(DimenUtils.dp2px(8));
        setBackground(bg);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.END | Gravity.TOP;
        setLayoutParams(lp);
        // The badge starts hidden until a positive count is set.
        setBadgeCount(0);
    }

    public void setBadgeCount(int count) {
        setText(String.valueOf(count));
        // A zero or negative count hides the badge and frees its space; the text is still updated.
        setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Margins in dp from the target's edges.
     */
    public void setBadgeMargin(int leftDp, int topDp, int rightDp, int bottomDp) {
        // The cast relies on the FrameLayout params set in the constructor, which addView keeps
        // when no other params are passed.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        lp.setMargins(DimenUtils.dp2px(leftDp), DimenUtils.dp2px(topDp), DimenUtils.dp2px(rightDp), DimenUtils.dp2px(bottomDp));
        setLayoutParams(lp);
    }

    /**
     * Puts the badge over the target: the target is wrapped, in its place, in a FrameLayout that
     * holds both; a target already in a FrameLayout just gets the badge added beside it.
     */
    public void setTargetView(View target) {
        // A view can have only one parent, so the badge is detached first; this also lets it move
        // to another target.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        // A target that is not yet in a layout cannot be wrapped, and the badge then stays
        // detached.
        if (target == null || !(target.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent instanceof FrameLayout) {
            // A FrameLayout already stacks its children, so the badge added last draws on top of
            // the target.
            parent.addView(this);
            return;
        }
        // The index and params are read before removal, so the wrapper takes the target's exact
        // slot and size.
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams targetParams = target.getLayoutParams();
        parent.removeView(target);
        FrameLayout container = new FrameLayout(getContext());
        parent.addView(container, index, targetParams);
        // The target fills the wrapper, which has the target's old size, so the badge's corner
        // lines up with the target's corner.
        container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(this);
    }
}
