/*
 * Stocking detail list that can merge several bills into one view. The selected bills are read
 * from the launch Intent before the parent's onCreate runs. The class then overrides the parent's
 * hooks: the title, the type label, type code 1, the edit screen to open, and the bill and id
 * strings. When the current item is checked, the title's bill count and both id strings come from
 * the whole selection; otherwise they fall back to the parent.
 */
package com.belralia.oms.ui.szx.module.distribution.simple;

import android.os.Bundle;

import com.belralia.oms.ui.szx.module.distribution.simple.vo.DistributionVo;
import com.belralia.oms.ui.szx.utils.ListUtils;

import java.util.List;

/**
 * 备货明细列表（可多单合并）
 */
public class DistributionEntryBhBaseAct extends DistributionEntryBhYhAct<DistributionVo.Entry> {
    /**
     * Bills chosen for merging, set in onCreate from the "selectList" extra. It is null when the
     * Intent carries no such extra.
     */
    protected List<DistributionVo.Item> selectList;

    @Override
    protected CharSequence getTitleStr() {
        String title = item.getFBillNo();
        // A checked item means a merged view, so selectList must be non-null here. For example,
        // three selected bills give the bill number followed by a count of 3.
        if (item.isCheck()){
            title += "（共"+selectList.size()+"单）";
        }
        return getTitleSubStr(title, item.getFOrgaName());
    }

    @Override
    protected String getTypeStr() {
        return "备货";
    }

    @Override
    protected void actionEntryEdit(DistributionVo.Entry entry) {
        // Opens the stocking edit screen for this entry with request code 1001. It passes the
        // current item's type, its stock area or stock id, and its stocking key.
        DistributionEntryEditBhAct.action(entry.getFItemID(), entry.getFInterID(), item.getFTrantype(), item.getFStockAreaIDOrStockId(), item.getFbhKey(), mActivity, 1001);
    }

    @Override
    protected int getType() {
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so that selectList is already set if the parent's creation
        // calls any overridden hook that reads it.
        selectList = (List<DistributionVo.Item>) getIntent().getSerializableExtra("selectList");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getBillIds() {
        // For a checked item, ListUtils.list2String joins each selected bill's FInterID. getIds
        // below does the same with FId.
        return item.isCheck() ? ListUtils.list2String(selectList, new ListUtils.CallBack<DistributionVo.Item>() {
            @Override
            public Object getValue(DistributionVo.Item item) {
                return item.getFInterID();
            }
        }) : super.getBillIds();
    }

    @Override
    protected String getIds() {
        return item.isCheck() ? ListUtils.list2String(selectList, new ListUtils.CallBack<DistributionVo.Item>() {
            @Override
            public Object getValue(DistributionVo.Item item) {
                return item.getFId();
            }
        }) : super.getIds();
    }
}
