/*
 * Binds the search field of a DistributionAct on top of the views the parent binding handles, and
 * clears it on unbind after the parent has unbound its own.
 */
package com.belralia.oms.ui.szx.module.distribution.simple;

import androidx.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.ListRefreshAct_ViewBinding;
import com.belralia.oms.ui.szx.view.XEditText;

public class DistributionAct_ViewBinding<T extends DistributionAct> extends ListRefreshAct_ViewBinding<T> {
  @UiThread
  public DistributionAct_ViewBinding(T target, View source) {
    super(target, source);

    // ButterKnife throws here if the layout has no et_search view or it is not an XEditText, so
    // the screen fails at bind time instead of later.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", XEditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.etSearch = null;
  }
}
