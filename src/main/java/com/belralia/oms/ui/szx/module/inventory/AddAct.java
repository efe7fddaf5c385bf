/*
 * Creates an inventory order for one warehouse and hands the new order back to the screen that
 * opened it. action starts this screen for a result and passes the warehouse id, the warehouse
 * name and a list position. onCreate reads those extras back. A submit tap sends the id and the
 * remarks through OkHttpHelper. On success it returns the created InventoryOrderVo and the
 * unchanged position with RESULT_OK, then closes.
 */
package com.belralia.oms.ui.szx.module.inventory;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.base.BaseAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.inventory.vo.InventoryOrderVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;

/**
 * 新增盘点单
 */
public class AddAct extends BaseAct {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_remarks)
    AppCompatEditText etRemarks;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Both default to 0 if the extra is missing; position is never used here except to be echoed
     * back in the result.
     */
    private int inventoryId, position;


    /**
     * startActivityForResult lets the caller match the RESULT_OK reply from doSuccess by its
     * requestCode.
     */
    public static void action(int inventoryId, String name, int position, Activity mActivity, int requestCode) {
        Intent intent = new Intent(mActivity, AddAct.class);
        intent.putExtra("inventoryId", inventoryId);
        intent.putExtra("name", name);
        intent.putExtra("position", position);
        mActivity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inventoryId = getIntent().getIntExtra("inventoryId", 0);
        position = getIntent().getIntExtra("position", 0);
        tvName.setText("盘点仓库：" + getIntent().getStringExtra("name"));
    }


    /**
     * tv_name is bound here but has no case in the switch, so tapping it does nothing.
     */
    @OnClick({R.id.tv_name, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // The remarks are sent exactly as typed, possibly empty, with no check before the
                // request.
                OkHttpHelper.request(Api.addInventoryOrder(inventoryId, etRemarks.getText().toString()), new NetCallBack<ResponseVo<InventoryOrderVo>>(mActivity) {
                    @Override
                    public void doSuccess(ResponseVo<InventoryOrderVo> json) {
                        toastSuccess(json.getMsg());
                        Intent intent = new Intent();
                        intent.putExtra("InventoryOrderVo", json.getData());
                        intent.putExtra("position", position);
                        // A result is set only on success; if the request fails, the screen stays
                        // open and the caller gets nothing.
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
                break;
        }
    }

    @Override
    protected String getTitleStr() {
        return "新增盘点单";
    }

    @Override
    protected int getContentView() {
        return R.layout.act_inventory_add;
    }
}
