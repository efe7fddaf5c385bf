/*
 * Connects DetailsPackageAct to its layout by finding the heading and top-centre text views and
 * storing them in the activity's fields. unbind clears both fields and then hands the rest of the
 * cleanup to the parent binding.
 */
package com.belralia.oms.ui.szx.module.distribution;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.ListRefreshAct_ViewBinding;

public class DetailsPackageAct_ViewBinding extends ListRefreshAct_ViewBinding {
    private DetailsPackageAct target;

    public DetailsPackageAct_ViewBinding(DetailsPackageAct target) {
        // Without an explicit root view, the lookup searches the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    public DetailsPackageAct_ViewBinding(DetailsPackageAct target, View source) {
        super(target, source);

        this.target = target;

        target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", AppCompatTextView.class);
        target.tvTopCenter = Utils.findRequiredViewAsType(source, R.id.tv_top_center, "field 'tvTopCenter'", TextView.class);
    }

    @Override
    public void unbind() {
        DetailsPackageAct target = this.target;
        // Calling unbind twice fails here, before anything is cleared a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHead = null;
        target.tvTopCenter = null;

        super.unbind();
    }
}
