/*
 * Looks up a ClassifyView, a SmartRefreshLayout and a title TextView under the given source view
 * and assigns them to MainFra's fields. No click handlers are wired, so unbind() only clears those
 * three fields, and it throws on a second call.
 */
package com.belralia.oms.ui.szx.module.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landero.classify.ClassifyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belralia.oms.R;

public class MainFra_ViewBinding implements Unbinder {
    private MainFra target;

    /**
     * This class has only this constructor, so the caller must always pass the root view to search
     * under.
     */
    public MainFra_ViewBinding(MainFra target, View source) {
        this.target = target;

        target.classifyView = Utils.findRequiredViewAsType(source, R.id.classify_view, "field 'classifyView'", ClassifyView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        MainFra target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.classifyView = null;
        target.refreshLayout = null;
        target.tvTitle = null;
    }
}
