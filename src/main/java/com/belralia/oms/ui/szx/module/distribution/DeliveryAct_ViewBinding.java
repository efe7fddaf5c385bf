/*
 * Looks up the delivery screen's views in a source view and stores them in the target's fields. It
 * also wires a debounced click on the staff view to the target's onViewClicked. unbind reverses
 * this, then lets the parent binding release its own views. The one-argument constructor uses the
 * window's decor view as the source.
 */
package com.belralia.oms.ui.szx.module.distribution;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.ListRefreshAct_ViewBinding;

public class DeliveryAct_ViewBinding extends ListRefreshAct_ViewBinding {
  private DeliveryAct target;

  /**
   * Kept so unbind can detach the click listener from the staff view, which the target field alone
   * does not allow.
   */
  private View view7f090ad6;

  public DeliveryAct_ViewBinding(DeliveryAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeliveryAct_ViewBinding(final DeliveryAct target, View source) {
    super(target, source);

    this.target = target;

    target.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_staff, "field 'tvStaff' and method 'onViewClicked'");
    target.tvStaff = Utils.castView(view, R.id.tv_staff, "field 'tvStaff'", TextView.class);
    view7f090ad6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tvStaffType = Utils.findRequiredViewAsType(source, R.id.tv_staff_type, "field 'tvStaffType'", TextView.class);
  }

  @Override
  public void unbind() {
    DeliveryAct target = this.target;
    // A second unbind call fails here, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCar = null;
    target.tvTotal = null;
    target.tvStaff = null;
    target.tvHint = null;
    target.tvStaffType = null;

    view7f090ad6.setOnClickListener(null);
    view7f090ad6 = null;

    // The parent binding is released last, after this class has cleared its own fields and
    // listener.
    super.unbind();
  }
}
