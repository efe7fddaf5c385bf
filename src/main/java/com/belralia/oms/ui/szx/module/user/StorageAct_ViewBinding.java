/*
 * Binding class that finds the required search field in the activity's decor view, or in a given
 * root view, and assigns it to etSearch, leaving the base list views to the parent binding. unbind
 * clears the field and then the parent's views. A second call throws, because target is already
 * null.
 */
package com.belralia.oms.ui.szx.module.user;

import android.view.View;

import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.ListRefreshAct_ViewBinding;
import com.belralia.oms.ui.szx.view.XEditText;

public class StorageAct_ViewBinding extends ListRefreshAct_ViewBinding {
  private StorageAct target;

  public StorageAct_ViewBinding(StorageAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public StorageAct_ViewBinding(StorageAct target, View source) {
    super(target, source);

    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", XEditText.class);
  }

  @Override
  public void unbind() {
    StorageAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;

    super.unbind();
  }
}
