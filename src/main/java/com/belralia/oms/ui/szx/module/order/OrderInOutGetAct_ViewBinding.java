/*
 * Binds etKey to the R.id.et_key view after the base class has made its bindings, and clears it on
 * unbind before handing over to the base unbind.
 */
package com.belralia.oms.ui.szx.module.order;

import android.view.View;

import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.ListRefreshAct_ViewBinding;
import com.belralia.oms.ui.szx.view.XEditText;

public class OrderInOutGetAct_ViewBinding extends ListRefreshAct_ViewBinding {
  private OrderInOutGetAct target;

  public OrderInOutGetAct_ViewBinding(OrderInOutGetAct target) {
    // Uses the activity window's decor view as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  public OrderInOutGetAct_ViewBinding(OrderInOutGetAct target, View source) {
    super(target, source);

    this.target = target;

    target.etKey = Utils.findRequiredViewAsType(source, R.id.et_key, "field 'etKey'", XEditText.class);
  }

  @Override
  public void unbind() {
    OrderInOutGetAct target = this.target;
    // A second unbind throws; target is set to null first, so the field is cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etKey = null;

    super.unbind();
  }
}
