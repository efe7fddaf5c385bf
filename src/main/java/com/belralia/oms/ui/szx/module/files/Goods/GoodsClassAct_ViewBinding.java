/*
 * Binds GoodsClassAct's title bar and search container by id, after the base binding has attached
 * its own views, and detaches them again in unbind. The one-argument constructor looks these views
 * up under the window's decor view, so the activity's layout must already be set.
 */
package com.belralia.oms.ui.szx.module.files.Goods;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.module.files.BaseFilesAct_ViewBinding;

public class GoodsClassAct_ViewBinding extends BaseFilesAct_ViewBinding {
    private GoodsClassAct target;

    public GoodsClassAct_ViewBinding(GoodsClassAct target) {
        this(target, target.getWindow().getDecorView());
    }

    public GoodsClassAct_ViewBinding(GoodsClassAct target, View source) {
        super(target, source);

        this.target = target;

        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
        target.flSearch = Utils.findRequiredViewAsType(source, R.id.fl_search, "field 'flSearch'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        GoodsClassAct target = this.target;
        // A second unbind throws here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llTitle = null;
        target.flSearch = null;

        super.unbind();
    }
}
