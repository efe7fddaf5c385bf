/*
 * Binds GoodsAct's views from a layout root onto the activity's fields and sends clicks on four
 * views to its single onViewClicked handler. The base files binding does its own lookups first.
 * The constructor runs the parent binding, then looks up each required view. unbind reverses this:
 * it clears this class's fields and listeners, then hands off to the parent's unbind. A binding
 * object can be unbound only once.
 */
package com.belralia.oms.ui.szx.module.files.Goods;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.module.files.BaseFilesAct_ViewBinding;

public class GoodsAct_ViewBinding extends BaseFilesAct_ViewBinding {
    /**
     * Set for the life of the binding; unbind sets it to null, and that null marks the binding as
     * already cleared.
     */
    private GoodsAct target;

    /**
     * The clickable views are kept here so unbind can detach their listeners, including the add
     * button, which has no field on the activity.
     */
    private View ivDelView;
    private View llSearchListView;
    private View ivScanView;
    private View ivAddView;

    public GoodsAct_ViewBinding(GoodsAct target) {
        // Searches the whole window from the decor view, so the activity's content must already be
        // set, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public GoodsAct_ViewBinding(final GoodsAct target, View source) {
        super(target, source);

        this.target = target;

        target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
        // findRequiredView throws IllegalStateException, quoting the description string, when the
        // id is absent, so a layout without iv_del fails at bind time.
        View view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'onViewClicked'");
        target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", AppCompatImageView.class);
        ivDelView = view;
        // All four listeners forward to the same onViewClicked, which must tell the source apart
        // by the view it receives; the debouncing listener drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_search_list, "field 'llSearchList' and method 'onViewClicked'");
        target.llSearchList = Utils.castView(view, R.id.ll_search_list, "field 'llSearchList'", LinearLayout.class);
        llSearchListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
        target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", AppCompatImageView.class);
        ivScanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The add button gets a listener but no activity field, so ivAddView is the only reference
        // this class holds to it.
        view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
        ivAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        GoodsAct target = this.target;
        // A second call throws here because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvSearch = null;
        target.ivDel = null;
        target.llSearchList = null;
        target.ivScan = null;

        // Detaching the listeners drops the anonymous classes that capture target, so the views
        // stop referencing the activity.
        ivDelView.setOnClickListener(null);
        ivDelView = null;
        llSearchListView.setOnClickListener(null);
        llSearchListView = null;
        ivScanView.setOnClickListener(null);
        ivScanView = null;
        ivAddView.setOnClickListener(null);
        ivAddView = null;

        // The parent unbinds last, the mirror of the constructor, which bound the parent first.
        super.unbind();
    }
}
