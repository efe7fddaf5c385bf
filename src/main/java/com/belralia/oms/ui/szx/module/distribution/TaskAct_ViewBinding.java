/*
 * Wires TaskAct's add button: it finds tv_top_more, stores it in tvTopMore and forwards its clicks
 * to onViewClicked. unbind undoes both before the base bindings are cleared.
 */
package com.belralia.oms.ui.szx.module.distribution;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.TimeListRefreshAct_ViewBinding;

public class TaskAct_ViewBinding extends TimeListRefreshAct_ViewBinding {
  private TaskAct target;

  private View topMoreView;

  public TaskAct_ViewBinding(TaskAct target) {
    // Binds against the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TaskAct_ViewBinding(final TaskAct target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_top_more, "field 'tvTopMore' and method 'onViewClicked'");
    target.tvTopMore = Utils.castView(view, R.id.tv_top_more, "field 'tvTopMore'", TextView.class);
    topMoreView = view;
    // ButterKnife's debouncing listener drops a click that follows another one too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TaskAct target = this.target;
    // A second unbind throws, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopMore = null;

    // topMoreView is kept only so its listener can be detached here.
    topMoreView.setOnClickListener(null);
    topMoreView = null;

    super.unbind();
  }
}
