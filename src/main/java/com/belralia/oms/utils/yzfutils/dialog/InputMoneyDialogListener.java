/*
 * Callback receiving the entered amount as a string on confirmation.
 */
package com.belralia.oms.utils.yzfutils.dialog;

public interface InputMoneyDialogListener {
    void ok(String money);
}
