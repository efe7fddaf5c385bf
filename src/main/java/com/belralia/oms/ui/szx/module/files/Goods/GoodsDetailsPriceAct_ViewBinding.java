/*
 * Binds four views of a GoodsDetailsPriceAct, two radio buttons, their radio group and a text
 * view, onto its fields after the parent binding has done its own binding, and clears them again
 * in unbind. The one-argument constructor uses the window's decor view as the source.
 */
package com.belralia.oms.ui.szx.module.files.Goods;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.ListRefreshAct_ViewBinding;

public class GoodsDetailsPriceAct_ViewBinding extends ListRefreshAct_ViewBinding {
  private GoodsDetailsPriceAct target;

  @UiThread
  public GoodsDetailsPriceAct_ViewBinding(GoodsDetailsPriceAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailsPriceAct_ViewBinding(GoodsDetailsPriceAct target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if an id is missing or has the wrong type, and the quoted
    // field name goes into that error message.
    target.rbOut = Utils.findRequiredViewAsType(source, R.id.rb_out, "field 'rbOut'", RadioButton.class);
    target.rbIn = Utils.findRequiredViewAsType(source, R.id.rb_in, "field 'rbIn'", RadioButton.class);
    target.rgHead = Utils.findRequiredViewAsType(source, R.id.rg_head, "field 'rgHead'", RadioGroup.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailsPriceAct target = this.target;
    // A second unbind call fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbOut = null;
    target.rbIn = null;
    target.rgHead = null;
    target.tv3 = null;

    // The parent's views are released last, after this class's own fields have been cleared.
    super.unbind();
  }
}
