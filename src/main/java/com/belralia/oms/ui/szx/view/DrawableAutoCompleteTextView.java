/*
 * Keeps a right or left compound drawable centred together with its text. Before each draw, onDraw
 * sets the padding on the drawable's side so that the text, the drawable padding and the drawable
 * exactly fill the content width. Under CENTER gravity it then moves the canvas by half the
 * leftover space. If both drawables are set, both adjustments apply.
 */
package com.belralia.oms.ui.szx.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.AutoCompleteTextView;

/**
 * AutoCompleteTextView，居中时让左侧或右侧的图片随文字一起居中显示
 */

public class DrawableAutoCompleteTextView extends AutoCompleteTextView {

    public DrawableAutoCompleteTextView(Context context) {
        super(context);
    }

    public DrawableAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        {
            // 获取TextView上的drawableRight
            Drawable[] compoundDrawable = this.getCompoundDrawables();
            // getCompoundDrawables returns left, top, right, bottom, so index 2 is the right
            // drawable.
            Drawable drawableRight = compoundDrawable[2];
            if (drawableRight != null) {
                // 获取TextView上文字的长度
                float textWith = this.getPaint().measureText(this.getText().toString());
                // 获取DrawablePadding的长度
                int offset = this.getCompoundDrawablePadding();
                // 获取总长度，字体长度+DrawablePadding+drawableRight的长度
                float totalWidth = textWith + drawableRight.getIntrinsicWidth() + offset + this.getPaddingLeft();
                // 设置padding
                this.setPadding(this.getPaddingLeft(), this.getPaddingTop(), (int) (this.getWidth() - totalWidth), this.getPaddingBottom());
                // 画布需要往右边移动，往右边移动了，到时候画的时候才能画到右边去
                if (this.getGravity() == Gravity.CENTER) {
                    // Example: width 400 and a total of 200 give a right padding of 200, and the
                    // content is shifted 100 px to the right.
                    canvas.translate((this.getWidth() - totalWidth) / 2.0f, 0);
                }
            }
        }
        // 获取TextView左的drawableLeft
        {
            Drawable[] compoundDrawable = this.getCompoundDrawables();
            // Index 0 is the left drawable.
            Drawable drawableLeft = compoundDrawable[0];
            // Unlike the right case, an empty field measures its hint, so the hint is centred with
            // the icon.
            if (drawableLeft != null) {
                // 获取当前文本内容
                String curTxt = TextUtils.isEmpty(this.getText()) ? (this.getHint() == null ? "" : this.getHint().toString()) : this.getText().toString();
                // 获取文字宽度
                float textWidth = this.getPaint().measureText(curTxt);
                // 获取DrawablePadding的长度
                int drawPadding = this.getCompoundDrawablePadding();
                // 获取总长度，字体长度+DrawablePadding+drawablLeft的长度
                float totalWidth = textWidth + drawableLeft.getIntrinsicWidth() + drawPadding + this.getPaddingRight();
                // 设置padding
                int leftPadding = (int) (this.getWidth() - totalWidth);
                // The left padding takes all the spare width, which pushes the content against the
                // right padding. The translate below pulls it back by half.
                this.setPadding(leftPadding, this.getPaddingTop(), this.getPaddingRight(), this.getPaddingBottom());

                // 画布需要往左边移动，往左边移动了，到时候画的时候才能画到左边去
                if (this.getGravity() == Gravity.CENTER) {
                    canvas.translate((totalWidth - this.getWidth()) / 2.0f, 0);
                }

            }
        }

        // The base class draws with the adjusted padding on the translated canvas.
        super.onDraw(canvas);
    }
}
