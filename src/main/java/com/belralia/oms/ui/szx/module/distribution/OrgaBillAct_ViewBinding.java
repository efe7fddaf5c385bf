/*
 * ButterKnife binding that looks up OrgaBillAct's tv_head view on top of what the parent
 * ListRefreshAct binding sets up, and clears that field again on unbind.
 */
package com.belralia.oms.ui.szx.module.distribution;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.ListRefreshAct_ViewBinding;

public class OrgaBillAct_ViewBinding extends ListRefreshAct_ViewBinding {
  private OrgaBillAct target;

  @UiThread
  public OrgaBillAct_ViewBinding(OrgaBillAct target) {
    // Without an explicit root view, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrgaBillAct_ViewBinding(OrgaBillAct target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no tv_head or that view is not an AppCompatTextView.
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    OrgaBillAct target = this.target;
    // A second unbind call throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHead = null;

    super.unbind();
  }
}
