/*
 * Binds the activity's view fields by id, connects the submit view to the activity's onClick, and
 * clears everything again on unbind. Each lookup uses the required-view helpers, which fail with
 * the given field description when a view is missing or has the wrong type. The submit view is
 * also kept in its own field, so unbind can detach its listener after the target's fields are
 * cleared.
 */
package com.belralia.oms.ui.szx.module.order;

import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralia.oms.R;

public class OrderThGoodsEditAct_ViewBinding implements Unbinder {
  private OrderThGoodsEditAct target;

  private View tvSubmitView;

  /**
   * Uses the window's decor view as the root, so it must run after the content view has been set.
   */
  public OrderThGoodsEditAct_ViewBinding(OrderThGoodsEditAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderThGoodsEditAct_ViewBinding(final OrderThGoodsEditAct target, View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPackages = Utils.findRequiredViewAsType(source, R.id.tv_packages, "field 'tvPackages'", TextView.class);
    target.tvQty = Utils.findRequiredViewAsType(source, R.id.tv_qty, "field 'tvQty'", TextView.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    target.tvQtyTh = Utils.findRequiredViewAsType(source, R.id.tv_qty_th, "field 'tvQtyTh'", TextView.class);
    target.tvPriceTh = Utils.findRequiredViewAsType(source, R.id.tv_price_th, "field 'tvPriceTh'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // The debouncing listener ignores further clicks that arrive right after one is dispatched,
    // which limits repeat save requests from quick taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.svParent = Utils.findRequiredViewAsType(source, R.id.sv_parent, "field 'svParent'", ScrollView.class);
    target.KeyboardView = Utils.findRequiredViewAsType(source, R.id.KeyboardView, "field 'KeyboardView'", KeyboardView.class);
  }

  @Override
  public void unbind() {
    OrderThGoodsEditAct target = this.target;
    // A second unbind throws, because the first one clears target before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvName = null;
    target.tvPackages = null;
    target.tvQty = null;
    target.llEdit = null;
    target.tvQtyTh = null;
    target.tvPriceTh = null;
    target.tvAmount = null;
    target.tvSubmit = null;
    target.svParent = null;
    target.KeyboardView = null;

    // Detaches the listener so the view no longer holds a reference to the activity.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
