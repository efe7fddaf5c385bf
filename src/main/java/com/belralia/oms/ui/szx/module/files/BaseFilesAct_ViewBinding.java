/*
 * Binds the views of a BaseFilesAct layout into the activity's fields, sends taps on six of them
 * to its onViewClicked method, and undoes all of this on unbind. Each view is looked up by id in a
 * source view, which is the window's decor view by default, and is cast to a narrower type where
 * the field needs one. A required view that is missing makes the lookup fail with the quoted field
 * description. The parent binding is built first and released last. Each view that gets a listener
 * is also kept in a private field so that unbind can detach the listener.
 */
package com.belralia.oms.ui.szx.module.files;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.ListRefreshAct_ViewBinding;
import com.belralia.oms.ui.szx.view.XEditText;

public class BaseFilesAct_ViewBinding extends ListRefreshAct_ViewBinding {
  /**
   * Held until unbind. A null value means the binding has already been released, and a second
   * unbind then throws.
   */
  private BaseFilesAct target;

  /**
   * Kept only so unbind can remove this view's click listener. The same holds for the other View
   * fields below.
   */
  private View view7f090b97;

  private View view7f090b98;

  private View view7f09031c;

  private View view7f090793;

  private View view7f090b3b;

  private View view7f09036f;

  public BaseFilesAct_ViewBinding(BaseFilesAct target) {
    // Looks views up across the whole window, so the activity's content view must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public BaseFilesAct_ViewBinding(final BaseFilesAct target, View source) {
    // The parent binding runs first, so fields inherited from ListRefreshAct are bound before this
    // class's own fields.
    super(target, source);

    this.target = target;

    target.rvLeftClass = Utils.findRequiredViewAsType(source, R.id.rv_left_class, "field 'rvLeftClass'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.v_mask, "field 'vMask' and method 'onViewClicked'");
    target.vMask = view;
    view7f090b97 = view;
    // DebouncingOnClickListener filters out rapid repeat taps, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_mask_all, "field 'vMaskAll' and method 'onViewClicked'");
    target.vMaskAll = view;
    view7f090b98 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvTopClass = Utils.findRequiredViewAsType(source, R.id.rv_top_class, "field 'rvTopClass'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    // This view both fills a field and takes a listener, so it is found once as a plain View and
    // then type-checked by castView against AppCompatImageView.
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", AppCompatImageView.class);
    view7f09031c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action, "field 'tvAction' and method 'onViewClicked'");
    target.tvAction = Utils.castView(view, R.id.tv_action, "field 'tvAction'", TextView.class);
    view7f090793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", XEditText.class);
    target.ivGradientDivider = Utils.findRequiredViewAsType(source, R.id.iv_gradient_divider, "field 'ivGradientDivider'", AppCompatImageView.class);
    target.flTopClass = Utils.findRequiredViewAsType(source, R.id.fl_top_class, "field 'flTopClass'", FrameLayout.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_top_more, "field 'tvTopMore' and method 'onViewClicked'");
    target.tvTopMore = Utils.castView(view, R.id.tv_top_more, "field 'tvTopMore'", TextView.class);
    view7f090b3b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTopCenter = Utils.findRequiredViewAsType(source, R.id.tv_top_center, "field 'tvTopCenter'", TextView.class);
    target.ivMic = Utils.findRequiredViewAsType(source, R.id.iv_mic, "field 'ivMic'", ImageView.class);
    target.flMask = Utils.findRequiredViewAsType(source, R.id.fl_mask, "field 'flMask'", FrameLayout.class);
    target.flMic = Utils.findRequiredViewAsType(source, R.id.fl_mic, "field 'flMic'", FrameLayout.class);
    target.tvMicTip = Utils.findRequiredViewAsType(source, R.id.tv_mic_tip, "field 'tvMicTip'", TextView.class);
    // iv_top_more gets only a click listener and no target field, so unbind clears just its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_top_more, "method 'onViewClicked'");
    view7f09036f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BaseFilesAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means any later call to unbind hits the exception above.
    this.target = null;

    target.rvLeftClass = null;
    target.vMask = null;
    target.vMaskAll = null;
    target.rvTopClass = null;
    target.ivMore = null;
    target.tvAction = null;
    target.etSearch = null;
    target.ivGradientDivider = null;
    target.flTopClass = null;
    target.ivAdd = null;
    target.tvTopMore = null;
    target.tvTopCenter = null;
    target.ivMic = null;
    target.flMask = null;
    target.flMic = null;
    target.tvMicTip = null;

    // The anonymous listeners capture the activity, so they are detached here to stop the views
    // from holding a reference to it after unbind.
    view7f090b97.setOnClickListener(null);
    view7f090b97 = null;
    view7f090b98.setOnClickListener(null);
    view7f090b98 = null;
    view7f09031c.setOnClickListener(null);
    view7f09031c = null;
    view7f090793.setOnClickListener(null);
    view7f090793 = null;
    view7f090b3b.setOnClickListener(null);
    view7f090b3b = null;
    view7f09036f.setOnClickListener(null);
    view7f09036f = null;

    // The parent unbinds last, in reverse of the constructor order.
    super.unbind();
  }
}
