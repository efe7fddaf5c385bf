/*
 * Binds a WmsMenuAct to its layout: it looks up the detail container and the detail list into the
 * activity's fields, and sends clicks on the top "more" view to the activity's onClick through a
 * debouncing listener. The clicked view is kept so that unbind can detach its listener. unbind may
 * run only once after construction.
 */
package com.belralia.oms.ui.szx.module.wms;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.ListRefreshAct_ViewBinding;

public class WmsMenuAct_ViewBinding extends ListRefreshAct_ViewBinding {
    private WmsMenuAct target;

    private View view7f080454;

    public WmsMenuAct_ViewBinding(WmsMenuAct target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public WmsMenuAct_ViewBinding(final WmsMenuAct target, View source) {
        super(target, source);

        this.target = target;

        target.ll_details = Utils.findRequiredViewAsType(source, R.id.ll_details, "field 'll_details'", LinearLayout.class);
        target.rvDetails = Utils.findRequiredViewAsType(source, R.id.rv_details, "field 'rvDetails'", RecyclerView.class);

        View view1 = Utils.findRequiredView(source, R.id.tv_top_more, "method 'onClick'");
        // Kept only so unbind can remove the listener; the activity has no field for this view.
        view7f080454 = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WmsMenuAct target = this.target;
        // target is nulled on the first call, so a second unbind fails here instead of running
        // twice.
        if(target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ll_details = null;
        target.rvDetails = null;

        this.view7f080454.setOnClickListener(null);
        this.view7f080454 = null;

        // The parent's bindings are released only after this class has cleared its own fields and
        // listener.
        super.unbind();
    }
}
