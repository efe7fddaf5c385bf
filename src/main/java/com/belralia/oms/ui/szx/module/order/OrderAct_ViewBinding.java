/*
 * Binds the activity's header, customer, totals, status, promotion and radio views to its fields,
 * after the parent list-refresh binding has bound its own. Ten views get a debounced click
 * listener that forwards to the single target.onViewClicked, so that method tells them apart by
 * the clicked view. Each of those views is also kept in a private field so unbind can strip its
 * listener before the parent binding is released.
 */
package com.belralia.oms.ui.szx.module.order;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.ListRefreshAct_ViewBinding;

public class OrderAct_ViewBinding extends ListRefreshAct_ViewBinding {
  /**
   * Cleared at the start of unbind; a null here marks the binding as already released.
   */
  private OrderAct target;

  /**
   * These ten fields each keep one view that received a click listener, so unbind can detach it;
   * views bound only to fields need no such reference.
   */
  private View view7f09024f;

  private View view7f0901c8;

  private View view7f0902a1;

  private View view7f0902cc;

  private View view7f0902db;

  private View view7f09033d;

  private View view7f090108;

  private View view7f090107;

  private View view7f0900ae;

  private View view7f0900a8;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set, or the first required lookup fails.
   */
  public OrderAct_ViewBinding(OrderAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderAct_ViewBinding(final OrderAct target, View source) {
    // The parent binding runs first and binds its own fields from the same source; unbind reverses
    // this by calling super.unbind() last.
    super(target, source);

    this.target = target;

    // Every lookup below is required: if source lacks any of these ids, construction stops with an
    // exception whose message quotes the description string for that field or method.
    View view;
    target.tvTopCenter = Utils.findRequiredViewAsType(source, R.id.tv_top_center, "field 'tvTopCenter'", TextView.class);
    target.tvBillNo = Utils.findRequiredViewAsType(source, R.id.tv_bill_no, "field 'tvBillNo'", TextView.class);
    // findRequiredView returns a plain View so it can be stored for listener removal; castView
    // then checks it against the field's declared type before assignment.
    view = Utils.findRequiredView(source, R.id.iv_top_more, "field 'ivTopMore' and method 'onViewClicked'");
    target.ivTopMore = Utils.castView(view, R.id.iv_top_more, "field 'ivTopMore'", TextView.class);
    view7f09024f = view;
    // The debouncing listener ignores taps that arrive before its reset, posted to the view after
    // a handled tap, has run, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_top_more, "field 'tvTopMore' and method 'onViewClicked'");
    target.tvTopMore = Utils.castView(view, R.id.tv_top_more, "field 'tvTopMore'", TextView.class);
    view7f0902db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stock, "field 'tvStock' and method 'onViewClicked'");
    target.tvStock = Utils.castView(view, R.id.tv_stock, "field 'tvStock'", TextView.class);
    view7f09033d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer, "field 'tvCustomer' and method 'onViewClicked'");
    target.tvCustomer = Utils.castView(view, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
    view7f0902cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views bound with findRequiredViewAsType get no listener, so only their target field is
    // cleared on unbind.
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvHeadPrice = Utils.findRequiredViewAsType(source, R.id.tv_head_price, "field 'tvHeadPrice'", TextView.class);
    target.tvHeadAmount = Utils.findRequiredViewAsType(source, R.id.tv_head_amount, "field 'tvHeadAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_customer_branch, "field 'tvCustomerBranch' and method 'onViewClicked'");
    target.tvCustomerBranch = Utils.castView(view, R.id.tv_customer_branch, "field 'tvCustomerBranch'", TextView.class);
    view7f0901c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llFoot1 = Utils.findRequiredViewAsType(source, R.id.ll_foot_1, "field 'llFoot1'", LinearLayout.class);
    target.tvFoot1 = Utils.findRequiredViewAsType(source, R.id.tv_foot_1, "field 'tvFoot1'", TextView.class);
    target.tvFoot2 = Utils.findRequiredViewAsType(source, R.id.tv_foot_2, "field 'tvFoot2'", TextView.class);
    target.tvFoot3 = Utils.findRequiredViewAsType(source, R.id.tv_foot_3, "field 'tvFoot3'", TextView.class);
    target.tvFoot4 = Utils.findRequiredViewAsType(source, R.id.tv_foot_4, "field 'tvFoot4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view7f0902a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llFoot = Utils.findRequiredViewAsType(source, R.id.ll_foot, "field 'llFoot'", LinearLayout.class);
    // The seven status icons are bound one by one with no listener, so the activity drives them
    // directly through these fields.
    target.ivStatus1 = Utils.findRequiredViewAsType(source, R.id.iv_status_1, "field 'ivStatus1'", ImageView.class);
    target.ivStatus2 = Utils.findRequiredViewAsType(source, R.id.iv_status_2, "field 'ivStatus2'", ImageView.class);
    target.ivStatus4 = Utils.findRequiredViewAsType(source, R.id.iv_status_4, "field 'ivStatus4'", ImageView.class);
    target.ivStatus3 = Utils.findRequiredViewAsType(source, R.id.iv_status_3, "field 'ivStatus3'", ImageView.class);
    target.ivStatus7 = Utils.findRequiredViewAsType(source, R.id.iv_status_7, "field 'ivStatus7'", ImageView.class);
    target.ivStatus6 = Utils.findRequiredViewAsType(source, R.id.iv_status_6, "field 'ivStatus6'", ImageView.class);
    target.ivStatus5 = Utils.findRequiredViewAsType(source, R.id.iv_status_5, "field 'ivStatus5'", ImageView.class);
    target.llTableHead = Utils.findRequiredViewAsType(source, R.id.ll_table_head, "field 'llTableHead'", LinearLayout.class);
    // llAdd and llPromotion are LinearLayout rows, so the whole row, not just its text, receives
    // the tap.
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'onViewClicked'");
    target.llAdd = Utils.castView(view, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    view7f090108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.flHead = Utils.findRequiredViewAsType(source, R.id.fl_head, "field 'flHead'", FrameLayout.class);
    target.tvPromotionAmount = Utils.findRequiredViewAsType(source, R.id.tv_promotion_amount, "field 'tvPromotionAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_promotion, "field 'llPromotion' and method 'onViewClicked'");
    target.llPromotion = Utils.castView(view, R.id.ll_promotion, "field 'llPromotion'", LinearLayout.class);
    view7f090107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivPromotionGet = Utils.findRequiredViewAsType(source, R.id.iv_promotion_get, "field 'ivPromotionGet'", ImageView.class);
    // The three radio buttons and their group are bound without listeners; any selection handling
    // must be attached by the activity itself.
    target.rbKp1 = Utils.findRequiredViewAsType(source, R.id.rb_kp_1, "field 'rbKp1'", RadioButton.class);
    target.rbKp2 = Utils.findRequiredViewAsType(source, R.id.rb_kp_2, "field 'rbKp2'", RadioButton.class);
    target.rbKp3 = Utils.findRequiredViewAsType(source, R.id.rb_kp_3, "field 'rbKp3'", RadioButton.class);
    target.llKpType = Utils.findRequiredViewAsType(source, R.id.ll_kp_type, "field 'llKpType'", RadioGroup.class);
    // The scan and back icons have no field on the activity; they are looked up only to attach the
    // click handler, and the saved view is the sole reference to them here.
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onViewClicked'");
    view7f0900ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onViewClicked'");
    view7f0900a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    OrderAct target = this.target;
    // Setting target to null right after this check makes any later unbind call fail here instead
    // of reaching a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the activity's views be reclaimed and makes any use of them
    // after unbind throw a NullPointerException.
    target.tvTopCenter = null;
    target.tvBillNo = null;
    target.ivTopMore = null;
    target.tvTopMore = null;
    target.tvStock = null;
    target.tvCustomer = null;
    target.tvRemarks = null;
    target.tvTips = null;
    target.tvHeadPrice = null;
    target.tvHeadAmount = null;
    target.tvCustomerBranch = null;
    target.llFoot1 = null;
    target.tvFoot1 = null;
    target.tvFoot2 = null;
    target.tvFoot3 = null;
    target.tvFoot4 = null;
    target.tvSubmit = null;
    target.llFoot = null;
    target.ivStatus1 = null;
    target.ivStatus2 = null;
    target.ivStatus4 = null;
    target.ivStatus3 = null;
    target.ivStatus7 = null;
    target.ivStatus6 = null;
    target.ivStatus5 = null;
    target.llTableHead = null;
    target.llAdd = null;
    target.flHead = null;
    target.tvPromotionAmount = null;
    target.llPromotion = null;
    target.ivPromotionGet = null;
    target.rbKp1 = null;
    target.rbKp2 = null;
    target.rbKp3 = null;
    target.llKpType = null;

    // Removing each listener drops the anonymous class's hold on target, so views that outlive
    // this binding cannot call back into a released activity.
    view7f09024f.setOnClickListener(null);
    view7f09024f = null;
    view7f0902db.setOnClickListener(null);
    view7f0902db = null;
    view7f09033d.setOnClickListener(null);
    view7f09033d = null;
    view7f0902cc.setOnClickListener(null);
    view7f0902cc = null;
    view7f0901c8.setOnClickListener(null);
    view7f0901c8 = null;
    view7f0902a1.setOnClickListener(null);
    view7f0902a1 = null;
    view7f090108.setOnClickListener(null);
    view7f090108 = null;
    view7f090107.setOnClickListener(null);
    view7f090107 = null;
    view7f0900ae.setOnClickListener(null);
    view7f0900ae = null;
    view7f0900a8.setOnClickListener(null);
    view7f0900a8 = null;

    // Called last so the parent's fields are released only after this subclass has cleared its
    // own.
    super.unbind();
  }
}
