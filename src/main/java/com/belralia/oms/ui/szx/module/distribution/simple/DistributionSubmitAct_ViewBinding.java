/*
 * Binds the activity's ll_content and tv_submit views to its fields, on top of what the ListAct
 * parent binding sets up. Clicks on both views go to the activity's onClick through debouncing
 * listeners. Each view is required, so the layout must already contain both. unbind clears the
 * fields and the listeners, and a second call throws.
 */
package com.belralia.oms.ui.szx.module.distribution.simple;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.ListAct_ViewBinding;

public class DistributionSubmitAct_ViewBinding extends ListAct_ViewBinding {
    private DistributionSubmitAct target;

    private View llContentView;
    private View tvSubmitView;

    public DistributionSubmitAct_ViewBinding(DistributionSubmitAct target) {
        // Uses the activity's decor view as the root that is searched for the views.
        this(target, target.getWindow().getDecorView());
    }

    public DistributionSubmitAct_ViewBinding(final DistributionSubmitAct target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_content, "field 'llContent' and method 'onClick'");
        target.llContent = Utils.castView(view, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        llContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DistributionSubmitAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so any repeated unbind fails the null check above.
        this.target = null;

        target.llContent = null;
        target.tvSubmit = null;

        // Listeners are removed so the views no longer call back into the activity.
        llContentView.setOnClickListener(null);
        llContentView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;

        super.unbind();
    }
}
