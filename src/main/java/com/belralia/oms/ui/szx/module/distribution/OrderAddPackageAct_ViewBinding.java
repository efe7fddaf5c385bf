/*
 * Binds the add-package screen on top of the shared list binding. It resolves a footer label and a
 * title label, plus submit and top-more text views whose clicks both reach the activity's
 * onViewClicked. unbind clears the four fields and two listeners, then the base bindings.
 */
package com.belralia.oms.ui.szx.module.distribution;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.ListAct_ViewBinding;

public class OrderAddPackageAct_ViewBinding extends ListAct_ViewBinding {
    private OrderAddPackageAct target;

    private View tvSubmitView;
    private View tvTopMoreView;

    /**
     * The activity's content view must already be set, because lookups start from its decor view.
     */
    public OrderAddPackageAct_ViewBinding(OrderAddPackageAct target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The base constructor runs before these lookups, and a missing id or a wrong type throws at
     * bind time. tvFoot and tvSubmit are cast to AppCompatTextView, so their layout widgets must
     * be of that class.
     */
    public OrderAddPackageAct_ViewBinding(final OrderAddPackageAct target, View source) {
        super(target, source);

        this.target = target;

        target.tvFoot = Utils.findRequiredViewAsType(source, R.id.tv_foot, "field 'tvFoot'", AppCompatTextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", AppCompatTextView.class);
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTopCenter = Utils.findRequiredViewAsType(source, R.id.tv_top_center, "field 'tvTopCenter'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_top_more, "field 'tvTopMore' and method 'onViewClicked'");
        target.tvTopMore = Utils.castView(view, R.id.tv_top_more, "field 'tvTopMore'", TextView.class);
        tvTopMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        OrderAddPackageAct target = this.target;
        // A second unbind throws here because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvFoot = null;
        target.tvSubmit = null;
        target.tvTopCenter = null;
        target.tvTopMore = null;

        // Clearing the listeners removes the references from these views back to the activity.
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
        tvTopMoreView.setOnClickListener(null);
        tvTopMoreView = null;

        // Base fields are released after this class's own.
        super.unbind();
    }
}
