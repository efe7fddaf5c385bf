/*
 * Binds OrderThGoodsAct's search box and the iv_top_more view to fields, and makes tv_top_more
 * call onClick, on top of the parent list bindings. unbind clears them, once.
 */
package com.belralia.oms.ui.szx.module.order;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.ListRefreshAct_ViewBinding;
import com.belralia.oms.ui.szx.view.XEditText;

public class OrderThGoodsAct_ViewBinding extends ListRefreshAct_ViewBinding {

    private OrderThGoodsAct target;

    private View topMoreView;

    public OrderThGoodsAct_ViewBinding(OrderThGoodsAct target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderThGoodsAct_ViewBinding(final OrderThGoodsAct target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", XEditText.class);
        // The iv_top_more view is cast to TextView, so the layout must give that id a TextView or
        // binding throws.
        target.ivTopMore = Utils.findRequiredViewAsType(source, R.id.iv_top_more, "field 'ivTopMore'", TextView.class);
        // tv_top_more is only a click target here, not a field, so its view is kept just for
        // removing the listener later.
        view = Utils.findRequiredView(source, R.id.tv_top_more, "method 'onClick'");
        topMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OrderThGoodsAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // A second call throws because target is already null.
        this.target = null;

        target.etSearch = null;
        target.ivTopMore = null;

        topMoreView.setOnClickListener(null);
        topMoreView = null;

        super.unbind();
    }
}
