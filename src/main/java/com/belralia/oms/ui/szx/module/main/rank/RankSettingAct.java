/*
 * Shows a list of RankSettingPageDataVo rows loaded from the server, where each row can be
 * switched on or off and moved by dragging, and saves the result. onCreate sets up the list and
 * drag support, then calls initPage, whose response fills the adapter through initData. The toggle
 * edits the row objects held by the adapter directly. Tapping the top-right text sends the
 * adapter's whole list in its current order as Gson-made JSON. On success it shows a toast and
 * posts an event on the default EventBus.
 */
package com.belralia.oms.ui.szx.module.main.rank;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.belralia.oms.R;
import com.belralia.oms.brodercast.server.ToastManager;
import com.belralia.oms.ui.szx.adapter.base.BaseDragAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ListAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.main.rank.vo.RankSettingPageDataVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.view.recycleview.DividerItemDecoration;
import com.belralia.oms.utils.EventBusUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

public class RankSettingAct extends ListAct<BaseDragAdapter<RankSettingPageDataVo>> {

    @BindView(R.id.tv_top_more)
    TextView tvTopMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DividerItemDecoration decoration = new DividerItemDecoration();
        decoration.setmDividerHeight(1);
        rvList.addItemDecoration(decoration);
        rvList.setLayoutManager(getLayoutManager());
        // The top-right text is made visible and labelled here so it can act as the save button
        // handled by onViewClicked.
        tvTopMore.setText("保存");
        tvTopMore.setVisibility(View.VISIBLE);
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                RankSettingPageDataVo vo = listAdapter.getItem(position);
                // Only iv_3 clicks reach this listener as child clicks, since convert registers no
                // other child id.
                if (view.getId() == R.id.iv_3) {
                    // Flips the flag: 1 becomes 0, and any other value, 0 included, becomes 1.
                    // notifyDataSetChanged then rebinds every row so iv_3's selected state shows
                    // the new value.
                    vo.setFSel(vo.getFSel() == 1 ? 0 : 1);
                    listAdapter.notifyDataSetChanged();
                }
            }
        });
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(listAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        // With false as the last argument, a drag starts on touching ll_content in a row rather
        // than after a long press; the helper must still be attached to rvList on the next line
        // for drags to be detected.
        listAdapter.enableDragItem(itemTouchHelper, R.id.ll_content, false);
        itemTouchHelper.attachToRecyclerView(rvList);
        // Data is requested only after the adapter, decoration and drag helper are in place.
        initPage();
    }

    @Override
    protected BaseDragAdapter<RankSettingPageDataVo> initAdapter() {
        return new BaseDragAdapter<RankSettingPageDataVo>(R.layout.item_rank_table_setting) {

            @Override
            protected void convert(BaseMyViewHolder helper, RankSettingPageDataVo item) {
                TextView tv1 = helper.getView(R.id.tv_1);
                TextView tv2 = helper.getView(R.id.tv_2);
                ImageView iv3 = helper.getView(R.id.iv_3);
                tv1.setText(item.getFOrder());
                tv2.setText(item.getFName());
                // The on/off state shows only through iv_3's selected state, which is true just
                // for FSel exactly 1.
                iv3.setSelected(item.getFSel() == 1);
                // Registering iv_3 here is what routes its taps to the OnItemChildClickListener
                // set in onCreate.
                helper.addOnClickListener(R.id.iv_3);
            }
        };
    }

    @Override
    protected void initPage() {
        OkHttpHelper.request(Api.top10ReportListGet(), new NetCallBack<ResponseVo<List<RankSettingPageDataVo>>>() {

            @Override
            public void doSuccess(ResponseVo<List<RankSettingPageDataVo>> vo) {
                // Only the data list from the response is handed to initData; this runs only from
                // doSuccess.
                initData(vo.getData());
            }

        });
    }

    @Override
    protected int getContentView() {
        return R.layout.act_rank_table_setting;
    }

    @Override
    protected String getTitleStr() {
        return "设置顺序";
    }

    @OnClick(R.id.tv_top_more)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_more:
                // Only fields of RankSettingPageDataVo marked @Expose are written, so a new field
                // the server must receive needs that annotation.
                Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                // Sends every row, in the adapter's current order, including any moves made by
                // dragging.
                OkHttpHelper.request(Api.top10ReportListSet(gson.toJson(listAdapter.getData())), new NetCallBack<ResponseVo>(mActivity) {
                    @Override
                    public void doSuccess(ResponseVo vo) {
                        ToastManager.show("保存成功");
                        // Posted after the toast so subscribers on the default EventBus can react
                        // to a successful save; this runs only from doSuccess.
                        EventBus.getDefault().post(new EventBusUtil(true));
                    }
                });
                break;
        }
    }
}
