/*
 * Binds AnalysisFra's fl_head header container after the base class binds its own views, and
 * clears it again on unbind. findRequiredViewAsType fails if the layout lacks fl_head or if that
 * view is not a FrameLayout.
 */
package com.belralia.oms.ui.szx.module.main.search.goods;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.ListRefreshFra_ViewBinding;

public class AnalysisFra_ViewBinding extends ListRefreshFra_ViewBinding {
  private AnalysisFra target;

  public AnalysisFra_ViewBinding(AnalysisFra target, View source) {
    super(target, source);

    this.target = target;

    target.flHead = Utils.findRequiredViewAsType(source, R.id.fl_head, "field 'flHead'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AnalysisFra target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flHead = null;

    super.unbind();
  }
}
