/*
 * Wires the delivery confirmation screen's views into its activity and detaches them again. The
 * constructor first lets the list base binding resolve its own views. It then looks up five text
 * views and three clickable ones by id, and sends all three clicks to the activity's single
 * onViewClicked, which must branch on the view passed in. unbind undoes this and finishes with the
 * base class.
 */
package com.belralia.oms.ui.szx.module.distribution;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.ListAct_ViewBinding;

public class DeliveryConfirmAct_ViewBinding extends ListAct_ViewBinding {
    private DeliveryConfirmAct target;

    private View tvCheckView;
    private View tvTopMoreView;
    private View tvConfirmView;

    /**
     * Uses the window's decor view as the search root, so the activity's layout must already be
     * set or every required lookup fails.
     */
    public DeliveryConfirmAct_ViewBinding(DeliveryConfirmAct target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * super runs first so the base class's views are bound before these lookups; a missing id or a
     * wrong widget type makes the ButterKnife lookup throw, naming the field quoted here.
     */
    public DeliveryConfirmAct_ViewBinding(final DeliveryConfirmAct target, View source) {
        super(target, source);

        this.target = target;

        target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        View view;
        // The raw view is also kept in tvCheckView so unbind can still detach its listener after
        // the activity field is cleared.
        view = Utils.findRequiredView(source, R.id.tv_check, "field 'tvCheck' and method 'onViewClicked'");
        target.tvCheck = Utils.castView(view, R.id.tv_check, "field 'tvCheck'", TextView.class);
        tvCheckView = view;
        // The debouncing listener drops a repeat click that arrives before the previous one is
        // handled, so a double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_top_more, "field 'tvTopMore' and method 'onViewClicked'");
        target.tvTopMore = Utils.castView(view, R.id.tv_top_more, "field 'tvTopMore'", TextView.class);
        tvTopMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The confirm view only carries a listener; the activity gets no field for it.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target and then nulling it makes a second unbind throw instead of clearing
        // twice.
        DeliveryConfirmAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRemarks = null;
        target.tvCount = null;
        target.tvOrderNo = null;
        target.tvAmount = null;
        target.tvMoney = null;
        target.tvCheck = null;
        target.tvTopMore = null;

        // Each anonymous listener holds the activity, so removing them stops these views from
        // keeping it reachable.
        tvCheckView.setOnClickListener(null);
        tvCheckView = null;
        tvTopMoreView.setOnClickListener(null);
        tvTopMoreView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;

        // The base bindings are released last, after this class's own fields.
        super.unbind();
    }
}
