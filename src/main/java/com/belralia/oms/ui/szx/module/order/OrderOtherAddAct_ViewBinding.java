/*
 * Binds OrderOtherAddAct's views by resource id into its fields and sends clicks on the count row,
 * the submit button and the income row to the activity's onViewClicked. It implements Unbinder
 * directly with no base binding, so unbind only clears what this class set: the activity's nine
 * view fields and the three listeners.
 */
package com.belralia.oms.ui.szx.module.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.view.XEditText;

public class OrderOtherAddAct_ViewBinding implements Unbinder {
  private OrderOtherAddAct target;

  private View llCountView;
  private View tvSubmitView;
  /**
   * llIncome has no matching activity field, so this reference is the only handle unbind has for
   * removing its listener.
   */
  private View llIncomeView;

  public OrderOtherAddAct_ViewBinding(OrderOtherAddAct target) {
    // Searches the whole window through its decor view; the layout must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public OrderOtherAddAct_ViewBinding(final OrderOtherAddAct target, View source) {
    this.target = target;

    View view;
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // The two input fields use the custom XEditText type; the lookup fails if the view under these
    // ids is of another class.
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", XEditText.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.ll_count, "field 'llCount' and method 'onViewClicked'");
    target.llCount = Utils.castView(view, R.id.ll_count, "field 'llCount'", LinearLayout.class);
    llCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvIncomeTitle = Utils.findRequiredViewAsType(source, R.id.tv_income_title, "field 'tvIncomeTitle'", TextView.class);
    target.tvAmountTitle = Utils.findRequiredViewAsType(source, R.id.tv_amount_title, "field 'tvAmountTitle'", TextView.class);
    target.tvTopCenter = Utils.findRequiredViewAsType(source, R.id.tv_top_center, "field 'tvTopCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Listener-only binding: the description mentions just the method, and no activity field
    // receives this view.
    view = Utils.findRequiredView(source, R.id.ll_income, "method 'onViewClicked'");
    llIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    OrderOtherAddAct target = this.target;
    // A second unbind finds target already null and throws instead of touching cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIncome = null;
    target.tvCount = null;
    target.etAmount = null;
    target.etRemarks = null;
    target.llCount = null;
    target.tvIncomeTitle = null;
    target.tvAmountTitle = null;
    target.tvTopCenter = null;
    target.tvSubmit = null;

    // Listeners hold target through their closures, so they are detached before the references are
    // dropped.
    llCountView.setOnClickListener(null);
    llCountView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    llIncomeView.setOnClickListener(null);
    llIncomeView = null;
  }
}
