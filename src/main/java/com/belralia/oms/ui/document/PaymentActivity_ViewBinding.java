/*
 * Connects PaymentActivity's view fields to the views of its layout, sends eleven clickable views
 * to the activity's single onClick method, and undoes both in unbind. Each required lookup throws
 * if the id is missing or if the view has a different type, and the quoted field text only feeds
 * that error message. The clickable views are also kept in this object's own fields. unbind clears
 * the activity's fields first and still has to reach those views afterwards to drop their
 * listeners. Binding must happen after the layout is set, and unbind may run only once.
 */
package com.belralia.oms.ui.document;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.helper.upload.UploadView;
import com.belralia.oms.view.widget.RightCursorEditText;

public class PaymentActivity_ViewBinding implements Unbinder {
  private PaymentActivity target;

  /**
   * Views that received a click listener. They are held here so unbind can remove each listener
   * after the activity's fields have been nulled.
   */
  private View timeTvView;
  private View topMoreTvView;
  private View customerTvView;
  private View xuandanTvView;
  private View shoukuanTvView;
  private View zhuankuanTvView;
  private View shoukuantypeTvView;
  private View topMoreIvView;
  private View submitBtnView;
  private View salerTvView;
  private View deptTvView;

  /**
   * Uses the window's decor view as the search root, so every id below must be in the content
   * already set on the activity.
   */
  public PaymentActivity_ViewBinding(PaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous click listener below captures it to forward clicks to
   * target.onClick(View).
   */
  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is looked up once as a plain View, cast to the field type, stored for
    // unbind and given a listener. All of these listeners call the same onClick, which has to tell
    // the views apart by the clicked view it receives.
    view = Utils.findRequiredView(source, R.id.time_tv, "field 'time_tv' and method 'onClick'");
    target.time_tv = Utils.castView(view, R.id.time_tv, "field 'time_tv'", TextView.class);
    timeTvView = view;
    // DebouncingOnClickListener drops a repeat click that arrives while an earlier one is still
    // pending, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Plain lookups like this get no listener, so they need no extra reference and are only nulled
    // in unbind.
    target.shishou_right_et = Utils.findRequiredViewAsType(source, R.id.shishou_right_et, "field 'shishou_right_et'", RightCursorEditText.class);
    target.moling_right_et = Utils.findRequiredViewAsType(source, R.id.moling_right_et, "field 'moling_right_et'", RightCursorEditText.class);
    target.shouxufei_right_et = Utils.findRequiredViewAsType(source, R.id.shouxufei_right_et, "field 'shouxufei_right_et'", RightCursorEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_top_more, "field 'tv_top_more' and method 'onClick'");
    target.tv_top_more = Utils.castView(view, R.id.tv_top_more, "field 'tv_top_more'", TextView.class);
    topMoreTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_tv, "field 'customer_tv' and method 'onClick'");
    target.customer_tv = Utils.castView(view, R.id.customer_tv, "field 'customer_tv'", TextView.class);
    customerTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.jiesuan_tv = Utils.findRequiredViewAsType(source, R.id.jiesuan_tv, "field 'jiesuan_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.xuandan, "field 'xuandan' and method 'onClick'");
    target.xuandan = Utils.castView(view, R.id.xuandan, "field 'xuandan'", TextView.class);
    xuandanTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.shoukuan_tv, "field 'shoukuan_tv' and method 'onClick'");
    target.shoukuan_tv = Utils.castView(view, R.id.shoukuan_tv, "field 'shoukuan_tv'", TextView.class);
    shoukuanTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuankuan_tv, "field 'zhuankuan_tv' and method 'onClick'");
    target.zhuankuan_tv = Utils.castView(view, R.id.zhuankuan_tv, "field 'zhuankuan_tv'", TextView.class);
    zhuankuanTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.shoukuantype = Utils.findRequiredViewAsType(source, R.id.shoukuantype, "field 'shoukuantype'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shoukuantype_tv, "field 'shoukuantype_tv' and method 'onClick'");
    target.shoukuantype_tv = Utils.castView(view, R.id.shoukuantype_tv, "field 'shoukuantype_tv'", TextView.class);
    shoukuantypeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.zhuankuan_view = Utils.findRequiredViewAsType(source, R.id.zhuankuan_view, "field 'zhuankuan_view'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_top_more, "field 'iv_top_more' and method 'onClick'");
    target.iv_top_more = Utils.castView(view, R.id.iv_top_more, "field 'iv_top_more'", ImageView.class);
    topMoreIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.shoukuanqian_tv = Utils.findRequiredViewAsType(source, R.id.shoukuanqian_tv, "field 'shoukuanqian_tv'", TextView.class);
    target.shoukuanhou_tv = Utils.findRequiredViewAsType(source, R.id.shoukuanhou_tv, "field 'shoukuanhou_tv'", TextView.class);
    target.remark1_et = Utils.findRequiredViewAsType(source, R.id.remark1_et, "field 'remark1_et'", RightCursorEditText.class);
    target.audit_img = Utils.findRequiredViewAsType(source, R.id.audit_img, "field 'audit_img'", ImageView.class);
    target.unused_img = Utils.findRequiredViewAsType(source, R.id.unused_img, "field 'unused_img'", ImageView.class);
    // The view with id R.id.submit is stored in the field named submitValidation, so the error
    // message quotes that field name rather than the id name.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submitValidation' and method 'onClick'");
    target.submitValidation = Utils.castView(view, R.id.submit, "field 'submitValidation'", Button.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.bill_tv = Utils.findRequiredViewAsType(source, R.id.bill_tv, "field 'bill_tv'", TextView.class);
    target.tv_top_center = Utils.findRequiredViewAsType(source, R.id.tv_top_center, "field 'tv_top_center'", TextView.class);
    target.kehu = Utils.findRequiredViewAsType(source, R.id.kehu, "field 'kehu'", TextView.class);
    target.shishou = Utils.findRequiredViewAsType(source, R.id.shishou, "field 'shishou'", TextView.class);
    target.shoukuan = Utils.findRequiredViewAsType(source, R.id.shoukuan, "field 'shoukuan'", TextView.class);
    target.tvFoot = Utils.findRequiredViewAsType(source, R.id.tv_foot, "field 'tvFoot'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_saler, "field 'tvSaler' and method 'onClick'");
    target.tvSaler = Utils.castView(view, R.id.tv_saler, "field 'tvSaler'", TextView.class);
    salerTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dept, "field 'tvDept' and method 'onClick'");
    target.tvDept = Utils.castView(view, R.id.tv_dept, "field 'tvDept'", TextView.class);
    deptTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.hint_et = Utils.findRequiredViewAsType(source, R.id.hint_et, "field 'hint_et'", EditText.class);
    // uv_view must be an UploadView; a layout with another view type under this id fails the cast
    // when binding.
    target.uv_view = Utils.findRequiredViewAsType(source, R.id.uv_view, "field 'uv_view'", UploadView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local before clearing the field lets the rest of this method still reach
    // the activity, while a second call finds null and throws.
    PaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the views; reading any of these
    // fields after unbind gives null.
    target.time_tv = null;
    target.shishou_right_et = null;
    target.moling_right_et = null;
    target.shouxufei_right_et = null;
    target.tv_top_more = null;
    target.customer_tv = null;
    target.jiesuan_tv = null;
    target.xuandan = null;
    target.shoukuan_tv = null;
    target.zhuankuan_tv = null;
    target.shoukuantype = null;
    target.shoukuantype_tv = null;
    target.zhuankuan_view = null;
    target.iv_top_more = null;
    target.shoukuanqian_tv = null;
    target.shoukuanhou_tv = null;
    target.remark1_et = null;
    target.audit_img = null;
    target.unused_img = null;
    target.submitValidation = null;
    target.bill_tv = null;
    target.tv_top_center = null;
    target.kehu = null;
    target.shishou = null;
    target.shoukuan = null;
    target.tvFoot = null;
    target.tvSaler = null;
    target.tvDept = null;
    target.hint_et = null;
    target.uv_view = null;

    // Each stored view loses its listener and then its reference. The listeners capture the
    // activity, so without this the views would keep the activity reachable.
    timeTvView.setOnClickListener(null);
    timeTvView = null;
    topMoreTvView.setOnClickListener(null);
    topMoreTvView = null;
    customerTvView.setOnClickListener(null);
    customerTvView = null;
    xuandanTvView.setOnClickListener(null);
    xuandanTvView = null;
    shoukuanTvView.setOnClickListener(null);
    shoukuanTvView = null;
    zhuankuanTvView.setOnClickListener(null);
    zhuankuanTvView = null;
    shoukuantypeTvView.setOnClickListener(null);
    shoukuantypeTvView = null;
    topMoreIvView.setOnClickListener(null);
    topMoreIvView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    salerTvView.setOnClickListener(null);
    salerTvView = null;
    deptTvView.setOnClickListener(null);
    deptTvView = null;
  }
}
