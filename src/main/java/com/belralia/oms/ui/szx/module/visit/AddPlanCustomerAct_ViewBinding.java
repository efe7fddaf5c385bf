/*
 * Binds AddPlanCustomerAct's tvDate1 field and its ll_date click on top of the parent bindings,
 * and undoes both in unbind.
 */
package com.belralia.oms.ui.szx.module.visit;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralia.oms.R;

public class AddPlanCustomerAct_ViewBinding extends AddPlanAct_ViewBinding {
  private AddPlanCustomerAct target;

  private View llDate;

  public AddPlanCustomerAct_ViewBinding(AddPlanCustomerAct target) {
    // The window's decor view serves as the root in which the views are looked up.
    this(target, target.getWindow().getDecorView());
  }

  public AddPlanCustomerAct_ViewBinding(final AddPlanCustomerAct target, View source) {
    // Parent bindings are set up first, so the inherited fields exist before this class's own.
    super(target, source);

    this.target = target;

    target.tvDate1 = Utils.findRequiredViewAsType(source, R.id.tv_date_1, "field 'tvDate1'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_date, "method 'onViewClicked'");
    llDate = view;
    // The debouncing listener passes ll_date clicks to onViewClicked, which runs the parent's
    // handling first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddPlanCustomerAct target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate1 = null;

    llDate.setOnClickListener(null);
    llDate = null;

    // This class's views are released before the parent's.
    super.unbind();
  }
}
