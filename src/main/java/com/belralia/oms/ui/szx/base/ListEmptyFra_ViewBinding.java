/*
 * Binds el_view onto a ListEmptyFra from the fragment's own view after the parent binding runs,
 * and clears it before the parent on unbind.
 */
package com.belralia.oms.ui.szx.base;

import android.view.View;

import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.smart.library.view.EmptyLayout;

public class ListEmptyFra_ViewBinding extends ListFra_ViewBinding {
    private ListEmptyFra target;

    public ListEmptyFra_ViewBinding(ListEmptyFra target, View source) {
        super(target, source);
        this.target = target;

        target.elView = Utils.findRequiredViewAsType(source, R.id.el_view, "field 'elView'", EmptyLayout.class);
    }

    @Override
    public void unbind() {
        ListEmptyFra target = this.target;
        // A second unbind throws, since target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.elView = null;

        super.unbind();
    }
}
