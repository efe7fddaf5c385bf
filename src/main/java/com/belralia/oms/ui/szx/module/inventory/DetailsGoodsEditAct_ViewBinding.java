/*
 * Extends the list screen's bindings with the goods-edit screen: the parent binding wires its
 * views first, then this class looks up the image, text rows, scroll container, content layout and
 * keyboard view by id into the activity. Clicks on the image, content layout and top-more label
 * all go to one onViewClicked method, which must tell them apart by view id. Unbinding clears this
 * class's fields and listeners before handing off to the parent.
 */
package com.belralia.oms.ui.szx.module.inventory;

import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.ListAct_ViewBinding;

public class DetailsGoodsEditAct_ViewBinding extends ListAct_ViewBinding {
    private DetailsGoodsEditAct target;
    private View ivImgView;
    private View llContentView;
    /**
     * The top-more label has no activity field; this reference exists only so its listener can be
     * removed later.
     */
    private View topMoreView;

    public DetailsGoodsEditAct_ViewBinding(DetailsGoodsEditAct act) {
        this(act, act.getWindow().getDecorView());
    }

    public DetailsGoodsEditAct_ViewBinding(DetailsGoodsEditAct target, View view) {
        // The parent bindings come first, so anything the parent assigns is already in place
        // before this constructor adds its own.
        super(target, view);
        this.target = target;

        // findRequiredView throws an exception naming the field when the id is absent from the
        // layout, so a layout missing any of these ids breaks construction rather than leaving a
        // null field.
        View ivImgView = Utils.findRequiredView(view, R.id.iv_img, "field 'ivImg' and method 'onViewClicked'");
        target.ivImg = Utils.castView(ivImgView, R.id.iv_img, "field 'ivImg'", ImageView.class);
        this.ivImgView = ivImgView;
        ivImgView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvCode = Utils.findRequiredViewAsType(view, R.id.tv_code, "field 'tvCode'", TextView.class);
        target.tvStockQty = Utils.findRequiredViewAsType(view, R.id.tv_stock_qty, "field 'tvStockQty'", TextView.class);
        target.tvSum = Utils.findRequiredViewAsType(view, R.id.tv_sum, "field 'tvSum'", TextView.class);
        target.tvLess = Utils.findRequiredViewAsType(view, R.id.tv_less, "field 'tvLess'", TextView.class);
        target.svParent = Utils.findRequiredViewAsType(view, R.id.sv_parent, "field 'svParent'", NestedScrollView.class);

        View llContentView = Utils.findRequiredView(view, R.id.ll_content, "field 'llContent' and method 'onViewClicked'");
        target.llContent = Utils.castView(llContentView, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        this.llContentView = llContentView;
        llContentView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.KeyboardView = Utils.findRequiredViewAsType(view, R.id.KeyboardView, "field 'KeyboardView'", KeyboardView.class);

        View topMoreView = Utils.findRequiredView(view, R.id.tv_top_more, "method 'onViewClicked'");
        this.topMoreView = topMoreView;
        topMoreView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    public void unbind() {
        DetailsGoodsEditAct target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the clears makes any later unbind hit the exception above.
        this.target = null;

        target.ivImg = null;
        target.tvName = null;
        target.tvCode = null;
        target.tvStockQty = null;
        target.tvSum = null;
        target.tvLess = null;
        target.svParent = null;
        target.llContent = null;
        target.KeyboardView = null;

        this.ivImgView.setOnClickListener(null);
        this.ivImgView = null;
        this.llContentView.setOnClickListener(null);
        this.llContentView = null;
        this.topMoreView.setOnClickListener(null);
        this.topMoreView = null;

        // The parent's cleanup runs last, mirroring construction, where its bindings were set up
        // first.
        super.unbind();
    }
}
