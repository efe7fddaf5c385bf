/*
 * Connects this activity's views and click handlers for ButterKnife. The constructor finds
 * tv_top_more, mv and iv_location in the source view and stores them in the activity's fields.
 * Both clickable views forward taps to onViewClicked through debouncing listeners. unbind detaches
 * those listeners and nulls the fields.
 */
package com.belralia.oms.ui.szx.module.distribution;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.belralia.oms.R;

public class CustomerMapByBillAct_ViewBinding implements Unbinder {
    private CustomerMapByBillAct target;
    /**
     * The clickable views are kept here so unbind can remove their listeners.
     */
    private View view2131299131;
    private View view2131297044;

    /**
     * With no source given, the lookup root is the window's decor view.
     */
    public CustomerMapByBillAct_ViewBinding(CustomerMapByBillAct target) {
        this(target, target.getWindow().getDecorView());
    }

    public CustomerMapByBillAct_ViewBinding(final CustomerMapByBillAct target, View source) {
        this.target = target;

        View view;
        // The description string goes into the error raised when the view is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.tv_top_more, "field 'tvTopMore' and method 'onViewClicked'");
        target.tvTopMore = Utils.castView(view, R.id.tv_top_more, "field 'tvTopMore'", TextView.class);
        view2131299131 = view;
        // The debouncing listener filters rapid repeat taps before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mv = Utils.findRequiredViewAsType(source, R.id.mv, "field 'mv'", MapView.class);
        view = Utils.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'onViewClicked'");
        target.ivLocation = Utils.castView(view, R.id.iv_location, "field 'ivLocation'", ImageView.class);
        view2131297044 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        CustomerMapByBillAct target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTopMore = null;
        target.mv = null;
        target.ivLocation = null;

        view2131299131.setOnClickListener(null);
        view2131299131 = null;
        view2131297044.setOnClickListener(null);
        view2131297044 = null;
    }
}
