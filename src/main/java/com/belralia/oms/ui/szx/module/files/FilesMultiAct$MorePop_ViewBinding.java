/*
 * Binds the popup's rvAttr field to the RecyclerView with id rv_attr inside the given content
 * view, failing if it is absent or of another type, and clears that field again on unbind.
 */
package com.belralia.oms.ui.szx.module.files;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralia.oms.R;

public class FilesMultiAct$MorePop_ViewBinding implements Unbinder {
  private FilesMultiAct.MorePop target;

  public FilesMultiAct$MorePop_ViewBinding(FilesMultiAct.MorePop target, View source) {
    this.target = target;

    target.rvAttr = Utils.findRequiredViewAsType(source, R.id.rv_attr, "field 'rvAttr'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FilesMultiAct.MorePop target = this.target;
    // Unbinding is one-shot: target is nulled below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAttr = null;
  }
}
