/*
 * Binds DetailsGoodsAct's views and click handlers from a root view. The constructor looks up five
 * required views into the activity's fields and sends clicks on three views to target.onClick
 * through debouncing listeners. It keeps those three views so unbind can detach them. unbind
 * clears the fields and listeners before delegating to the superclass, and a second call throws
 * because target is already null.
 */
package com.belralia.oms.ui.szx.module.inventory;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.ListRefreshAct_ViewBinding;
import com.belralia.oms.ui.szx.view.XEditText;

public class DetailsGoodsAct_ViewBinding extends ListRefreshAct_ViewBinding {
  private DetailsGoodsAct target;

  private View ivClearView;

  private View tvTopMoreView;

  private View ivTopMoreView;

  public DetailsGoodsAct_ViewBinding(DetailsGoodsAct target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public DetailsGoodsAct_ViewBinding(final DetailsGoodsAct target, View source) {
    // The superclass binds the base list screen's views first.
    super(target, source);

    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", XEditText.class);
    target.tv_category = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tv_category'", TextView.class);
    target.ll_category = Utils.findRequiredViewAsType(source, R.id.ll_category, "field 'll_category'", LinearLayout.class);
    target.tv_stock_area = Utils.findRequiredViewAsType(source, R.id.tv_stock_area, "field 'tv_stock_area'", TextView.class);
    target.ll_stock_area = Utils.findRequiredViewAsType(source, R.id.ll_stock_area, "field 'll_stock_area'", LinearLayout.class);
    View view;
    // Each required lookup fails with an error naming the method description here if the layout
    // lacks the id.
    view = Utils.findRequiredView(source, R.id.iv_clear, "method 'onClick'");
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_top_more, "method 'onClick'");
    tvTopMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_more, "method 'onClick'");
    ivTopMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DetailsGoodsAct target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tv_category = null;
    target.ll_category = null;
    target.tv_stock_area = null;
    target.ll_stock_area = null;

    ivClearView.setOnClickListener(null);
    ivClearView = null;
    tvTopMoreView.setOnClickListener(null);
    tvTopMoreView = null;
    ivTopMoreView.setOnClickListener(null);
    ivTopMoreView = null;

    // The superclass unbinds last, after this class has released its own fields.
    super.unbind();
  }
}
