/*
 * Binds SnAct's order, customer and top-action views from the layout, and routes taps on the top
 * action to SnAct.onClick through a debouncing listener; unbind reverses this. The one-argument
 * constructor binds against the activity's decor view. The parent class binds the inherited list
 * views first.
 */
package com.belralia.oms.ui.szx.module.stock.sn;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.ListRefreshAct_ViewBinding;
import com.belralia.oms.ui.szx.view.GrayTextView;

public class SnAct_ViewBinding extends ListRefreshAct_ViewBinding {
  private SnAct target;

  private View tvTopMoreView;

  public SnAct_ViewBinding(SnAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public SnAct_ViewBinding(final SnAct target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", GrayTextView.class);
    target.tvCustomer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'tvCustomer'", GrayTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_top_more, "field 'tvTopMore' and method 'onClick'");
    target.tvTopMore = Utils.castView(view, R.id.tv_top_more, "field 'tvTopMore'", TextView.class);
    // The clicked view is kept so unbind can detach its listener later.
    tvTopMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SnAct target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrder = null;
    target.tvCustomer = null;
    target.tvTopMore = null;

    tvTopMoreView.setOnClickListener(null);
    tvTopMoreView = null;

    // Parent bindings are cleared last, after this class's own fields and listener.
    super.unbind();
  }
}
