/*
 * Connects an activity's layout to its fields and click handling: the constructor looks up nine
 * clickable views and one search field by id, stores each in the activity, and routes every click
 * to the activity's single onClick method. It keeps its own reference to each clickable view so
 * that unbind can later detach the listeners. The parent binding runs first in the constructor and
 * last in unbind, so the parent's views are bound before these and released after them. A binding
 * can be unbound only once.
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

public class WmsQueryGoodsCheckAct_ViewBinding extends ListRefreshAct_ViewBinding {
  /**
   * Set to null by unbind, and that null also marks the binding as already cleared.
   */
  private WmsQueryGoodsCheckAct target;

  /**
   * Nine such fields follow, one per clickable view, kept only so unbind can remove the listeners
   * it attached.
   */
  private View viewSource;

  private View viewSource2;

  private View viewSource3;

  private View viewSource4;

  private View viewSource5;

  private View viewSource6;

  private View viewSource7;

  private View viewSource8;

  private View viewSource9;

  public WmsQueryGoodsCheckAct_ViewBinding(WmsQueryGoodsCheckAct target) {
    // Uses the window's decor view as the root, so id lookups cover the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public WmsQueryGoodsCheckAct_ViewBinding(final WmsQueryGoodsCheckAct target, View source) {
    // The parent binds its list and refresh views before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string is
    // included in that error message.
    view = Utils.findRequiredView(source, R.id.iv_stock, "field 'ivStock' and method 'onClick'");
    target.ivStock = Utils.castView(view, R.id.iv_stock, "field 'ivStock'", ImageView.class);
    viewSource = view;
    // A debounced listener drops a click that arrives while an earlier debounced click is still
    // pending, so a quick double tap triggers onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine views share this single handler, so onClick must use v.getId() to tell which
        // one was tapped.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_stock_area, "field 'ivStockArea' and method 'onClick'");
    target.ivStockArea = Utils.castView(view, R.id.iv_stock_area, "field 'ivStockArea'", ImageView.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_worker, "field 'ivWorker' and method 'onClick'");
    target.ivWorker = Utils.castView(view, R.id.iv_worker, "field 'ivWorker'", ImageView.class);
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stock, "field 'tvStock' and method 'onClick'");
    target.tvStock = Utils.castView(view, R.id.tv_stock, "field 'tvStock'", TextView.class);
    viewSource4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stock_area, "field 'tvStockArea' and method 'onClick'");
    target.tvStockArea = Utils.castView(view, R.id.tv_stock_area, "field 'tvStockArea'", TextView.class);
    viewSource5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_worker, "field 'tvWorker' and method 'onClick'");
    target.tvWorker = Utils.castView(view, R.id.tv_worker, "field 'tvWorker'", TextView.class);
    viewSource6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_range, "field 'tvRange' and method 'onClick'");
    target.tvRange = Utils.castView(view, R.id.tv_range, "field 'tvRange'", TextView.class);
    viewSource7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date_1, "field 'tvDate1' and method 'onClick'");
    target.tvDate1 = Utils.castView(view, R.id.tv_date_1, "field 'tvDate1'", TextView.class);
    viewSource8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date_2, "field 'tvDate2' and method 'onClick'");
    target.tvDate2 = Utils.castView(view, R.id.tv_date_2, "field 'tvDate2'", TextView.class);
    viewSource9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The search field is only bound and gets no click listener, so it needs no stored source
    // view.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", XEditText.class);
  }

  @Override
  public void unbind() {
    WmsQueryGoodsCheckAct target = this.target;
    // A second call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields releases the views it would otherwise keep referencing after
    // unbinding.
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

    // Each anonymous listener captures target, so removing it drops the views' last reference back
    // to the activity.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
    viewSource4.setOnClickListener(null);
    viewSource4 = null;
    viewSource5.setOnClickListener(null);
    viewSource5 = null;
    viewSource6.setOnClickListener(null);
    viewSource6 = null;
    viewSource7.setOnClickListener(null);
    viewSource7 = null;
    viewSource8.setOnClickListener(null);
    viewSource8 = null;
    viewSource9.setOnClickListener(null);
    viewSource9 = null;

    // The parent's fields are cleared after this class's own, the reverse of the binding order.
    super.unbind();
  }
}
