/*
 * Connects the tv_top_more view in the activity's layout to the activity's onClick, on top of the
 * parent's bindings, and clears both again on unbind.
 */
package com.belralia.oms.ui.szx.module.distribution.simple;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.module.wms.BaseStockAreaAct_ViewBinding;

public class DistributionBhYhAct_ViewBinding extends BaseStockAreaAct_ViewBinding {
  private DistributionBhYhAct target;

  private View tvTopMore;

  public DistributionBhYhAct_ViewBinding(DistributionBhYhAct target) {
    // Searches from the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public DistributionBhYhAct_ViewBinding(final DistributionBhYhAct target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails if no view has this id; the text names the bound method for that
    // error.
    view = Utils.findRequiredView(source, R.id.tv_top_more, "method 'onClick'");
    tvTopMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvTopMore.setOnClickListener(null);
    tvTopMore = null;

    super.unbind();
  }
}
