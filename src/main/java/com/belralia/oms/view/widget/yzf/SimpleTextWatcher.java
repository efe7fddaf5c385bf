/*
 * Lets a listener implement only onTextChanged, since the other two TextWatcher callbacks here do
 * nothing.
 */
package com.belralia.oms.view.widget.yzf;

import android.text.Editable;
import android.text.TextWatcher;

public abstract class SimpleTextWatcher implements TextWatcher {
    public abstract void onTextChanged(CharSequence s, int start, int before, int count);

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void afterTextChanged(Editable s) {
    }
}
