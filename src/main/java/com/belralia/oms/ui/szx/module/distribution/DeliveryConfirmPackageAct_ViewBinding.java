/*
 * Binds tvTopMore on top of the parent screen's bindings and sends debounced clicks on it to
 * onViewClicked. unbind reverses this.
 */
package com.belralia.oms.ui.szx.module.distribution;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralia.oms.R;

public class DeliveryConfirmPackageAct_ViewBinding extends DetailsPackageAct_ViewBinding {
  private DeliveryConfirmPackageAct target;

  private View view2131299131;

  public DeliveryConfirmPackageAct_ViewBinding(DeliveryConfirmPackageAct target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public DeliveryConfirmPackageAct_ViewBinding(final DeliveryConfirmPackageAct target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_top_more, "field 'tvTopMore' and method 'onViewClicked'");
    target.tvTopMore = Utils.castView(view, R.id.tv_top_more, "field 'tvTopMore'", TextView.class);
    // The view is kept so that unbind can remove its click listener.
    view2131299131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeliveryConfirmPackageAct target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopMore = null;

    view2131299131.setOnClickListener(null);
    view2131299131 = null;

    // The parent's bindings are cleared last.
    super.unbind();
  }
}
