/*
 * Attaches the Pop popup's rvAttr list to the rv_attr view found inside the popup's content view,
 * and detaches it again in unbind.
 */
package com.belralia.oms.ui.szx.module.distribution;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralia.oms.R;

public class QueryAct$Pop_ViewBinding implements Unbinder {
  private QueryAct.Pop target;

  public QueryAct$Pop_ViewBinding(QueryAct.Pop target, View source) {
    this.target = target;

    target.rvAttr = Utils.findRequiredViewAsType(source, R.id.rv_attr, "field 'rvAttr'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QueryAct.Pop target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAttr = null;
  }
}
