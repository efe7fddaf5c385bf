/*
 * Connects PriceFra's unit tab bar, promotion heading and promotion list to views in the
 * fragment's layout after the base list binding runs, and disconnects them on unbind. Each lookup
 * fails at bind time if its id is missing or belongs to a view of another type. The fragment
 * checks tlUnit for null after a request to tell whether unbind has already run.
 */
package com.belralia.oms.ui.szx.module.main.search.goods;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.ListFra_ViewBinding;

public class PriceFra_ViewBinding extends ListFra_ViewBinding {
  private PriceFra target;

  public PriceFra_ViewBinding(PriceFra target, View source) {
    super(target, source);

    this.target = target;

    target.tlUnit = Utils.findRequiredViewAsType(source, R.id.tl_unit, "field 'tlUnit'", CommonTabLayout.class);
    target.tvPromotion = Utils.findRequiredViewAsType(source, R.id.tv_promotion, "field 'tvPromotion'", TextView.class);
    target.rvListPromotion = Utils.findRequiredViewAsType(source, R.id.rv_list_promotion, "field 'rvListPromotion'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PriceFra target = this.target;
    // Throws on a second unbind, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlUnit = null;
    target.tvPromotion = null;
    target.rvListPromotion = null;

    super.unbind();
  }
}
