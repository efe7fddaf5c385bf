/*
 * Connects the preview activity to its layout. It looks up three required views by id, stores them
 * in the activity's fields and sends their clicks to the activity's shared onClick through
 * debouncing listeners. It also keeps the views itself, so unbind can detach the listeners and
 * clear every reference. After that, the binding cannot be used again.
 */
package com.belralia.oms.ui.szx.module.print;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.ListRefreshAct_ViewBinding;

public class PrintBluetoothAct_ViewBinding extends ListRefreshAct_ViewBinding {
    private PrintBluetoothAct target;

    private View view7f090b3b;
    private View view7f0900c8;
    private View view7f090abf;

    /**
     * Uses the activity window's decor view as the root for all lookups.
     */
    public PrintBluetoothAct_ViewBinding(PrintBluetoothAct target) {
        this(target, target.getWindow().getDecorView());
    }

    public PrintBluetoothAct_ViewBinding(final PrintBluetoothAct target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView fails when the id is missing from the layout, and castView then checks
        // the view's type. The view is kept so unbind can reach it.
        target.tvTopMore = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_top_more, "field 'tvTopMore' and method 'onClick'"), R.id.tv_top_more, "field 'tvTopMore'", TextView.class);
        view7f090b3b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.btnPrint = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_print, "field 'btnPrint' and method 'onClick'"), R.id.btn_print, "field 'btnPrint'", Button.class);
        view7f0900c8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvSelect = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onClick'"), R.id.tv_select, "field 'tvSelect'", TextView.class);
        view7f090abf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    @Override
    public void unbind() {
        PrintBluetoothAct target = this.target;
        // A second unbind throws, because target is cleared just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tvTopMore = null;
        target.btnPrint = null;
        target.tvSelect = null;

        // Removing the listeners releases the anonymous classes that hold a reference to the
        // activity.
        view7f090b3b.setOnClickListener(null);
        view7f090b3b = null;
        view7f0900c8.setOnClickListener(null);
        view7f0900c8 = null;
        view7f090abf.setOnClickListener(null);
        view7f090abf = null;


        super.unbind();
    }
}
