/*
 * Binds DailyListAct's tv_top_center view into tvTitle after the base ListRefreshAct binding, with
 * no click handling. unbind clears the field before the base unbind and throws
 * IllegalStateException if the bindings were already cleared.
 */
package com.belralia.oms.ui.szx.module.daily;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.ListRefreshAct_ViewBinding;

public class DailyListAct_ViewBinding extends ListRefreshAct_ViewBinding {
    private DailyListAct target;

    public DailyListAct_ViewBinding(DailyListAct target) {
        this(target, target.getWindow().getDecorView());
    }

    public DailyListAct_ViewBinding(DailyListAct target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws an exception naming tvTitle if the view is missing or is
        // not a TextView.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_center, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        DailyListAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated unbind fail at the check above.
        this.target = null;

        target.tvTitle = null;

        super.unbind();
    }
}
