/*
 * Binds the fl_head container to BillFra.flHead after the base list bindings, and clears it again
 * on unbind.
 */
package com.belralia.oms.ui.szx.module.main.search.customer;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.ListRefreshFra_ViewBinding;

public class BillFra_ViewBinding extends ListRefreshFra_ViewBinding {
    private BillFra target;

    public BillFra_ViewBinding(BillFra target, View source) {
        super(target, source);

        this.target = target;

        // Butter Knife throws if the layout has no fl_head view of type FrameLayout.
        target.flHead = Utils.findRequiredViewAsType(source, R.id.fl_head, "field 'flHead'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        BillFra target = this.target;
        // A second unbind throws, because the target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flHead = null;

        super.unbind();
    }
}
