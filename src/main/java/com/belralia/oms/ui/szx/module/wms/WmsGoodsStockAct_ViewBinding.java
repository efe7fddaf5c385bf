/*
 * Binds the image, name, code and stock views of WmsGoodsStockAct and sends clicks on the image
 * and stock views to its onClick. The parent binding runs first. unbind nulls these fields,
 * detaches both listeners and then clears the parent's bindings; calling it again throws.
 */
package com.belralia.oms.ui.szx.module.wms;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.ListRefreshAct_ViewBinding;

public class WmsGoodsStockAct_ViewBinding extends ListRefreshAct_ViewBinding {
  private WmsGoodsStockAct target;

  /**
   * Kept so that unbind can detach the listeners after the target fields are nulled.
   */
  private View ivImgClickView;

  private View tvStockClickView;

  public WmsGoodsStockAct_ViewBinding(WmsGoodsStockAct target) {
    // The decor view covers the whole window, so the lookup reaches every view in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public WmsGoodsStockAct_ViewBinding(final WmsGoodsStockAct target, View source) {
    super(target, source);

    this.target = target;

    View view = Utils.findRequiredView(source, R.id.iv_img, "field 'ivImg' and method 'onClick'");
    target.ivImg = Utils.castView(view, R.id.iv_img, "field 'ivImg'", ImageView.class);
    ivImgClickView = view;
    // The debouncing listener ignores a click that arrives before the previous one is handled, so
    // a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_stock, "field 'tvStock' and method 'onClick'");
    target.tvStock = Utils.castView(view, R.id.tv_stock, "field 'tvStock'", TextView.class);
    tvStockClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WmsGoodsStockAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvName = null;
    target.tvCode = null;
    target.tvStock = null;

    ivImgClickView.setOnClickListener(null);
    ivImgClickView = null;
    tvStockClickView.setOnClickListener(null);
    tvStockClickView = null;

    super.unbind();
  }
}
