/*
 * Binds GoodsSearchAct's search field, hot and history lists, clear button and microphone views
 * from a layout root onto the activity's fields. It also wires the clear button and the title-bar
 * more view to the activity's onViewClicked handler. It implements Unbinder directly, so no parent
 * lookup runs before or after its own. unbind sets every field to null, detaches both listeners,
 * and throws if called a second time.
 */
package com.belralia.oms.ui.szx.module.files.Goods;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.view.XEditText;

public class GoodsSearchAct_ViewBinding implements Unbinder {
    private GoodsSearchAct target;

    /**
     * Held only so unbind can detach their listeners; the title-bar more view has no activity
     * field at all.
     */
    private View ivClearView;
    private View llTitleVMoreView;

    public GoodsSearchAct_ViewBinding(GoodsSearchAct target) {
        // Uses the decor view as the search root, so the content view must already be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    public GoodsSearchAct_ViewBinding(final GoodsSearchAct target, View source) {
        this.target = target;

        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", XEditText.class);
        target.rvHot = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'rvHot'", RecyclerView.class);
        target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
        // A missing id throws IllegalStateException at bind time, with the quoted description in
        // the message.
        View view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
        target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", AppCompatImageView.class);
        ivClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The microphone views are bound as plain fields; no click listener is attached to them
        // here.
        target.ivMic = Utils.findRequiredViewAsType(source, R.id.iv_mic, "field 'ivMic'", ImageView.class);
        target.flMask = Utils.findRequiredViewAsType(source, R.id.fl_mask, "field 'flMask'", FrameLayout.class);
        target.flMic = Utils.findRequiredViewAsType(source, R.id.fl_mic, "field 'flMic'", FrameLayout.class);
        target.tvMicTip = Utils.findRequiredViewAsType(source, R.id.tv_mic_tip, "field 'tvMicTip'", TextView.class);

        // Only a listener is attached. onViewClicked receives this view and must tell it apart
        // from the clear button by the view passed in.
        view = Utils.findRequiredView(source, R.id.ll_titlev_more, "method 'onViewClicked'");
        llTitleVMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        GoodsSearchAct target = this.target;
        // Throws on a repeated unbind, since the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.rvHot = null;
        target.rvHistory = null;
        target.ivClear = null;
        target.ivMic = null;
        target.flMask = null;
        target.flMic = null;
        target.tvMicTip = null;

        // Removing the listeners releases the anonymous classes holding target; with no parent
        // binding, nothing runs after this.
        ivClearView.setOnClickListener(null);
        ivClearView = null;
        llTitleVMoreView.setOnClickListener(null);
        llTitleVMoreView = null;
    }
}
