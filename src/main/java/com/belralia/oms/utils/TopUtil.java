/*
 * Shows, hides and fills the views of the shared title bar by looking up fixed view ids in the
 * given activity. It only has an effect once the activity's layout containing that bar is set, and
 * it skips any of these views the layout lacks.
 */
package com.belralia.oms.utils;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.belralia.oms.R;

/**
 * The title bar of the older screens: back, back text, left image, centre title, right image
 * (a TextView that shows an icon-font string) and right text.
 */
public class TopUtil {

    /**
     * Each flag is 1 to show its view; any other value hides it with GONE, so the view takes no
     * space.
     */
    public static void setViewVisiable(Activity activity, int back, int backText, int leftImg, int center, int rightImg, int rightText) {
        show(activity, R.id.ll_titlev_back, back);
        show(activity, R.id.tv_back, backText);
        show(activity, R.id.iv_top_left, leftImg);
        show(activity, R.id.tv_top_center, center);
        show(activity, R.id.iv_top_more, rightImg);
        show(activity, R.id.tv_top_more, rightText);
    }

    public static void setCenterText(Activity activity, CharSequence text) {
        setText(activity, R.id.tv_top_center, text);
    }

    public static void setRightText(Activity activity, String text) {
        setText(activity, R.id.tv_top_more, text);
    }

    /**
     * Sets text, not an image: the view with this id shows its icon as a glyph string.
     */
    public static void setRightImage(Activity activity, String text) {
        setText(activity, R.id.iv_top_more, text);
    }

    /**
     * Returns null if the layout has no such view.
     */
    public static TextView getRightTextView(Activity activity) {
        return (TextView) activity.findViewById(R.id.tv_top_more);
    }

    private static void show(Activity activity, int id, int visible) {
        View view = activity.findViewById(id);
        if (view != null) {
            view.setVisibility(visible == 1 ? View.VISIBLE : View.GONE);
        }
    }

    private static void setText(Activity activity, int id, CharSequence text) {
        View view = activity.findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }
}
