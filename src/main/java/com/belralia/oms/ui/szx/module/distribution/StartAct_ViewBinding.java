/*
 * Connects StartAct's five info text views and its tv_start view to its layout, routes clicks on
 * tv_start and ll_staff to onViewClicked, and clears all of it in unbind.
 */
package com.belralia.oms.ui.szx.module.distribution;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralia.oms.R;

/**
 * Implements Unbinder directly, so no base binding runs when binding or unbinding.
 */
public class StartAct_ViewBinding implements Unbinder {
  private StartAct target;

  private View view7f090ad8;

  private View view7f090506;

  public StartAct_ViewBinding(StartAct target) {
    // Looks every id up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public StartAct_ViewBinding(final StartAct target, View source) {
    this.target = target;

    View view;
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvRoute = Utils.findRequiredViewAsType(source, R.id.tv_route, "field 'tvRoute'", TextView.class);
    target.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvStaff = Utils.findRequiredViewAsType(source, R.id.tv_staff, "field 'tvStaff'", TextView.class);
    // tv_start is both stored as tvStart and given a click listener. castView throws if the found
    // view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onViewClicked'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    view7f090ad8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_staff is only clicked and never stored, so unbind only removes its listener.
    view = Utils.findRequiredView(source, R.id.ll_staff, "method 'onViewClicked'");
    view7f090506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StartAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.tvDate = null;
    target.tvRoute = null;
    target.tvCar = null;
    target.tvType = null;
    target.tvStaff = null;
    target.tvStart = null;

    view7f090ad8.setOnClickListener(null);
    view7f090ad8 = null;
    view7f090506.setOnClickListener(null);
    view7f090506 = null;
  }
}
