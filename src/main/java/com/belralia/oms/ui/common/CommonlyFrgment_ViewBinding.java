/*
 * Binds three TextViews of CommonlyFrgment by id, stores each in its field and sends clicks on all
 * of them to the single onViewClicked handler, which gets the clicked view to tell them apart.
 * Each view is also kept in a field of this binder so unbind can detach its listener later; unbind
 * must follow the constructor and run once.
 */
package com.belralia.oms.ui.common;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralia.oms.R;

public class CommonlyFrgment_ViewBinding implements Unbinder {
  private CommonlyFrgment target;

  private View view2131231040;

  private View view2131231038;

  private View view2131231027;

  public CommonlyFrgment_ViewBinding(final CommonlyFrgment target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredView throws if the id is absent from the layout, and castView
    // checks the view's type before the field is assigned.
    view = Utils.findRequiredView(source, R.id.tv_dep_sell_chart, "field 'tvDepSellChart' and method 'onViewClicked'");
    target.tvDepSellChart = Utils.castView(view, R.id.tv_dep_sell_chart, "field 'tvDepSellChart'", TextView.class);
    view2131231040 = view;
    // DebouncingOnClickListener ignores a further click that arrives before the previous one has
    // been handled, so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dep_sell, "field 'tvDepSell' and method 'onViewClicked'");
    target.tvDepSell = Utils.castView(view, R.id.tv_dep_sell, "field 'tvDepSell'", TextView.class);
    view2131231038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dep_customer, "field 'tvDepCustomer' and method 'onViewClicked'");
    target.tvDepCustomer = Utils.castView(view, R.id.tv_dep_customer, "field 'tvDepCustomer'", TextView.class);
    view2131231027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CommonlyFrgment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDepSellChart = null;
    target.tvDepSell = null;
    target.tvDepCustomer = null;

    // Removing the listeners matters because each anonymous listener captures the fragment, and
    // the views would otherwise keep it reachable.
    view2131231040.setOnClickListener(null);
    view2131231040 = null;
    view2131231038.setOnClickListener(null);
    view2131231038 = null;
    view2131231027.setOnClickListener(null);
    view2131231027 = null;
  }
}
