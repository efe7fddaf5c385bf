/*
 * Binds a WmsQueryAct to its layout: it fills the filter labels, the total label and the search
 * box, and sends clicks on the warehouse, area, range and top "more" views to the activity's
 * single onClick through debouncing listeners. Each clickable view is held in a field so unbind
 * can remove its listener; unbind then nulls the activity's fields and finally defers to the
 * parent binding.
 */
package com.belralia.oms.ui.szx.module.wms;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.ListRefreshAct_ViewBinding;
import com.belralia.oms.ui.szx.view.XEditText;

public class WmsQueryAct_ViewBinding extends ListRefreshAct_ViewBinding {
    private WmsQueryAct target;

    private View view7f080499;
    private View view7f08049c;
    private View view7f080456;
    private View view7f08045f;

    public WmsQueryAct_ViewBinding(WmsQueryAct target) {
        // Searches from the decor view, so the activity's content view must be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public WmsQueryAct_ViewBinding(final WmsQueryAct target, View source) {
        super(target, source);

        this.target = target;

        // One lookup serves as both the activity's field and the click source. The cast fails if
        // the view is not a TextView.
        View view1 = Utils.findRequiredView(source, R.id.tv_stock, "field 'tvStock' and method 'onClick'");
        target.tvStock = Utils.castView(view1, R.id.tv_stock, "field 'tvStock'", TextView.class);
        view7f080499 = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        View view2 = Utils.findRequiredView(source, R.id.tv_stock_area, "field 'tvStockArea' and method 'onClick'");
        target.tvStockArea = Utils.castView(view2, R.id.tv_stock_area, "field 'tvStockArea'", TextView.class);
        view7f08049c = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        View view3 = Utils.findRequiredView(source, R.id.tv_range, "field 'tvRange' and method 'onClick'");
        target.tvRange = Utils.castView(view3, R.id.tv_range, "field 'tvRange'", TextView.class);
        view7f080456 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // These two are fields only and get no listener, so unbind just nulls them.
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", XEditText.class);

        // The top "more" view has no field in the activity, so the stored reference here is what
        // lets unbind detach its listener.
        View view4 = Utils.findRequiredView(source, R.id.tv_top_more, "method 'onClick'");
        this.view7f08045f = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WmsQueryAct target = this.target;
        // target is nulled on the first call, so a second unbind fails here.
        if(target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvStock = null;
        target.tvStockArea = null;
        target.tvRange = null;
        target.tvTotal = null;
        target.etSearch = null;

        // Removing each listener matters because every anonymous listener captures target, which
        // would otherwise keep the activity reachable from its views.
        this.view7f080499.setOnClickListener(null);
        this.view7f080499 = null;

        this.view7f08049c.setOnClickListener(null);
        this.view7f08049c = null;

        this.view7f080456.setOnClickListener(null);
        this.view7f080456 = null;

        this.view7f08045f.setOnClickListener(null);
        this.view7f08045f = null;

        // The parent's bindings are released last, after this class has cleared everything it set.
        super.unbind();
    }
}
