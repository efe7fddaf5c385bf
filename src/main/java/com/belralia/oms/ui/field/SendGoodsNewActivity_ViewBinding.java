/*
 * Assigns SendGoodsNewActivity's mAPSTS from the view with id tabs inside source, failing if that
 * view is missing or of another type. unbind clears the field and drops the target.
 */
package com.belralia.oms.ui.field;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.view.widget.yzf.viewpagerslidingtabstrip.AdvancedPagerSlidingTabStrip;

public class SendGoodsNewActivity_ViewBinding<T extends SendGoodsNewActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SendGoodsNewActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mAPSTS = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mAPSTS'", AdvancedPagerSlidingTabStrip.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAPSTS = null;

    this.target = null;
  }
}
