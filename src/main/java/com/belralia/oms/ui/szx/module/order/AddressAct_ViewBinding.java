/*
 * Connects AddressAct's search box and add button to their views and routes add-button clicks,
 * through a debouncing listener, to AddressAct.onClick. unbind clears both fields and the
 * listener, then lets the parent binding release its own views.
 */
package com.belralia.oms.ui.szx.module.order;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.ListRefreshAct_ViewBinding;
import com.belralia.oms.ui.szx.view.XEditText;

public class AddressAct_ViewBinding extends ListRefreshAct_ViewBinding {
  private AddressAct target;

  private View tvAddView;

  public AddressAct_ViewBinding(AddressAct target) {
    // With no view given, the activity's window decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public AddressAct_ViewBinding(final AddressAct target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", XEditText.class);
  }

  @Override
  public void unbind() {
    AddressAct target = this.target;
    // A second unbind throws, because the first one has already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAdd = null;
    target.etSearch = null;

    tvAddView.setOnClickListener(null);
    tvAddView = null;

    super.unbind();
  }
}
