/*
 * Binds the AddAct screen's name label, remarks editor and submit label from a root view into the
 * activity's fields. Clicks on the name and submit labels go to a single onViewClicked handler.
 * The constructor must run before the activity touches those fields, and unbind reverses every
 * assignment and listener so the views can be released.
 */
package com.belralia.oms.ui.szx.module.inventory;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralia.oms.R;

public class AddAct_ViewBinding implements Unbinder {
    private AddAct target;
    /**
     * Kept only so unbind can detach the click listener; the remarks editor needs no such field
     * because it has no listener.
     */
    private View nameView;
    private View submitView;

    public AddAct_ViewBinding(AddAct act) {
        // Uses the window's decor view as the root, so the lookups succeed only after the
        // activity's layout is set.
        this(act, act.getWindow().getDecorView());
    }

    public AddAct_ViewBinding(AddAct target, View view) {
        this.target = target;

        View nameView = Utils.findRequiredView(view, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
        target.tvName = Utils.castView(nameView, R.id.tv_name, "field 'tvName'", TextView.class);
        this.nameView = nameView;
        nameView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etRemarks = Utils.findRequiredViewAsType(view, R.id.et_remarks, "field 'etRemarks'", AppCompatEditText.class);

        View submitView = Utils.findRequiredView(view, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(submitView, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        this.submitView = submitView;
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    public void unbind() {
        AddAct target = this.target;
        // A second unbind call lands here because the first one nulls target.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.etRemarks = null;
        target.tvSubmit = null;

        this.nameView.setOnClickListener(null);
        this.nameView = null;
        this.submitView.setOnClickListener(null);
        this.submitView = null;
    }
}
