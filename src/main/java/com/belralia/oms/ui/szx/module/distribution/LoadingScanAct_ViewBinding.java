/*
 * Binds tvCount and tlCount into the activity and forwards clicks on the top-right view to its
 * onClick through a debouncing listener. unbind reverses all of this and throws if it is called a
 * second time, then lets the base binding clear its own views.
 */
package com.belralia.oms.ui.szx.module.distribution;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.ListRefreshAct_ViewBinding;

public class LoadingScanAct_ViewBinding extends ListRefreshAct_ViewBinding {

    private LoadingScanAct target;

    /**
     * Kept so that unbind can detach the click listener.
     */
    private View view2131299131;

    public LoadingScanAct_ViewBinding(LoadingScanAct target) {
        // Uses the window's decor view as the root for the view lookups.
        this(target, target.getWindow().getDecorView());
    }

    public LoadingScanAct_ViewBinding(final LoadingScanAct target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tlCount = Utils.findRequiredViewAsType(source, R.id.tl_count, "field 'tlCount'", CommonTabLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_top_more, "method 'onClick'");
        view2131299131 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoadingScanAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.tvCount = null;
        target.tlCount = null;

        view2131299131.setOnClickListener(null);
        view2131299131 = null;

        super.unbind();
    }
}
