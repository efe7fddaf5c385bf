/*
 * Extends the shared TabAct binding for a SearchGoodsAct. Once the superclass has bound the base
 * views, this class fills the image, title and code fields and wires iv_top_more and tv_top_more
 * to onViewClicked(View) without storing either view on the activity. unbind() clears the three
 * fields, detaches both listeners and then hands off to super.unbind().
 */
package com.belralia.oms.ui.szx.module.main.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.TabAct_ViewBinding;

public class SearchGoodsAct_ViewBinding extends TabAct_ViewBinding {
    private SearchGoodsAct target;

    private View view7f09036f;
    /**
     * The views behind this field and the one above are not stored on the activity, so these
     * fields are the only way unbind() can reach their listeners.
     */
    private View view7f090b3b;

    public SearchGoodsAct_ViewBinding(SearchGoodsAct target) {
        this(target, target.getWindow().getDecorView());
    }

    public SearchGoodsAct_ViewBinding(final SearchGoodsAct target, View source) {
        // Must come before the subclass lookups so the base views are bound first; both bindings
        // search the same source view.
        super(target, source);

        this.target = target;

        View view;
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_top_more, "method 'onViewClicked'");
        view7f09036f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // A second click-only view; onViewClicked receives each view's own View, so taps on the
        // image and on the text can be handled differently.
        view = Utils.findRequiredView(source, R.id.tv_top_more, "method 'onViewClicked'");
        view7f090b3b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SearchGoodsAct target = this.target;
        // target is nulled straight after this check, so a repeated call throws before
        // super.unbind() is reached a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImg = null;
        target.tvTitle = null;
        target.tvCode = null;

        view7f09036f.setOnClickListener(null);
        view7f09036f = null;
        view7f090b3b.setOnClickListener(null);
        view7f090b3b = null;

        // The superclass is unbound last, matching the constructor, where it was bound first.
        super.unbind();
    }
}
