/*
 * Finds an UnVisitActivity's views inside a root view, stores them in the activity's fields, and
 * sends clicks on the month label and the previous and next month buttons to the activity's
 * onClick. The three clickable views are also kept in this object, so that unbind can clear the
 * activity's view fields and then remove those listeners. A binding can be unbound only once.
 */
package com.belralia.oms.ui.document;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.smart.library.prt.PullToRefreshScrollView;
import com.smart.library.view.EmptyLayout;

public class UnVisitActivity_ViewBinding implements Unbinder {
  private UnVisitActivity target;

  private View view7f09058b;

  private View view7f090389;

  private View view7f0905bb;

  public UnVisitActivity_ViewBinding(UnVisitActivity target) {
    // Uses the window's decor view as the lookup root, so the activity must already have set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  public UnVisitActivity_ViewBinding(UnVisitActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyLayout'", EmptyLayout.class);
    target.pullToRefreshScrollView = Utils.findRequiredViewAsType(source, R.id.pull_to_refreshview, "field 'pullToRefreshScrollView'", PullToRefreshScrollView.class);
    // A single lookup feeds both the monthTv field and its click listener. The description string
    // names both in the error raised when the id is not found.
    view = Utils.findRequiredView(source, R.id.month_tv, "field 'monthTv' and method 'onClick'");
    target.monthTv = Utils.castView(view, R.id.month_tv, "field 'monthTv'", TextView.class);
    view7f09058b = view;
    // The debouncing listener ignores rapid repeat clicks. It passes the clicked view on, so
    // onClick can tell the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.customertv = Utils.findRequiredViewAsType(source, R.id.customertv, "field 'customertv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lastmonth_tv, "method 'onClick'");
    view7f090389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextmonth_tv, "method 'onClick'");
    view7f0905bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UnVisitActivity target = this.target;
    // Clearing this.target first makes a second unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.emptyLayout = null;
    target.pullToRefreshScrollView = null;
    target.monthTv = null;
    target.customertv = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // listeners.
    view7f09058b.setOnClickListener(null);
    view7f09058b = null;
    view7f090389.setOnClickListener(null);
    view7f090389 = null;
    view7f0905bb.setOnClickListener(null);
    view7f0905bb = null;
  }
}
