/*
 * Binds MsgJoinAct's etSearch to the required et_search view found under the given root, which by
 * default is the window's decor view. unbind clears that field, then lets the parent binding clear
 * its own fields. A second unbind throws IllegalStateException because target is already null.
 */
package com.belralia.oms.ui.szx.module.main.msg;

import android.view.View;

import butterknife.internal.Utils;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.ListRefreshAct_ViewBinding;
import com.belralia.oms.ui.szx.view.XEditText;

public class MsgJoinAct_ViewBinding extends ListRefreshAct_ViewBinding {
    private MsgJoinAct target;

    public MsgJoinAct_ViewBinding(MsgJoinAct target) {
        this(target, target.getWindow().getDecorView());
    }

    public MsgJoinAct_ViewBinding(MsgJoinAct target, View source) {
        super(target, source);

        this.target = target;

        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", XEditText.class);
    }

    @Override
    public void unbind() {
        MsgJoinAct target = this.target;
        // Guards against a double unbind; target is nulled first so any later call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;

        super.unbind();
    }
}
