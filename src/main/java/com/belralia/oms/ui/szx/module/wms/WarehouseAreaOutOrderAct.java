/*
 * Moves selected goods from one warehouse area to another. The goods come either from a scanned
 * source area or from a list passed in by the caller. Scans arrive from the camera screen (request
 * codes 1001 for the source, 1002 for the target) or from the scanner callback, and each is
 * checked with the server before it is used. Tapping rows or the select-all icon toggles the
 * items' select flags, and selected() then recounts them to refresh the footer. Submit needs a
 * verified target code and sends the selected item ids with the checked type. On success it either
 * returns to the caller or resets the screen for another source scan.
 */
package com.belralia.oms.ui.szx.module.wms;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belralia.oms.R;
import com.belralia.oms.ui.common.MipcaActivityCapture;
import com.belralia.oms.ui.data.LargerImageActivity;
import com.belralia.oms.ui.szx.ScanUtils;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.base.ScanListAct;
import com.belralia.oms.ui.szx.module.wms.vo.WarehouseVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.ListUtils;
import com.belralia.oms.ui.szx.utils.TextViewUtils;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.utils.img.ImgLoad;
import com.belralia.oms.ui.szx.view.recycleview.DividerItemDecoration;

import java.io.Serializable;
import java.util.List;

/**
 * 仓库的区域移库
 */
public class WarehouseAreaOutOrderAct extends ScanListAct<BaseAdapter<WarehouseVo.OutOrderItem>> {


    /**
     * @param outData  提货列表数据，从商品管理进入需要，
     */
    public static void action(String title, List<WarehouseVo.OutOrderItem> outData, Activity mContext, int requestCode) {
        // The list is only put in the extra when non-null; onCreate also treats an empty list as
        // absent, so both cases open the screen in scan mode.
        Intent intent = new Intent(mContext, WarehouseAreaOutOrderAct.class);
        if (outData != null) {
            intent.putExtra("list", (Serializable) outData);
        }
        intent.putExtra("title", title);
        mContext.startActivityForResult(intent, requestCode);
    }

