/*
 * Binds the activity's stock label, stock row and search box from the layout. Clicks on the stock
 * row and the top-right scan button go to WmsStockGoodsAct.onClick through debouncing listeners.
 * unbind clears these fields and listeners, then the base binding's, and throws if called a second
 * time.
 */
package com.belralia.oms.ui.szx.module.wms;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.ListRefreshAct_ViewBinding;
import com.belralia.oms.ui.szx.view.XEditText;

public class WmsStockGoodsAct_ViewBinding extends ListRefreshAct_ViewBinding {
  private WmsStockGoodsAct target;

  /**
   * Kept so unbind can detach the click listeners.
   */
  private View llStockView;
  private View tvTopMoreView;

  public WmsStockGoodsAct_ViewBinding(WmsStockGoodsAct target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public WmsStockGoodsAct_ViewBinding(final WmsStockGoodsAct target, View source) {
    super(target, source);

    this.target = target;

    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
    View view;
    // A required lookup fails when the id is absent from the layout; the text names the field and
    // handler for that error.
    view = Utils.findRequiredView(source, R.id.ll_stock, "field 'llStock' and method 'onClick'");
    target.llStock = Utils.castView(view, R.id.ll_stock, "field 'llStock'", LinearLayout.class);
    llStockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_top_more, "method 'onClick'");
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
    WmsStockGoodsAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the check above.
    this.target = null;

    target.tvStock = null;
    target.llStock = null;
    target.etSearch = null;

    llStockView.setOnClickListener(null);
    llStockView = null;
    tvTopMoreView.setOnClickListener(null);
    tvTopMoreView = null;

    super.unbind();
  }
}
