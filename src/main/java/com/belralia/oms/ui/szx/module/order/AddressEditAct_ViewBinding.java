/*
 * Connects AddressEditAct's three text fields and submit button to their views and sends submit
 * clicks, debounced, to AddressEditAct.onClick. unbind clears the fields and the click listener so
 * the binding no longer holds the activity's views.
 */
package com.belralia.oms.ui.szx.module.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.view.XEditText;

public class AddressEditAct_ViewBinding implements Unbinder {
  private AddressEditAct target;

  private View tvAddView;

  public AddressEditAct_ViewBinding(AddressEditAct target) {
    // The one-argument form searches the activity's window decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public AddressEditAct_ViewBinding(final AddressEditAct target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", XEditText.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", XEditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressEditAct target = this.target;
    // Calling unbind twice throws, because the first call nulls the target; unlike AddressAct's
    // binding there is no parent binding to release afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etTel = null;
    target.etAddress = null;
    target.tvAdd = null;

    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
