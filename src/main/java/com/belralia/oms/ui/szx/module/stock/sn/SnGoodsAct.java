/*
 * Screen for recording serial-numbered scans against one goods line of a bill, and for returning
 * the scanned total to the caller. onCreate reads the bill id and goods from the Intent, prepares
 * a brand-specific scanner, and calls initPage, which loads the saved rows and fills the footer.
 * Hardware scans arrive in getCallBack, camera scans in onActResultOK and typed codes in
 * showAddDialog. All of them go through add, which validates with checkAdd, posts snScanSave, and
 * updates the list and footer when the request succeeds. The shared field currentExchange must be
 * set by a scan button before a hardware scan, because the scan callback reads it.
 */
package com.belralia.oms.ui.szx.module.stock.sn;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.device.ScanManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.common.MipcaActivityCapture;
import com.belralia.oms.ui.szx.PLog;
import com.belralia.oms.ui.szx.ScanUtils;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.base.ScanListAct;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.NetScanCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.BigDecimalUtils;
import com.belralia.oms.ui.szx.utils.ListUtils;
import com.belralia.oms.ui.szx.utils.SoundUtils;
import com.belralia.oms.ui.szx.utils.TextViewUtils;
import com.sunmi.scanner.IScanInterface;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Each row holds one serial with either a pack count or a loose-unit count, plus its base-unit
 * total FQty. The listAdapter, addData, initData and toastFail used below come from the
 * ScanListAct base.
 */
