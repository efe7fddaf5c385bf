/*
 * Binds the four count views that the in/out details screen adds, after the parent binding has
 * filled the inherited fields. On unbind it clears them, refusing a second unbind.
 */
package com.belralia.oms.ui.szx.module.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belralia.oms.R;

public class OrderGoodsInOutDetailsAct_ViewBinding extends OrderGoodsDetailsAct_ViewBinding {
    private OrderGoodsInOutDetailsAct target;

    public OrderGoodsInOutDetailsAct_ViewBinding(OrderGoodsInOutDetailsAct target) {
        // With only the activity given, views are looked up under its window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public OrderGoodsInOutDetailsAct_ViewBinding(OrderGoodsInOutDetailsAct target, View source) {
        super(target, source);
        this.target = target;

        // Butter Knife's required lookup throws if the layout lacks the id or the view has a
        // different type.
        target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tvOrderCount'", TextView.class);
        target.llOrderCount = Utils.findRequiredViewAsType(source, R.id.ll_order_count, "field 'llOrderCount'", LinearLayout.class);
        target.tvUnScanCount = Utils.findRequiredViewAsType(source, R.id.tv_un_scan_count, "field 'tvUnScanCount'", TextView.class);
        target.llUnScanCount = Utils.findRequiredViewAsType(source, R.id.ll_un_scan_count, "field 'llUnScanCount'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        OrderGoodsInOutDetailsAct target = this.target;
        // A second unbind fails, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOrderCount = null;
        target.llOrderCount = null;
        target.tvUnScanCount = null;
        target.llUnScanCount = null;

        // This screen's own fields are cleared before the parent clears the inherited ones.
        super.unbind();
    }
}
