/*
 * Binds the scan-match details screen's views to fields on OrderScanMatchDetailsAct and sends taps
 * on tv_submit to its onClick, on top of the list bindings the parent binding sets up. The
 * constructor looks up each required view in the given root. unbind later nulls those same fields
 * and detaches the click listener, so it must run only once after construction.
 */
package com.belralia.oms.ui.szx.module.order;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.ListAct_ViewBinding;
import com.belralia.oms.ui.szx.view.XEditText;

public class OrderScanMatchDetailsAct_ViewBinding extends ListAct_ViewBinding {

    private OrderScanMatchDetailsAct target;

    private View tvSubmitView;

    public OrderScanMatchDetailsAct_ViewBinding(OrderScanMatchDetailsAct target) {
        // With no explicit root, the activity window's decor view is searched, so the content
        // layout must already be in place for the required lookups to succeed.
        this(target, target.getWindow().getDecorView());
    }

    public OrderScanMatchDetailsAct_ViewBinding(final OrderScanMatchDetailsAct target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.tlHeader = Utils.findRequiredViewAsType(source, R.id.tl_header, "field 'tlHeader'", CommonTabLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", XEditText.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        // One lookup serves both the field and the click handler, and the raw view is kept so
        // unbind can remove the listener.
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
        OrderScanMatchDetailsAct target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlHeader = null;
        target.etSearch = null;
        target.tvAmount = null;
        target.tvCount = null;
        target.tvSubmit = null;

        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;

        super.unbind();
    }
}
