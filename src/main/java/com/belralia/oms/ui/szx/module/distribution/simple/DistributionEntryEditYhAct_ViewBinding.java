/*
 * Binds and unbinds the two extra requisition views on top of the parent's binding.
 */
package com.belralia.oms.ui.szx.module.distribution.simple;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belralia.oms.R;

public class DistributionEntryEditYhAct_ViewBinding<T extends DistributionEntryEditYhAct> extends DistributionEntryEditAct_ViewBinding<T> {
    @UiThread
    public DistributionEntryEditYhAct_ViewBinding(T target, View source) {
        super(target, source);

        // findRequiredViewAsType throws if either id is missing from the layout or has another
        // type, so the constructor fails early.
        target.llDistributionBh = Utils.findRequiredViewAsType(source, R.id.ll_distribution_bh, "field 'llDistributionBh'", LinearLayout.class);
        target.tvAmountOrderBh = Utils.findRequiredViewAsType(source, R.id.tv_amount_order_bh, "field 'tvAmountOrderBh'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is kept in a local before super.unbind runs. Both views are nulled
        // afterwards, so the activity no longer holds these view references.
        T target = this.target;

        super.unbind();

        target.llDistributionBh = null;
        target.tvAmountOrderBh = null;
    }
}
