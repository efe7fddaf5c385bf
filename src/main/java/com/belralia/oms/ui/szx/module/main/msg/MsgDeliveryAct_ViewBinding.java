/*
 * Binds MsgDeliveryAct's search box and top-right text to its fields, and routes taps on that text
 * to onViewClicked through a debouncing listener. The parent bindings are set up first and cleared
 * last, and unbind undoes all of it.
 */
package com.belralia.oms.ui.szx.module.main.msg;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.ListRefreshAct_ViewBinding;
import com.belralia.oms.ui.szx.view.XEditText;

public class MsgDeliveryAct_ViewBinding extends ListRefreshAct_ViewBinding {
  private MsgDeliveryAct target;

  private View viewTvTopMore;

  public MsgDeliveryAct_ViewBinding(MsgDeliveryAct target) {
    // Uses the window's decor view as the root in which the views are looked up.
    this(target, target.getWindow().getDecorView());
  }

  public MsgDeliveryAct_ViewBinding(final MsgDeliveryAct target, View source) {
    super(target, source);

    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", XEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_top_more, "field 'tvTopMore' and method 'onViewClicked'");
    target.tvTopMore = Utils.castView(view, R.id.tv_top_more, "field 'tvTopMore'", TextView.class);
    viewTvTopMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MsgDeliveryAct target = this.target;
    // A second unbind fails at once because the first one nulls target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.etSearch = null;
    target.tvTopMore = null;

    // The listener is removed so the view no longer holds a reference back to the activity.
    viewTvTopMore.setOnClickListener(null);
    viewTvTopMore = null;

    super.unbind();
  }
}