    //全选
    @BindView(R.id.iv_select_all)
    ImageView ivSelectAll;
    //选中项统计
    @BindView(R.id.tv_count)
    TextView tvCount;
    //提交
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_foot)
    LinearLayout llFoot;
    //类型
    @BindView(R.id.rg_type)
    RadioGroup rgType;

    /**
     * Target location barcode. It is set only after the server lookup succeeds, is required by
     * submit, and is cleared whenever the type radio changes, so the target must be scanned again
     * after a type switch.
     */
    private String inCode;
    private String outCode;
    private boolean isHandle; //是否操作过
    /**
     * True when the screen was opened with a non-empty list. It hides the source and type rows,
     * sends every scan to the target lookup, and makes a successful submit finish with RESULT_OK.
     */
    private boolean isFromItemManager;

    @BindView(R.id.ll_head)
    LinearLayout llHead;
    //从商品管理页面进入时隐藏
    @BindView(R.id.ll_out)
    LinearLayout llOut;
    //从商品管理页面进入时隐藏
    @BindView(R.id.ll_type)
    LinearLayout llType;

    //选择的移出分区
    @BindView(R.id.tv_out)
    TextView tvOut;
    @BindView(R.id.tv_scan_out)
    TextView tvScanOut;
    //选择的移入分区
    @BindView(R.id.tv_in)
    TextView tvIn;
    @BindView(R.id.tv_scan_in)
    TextView tvScanIn;

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return DividerItemDecoration.getBig();
    }


    @Override
    protected int getContentView() {
        return R.layout.act_wms_warehouse_area_out_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Row tap flips that item's flag and redraws only that row, then selected() recomputes the
        // select-all icon, count text and submit state.
        listAdapter.setOnItemClickListener((adapter, view, position) -> {
            WarehouseVo.OutOrderItem item = listAdapter.getData().get(position);
            item.setSelect(!item.isSelect());
            listAdapter.notifyItemChanged(position);
            selected();
        });

        listAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            WarehouseVo.OutOrderItem item = listAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.iv_img:
                    LargerImageActivity.action(item.getFImageUrl(), mActivity);
                    break;
            }
        });

        // A non-null, non-empty list switches to item-manager mode; otherwise the list starts
        // empty until a source area is scanned.
        List<WarehouseVo.OutOrderItem> list = (List<WarehouseVo.OutOrderItem>) getIntent().getSerializableExtra("list");
        if (list != null && list.size() > 0) {
            isFromItemManager = true;
            llOut.setVisibility(View.GONE);
            llType.setVisibility(View.GONE);
            initPageData(list);
            selected();
        }
        ((RadioButton) rgType.getChildAt(0)).setChecked(true);
        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                inCode = "";
                tvIn.setText(null);
            }
        });
    }

    @Override
    protected BaseAdapter<WarehouseVo.OutOrderItem> initAdapter() {
        return new BaseAdapter<WarehouseVo.OutOrderItem>(R.layout.item_wms_warehouse_area_out_order) {
            @Override
            protected void convert(BaseMyViewHolder helper, WarehouseVo.OutOrderItem item) {
                ImageView iv_img = helper.getView(R.id.iv_img);
                ImgLoad.loadImg(item.getFImageUrl(), iv_img, R.mipmap.ic_files_default);
                ImageView iv_select = helper.getView(R.id.iv_select);
                iv_select.setImageResource(item.isSelect() ? R.mipmap.ic_distribution_entry_select_1 : R.mipmap.ic_distribution_entry_select_2);
                helper.setText(R.id.tv_name, item.getFName())
                        .setText(R.id.tv_code, item.getFBarCode());
                TextView tv_place = helper.getView(R.id.tv_place);
                TextViewUtils.setText(tv_place, item.getFStorePlace());

                helper.addOnClickListener(R.id.iv_img);
            }
        };
    }

    @Override
    protected CharSequence getTitleStr() {
        return getIntent().getStringExtra("title");
    }

    @Override
    protected void initPage() {

    }


    /**
     * Counts selected items to drive the footer. The select-all icon is on only when every item is
     * selected and there is at least one item; for example, 3 of 5 selected leaves it off, enables
     * submit and shows a count of 3, while an empty list gives 0 and keeps submit disabled.
     */
    private void selected() {
        int selectCount = 0;
        for (WarehouseVo.OutOrderItem item : listAdapter.getData()) {
            if (item.isSelect()) {
                selectCount++;
            }
        }
        if (selectCount == 0) {
            ivSelectAll.setSelected(false);
        } else if (selectCount == listAdapter.getData().size()) {
            ivSelectAll.setSelected(true);
        } else {
            ivSelectAll.setSelected(false);
        }
        ivSelectAll.setImageResource(ivSelectAll.isSelected() ? R.mipmap.ic_distribution_entry_select_1 : R.mipmap.ic_distribution_entry_select_2);
        tvSubmit.setEnabled(selectCount > 0);
        tvCount.setText(String.format("共选择%s个产品", selectCount));
        isHandle = true;
    }

    @Override
    @OnClick({R.id.iv_select_all, R.id.tv_scan_in, R.id.tv_scan_out, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_select_all:
                // Every item gets the opposite of the current select-all state, so a partial
                // selection becomes all selected and a full selection becomes none.
                for (WarehouseVo.OutOrderItem item : listAdapter.getData()) {
                    item.setSelect(!ivSelectAll.isSelected());
                }
                listAdapter.notifyDataSetChanged();
                selected();
                break;
            //扫描移入分区
            case R.id.tv_scan_in:
                MipcaActivityCapture.action(mActivity, 1002);
                break;
            //扫描移出分区
            case R.id.tv_scan_out:
                // Confirming opens the camera scan with request code 1001, whose result
                // onActResultOK hands to initOut.
                ViewHelper.showWarnDialog(isTipBack(), "数据未保存，是否重新扫描取单？", mActivity, new ViewHelper.SimpleConfirmListener() {
                    @Override
                    public void confirm(TextView view) {
                        MipcaActivityCapture.action(mActivity, 1001);
                    }
                });
                break;
            case R.id.tv_submit:
                // A target location must have been verified by initIn first; selections alone
                // cannot be submitted.
                if (TextUtils.isEmpty(inCode)) {
                    toastFail("请扫描移入库位！");
                    return;
                }
                // The checked radio button's label is sent as the move type, the same text initOut
                // used when loading the source area.
                RadioButton radioButton = findViewById(rgType.getCheckedRadioButtonId());
                OkHttpHelper.request(Api.moveAreaSave(inCode, radioButton.getText().toString(), ListUtils.list2String(listAdapter.getData(), new ListUtils.CallBack<WarehouseVo.OutOrderItem>() {
                    @Override
                    public Object getValue(WarehouseVo.OutOrderItem item) {
                        // Unselected items map to null, so only selected items contribute their
                        // ids to the string built from the list.
                        return item.isSelect() ? item.getFItemId() : null;
                    }
                })), new NetCallBack<ResponseVo>(mActivity) {
                    @Override
                    public void doSuccess(ResponseVo data) {
                        toastSuccess("移库成功！");
                        // In item-manager mode the caller gets RESULT_OK and the screen closes;
                        // otherwise head, foot, both location labels and codes are reset so a new
                        // source area can be scanned.
                        if (isFromItemManager) {
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            llHead.setVisibility(View.GONE);
                            llFoot.setVisibility(View.GONE);
                            initData(null);
                            tvIn.setText(null);
                            tvOut.setText(null);
                            inCode = null;
                            outCode = null;
                            isHandle = false;
                        }
                    }
                });
                break;
        }
    }

    @Override
    protected boolean isTipBack() {
        return false;
    }

    @Override
    protected void onActResultOK(int requestCode, Intent data) {
        super.onActResultOK(requestCode, data);
        // Both codes read the scanned text from the "value" extra; 1001 is the source area and
        // 1002 the target location.
        switch (requestCode) {
            case 1001:
                initOut(data.getStringExtra("value"));
                break;
            case 1002:
                initIn(data.getStringExtra("value"));
                break;
        }
    }

    private void initIn(String barCode) {
        // inCode and the label change only on success, so a rejected barcode leaves any earlier
        // target in place.
        OkHttpHelper.request(Api.movetoAreaGet(barCode), new NetCallBack<ResponseVo<String>>(mActivity) {
            @Override
            public void doSuccess(ResponseVo<String> data) {
                inCode = barCode;
                tvIn.setText(data.getData());
            }
        });
    }

    private void initOut(String barCode) {
        RadioButton radioButton = findViewById(rgType.getCheckedRadioButtonId());
        // The source lookup sends the current type label along with the barcode; the returned area
        // name fills tvOut and its goods list replaces the page data.
        OkHttpHelper.request(Api.movefromAreaGet(barCode, radioButton.getText().toString()), new NetCallBack<ResponseVo<WarehouseVo.OutOrderPageData>>(mActivity) {
            @Override
            public void doSuccess(ResponseVo<WarehouseVo.OutOrderPageData> data) {
                tvOut.setText(data.getData().getAreaname());
                outCode = barCode;
                initPageData(data.getData().getGoodslist());
            }
        });
    }

    /**
     * Head and foot are made visible only when the loaded list has items; an empty result does not
     * hide them here. The count text is reset to zero without changing item flags.
     */
    private void initPageData(List<WarehouseVo.OutOrderItem> list) {
        initData(list);
        if (listAdapter.getData().size() > 0) {
            llHead.setVisibility(View.VISIBLE);
            llFoot.setVisibility(View.VISIBLE);
        }
        tvCount.setText("共选择0个产品");
        isHandle = false;
    }

    @Override
    protected ScanUtils.CallBack getCallBack() {
        return new ScanUtils.CallBack() {
            @Override
            public void success(String code) {
                // A scanner read fills the source area first, and every later read is treated as a
                // target location. In item-manager mode there is no source step, so every read
                // goes to the target.
                if (TextUtils.isEmpty(tvOut.getText()) && !isFromItemManager) {
                    initOut(code);
                } else {
                    initIn(code);
                }
            }
        };
    }
}
