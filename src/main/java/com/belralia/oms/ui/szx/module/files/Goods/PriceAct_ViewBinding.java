/*
 * Binds PriceAct's header, its three titled sections of text views and its two section lists onto
 * the activity's fields. This adds to whatever the list-refresh base binding looks up. Only the
 * top more view gets a click listener, and it forwards to the activity's onViewClicked. The
 * constructor calls the parent binding before its own lookups. unbind clears its own fields and
 * listener before calling the parent's unbind, mirroring that order.
 */
package com.belralia.oms.ui.szx.module.files.Goods;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.ListRefreshAct_ViewBinding;

public class PriceAct_ViewBinding extends ListRefreshAct_ViewBinding {
    /**
     * Non-null only between construction and unbind; null means the bindings were already cleared.
     */
    private PriceAct target;

    /**
     * Kept so unbind can detach the click listener it set on this view.
     */
    private View tvTopMoreView;

    public PriceAct_ViewBinding(PriceAct target) {
        // Searches from the window's decor view, so the layout must be inflated before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public PriceAct_ViewBinding(final PriceAct target, View source) {
        // The parent binds its views before any lookup here, so fields it owns are set first.
        super(target, source);

        this.target = target;

        // This view is both stored on the activity and given a listener, hence the combined
        // description used in the failure message.
        View view = Utils.findRequiredView(source, R.id.tv_top_more, "field 'tvTopMore' and method 'onViewClicked'");
        target.tvTopMore = Utils.castView(view, R.id.tv_top_more, "field 'tvTopMore'", TextView.class);
        tvTopMoreView = view;
        // The debounced listener captures target, so it must be detached in unbind to stop the
        // view referencing the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // Each remaining lookup is a required field with no listener. A missing id or a view of
        // the wrong type throws IllegalStateException during construction, so the layout must
        // contain every id below.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title_1, "field 'tvTitle1'", TextView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
        target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
        target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", TextView.class);
        target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'tvTitle2'", TextView.class);
        target.tv21 = Utils.findRequiredViewAsType(source, R.id.tv_2_1, "field 'tv21'", TextView.class);
        target.tv22 = Utils.findRequiredViewAsType(source, R.id.tv_2_2, "field 'tv22'", TextView.class);
        target.rvList2 = Utils.findRequiredViewAsType(source, R.id.rv_list_2, "field 'rvList2'", RecyclerView.class);
        target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title_3, "field 'tvTitle3'", TextView.class);
        target.rvList3 = Utils.findRequiredViewAsType(source, R.id.rv_list_3, "field 'rvList3'", RecyclerView.class);
        target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
        target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll3'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PriceAct target = this.target;
        // A second unbind throws because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting each field to null stops the activity from holding views after unbind.
        target.tvTopMore = null;
        target.tvName = null;
        target.tvTitle1 = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.tv4 = null;
        target.tv5 = null;
        target.tvTitle2 = null;
        target.tv21 = null;
        target.tv22 = null;
        target.rvList2 = null;
        target.tvTitle3 = null;
        target.rvList3 = null;
        target.ll2 = null;
        target.ll3 = null;

        // Removing the listener releases the anonymous class that captures target.
        tvTopMoreView.setOnClickListener(null);
        tvTopMoreView = null;

        // The parent unbinds last, the reverse of the constructor's order.
        super.unbind();
    }
}
