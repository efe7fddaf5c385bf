/*
 * Binds MsgReceivablesAct's etSearch and tvTopMore to required views under the given root, which
 * by default is the window's decor view. It sends clicks on tv_top_more to onViewClicked through a
 * debouncing listener. The clickable view is remembered in tvTopMoreView so unbind can remove that
 * listener. unbind throws IllegalStateException on a second call, clears both fields and the
 * listener, then lets the parent binding release its views.
 */
package com.belralia.oms.ui.szx.module.main.msg;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.ListRefreshAct_ViewBinding;
import com.belralia.oms.ui.szx.view.XEditText;

public class MsgReceivablesAct_ViewBinding extends ListRefreshAct_ViewBinding {
    private MsgReceivablesAct target;

    /**
     * Kept separately from the target field so the listener can be removed even after the target's
     * fields are nulled.
     */
    private View tvTopMoreView;

    public MsgReceivablesAct_ViewBinding(MsgReceivablesAct target) {
        this(target, target.getWindow().getDecorView());
    }

    public MsgReceivablesAct_ViewBinding(final MsgReceivablesAct target, View source) {
        super(target, source);

        this.target = target;

        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", XEditText.class);
        View view;
        // Looked up once and used both for the field cast and for the click listener, with one
        // message naming both uses if the view is absent.
        view = Utils.findRequiredView(source, R.id.tv_top_more, "field 'tvTopMore' and method 'onViewClicked'");
        target.tvTopMore = Utils.castView(view, R.id.tv_top_more, "field 'tvTopMore'", TextView.class);
        tvTopMoreView = view;
        // The debouncing base ignores rapid repeat clicks before doClick forwards the view to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MsgReceivablesAct target = this.target;
        // target is read and then nulled, so a second unbind finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.tvTopMore = null;

        // Removing the listener releases the anonymous class's reference to the activity before
        // the view reference is dropped.
        tvTopMoreView.setOnClickListener(null);
        tvTopMoreView = null;

        super.unbind();
    }
}
