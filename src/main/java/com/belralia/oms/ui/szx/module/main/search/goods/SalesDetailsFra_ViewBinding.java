/*
 * Binds two views of a SalesDetailsFra layout into the fragment's fields after the parent binding
 * has run, and clears them in unbind before handing off to the parent's unbind.
 */
package com.belralia.oms.ui.szx.module.main.search.goods;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.ListRefreshFra_ViewBinding;
import com.belralia.oms.ui.szx.view.XEditText;

public class SalesDetailsFra_ViewBinding extends ListRefreshFra_ViewBinding {
    private SalesDetailsFra target;

    public SalesDetailsFra_ViewBinding(SalesDetailsFra target, View source) {
        super(target, source);
        this.target = target;

        // Butter Knife's findRequiredViewAsType throws if the id is missing or the view has
        // another type, and the quoted field name appears in that error.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", XEditText.class);
        target.tvFoot = Utils.findRequiredViewAsType(source, R.id.tv_foot, "field 'tvFoot'", TextView.class);
    }

    @Override
    public void unbind() {
        SalesDetailsFra target = this.target;
        // A second unbind ends here, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.tvFoot = null;

        super.unbind();
    }
}
