/*
 * Binds PayCodeActivity's weixinImg and alipayImg fields to the ImageViews with ids R.id.weixin
 * and R.id.alipay, and unbind clears them again; the one-argument constructor searches the
 * window's decor view, so the layout must already be set.
 */
package com.belralia.oms.ui.document;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralia.oms.R;

public class PayCodeActivity_ViewBinding implements Unbinder {
  private PayCodeActivity target;

  public PayCodeActivity_ViewBinding(PayCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayCodeActivity_ViewBinding(PayCodeActivity target, View source) {
    this.target = target;

    target.weixinImg = Utils.findRequiredViewAsType(source, R.id.weixin, "field 'weixinImg'", ImageView.class);
    target.alipayImg = Utils.findRequiredViewAsType(source, R.id.alipay, "field 'alipayImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    PayCodeActivity target = this.target;
    // A second unbind call throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weixinImg = null;
    target.alipayImg = null;
  }
}
