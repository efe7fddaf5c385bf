/*
 * Binds BaseStockAreaAct's header, route, stock, search and list views into its fields and
 * forwards clicks on the route, stock and more views to its onClick. The parent binding runs
 * first, then each id is looked up under the source view. unbind clears these fields and listeners
 * before the parent's, and may run only once.
 */
package com.belralia.oms.ui.szx.module.wms;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.ListRefreshAct_ViewBinding;
import com.belralia.oms.ui.szx.view.XEditText;

public class BaseStockAreaAct_ViewBinding extends ListRefreshAct_ViewBinding {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private BaseStockAreaAct target;

  /**
   * The clickable views are kept apart from the target's fields so that unbind can still detach
   * their listeners after those fields are nulled.
   */
  private View routeClickView;

  private View stockClickView;

  private View moreClickView;

  /**
   * The window's decor view is the search root, so any view in the activity's layout can be found.
   */
  public BaseStockAreaAct_ViewBinding(BaseStockAreaAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseStockAreaAct_ViewBinding(final BaseStockAreaAct target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws if the id is missing or belongs to another view type; the quoted
    // text names the field in that error.
    target.llRoute = Utils.findRequiredViewAsType(source, R.id.ll_route, "field 'llRoute'", LinearLayout.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    target.tvRouteTitle = Utils.findRequiredViewAsType(source, R.id.tv_route_title, "field 'tvRouteTitle'", TextView.class);
    // Lookup and cast are split here so the raw View can be stored for listener removal.
    View view = Utils.findRequiredView(source, R.id.tv_route, "field 'tvRoute' and method 'onClick'");
    target.tvRoute = Utils.castView(view, R.id.tv_route, "field 'tvRoute'", TextView.class);
    routeClickView = view;
    // Debouncing drops a repeat click that arrives before the previous one is handled. All three
    // clickable views call the same target.onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStockTitle = Utils.findRequiredViewAsType(source, R.id.tv_stock_title, "field 'tvStockTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_stock, "field 'tvStock' and method 'onClick'");
    target.tvStock = Utils.castView(view, R.id.tv_stock, "field 'tvStock'", TextView.class);
    stockClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvStockArea = Utils.findRequiredViewAsType(source, R.id.rv_stock_area, "field 'rvStockArea'", RecyclerView.class);
    target.flStockArea = Utils.findRequiredViewAsType(source, R.id.fl_stock_area, "field 'flStockArea'", FrameLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onClick'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", AppCompatImageView.class);
    moreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivGradientDivider = Utils.findRequiredViewAsType(source, R.id.iv_gradient_divider, "field 'ivGradientDivider'", AppCompatImageView.class);
    target.tvTopMore = Utils.findRequiredViewAsType(source, R.id.tv_top_more, "field 'tvTopMore'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseStockAreaAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoute = null;
    target.llHeader = null;
    target.tvRouteTitle = null;
    target.tvRoute = null;
    target.tvStockTitle = null;
    target.tvStock = null;
    target.rvStockArea = null;
    target.flStockArea = null;
    target.etSearch = null;
    target.ivMore = null;
    target.ivGradientDivider = null;
    target.tvTopMore = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    routeClickView.setOnClickListener(null);
    routeClickView = null;
    stockClickView.setOnClickListener(null);
    stockClickView = null;
    moreClickView.setOnClickListener(null);
    moreClickView = null;

    super.unbind();
  }
}
