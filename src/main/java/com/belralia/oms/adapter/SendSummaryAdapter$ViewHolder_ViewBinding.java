/*
 * Binds the SendSummaryAdapter.ViewHolder fields to the three TextViews of a summary row. The
 * constructor looks each one up by id in the source view, and a missing view or a wrong type makes
 * the lookup fail with a message naming the field. unbind clears those fields, and a second unbind
 * throws IllegalStateException.
 */
package com.belralia.oms.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralia.oms.R;

public class SendSummaryAdapter$ViewHolder_ViewBinding<T extends SendSummaryAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SendSummaryAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.time = Utils.findRequiredViewAsType(source, R.id.sendsummary_time, "field 'time'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.sendsummary_num, "field 'num'", TextView.class);
    target.pay = Utils.findRequiredViewAsType(source, R.id.sendsummary_pay, "field 'pay'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.num = null;
    target.pay = null;
  }
}
