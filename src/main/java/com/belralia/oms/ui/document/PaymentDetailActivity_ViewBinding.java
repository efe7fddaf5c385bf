/*
 * Binds six fields of PaymentDetailActivity, the list and five TextViews, to the views with
 * matching ids, and nulls them in unbind. A lookup throws at bind time if an id is missing or
 * holds a view of another type.
 */
package com.belralia.oms.ui.document;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.view.ListViewInScrollView;

public class PaymentDetailActivity_ViewBinding implements Unbinder {
  private PaymentDetailActivity target;

  public PaymentDetailActivity_ViewBinding(PaymentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * No listeners are attached here, so unbind only has to clear the fields.
   */
  public PaymentDetailActivity_ViewBinding(PaymentDetailActivity target, View source) {
    this.target = target;

    target.listViewInScrollView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listViewInScrollView'", ListViewInScrollView.class);
    target.jiesuan_tv = Utils.findRequiredViewAsType(source, R.id.jiesuan_tv, "field 'jiesuan_tv'", TextView.class);
    target.client_tv = Utils.findRequiredViewAsType(source, R.id.client_tv, "field 'client_tv'", TextView.class);
    target.shoukuanqian_tv = Utils.findRequiredViewAsType(source, R.id.shoukuanqian_tv, "field 'shoukuanqian_tv'", TextView.class);
    target.shoukuanhou_tv = Utils.findRequiredViewAsType(source, R.id.shoukuanhou_tv, "field 'shoukuanhou_tv'", TextView.class);
    target.tvCustomer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
  }

  @Override
  public void unbind() {
    PaymentDetailActivity target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listViewInScrollView = null;
    target.jiesuan_tv = null;
    target.client_tv = null;
    target.shoukuanqian_tv = null;
    target.shoukuanhou_tv = null;
    target.tvCustomer = null;
  }
}
