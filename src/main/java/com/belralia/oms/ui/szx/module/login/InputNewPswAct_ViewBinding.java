/*
 * Connects an InputNewPswAct to its layout. The constructor finds two password EditTexts, two
 * close icons, a checkbox and a confirm button in the source view and stores them in the
 * activity's fields. Clicks on the two icons and the button all go to the one onViewClicked(View),
 * which has to tell them apart by the View it receives. unbind() undoes this exactly once: it
 * clears the fields and listeners, and throws if it is called again.
 */
package com.belralia.oms.ui.szx.module.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralia.oms.R;

public class InputNewPswAct_ViewBinding implements Unbinder {
    private InputNewPswAct target;

    /**
     * The views that got listeners are kept here so that unbind() can detach those listeners after
     * the activity's own fields have been set to null.
     */
    private View view7f0902c1;
    private View view7f0902c2;
    private View view7f0900c0;

    public InputNewPswAct_ViewBinding(InputNewPswAct target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set; otherwise the required lookups below throw for a missing id.
        this(target, target.getWindow().getDecorView());
    }

    public InputNewPswAct_ViewBinding(final InputNewPswAct target, View source) {
        this.target = target;

        View view;
        target.etPsw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'etPsw'", EditText.class);
        // The view is looked up once and used for both the field cast and the click listener, so
        // the field and the listener always refer to the same widget.
        view = Utils.findRequiredView(source, R.id.iv_close_1, "field 'ivClose1' and method 'onViewClicked'");
        target.ivClose1 = Utils.castView(view, R.id.iv_close_1, "field 'ivClose1'", AppCompatImageView.class);
        view7f0902c1 = view;
        // The debouncing listener ignores further clicks that arrive before the current one has
        // finished, so a quick double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etPswRe = Utils.findRequiredViewAsType(source, R.id.et_psw_re, "field 'etPswRe'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_close_2, "field 'ivClose2' and method 'onViewClicked'");
        target.ivClose2 = Utils.castView(view, R.id.iv_close_2, "field 'ivClose2'", AppCompatImageView.class);
        view7f0902c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.cbPsw = Utils.findRequiredViewAsType(source, R.id.cb_psw, "field 'cbPsw'", AppCompatCheckBox.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        view7f0900c0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        InputNewPswAct target = this.target;
        // A second unbind() fails here rather than running into the listener fields below, which
        // are already null by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPsw = null;
        target.ivClose1 = null;
        target.etPswRe = null;
        target.ivClose2 = null;
        target.cbPsw = null;
        target.btnConfirm = null;

        // Removing the listeners drops the anonymous callbacks, which hold a reference to target,
        // so the views no longer keep the activity alive.
        view7f0902c1.setOnClickListener(null);
        view7f0902c1 = null;
        view7f0902c2.setOnClickListener(null);
        view7f0902c2 = null;
        view7f0900c0.setOnClickListener(null);
        view7f0900c0 = null;
    }
}
