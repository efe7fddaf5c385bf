package com.belralia.oms.ui.szx.module.inventory;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.ListRefreshAct_ViewBinding;

/**
 * Assigns ScanRecordAct's tvAmountSum and tvAmountSingle from the source view on construction and
 * nulls them on unbind before unbinding the parent. The one-argument constructor searches the
 * window's decor view.
 */
public class ScanRecordAct_ViewBinding extends ListRefreshAct_ViewBinding {
  private ScanRecordAct target;

  public ScanRecordAct_ViewBinding(ScanRecordAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanRecordAct_ViewBinding(ScanRecordAct target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails if the view is missing or is not a TextView, naming the field
    // in its message.
    target.tvAmountSum = Utils.findRequiredViewAsType(source, R.id.tv_amount_sum, "field 'tvAmountSum'", TextView.class);
    target.tvAmountSingle = Utils.findRequiredViewAsType(source, R.id.tv_amount_single, "field 'tvAmountSingle'", TextView.class);
  }

  @Override
  public void unbind() {
    // A local copy keeps the activity reachable after this.target is cleared; a second unbind
    // throws.
    ScanRecordAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAmountSum = null;
    target.tvAmountSingle = null;

    super.unbind();
  }
}
