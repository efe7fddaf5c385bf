/*
 * Binds the quantity-setting screen's header views to its activity, on top of the bindings made by
 * ListRefreshAct_ViewBinding. Clicks on the image and on the top-more text go to the activity's
 * onClick(View) through debouncing listeners. The parent constructor runs first against the same
 * root. unbind clears this class's fields and listeners before calling the parent's unbind.
 */
package com.belralia.oms.ui.szx.module.wms;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.ListRefreshAct_ViewBinding;
import com.belralia.oms.ui.szx.view.RoundImageView;

public class WmsGoodsStockSetQtyAct_ViewBinding extends ListRefreshAct_ViewBinding {
  private WmsGoodsStockSetQtyAct target;

  private View ivImgView;

  private View tvTopMoreView;

  public WmsGoodsStockSetQtyAct_ViewBinding(WmsGoodsStockSetQtyAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public WmsGoodsStockSetQtyAct_ViewBinding(final WmsGoodsStockSetQtyAct target, View source) {
    // The parent binding runs before anything here, so its views are already set on the activity
    // when this constructor continues.
    super(target, source);

    this.target = target;

    View view;
    target.tvFoot = Utils.findRequiredViewAsType(source, R.id.tv_foot, "field 'tvFoot'", TextView.class);
    target.llFoot = Utils.findRequiredViewAsType(source, R.id.ll_foot, "field 'llFoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_img, "field 'ivImg' and method 'onClick'");
    // The image field is a RoundImageView, so the view under iv_img must have that type or the
    // cast fails.
    target.ivImg = Utils.castView(view, R.id.iv_img, "field 'ivImg'", RoundImageView.class);
    ivImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_top_more, "method 'onClick'");
    tvTopMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WmsGoodsStockSetQtyAct target = this.target;
    // Only this class's own target is checked here; the parent keeps its own target and does its
    // own clearing in the super call at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFoot = null;
    target.llFoot = null;
    target.ivImg = null;
    target.tvName = null;
    target.tvCode = null;

    ivImgView.setOnClickListener(null);
    ivImgView = null;
    tvTopMoreView.setOnClickListener(null);
    tvTopMoreView = null;

    super.unbind();
  }
}
