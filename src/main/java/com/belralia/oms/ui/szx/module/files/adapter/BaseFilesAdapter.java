/*
 * Base list adapter for record items that shows or hides the attachment icon for each row.
 * Subclasses call super.convert first and then bind their own views on the same holder.
 */
package com.belralia.oms.ui.szx.module.files.adapter;

import android.view.View;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.module.files.vo.BaseFilesVo;

public abstract class BaseFilesAdapter<T extends BaseFilesVo> extends BaseAdapter<T> {

    public BaseFilesAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseMyViewHolder helper, T item) {
         // A FHasFile value of exactly 1 shows the icon; any other value removes it from the
         // layout with GONE, so it takes no space.
         helper.getView(R.id.iv_files).setVisibility(item.getFHasFile()==1?View.VISIBLE:View.GONE);
    }
}