public class SnGoodsAct extends ScanListAct<BaseAdapter<SnVo.Sn>> {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.fl_aux_unit)
    FrameLayout flAuxUnit;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_order_amount)
    TextView tvOrderAmount;
    @BindView(R.id.tv_amount_un)
    TextView tvAmountUn;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_aux_unit)
    TextView tvAuxUnit;
    @BindView(R.id.tv_scan_1)
    TextView tvScan1;
    @BindView(R.id.tv_scan_2)
    TextView tvScan2;

    private int billId;
    private SnVo.Goods goods;
    /**
     * True when the goods exchange truncates to 1, so one pack equals one unit; it hides the pack
     * column, the pack scan button and the unit choice in the add dialog.
     */
    private boolean isNoAux;
    /**
     * Pack factor for the next hardware scan: "1" for a loose unit, or the goods exchange for a
     * whole pack. The scan callback resets it to the goods exchange after each scan.
     */
    private String currentExchange;

    /**
     * Build.BRAND captured in onCreate; onClick uses it to choose the scan trigger and onDestroy
     * uses it to decide whether to unbind.
     */
    private String brand;
    private ScanManager mScanManager; // Urovo hardware scanner
    /**
     * Stays null until the scanner service connects and again after a disconnect, so onClick
     * checks it before calling scan.
     */
    private IScanInterface scanInterface;
    /**
     * Only created for the service-bound brand, which is the only case where onDestroy unbinds it.
     */
    private ServiceConnection conn;

    /**
     * Started for a result; the extras FScanQty and FScanQtyDesc are filled in onBack.
     */
    public static void action(int billId,
                              SnVo.Goods goods,
                              Activity activity,
                              int requestCode) {
        Intent intent = new Intent(activity, SnGoodsAct.class);
        intent.putExtra("billId", billId);
        intent.putExtra("goods", goods);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected ScanUtils.CallBack getCallBack() {
        return new ScanUtils.CallBack() {
            @Override
            public void success(String code) {
                // currentExchange is read before the reset on the next line, so the value set by
                // the last scan-button tap decides whether this code counts as one loose unit or
                // one pack.
                add(code, currentExchange);
                // reset to the default package exchange after each scan
                currentExchange = goods.getFExchange();
            }
        };
    }

    @Override
    protected BaseAdapter<SnVo.Sn> initAdapter() {
        // Columns are serial, pack count and loose count. Both count cells are clickable and open
        // showEditDialog through the child-click listener set in onCreate.
        return new BaseAdapter<SnVo.Sn>(R.layout.item_table_3_3) {
            @Override
            protected void convert(BaseMyViewHolder helper, SnVo.Sn item) {
                helper.setText(R.id.tv_1, item.getFSerial())
                        .setText(R.id.tv_2, item.getFAuxqty())
                        .setText(R.id.tv_3, item.getFSlaveQty());
                if (isNoAux) {
                    FrameLayout flUnit = helper.getView(R.id.fl_2);
                    flUnit.setVisibility(View.GONE);
                }
                helper.addOnClickListener(R.id.fl_2);
                helper.addOnClickListener(R.id.fl_3);
                TextViewUtils.setTextViewUnderLine(helper.getView(R.id.tv_3));
            }
        };
    }

    @Override
    protected void initPage() {
        // Loads the rows already saved for this bill, item and row id. initFoot runs after
        // initData because the footer totals are summed from the list.
        OkHttpHelper.request(Api.snScanList(billId, goods.getFItemId(), goods.getFRowId()), new NetCallBack<ResponseVo<List<SnVo.Sn>>>() {
            @Override
            public void doSuccess(ResponseVo<List<SnVo.Sn>> vo) {
                initData(vo.getData());
                initFoot();
            }
        });
    }

    /**
     * Shows the scanned total and the remainder, which is order quantity minus scanned total. For
     * example, order 30 with 24 scanned gives a remainder of 6, shown without a pack part when the
     * exchange is 12.
     */
    private void initFoot() {
        BigDecimal sum = getSum();
        tvAmount.setText(getQtyDes(sum.toPlainString()));
        tvAmountUn.setText(getQtyDes(BigDecimalUtils.string2BigDecimal0(goods.getFOrderQty()).subtract(sum).toPlainString()));
    }

    @Override
    protected int isShowMoreText() {
        // Shows the top-bar text; tapping it reaches the tv_top_more case in onClick, which opens
        // showAddDialog.
        setShowMoreText("手动登记");
        return 1;
    }

    @Override
    protected void onBack() {
        Intent intent = new Intent();
        BigDecimal sum = getSum();
        // The check uses intValue, which truncates, so a total such as 0.5 is also returned as "0"
        // with an empty description.
        if (sum.intValue() == 0) {
            intent.putExtra("FScanQty", "0");
            intent.putExtra("FScanQtyDesc", "");
        } else {
            String data = sum.toPlainString();
            intent.putExtra("FScanQty", data);
            // getQtyDes with withoutTotal true returns only the pack-plus-unit split, without the
            // "= total" suffix.
            intent.putExtra("FScanQtyDesc", getQtyDes(data, true));
        }
        setResult(RESULT_OK, intent);
        super.onBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        this.billId = intent.getIntExtra("billId", 0);
        // goods must be present, because getFExchange is called on it immediately, and a missing
        // extra fails here.
        this.goods = (SnVo.Goods) getIntent().getSerializableExtra("goods");
        this.currentExchange = this.goods.getFExchange();
        super.onCreate(savedInstanceState);

        brand = Build.BRAND;
        // This brand triggers its built-in ScanManager with startDecode in onClick; the scanner is
        // opened once here.
        if ("Urovo".equals(brand)) {
            mScanManager = new ScanManager();
            mScanManager.openScanner();
            mScanManager.switchOutputMode(0);
        } else if ("SUNMI".equals(brand)) {
            // For this brand the scanner is a bound service, and scanInterface is filled
            // asynchronously when the connection is made.
            conn = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    scanInterface = IScanInterface.Stub.asInterface(service);
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    scanInterface = null;
                }
            };
            Intent mIntent = new Intent();
            mIntent.setPackage("com.sunmi.scanner");
            mIntent.setAction("com.sunmi.scanner.IScanInterface");
            // BIND_AUTO_CREATE starts the service if it is not running; the binding is released in
            // onDestroy.
            bindService(mIntent, conn, BIND_AUTO_CREATE);
        }

        tvName.setText(goods.getFName());
        isNoAux = BigDecimalUtils.string2BigDecimal0(goods.getFExchange()).intValue() == 1;
        // tvScan1 scans loose units (exchange "1") and tvScan2 scans packs (the goods exchange),
        // as onClick shows. Without a pack unit, the pack button and column are hidden and the
        // loose column label is replaced.
        tvScan1.setText("扫零");
        tvScan2.setText("扫件");
        tvAuxUnit.setText("件数");
        tvUnit.setText("零数");
        if (isNoAux) {
            tvScan2.setVisibility(View.GONE);
            flAuxUnit.setVisibility(View.GONE);
            tvUnit.setText("数量");
        }
        tvOrderAmount.setText(getQtyDes(goods.getFOrderQty()));

        // fl_2 edits the pack count, where each unit is worth the goods exchange; fl_3 edits the
        // loose count, where each unit is worth 1. The title passed in is the matching column
        // label.
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SnVo.Sn item = listAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.fl_2:
                        showEditDialog(tvAuxUnit.getText().toString(), item.getFAuxqty(), BigDecimalUtils.string2BigDecimal0(goods.getFExchange()),
                                item, position);
                        break;
                    case R.id.fl_3:
                        showEditDialog(tvUnit.getText().toString(), item.getFSlaveQty(), new BigDecimal(1),
                                item, position);
                        break;
                }
            }
        });
        // Runs after the listener is set, so rows loaded by the request are already clickable.
        initPage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only this brand bound a service in onCreate, so only this brand unbinds.
        if ("SUNMI".equals(brand)) {
            unbindService(conn);
        }
    }

    @OnClick({R.id.tv_scan_1, R.id.tv_scan_2, R.id.tv_top_more})
    @Override
    public void onClick(View view) {
        // Each scan button sets currentExchange before triggering a hardware scan. On other
        // devices the camera capture opens with request code 1001 for loose or 1002 for pack, and
        // onActResultOK picks the exchange from that code instead.
        switch (view.getId()) {
            case R.id.tv_scan_1:
                if ("Urovo".equals(brand)) {
                    currentExchange = "1";
                    mScanManager.startDecode();
                } else if ("SUNMI".equals(brand)) {
                    try {
                        currentExchange = "1";
                        if (scanInterface != null) {
                            scanInterface.scan();
                        }
                    } catch (RemoteException e) {
                        PLog.e(e.toString());
                    }
                } else {
                    // This path does not depend on currentExchange; it is simply restored to the
                    // default pack value.
                    currentExchange = goods.getFExchange();
                    MipcaActivityCapture.action(mActivity, 1001);
                }
                break;
            case R.id.tv_scan_2:
                if ("Urovo".equals(brand)) {
                    currentExchange = goods.getFExchange();
                    mScanManager.startDecode();
                } else if ("SUNMI".equals(brand)) {
                    try {
                        currentExchange = goods.getFExchange();
                        if (scanInterface != null) {
                            scanInterface.scan();
                        }
                    } catch (RemoteException e) {
                        PLog.e(e.toString());
                    }
                } else {
                    currentExchange = goods.getFExchange();
                    MipcaActivityCapture.action(mActivity, 1002);
                }
                break;
            case R.id.tv_top_more:
                showAddDialog();
                break;
        }
    }

    private void showAddDialog() {
        // The dialog is shown before its content is set. Clearing FLAG_NOT_FOCUSABLE and
        // FLAG_ALT_FOCUSABLE_IM lets the soft keyboard open for the EditText in the custom layout.
        final Dialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.getWindow().setContentView(R.layout.dia_stock_sn_add);

        final EditText et_name = dialog.getWindow().findViewById(R.id.et_name);
        final TextView btnConfirm = dialog.getWindow().findViewById(R.id.btn_confirm);
        ImageView ivClose = dialog.getWindow().findViewById(R.id.iv_close);
        RadioButton rb1 = dialog.getWindow().findViewById(R.id.rb_1);
        RadioButton rb2 = dialog.getWindow().findViewById(R.id.rb_2);
        LinearLayout ll_unit = dialog.getWindow().findViewById(R.id.ll_unit);

        // With no pack unit the unit choice is hidden, so every manual entry is treated as one
        // loose unit.
        if (isNoAux) {
            ll_unit.setVisibility(View.GONE);
        }

        rb1.setText(goods.getFUnitName());
        rb2.setText(goods.getFAuxUnit());

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = et_name.getText().toString();
                String exchage;
                // A checked rb2 means one whole pack; anything else counts as one loose unit with
                // exchange "1".
                if (rb2.isChecked()) {
                    exchage = goods.getFExchange();
                } else {
                    exchage = "1";
                }
                // checkAdd runs here for the error sound when validation fails, and add repeats
                // the same check. The dialog closes once the save request is sent, before the
                // server answers.
                if (checkAdd(code, "1", exchage)) {
                    if (add(code, exchage)) {
                        dialog.dismiss();
                    }
                } else {
                    SoundUtils.playErrorTips();
                }
            }
        });
    }

    /**
     * Edits one row's count. qty is the current cell value and exchange is the base-unit value of
     * one counted item. The new list total, found by removing the row's FQty and adding value ×
     * exchange, must not exceed the order quantity.
     */
    private void showEditDialog(String title, String qty, BigDecimal exchange, SnVo.Sn item,
                                final int position) {
        final Dialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.getWindow().setContentView(R.layout.dia_stock_sn_edit);

        TextView tvDialogUnit = dialog.getWindow().findViewById(R.id.tv_unit);
        TextView tvTitle = dialog.getWindow().findViewById(R.id.tv_title);
        TextView btnConfirm = dialog.getWindow().findViewById(R.id.btn_confirm);
        ImageView ivClose = dialog.getWindow().findViewById(R.id.iv_close);
        AppCompatImageButton ibSubtraction = dialog.getWindow().findViewById(R.id.ib_subtraction);
        AppCompatImageButton ibAddition = dialog.getWindow().findViewById(R.id.ib_addition);
        final AppCompatEditText et_amount = dialog.getWindow().findViewById(R.id.et_amount);
        tvDialogUnit.setText(title);
        tvTitle.setText("修改数量");

        // Fills the field with the current count before the TextWatcher is attached, so this first
        // value is not validated.
        TextViewUtils.setTextZero2Empty(et_amount, qty);

        ibSubtraction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BigDecimal subtract = BigDecimalUtils.string2BigDecimal0(et_amount.getText().toString()).subtract(new BigDecimal(1));
                // The count never goes below 0; anything at or under zero becomes "0".
                TextViewUtils.setTextZero2Empty(et_amount, subtract.doubleValue() <= 0 ? "0" : BigDecimalUtils.getFormat(subtract.toPlainString()));
            }
        });

        ibAddition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BigDecimal add = BigDecimalUtils.string2BigDecimal0(et_amount.getText().toString()).add(new BigDecimal(1));

                // With a pack unit present, a loose count may not exceed one pack. For example,
                // with exchange 12, a value of 13 is refused.
                if (!isNoAux && exchange.intValue() == 1 && add.compareTo(BigDecimalUtils.string2BigDecimal0(goods.getFExchange())) > 0) {
                    toastFail(goods.getFUnitName() + "数不能大于包装数" + goods.getFExchange());
                    return;
                }

                // Example: order 30, exchange 12, a pack row of 24 and a loose row of 6. Raising
                // the loose row to 7 gives 30 − 6 + 7 = 31, which exceeds 30 and is refused.
                if (getSum().subtract(BigDecimalUtils.string2BigDecimal0(item.getFQty()))
                        .add(add.multiply(exchange))
                        .compareTo(BigDecimalUtils.string2BigDecimal0(goods.getFOrderQty())) > 0) {
                    toastFail("数量大于订单数" + goods.getFOrderQtyDesc());
                } else {
                    // setText fires the TextWatcher below, which runs both checks again on the new
                    // value.
                    et_amount.setText(add.toPlainString());
                }
            }
        });

        // Typed values go through the same two limits as the plus button. On a violation the text
        // before the change is restored, and the cursor is moved to the end.
        et_amount.addTextChangedListener(new TextWatcher() {
            private String beforeStr;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeStr = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                BigDecimal qty = BigDecimalUtils.string2BigDecimal0(s.toString());
                if (!isNoAux && exchange.intValue() == 1 && qty.compareTo(BigDecimalUtils.string2BigDecimal0(goods.getFExchange())) > 0) {
                    toastFail(goods.getFUnitName() + "数不能大于包装数" + goods.getFExchange());
                    // Restoring beforeStr fires onTextChanged again with the earlier value, which
                    // passed the checks when it was entered.
                    et_amount.setText(beforeStr);
                    et_amount.setSelection(et_amount.getText().length());
                    return;
                }
                if (getSum().subtract(BigDecimalUtils.string2BigDecimal0(item.getFQty()))
                        .add(qty.multiply(exchange))
                        .compareTo(BigDecimalUtils.string2BigDecimal0(goods.getFOrderQty())) > 0) {
                    toastFail("数量大于订单数" + goods.getFOrderQtyDesc());
                    et_amount.setText(beforeStr);
                    et_amount.setSelection(et_amount.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing the row position makes add skip the duplicate-serial check, since this
                // serial already belongs to the row, and instead check the total with this row's
                // old FQty replaced.
                if (add(item.getFSerial(), et_amount.getText().toString(), exchange.toPlainString(), position)) {
                    dialog.dismiss();
                } else {
                    SoundUtils.playErrorTips();
                }
            }
        });
    }

    /**
     * Total of every row's FQty in base units; an empty list gives 0.
     */
    private BigDecimal getSum() {
        BigDecimal result = new BigDecimal(0);
        for (int i = 0; i < listAdapter.getData().size(); i++) {
            result = result.add(BigDecimalUtils.string2BigDecimal0(listAdapter.getData().get(i).getFQty()));
        }
        return result;
    }

    private boolean checkAdd(String code, String amount, String exchange) {
        for (int i = 0; i < listAdapter.getData().size(); i++) {
            // Serials are compared with exact string equality, so a code that is already in the
            // list is refused before the quantity check.
            if (listAdapter.getData().get(i).getFSerial().equals(code)) {
                toastFail("已存在条码" + code);
                return false;
            }
        }
        // Example: 24 already scanned against an order of 30. A pack scan with exchange 12 gives
        // 24 + 12 = 36 and is refused; a loose scan gives 24 + 1 = 25 and passes.
        if (getSum().add(BigDecimalUtils.string2BigDecimal0(amount).multiply(BigDecimalUtils.string2BigDecimal0(exchange)))
                .compareTo(BigDecimalUtils.string2BigDecimal0(goods.getFOrderQty())) > 0) {
            toastFail("数量大于订单数" + goods.getFOrderQtyDesc());
            return false;
        }
        return true;
    }

    private boolean add(final String code, final String exchange) {
        // Position −1 marks a new row with a count of one, as used by scans and the add dialog.
        return add(code, "1", exchange, -1);
    }

    private boolean add(final String code,
                        final String amount,
                        final String exchange,
                        final int position) {
        // The return value only reports that local validation passed and the request was sent; the
        // list changes in doSuccess after the server accepts the save.
        if (position == -1) {
            if (!checkAdd(code, amount, exchange)) {
                SoundUtils.playErrorTips();
                return false;
            }
        } else {
            if (getSum().subtract(BigDecimalUtils.string2BigDecimal0(listAdapter.getData().get(position).getFQty()))
                    .add(BigDecimalUtils.string2BigDecimal0(amount).multiply(BigDecimalUtils.string2BigDecimal0(exchange)))
                    .compareTo(BigDecimalUtils.string2BigDecimal0(goods.getFOrderQty())) > 0) {
                toastFail("数量大于订单数" + goods.getFOrderQtyDesc());
                SoundUtils.playErrorTips();
                return false;
            }
        }
        OkHttpHelper.request(Api.snScanSave(billId, goods.getFItemId(), code, amount, exchange, goods.getFRowId()), new NetScanCallBack<ResponseVo>(mActivity) {
            @Override
            public void doSuccess(ResponseVo vo) {
                super.doSuccess(vo);
                // Base-unit total for a pack entry: amount times the goods exchange, for example 2
                // × 12 = 24. Only the pack branches below use it.
                String qty = BigDecimalUtils.string2BigDecimal0(amount).multiply(BigDecimalUtils.string2BigDecimal0(goods.getFExchange())).toPlainString();
                if (position == -1) {
                    // An exchange that truncates to 1 makes a loose row, where the loose count and
                    // FQty are both amount and the pack count is empty. Otherwise the row stores
                    // amount as the pack count and qty as FQty, so each row holds one kind of
                    // count only.
                    if (BigDecimalUtils.string2BigDecimal0(exchange).intValue() == 1) {
                        addData(new SnVo.Sn(code, "", amount, amount));
                    } else {
                        addData(new SnVo.Sn(code, amount, "", qty));
                    }
                } else {
                    // The row object is changed in place, and notifyItemChanged then redraws only
                    // that row.
                    SnVo.Sn sn = listAdapter.getData().get(position);
                    if (BigDecimalUtils.string2BigDecimal0(exchange).intValue() == 1) {
                        sn.setFSlaveQty(amount);
                        sn.setFAuxqty("");
                        sn.setFQty(amount);
                    } else {
                        sn.setFSlaveQty("");
                        sn.setFAuxqty(amount);
                        sn.setFQty(qty);
                    }
                    listAdapter.notifyItemChanged(position);
                }
                // Runs after the list changes so that the totals include the new or edited row.
                initFoot();
            }
        });
        return true;
    }

    @Override
    protected void onActResultOK(int requestCode, Intent data) {
        super.onActResultOK(requestCode, data);
        // The camera returns the code in the "value" extra. The request code set in onClick
        // decides loose (1001) or pack (1002).
        switch (requestCode) {
            case 1001:
                add(data.getStringExtra("value"), "1");
                break;
            case 1002:
                add(data.getStringExtra("value"), goods.getFExchange());
                break;
        }
    }

    private String getQtyDes(String qty) {
        return getQtyDes(qty, false);
    }

    /**
     * Splits a base-unit quantity into whole packs plus loose units. With exchange 12, "30" gives
     * "2<pack>+6<unit> = 30<unit>", or only "2<pack>+6<unit>" when withoutTotal is true. Below one pack, or
     * without a pack unit, it returns the plain quantity with the unit name. Negative input puts
     * the minus sign on each part.
     */
    private String getQtyDes(String qty, boolean withoutTotal) {
        BigDecimal remainingQty = BigDecimalUtils.string2BigDecimal0(qty);
        String sign = "";
        if (remainingQty.doubleValue() < 0) {
            remainingQty = remainingQty.abs();
            sign = "-";
        }
        List<String> list = new ArrayList<>();
        if (!isNoAux) {
            String packQty = getCurrentUnitQty(remainingQty, goods.getFExchange());
            remainingQty = remainingQty.subtract(BigDecimalUtils.string2BigDecimal0(packQty).multiply(BigDecimalUtils.string2BigDecimal0(goods.getFExchange())));
            if (!TextUtils.isEmpty(packQty)) {
                list.add(sign + packQty + goods.getFAuxUnit());
            }
        }
        String unitName = goods.getFUnitName();
        if (remainingQty.doubleValue() > 0) {
            if (list.size() == 0) {
                return qty + unitName;
            } else {
                list.add(sign + remainingQty.toPlainString() + unitName);
            }
        }
        // A zero quantity, or any case with no parts, returns the input unchanged with the unit
        // name. An exact multiple such as 24 with exchange 12 gives "2<pack> = 24<unit>", because
        // a zero remainder adds no loose part.
        if (list.size() == 0) return qty + unitName;
        String join = ListUtils.list2String("+", list, new ListUtils.CallBack<String>() {
            @Override
            public Object getValue(String k) {
                return k;
            }
        });
        if (withoutTotal) {
            return join;
        } else {
            return String.format("%s = %s", join, qty + unitName);
        }
    }

    private String getCurrentUnitQty(BigDecimal qty, String exchange) {
        // Divides by the exchange and keeps only the integer quotient as the pack count; for
        // example, 30 with exchange 12 gives "2".
        BigDecimal[] bigDecimals = qty.divideAndRemainder(BigDecimalUtils.string2BigDecimal1(exchange));
        int packs = bigDecimals[0].intValue();
        if (packs > 0)
            return packs + "";
        // Null when the quantity is below one pack, such as 11 with exchange 12; getQtyDes then
        // adds no pack part.
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.act_stock_sn_goods_add;
    }

    @Override
    protected CharSequence getTitleStr() {
        return "扫描串号";
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }
}
