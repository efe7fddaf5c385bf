/*
 * Binds the activity's image, name, count, checkbox, error, content and date views to its fields
 * after the parent list binding has bound its own, and forwards taps on the two top-bar more
 * controls to onViewClicked through debounced listeners. unbind clears those fields and listeners,
 * then releases the parent binding.
 */
package com.belralia.oms.ui.szx.module.order;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.ListAct_ViewBinding;

public class OrderGoodsDetailsAct_ViewBinding extends ListAct_ViewBinding {
  /**
   * Nulled first in unbind so a repeated call throws instead of clearing twice.
   */
  private OrderGoodsDetailsAct target;

  /**
   * Held only so unbind can detach the listeners of the two clickable top-bar views.
   */
  private View view7f0902e2;

  private View view7f09024f;

  /**
   * Looks views up from the window's decor view, so the content view must be set before this runs.
   */
  public OrderGoodsDetailsAct_ViewBinding(OrderGoodsDetailsAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderGoodsDetailsAct_ViewBinding(final OrderGoodsDetailsAct target, View source) {
    // Parent fields are bound before these and released after them, keeping the two bindings'
    // lifetimes nested.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if source lacks the id, naming the field in the message.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsDes = Utils.findRequiredViewAsType(source, R.id.tv_goods_des, "field 'tvGoodsDes'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tvScanCount = Utils.findRequiredViewAsType(source, R.id.tv_scan_count, "field 'tvScanCount'", TextView.class);
    target.tvSumScanCount = Utils.findRequiredViewAsType(source, R.id.tv_sum_scan_count, "field 'tvSumScanCount'", TextView.class);
    // Both checkboxes are bound without listeners; their checked state is left for the activity to
    // read or observe.
    target.cbBack = Utils.findRequiredViewAsType(source, R.id.cb_back, "field 'cbBack'", CheckBox.class);
    target.cbContinue = Utils.findRequiredViewAsType(source, R.id.cb_continue, "field 'cbContinue'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_top_more, "field 'tvTopMore' and method 'onViewClicked'");
    target.tvTopMore = Utils.castView(view, R.id.tv_top_more, "field 'tvTopMore'", TextView.class);
    view7f0902e2 = view;
    // Both debounced listeners share onViewClicked, so the activity must tell the two controls
    // apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_more, "field 'ivTopMore' and method 'onViewClicked'");
    target.ivTopMore = Utils.castView(view, R.id.iv_top_more, "field 'ivTopMore'", TextView.class);
    view7f09024f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tv_error_msg, "field 'tvErrorMsg'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    target.etDate = Utils.findRequiredViewAsType(source, R.id.et_date, "field 'etDate'", EditText.class);
  }

  @Override
  public void unbind() {
    OrderGoodsDetailsAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvGoodsName = null;
    target.tvGoodsDes = null;
    target.tvHint = null;
    target.tvScanCount = null;
    target.tvSumScanCount = null;
    target.cbBack = null;
    target.cbContinue = null;
    target.tvTopMore = null;
    target.ivTopMore = null;
    target.tvErrorMsg = null;
    target.llContent = null;
    target.llDate = null;
    target.etDate = null;

    // Detaching listeners stops these views from calling into the activity after it has been
    // unbound.
    view7f0902e2.setOnClickListener(null);
    view7f0902e2 = null;
    view7f09024f.setOnClickListener(null);
    view7f09024f = null;

    super.unbind();
  }
}
