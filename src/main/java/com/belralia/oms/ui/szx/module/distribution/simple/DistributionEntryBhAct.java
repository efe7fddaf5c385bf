/*
 * Stocking detail list screen that adds a print action to its base list. Callers start it through
 * action, which packs the flags, the bill item and the selected bills into the Intent and waits
 * for a result under the given request code. When bills are selected, each row also shows its
 * organisation name. The top-right icon, labelled for printing, opens the Bluetooth print screen
 * for the item's stocking key, and every other click goes to the base handler.
 */
package com.belralia.oms.ui.szx.module.distribution.simple;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.module.distribution.simple.vo.DistributionVo;
import com.belralia.oms.ui.szx.utils.TextViewUtils;

import java.io.Serializable;
import java.util.List;

public class DistributionEntryBhAct extends DistributionEntryBhBaseAct {
    public static void action(boolean scanAndSetQty,boolean canPrint, boolean canStart, String canNotStartErrorMsg, final DistributionVo.Item item,List<DistributionVo.Item> selectList, Activity mContext, int requestCode) {
        Intent intent = new Intent(mContext, DistributionEntryBhAct.class);
        intent.putExtra("scanAndSetQty", scanAndSetQty);
        intent.putExtra("canPrint", canPrint);
        intent.putExtra("canStart", canStart);
        intent.putExtra("canNotStartErrorMsg", canNotStartErrorMsg);
        intent.putExtra("item", item);// 单据
        // The list is cast to Serializable so it travels as a single extra, which means its
        // elements must be serializable too. DistributionEntryBhBaseAct reads it back under the
        // same key.
        intent.putExtra("selectList", (Serializable) selectList);
        mContext.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onAdapterConvert(BaseViewHolder helper, DistributionVo.Entry entry) {
        // The organisation name is filled in only for a non-empty selection. With a null or empty
        // selectList, the row keeps whatever its layout shows.
        if (selectList!=null && selectList.size()>0){
            TextView tv_orga_name = (TextView)helper.getView(R.id.tv_orga_name);
            TextViewUtils.setText(tv_orga_name, entry.getFOrgaName());
        }
    }

    @Override
    protected int isShowMoreImg() {
        // Labels the top-right icon for printing, then returns 1 to the base class's show-more
        // hook.
        setShowMoreImg("打印");
        return 1;
    }

    @Override
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_top_more){
            PrintBluetoothBhAct.action(item.getFbhKey(),mActivity);
        }else {
            super.onViewClicked(view);
        }
    }
}
