/*
 * Groups an EditText with a focus flag and the LinearLayout of its clear button; the flag starts
 * false and changes only through setFocus, never by reading the EditText itself.
 */
package com.belralia.oms.bean;

import android.widget.EditText;
import android.widget.LinearLayout;

public class EditTextBean {
    private EditText edit;
    private boolean isFocus = false;   //是否有焦点
    private LinearLayout llClear;   //清除按钮

    public EditText getEdit() {
        return edit;
    }

    public void setEdit(EditText edit) {
        this.edit = edit;
    }

    public boolean isFocus() {
        return isFocus;
    }

    public void setFocus(boolean focus) {
        isFocus = focus;
    }

    public LinearLayout getLlClear() {
        return llClear;
    }

    public void setLlClear(LinearLayout llClear) {
        this.llClear = llClear;
    }
}
