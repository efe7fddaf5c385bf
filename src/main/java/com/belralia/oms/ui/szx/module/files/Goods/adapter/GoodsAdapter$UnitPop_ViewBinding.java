/*
 * Binds the RadioGroup field rg of a GoodsAdapter.UnitPop to the view with id rg inside the given
 * source view, and clears it again on unbind.
 */
package com.belralia.oms.ui.szx.module.files.Goods.adapter;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralia.oms.R;

public class GoodsAdapter$UnitPop_ViewBinding implements Unbinder {
    private GoodsAdapter.UnitPop target;

    public GoodsAdapter$UnitPop_ViewBinding(GoodsAdapter.UnitPop target, View source) {
        this.target = target;

        target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        GoodsAdapter.UnitPop target = this.target;
        // A second unbind call throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rg = null;
    }
}
