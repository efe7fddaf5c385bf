/*
 * Connects LoadingAct's views to its fields and sends clicks on four of them to onViewClicked; the
 * parent binding handles the list views. unbind clears both the fields and the listeners.
 * ivTopMore is cast to TextView, so binding succeeds only if the layout's iv_top_more is a
 * TextView or a subclass of one.
 */
package com.belralia.oms.ui.szx.module.distribution;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.ListRefreshAct_ViewBinding;

public class LoadingAct_ViewBinding extends ListRefreshAct_ViewBinding {
  private LoadingAct target;

  private View ivTopMoreView;
  private View tvTopMoreView;
  private View tvStaffView;
  private View tvCompleteView;

  @UiThread
  public LoadingAct_ViewBinding(LoadingAct target) {
    // The root is the window decor view, so the ids resolve anywhere in the activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoadingAct_ViewBinding(final LoadingAct target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_top_more, "field 'ivTopMore' and method 'onViewClicked'");
    // castView throws when the view found for iv_top_more is not a TextView.
    target.ivTopMore = Utils.castView(view, R.id.iv_top_more, "field 'ivTopMore'", TextView.class);
    ivTopMoreView = view;
    // All four listeners pass the clicked view to the same onViewClicked, which has to tell them
    // apart by id. Debouncing drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_top_more, "field 'tvTopMore' and method 'onViewClicked'");
    target.tvTopMore = Utils.castView(view, R.id.tv_top_more, "field 'tvTopMore'", TextView.class);
    tvTopMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no handler, such as tvCar, tvTotal, tvSort and tvStaffType, are only looked up
    // and cast, with no listener attached.
    target.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_staff, "field 'tvStaff' and method 'onViewClicked'");
    target.tvStaff = Utils.castView(view, R.id.tv_staff, "field 'tvStaff'", TextView.class);
    tvStaffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    target.tvStaffType = Utils.findRequiredViewAsType(source, R.id.tv_staff_type, "field 'tvStaffType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    tvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoadingAct target = this.target;
    // Throws on a second call, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopMore = null;
    target.tvTopMore = null;
    target.tvCar = null;
    target.tvStaff = null;
    target.tvTotal = null;
    target.tvSort = null;
    target.tvStaffType = null;
    target.tvComplete = null;

    // Listeners are removed through the kept view references, because the target's fields were set
    // to null just above.
    ivTopMoreView.setOnClickListener(null);
    ivTopMoreView = null;
    tvTopMoreView.setOnClickListener(null);
    tvTopMoreView = null;
    tvStaffView.setOnClickListener(null);
    tvStaffView = null;
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;

    // The parent list bindings are released last.
    super.unbind();
  }
}
