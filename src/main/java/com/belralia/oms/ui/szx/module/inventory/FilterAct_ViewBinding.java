/*
 * Wires the filter screen: the stock and biller labels and the confirm button are looked up by id,
 * stored on the FilterAct and given debounced listeners that all call the activity's onClick. The
 * remarks editor and the two row layouts are only assigned. unbind undoes both parts and may run
 * only once per binding.
 */
package com.belralia.oms.ui.szx.module.inventory;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.view.XEditText;

public class FilterAct_ViewBinding implements Unbinder {
    private FilterAct target;
    private View stockView;
    private View billerView;
    private View confirmView;

    public FilterAct_ViewBinding(FilterAct act) {
        // Looks up ids under the window's decor view, which holds the activity's content only once
        // its layout has been set.
        this(act, act.getWindow().getDecorView());
    }

    public FilterAct_ViewBinding(FilterAct target, View view) {
        this.target = target;

        View stockView = Utils.findRequiredView(view, R.id.tv_stock, "field 'tvStock' and method 'onClick'");
        target.tvStock = Utils.castView(stockView, R.id.tv_stock, "field 'tvStock'", TextView.class);
        this.stockView = stockView;
        // DebouncingOnClickListener ignores clicks that arrive right after a previous one, so a
        // quick double tap reaches onClick once.
        stockView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        View billerView = Utils.findRequiredView(view, R.id.tv_biller, "field 'tvBiller' and method 'onClick'");
        target.tvBiller = Utils.castView(billerView, R.id.tv_biller, "field 'tvBiller'", TextView.class);
        this.billerView = billerView;
        billerView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // etRemarks must be the custom XEditText in the layout; the typed lookup throws if the
        // view under that id has another type.
        target.etRemarks = Utils.findRequiredViewAsType(view, R.id.et_remarks, "field 'etRemarks'", XEditText.class);

        View confirmView = Utils.findRequiredView(view, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
        target.btnConfirm = Utils.castView(confirmView, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        this.confirmView = confirmView;
        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llStock = Utils.findRequiredViewAsType(view, R.id.ll_stock, "field 'llStock'", LinearLayout.class);
        target.llBiller = Utils.findRequiredViewAsType(view, R.id.ll_biller, "field 'llBiller'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FilterAct target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means a repeated unbind throws instead of clearing twice.
        this.target = null;

        target.tvStock = null;
        target.tvBiller = null;
        target.etRemarks = null;
        target.btnConfirm = null;
        target.llStock = null;
        target.llBiller = null;

        this.stockView.setOnClickListener(null);
        this.stockView = null;
        this.billerView.setOnClickListener(null);
        this.billerView = null;
        this.confirmView.setOnClickListener(null);
        this.confirmView = null;
    }
}
