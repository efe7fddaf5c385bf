/*
 * Binds the scan-order screen's views after the list base class has bound its own. Four text views
 * are stored on the activity, and `llTools` is looked up only by type. Five views send their
 * clicks, through ButterKnife's debouncing listener, to the single `target.onClick`, which filters
 * out rapid repeat clicks. `unbind` reverses all of this and may run only once per binding.
 */
package com.belralia.oms.ui.szx.module.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.ListAct_ViewBinding;

public class OrderScanAct_ViewBinding extends ListAct_ViewBinding {
    private OrderScanAct target;

    /**
     * Each click view is kept here only so `unbind` can detach its listener; the activity's own
     * fields are cleared separately.
     */
    private View confirmView;
    private View configHeadView;
    private View rotateView;
    private View delView;
    private View topMoreView;

    public OrderScanAct_ViewBinding(OrderScanAct target) {
        // With no explicit root, views are searched from the window's decor view, so this form
        // only works after the activity's content view is set.
        this(target, target.getWindow().getDecorView());
    }

    public OrderScanAct_ViewBinding(final OrderScanAct target, View source) {
        // The base binding runs first, so the list views it owns exist before this class looks up
        // its own.
        super(target, source);
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_config_head, "field 'tvConfigHead' and method 'onClick'");
        target.tvConfigHead = Utils.castView(view, R.id.tv_config_head, "field 'tvConfigHead'", TextView.class);
        configHeadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_rotate, "field 'tvRotate' and method 'onClick'");
        target.tvRotate = Utils.castView(view, R.id.tv_rotate, "field 'tvRotate'", TextView.class);
        rotateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onClick'");
        target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
        delView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The tool bar gets no listener, so it has no entry among the click views cleared in
        // `unbind`.
        target.llTools = Utils.findRequiredViewAsType(source, R.id.ll_tools, "field 'llTools'", LinearLayout.class);
        // This view has no field on the activity; it is bound only so its clicks reach `onClick`,
        // and it is the only click view not cast to a type.
        view = Utils.findRequiredView(source, R.id.tv_top_more, "method 'onClick'");
        topMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OrderScanAct target = this.target;
        // A second call finds `target` already null and throws, so unbinding twice fails loudly
        // instead of silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvConfirm = null;
        target.tvConfigHead = null;
        target.tvRotate = null;
        target.tvDel = null;
        target.llTools = null;

        // Listeners are removed before the references are dropped, so a late click cannot reach an
        // activity whose fields are already null.
        confirmView.setOnClickListener(null);
        confirmView = null;
        configHeadView.setOnClickListener(null);
        configHeadView = null;
        rotateView.setOnClickListener(null);
        rotateView = null;
        delView.setOnClickListener(null);
        delView = null;
        topMoreView.setOnClickListener(null);
        topMoreView = null;

        // The base class is unbound last, mirroring the constructor, where it was bound first.
        super.unbind();
    }
}
