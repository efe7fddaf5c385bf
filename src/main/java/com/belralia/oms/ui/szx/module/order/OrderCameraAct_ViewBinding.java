/*
 * Binds OrderCameraAct's views by id from a source view. Clicks on five of them are routed to its
 * onclick method through debouncing listeners. The constructor fails at once if a required view is
 * missing or has the wrong type. unbind clears the activity's view fields and removes each stored
 * click listener, and it may run only once.
 */
package com.belralia.oms.ui.szx.module.order;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.view.BestFitSurfaceView;

public class OrderCameraAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private OrderCameraAct target;

  /**
   * Each clickable view is kept so unbind can remove its listener.
   */
  private View btnBackView;
  private View btnCaptureView;
  private View btnDoneView;
  private View thumbnailView;
  private View galleryView;

  public OrderCameraAct_ViewBinding(OrderCameraAct target) {
    // With no source view given, the window's decor view is searched, so binding must happen after
    // the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public OrderCameraAct_ViewBinding(final OrderCameraAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and its
    // message names the field.
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surfaceView'", BestFitSurfaceView.class);
    View view;
    // The description names both the field and the handler method, so a missing view reports both
    // in its error.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onclick'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    btnBackView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier click from these
    // listeners is still pending, which stops rapid repeat presses.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCapture, "field 'btnCapture' and method 'onclick'");
    target.btnCapture = Utils.castView(view, R.id.btnCapture, "field 'btnCapture'", ImageButton.class);
    btnCaptureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDone, "field 'btnDone' and method 'onclick'");
    target.btnDone = Utils.castView(view, R.id.btnDone, "field 'btnDone'", ImageButton.class);
    btnDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // bottomBar and focusIndicator get no click listener, so no View reference is kept for them.
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'bottomBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.thumbnail, "field 'thumbnail' and method 'onclick'");
    target.thumbnail = Utils.castView(view, R.id.thumbnail, "field 'thumbnail'", ImageView.class);
    thumbnailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.focusIndicator = Utils.findRequiredViewAsType(source, R.id.focusIndicator, "field 'focusIndicator'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_config_gallery, "field 'tvConfigGallery' and method 'onclick'");
    target.tvConfigGallery = Utils.castView(view, R.id.tv_config_gallery, "field 'tvConfigGallery'", TextView.class);
    galleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderCameraAct target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the activity holding no references to bound views after
    // unbinding.
    target.surfaceView = null;
    target.btnBack = null;
    target.btnCapture = null;
    target.btnDone = null;
    target.bottomBar = null;
    target.thumbnail = null;
    target.focusIndicator = null;
    target.tvConfigGallery = null;

    // Each listener is detached so the views no longer point back to the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnCaptureView.setOnClickListener(null);
    btnCaptureView = null;
    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
    thumbnailView.setOnClickListener(null);
    thumbnailView = null;
    galleryView.setOnClickListener(null);
    galleryView = null;
  }
}
