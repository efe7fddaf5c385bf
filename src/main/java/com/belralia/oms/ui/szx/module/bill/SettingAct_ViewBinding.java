/*
 * Binds SettingAct's bill type label and top-bar button from a view tree and sends clicks on the
 * button to onViewClicked. The parent binding is set up first, and unbind clears these bindings
 * before handing off to the parent's unbind.
 */
package com.belralia.oms.ui.szx.module.bill;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.ListAct_ViewBinding;

public class SettingAct_ViewBinding extends ListAct_ViewBinding {
  private SettingAct target;

  private View viewTopMore;

  @UiThread
  public SettingAct_ViewBinding(SettingAct target) {
    // Uses the activity window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingAct_ViewBinding(final SettingAct target, View source) {
    super(target, source);

    this.target = target;

    target.tvBillType = Utils.findRequiredViewAsType(source, R.id.tv_bill_type, "field 'tvBillType'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_top_more, "field 'tvTopMore' and method 'onViewClicked'");
    target.tvTopMore = Utils.castView(view, R.id.tv_top_more, "field 'tvTopMore'", TextView.class);
    viewTopMore = view;
    // The debouncing listener drops a rapid second tap, so one double tap does not post the save
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingAct target = this.target;
    // A second unbind throws. target is cleared first so that this check holds, and super.unbind
    // runs last, after this class's own views are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBillType = null;
    target.tvTopMore = null;

    viewTopMore.setOnClickListener(null);
    viewTopMore = null;

    super.unbind();
  }
}
