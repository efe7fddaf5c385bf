/*
 * Binds the tab layout and search box onto DistributionEntrySumAct after the parent binding has
 * run, and clears both again on unbind.
 */
package com.belralia.oms.ui.szx.module.distribution.simple;

import android.view.View;

import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.ListRefreshAct_ViewBinding;
import com.belralia.oms.ui.szx.view.XEditText;

public class DistributionEntrySumAct_ViewBinding extends ListRefreshAct_ViewBinding {
    private DistributionEntrySumAct target;

    public DistributionEntrySumAct_ViewBinding(DistributionEntrySumAct target) {
        this(target, target.getWindow().getDecorView());
    }

    public DistributionEntrySumAct_ViewBinding(DistributionEntrySumAct target, View source) {
        super(target, source);

        this.target = target;

        // Both views are required; a missing id or wrong view type fails here with the quoted
        // field name.
        target.tlCount = Utils.findRequiredViewAsType(source, R.id.tl_count, "field 'tlCount'", CommonTabLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", XEditText.class);
    }

    @Override
    public void unbind() {
        DistributionEntrySumAct target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlCount = null;
        target.etSearch = null;

        // The child fields are cleared before the parent binding releases its own views.
        super.unbind();
    }
}
