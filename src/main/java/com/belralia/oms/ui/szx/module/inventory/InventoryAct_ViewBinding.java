/*
 * Binds InventoryAct's ll_titlev_more view to onViewClicked through a debouncing click listener
 * and releases it on unbind before the parent binding unbinds. The one-argument constructor uses
 * the window's decor view as the search root.
 */
package com.belralia.oms.ui.szx.module.inventory;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.ListRefreshAct_ViewBinding;

public class InventoryAct_ViewBinding extends ListRefreshAct_ViewBinding {
  private InventoryAct target;

  private View llTitlevMoreView;

  public InventoryAct_ViewBinding(InventoryAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public InventoryAct_ViewBinding(final InventoryAct target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails when the layout has no ll_titlev_more; the message string names the
    // method the view was bound for.
    view = Utils.findRequiredView(source, R.id.ll_titlev_more, "method 'onViewClicked'");
    llTitlevMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    llTitlevMoreView.setOnClickListener(null);
    llTitlevMoreView = null;

    super.unbind();
  }
}
