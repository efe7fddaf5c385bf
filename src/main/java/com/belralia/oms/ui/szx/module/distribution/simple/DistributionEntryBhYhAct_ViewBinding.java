/*
 * ButterKnife binding for the activity: after the parent binding runs, it looks up three views and
 * sends debounced taps on each of them to the target's onViewClicked. unbind detaches those
 * listeners, drops the references, then lets the parent clear its own bindings.
 */
package com.belralia.oms.ui.szx.module.distribution.simple;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralia.oms.R;

public class DistributionEntryBhYhAct_ViewBinding extends DistributionEntryAct_ViewBinding {
    /**
     * Non-null until unbind, which uses it to detect a second call.
     */
    private DistributionEntryBhYhAct target;

    /**
     * Views are kept so unbind can remove their listeners.
     */
    private View view7f090ad8;
    private View view7f090b3b;
    private View view7f09036f;

    public DistributionEntryBhYhAct_ViewBinding(DistributionEntryBhYhAct target) {
        // Uses the window's decor view as the root, so the views are searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public DistributionEntryBhYhAct_ViewBinding(final DistributionEntryBhYhAct target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Throws when the id is missing from the layout; the text names the method in that error.
        view = Utils.findRequiredView(source, R.id.tv_start, "method 'onViewClicked'");
        view7f090ad8 = view;
        // The debouncing listener ignores further taps that arrive right after one is handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_top_more, "method 'onViewClicked'");
        view7f090b3b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_top_more, "method 'onViewClicked'");
        view7f09036f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind fails here instead of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view7f090ad8.setOnClickListener(null);
        view7f090ad8 = null;
        view7f090b3b.setOnClickListener(null);
        view7f090b3b = null;
        view7f09036f.setOnClickListener(null);
        view7f09036f = null;

        // The parent bindings are cleared last, after this class has released its own views.
        super.unbind();
    }
}
