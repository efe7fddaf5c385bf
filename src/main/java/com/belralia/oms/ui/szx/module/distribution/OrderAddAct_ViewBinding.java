/*
 * Connects OrderAddAct's annotated fields to views in the layout and routes taps on tv_top_more,
 * through a debouncing listener, to onViewClicked, while the base binding handles the inherited
 * views. unbind clears these fields and the listener, then the base bindings, and throws if called
 * a second time.
 */
package com.belralia.oms.ui.szx.module.distribution;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.TimeListRefreshAct_ViewBinding;
import com.belralia.oms.ui.szx.view.XEditText;

public class OrderAddAct_ViewBinding extends TimeListRefreshAct_ViewBinding {
  private OrderAddAct target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View tvTopMoreView;

  public OrderAddAct_ViewBinding(OrderAddAct target) {
    // With only an activity, views are looked up from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public OrderAddAct_ViewBinding(final OrderAddAct target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_top_more, "field 'tvTopMore' and method 'onViewClicked'");
    target.tvTopMore = Utils.castView(view, R.id.tv_top_more, "field 'tvTopMore'", TextView.class);
    tvTopMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etKey = Utils.findRequiredViewAsType(source, R.id.et_key, "field 'etKey'", XEditText.class);
    target.tvTopCenter = Utils.findRequiredViewAsType(source, R.id.tv_top_center, "field 'tvTopCenter'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderAddAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopMore = null;
    target.etKey = null;
    target.tvTopCenter = null;

    tvTopMoreView.setOnClickListener(null);
    tvTopMoreView = null;

    super.unbind();
  }
}
