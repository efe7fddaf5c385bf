/*
 * Binds the activity's views and its title-button click. Binding follows the base class binding:
 * three TextViews are looked up, and ll_titlev_more is routed to onViewClicked through a
 * debouncing listener. unbind nulls those references, detaches the listener, then defers to the
 * base class.
 */
package com.belralia.oms.ui.szx.module.visit;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.TimeListRefreshAct_ViewBinding;

public class ReportDailyAct_ViewBinding extends TimeListRefreshAct_ViewBinding {
  private ReportDailyAct target;

  private View llTitlevMore;

  public ReportDailyAct_ViewBinding(ReportDailyAct target) {
    // Uses the window's decor view as the root that all views are searched from.
    this(target, target.getWindow().getDecorView());
  }

  public ReportDailyAct_ViewBinding(final ReportDailyAct target, View source) {
    super(target, source);

    this.target = target;

    target.tvTopMore = Utils.findRequiredViewAsType(source, R.id.tv_top_more, "field 'tvTopMore'", TextView.class);
    target.tvFoot = Utils.findRequiredViewAsType(source, R.id.tv_foot, "field 'tvFoot'", TextView.class);
    target.tvCondition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'tvCondition'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_titlev_more, "method 'onViewClicked'");
    llTitlevMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ReportDailyAct target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopMore = null;
    target.tvFoot = null;
    target.tvCondition = null;

    // The listener is removed so the view no longer holds a reference to the activity.
    llTitlevMore.setOnClickListener(null);
    llTitlevMore = null;

    super.unbind();
  }
}
