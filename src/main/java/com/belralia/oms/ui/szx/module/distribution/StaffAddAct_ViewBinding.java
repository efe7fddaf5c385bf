/*
 * Connects StaffAddAct's search box, tv_top_more text and ll_foot layout to its layout, routes
 * clicks on tv_all, tv_reset and ll_titlev_more to onViewClicked, and undoes all of it in unbind.
 */
package com.belralia.oms.ui.szx.module.distribution;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.ListRefreshAct_ViewBinding;
import com.belralia.oms.ui.szx.view.XEditText;

public class StaffAddAct_ViewBinding extends ListRefreshAct_ViewBinding {
  private StaffAddAct target;

  private View view7f0907a1;

  private View view7f090aac;

  private View view7f090519;

  public StaffAddAct_ViewBinding(StaffAddAct target) {
    // Looks every id up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public StaffAddAct_ViewBinding(final StaffAddAct target, View source) {
    // The base class binding runs first, with the same target and root.
    super(target, source);

    this.target = target;

    View view;
    // A missing id makes the required lookup throw, so the layout must contain all six ids used
    // here.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", XEditText.class);
    target.tvTopMore = Utils.findRequiredViewAsType(source, R.id.tv_top_more, "field 'tvTopMore'", TextView.class);
    target.llFoot = Utils.findRequiredViewAsType(source, R.id.ll_foot, "field 'llFoot'", LinearLayout.class);
    // These three views are wired only for clicks and are not stored on the activity. Each is kept
    // in a field so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onViewClicked'");
    view7f0907a1 = view;
    // Repeat taps that arrive before the previous one has finished dispatching are ignored, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
    view7f090aac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_titlev_more, "method 'onViewClicked'");
    view7f090519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StaffAddAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null first, so a second unbind throws.
    this.target = null;

    target.etSearch = null;
    target.tvTopMore = null;
    target.llFoot = null;

    view7f0907a1.setOnClickListener(null);
    view7f0907a1 = null;
    view7f090aac.setOnClickListener(null);
    view7f090aac = null;
    view7f090519.setOnClickListener(null);
    view7f090519 = null;

    // The base bindings are released last, after this class's own fields and listeners.
    super.unbind();
  }
}
