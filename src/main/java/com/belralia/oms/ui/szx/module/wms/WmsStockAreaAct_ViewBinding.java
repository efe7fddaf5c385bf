/*
 * Connects the stock-area list activity to its layout. The constructor fills ten view fields on
 * the activity and attaches a debounced click listener to six views, all forwarding to the
 * activity's onClick. Four of the clickable views are also stored as activity fields. The two "top
 * more" views get only a listener and are held solely through this binding's click-view fields.
 * The parent binding is set up first and cleaned up last, and unbind may run only once.
 */
package com.belralia.oms.ui.szx.module.wms;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.ListRefreshAct_ViewBinding;
import com.belralia.oms.ui.szx.view.XEditText;

public class WmsStockAreaAct_ViewBinding extends ListRefreshAct_ViewBinding {
  /**
   * Non-null only while bound; unbind checks it to reject a second call.
   */
  private WmsStockAreaAct target;

  private View llStockClickView;
  private View llStockAreaClickView;
  private View ivSelectAllClickView;
  private View tvSubmitClickView;
  private View tvTopMoreClickView;
  private View ivTopMoreClickView;

  public WmsStockAreaAct_ViewBinding(WmsStockAreaAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public WmsStockAreaAct_ViewBinding(final WmsStockAreaAct target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType looks up and casts in one call, and fails with an
    // IllegalStateException if the id is missing or the view has another type.
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_stock, "field 'llStock' and method 'onClick'");
    target.llStock = Utils.castView(view, R.id.ll_stock, "field 'llStock'", LinearLayout.class);
    llStockClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStockArea = Utils.findRequiredViewAsType(source, R.id.tv_stock_area, "field 'tvStockArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_stock_area, "field 'llStockArea' and method 'onClick'");
    target.llStockArea = Utils.castView(view, R.id.ll_stock_area, "field 'llStockArea'", LinearLayout.class);
    llStockAreaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_select_all, "field 'ivSelectAll' and method 'onClick'");
    target.ivSelectAll = Utils.castView(view, R.id.iv_select_all, "field 'ivSelectAll'", ImageView.class);
    ivSelectAllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llFoot = Utils.findRequiredViewAsType(source, R.id.ll_foot, "field 'llFoot'", LinearLayout.class);
    // This id is bound for its click only. The description names just the method, which is what an
    // error about a missing view would report.
    view = Utils.findRequiredView(source, R.id.tv_top_more, "method 'onClick'");
    tvTopMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_more, "method 'onClick'");
    ivTopMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WmsStockAreaAct target = this.target;
    // A second unbind throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStock = null;
    target.llStock = null;
    target.tvStockArea = null;
    target.llStockArea = null;
    target.etSearch = null;
    target.ivSelectAll = null;
    target.llHead = null;
    target.tvCount = null;
    target.tvSubmit = null;
    target.llFoot = null;

    // All six stored views lose their listeners, including the two top-more views the activity
    // never held, so no listener keeps a reference to the activity.
    llStockClickView.setOnClickListener(null);
    llStockClickView = null;
    llStockAreaClickView.setOnClickListener(null);
    llStockAreaClickView = null;
    ivSelectAllClickView.setOnClickListener(null);
    ivSelectAllClickView = null;
    tvSubmitClickView.setOnClickListener(null);
    tvSubmitClickView = null;
    tvTopMoreClickView.setOnClickListener(null);
    tvTopMoreClickView = null;
    ivTopMoreClickView.setOnClickListener(null);
    ivTopMoreClickView = null;

    // Parent cleanup runs only after this class has released everything it bound.
    super.unbind();
  }
}
