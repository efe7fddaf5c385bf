/*
 * Binds RankSettingAct's tvTopMore and sends its clicks through a debouncing listener to
 * onViewClicked, after the ListAct_ViewBinding superclass has bound the inherited views. unbind
 * clears this class's field and listener before passing on to the superclass.
 */
package com.belralia.oms.ui.szx.module.main.rank;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.ListAct_ViewBinding;

public class RankSettingAct_ViewBinding extends ListAct_ViewBinding {
    private RankSettingAct target;

    private View view2131299131;

    public RankSettingAct_ViewBinding(RankSettingAct target) {
        this(target, target.getWindow().getDecorView());
    }

    public RankSettingAct_ViewBinding(final RankSettingAct target, View source) {
        // super must run first so the inherited bindings exist; this class keeps its own target
        // field so its unbind can check it separately.
        super(target, source);
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_top_more, "field 'tvTopMore' and method 'onViewClicked'");
        target.tvTopMore = Utils.castView(view, R.id.tv_top_more, "field 'tvTopMore'", TextView.class);
        view2131299131 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RankSettingAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTopMore = null;

        view2131299131.setOnClickListener(null);
        view2131299131 = null;


        // Called last, so the base bindings are released after this subclass's own; a second
        // unbind throws above before it gets here.
        super.unbind();
    }
}
