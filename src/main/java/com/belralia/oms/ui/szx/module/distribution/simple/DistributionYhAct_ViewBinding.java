/*
 * Binds the top-right more icon of DistributionYhAct to its onClick through a debouncing listener,
 * on top of the views the parent binding sets up.
 */
package com.belralia.oms.ui.szx.module.distribution.simple;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralia.oms.R;

public class DistributionYhAct_ViewBinding extends DistributionBhYhAct_ViewBinding {
    private DistributionYhAct target;
    private View ivTopMore;

    public DistributionYhAct_ViewBinding(DistributionYhAct target) {
        // Binds against the activity's decor view, so views are looked up in the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public DistributionYhAct_ViewBinding(final DistributionYhAct target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // findRequiredView fails at bind time if the layout lacks iv_top_more.
        view = Utils.findRequiredView(source, R.id.iv_top_more, "method 'onClick'");
        ivTopMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target = null;

        // Detaches the listener so the view no longer calls into the activity after unbinding.
        ivTopMore.setOnClickListener(null);
        ivTopMore = null;

        super.unbind();
    }
}
