package com.belralia.oms.ui.szx.module.inventory;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.ListRefreshAct_ViewBinding;
import com.belralia.oms.ui.szx.view.XEditText;

/**
 * Connects DetailsAct's views in ButterKnife's style. The constructor looks up et_search,
 * tv_filter and tv_total with the required-view helpers, and a missing id throws. It keeps the two
 * clickable views and routes their clicks through DebouncingOnClickListener to
 * target.onViewClicked. unbind undoes this in reverse, then calls super.unbind; a second call
 * throws IllegalStateException.
 */
public class DetailsAct_ViewBinding extends ListRefreshAct_ViewBinding {
    private DetailsAct target;

    private View tvFilterClickView;
    private View tvTopMoreClickView;

    public DetailsAct_ViewBinding(DetailsAct target) {
        // Without an explicit source view, binding searches the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public DetailsAct_ViewBinding(final DetailsAct target, View source) {
        // The base binding for the list and refresh views runs first.
        super(target, source);
        this.target = target;

        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", XEditText.class);
        View view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onViewClicked'");
        target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
        tvFilterClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        // tv_top_more has no field in DetailsAct; it is looked up only to attach the click
        // handler.
        view = Utils.findRequiredView(source, R.id.tv_top_more, "method 'onViewClicked'");
        tvTopMoreClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DetailsAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.tvFilter = null;
        target.tvTotal = null;

        // Clearing the listeners and nulling the saved views drops their references to the target
        // activity.
        tvFilterClickView.setOnClickListener(null);
        tvFilterClickView = null;
        tvTopMoreClickView.setOnClickListener(null);
        tvTopMoreClickView = null;

        super.unbind();
    }
}
