/*
 * Connects a ResetPswAct to its layout. The constructor finds the phone and code fields, which are
 * custom XEditText widgets, and the send and next buttons, assigns all four to activity fields,
 * and sends clicks from both buttons to onViewClicked(View). The activity tells the buttons apart
 * by the View argument. unbind() clears the fields, then detaches the two listeners, and can run
 * only once.
 */
package com.belralia.oms.ui.szx.module.login;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.view.XEditText;

public class ResetPswAct_ViewBinding implements Unbinder {
    private ResetPswAct target;

    /**
     * These hold the send and next buttons only so that unbind() can detach their listeners.
     */
    private View view7f0900c9;
    private View view7f0900c4;

    public ResetPswAct_ViewBinding(ResetPswAct target) {
        // Uses the decor view as the search root, so this only works after the activity has set
        // its content view.
        this(target, target.getWindow().getDecorView());
    }

    public ResetPswAct_ViewBinding(final ResetPswAct target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or if the view is not an XEditText,
        // so a layout mismatch fails at bind time and not at first use.
        target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", XEditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", XEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
        target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
        view7f0900c9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        view7f0900c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ResetPswAct target = this.target;
        // target is nulled before the fields are cleared, so a repeated call is caught by this
        // check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etTel = null;
        target.etCode = null;
        target.btnSend = null;
        target.btnNext = null;

        // Both buttons got listeners in the constructor, so neither reference can be null on the
        // first unbind().
        view7f0900c9.setOnClickListener(null);
        view7f0900c9 = null;
        view7f0900c4.setOnClickListener(null);
        view7f0900c4 = null;
    }
}
