/*
 * Abstract base activity that gives bill screens a permission-driven tool menu. initToolMenu asks
 * the server which actions a bill allows and rebuilds `tools` as a list of label strings. showMenu
 * shows those labels and dispatches on the tapped text: edit or copy screens, state-change
 * requests, printing, receivables, in/out transfers, or an attachment upload dialog. handleBill
 * sends a numeric action code, then calls the matching subclass hook and updateStatus. Transfer
 * results come back through onActivityResult with request code 1004 and are cached per bill in
 * submitMap, which the next transfer for that bill reuses.
 */
package com.belralia.oms.ui.szx.module.order;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.brodercast.server.ToastManager;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.helper.upload.UploadView;
import com.belralia.oms.ui.szx.helper.upload.UploadVo;
import com.belralia.oms.ui.szx.module.order.vo.BillPageDataVo;
import com.belralia.oms.ui.szx.module.order.vo.PrintVo;
import com.belralia.oms.ui.szx.module.pay.ReceivablesAct;
import com.belralia.oms.ui.szx.module.print.PrintCloudAct;
import com.belralia.oms.ui.szx.module.search.vo.ToolMenuVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.DimenUtils;
import com.belralia.oms.ui.szx.utils.ScreenUtils;
import com.belralia.oms.ui.szx.utils.ViewHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class ToolMenuAct extends BaseActivity {
    /**
     * Its current text is passed as the title when opening OrderAct for edit or copy.
     */
    protected TextView tvTitle;
    protected int currentHandlePosition;//工具栏时 当前弹出菜单点击的 position
    protected List<String> tools;
    protected Activity mActivity;
    /**
     * Set on every showMenu call and used as the submitMap key in onActivityResult, so a transfer
     * result is filed under the bill whose menu was opened last.
     */
    private int currentBillId;//弹出菜单 当前单据id

    /**
     * 每个界面 初始化state标记：
     * 1 --> 可以修改
     * 其他 --> 不能修改
     */
    protected int allowEdit;
    /**
     * Keyed by the bill id as a decimal string, e.g. 57 becomes "57"; a bill with no stored result
     * yields null, which is passed to InOutAct as is.
     */
    private Map<String, List<BillPageDataVo.Submit>> submitMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        submitMap = new HashMap<>();
        tvTitle = (TextView) findViewById(R.id.tv_top_center);
        mActivity = ToolMenuAct.this;
        // Defaults to editable; subclasses must lower it to block the edit entry.
        allowEdit = 1;
        // Starts empty so a menu opened before the grant request returns shows no items instead of
        // failing on null.
        tools = new ArrayList<>();
    }

    /**
     * 根据单据id 获取当前可用工具栏 菜单
     */
    protected void initToolMenu(final int billId) {
        // Asynchronous: until this succeeds, `tools` holds whatever list it had before.
        OkHttpHelper.request(Api.billMenuGrant(billId), new NetCallBack<ResponseVo<ToolMenuVo>>() {
            @Override
            public void doSuccess(ResponseVo<ToolMenuVo> vo) {
                ToolMenuVo data = vo.getData();
                // A fresh list on each response keeps repeated calls from adding duplicate labels.
                tools = new ArrayList<>();
                // The order of these checks is the order of the menu items. Each flag counts only
                // when it equals exactly 1.
                if (data.getFCopyNew() == 1) tools.add("复制新增");
                if (data.getFEdit() == 1) tools.add("修改");
                // One grant flag adds two entries here, and the cancel flag below likewise adds
                // both "作废" and "复用".
                if (data.getFCheck() == 1) {
                    tools.add("审核");
                    tools.add("反审核");
                }
                if (data.getFDel() == 1) tools.add("删除");
                if (data.getFCancel() == 1) {
                    tools.add("作废");
                    tools.add("复用");
                }
                if (data.getFPrint() == 1) tools.add("打印&分享");
                if (data.getFRk() == 1) tools.add("转入库");
                if (data.getFCk() == 1) tools.add("转出库");
                if (data.getFSk() == 1) tools.add("去收款");
                if (data.getFAddFiles() == 1) tools.add("上传附件");
                if (data.getFClose() == 1) tools.add("关闭");
            }

        });
    }

    protected void showMenu(final String kpType, final int billId, final int billType, final int customerId, final int customerBranchId) {
        currentBillId = billId;
        // The adapter position indexes `tools`, so the list must not change between showing the
        // dialog and a tap.
        ViewHelper.showMenuDialog(tools, mActivity, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Dispatch is by label text, so every string here must match the one added in
                // initToolMenu exactly; a label with no branch does nothing.
                String toolName = tools.get(position);
                if ("修改".equals(toolName)) {
                    if (allowEdit == 1) {
                        // Edit and copy-new differ only in the fifth argument, 0 here and 1 for
                        // copy.
                        OrderAct.action(true, customerId, currentBillId, billType, 0, tvTitle.getText().toString(), true, mActivity);
                    } else {
                        ToastManager.show("当前单据不允许修改（可能已审核/没有权限/非本期）");
                    }
                } else if ("复制新增".equals(toolName)) {
                    OrderAct.action(true, customerId, currentBillId, billType, 1, tvTitle.getText().toString(), true, mActivity);
                } else if ("作废".equals(toolName)) {
                    // Void, delete and close ask for confirmation first; reuse, check and uncheck
                    // send the request at once.
                    ViewHelper.showConfirmDialog("是否作废该单据", mActivity, new ViewHelper.SimpleConfirmListener() {
                        @Override
                        public void confirm(TextView view) {
                            handleBill(billId, billType, 1, 0);
                        }
                    });
                } else if ("复用".equals(toolName)) {
                    handleBill(billId, billType, 2, 0);
                } else if ("删除".equals(toolName)) {
                    ViewHelper.showConfirmDialog("是否删除该单据", mActivity, new ViewHelper.SimpleConfirmListener() {
                        @Override
                        public void confirm(TextView view) {
                            handleBill(billId, billType, 3, 0);
                        }
                    });
                } else if ("审核".equals(toolName)) {
                    handleBill(billId, billType, 4, 0);
                } else if ("反审核".equals(toolName)) {
                    handleBill(billId, billType, 5, 0);
                } else if ("关闭".equals(toolName)) {
                    ViewHelper.showConfirmDialog("是否关闭该单据", mActivity, new ViewHelper.SimpleConfirmListener() {
                        @Override
                        public void confirm(TextView view) {
                            handleBill(billId, billType, 8, 0);
                        }
                    });
                } else if ("打印&分享".equals(toolName)) {
                    PrintCloudAct.action(billId, billType, mActivity);
                } else if ("去收款".equals(toolName)) {
                    // The receivables screen takes the bill id as a string.
                    ReceivablesAct.action(customerId, "" + billId, mActivity);
                } else if ("转入库".equals(toolName)) {
                    // The boolean picks the direction: true for the in-transfer, false for the
                    // out-transfer below. Request code 1004 is what onActivityResult matches to
                    // store the returned submit list.
                    InOutAct.action(kpType, 0, "订单转入库", true, customerId, customerBranchId, currentBillId, 1212, submitMap.get("" + currentBillId), mActivity, 1004);
                } else if ("转出库".equals(toolName)) {
                    InOutAct.action(kpType, 0, "订单转出库", false, customerId, customerBranchId, currentBillId, 2222, submitMap.get("" + currentBillId), mActivity, 1004);
                } else if ("上传附件".equals(toolName)) {
                    View diaView = View.inflate(mActivity, R.layout.dia_upload, null);
                    final UploadView uv_view = diaView.findViewById(R.id.uv_view);
                    TextView tv_submit = diaView.findViewById(R.id.tv_submit);
                    ImageView iv_close = diaView.findViewById(R.id.iv_close);
                    // The header is hidden and at most 6 attachments are shown.
                    uv_view.setShowHeader(false).setMaxShowCount(6).init(mActivity);
                    // Created before the listeners so both the submit and close handlers can
                    // dismiss it.
                    final Dialog dialog = new AlertDialog.Builder(mActivity).create();
                    tv_submit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Sends the view's whole current URL list for this bill. The dialog
                            // closes and the subclass hook runs only on success.
                            OkHttpHelper.request(Api.billDetailFilesSet(billType, billId, uv_view.getFileUrlList()), new NetCallBack<ResponseVo>(mActivity) {
                                @Override
                                public void doSuccess(ResponseVo vo) {
                                    ToastManager.show("附件提交成功");
                                    dialog.dismiss();
                                    handleSubmitFiles();//处理提交成功
                                }
                            });
                        }
                    });
                    iv_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // isHandle true means unsent changes exist, so closing needs
                            // confirmation; otherwise the dialog closes at once.
                            if (uv_view.isHandle()) {
                                ViewHelper.showConfirmDialog("未提交附件，是否关闭弹窗？", mActivity, new ViewHelper.SimpleConfirmListener() {
                                    @Override
                                    public void confirm(TextView tv_ok) {
                                        dialog.dismiss();
                                    }
                                });
                            } else {
                                dialog.dismiss();
                            }
                        }
                    });
                    // Existing attachments load asynchronously, so the dialog may appear empty and
                    // fill in when the response arrives.
                    OkHttpHelper.request(Api.billDetailFilesGet(billType, billId), new NetCallBack<ResponseVo<List<BillPageDataVo.Files>>>() {
                        @Override
                        public void doSuccess(ResponseVo<List<BillPageDataVo.Files>> vo) {
                            List<UploadVo> voList = new ArrayList<UploadVo>();
                            List<BillPageDataVo.Files> data = vo.getData();
                            // Each server file becomes an UploadVo carrying its URL, name and
                            // allowdel flag.
                            for (BillPageDataVo.Files file : data) {
                                voList.add(new UploadVo(file.getFileurl(), file.getFilename(), file.getAllowdel()));
                            }
                            uv_view.initData(voList);
                        }
                    });


                    dialog.setCanceledOnTouchOutside(false);
                    // show() comes first because the window's content and layout attributes are
                    // set on the window after the dialog is shown.
                    dialog.show();
                    Window window = dialog.getWindow();
                    // Clearing this flag lets the soft keyboard appear for views inside the custom
                    // content.
                    window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    window.setContentView(diaView);
                    WindowManager.LayoutParams params = window.getAttributes();
                    // Screen width less 60dp converted to pixels. For a 1080px-wide screen at
                    // density 3, that is 1080 − 180 = 900px.
                    params.width = ScreenUtils.getScreenWidth() - DimenUtils.dp2px(60.0F);
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    params.gravity = Gravity.CENTER;
                    window.setAttributes(params);
                }
            }
        });
    }

    private void handleBill(final int billId, final int billType, final int type, final int secType) {
        // Action codes follow the menu: 1 void, 2 reuse, 3 delete, 4 check, 5 uncheck, 8 close.
        // secType is not part of the request.
        OkHttpHelper.request(Api.handleBill(billId, billType, type), new NetCallBack<ResponseVo<BillPageDataVo.Status>>() {
            @Override
            public void doSuccess(ResponseVo<BillPageDataVo.Status> vo) {
                // A code outside the switch calls no hook but still updates the status below.
                switch (type) {
                    case 1:
                        handleBill1();
                        break;
                    case 2:
                        handleBill2();
                        break;
                    case 3:
                        handleBill3();
                        break;
                    case 4:
                        handleBill4();
                        break;
                    case 5:
                        handleBill5();
                        break;
                    case 8:
                        handleBill8();
                        break;
                }
                // Runs after the hook for every code, so subclasses receive the server's new
                // status even after a delete or void.
                updateStatus(vo.getData());
            }
        });
    }


    protected abstract void handleBill8();

    protected abstract void handleBill5();

    protected abstract void handleBill4();

    protected abstract void handleBill3();

    protected abstract void handleBill2();

    protected abstract void handleBill1();

    protected abstract void updateStatus(BillPageDataVo.Status status);


    /**
     * 处理提交成功
     **/
    protected abstract void handleSubmitFiles();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return for request 1004 is handled here; every other result goes to
        // the superclass.
        if (resultCode == RESULT_OK && requestCode == 1004) {
            List<BillPageDataVo.Submit> submitList = (List<BillPageDataVo.Submit>) data.getSerializableExtra("submitList");
            // Overwrites any earlier list for the same bill, so the next transfer from this bill
            // starts from the latest submitted values.
            submitMap.put("" + currentBillId, submitList);
            PrintVo vo = (PrintVo) data.getSerializableExtra("PrintVo");
            // The result dialog appears only when the returned PrintVo carries a non-empty result
            // string.
            if (!TextUtils.isEmpty(vo.getResultStr())) {
                ViewHelper.showResultDialog(vo.getResultStr(), 1, mActivity);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
