/*
 * Looks up InfoFra's fl_head FrameLayout in the inflated view and assigns it to the fragment, on
 * top of the bindings set by the base list binding. unbind nulls the field and then lets the base
 * class clear its own.
 */
package com.belralia.oms.ui.szx.module.main.search.goods;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.ListRefreshFra_ViewBinding;

public class InfoFra_ViewBinding extends ListRefreshFra_ViewBinding {
  private InfoFra target;

  public InfoFra_ViewBinding(InfoFra target, View source) {
    super(target, source);

    this.target = target;

    target.flHead = Utils.findRequiredViewAsType(source, R.id.fl_head, "field 'flHead'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    InfoFra target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flHead = null;

    super.unbind();
  }
}
