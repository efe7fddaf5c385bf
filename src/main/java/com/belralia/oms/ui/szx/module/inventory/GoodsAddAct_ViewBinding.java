/*
 * Connects the goods-add screen to its layout: fourteen views are stored on the GoodsAddAct, among
 * them the name and qrcode labels, two check boxes, a unit radio group and the amount editor with
 * its subtraction and addition buttons. The add label, both of those buttons and the title-more
 * row each get a debounced listener that forwards to the activity's onViewClicked, which therefore
 * receives clicks from four different sources. All of this is set up once in the constructor and
 * torn down in unbind, after which the binding cannot be reused.
 */
package com.belralia.oms.ui.szx.module.inventory;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.view.radio.AutoRadioGroup;

public class GoodsAddAct_ViewBinding implements Unbinder {
    private GoodsAddAct target;
    /**
     * These four fields hold only the clickable views, so unbind can remove their listeners
     * without going through the activity.
     */
    private View addView;
    private View subtractionView;
    private View additionView;
    private View titleMoreView;

    public GoodsAddAct_ViewBinding(GoodsAddAct act) {
        // Convenience path for binding an activity directly; it needs the layout already set so
        // that the decor view contains the ids.
        this(act, act.getWindow().getDecorView());
    }

    public GoodsAddAct_ViewBinding(GoodsAddAct target, View view) {
        this.target = target;

        View addView = Utils.findRequiredView(view, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
        target.tvAdd = Utils.castView(addView, R.id.tv_add, "field 'tvAdd'", TextView.class);
        this.addView = addView;
        addView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvQrcode = Utils.findRequiredViewAsType(view, R.id.tv_qrcode, "field 'tvQrcode'", TextView.class);
        target.cbContinue = Utils.findRequiredViewAsType(view, R.id.cb_continue, "field 'cbContinue'", AppCompatCheckBox.class);
        target.cbUnit = Utils.findRequiredViewAsType(view, R.id.cb_unit, "field 'cbUnit'", AppCompatCheckBox.class);
        target.tvLastGoods = Utils.findRequiredViewAsType(view, R.id.tv_last_goods, "field 'tvLastGoods'", TextView.class);
        target.tvStock = Utils.findRequiredViewAsType(view, R.id.tv_stock, "field 'tvStock'", TextView.class);
        target.tvScanAmount = Utils.findRequiredViewAsType(view, R.id.tv_scan_amount, "field 'tvScanAmount'", TextView.class);
        // rgUnit is the project's AutoRadioGroup, so the layout must declare that exact class
        // under rg_unit or the typed lookup throws.
        target.rgUnit = Utils.findRequiredViewAsType(view, R.id.rg_unit, "field 'rgUnit'", AutoRadioGroup.class);

        View subtractionView = Utils.findRequiredView(view, R.id.ib_subtraction, "field 'ibSubtraction' and method 'onViewClicked'");
        target.ibSubtraction = Utils.castView(subtractionView, R.id.ib_subtraction, "field 'ibSubtraction'", AppCompatImageButton.class);
        this.subtractionView = subtractionView;
        // The subtraction and addition buttons share onViewClicked with the other clickable views,
        // so the activity must branch on the clicked view's id to know which button was pressed.
        subtractionView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etAmount = Utils.findRequiredViewAsType(view, R.id.et_amount, "field 'etAmount'", AppCompatEditText.class);

        View additionView = Utils.findRequiredView(view, R.id.ib_addition, "field 'ibAddition' and method 'onViewClicked'");
        target.ibAddition = Utils.castView(additionView, R.id.ib_addition, "field 'ibAddition'", AppCompatImageButton.class);
        this.additionView = additionView;
        additionView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvUnit = Utils.findRequiredViewAsType(view, R.id.tv_unit, "field 'tvUnit'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(view, R.id.tv_amount, "field 'tvAmount'", TextView.class);

        // The title-more row is bound for its click only; the activity holds no field for it.
        View titleMoreView = Utils.findRequiredView(view, R.id.ll_titlev_more, "method 'onViewClicked'");
        this.titleMoreView = titleMoreView;
        titleMoreView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    public void unbind() {
        GoodsAddAct target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Dropping target first turns a second unbind into the exception above instead of a silent
        // repeat.
        this.target = null;

        target.tvAdd = null;
        target.tvName = null;
        target.tvQrcode = null;
        target.cbContinue = null;
        target.cbUnit = null;
        target.tvLastGoods = null;
        target.tvStock = null;
        target.tvScanAmount = null;
        target.rgUnit = null;
        target.ibSubtraction = null;
        target.etAmount = null;
        target.ibAddition = null;
        target.tvUnit = null;
        target.tvAmount = null;

        // Listeners are removed before the references are dropped, so the views stop holding
        // callbacks into the activity.
        this.addView.setOnClickListener(null);
        this.addView = null;
        this.subtractionView.setOnClickListener(null);
        this.subtractionView = null;
        this.additionView.setOnClickListener(null);
        this.additionView = null;
        this.titleMoreView.setOnClickListener(null);
        this.titleMoreView = null;
    }
}
