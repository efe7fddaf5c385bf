/*
 * Binds the field-match screen's views after the list base class has bound its own. Eight views
 * are stored on the activity: the file icon and orga name, which also receive clicks, plus six
 * type-only lookups for the title, status, both spinners and their text views. `tv_next` is bound
 * only for its click. Every click goes through ButterKnife's debouncing listener to the single
 * `target.onClick`, which switches on the view id.
 */
package com.belralia.oms.ui.szx.module.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.ListAct_ViewBinding;

public class OrderScanMatchAct_ViewBinding extends ListAct_ViewBinding {
    private OrderScanMatchAct target;

    /**
     * These references exist only so `unbind` can remove the listeners it attached.
     */
    private View ivActionFileView;
    private View tvOrgaView;
    private View tvNextView;

    public OrderScanMatchAct_ViewBinding(OrderScanMatchAct target) {
        // Views are searched from the decor view, so this form requires the activity's content
        // view to be set already.
        this(target, target.getWindow().getDecorView());
    }

    public OrderScanMatchAct_ViewBinding(final OrderScanMatchAct target, View source) {
        super(target, source);
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_action_file, "field 'ivActionFile' and method 'onClick'");
        target.ivActionFile = Utils.castView(view, R.id.iv_action_file, "field 'ivActionFile'", ImageView.class);
        ivActionFileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_orga, "field 'tvOrga' and method 'onClick'");
        target.tvOrga = Utils.castView(view, R.id.tv_orga, "field 'tvOrga'", TextView.class);
        tvOrgaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The spinners are bound as plain AppCompatSpinner, so layout views of a subclass still
        // cast here.
        target.tvOrgaTitle = Utils.findRequiredViewAsType(source, R.id.tv_orga_title, "field 'tvOrgaTitle'", TextView.class);
        target.tvOrgaStatus = Utils.findRequiredViewAsType(source, R.id.tv_orga_status, "field 'tvOrgaStatus'", TextView.class);
        target.spinnerType = Utils.findRequiredViewAsType(source, R.id.spinner_type, "field 'spinnerType'", AppCompatSpinner.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.spinnerTypeBill = Utils.findRequiredViewAsType(source, R.id.spinner_type_bill, "field 'spinnerTypeBill'", AppCompatSpinner.class);
        target.tvTypeBill = Utils.findRequiredViewAsType(source, R.id.tv_type_bill, "field 'tvTypeBill'", TextView.class);
        // `tv_next` has no field on the activity; it is looked up only to attach its click.
        view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
        tvNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OrderScanMatchAct target = this.target;
        // Throws on a second call, because the first call clears `target`.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivActionFile = null;
        target.tvOrga = null;
        target.tvOrgaTitle = null;
        target.tvOrgaStatus = null;
        target.spinnerType = null;
        target.tvType = null;
        target.spinnerTypeBill = null;
        target.tvTypeBill = null;

        // Listeners are detached before the references are dropped, so no click can reach the
        // activity after its fields are nulled.
        ivActionFileView.setOnClickListener(null);
        ivActionFileView = null;
        tvOrgaView.setOnClickListener(null);
        tvOrgaView = null;
        tvNextView.setOnClickListener(null);
        tvNextView = null;

        // The base binding is released last, the reverse of the constructor's order.
        super.unbind();
    }
}
