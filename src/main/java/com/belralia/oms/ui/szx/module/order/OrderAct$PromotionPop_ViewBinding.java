/*
 * Looks up the popup's title, close icon, promotion list and content container inside a given
 * source view and stores them on the popup, sending taps on the close icon to its onViewClicked.
 * The popup must call unbind once to release them; a second call throws.
 */
package com.belralia.oms.ui.szx.module.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralia.oms.R;

public class OrderAct$PromotionPop_ViewBinding implements Unbinder {
  private OrderAct.PromotionPop target;

  /**
   * Kept only so unbind can remove the close icon's click listener.
   */
  private View view7f090242;

  /**
   * Each required lookup fails if its id is missing from source, so the popup's layout must
   * already be inflated into it.
   */
  public OrderAct$PromotionPop_ViewBinding(final OrderAct.PromotionPop target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view7f090242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvPromotion = Utils.findRequiredViewAsType(source, R.id.rv_promotion, "field 'rvPromotion'", RecyclerView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderAct.PromotionPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivClose = null;
    target.rvPromotion = null;
    target.llContent = null;

    view7f090242.setOnClickListener(null);
    view7f090242 = null;
  }
}
