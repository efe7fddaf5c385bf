/*
 * Binds el_view onto a ListEmptyAct after the parent binding has run, and unbinds in reverse
 * order.
 */
package com.belralia.oms.ui.szx.base;

import android.view.View;

import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.smart.library.view.EmptyLayout;

public class ListEmptyAct_ViewBinding extends ListAct_ViewBinding {

    private ListEmptyAct target;

    public ListEmptyAct_ViewBinding(ListEmptyAct target) {
        // Uses the window's decor view as the root to search.
        this(target, target.getWindow().getDecorView());
    }

    public ListEmptyAct_ViewBinding(ListEmptyAct target, View source) {
        super(target, source);
        this.target = target;

        target.elView = Utils.findRequiredViewAsType(source, R.id.el_view, "field 'elView'", EmptyLayout.class);
    }

    @Override
    public void unbind() {
        ListEmptyAct target = this.target;
        // Clearing target first makes a second unbind throw instead of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.elView = null;

        super.unbind();
    }
}
