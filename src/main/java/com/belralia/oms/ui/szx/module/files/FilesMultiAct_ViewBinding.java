/*
 * Connects FilesMultiAct's view fields to the views in its layout and routes three of them to its
 * onViewClicked handler, then undoes all of this on unbind. The constructor looks up each required
 * view by id and writes it into the activity, while unbind clears those fields and listeners
 * before the parent binding clears its own. unbind may run only once per binding.
 */
package com.belralia.oms.ui.szx.module.files;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.ListRefreshAct_ViewBinding;
import com.belralia.oms.ui.szx.view.XEditText;

public class FilesMultiAct_ViewBinding extends ListRefreshAct_ViewBinding {
    private FilesMultiAct target;

    /**
     * The clickable views are kept here only so that unbind can remove their listeners.
     */
    private View view7f090b97;
    private View view7f09031c;
    private View view7f090b3b;

    public FilesMultiAct_ViewBinding(FilesMultiAct target) {
        // Binds against the window's decor view, so the activity's layout must already be in place
        // or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public FilesMultiAct_ViewBinding(final FilesMultiAct target, View source) {
        // The parent binding runs before any field below is set.
        super(target, source);

        this.target = target;

        // Each required lookup throws if the id is missing from the layout; the quoted text names
        // the field for that error message.
        target.rvLeftClass = Utils.findRequiredViewAsType(source, R.id.rv_left_class, "field 'rvLeftClass'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.v_mask, "field 'vMask' and method 'onViewClicked'");
        target.vMask = view;
        view7f090b97 = view;
        // Debounced listeners pass clicks on the mask, the more icon and the top-more text to the
        // same onViewClicked method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.vMaskAll = Utils.findRequiredView(source, R.id.v_mask_all, "field 'vMaskAll'");
        target.rvTopClass = Utils.findRequiredViewAsType(source, R.id.rv_top_class, "field 'rvTopClass'", RecyclerView.class);
        View view2 = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
        target.ivMore = Utils.castView(view2, R.id.iv_more, "field 'ivMore'", AppCompatImageView.class);
        view7f09031c = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", XEditText.class);
        target.ivGradientDivider = Utils.findRequiredViewAsType(source, R.id.iv_gradient_divider, "field 'ivGradientDivider'", AppCompatImageView.class);
        target.flTopClass = Utils.findRequiredViewAsType(source, R.id.fl_top_class, "field 'flTopClass'", FrameLayout.class);
        target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cbSelect'", CheckBox.class);
        View view3 = Utils.findRequiredView(source, R.id.tv_top_more, "field 'tvTopMore' and method 'onViewClicked'");
        target.tvTopMore = Utils.castView(view3, R.id.tv_top_more, "field 'tvTopMore'", TextView.class);
        view7f090b3b = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FilesMultiAct target = this.target;
        // A second unbind finds target already null and throws, so the binding cannot be cleared
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvLeftClass = null;
        target.vMask = null;
        target.vMaskAll = null;
        target.rvTopClass = null;
        target.ivMore = null;
        target.etSearch = null;
        target.ivGradientDivider = null;
        target.flTopClass = null;
        target.cbSelect = null;
        target.tvTopMore = null;

        // The listeners capture the activity, so they are removed to stop the views from holding
        // on to it.
        view7f090b97.setOnClickListener(null);
        view7f090b97 = null;
        view7f09031c.setOnClickListener(null);
        view7f09031c = null;
        view7f090b3b.setOnClickListener(null);
        view7f090b3b = null;

        // The parent binding is cleared last, after this class's own fields and listeners.
        super.unbind();
    }
}
