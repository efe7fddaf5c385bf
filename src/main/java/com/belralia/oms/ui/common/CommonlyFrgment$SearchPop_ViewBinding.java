/*
 * Binds the SearchPop inner class to its layout with Butter Knife: the constructor finds the
 * required RecyclerView by id inside the given view and stores it in rvAttr, and unbind clears
 * that field and forgets the target.
 */
package com.belralia.oms.ui.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralia.oms.R;

public class CommonlyFrgment$SearchPop_ViewBinding implements Unbinder {
  private CommonlyFrgment.SearchPop target;

  public CommonlyFrgment$SearchPop_ViewBinding(CommonlyFrgment.SearchPop target, View view) {
    this.target = target;

    target.rvAttr = Utils.findRequiredViewAsType(view, R.id.rv_attr, "field 'rvAttr'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CommonlyFrgment.SearchPop target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAttr = null;
  }
}
