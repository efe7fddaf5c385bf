/*
 * Connects each of the seven view fields of PayDetailAdapter.ViewHolder to its view in a row
 * layout by resource ID, and later clears them all. The constructor fills the fields, and unbind()
 * empties them and makes this binding unusable.
 */
package com.belralia.oms.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralia.oms.R;

public class PayDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PayDetailAdapter.ViewHolder target;

    /**
     * Each lookup is required, so the source view must contain every ID with the matching widget
     * type. The quoted field name is what Butterknife reports when a lookup fails.
     */
    public PayDetailAdapter$ViewHolder_ViewBinding(PayDetailAdapter.ViewHolder target, View source) {
        this.target = target;

        target.no = Utils.findRequiredViewAsType(source, R.id.no, "field 'no'", TextView.class);
        target.thispay = Utils.findRequiredViewAsType(source, R.id.thispay, "field 'thispay'", TextView.class);
        target.unpay = Utils.findRequiredViewAsType(source, R.id.unpay, "field 'unpay'", TextView.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
        target.thispay_tv = Utils.findRequiredViewAsType(source, R.id.thispay_tv, "field 'thispay_tv'", TextView.class);
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
        target.showtype = Utils.findRequiredViewAsType(source, R.id.showtype, "field 'showtype'", ImageView.class);
    }

    @Override
    public void unbind() {
        PayDetailAdapter.ViewHolder target = this.target;
        // The target is nulled before the fields are, so a second unbind() call reaches this check
        // and throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.no = null;
        target.thispay = null;
        target.unpay = null;
        target.money = null;
        target.thispay_tv = null;
        target.checkbox = null;
        target.showtype = null;
    }
}
