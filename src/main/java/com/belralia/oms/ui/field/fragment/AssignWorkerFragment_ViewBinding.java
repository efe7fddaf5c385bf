/*
 * Connects the four annotated fields of AssignWorkerFragment to views found by id in the inflated
 * layout, and unbind sets them back to null. A second unbind throws IllegalStateException, because
 * target is already cleared.
 */
package com.belralia.oms.ui.field.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.smart.library.prt.PullToRefreshScrollView;
import com.smart.library.view.EmptyLayout;
import com.smart.library.view.ScrowListView;

public class AssignWorkerFragment_ViewBinding<T extends AssignWorkerFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AssignWorkerFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted field name is used in
    // that error message.
    target.pullToRefreshScrollView = Utils.findRequiredViewAsType(source, R.id.pull_to_refreshview, "field 'pullToRefreshScrollView'", PullToRefreshScrollView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ScrowListView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyLayout'", EmptyLayout.class);
    target.dateView = Utils.findRequiredViewAsType(source, R.id.date_view, "field 'dateView'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pullToRefreshScrollView = null;
    target.listView = null;
    target.emptyLayout = null;
    target.dateView = null;

    // Cleared last, so a later unbind call reaches the guard above.
    this.target = null;
  }
}
