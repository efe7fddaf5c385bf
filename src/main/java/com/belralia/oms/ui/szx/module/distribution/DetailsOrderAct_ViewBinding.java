/*
 * Connects DetailsOrderAct to its layout by looking up the heading and total views and storing
 * them in the activity's fields. It also wires tv_total so that clicks pass through a debouncing
 * listener to the activity's onClick.
 */
package com.belralia.oms.ui.szx.module.distribution;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.ListRefreshAct_ViewBinding;

public class DetailsOrderAct_ViewBinding extends ListRefreshAct_ViewBinding {
    private DetailsOrderAct target;

    private View viewTotal;

    public DetailsOrderAct_ViewBinding(DetailsOrderAct target) {
        // Without an explicit root view, the lookup searches the activity's whole window.
        this(target, target.getWindow().getDecorView());
    }

    public DetailsOrderAct_ViewBinding(final DetailsOrderAct target, View source) {
        super(target, source);

        this.target = target;

        target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", AppCompatTextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_total, "field 'tvTotal' and method 'onClick'");
        target.tvTotal = Utils.castView(view, R.id.tv_total, "field 'tvTotal'", TextView.class);
        // The view is kept so unbind can detach its listener after the activity's field has been
        // cleared.
        viewTotal = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        DetailsOrderAct target = this.target;
        // A second unbind fails here instead of running on cleared references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHead = null;
        target.tvTotal = null;

        viewTotal.setOnClickListener(null);
        viewTotal = null;

        super.unbind();
    }
}
