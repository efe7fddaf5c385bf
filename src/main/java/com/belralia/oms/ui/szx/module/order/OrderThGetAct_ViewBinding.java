/*
 * Binds OrderThGetAct's confirm text and search box to their fields and sends confirm taps to
 * onClick, adding to the list bindings set up by the parent binding. unbind reverses this, once.
 */
package com.belralia.oms.ui.szx.module.order;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.ListRefreshAct_ViewBinding;
import com.belralia.oms.ui.szx.view.XEditText;

public class OrderThGetAct_ViewBinding extends ListRefreshAct_ViewBinding {

    private OrderThGetAct target;

    private View topMoreView;

    public OrderThGetAct_ViewBinding(OrderThGetAct target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderThGetAct_ViewBinding(final OrderThGetAct target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // The confirm view is both a field and a click target, so its raw reference is kept for
        // unbind.
        view = Utils.findRequiredView(source, R.id.tv_top_more, "field 'tvTopMore' and method 'onClick'");
        target.tvTopMore = Utils.castView(view, R.id.tv_top_more, "field 'tvTopMore'", TextView.class);
        topMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", XEditText.class);
    }

    @Override
    public void unbind() {
        OrderThGetAct target = this.target;
        // Calling unbind a second time throws, since the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTopMore = null;
        target.etSearch = null;

        // Dropping the listener stops the view from holding the activity through the anonymous
        // callback.
        topMoreView.setOnClickListener(null);
        topMoreView = null;

        super.unbind();
    }
}
