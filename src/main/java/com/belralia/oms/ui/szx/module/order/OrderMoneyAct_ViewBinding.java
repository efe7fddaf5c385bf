/*
 * Connects OrderMoneyAct's annotated fields and click handler to the views of its layout,
 * following ButterKnife's Unbinder contract. The constructor looks up each view by id under a root
 * view, casts it to the field's type and assigns it to the activity. The seven clickable views
 * also get a listener that forwards to onViewClicked, and they are remembered here. unbind
 * reverses this once: it nulls the activity fields, detaches those listeners and drops the
 * references, after which the activity must not use the bound views.
 */
package com.belralia.oms.ui.szx.module.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.helper.upload.UploadView;
import com.belralia.oms.ui.szx.view.XEditText;

public class OrderMoneyAct_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses it to detect a second call.
   */
  private OrderMoneyAct target;

  /**
   * Kept only so unbind can remove the click listeners installed on these seven views.
   */
  private View viewTopMore;
  private View viewDate;
  private View viewAccountOut;
  private View viewAccountIn;
  private View viewDepartment;
  private View viewAgent;
  private View viewSubmit;

  /**
   * Uses the window's decor view as the search root, so every id must exist somewhere in the
   * activity's window.
   */
  public OrderMoneyAct_ViewBinding(OrderMoneyAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView call throws when the id is missing. The description string names the
   * field and method for that error, so a layout that lacks any bound view fails here instead of
   * later with a null field.
   */
  public OrderMoneyAct_ViewBinding(final OrderMoneyAct target, View source) {
    this.target = target;

    View view;
    // Bound both as a field and as a click source, so it is found once, cast, and then given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_top_more, "field 'tvTopMore' and method 'onViewClicked'");
    target.tvTopMore = Utils.castView(view, R.id.tv_top_more, "field 'tvTopMore'", TextView.class);
    viewTopMore = view;
    // The debouncing listener drops a repeated click arriving in quick succession before
    // forwarding the view to onViewClicked, which tells the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one step and need no stored reference.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_date, "field 'llDate' and method 'onViewClicked'");
    target.llDate = Utils.castView(view, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    viewDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAccountOut = Utils.findRequiredViewAsType(source, R.id.tv_account_out, "field 'tvAccountOut'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_account_out, "field 'llAccountOut' and method 'onViewClicked'");
    target.llAccountOut = Utils.castView(view, R.id.ll_account_out, "field 'llAccountOut'", LinearLayout.class);
    viewAccountOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAccountIn = Utils.findRequiredViewAsType(source, R.id.tv_account_in, "field 'tvAccountIn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_account_in, "field 'llAccountIn' and method 'onViewClicked'");
    target.llAccountIn = Utils.castView(view, R.id.ll_account_in, "field 'llAccountIn'", LinearLayout.class);
    viewAccountIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The amount and fee fields must be XEditText, because the activity registers its text-change
    // listeners through that type.
    target.etAmountOut = Utils.findRequiredViewAsType(source, R.id.et_amount_out, "field 'etAmountOut'", XEditText.class);
    target.etFee = Utils.findRequiredViewAsType(source, R.id.et_fee, "field 'etFee'", XEditText.class);
    target.tvAmountIn = Utils.findRequiredViewAsType(source, R.id.tv_amount_in, "field 'tvAmountIn'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_department, "field 'llDepartment' and method 'onViewClicked'");
    target.llDepartment = Utils.castView(view, R.id.ll_department, "field 'llDepartment'", LinearLayout.class);
    viewDepartment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAgent = Utils.findRequiredViewAsType(source, R.id.tv_agent, "field 'tvAgent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_agent, "field 'llAgent' and method 'onViewClicked'");
    target.llAgent = Utils.castView(view, R.id.ll_agent, "field 'llAgent'", LinearLayout.class);
    viewAgent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", XEditText.class);
    // Looked up in a different order from their numbering; the order has no effect, since each
    // lookup is independent.
    target.ivStatus1 = Utils.findRequiredViewAsType(source, R.id.iv_status_1, "field 'ivStatus1'", ImageView.class);
    target.ivStatus2 = Utils.findRequiredViewAsType(source, R.id.iv_status_2, "field 'ivStatus2'", ImageView.class);
    target.ivStatus4 = Utils.findRequiredViewAsType(source, R.id.iv_status_4, "field 'ivStatus4'", ImageView.class);
    target.ivStatus3 = Utils.findRequiredViewAsType(source, R.id.iv_status_3, "field 'ivStatus3'", ImageView.class);
    target.ivStatus7 = Utils.findRequiredViewAsType(source, R.id.iv_status_7, "field 'ivStatus7'", ImageView.class);
    target.ivStatus6 = Utils.findRequiredViewAsType(source, R.id.iv_status_6, "field 'ivStatus6'", ImageView.class);
    target.ivStatus5 = Utils.findRequiredViewAsType(source, R.id.iv_status_5, "field 'ivStatus5'", ImageView.class);
    // The submit view gets the same forwarding listener; the activity shows or hides it, but it
    // stays bound either way.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up last; the activity calls init on it in onCreate, after this binding has run.
    target.uv_view = Utils.findRequiredViewAsType(source, R.id.uv_view, "field 'uv_view'", UploadView.class);
  }

  @Override
  public void unbind() {
    OrderMoneyAct target = this.target;
    // A second unbind throws instead of failing on the already cleared view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the object counts as unbound from this point on.
    this.target = null;

    target.tvTopMore = null;
    target.tvDate = null;
    target.llDate = null;
    target.tvAccountOut = null;
    target.llAccountOut = null;
    target.tvAccountIn = null;
    target.llAccountIn = null;
    target.etAmountOut = null;
    target.etFee = null;
    target.tvAmountIn = null;
    target.tvDepartment = null;
    target.llDepartment = null;
    target.tvAgent = null;
    target.llAgent = null;
    target.etRemarks = null;
    target.ivStatus1 = null;
    target.ivStatus2 = null;
    target.ivStatus4 = null;
    target.ivStatus3 = null;
    target.ivStatus7 = null;
    target.ivStatus6 = null;
    target.ivStatus5 = null;
    target.tvSubmit = null;
    target.uv_view = null;

    // Removing each listener stops the views from calling back into the activity after unbinding.
    viewTopMore.setOnClickListener(null);
    viewTopMore = null;
    viewDate.setOnClickListener(null);
    viewDate = null;
    viewAccountOut.setOnClickListener(null);
    viewAccountOut = null;
    viewAccountIn.setOnClickListener(null);
    viewAccountIn = null;
    viewDepartment.setOnClickListener(null);
    viewDepartment = null;
    viewAgent.setOnClickListener(null);
    viewAgent = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
