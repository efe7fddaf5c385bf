/*
 * Connects ConditionHighAct to its views. The constructor looks up the list, title and
 * advanced-block views by id, stores them in the activity's fields, and routes taps on the reset
 * button to onViewClicked through a debouncing listener. unbind clears those fields and the
 * listener and can run only once.
 */
package com.belralia.oms.ui.szx.module.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralia.oms.R;

public class ConditionHighAct_ViewBinding implements Unbinder {
  private ConditionHighAct target;

  private View viewReset;

  public ConditionHighAct_ViewBinding(ConditionHighAct target) {
    // Uses the activity window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public ConditionHighAct_ViewBinding(final ConditionHighAct target, View source) {
    this.target = target;

    target.rvHighCondition = Utils.findRequiredViewAsType(source, R.id.rv_high_condition, "field 'rvHighCondition'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_center, "field 'tvTitle'", TextView.class);
    target.llHigh = Utils.findRequiredViewAsType(source, R.id.ll_high, "field 'llHigh'", LinearLayout.class);
    viewReset = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
    viewReset.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ConditionHighAct target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHighCondition = null;
    target.tvTitle = null;
    target.llHigh = null;

    viewReset.setOnClickListener(null);
    viewReset = null;
  }
}
