/*
 * Connects DistributionSortAct's header views and its tv_sort and tv_save buttons to the
 * activity's fields and onClick; the parent binding handles the list views, and unbind undoes all
 * of it. The constructor has to run before the activity touches these fields, and unbind may run
 * only once.
 */
package com.belralia.oms.ui.szx.module.distribution;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.ListRefreshAct_ViewBinding;

public class DistributionSortAct_ViewBinding extends ListRefreshAct_ViewBinding {
  private DistributionSortAct target;

  private View tvSortView;
  private View tvSaveView;

  @UiThread
  public DistributionSortAct_ViewBinding(DistributionSortAct target) {
    // Uses the window's decor view as the root, so each id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistributionSortAct_ViewBinding(final DistributionSortAct target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, and the message
    // names the field.
    target.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", TextView.class);
    target.tvRoute = Utils.findRequiredViewAsType(source, R.id.tv_route, "field 'tvRoute'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvSortTimes = Utils.findRequiredViewAsType(source, R.id.tv_sort_times, "field 'tvSortTimes'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tvSort' and method 'onClick'");
    target.tvSort = Utils.castView(view, R.id.tv_sort, "field 'tvSort'", TextView.class);
    // Keeps the raw view so unbind can still remove its listener after the activity's field has
    // been cleared.
    tvSortView = view;
    // Debounced, so a rapid second tap is dropped instead of calling onClick again; for tv_save
    // that would send a second save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DistributionSortAct target = this.target;
    // A second unbind throws instead of clearing views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCar = null;
    target.tvRoute = null;
    target.tvDes = null;
    target.tvSortTimes = null;
    target.tvDistance = null;
    target.tvBalance = null;
    target.tvTime = null;
    target.tvSort = null;
    target.tvSave = null;

    tvSortView.setOnClickListener(null);
    tvSortView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;

    // The parent bindings are released last, after this class's own views.
    super.unbind();
  }
}
