/*
 * Connects WmsGoodsStockDetailsAct's view fields and click handling to its layout, and later
 * undoes that. The constructor looks up each required view under the given root and assigns it to
 * the activity field. For the nine clickable views it keeps a reference and attaches a listener
 * that forwards to the activity's single onClick, which dispatches on the view id. unbind reverses
 * this: it nulls the activity's fields, detaches each stored listener and then lets the parent
 * class clear its own bindings; calling it a second time throws.
 */
package com.belralia.oms.ui.szx.module.wms;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.ListRefreshAct_ViewBinding;

public class WmsGoodsStockDetailsAct_ViewBinding extends ListRefreshAct_ViewBinding {
    /**
     * The bound activity; set to null once unbind has run, which is how a second unbind is
     * detected.
     */
    private WmsGoodsStockDetailsAct target;

    /**
     * Clickable views are kept only so unbind can remove their listeners; tvName and tvCode have
     * no listener and are not kept.
     */
    private View view2131297110;
    private View view2131297111;
    private View view2131297112;
    private View view2131299047;
    private View view2131298483;
    private View view2131299048;
    private View view2131298484;
    private View view2131299050;
    private View view2131296999;

    /**
     * Uses the activity window's decor view as the root, so the lookups search the whole screen.
     */
    public WmsGoodsStockDetailsAct_ViewBinding(WmsGoodsStockDetailsAct target) {
        this(target, target.getWindow().getDecorView());
    }

    public WmsGoodsStockDetailsAct_ViewBinding(final WmsGoodsStockDetailsAct target, View source) {
        // The parent class binds its own views before this class binds its fields.
        super(target, source);

        this.target = target;

        View view;
        // Throws, with a message naming the field and method, if the id is missing from the
        // layout; castView then checks that the view has the expected type.
        view = Utils.findRequiredView(source, R.id.iv_stock, "field 'ivStock' and method 'onClick'");
        target.ivStock = Utils.castView(view, R.id.iv_stock, "field 'ivStock'", ImageView.class);
        view2131297110 = view;
        // The debouncing listener filters near-simultaneous repeat taps before forwarding to
        // onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_stock_area, "field 'ivStockArea' and method 'onClick'");
        target.ivStockArea = Utils.castView(view, R.id.iv_stock_area, "field 'ivStockArea'", ImageView.class);
        view2131297111 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_stock_area_place, "field 'ivStockAreaPlace' and method 'onClick'");
        target.ivStockAreaPlace = Utils.castView(view, R.id.iv_stock_area_place, "field 'ivStockAreaPlace'", ImageView.class);
        view2131297112 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_img, "field 'ivImg' and method 'onClick'");
        target.ivImg = Utils.castView(view, R.id.iv_img, "field 'ivImg'", ImageView.class);
        view2131296999 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Name and code are display-only, so each is looked up and cast in one step, with no
        // listener and no stored reference.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_stock, "field 'tvStock' and method 'onClick'");
        target.tvStock = Utils.castView(view, R.id.tv_stock, "field 'tvStock'", TextView.class);
        view2131299047 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_stock_area, "field 'tvStockArea' and method 'onClick'");
        target.tvStockArea = Utils.castView(view, R.id.tv_stock_area, "field 'tvStockArea'", TextView.class);
        view2131299048 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_stock_area_place, "field 'tvStockAreaPlace' and method 'onClick'");
        target.tvStockAreaPlace = Utils.castView(view, R.id.tv_stock_area_place, "field 'tvStockAreaPlace'", TextView.class);
        view2131299050 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_date_1, "field 'tvDate1' and method 'onClick'");
        target.tvDate1 = Utils.castView(view, R.id.tv_date_1, "field 'tvDate1'", TextView.class);
        view2131298483 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_date_2, "field 'tvDate2' and method 'onClick'");
        target.tvDate2 = Utils.castView(view, R.id.tv_date_2, "field 'tvDate2'", TextView.class);
        view2131298484 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WmsGoodsStockDetailsAct target = this.target;
        // Rejects a second unbind, because target is already null at that point.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's view references so it no longer holds onto views after unbinding.
        target.ivStock = null;
        target.ivStockArea = null;
        target.ivStockAreaPlace = null;
        target.ivImg = null;
        target.tvName = null;
        target.tvCode = null;
        target.tvStock = null;
        target.tvStockArea = null;
        target.tvStockAreaPlace = null;
        target.tvDate1 = null;
        target.tvDate2 = null;

        // Listeners are removed so the views stop calling into the activity.
        view2131297110.setOnClickListener(null);
        view2131297110 = null;
        view2131297111.setOnClickListener(null);
        view2131297111 = null;
        view2131297112.setOnClickListener(null);
        view2131297112 = null;
        view2131296999.setOnClickListener(null);
        view2131296999 = null;
        view2131299047.setOnClickListener(null);
        view2131299047 = null;
        view2131299048.setOnClickListener(null);
        view2131299048 = null;
        view2131299050.setOnClickListener(null);
        view2131299050 = null;
        view2131298483.setOnClickListener(null);
        view2131298483 = null;
        view2131298484.setOnClickListener(null);
        view2131298484 = null;

        // The parent bindings are cleared last, the reverse of the constructor, which set them up
        // first.
        super.unbind();
    }
}
