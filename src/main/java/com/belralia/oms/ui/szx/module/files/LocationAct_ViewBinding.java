/*
 * Binds LocationAct's six view fields to their ids in a view tree and routes taps on tv_top_more,
 * iv_top_more and tv_save to target.onViewClicked. unbind clears those fields and listeners, and
 * can run only once.
 */
package com.belralia.oms.ui.szx.module.files;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.view.XEditText;

public class LocationAct_ViewBinding implements Unbinder {
  private LocationAct target;

  /**
   * The three clickable views are kept so unbind can detach their listeners.
   */
  private View tvTopMoreView;

  private View ivTopMoreView;

  private View tvSaveView;

  public LocationAct_ViewBinding(LocationAct target) {
    // Searches the activity's whole window for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public LocationAct_ViewBinding(final LocationAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_top_more, "field 'tvTopMore' and method 'onViewClicked'");
    target.tvTopMore = Utils.castView(view, R.id.tv_top_more, "field 'tvTopMore'", TextView.class);
    tvTopMoreView = view;
    // A debounced listener, so rapid repeat taps do not call onViewClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_more, "field 'ivTopMore' and method 'onViewClicked'");
    // Bound as a TextView; a view of another type at this id makes binding fail.
    target.ivTopMore = Utils.castView(view, R.id.iv_top_more, "field 'ivTopMore'", TextView.class);
    ivTopMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mv = Utils.findRequiredViewAsType(source, R.id.mv, "field 'mv'", MapView1.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.etLocation = Utils.findRequiredViewAsType(source, R.id.et_location, "field 'etLocation'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LocationAct target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopMore = null;
    target.ivTopMore = null;
    target.mv = null;
    target.tvLocation = null;
    target.etLocation = null;
    target.tvSave = null;

    // Removing the listeners drops their reference to target, so the views no longer reach the
    // activity.
    tvTopMoreView.setOnClickListener(null);
    tvTopMoreView = null;
    ivTopMoreView.setOnClickListener(null);
    ivTopMoreView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
