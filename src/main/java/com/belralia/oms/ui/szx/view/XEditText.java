package com.belralia.oms.ui.szx.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.belralia.oms.ui.szx.utils.TextViewUtils;

/**
 * EditText with a clear button: the right drawable set in the layout is shown only while the
 * field has focus and text, and a tap on it empties the field. Text changes are reported through
 * OnXTextChangeListener and focus changes through setXFocusChangeListener, because the view keeps
 * its own TextWatcher and OnFocusChangeListener for the clear button.
 */
public class XEditText extends AppCompatEditText {

    private Drawable mClearDrawable;
    private OnXTextChangeListener mXTextChangeListener;
    private OnFocusChangeListener mXFocusChangeListener;

    public interface OnXTextChangeListener {
        void beforeTextChanged(CharSequence s, int start, int count, int after);

        void onTextChanged(CharSequence s, int start, int before, int count);

        void afterTextChanged(Editable s);
    }

    public XEditText(Context context) {
        super(context);
        init();
    }

    public XEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public XEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        Drawable[] drawables = getCompoundDrawables();
        mClearDrawable = drawables[2];
        if (mClearDrawable != null) {
            mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        }
        refreshClearIcon();
        super.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                refreshClearIcon();
                if (mXFocusChangeListener != null) {
                    mXFocusChangeListener.onFocusChange(v, hasFocus);
                }
            }
        });
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (mXTextChangeListener != null) {
                    mXTextChangeListener.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refreshClearIcon();
                if (mXTextChangeListener != null) {
                    mXTextChangeListener.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mXTextChangeListener != null) {
                    mXTextChangeListener.afterTextChanged(s);
                }
            }
        });
    }

    /**
     * The clear button shows only on an enabled, focused field with text.
     */
    private void refreshClearIcon() {
        if (mClearDrawable == null) {
            return;
        }
        boolean show = isEnabled() && hasFocus() && getText() != null && getText().length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], show ? mClearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            int clearStart = getWidth() - getPaddingRight() - getCompoundDrawables()[2].getBounds().width();
            if (event.getX() >= clearStart && event.getX() <= getWidth() - getPaddingRight()) {
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        refreshClearIcon();
    }

    public void setOnXTextChangeListener(OnXTextChangeListener listener) {
        mXTextChangeListener = listener;
    }

    /**
     * Focus callback beside the view's own one, which shows or hides the clear button.
     */
    public void setXFocusChangeListener(OnFocusChangeListener listener) {
        mXFocusChangeListener = listener;
    }

    /**
     * The text without leading and trailing spaces; never null.
     */
    public String getTrimmedString() {
        return getText() == null ? "" : getText().toString().trim();
    }

    /**
     * Empties the field.
     */
    public void resetText() {
        resetText("");
    }

    /**
     * Replaces the text and puts the cursor at its end. The text listeners see the change.
     */
    public void resetText(String text) {
        setText(text);
        setSelection(getText() == null ? 0 : getText().length());
    }

    /**
     * Like resetText, but a zero amount ("0", "0.00") leaves the field empty.
     */
    public void resetTextZero2Empty(String amount) {
        if (TextUtils.isEmpty(amount)) {
            resetText();
            return;
        }
        TextViewUtils.setTextZero2Empty(this, amount);
    }
}
