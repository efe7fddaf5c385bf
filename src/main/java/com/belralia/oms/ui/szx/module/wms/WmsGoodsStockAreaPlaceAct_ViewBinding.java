/*
 * Binds the picker's views and click handlers to the activity on top of the base list bindings.
 * Six fields are looked up as required views, and iv_add, iv_top_more and tv_top_more each forward
 * clicks to target.onClick through debouncing listeners. unbind clears these fields and listeners
 * once, then the base bindings.
 */
package com.belralia.oms.ui.szx.module.wms;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.ListRefreshAct_ViewBinding;
import com.belralia.oms.ui.szx.view.XEditText;

public class WmsGoodsStockAreaPlaceAct_ViewBinding extends ListRefreshAct_ViewBinding {
    private WmsGoodsStockAreaPlaceAct target;
    /**
     * Keeps the views that carry listeners so unbind can detach them.
     */
    private View ivAddClickView;
    private View ivTopMoreView;
    private View tvTopMoreView;

    public WmsGoodsStockAreaPlaceAct_ViewBinding(WmsGoodsStockAreaPlaceAct target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public WmsGoodsStockAreaPlaceAct_ViewBinding(final WmsGoodsStockAreaPlaceAct target, View source) {
        super(target, source);
        this.target = target;

        View view;
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", XEditText.class);

        // iv_add is both a field and a click source, so it is found once, cast into the field and
        // reused for the listener.
        view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
        target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        ivAddClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });

        target.flHead = Utils.findRequiredViewAsType(source, R.id.fl_head, "field 'flHead'", FrameLayout.class);

        // The top-bar views are only click sources; no activity field refers to them.
        view = Utils.findRequiredView(source, R.id.iv_top_more, "method 'onClick'");
        ivTopMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_top_more, "method 'onClick'");
        tvTopMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });
    }

    @Override
    public void unbind() {
        WmsGoodsStockAreaPlaceAct target = this.target;
        // A second unbind throws at once instead of clearing everything twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivImg = null;
        target.tvName = null;
        target.tvCode = null;
        target.etSearch = null;
        target.ivAdd = null;
        target.flHead = null;

        ivAddClickView.setOnClickListener(null);
        ivAddClickView = null;
        ivTopMoreView.setOnClickListener(null);
        ivTopMoreView = null;
        tvTopMoreView.setOnClickListener(null);
        tvTopMoreView = null;

        // The base bindings are cleared last, after this class's own fields and listeners.
        super.unbind();
    }
}
