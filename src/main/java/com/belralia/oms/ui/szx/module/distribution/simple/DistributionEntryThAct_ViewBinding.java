/*
 * Binds DistributionEntryThAct's tab layout, stock label and submit label, and routes clicks on
 * the submit label and the top more view to the activity's onClick. The click views are kept here
 * so unbind can detach their listeners. Unbind clears those listeners and the fields, then hands
 * over to the parent binding.
 */
package com.belralia.oms.ui.szx.module.distribution.simple;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.module.wms.BaseStockAreaAct_ViewBinding;

public class DistributionEntryThAct_ViewBinding extends BaseStockAreaAct_ViewBinding {
  private DistributionEntryThAct target;

  private View viewSubmit;

  private View viewTopMore;

  public DistributionEntryThAct_ViewBinding(DistributionEntryThAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public DistributionEntryThAct_ViewBinding(final DistributionEntryThAct target, View source) {
    super(target, source);

    this.target = target;

    target.tlCount = Utils.findRequiredViewAsType(source, R.id.tl_count, "field 'tlCount'", CommonTabLayout.class);
    target.tv_stock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tv_stock'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    viewSubmit = view;
    // DebouncingOnClickListener ignores further clicks until the main loop has run after the first
    // one, which blocks most quick double taps on submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The top more view has no field on the activity; only its listener is kept, through
    // viewTopMore.
    view = Utils.findRequiredView(source, R.id.tv_top_more, "method 'onClick'");
    viewTopMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DistributionEntryThAct target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlCount = null;
    target.tv_stock = null;
    target.tv_submit = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewTopMore.setOnClickListener(null);
    viewTopMore = null;

    super.unbind();
  }
}
