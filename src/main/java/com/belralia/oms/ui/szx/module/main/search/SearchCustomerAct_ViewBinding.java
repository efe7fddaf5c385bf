/*
 * Extends the shared TabAct binding for a SearchCustomerAct. The superclass constructor runs first
 * and binds the base activity's views, then this constructor adds the name and credit text fields,
 * the navigation text and a tv_top_more view, and sends clicks from the last two to
 * onViewClicked(View). unbind() releases this class's own bindings before it calls super.unbind(),
 * so the base bindings are cleared last.
 */
package com.belralia.oms.ui.szx.module.main.search;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.TabAct_ViewBinding;

public class SearchCustomerAct_ViewBinding extends TabAct_ViewBinding {
    /**
     * A separate reference typed as SearchCustomerAct, so the subclass-only fields can be set and
     * cleared without casting the superclass's target.
     */
    private SearchCustomerAct target;

    private View view7f090a25;
    private View view7f090b3b;

    public SearchCustomerAct_ViewBinding(SearchCustomerAct target) {
        this(target, target.getWindow().getDecorView());
    }

    public SearchCustomerAct_ViewBinding(final SearchCustomerAct target, View source) {
        // The base views are found and bound before the subclass fields; a missing base view makes
        // construction fail before anything below runs.
        super(target, source);

        this.target = target;

        View view;
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvCredit = Utils.findRequiredViewAsType(source, R.id.tv_credit, "field 'tvCredit'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_navigation, "field 'tvNavigation' and method 'onViewClicked'");
        target.tvNavigation = Utils.castView(view, R.id.tv_navigation, "field 'tvNavigation'", TextView.class);
        view7f090a25 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_top_more is required only for its click handler, so no activity field receives it.
        view = Utils.findRequiredView(source, R.id.tv_top_more, "method 'onViewClicked'");
        view7f090b3b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SearchCustomerAct target = this.target;
        // Guards only this class's bindings; super.unbind() has its own check against being called
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvCredit = null;
        target.tvNavigation = null;

        view7f090a25.setOnClickListener(null);
        view7f090a25 = null;
        view7f090b3b.setOnClickListener(null);
        view7f090b3b = null;

        // Called last, after the subclass state has been cleared, so the base bindings are
        // released once this class's own work is done.
        super.unbind();
    }
}
