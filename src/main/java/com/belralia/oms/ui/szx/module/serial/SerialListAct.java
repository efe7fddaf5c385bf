/*
 * Lets a user collect serial numbers against one goods line of a bill, adding them by hardware
 * scan, camera scan or typed entry and deleting them row by row. The goods line either comes in
 * the launch intent or is picked in GoodsListAct when a code is passed, and initPage then fills
 * the header and loads the serials already stored on the server. Each add or delete is sent to the
 * server first, and the local list and the collected/target header change only in its success
 * callback. The unit radio buttons decide how much quantity each new serial counts for, so
 * addCheckUnit makes sure one is chosen before any add.
 */
package com.belralia.oms.ui.szx.module.serial;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.common.MipcaActivityCapture;
import com.belralia.oms.ui.szx.ScanUtils;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.base.ScanListAct;
import com.belralia.oms.ui.szx.module.serial.vo.SerialPageDataVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.NetScanCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.BigDecimalUtils;
import com.belralia.oms.ui.szx.utils.SoundUtils;
import com.belralia.oms.ui.szx.utils.ViewHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SerialListAct extends ScanListAct<BaseAdapter<SerialPageDataVo.Serial>> {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_qrcode)
    TextView tvQrcode;
    @BindView(R.id.rb_1)
    RadioButton rb1;
    @BindView(R.id.rb_2)
    RadioButton rb2;
    @BindView(R.id.rg_unit)
    RadioGroup rgUnit;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_data_head)
    TextView tvDataHead;
    private String userId;
    private String billId;
    /**
     * A non-empty code means the goods line must be looked up first; it is read again when that
     * lookup finds nothing.
     */
    private String code;
    /**
     * The goods line that every add, delete and label works on; null until it is passed in or
     * returned by the lookup.
     */
    private SerialPageDataVo.SerialItem goods;
    /**
     * Passed unchanged to every Api call, together with billId.
     */
    private int orderType;

    /**
     * Each extra is read back under the same key in onCreate, where goods is taken with
     * getSerializableExtra.
     */
    public static void action(String code, String billId, String userId, int orderType, SerialPageDataVo.SerialItem goods, Context context) {
        Intent intent = new Intent(context, SerialListAct.class);
        intent.putExtra("code", code);
        intent.putExtra("billId", billId);
        intent.putExtra("userId", userId);
        intent.putExtra("orderType", orderType);
        intent.putExtra("goods", goods);
        context.startActivity(intent);
    }

    @Override
    protected BaseAdapter<SerialPageDataVo.Serial> initAdapter() {
        return new BaseAdapter<SerialPageDataVo.Serial>(R.layout.item_serial) {
            @Override
            protected void convert(BaseMyViewHolder holder, SerialPageDataVo.Serial item) {
                holder.setText(R.id.tv_1, item.getSerial())
                        .setText(R.id.tv_2, item.getQty());
                holder.addOnClickListener(R.id.ll_del);
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        code = getIntent().getStringExtra("code");
        billId = getIntent().getStringExtra("billId");
        userId = getIntent().getStringExtra("userId");
        orderType = getIntent().getIntExtra("orderType", 0);
        goods = (SerialPageDataVo.SerialItem) getIntent().getSerializableExtra("goods");
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_del:
                        // The row is picked by the position captured at click time. That row is
                        // removed, wherever it now sits, once the server confirms the delete.
                        final SerialPageDataVo.Serial serial = listAdapter.getData().get(position);
                        // The delete request carries only orderType, billId and the serial string,
                        // not the row's quantity.
                        OkHttpHelper.request(Api.delSerial(orderType, billId,
                                serial.getSerial())
                                , new NetCallBack<ResponseVo>(mActivity) {
                                    @Override
                                    public void doSuccess(ResponseVo vo) {
                                        //列表中删除
                                        int index = listAdapter.getData().indexOf(serial);
                                        if (index >= 0)
                                            listAdapter.remove(index);
                                        // The header shows the summed quantity of the rows over
                                        // the goods line's target quantity.
                                        tvDataHead.setText(String.format("已采集串号（%s/%s）", getCount(), goods.getFGoodsQty()));
                                    }
                                });
                        break;
                }
            }
        });
        // With a code, GoodsListAct is opened under request 111 and the page waits for its result;
        // with no code the passed goods is shown at once; with neither, the page stays empty and
        // add refuses input.
        if (!TextUtils.isEmpty(code)) {
            GoodsListAct.action(orderType, code, billId, this, 111);
        } else if (goods != null)
            initPage();
    }


    @Override
    protected void initPage() {
        tvName.setText(goods.getName());
        tvQrcode.setText(goods.getFBarCode());
        rb1.setText("按" + goods.getUnitName());
        rb2.setText("按" + goods.getAuxUnit());
        // An exchange of 1 means the auxiliary unit adds nothing, so the choice is hidden, rb2 is
        // never checked and every add counts 1; an exchange of "12" shows the group and an rb2 add
        // counts 12.
        if (BigDecimalUtils.string2BigDecimal0(goods.getExchange()).doubleValue() == 1.0) {
            rgUnit.setVisibility(View.GONE);
            tvUnit.setText("单位：" + goods.getUnitName());
        } else {
            rgUnit.setVisibility(View.VISIBLE);
            // This listener changes only the label; add reads rb2 itself when it runs.
            rgUnit.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (rb1.isChecked()) {
                        tvUnit.setText("单位：" + goods.getUnitName());
                    } else if (rb2.isChecked()) {
                        tvUnit.setText("单位：" + goods.getAuxUnit());
                    }
                }
            });
        }
        OkHttpHelper.request(Api.listSerial(orderType, billId, goods.getItemId()), new NetCallBack<ResponseVo<List<SerialPageDataVo.Serial>>>(mActivity) {
            @Override
            public void doSuccess(ResponseVo<List<SerialPageDataVo.Serial>> vo) {
                // initData fills the list with the server's rows, so getCount afterwards counts
                // the stored serials.
                initData(vo.getData());
                tvDataHead.setText(String.format("已采集串号（%s/%s）", getCount(), goods.getFGoodsQty()));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 111:
                if (resultCode == Activity.RESULT_OK) {
                    // A null goods in a successful result means the lookup found no match.
                    goods = (SerialPageDataVo.SerialItem) data.getSerializableExtra("goods");
                    if (goods == null) {
                        toastFail("找不到该商品");
                        SoundUtils.playErrorTips();
                        // code is non-empty whenever request 111 was started, so a failed lookup
                        // closes the page.
                        if (!TextUtils.isEmpty(code))
                            finish();
                        return;
                    }
                    initPage();
                }
                break;
            case 333:
                if (resultCode == Activity.RESULT_OK) {
                    // 333 is the camera scanner started from tv_scan; the unit was already chosen
                    // before scanning, so the value goes straight to add.
                    add(data.getStringExtra("value"));
                }
                break;
        }
    }


    @OnClick({R.id.tv_add, R.id.tv_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                addCheckUnit(new Runnable() {
                    @Override
                    public void run() {
                        showAddDialog();
                    }
                });
                break;
            case R.id.tv_scan:
                addCheckUnit(new Runnable() {
                    @Override
                    public void run() {
                        MipcaActivityCapture.action(SerialListAct.this.mActivity, 333);
                    }
                });
                break;
        }
    }

    /**
     * Runs the action at once unless the unit choice is shown and nothing is checked; then it
     * offers the two radio labels, checks the picked one and runs the action. Position 0 and 1
     * match the order rb1, rb2 in which the list is built.
     */
    private void addCheckUnit(Runnable runnable) {
        if (rgUnit.getVisibility() == View.VISIBLE && rgUnit.getCheckedRadioButtonId() == -1) {
            List<String> list = new ArrayList<>();
            list.add(rb1.getText().toString());
            list.add(rb2.getText().toString());
            ViewHelper.showMenuDialog(list, mActivity, new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (position == 0) {
                        rb1.setChecked(true);
                    } else if (position == 1) {
                        rb2.setChecked(true);
                    }
                    runnable.run();
                }
            });
        } else {
            runnable.run();
        }
    }

    private void showAddDialog() {
        // The dialog is shown before setContentView, and the focus flags are cleared, so the
        // EditText in the custom layout can take focus and bring up the soft keyboard that
        // SOFT_INPUT_STATE_VISIBLE asks for.
        final Dialog dialog = new AlertDialog.Builder(SerialListAct.this).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.getWindow().setContentView(R.layout.dia_serial_add);
        final EditText etName = (EditText) dialog.getWindow().findViewById(R.id.et_name);
        TextView btnConfirm = (TextView) dialog.getWindow().findViewById(R.id.btn_confirm);
        TextView tvUnit = (TextView) dialog.getWindow().findViewById(R.id.tv_unit);
        TextView tvExchange = (TextView) dialog.getWindow().findViewById(R.id.tv_exchange);
        ImageView ivClose=(ImageView) dialog.getWindow().findViewById(R.id.iv_close);
        // The labels mirror the amount add will use: 1 for the base unit, the exchange for rb2. If
        // neither is checked, both keep the layout's text.
        if (rb1.isChecked()) {
            tvUnit.setText("单位：" + goods.getUnitName());
            tvExchange.setText("包装数：" + 1);
        } else if (rb2.isChecked()) {
            tvUnit.setText("单位：" + goods.getAuxUnit());
            tvExchange.setText("包装数：" + goods.getExchange());
        }
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm does not dismiss the dialog, so several serials can be typed in a row;
                // only iv_close or a touch outside closes it.
                add(etName.getText().toString());
            }
        });
    }

    /**
     * Sums each row's qty as a BigDecimal, then truncates to int: rows "6" and "1.5" give 7.5,
     * which returns 7.
     */
    private int getCount() {
        BigDecimal count = new BigDecimal(0);
        for (int i = 0; i < listAdapter.getData().size(); i++) {
            count = count.add(BigDecimalUtils.string2BigDecimal0(listAdapter.getData().get(i).getQty()));
        }
        return count.intValue();
    }

    private void add(final String code) {
        if (goods == null) {
            toastFail("请先选择商品");
            SoundUtils.playErrorTips();
            return;
        }
        // Only the count before this add is compared with the target. With a target of "10", a
        // count of 10 is rejected; a count of 8 passes, and an rb2 add with an exchange of 6 then
        // brings the total to 14.
        if (BigDecimalUtils.string2BigDecimal0(goods.getFGoodsQty()).intValue() <= getCount()) {
            toastFail("串号已满");
            SoundUtils.playErrorTips();
            return;
        }
        // The quantity this serial counts for: the exchange in the auxiliary unit, otherwise 1.
        final String finalAmount = rb2.isChecked() ? goods.getExchange() : "1";
        OkHttpHelper.request(Api.addSerial(orderType, userId, billId, code, goods.getItemId(), finalAmount), new NetScanCallBack<ResponseVo>() {
            @Override
            public void doSuccess(ResponseVo vo) {
                super.doSuccess(vo);
                // The row is built locally from the sent code and amount rather than fetched
                // again, so the list matches what was just stored.
                addData(new SerialPageDataVo.Serial(code, finalAmount));
                tvDataHead.setText(String.format("已采集串号（%s/%s）", getCount(), goods.getFGoodsQty()));
                toastSuccess("添加成功");
                SoundUtils.playRightTips();
            }
        });
    }

    @Override
    protected ScanUtils.CallBack getCallBack() {
        // Serials from the hardware scanner take the same unit check and add path as the two
        // buttons.
        return new ScanUtils.CallBack() {
            @Override
            public void success(final String code) {
                addCheckUnit(new Runnable() {
                    @Override
                    public void run() {
                        add(code);
                    }
                });

            }
        };
    }

    @Override
    protected int getContentView() {
        return R.layout.act_serial_list;
    }

    @Override
    protected String getTitleStr() {
        return "扫描串号";
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }
}
