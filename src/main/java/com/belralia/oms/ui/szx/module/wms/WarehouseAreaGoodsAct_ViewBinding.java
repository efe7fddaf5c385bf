/*
 * Binds the stock-area label from the inflated layout after the base binding has run, and clears
 * it again on unbind.
 */
package com.belralia.oms.ui.szx.module.wms;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.ListRefreshAct_ViewBinding;

public class WarehouseAreaGoodsAct_ViewBinding<T extends WarehouseAreaGoodsAct> extends ListRefreshAct_ViewBinding<T> {
  @UiThread
  public WarehouseAreaGoodsAct_ViewBinding(T target, View source) {
    super(target, source);

    target.tvStockArea = Utils.findRequiredViewAsType(source, R.id.tv_stock_area, "field 'tvStockArea'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is copied to a local first so the field can still be cleared after the base unbind
    // runs.
    T target = this.target;

    super.unbind();

    target.tvStockArea = null;
  }
}
