/*
 * Lets the user edit how each column of a bill query table is shown, then saves that layout.
 * initPage loads the column list for the bill type and the current detail mode into the drag
 * adapter. Each row shows a caption, a visible flag, a width and an alignment. Taps on the flag,
 * width or alignment cells change that row's SettingVo in place and redraw the list, and dragging
 * the caption reorders rows. The top-bar save button posts the adapter's whole list as JSON under
 * the same bill type and detail mode, then posts an EventBusUtil on EventBus.
 */
package com.belralia.oms.ui.szx.module.bill;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.belralia.oms.R;
import com.belralia.oms.brodercast.server.ToastManager;
import com.belralia.oms.ui.document.DocumentSearchActivity;
import com.belralia.oms.ui.szx.adapter.base.BaseDragAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ListAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.bill.vo.SettingVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.GsonUtils;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.view.recycleview.DividerItemDecoration;
import com.belralia.oms.utils.EventBusUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 单据查询 表格设置
 */
public class SettingAct extends ListAct<BaseDragAdapter<SettingVo>> {
    @BindView(R.id.tv_bill_type)
    TextView tvBillType;
    @BindView(R.id.tv_top_more)
    TextView tvTopMore;
    /**
     * Read from the intent in onCreate, with 0 when the extra is missing. It keys both the load
     * and the save request, so it must be set before initPage runs.
     */
    private int billType;
    private String billTypeStr;
    /**
     * The three alignment labels in the order getAlignSelectPosition assumes: left, center, right.
     * A row stores the chosen label text itself, not its index.
     */
    private List<String> alignList;

    public SettingAct() {
    }

