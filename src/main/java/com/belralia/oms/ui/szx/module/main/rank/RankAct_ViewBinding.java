/*
 * Connects a RankAct to its layout. It fills three view fields and wires two clickable views,
 * tvAll and the ll_titlev_more container, to the shared onViewClicked(View). The container is
 * found only to attach its listener and is never stored on the activity. unbind() clears the
 * fields and both listeners, and can run only once.
 */
package com.belralia.oms.ui.szx.module.main.rank;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralia.oms.R;

public class RankAct_ViewBinding implements Unbinder {
    private RankAct target;

    private View view7f0907a1;
    /**
     * This is the only reference to the ll_titlev_more view, because the activity has no field for
     * it; without it, unbind() could not remove that listener.
     */
    private View view7f090519;

    public RankAct_ViewBinding(RankAct target) {
        this(target, target.getWindow().getDecorView());
    }

    public RankAct_ViewBinding(final RankAct target, View source) {
        this.target = target;

        View view;
        // llContent and tvTopMore are bound as fields only; clicks on them are not routed here.
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.tvTopMore = Utils.findRequiredViewAsType(source, R.id.tv_top_more, "field 'tvTopMore'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
        target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
        view7f0907a1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The lookup message names only the method, because this view is required just for its
        // click handler and is not assigned to a field.
        view = Utils.findRequiredView(source, R.id.ll_titlev_more, "method 'onViewClicked'");
        view7f090519 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        RankAct target = this.target;
        // A second unbind() throws here, because target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llContent = null;
        target.tvTopMore = null;
        target.tvAll = null;

        view7f0907a1.setOnClickListener(null);
        view7f0907a1 = null;
        // This listener is still detached even though no activity field points at the view.
        view7f090519.setOnClickListener(null);
        view7f090519 = null;
    }
}
