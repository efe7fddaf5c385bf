/*
 * Shows a full-screen, calculator-style keypad as a dialog for editing one ConditionVo value,
 * which may be a number or an expression built with + - * /. show(vo, position) loads the value
 * and caption into the dialog. Key presses change only the text field until the complete key
 * stores the raw text in both the value and the default value, reports the position through
 * CallBack and closes. The text is kept exactly as typed and is not evaluated here. Dismissing
 * through the empty area leaves the ConditionVo unchanged.
 */
package com.belralia.oms.ui.szx.module.stock;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.adapter.ConditionVo;

public class KeyBorderPop extends Dialog {
    /**
     * Supplied in the constructor and called only from the complete key.
     */
    private CallBack callBack;

    /**
     * Passed back unchanged to CallBack.success, so the caller can tell which item was edited.
     */
    private int position;
    private ConditionVo conditionVo;

    public interface CallBack {
        void success(int position);
    }

    //需要设置初始值和标题
    public void show(ConditionVo vo, int position) {
        this.conditionVo = vo;
        this.position = position;
        etAmount.setText(vo.getFValue());
        tvTitle.setText(vo.getFCaption());
        show();
    }

    @OnClick({R.id.tv_0, R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_5, R.id.tv_6, R.id.tv_7, R.id.tv_8, R.id.tv_9
            , R.id.tv_jia, R.id.tv_jian, R.id.tv_cheng, R.id.tv_chu, R.id.tv_point, R.id.iv_close, R.id.tv_complete})
    public void onViewClicked(View view) {
        String contentNow = etAmount.getText().toString().trim();

        // The close icon acts as backspace: "12+" becomes "12".
        if (view.getId() == R.id.iv_close) {
            if (TextUtils.isEmpty(contentNow)) {
                return;
            }
            etAmount.setText(contentNow.substring(0, etAmount.length() - 1));
        } else if (view.getId() == R.id.tv_complete) {
            // Both fields get the same typed text, for example "3*4" as written; empty text stores
            // an empty string.
            conditionVo.setFDefaultValue(contentNow);
            conditionVo.setFValue(contentNow);
            callBack.success(position);
            dismiss();
        } else if (view.getId() == R.id.tv_jia) {
            // Operators follow the same rule as the point: "3" becomes "3+", but "3+" and "3."
            // stay as they are, so no key adds a symbol right after another.
            if (check(contentNow)) {
                etAmount.setText(contentNow + "+");
            }
        } else if (view.getId() == R.id.tv_jian) {
            if (check(contentNow)) {
                etAmount.setText(contentNow + "-");
            }
        } else if (view.getId() == R.id.tv_cheng) {
            if (check(contentNow)) {
                etAmount.setText(contentNow + "*");
            }
        } else if (view.getId() == R.id.tv_chu) {
            if (check(contentNow)) {
                etAmount.setText(contentNow + "/");
            }
        } else if (view.getId() == R.id.tv_point) {
            if (check(contentNow)) {//尾部不能是.或者操作符
                etAmount.setText(contentNow + ".");
            }
        } else {
            // The remaining ids are digit keys, and their trimmed labels are appended.
            TextView tv = (TextView) view;
            etAmount.setText(contentNow + tv.getText().toString().trim());
        }

    }

    @BindView(R.id.gl_content)
    GridLayout glContent;
    @BindView(R.id.et_amount)
    AppCompatEditText etAmount;
    @BindView(R.id.iv_close)
    AppCompatImageView ivClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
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
    @BindView(R.id.tv_jia)
    AppCompatTextView tvJia;
    @BindView(R.id.tv_jian)
    AppCompatTextView tvJian;
    @BindView(R.id.tv_cheng)
    AppCompatTextView tvCheng;
    @BindView(R.id.tv_chu)
    AppCompatTextView tvChu;
    @BindView(R.id.tv_point)
    AppCompatTextView tvPoint;
    @BindView(R.id.tv_complete)
    AppCompatTextView tvComplete;
    @BindView(R.id.v_empty)
    View vEmpty;

    public KeyBorderPop(Context ctx, CallBack callBack) {
        super(ctx);
        View inflate = View.inflate(ctx, R.layout.dia_keyboard, null);
        setContentView(inflate);
        ButterKnife.bind(this, inflate);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        this.callBack = callBack;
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
        // Hides the close icon while the text is empty and shows it otherwise; INVISIBLE keeps its
        // space, so the layout does not shift.
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ivClose.setVisibility(TextUtils.isEmpty(s.toString()) ? View.INVISIBLE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 尾部不能是小数点或者是符号
     */
    private boolean check(String str) {
        // Only the last character is checked: "7" passes, "7." and "7/" fail, and empty text
        // returns false before substring is reached.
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
