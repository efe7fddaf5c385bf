/*
 * Extends the parent screen's view binding with the Excel button: it runs the parent binding
 * first, then wires a debounced click on tv_cloud_excel to onViewClicked. unbind clears that
 * listener after the parent's.
 */
package com.belralia.oms.ui.szx.module;

import androidx.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralia.oms.R;

public class PrintShareAct_ViewBinding<T extends PrintShareAct> extends PrintAct_ViewBinding<T> {
  private View tvCloudExcelView;

  @UiThread
  public PrintShareAct_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // Fails with an exception if the layout has no tv_cloud_excel.
    view = Utils.findRequiredView(source, R.id.tv_cloud_excel, "method 'onViewClicked'");
    tvCloudExcelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    super.unbind();

    tvCloudExcelView.setOnClickListener(null);
    tvCloudExcelView = null;
  }
}
