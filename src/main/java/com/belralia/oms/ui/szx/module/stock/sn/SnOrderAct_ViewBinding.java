/*
 * Binds SnOrderAct's search field: after the parent binding runs, it finds the required XEditText
 * with id et_search under source and assigns it to etSearch, and unbind clears it again.
 */
package com.belralia.oms.ui.szx.module.stock.sn;

import android.view.View;

import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.ListRefreshAct_ViewBinding;
import com.belralia.oms.ui.szx.view.XEditText;

public class SnOrderAct_ViewBinding extends ListRefreshAct_ViewBinding {

    private SnOrderAct target;

    public SnOrderAct_ViewBinding(SnOrderAct target) {
        // Searches from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public SnOrderAct_ViewBinding(SnOrderAct target, View source) {
        super(target, source);
        this.target = target;

        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", XEditText.class);
    }

    @Override
    public void unbind() {
        SnOrderAct target = this.target;
        // A second unbind throws, because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;

        super.unbind();
    }
}
