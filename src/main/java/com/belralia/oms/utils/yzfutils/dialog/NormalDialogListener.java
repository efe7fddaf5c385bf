/*
 * Callbacks for the confirm and cancel buttons, each called after dismissal.
 */
package com.belralia.oms.utils.yzfutils.dialog;

public interface NormalDialogListener {
    void ok();
    void cancel();
}
