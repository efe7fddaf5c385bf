/*
 * Binds ListSearchAct's hint text, search box and title-bar button on top of the views bound by
 * ListRefreshAct_ViewBinding. The button click goes through a debouncing listener to
 * onViewClicked. unbind clears these fields and the listener before handing over to the parent.
 */
package com.belralia.oms.ui.szx.base;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.view.XEditText;

/**
 * 搜索列表界面
 */
public class ListSearchAct_ViewBinding extends ListRefreshAct_ViewBinding {
    private ListSearchAct target;

    private View llTitlevMoreView;

    public ListSearchAct_ViewBinding(ListSearchAct target) {
        // For an activity, the whole decor view is the root searched for views.
        this(target, target.getWindow().getDecorView());
    }

    public ListSearchAct_ViewBinding(final ListSearchAct target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is missing or of another type, with the quoted name in the
        // message.
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", AppCompatTextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", XEditText.class);

        View view;
        view = Utils.findRequiredView(source, R.id.ll_titlev_more, "method 'onViewClicked'");
        llTitlevMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ListSearchAct target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHint = null;
        target.etSearch = null;

        llTitlevMoreView.setOnClickListener(null);
        llTitlevMoreView = null;

        // This binding's own fields are cleared before the parent's, the reverse of the
        // constructor's order.
        super.unbind();
    }
}
