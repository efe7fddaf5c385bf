/*
 * Binds the five paper-setting EditTexts of PrintSettingBluetoothAct by resource id and clears
 * them again in unbind; no listeners are attached, so unbind only nulls fields.
 */
package com.belralia.oms.ui.szx.module.print;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralia.oms.R;

public class PrintSettingBluetoothAct_ViewBinding implements Unbinder {
    private PrintSettingBluetoothAct target;

    public PrintSettingBluetoothAct_ViewBinding(PrintSettingBluetoothAct target) {
        // The decor view is the search root, so the content layout must be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public PrintSettingBluetoothAct_ViewBinding(PrintSettingBluetoothAct target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing under source or if the view is not an EditText.
        target.etPaperWidth = Utils.findRequiredViewAsType(source, R.id.et_paper_width, "field 'etPaperWidth'", EditText.class);
        target.etPaperHeight = Utils.findRequiredViewAsType(source, R.id.et_paper_height, "field 'etPaperHeight'", EditText.class);
        target.etPaperOffsetUp = Utils.findRequiredViewAsType(source, R.id.et_paper_offset_up, "field 'etPaperOffsetUp'", EditText.class);
        target.etPaperOffsetLeft = Utils.findRequiredViewAsType(source, R.id.et_paper_offset_left, "field 'etPaperOffsetLeft'", EditText.class);
        target.etPaperGap = Utils.findRequiredViewAsType(source, R.id.et_paper_gap, "field 'etPaperGap'", EditText.class);
    }

    @Override
    public void unbind() {
        PrintSettingBluetoothAct target = this.target;
        // Clearing target first makes a repeated unbind throw instead of running the cleanup
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPaperWidth = null;
        target.etPaperHeight = null;
        target.etPaperOffsetUp = null;
        target.etPaperOffsetLeft = null;
        target.etPaperGap = null;
    }
}
