/*
 * Shows one tab's regions and returns the tapped place as the activity result. The arguments carry
 * the tab title and the full region list. initPage shows every entry for the title 全部; for any
 * other title it shows only the entries whose group equals that title.
 */
package com.belralia.oms.ui.szx.module.wms;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ListFra;
import com.belralia.oms.ui.szx.module.wms.vo.WmsVo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrgaRegionFra extends ListFra<BaseAdapter<WmsVo.OrgaRegion>> {

    private String head;
    private List<WmsVo.OrgaRegion> list;

    public static OrgaRegionFra newInstance(String head, List<WmsVo.OrgaRegion> lists) {
        OrgaRegionFra fragment = new OrgaRegionFra();
        Bundle args = new Bundle();
        args.putString("head", head);
        // The cast needs the passed list to be Serializable; otherwise it throws
        // ClassCastException.
        args.putSerializable("list", (Serializable) lists);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        head = getArguments().getString("head");
        list = (List<WmsVo.OrgaRegion>) getArguments().getSerializable("list");
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's current data, so the position matches the filtered list
                // rather than the full one.
                WmsVo.OrgaRegion data = listAdapter.getData().get(position);
                Intent intent = new Intent();
                intent.putExtra("value", data.getPlace());
                // Sets RESULT_OK with the place under "value" and finishes the host activity,
                // which closes the picker.
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
        initPage();
    }

    @Override
    protected BaseAdapter<WmsVo.OrgaRegion> initAdapter() {
        return new BaseAdapter<WmsVo.OrgaRegion>(R.layout.item_text) {
            @Override
            protected void convert(BaseMyViewHolder helper, WmsVo.OrgaRegion item) {
                helper.setText(R.id.tv_name, item.getPlace());
            }
        };
    }

    @Override
    protected void initPage() {
        if ("全部".equals(head)) {
            initData(list);
            return;
        }
        // Example: groups [A, B, A] with the title A yield the first and third entries, in their
        // original order. A title that matches nothing yields an empty list.
        List<WmsVo.OrgaRegion> groupList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            WmsVo.OrgaRegion orgaRegion = list.get(i);
            if (head.equals(orgaRegion.getGroup())) {
                groupList.add(orgaRegion);
            }
        }
        initData(groupList);
    }
}
