/*
 * Shows the barcodes collected for one delivery bill and lets the user start collection, add codes
 * by RFID read or by typing, and end collection. The bill arrives as a Serializable intent extra
 * and is read before super.onCreate, so later steps can use it. Once the reader is ready, initPage
 * loads the bill's saved barcodes, registers them in the inherited mapData, and sets the button
 * and scanning state from the bill's FValue. Each read or typed code is posted to the server and
 * the returned rows are appended. Any change sets isHandle, so leaving returns RESULT_OK to the
 * list screen.
 */
package com.belralia.oms.ui.szx.module.rfid;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belralia.oms.R;
import com.belralia.oms.ui.szx.ScanUtils;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.rfid.base.BaseRfidListRefreshAct;
import com.belralia.oms.ui.szx.module.rfid.base.TagScan;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.NetScanCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.utils.LoadDialog;
import com.smart.library.view.EmptyLayout;

import java.util.List;

public class RfidCodeAct extends BaseRfidListRefreshAct<BaseAdapter<RfidVo.CodeItem>> {

    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_handle)
    TextView tvHandle;

    /**
     * The bill being worked on. It is set from the intent in onCreate and updated in place by
     * handle, so its FValue always drives initStatus.
     */
    private RfidVo.DeliveryItem item;

    /**
     * Set after any successful save or status change. onBack turns it into RESULT_OK so the caller
     * reloads this bill.
     */
    protected boolean isHandle;

    /**
     * Starts this screen for a result. RfidDeliveryAct passes 1002 as code and matches it on
     * return to refresh the selected row.
     */
    public static void action(RfidVo.DeliveryItem item, Activity activity, int code) {
        Intent intent = new Intent(activity, RfidCodeAct.class);
        intent.putExtra("item", item);
        activity.startActivityForResult(intent, code);
    }

    /**
     * Maps the bill state FValue to the button. 0 offers the start label with scanning off, 1
     * offers the end label with scanning on, and 2 shows the end label disabled with scanning off.
     * Any other value leaves the button and scan state as they were.
     */
    private void initStatus() {
        if (item.getFValue() == 0) {
            tvHandle.setText("开始采集");
            tvHandle.setEnabled(true);
            setScanStatus(false);
        } else if (item.getFValue() == 1) {
            tvHandle.setText("结束采集");
            tvHandle.setEnabled(true);
            setScanStatus(true);
        } else if (item.getFValue() == 2) {
            tvHandle.setText("结束采集");
            tvHandle.setEnabled(false);
            setScanStatus(false);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.act_rfid_code;
    }

    @Override
    protected CharSequence getTitleStr() {
        return "条码列表";
    }

    @Override
    protected BaseAdapter<RfidVo.CodeItem> initAdapter() {
        // Each row shows barcode, time and site. The status icon is hidden when valid is 1 and
        // shown for any other value.
        return new BaseAdapter<RfidVo.CodeItem>(R.layout.item_table_3_2) {
            @Override
            protected void convert(BaseMyViewHolder holder, RfidVo.CodeItem item) {
                holder.setText(R.id.tv_1, item.getBarcode())
                        .setText(R.id.tv_2, item.getTime())
                        .setText(R.id.tv_3, item.getSite())
                        .setGone(R.id.iv_status, item.getValid() == 1);
            }
        };
    }

    @Override
    protected void initPage() {
        // Fetches every barcode already saved for this bill and fills the list. Each loaded code
        // is then put into the inherited mapData under its own text, so those codes are tracked
        // the same way as codes added by a scan.
        OkHttpHelper.request(Api.zcxbarcodeList(item.getFInterID()), new NetScanCallBack<ResponseVo<List<RfidVo.CodeItem>>>(){
            @Override
            public void doSuccess(ResponseVo<List<RfidVo.CodeItem>> vo) {
                super.doSuccess(vo);
                LoadDialog.close();
                initData(vo.getData());
                for (RfidVo.CodeItem datum : listAdapter.getData()) {
                    TagScan tagScan = new TagScan(datum.getBarcode(), "", "", 1);
                    mapData.put(datum.getBarcode(), tagScan);
                }
                // The status is applied only after the load, so scanning cannot be switched on
                // before the existing codes are in mapData.
                initStatus();
            }
        });
    }

    /**
     * Saves one code to the bill together with its trans type. On success the returned rows are
     * appended and callBack.success reports the code. If the request fails, the callback is not
     * called from here.
     */
    @Override
    protected void scan(String epc, ScanUtils.CallBack callBack) {
        OkHttpHelper.request(Api.zcxsaveBarcode(item.getFInterID(), item.getFTrantype(), epc), new NetCallBack<ResponseVo<List<RfidVo.CodeItem>>>(){

            @Override
            public void doSuccess(ResponseVo<List<RfidVo.CodeItem>> vo) {
                isHandle = true;
                addData(vo.getData());
                callBack.success(epc);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The item is read before super.onCreate so it is ready for any overridden method the base
        // setup reaches.
        item = (RfidVo.DeliveryItem) getIntent().getSerializableExtra("item");
        super.onCreate(savedInstanceState);
        elView.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }

    /**
     * Runs once the RFID reader is initialised. The load is posted to the UI thread because it
     * touches views and the adapter.
     */
    @Override
    protected void initRfidAfter() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initPage();
            }
        });
    }

    @Override
    protected void onBack() {
        // RESULT_OK is set only when something changed, so the caller skips the refresh otherwise.
        if (isHandle) {
            setResult(RESULT_OK);
        }
        super.onBack();
    }

    @Override
    protected int isShowMoreText() {
        // Puts the manual-entry label on the top-bar more button, which opens showAddDialog
        // through onClick.
        setShowMoreText("手动输入");
        return 0;
    }

    private void showAddDialog() {
            // show() runs before the window is configured, because the content view and input
            // flags are applied to the shown dialog's window. Clearing the two focus flags lets
            // the soft keyboard open for the EditText.
            final Dialog dialog = new AlertDialog.Builder(this).create();
            dialog.show();
            dialog.setCanceledOnTouchOutside(true);
            dialog.getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            dialog.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            dialog.getWindow().setContentView(R.layout.dia_filter);
            final EditText et_name = dialog.getWindow().findViewById(
                    R.id.et_name);
            TextView tv_query = dialog.getWindow().findViewById(
                    R.id.btn_confirm);
            ImageView iv_close = dialog.getWindow().findViewById(
                    R.id.iv_close);
            iv_close.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            et_name.setHint("请输入条码");

            tv_query.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The typed text goes through the same save path as a tag read, with an empty
                    // callback, and is then added to the map directly. The dialog is not dismissed
                    // here; only the close icon or an outside touch dismisses it.
                    String barcode = et_name.getText().toString();
                    scan(barcode, new ScanUtils.CallBack() {
                        @Override
                        public void success(String epc) {

                        }
                    });
                    addMapData(barcode);
                }
            });
    }

    @Override
    @OnClick({R.id.tv_handle, R.id.tv_top_more})
    public void onClick(View view) {

        // When FValue is 0 the handle button asks to start. Otherwise it first waits for
        // scanCompleted and then asks to end. Because initStatus disables the button at FValue 2,
        // the end path runs from state 1.
        switch (view.getId()) {
            case R.id.tv_handle:
                if (item.getFValue() == 0) {
                    handle(1, "开始");
                } else {
                    scanCompleted(new ScanUtils.CallBack() {
                        @Override
                        public void success(String epc) {
                            handle(2, "结束");
                        }
                    });
                }
                break;
            case R.id.tv_top_more:
                showAddDialog();
                break;
        }
    }

    /**
     * Asks for confirmation, then sends the new status to the server. On success the local item
     * takes that FValue and initStatus updates the screen. For example, at FValue 0, handle(1)
     * sets FValue to 1, the button shows the end label and scanning turns on. After ending (status
     * 2), the screen leaves through onBack, which returns RESULT_OK because isHandle was just set.
     */
    private void handle(int status, String label) {
        ViewHelper.showConfirmDialog("是否" + label, mActivity, new ViewHelper.SimpleConfirmListener() {
            @Override
            public void confirm(TextView view) {
                OkHttpHelper.request(Api.zcxScanHandle(item.getFInterID(), status), new NetCallBack<ResponseVo>(mActivity){
                    @Override
                    public void doSuccess(ResponseVo vo) {
                        isHandle = true;
                        item.setFValue(status);
                        initStatus();
                        if (status == 2) {
                            onBack();
                        }
                    }
                });
            }
        });
    }
}
