/*
 * Connects QueryAct's search box, two filter headers and mask view to its layout, routes clicks on
 * the headers and the mask to onViewClicked, and undoes all of it in unbind.
 */
package com.belralia.oms.ui.szx.module.distribution;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.ListRefreshAct_ViewBinding;
import com.belralia.oms.ui.szx.view.DrawableTextView;
import com.belralia.oms.ui.szx.view.XEditText;

public class QueryAct_ViewBinding extends ListRefreshAct_ViewBinding {
  private QueryAct target;

  private View view7f090ae0;

  private View view7f0908b2;

  private View view7f090b97;

  public QueryAct_ViewBinding(QueryAct target) {
    // Uses the window's decor view as the root in which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  public QueryAct_ViewBinding(final QueryAct target, View source) {
    // Calls the base binding with the same target and root before binding QueryAct's own views.
    super(target, source);

    this.target = target;

    // Each required lookup throws if its id is missing, so the layout must contain et_search,
    // tv_status, tv_date and v_mask.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", XEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_status, "field 'tvStatus' and method 'onViewClicked'");
    target.tvStatus = Utils.castView(view, R.id.tv_status, "field 'tvStatus'", DrawableTextView.class);
    // The clicked view is kept in a field so that unbind can remove its listener later.
    view7f090ae0 = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has finished
    // dispatching, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", DrawableTextView.class);
    view7f0908b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_mask, "field 'vMask' and method 'onViewClicked'");
    target.vMask = view;
    view7f090b97 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QueryAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running twice.
    this.target = null;

    target.etSearch = null;
    target.tvStatus = null;
    target.tvDate = null;
    target.vMask = null;

    view7f090ae0.setOnClickListener(null);
    view7f090ae0 = null;
    view7f0908b2.setOnClickListener(null);
    view7f0908b2 = null;
    view7f090b97.setOnClickListener(null);
    view7f090b97 = null;

    // The base bindings are released after this class's own.
    super.unbind();
  }
}
