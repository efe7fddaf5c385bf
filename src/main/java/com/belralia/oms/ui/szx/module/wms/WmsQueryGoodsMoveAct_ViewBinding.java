/*
 * Connects the goods-move query activity to its layout. The constructor looks up ten views in the
 * given root and stores them in the activity's fields. It also attaches a debounced click listener
 * to nine of them, and each listener forwards to the activity's one onClick method, which tells
 * them apart by view id. The parent binding runs first. unbind reverses the work: it nulls the
 * activity's fields, detaches the listeners, then lets the parent clean up, and it may run only
 * once.
 */
package com.belralia.oms.ui.szx.module.wms;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.ListRefreshAct_ViewBinding;
import com.belralia.oms.ui.szx.view.XEditText;

public class WmsQueryGoodsMoveAct_ViewBinding extends ListRefreshAct_ViewBinding {
  /**
   * Held only until unbind. A null value afterwards marks the binding as cleared, which is how a
   * second unbind is detected.
   */
  private WmsQueryGoodsMoveAct target;

  /**
   * Each click-view field keeps the exact view a listener was set on, so unbind can detach it even
   * after the activity's own field has been nulled.
   */
  private View ivStockClickView;
  private View ivStockAreaClickView;
  private View ivWorkerClickView;
  private View tvStockClickView;
  private View tvStockAreaClickView;
  private View tvWorkerClickView;
  private View tvRangeClickView;
  private View tvDate1ClickView;
  private View tvDate2ClickView;

  /**
   * Uses the window's decor view as the search root, so every id looked up below must be present
   * in the activity's inflated content.
   */
  public WmsQueryGoodsMoveAct_ViewBinding(WmsQueryGoodsMoveAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public WmsQueryGoodsMoveAct_ViewBinding(final WmsQueryGoodsMoveAct target, View source) {
    // The parent binding runs first, so the list views it binds are already set before this class
    // adds its own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException, naming the field and method from this
    // description, if the id is absent. castView throws likewise if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_stock, "field 'ivStock' and method 'onClick'");
    target.ivStock = Utils.castView(view, R.id.iv_stock, "field 'ivStock'", ImageView.class);
    ivStockClickView = view;
    // The debouncing listener ignores further taps on any debounced view until a reset posted to
    // the main thread runs, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_stock_area, "field 'ivStockArea' and method 'onClick'");
    target.ivStockArea = Utils.castView(view, R.id.iv_stock_area, "field 'ivStockArea'", ImageView.class);
    ivStockAreaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_worker, "field 'ivWorker' and method 'onClick'");
    target.ivWorker = Utils.castView(view, R.id.iv_worker, "field 'ivWorker'", ImageView.class);
    ivWorkerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stock, "field 'tvStock' and method 'onClick'");
    target.tvStock = Utils.castView(view, R.id.tv_stock, "field 'tvStock'", TextView.class);
    tvStockClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stock_area, "field 'tvStockArea' and method 'onClick'");
    target.tvStockArea = Utils.castView(view, R.id.tv_stock_area, "field 'tvStockArea'", TextView.class);
    tvStockAreaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_worker, "field 'tvWorker' and method 'onClick'");
    target.tvWorker = Utils.castView(view, R.id.tv_worker, "field 'tvWorker'", TextView.class);
    tvWorkerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_range, "field 'tvRange' and method 'onClick'");
    target.tvRange = Utils.castView(view, R.id.tv_range, "field 'tvRange'", TextView.class);
    tvRangeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date_1, "field 'tvDate1' and method 'onClick'");
    target.tvDate1 = Utils.castView(view, R.id.tv_date_1, "field 'tvDate1'", TextView.class);
    tvDate1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date_2, "field 'tvDate2' and method 'onClick'");
    target.tvDate2 = Utils.castView(view, R.id.tv_date_2, "field 'tvDate2'", TextView.class);
    tvDate2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The search box only gets a field and no listener, so there is no click view to clear for it
    // later.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", XEditText.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local lets the field be nulled before cleanup starts, so a repeated
    // call fails fast with the exception below instead of touching cleared views.
    WmsQueryGoodsMoveAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStock = null;
    target.ivStockArea = null;
    target.ivWorker = null;
    target.tvStock = null;
    target.tvStockArea = null;
    target.tvWorker = null;
    target.tvRange = null;
    target.tvDate1 = null;
    target.tvDate2 = null;
    target.etSearch = null;

    // Setting the listener to null releases the anonymous listener, which holds a reference to the
    // activity through target.
    ivStockClickView.setOnClickListener(null);
    ivStockClickView = null;
    ivStockAreaClickView.setOnClickListener(null);
    ivStockAreaClickView = null;
    ivWorkerClickView.setOnClickListener(null);
    ivWorkerClickView = null;
    tvStockClickView.setOnClickListener(null);
    tvStockClickView = null;
    tvStockAreaClickView.setOnClickListener(null);
    tvStockAreaClickView = null;
    tvWorkerClickView.setOnClickListener(null);
    tvWorkerClickView = null;
    tvRangeClickView.setOnClickListener(null);
    tvRangeClickView = null;
    tvDate1ClickView.setOnClickListener(null);
    tvDate1ClickView = null;
    tvDate2ClickView.setOnClickListener(null);
    tvDate2ClickView = null;

    // The parent is unbound last, after this class's own fields and listeners are gone.
    super.unbind();
  }
}
