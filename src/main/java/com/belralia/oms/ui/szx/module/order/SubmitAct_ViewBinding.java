/*
 * Binds SubmitAct's views on top of the ListAct_ViewBinding base, whose constructor runs first.
 * This class then looks up the cancel and confirm buttons, the title and three text views, the
 * head and content containers, and the upload view, and wires both buttons to onViewClicked.
 * unbind clears these fields and listeners before calling the base unbind, reversing the
 * construction order.
 */
package com.belralia.oms.ui.szx.module.order;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.ListAct_ViewBinding;
import com.belralia.oms.ui.szx.helper.upload.UploadView;

public class SubmitAct_ViewBinding extends ListAct_ViewBinding {
  private SubmitAct target;

  /**
   * Only the two clickable views are kept, since they are the only ones whose listeners unbind
   * must remove.
   */
  private View tvCancelView;
  private View tvConfirmView;

  public SubmitAct_ViewBinding(SubmitAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubmitAct_ViewBinding(final SubmitAct target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Cancel and confirm share onViewClicked, which must branch on the clicked view's id.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    // UploadView is a custom view type; the lookup throws if the view under this id is not one.
    target.uv_view = Utils.findRequiredViewAsType(source, R.id.uv_view, "field 'uv_view'", UploadView.class);
  }

  @Override public void unbind() {
    SubmitAct target = this.target;
    // Throws on a repeated call, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvConfirm = null;
    target.tvTitle = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.llHead = null;
    target.flContent = null;
    target.uv_view = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;

    // Called after this class's cleanup, so the base fields are cleared last, reversing the order
    // of the constructor.
    super.unbind();
  }
}
