/*
 * Connects the stock-setting screen's layout to its activity. The constructor finds each view by
 * id under a root view, casts it to the type of the matching activity field and stores it there.
 * It also wires ten views so that their clicks all reach the activity's single onClick(View),
 * which tells them apart by the view passed in. The clickable views are also kept in this object's
 * own fields, because two of them have no activity field and unbind needs every one of them to
 * remove its listener. unbind reverses all of this and may run only once per binding; a second
 * call throws.
 */
package com.belralia.oms.ui.szx.module.wms;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralia.oms.R;

public class WmsGoodsStockSetAct_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is what marks the binding as
   * cleared.
   */
  private WmsGoodsStockSetAct target;

  /**
   * Each of these View fields holds a view that was given a click listener. They are kept only so
   * unbind can detach those listeners later, one field per clickable view.
   */
  private View ivImgView;

  private View llStockView;

  private View llStockAreaView;

  private View llStockArea1View;

  private View llStockAreaPlaceView;

  private View llStockAreaPlace1View;

  private View ivStockAreaPlaceDelView;

  private View ivStockAreaPlaceDel1View;

  private View tvTopMoreView;

  private View tvSubmitView;

  /**
   * Uses the window's decor view as the root, so every id is searched for across the whole
   * activity window; the content view must already be set, or the required lookups fail.
   */
  public WmsGoodsStockSetAct_ViewBinding(WmsGoodsStockSetAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any given root view. Every lookup is required, so a layout missing any of these
   * ids stops the constructor with an error instead of leaving a field null.
   */
  public WmsGoodsStockSetAct_ViewBinding(final WmsGoodsStockSetAct target, View source) {
    this.target = target;

    View view;
    // The text passed with each lookup names the field and method involved; it only appears in the
    // error raised when the id is missing or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_img, "field 'ivImg' and method 'onClick'");
    target.ivImg = Utils.castView(view, R.id.iv_img, "field 'ivImg'", ImageView.class);
    ivImgView = view;
    // The debouncing listener ignores a click that arrives right after another, so a quick double
    // tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views are looked up and cast in one call and get no listener.
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_stock, "field 'llStock' and method 'onClick'");
    target.llStock = Utils.castView(view, R.id.ll_stock, "field 'llStock'", LinearLayout.class);
    llStockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStockAreaTitle = Utils.findRequiredViewAsType(source, R.id.tv_stock_area_title, "field 'tvStockAreaTitle'", TextView.class);
    target.tvStockArea = Utils.findRequiredViewAsType(source, R.id.tv_stock_area, "field 'tvStockArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_stock_area, "field 'llStockArea' and method 'onClick'");
    target.llStockArea = Utils.castView(view, R.id.ll_stock_area, "field 'llStockArea'", LinearLayout.class);
    llStockAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStockTitle = Utils.findRequiredViewAsType(source, R.id.tv_stock_title, "field 'tvStockTitle'", TextView.class);
    target.tvStockArea1 = Utils.findRequiredViewAsType(source, R.id.tv_stock_area_1, "field 'tvStockArea1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_stock_area_1, "field 'llStockArea1' and method 'onClick'");
    target.llStockArea1 = Utils.castView(view, R.id.ll_stock_area_1, "field 'llStockArea1'", LinearLayout.class);
    llStockArea1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStockAreaPlaceTitle = Utils.findRequiredViewAsType(source, R.id.tv_stock_area_place_title, "field 'tvStockAreaPlaceTitle'", TextView.class);
    target.tvStockAreaPlace = Utils.findRequiredViewAsType(source, R.id.tv_stock_area_place, "field 'tvStockAreaPlace'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_stock_area_place, "field 'llStockAreaPlace' and method 'onClick'");
    target.llStockAreaPlace = Utils.castView(view, R.id.ll_stock_area_place, "field 'llStockAreaPlace'", LinearLayout.class);
    llStockAreaPlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStockAreaPlace1 = Utils.findRequiredViewAsType(source, R.id.tv_stock_area_place_1, "field 'tvStockAreaPlace1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_stock_area_place_1, "field 'llStockAreaPlace1' and method 'onClick'");
    target.llStockAreaPlace1 = Utils.castView(view, R.id.ll_stock_area_place_1, "field 'llStockAreaPlace1'", LinearLayout.class);
    llStockAreaPlace1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll1 and ll2 are bound as fields only; nothing here reacts to taps on them.
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_stock_area_place_del, "field 'ivStockAreaPlaceDel' and method 'onClick'");
    target.ivStockAreaPlaceDel = Utils.castView(view, R.id.iv_stock_area_place_del, "field 'ivStockAreaPlaceDel'", ImageView.class);
    ivStockAreaPlaceDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_stock_area_place_del_1, "field 'ivStockAreaPlaceDel1' and method 'onClick'");
    target.ivStockAreaPlaceDel1 = Utils.castView(view, R.id.iv_stock_area_place_del_1, "field 'ivStockAreaPlaceDel1'", ImageView.class);
    ivStockAreaPlaceDel1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_top_more and tv_submit are bound only for their clicks. The activity has no field for
    // them, so this object holds the only references that unbind can use.
    view = Utils.findRequiredView(source, R.id.tv_top_more, "method 'onClick'");
    tvTopMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared first, so the guard fails on any
    // later call.
    WmsGoodsStockSetAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every activity field lets the views be released even while the activity object
    // itself is still referenced.
    target.ivImg = null;
    target.tvCount = null;
    target.tvName = null;
    target.tvCode = null;
    target.tvStock = null;
    target.llStock = null;
    target.tvStockAreaTitle = null;
    target.tvStockArea = null;
    target.llStockArea = null;
    target.tvStockTitle = null;
    target.tvStockArea1 = null;
    target.llStockArea1 = null;
    target.tvStockAreaPlaceTitle = null;
    target.tvStockAreaPlace = null;
    target.llStockAreaPlace = null;
    target.tvStockAreaPlace1 = null;
    target.llStockAreaPlace1 = null;
    target.ll1 = null;
    target.ll2 = null;
    target.ivStockAreaPlaceDel = null;
    target.ivStockAreaPlaceDel1 = null;

    // Each listener is an anonymous class that captures the activity, so removing it drops the
    // view's reference back to the activity. This relies on the constructor having finished, since
    // every field here is used without a null check.
    ivImgView.setOnClickListener(null);
    ivImgView = null;
    llStockView.setOnClickListener(null);
    llStockView = null;
    llStockAreaView.setOnClickListener(null);
    llStockAreaView = null;
    llStockArea1View.setOnClickListener(null);
    llStockArea1View = null;
    llStockAreaPlaceView.setOnClickListener(null);
    llStockAreaPlaceView = null;
    llStockAreaPlace1View.setOnClickListener(null);
    llStockAreaPlace1View = null;
    ivStockAreaPlaceDelView.setOnClickListener(null);
    ivStockAreaPlaceDelView = null;
    ivStockAreaPlaceDel1View.setOnClickListener(null);
    ivStockAreaPlaceDel1View = null;
    tvTopMoreView.setOnClickListener(null);
    tvTopMoreView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
