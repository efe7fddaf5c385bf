/*
 * Multi-type adapter base that starts with no data and can pad the end of the list with a blank
 * footer.
 */
package com.belralia.oms.ui.szx.adapter.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belralia.oms.ui.szx.utils.DimenUtils;

public abstract class BaseMultiAdapter<T extends MultiItemEntity> extends BaseMultiItemQuickAdapter<T, BaseMyViewHolder> {

    public void addFootEmpty(Context context) {
        addFootEmpty(35, context);
    }

    /**
     * Replaces every existing footer with one blank full-width view dpHeight dp tall, and the
     * one-argument form uses 35 dp. Repeated calls leave a single spacer rather than a stack of
     * them.
     */
    public void addFootEmpty(int dpHeight, Context context) {
        removeAllFooterView();
        View vContentEmpty = new View(context);
        vContentEmpty.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtils.dp2px(dpHeight)));
        this.addFooterView(vContentEmpty);
    }

    public BaseMultiAdapter() {
        super(null);
    }
}
