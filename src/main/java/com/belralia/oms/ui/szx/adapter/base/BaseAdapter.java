package com.belralia.oms.ui.szx.adapter.base;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.ui.szx.utils.DimenUtils;

/**
 * Single-layout list adapter of the ui.szx screens; rows are bound through BaseMyViewHolder.
 */
public abstract class BaseAdapter<T> extends BaseQuickAdapter<T, BaseMyViewHolder> {

    /**
     * The strips of addHeadAndFoot, kept so a reload reuses them.
     */
    private View vHead;
    private View vFoot;

    /**
     * Starts with no data list; the given layout id is used for every row.
     */
    public BaseAdapter(int layoutResId) {
        super(layoutResId, null);
    }

    /**
     * Adds a blank 35 dp footer, so the last row is not hidden under a bottom bar.
     */
    public void addFootEmpty(Context context) {
        addFootEmpty(35, context);
    }

    /**
     * Any existing footer is removed first, so repeated calls leave exactly one blank spacer of
     * dpHeight dp.
     */
    public void addFootEmpty(int dpHeight, Context context) {
        removeAllFooterView();
        vFoot = null;
        View vContentEmpty = new View(context);
        vContentEmpty.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtils.dp2px(dpHeight)));
        addFooterView(vContentEmpty);
    }

    /**
     * Puts a strip of dpHeight dp in the given colour (e.g. "#E8E8E9") above and below the rows.
     * A reload only resizes and recolours the strips added before, so they do not stack.
     */
    public void addHeadAndFoot(int dpHeight, String color, Context context) {
        if (vHead == null) {
            vHead = new View(context);
            addHeaderView(vHead);
        }
        if (vFoot == null) {
            vFoot = new View(context);
            addFooterView(vFoot);
        }
        setStrip(vHead, dpHeight, color);
        setStrip(vFoot, dpHeight, color);
    }

    private void setStrip(View strip, int dpHeight, String color) {
        // the adapter holds its header and footer views in LinearLayouts
        strip.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtils.dp2px(dpHeight)));
        strip.setBackgroundColor(Color.parseColor(color));
    }
}
