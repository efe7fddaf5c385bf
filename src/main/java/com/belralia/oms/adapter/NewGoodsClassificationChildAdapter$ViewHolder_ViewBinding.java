/*
 * Attaches the ten view fields of the goods list holder to the widgets of an inflated row and
 * releases them again, in the ButterKnife binding form. The constructor looks up each widget by id
 * in the source view, checks its type and assigns it to the matching holder field. unbind nulls
 * every field and then the stored target, so the binding can be cleared only once.
 */
package com.belralia.oms.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belralia.oms.R;

public class NewGoodsClassificationChildAdapter$ViewHolder_ViewBinding<T extends com.belralia.oms.adapter.NewGoodsClassificationChildAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder whose fields this binding fills; set to null by unbind, which marks the binding as
   * cleared.
   */
  protected T target;

  @UiThread
  public NewGoodsClassificationChildAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup requires the id to be present in the source view with the given type; the quoted
    // field description is what appears in the error raised when it is not.
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_item_classification_goods_car, "field 'ivCar'", ImageView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", ImageView.class);
    target.sub = Utils.findRequiredViewAsType(source, R.id.sub, "field 'sub'", ImageView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_item_goods_icon, "field 'ivIcon'", SimpleDraweeView.class);
    target.inputet = Utils.findRequiredViewAsType(source, R.id.inputet, "field 'inputet'", EditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_item_classification_goods_name, "field 'tvName'", TextView.class);
    target.tvPackey = Utils.findRequiredViewAsType(source, R.id.tv_item_classification_goods_packey, "field 'tvPackey'", TextView.class);
    target.tvQuty = Utils.findRequiredViewAsType(source, R.id.tv_item_classification_goods_quty, "field 'tvQuty'", TextView.class);
    target.tvBarCode = Utils.findRequiredViewAsType(source, R.id.tv_item_classification_goods_bar_code, "field 'tvBarCode'", TextView.class);
    target.oneprice = Utils.findRequiredViewAsType(source, R.id.oneprice, "field 'oneprice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivCar = null;
    target.add = null;
    target.sub = null;
    target.ivIcon = null;
    target.inputet = null;
    target.tvName = null;
    target.tvPackey = null;
    target.tvQuty = null;
    target.tvBarCode = null;
    target.oneprice = null;

    // Clearing the target last makes any later unbind call fail the check above.
    this.target = null;
  }
}
