/*
 * Connects the add/edit storage-location activity to its layout. The constructor fills six view
 * fields and attaches debounced click listeners to the two save buttons, both forwarding to the
 * activity's onClick. It implements Unbinder directly with no parent binding, so unbind alone
 * clears the fields and listeners, and it may be called only once.
 */
package com.belralia.oms.ui.szx.module.wms;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.view.XEditText;

public class WmsStockAreaAddAct_ViewBinding implements Unbinder {
  private WmsStockAreaAddAct target;

  private View tvSaveClickView;
  private View tvSavePrintClickView;

  public WmsStockAreaAddAct_ViewBinding(WmsStockAreaAddAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in field order. The first missing id or wrong view type aborts with an
   * IllegalStateException, and fields assigned before that point stay set.
   */
  public WmsStockAreaAddAct_ViewBinding(final WmsStockAreaAddAct target, View source) {
    this.target = target;

    View view;
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", XEditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", XEditText.class);
    target.etVolume = Utils.findRequiredViewAsType(source, R.id.et_volume, "field 'etVolume'", XEditText.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_print, "field 'tvSavePrint' and method 'onClick'");
    target.tvSavePrint = Utils.castView(view, R.id.tv_save_print, "field 'tvSavePrint'", TextView.class);
    tvSavePrintClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WmsStockAreaAddAct target = this.target;
    // target doubles as the bound flag, so a second call throws instead of working on views that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNumber = null;
    target.etName = null;
    target.etVolume = null;
    target.etWeight = null;
    target.tvSave = null;
    target.tvSavePrint = null;

    // Detaching the listeners drops their hold on the activity, since each one forwards its clicks
    // to it.
    tvSaveClickView.setOnClickListener(null);
    tvSaveClickView = null;
    tvSavePrintClickView.setOnClickListener(null);
    tvSavePrintClickView = null;
  }
}
