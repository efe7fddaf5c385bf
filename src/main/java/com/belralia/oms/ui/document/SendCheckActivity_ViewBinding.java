/*
 * Looks up each view of SendCheckActivity's layout by resource id, casts it to its field's type
 * and stores it in the activity's field, then clears all of those fields again when unbind is
 * called. The constructor and unbind touch the same seventeen fields, so adding a view means
 * adding one line to each. A binding serves one target: unbind releases it and cannot run twice.
 */
package com.belralia.oms.ui.document;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.view.ListViewInScrollView;

public class SendCheckActivity_ViewBinding<T extends SendCheckActivity> implements Unbinder {
  /**
   * The bound activity, set in the constructor and reset to null by unbind, which uses null to
   * detect a repeated call.
   */
  protected T target;

  @UiThread
  public SendCheckActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.billNoTv = Utils.findRequiredViewAsType(source, R.id.billno, "field 'billNoTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address, "field 'addressTv'", TextView.class);
    target.goods_amount_tv = Utils.findRequiredViewAsType(source, R.id.goods_amount_tv, "field 'goods_amount_tv'", TextView.class);
    target.send_amount_tv = Utils.findRequiredViewAsType(source, R.id.send_amount_tv, "field 'send_amount_tv'", TextView.class);
    target.receive_amount_tv = Utils.findRequiredViewAsType(source, R.id.receive_amount_tv, "field 'receive_amount_tv'", TextView.class);
    target.actul_amount_tv = Utils.findRequiredViewAsType(source, R.id.actul_amount_tv, "field 'actul_amount_tv'", TextView.class);
    target.refund_amount_et = Utils.findRequiredViewAsType(source, R.id.refund_amount_et, "field 'refund_amount_et'", EditText.class);
    // listView is bound as ListViewInScrollView, so the view with this id in the layout must be
    // that class or a subclass of it.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListViewInScrollView.class);
    target.all_bank_tv = Utils.findRequiredViewAsType(source, R.id.all_bank_tv, "field 'all_bank_tv'", TextView.class);
    target.clear0_et = Utils.findRequiredViewAsType(source, R.id.clear0_et, "field 'clear0_et'", EditText.class);
    target.unreceive_tv = Utils.findRequiredViewAsType(source, R.id.unreceive_tv, "field 'unreceive_tv'", TextView.class);
    target.edit_camera_remind_remark = Utils.findRequiredViewAsType(source, R.id.edit_camera_remind_remark, "field 'edit_camera_remind_remark'", EditText.class);
    target.refund_et_text = Utils.findRequiredViewAsType(source, R.id.refund_et_text, "field 'refund_et_text'", TextView.class);
    target.clear0_et_text = Utils.findRequiredViewAsType(source, R.id.clear0_et_text, "field 'clear0_et_text'", TextView.class);
    target.hint_et = Utils.findRequiredViewAsType(source, R.id.hint_et, "field 'hint_et'", EditText.class);
    target.payinfo_view = Utils.findRequiredViewAsType(source, R.id.payinfo_view, "field 'payinfo_view'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.billNoTv = null;
    target.nameTv = null;
    target.addressTv = null;
    target.goods_amount_tv = null;
    target.send_amount_tv = null;
    target.receive_amount_tv = null;
    target.actul_amount_tv = null;
    target.refund_amount_et = null;
    target.listView = null;
    target.all_bank_tv = null;
    target.clear0_et = null;
    target.unreceive_tv = null;
    target.edit_camera_remind_remark = null;
    target.refund_et_text = null;
    target.clear0_et_text = null;
    target.hint_et = null;
    target.payinfo_view = null;

    this.target = null;
  }
}