    /**
     * Starts the screen for a result with requestCode. The extra keys here must stay equal to the
     * ones read in onCreate.
     */
    public static void action(String billTypeStr, int billType, Activity activity, int requestCode) {
        Intent intent = new Intent(activity, SettingAct.class);
        intent.putExtra("billType", billType);
        intent.putExtra("billTypeStr", billTypeStr);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Maps a stored alignment label to its index in alignList so the menu opens with it
     * preselected. Left gives 0 and center gives 1. Anything else, including right, null or
     * unknown text, gives 2.
     */
    private int getAlignSelectPosition(String align) {
        if ("左对齐".equals(align)) {
            return 0;
        } else if ("居中对齐".equals(align)) {
            return 1;
        }
        return 2;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The lines below use rvList, listAdapter and the bound views, so super.onCreate must
        // already have created and bound them.
        super.onCreate(savedInstanceState);
        billTypeStr = getIntent().getStringExtra("billTypeStr");
        billType = getIntent().getIntExtra("billType", 0);
        tvBillType.setText(billTypeStr);
        DividerItemDecoration decoration = new DividerItemDecoration();
        decoration.setmDividerHeight(1);
        rvList.addItemDecoration(decoration);
        rvList.setLayoutManager(getLayoutManager());
        tvTopMore.setText("保存");
        tvTopMore.setVisibility(View.VISIBLE);
        alignList = new ArrayList<>();
        alignList.add("左对齐");
        alignList.add("居中对齐");
        alignList.add("右对齐");

        // Every edit changes the SettingVo held in the adapter's data, and nothing is sent to the
        // server until save is tapped.
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SettingVo settingVo = listAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.iv_2:
                        // Toggles the flag: 1 becomes 0, and any other value, such as 0 or 2,
                        // becomes 1.
                        settingVo.setFVisible(settingVo.getFVisible() == 1 ? 0 : 1);
                        listAdapter.notifyDataSetChanged();
                        break;

                    case R.id.tv_3:
                        ViewHelper.showInputDialog("宽度    列名：" + settingVo.getFCaption(),
                                "请输入宽度", settingVo.getFWidth(), 0, InputType.TYPE_CLASS_NUMBER
                                        | InputType.TYPE_NUMBER_FLAG_DECIMAL,
                                mActivity, new ViewHelper.SimpleConfirmListener() {
                                    @Override
                                    public void confirm(TextView et) {
                                        // Empty input keeps the old width. The keyboard allows
                                        // digits and a decimal point, and the text is stored as
                                        // typed, for example "80.5".
                                        if (!TextUtils.isEmpty(et.getText().toString())) {
                                            settingVo.setFWidth(et.getText().toString());
                                            listAdapter.notifyDataSetChanged();
                                        }
                                    }
                                });
                        break;

                    case R.id.tv_4:
                        ViewHelper.showMenuDialog(alignList, getAlignSelectPosition(settingVo.getFAlign()),
                                mActivity, new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        // The tapped entry's text becomes the new alignment, so
                                        // stored values are the same labels that
                                        // getAlignSelectPosition compares against.
                                        String valueStr = adapter.getData().get(position).toString();
                                        settingVo.setFAlign(valueStr);
                                        listAdapter.notifyDataSetChanged();
                                    }
                                });
                        break;
                }
            }
        });

        // The cast requires the adapter from initAdapter to be a BaseItemDraggableAdapter, or it
        // fails at runtime.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback((BaseItemDraggableAdapter)
                listAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        // Dragging starts from the caption view tv_1 without a long press. tv_1 is not registered
        // as a child click, so dragging does not clash with the edit taps.
        listAdapter.enableDragItem(itemTouchHelper, R.id.tv_1, false);
        itemTouchHelper.attachToRecyclerView(rvList);
        // Runs last, after the adapter and drag support are set up, so the loaded rows arrive with
        // both already in place.
        initPage();
    }

    @Override
    protected BaseDragAdapter<SettingVo> initAdapter() {
        return new BaseDragAdapter<SettingVo>(R.layout.item_bill_setting) {
            @Override
            protected void convert(BaseMyViewHolder holder, SettingVo item) {
                TextView tvName = holder.getView(R.id.tv_1);
                ImageView ivSelect = holder.getView(R.id.iv_2);
                TextView tvWidth = holder.getView(R.id.tv_3);
                TextView tvAlign = holder.getView(R.id.tv_4);
                tvName.setText(item.getFCaption());
                tvWidth.setText(item.getFWidth());
                tvAlign.setText(item.getFAlign());
                ivSelect.setSelected(item.getFVisible() == 1);
                // Registers exactly the three ids handled in onItemChildClick; a view that is not
                // added here produces no child click.
                holder.addOnClickListener(R.id.iv_2).addOnClickListener(R.id.tv_3).addOnClickListener(R.id.tv_4);
            }
        };
    }

    @Override
    protected void initPage() {
        // The detail mode is read from DocumentSearchActivity at request time. The save uses the
        // same call, so load and save address the same format. Only the success case is handled
        // here.
        OkHttpHelper.request(Api.getUserBillFormat(billType, DocumentSearchActivity.getShowDetailsType()), new
                NetCallBack<ResponseVo<List<SettingVo>>>() {
                    @Override
                    public void doSuccess(ResponseVo<List<SettingVo>> response) {
                        initData(response.getData());
                    }
                });
    }

    @Override
    protected int getContentView() {
        return R.layout.act_bill_setting;
    }

    @Override
    protected String getTitleStr() {
        return "表格设置";
    }

    @OnClick(R.id.tv_top_more)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_more:
                // Posts the adapter's current data, in its current row order, as JSON built by
                // GsonUtils. On success it shows a "saved" toast and posts EventBusUtil(true) to
                // subscribers. The screen stays open.
                OkHttpHelper.requestPost(Api.setUserBillFormat(), Api.setUserBillFormat(billType, DocumentSearchActivity
                        .getShowDetailsType(), GsonUtils.getInstance().toJson(
                        listAdapter.getData
                        ())), new NetCallBack<ResponseVo>() {
                    @Override
                    public void doSuccess(ResponseVo response) {
                        ToastManager.show("保存成功");
                        EventBus.getDefault().post(new EventBusUtil(true));
                    }
                });
                break;
        }
    }
}
