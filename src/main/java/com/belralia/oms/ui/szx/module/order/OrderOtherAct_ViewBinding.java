/*
 * Looks up the views of OrderOtherAct's layout by resource id, stores them in the activity's
 * fields, and routes clicks on six of them to the activity's single onViewClicked handler. The
 * ListRefreshAct_ViewBinding constructor runs first, so the inherited views are bound before
 * these. unbind reverses the work: it clears the activity's fields, detaches the six listeners,
 * then hands over to the superclass. A second unbind on the same instance throws.
 */
package com.belralia.oms.ui.szx.module.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.ListRefreshAct_ViewBinding;

public class OrderOtherAct_ViewBinding extends ListRefreshAct_ViewBinding {
  /**
   * Set in the constructor and cleared by unbind; a null value means the bindings are already gone
   * and makes a later unbind throw.
   */
  private OrderOtherAct target;

  /**
   * Raw references to the clickable views, held here so unbind can remove their listeners after
   * the activity's own fields have been nulled.
   */
  private View tvCustomerView;
  private View tvCustomerBranchView;
  private View tvClearView;
  private View tvSubmitView;
  private View ivAddView;
  private View tvTopMoreView;

  /**
   * Uses the window's decor view as the search root, so every lookup spans the whole activity; the
   * content layout must already be set or the required lookups fail.
   */
  public OrderOtherAct_ViewBinding(OrderOtherAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderOtherAct_ViewBinding(final OrderOtherAct target, View source) {
    // Binds the base class's views first, so the inherited fields are ready before this class's
    // own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent from the layout; the
    // description naming the field and method goes into that message.
    view = Utils.findRequiredView(source, R.id.tv_customer, "field 'tvCustomer' and method 'onViewClicked'");
    target.tvCustomer = Utils.castView(view, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
    tvCustomerView = view;
    // Every clickable view here shares one handler, so onViewClicked has to tell them apart by the
    // id of v; the debouncing listener ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer_branch, "field 'tvCustomerBranch' and method 'onViewClicked'");
    target.tvCustomerBranch = Utils.castView(view, R.id.tv_customer_branch, "field 'tvCustomerBranch'", TextView.class);
    tvCustomerBranchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only view: bound to a field but given no listener, so unbind has no listener to
    // detach for it.
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onViewClicked'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llFoot = Utils.findRequiredViewAsType(source, R.id.ll_foot, "field 'llFoot'", LinearLayout.class);
    // The status images are looked up in a non-numeric order; each lookup is independent, so
    // reordering them changes nothing.
    target.ivStatus1 = Utils.findRequiredViewAsType(source, R.id.iv_status_1, "field 'ivStatus1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivStatus2 = Utils.findRequiredViewAsType(source, R.id.iv_status_2, "field 'ivStatus2'", ImageView.class);
    target.ivStatus4 = Utils.findRequiredViewAsType(source, R.id.iv_status_4, "field 'ivStatus4'", ImageView.class);
    target.ivStatus3 = Utils.findRequiredViewAsType(source, R.id.iv_status_3, "field 'ivStatus3'", ImageView.class);
    target.ivStatus7 = Utils.findRequiredViewAsType(source, R.id.iv_status_7, "field 'ivStatus7'", ImageView.class);
    target.ivStatus6 = Utils.findRequiredViewAsType(source, R.id.iv_status_6, "field 'ivStatus6'", ImageView.class);
    target.ivStatus5 = Utils.findRequiredViewAsType(source, R.id.iv_status_5, "field 'ivStatus5'", ImageView.class);
    target.tvTopCenter = Utils.findRequiredViewAsType(source, R.id.tv_top_center, "field 'tvTopCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_top_more, "field 'tvTopMore' and method 'onViewClicked'");
    target.tvTopMore = Utils.castView(view, R.id.tv_top_more, "field 'tvTopMore'", TextView.class);
    tvTopMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
    target.llCustomer = Utils.findRequiredViewAsType(source, R.id.ll_customer, "field 'llCustomer'", LinearLayout.class);
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'rb2'", RadioButton.class);
    target.rgContent = Utils.findRequiredViewAsType(source, R.id.rg_content, "field 'rgContent'", RadioGroup.class);
  }

  @Override public void unbind() {
    OrderOtherAct target = this.target;
    // Guards against a second unbind: target is nulled right after this check, so any repeat call
    // reaches it with null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views so they are not reached through its fields
    // after unbinding.
    target.tvCustomer = null;
    target.tvCustomerBranch = null;
    target.tvAmount = null;
    target.tvClear = null;
    target.tvSubmit = null;
    target.llFoot = null;
    target.ivStatus1 = null;
    target.ivAdd = null;
    target.ivStatus2 = null;
    target.ivStatus4 = null;
    target.ivStatus3 = null;
    target.ivStatus7 = null;
    target.ivStatus6 = null;
    target.ivStatus5 = null;
    target.tvTopCenter = null;
    target.tvTopMore = null;
    target.tvDetails = null;
    target.llCustomer = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rgContent = null;

    // Each anonymous listener captures target, so it is removed from its view before the reference
    // is dropped; a view still holding it would keep the activity reachable.
    tvCustomerView.setOnClickListener(null);
    tvCustomerView = null;
    tvCustomerBranchView.setOnClickListener(null);
    tvCustomerBranchView = null;
    tvClearView.setOnClickListener(null);
    tvClearView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    tvTopMoreView.setOnClickListener(null);
    tvTopMoreView = null;

    // Runs last, so the base binding clears the inherited fields only after this class has
    // finished with its own.
    super.unbind();
  }
}
