/*
 * Binds RfidDeliveryAct's site text and header views and routes clicks on the header and the top
 * more button to its onClick, adding to what the parent binding sets up. The clicks go through
 * DebouncingOnClickListener, so quick repeat taps are dropped. unbind clears these fields and
 * listeners, throws if the bindings were already cleared, and then lets the parent clear its own.
 */
package com.belralia.oms.ui.szx.module.rfid;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.ListRefreshAct_ViewBinding;

public class RfidDeliveryAct_ViewBinding extends ListRefreshAct_ViewBinding {

    private RfidDeliveryAct target;
    private View llHeaderView;
    private View tvTopMoreView;

    public RfidDeliveryAct_ViewBinding(RfidDeliveryAct target) {
        // Uses the activity's decor view as the root for looking up views.
        this(target, target.getWindow().getDecorView());
    }

    public RfidDeliveryAct_ViewBinding(final RfidDeliveryAct target, View source) {
        super(target, source);
        this.target = target;

        target.tvSite = Utils.findRequiredViewAsType(source, R.id.tv_site, "field 'tvSite'", TextView.class);
        View view;
        // The header is required because both a field and the onClick method depend on it. A
        // missing id throws with this description.
        view = Utils.findRequiredView(source, R.id.ll_header, "field 'llHeader' and method 'onClick'");
        target.llHeader = Utils.castView(view, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
        llHeaderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_top_more, "method 'onClick'");
        tvTopMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads the target into a local before nulling the field, so a second call hits the
        // exception.
        RfidDeliveryAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSite = null;
        target.llHeader = null;

        llHeaderView.setOnClickListener(null);
        llHeaderView = null;
        tvTopMoreView.setOnClickListener(null);
        tvTopMoreView = null;

        super.unbind();
    }
}
