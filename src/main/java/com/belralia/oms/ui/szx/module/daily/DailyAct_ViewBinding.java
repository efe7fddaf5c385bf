/*
 * Wires DailyAct's tv_top_more view: it is stored in tvTopMore, and its clicks reach onViewClicked
 * through a DebouncingOnClickListener after the base ListRefreshAct binding has run. unbind clears
 * the field and the listener before the base unbind, and throws IllegalStateException if it is
 * called a second time.
 */
package com.belralia.oms.ui.szx.module.daily;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.ListRefreshAct_ViewBinding;

public class DailyAct_ViewBinding extends ListRefreshAct_ViewBinding {
    private DailyAct target;

    /**
     * Kept so that unbind can detach the click listener from the same view after tvTopMore has
     * been cleared.
     */
    private View view7f090b3b;

    public DailyAct_ViewBinding(DailyAct target) {
        // The decor view as root lets the lookup cover the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public DailyAct_ViewBinding(final DailyAct target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws an exception naming the field and method if tv_top_more is
        // absent.
        view = Utils.findRequiredView(source, R.id.tv_top_more, "field 'tvTopMore' and method 'onViewClicked'");
        target.tvTopMore = Utils.castView(view, R.id.tv_top_more, "field 'tvTopMore'", TextView.class);
        view7f090b3b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DailyAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the rest of the teardown makes a repeated unbind fail at the
        // check above.
        this.target = null;

        target.tvTopMore = null;

        view7f090b3b.setOnClickListener(null);
        view7f090b3b = null;

        super.unbind();
    }
}
