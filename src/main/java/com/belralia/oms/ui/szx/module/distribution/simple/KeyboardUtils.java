/*
 * Wires a KeyboardView to the number keyboard layout, with key previews off and this object as its
 * listener. showKey makes the view visible and points it at a field, and onKey edits that field's
 * text at its selection. Keys pressed before the first showKey call are dropped.
 */
package com.belralia.oms.ui.szx.module.distribution.simple;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.belralia.oms.R;

/**
 * The in-screen number keyboard of the quantity editors: digits, dot, delete and done (which hides
 * it). Keys go to the field last passed to showKey.
 */
public class KeyboardUtils implements KeyboardView.OnKeyboardActionListener {

    private final KeyboardView keyboardView;
    private EditText editText;

    public KeyboardUtils(KeyboardView keyboardView) {
        this.keyboardView = keyboardView;
        keyboardView.setKeyboard(new Keyboard(keyboardView.getContext(), R.xml.keyboard_number));
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(this);
    }

    public void showKey(EditText editText) {
        this.editText = editText;
        keyboardView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        if (editText == null) {
            return;
        }
        Editable editable = editText.getText();
        // A negative selection, as when the field has no cursor, is taken as position 0.
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), 0);
        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            // With text selected, delete removes the selection whichever way it was made;
            // otherwise it removes the one character before the cursor, and at position 0 it does
            // nothing.
            if (start != end) {
                editable.delete(Math.min(start, end), Math.max(start, end));
            } else if (start > 0) {
                editable.delete(start - 1, start);
            }
        } else if (primaryCode == Keyboard.KEYCODE_DONE) {
            keyboardView.setVisibility(View.GONE);
        } else {
            // Any other key code is cast to a character that replaces the selection or is inserted
            // at the cursor; for example, code 49 inserts the character 1.
            editable.replace(Math.min(start, end), Math.max(start, end), String.valueOf((char) primaryCode));
        }
    }

    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onText(CharSequence text) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
