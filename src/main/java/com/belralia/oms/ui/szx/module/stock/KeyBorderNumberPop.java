/*
 * Shows a full-screen numeric keypad as a dialog and types straight into a TextView supplied by
 * the caller. Digit keys append their label, the point key appends a decimal point only when check
 * allows it, and the delete key removes the last character. The target must be given through
 * show(TextView) before any key is pressed, because every key handler reads it. Tapping the empty
 * area of the layout dismisses the dialog, and any edits already made stay in the target.
 */
package com.belralia.oms.ui.szx.module.stock;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belralia.oms.R;

public class KeyBorderNumberPop extends Dialog {

    /**
     * Target of every key press; each show call replaces it, so one dialog can serve several
     * fields in turn.
     */
    private TextView etAmount;

    /**
     * 显示Dialog
     */
    public void show(TextView etAmount) {
        this.etAmount = etAmount;
        show();
    }

    @OnClick({R.id.tv_0, R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_5, R.id.tv_6, R.id.tv_7, R.id.tv_8, R.id.tv_9
            , R.id.tv_point, R.id.iv_del})
    public void onViewClicked(View view) {
        String contentNow = etAmount.getText().toString().trim();

        // "12" becomes "12.", while "" and "12." are left unchanged.
        if (view.getId() == R.id.tv_point) {
            if (check(contentNow)) {//尾部不能是.或者操作符
                etAmount.setText(contentNow + ".");
            }
        } else if (view.getId() == R.id.iv_del) {
            if (!TextUtils.isEmpty(contentNow)) {
                // Backspace: "123" becomes "12", and empty text is left alone.
                etAmount.setText(contentNow.substring(0, etAmount.length() - 1));
            }
        } else {
            // Any other bound id is a digit key, so its trimmed label is appended.
            TextView tv = (TextView) view;
            etAmount.setText(contentNow + tv.getText().toString().trim());
        }

    }

    @BindView(R.id.gl_content)
    GridLayout glContent;
    @BindView(R.id.tv_0)
    AppCompatTextView tv0;
    @BindView(R.id.tv_1)
    AppCompatTextView tv1;
    @BindView(R.id.tv_2)
    AppCompatTextView tv2;
    @BindView(R.id.tv_3)
    AppCompatTextView tv3;
    @BindView(R.id.tv_4)
    AppCompatTextView tv4;
    @BindView(R.id.tv_5)
    AppCompatTextView tv5;
    @BindView(R.id.tv_6)
    AppCompatTextView tv6;
    @BindView(R.id.tv_7)
    AppCompatTextView tv7;
    @BindView(R.id.tv_8)
    AppCompatTextView tv8;
    @BindView(R.id.tv_9)
    AppCompatTextView tv9;
    @BindView(R.id.tv_point)
    AppCompatTextView tvPoint;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.v_empty)
    View vEmpty;

    /**
     * The window is stretched to fill its parent with a transparent background, so the layout
     * itself draws both the keypad and the empty area around it.
     */
    public KeyBorderNumberPop(Context ctx) {
        super(ctx);
        View inflate = View.inflate(ctx, R.layout.dia_keyboard_number, null);
        setContentView(inflate);
        ButterKnife.bind(this, inflate);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(lp);

        vEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 尾部不能是小数点或者是符号
     */
    private boolean check(String str) {
        // Only the final character is examined: "12" passes, while "12." and "12+" fail; empty
        // input returns false before substring is reached.
        if (TextUtils.isEmpty(str)) {//公式不能为空
            return false;
        }
        String end = str.substring(str.length() - 1, str.length());
        if (".".equals(end) || "+".equals(end) || "-".equals(end) || "*".equals(end) || "/".equals(end)) {
            return false;
        }
        return true;
    }

}
