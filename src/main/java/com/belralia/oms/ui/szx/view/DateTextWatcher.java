package com.belralia.oms.ui.szx.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Formats a date field while it is typed: the digits (at most 8) are shown as yyyy-MM-dd, e.g.
 * "20240315" becomes "2024-03-15". Registers itself on the given field.
 */
public class DateTextWatcher implements TextWatcher {

    private final EditText editText;
    private boolean isFormatting;

    public DateTextWatcher(EditText editText) {
        this.editText = editText;
        editText.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (isFormatting) {
            return;
        }
        String digits = s.toString().replaceAll("[^0-9]", "");
        if (digits.length() > 8) {
            digits = digits.substring(0, 8);
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // A dash goes before the month and before the day, once their first digit is typed.
            if (i == 4 || i == 6) {
                sb.append('-');
            }
            sb.append(digits.charAt(i));
        }
        String formatted = sb.toString();
        if (!formatted.equals(s.toString())) {
            isFormatting = true;
            editText.setText(formatted);
            editText.setSelection(formatted.length());
            isFormatting = false;
        }
    }
}
