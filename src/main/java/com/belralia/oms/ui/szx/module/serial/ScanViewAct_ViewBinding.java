/*
 * Binds and unbinds the scan activity's views: the single-argument constructor uses the window's
 * decor view as the lookup root, the two-argument one finds the required scan view by id, and
 * unbind clears it.
 */
package com.belralia.oms.ui.szx.module.serial;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralia.oms.R;

public class ScanViewAct_ViewBinding implements Unbinder {
    private ScanViewAct target;

    public ScanViewAct_ViewBinding(ScanViewAct target) {
        this(target, target.getWindow().getDecorView());
    }

    public ScanViewAct_ViewBinding(ScanViewAct target, View source) {
        this.target = target;

        target.scanView = Utils.findRequiredViewAsType(source, R.id.scan_view, "field 'scanView'", ScanView.class);
    }

    @Override
    public void unbind() {
        ScanViewAct target = this.target;
        // Because the target is nulled on the first call, a second unbind throws instead of
        // passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scanView = null;
    }
}
