/*
 * Binds the delivery error screen's widgets into its activity: an image, several labels, two
 * amount rows that each have a minus image, an amount input, a plus image and a unit label, a
 * reason input, and search and submit controls. Six controls send clicks to the activity's one
 * onViewClicked, so that method must tell them apart by the view it receives. Unlike the other
 * bindings here, it implements Unbinder directly and has no base class to bind or release. unbind
 * may run only once, after the constructor.
 */
package com.belralia.oms.ui.szx.module.distribution;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.view.XEditText;

public class DeliveryErrorAct_ViewBinding implements Unbinder {
    private DeliveryErrorAct target;

    /**
     * Raw views of the six clickable controls, held only so unbind can detach their listeners.
     */
    private View ivSubtraction1View;
    private View ivAddition1View;
    private View ivSubtraction2View;
    private View ivAddition2View;
    private View ivSearchView;
    private View tvSubmitView;

    /**
     * Uses the window's decor view as the search root, so the content view must be set before this
     * is constructed.
     */
    public DeliveryErrorAct_ViewBinding(DeliveryErrorAct target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if its id is absent from the layout or the widget is not the declared
     * type. A layout change that drops or retypes one of these ids therefore breaks the screen at
     * bind time rather than at first use.
     */
    public DeliveryErrorAct_ViewBinding(final DeliveryErrorAct target, View source) {
        this.target = target;

        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        target.tvExchange = Utils.findRequiredViewAsType(source, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
        target.tvReceivable = Utils.findRequiredViewAsType(source, R.id.tv_receivable, "field 'tvReceivable'", TextView.class);
        View view;
        // For clickable fields the view is fetched once, cast into the activity field, and also
        // kept locally for unbind.
        view = Utils.findRequiredView(source, R.id.iv_subtraction_1, "field 'ivSubtraction1' and method 'onViewClicked'");
        target.ivSubtraction1 = Utils.castView(view, R.id.iv_subtraction_1, "field 'ivSubtraction1'", ImageView.class);
        ivSubtraction1View = view;
        // All six controls use this same pattern: clicks are debounced, and a repeat click before
        // the previous one is handled is ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etAmount1 = Utils.findRequiredViewAsType(source, R.id.et_amount_1, "field 'etAmount1'", EditText.class);
        // llAmount1 and llAmount2 are bound as plain containers with no listener.
        target.llAmount1 = Utils.findRequiredViewAsType(source, R.id.ll_amount_1, "field 'llAmount1'", LinearLayout.class);
        target.llAmount2 = Utils.findRequiredViewAsType(source, R.id.ll_amount_2, "field 'llAmount2'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_addition_1, "field 'ivAddition1' and method 'onViewClicked'");
        target.ivAddition1 = Utils.castView(view, R.id.iv_addition_1, "field 'ivAddition1'", ImageView.class);
        ivAddition1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvUnit1 = Utils.findRequiredViewAsType(source, R.id.tv_unit_1, "field 'tvUnit1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_subtraction_2, "field 'ivSubtraction2' and method 'onViewClicked'");
        target.ivSubtraction2 = Utils.castView(view, R.id.iv_subtraction_2, "field 'ivSubtraction2'", ImageView.class);
        ivSubtraction2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etAmount2 = Utils.findRequiredViewAsType(source, R.id.et_amount_2, "field 'etAmount2'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_addition_2, "field 'ivAddition2' and method 'onViewClicked'");
        target.ivAddition2 = Utils.castView(view, R.id.iv_addition_2, "field 'ivAddition2'", ImageView.class);
        ivAddition2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvUnit2 = Utils.findRequiredViewAsType(source, R.id.tv_unit_2, "field 'tvUnit2'", TextView.class);
        target.tvReceivableReal = Utils.findRequiredViewAsType(source, R.id.tv_receivable_real, "field 'tvReceivableReal'", TextView.class);
        // etReason is bound as XEditText, so the layout must declare that widget type and not a
        // plain EditText, or the cast fails.
        target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", XEditText.class);
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
        target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        ivSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Submit only needs a click handler; no activity field is assigned.
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Taking target and nulling it up front makes a repeat call fail with
        // IllegalStateException.
        DeliveryErrorAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All eighteen activity fields are nulled so the activity no longer holds the views.
        target.ivImg = null;
        target.tvExchange = null;
        target.tvName = null;
        target.tvCode = null;
        target.tvReceivable = null;
        target.ivSubtraction1 = null;
        target.etAmount1 = null;
        target.llAmount1 = null;
        target.llAmount2 = null;
        target.ivAddition1 = null;
        target.tvUnit1 = null;
        target.ivSubtraction2 = null;
        target.etAmount2 = null;
        target.ivAddition2 = null;
        target.tvUnit2 = null;
        target.tvReceivableReal = null;
        target.etReason = null;
        target.ivSearch = null;

        // Detaching each listener breaks the view's reference back to the activity.
        ivSubtraction1View.setOnClickListener(null);
        ivSubtraction1View = null;
        ivAddition1View.setOnClickListener(null);
        ivAddition1View = null;
        ivSubtraction2View.setOnClickListener(null);
        ivSubtraction2View = null;
        ivAddition2View.setOnClickListener(null);
        ivAddition2View = null;
        ivSearchView.setOnClickListener(null);
        ivSearchView = null;
        // No super.unbind follows because this class has no binding parent.
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
