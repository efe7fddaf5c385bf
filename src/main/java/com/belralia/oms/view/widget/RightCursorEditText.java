/*
 * A right-aligned text field: an EditText fills the layout and a TextView of the same size is
 * stacked on top to show the hint text. A text watcher hides that TextView while the EditText has
 * any text and shows it again once it is empty. Colors, size and hint come from the
 * RightCursorEditText styleable, read by index: 0 is the hint text, 1 text color, 2 text size, 3
 * hint color.
 */
package com.belralia.oms.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belralia.oms.R;

public class RightCursorEditText extends RelativeLayout {
    private Context mContext;
    /**
     * Pixels per scaled pixel, used both to turn the size attribute back into sp and to scale the
     * paddings.
     */
    private float scaleSize;
    private TextView mTextView;//hint 文本
    private EditText mEdittext;//输入文本
    private String content;
    private float textSize;
    private int textColor;
    private int texthintColor;

    private int mWidth; //view宽度
    private int mHeight; //view高度

    /**
     * This constructor skips init, so both children stay null; the setters below check for that
     * and do nothing.
     */
    public RightCursorEditText(Context context) {
        super(context);
    }

    public RightCursorEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RightCursorEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.mContext = context;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RightCursorEditText);
        textColor = ta.getColor(1, mContext.getResources().getColor(R.color.defalute_text_color));
        texthintColor = ta.getColor(3, mContext.getResources().getColor(R.color.tv_gray999999));
        // getDimension returns pixels and setTextSize expects sp, so the value is divided by the
        // scale; for example 32px at scale 2 gives 16, and 16 is also the default when the
        // attribute is missing.
        textSize = ta.hasValue(2) ? ta.getDimension(2, 0) / getScale(context) : 16;
        content = ta.getString(0);
        scaleSize = getScale(context);
        setGravity(Gravity.CENTER_VERTICAL);
        mEdittext = new EditText(mContext);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mEdittext.setBackgroundColor(Color.WHITE);
        // With scale 2 this is 20px on the left and 8px top and bottom, with none on the right so
        // text sits at the edge.
        mEdittext.setPadding((int) (10 * scaleSize), (int) (4 * scaleSize), 0, (int) (4 * scaleSize));
        mEdittext.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        // The EditText's own hint is blanked; the overlaid TextView shows the hint instead.
        mEdittext.setHint("");
        mEdittext.setTextSize(textSize);
        mEdittext.setTextColor(textColor);
        mEdittext.setHintTextColor(texthintColor);
        addView(mEdittext, lp);

        mTextView = new TextView(mContext);
        LayoutParams lp1 = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mTextView.setPadding((int) (10 * scaleSize), (int) (4 * scaleSize), 0, (int) (4 * scaleSize));
        mTextView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        mTextView.setHint(content);
        mTextView.setHintTextColor(texthintColor);
        mTextView.setTextColor(textColor);
        mTextView.setTextSize(textSize);
        mTextView.setVisibility(VISIBLE);
        addView(mTextView, lp1);

        mEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Runs on every edit, so the overlay disappears with the first character and
                // returns when the field is cleared.
                if (!TextUtils.isEmpty(s)) {
                    mTextView.setVisibility(GONE);
                } else {
                    mTextView.setVisibility(VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public EditText getmEdittext() {
        return mEdittext;
    }

    public TextView getmTextView() {
        return mTextView;
    }

    /**
     * Sets the EditText's text color and the overlay's text color, not its hint color.
     */
    public void setmEdittextColor(int color) {
        if (mEdittext != null && mTextView != null) {
            mEdittext.setTextColor(color);
            mTextView.setTextColor(color);
        }
    }

    public void setTextSize(int textSize) {
        if (mEdittext != null && mTextView != null) {
            mEdittext.setTextSize(textSize);
            mTextView.setTextSize(textSize);
        }
    }

    /**
     * 得到缩放比例
     *
     * @param context 上下文
     * @return 缩放比例
     */
    private float getScale(Context context) {
        // A throwaway TextView set to 1 sp reports its size in pixels, which is the sp-to-pixel
        // factor including the user's font scale.
        TextView probe = new TextView(context);
        probe.setTextSize(1);
        return probe.getTextSize();
    }
}
