/*
 * Shows the order confirmation for one customer, branch and bill type, opened for a result through
 * action. onCreate reads the intent extras, wires the row buttons (delete a row, edit a price,
 * open AddAct for a row) and then calls initPage. initPage fetches the totals and rows and shows
 * the confirm button only when FValue5 is non-zero. Confirming runs a stock check, then submit
 * runs a save check whose code decides whether a dialog appears before SubmitAct opens with
 * request 1004. A 1004 result with a real bill id finishes this screen with RESULT_OK. Cancelling
 * deletes the order's rows and also finishes with RESULT_OK. Refresh events from the event bus
 * reload the page.
 */
package com.belralia.oms.ui.szx.module.stock;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ListRefreshAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.helper.upload.UploadImgView;
import com.belralia.oms.ui.szx.module.order.vo.BillPageDataVo;
import com.belralia.oms.ui.szx.module.order.vo.PrintVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.vo.ValueVo;
import com.belralia.oms.utils.EventBusUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfirmAct extends ListRefreshAct<BaseAdapter<StockOrderVo.GoodsConfirm>> {
    @BindView(R.id.tv_unit_title)
    TextView tvUnitTitle;
    @BindView(R.id.tv_aux_unit_title)
    TextView tvAuxUnitTitle;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_aux_unit)
    TextView tvAuxUnit;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    //主单
    private int billId;
    private int customerId;
    private int customerSubId;
    private int type;
    private int billType;
    private String unit;
    private String auxUnit;
    /**
     * Stores SubmitAct result lists under the digits of stockId, customerId, billId and billType
     * joined with no separator, e.g. 12, 3, 45, 6 give the key "123456".
     */
    private Map<String, List<BillPageDataVo.Submit>> submitMap;

    /**
     * The extra keys written here must match those onCreate reads. The result returns to the
     * caller under requestCode.
     */
    public static void action(int billId, int customerId, int customerSubId, int type, int billType, String unit, String auxUnit, Activity mContext, int requestCode) {
        Intent intent = new Intent(mContext, ConfirmAct.class);
        intent.putExtra("billId", billId);
        intent.putExtra("customerId", customerId);
        intent.putExtra("customerSubId", customerSubId);
        intent.putExtra("type", type);
        intent.putExtra("billType", billType);
        intent.putExtra("unit", unit);
        intent.putExtra("auxUnit", auxUnit);
        mContext.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getContentView() {
        return R.layout.act_stock_order_confirm;
    }

    @Override
    protected String getTitleStr() {
        return "订单确认";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        submitMap = new HashMap<>();
        // An absent extra gives 0 for the ids and types and null for the two unit captions.
        billId = getIntent().getIntExtra("billId", 0);
        customerId = getIntent().getIntExtra("customerId", 0);
        customerSubId = getIntent().getIntExtra("customerSubId", 0);
        type = getIntent().getIntExtra("type", 0);
        billType = getIntent().getIntExtra("billType", 0);
        unit = getIntent().getStringExtra("unit");
        auxUnit = getIntent().getStringExtra("auxUnit");
        // The caption TextViews in the header take the caption strings as given by the caller.
        tvAuxUnitTitle.setText(auxUnit);
        tvUnitTitle.setText(unit);
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // The row is read when the click happens. The final position is captured so the
                // network callbacks below can remove or redraw that same index.
                final StockOrderVo.GoodsConfirm goods = listAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_del:
                        ViewHelper.showConfirmDialog("是否删除？", mActivity, new ViewHelper.SimpleConfirmListener() {
                            @Override
                            public void confirm(TextView label) {
                                // The single row is removed from the list on success, and the
                                // page is reloaded so the totals follow.
                                OkHttpHelper.request(Api.steelOrderDelRow(customerId, type, billType, customerSubId, goods.getFRowID()), new NetCallBack<ResponseVo<ValueVo>>() {
                                    @Override
                                    public void doSuccess(ResponseVo<ValueVo> vo) {
                                        listAdapter.remove(position);
                                        initPage();
                                    }
                                });
                            }
                        });
                        break;
                    case R.id.tv_price_title:
                    case R.id.tv_price:
                        // Rows flagged with FNoKc == 1 ignore price taps; convert also shows these
                        // rows grey with the status icon.
                        if (goods.getFNoKc() == 1) return;
                        View dialogView = View.inflate(mActivity,
                                R.layout.dia_input_3, null);
                        final Dialog dialog = new AlertDialog.Builder(mActivity).create();
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.show();
                        // An AlertDialog built without a view keeps the IME-blocking flag, so
                        // clearing it lets the EditText added below take the soft keyboard. The
                        // always-visible mode opens the keyboard at once.
                        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                        // The content view is swapped in after show(), so the dialog window
                        // already exists and the inflated price layout replaces its default body.
                        dialog.getWindow().setContentView(dialogView);
                        final CheckBox cbPrice = dialogView.findViewById(R.id.cb_price);
                        final EditText editText = dialogView.findViewById(R.id.et_name);
                        editText.setText(goods.getFPrice());
                        // The cursor is placed after the prefilled price, so typing extends it
                        // instead of starting at position 0.
                        editText.setSelection(editText.getText().length());
                        Button btnConfirm = dialogView.findViewById(R.id.btn_confirm);
                        btnConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The checkbox is sent as 1 when checked and 0 otherwise. The
                                // price is sent exactly as typed, with no local check.
                                OkHttpHelper.request(Api.modifyPrice(goods.getFRowID(), customerId, customerSubId, billType, type, cbPrice.isChecked() ? 1 : 0, editText.getText().toString()), new NetCallBack<ResponseVo<ValueVo>>(mActivity) {
                                    @Override
                                    public void doSuccess(ResponseVo<ValueVo> vo) {
                                        // On success only this row is updated locally, not the
                                        // whole page. The new row amount comes from FValue1 and
                                        // the bill total from FValue2. notifyItemChanged then
                                        // redraws that single row.
                                        goods.setFPrice(editText.getText().toString());
                                        goods.setFAmount(vo.getData().getFValue1());
                                        tvAmount.setText(vo.getData().getFValue2());
                                        listAdapter.notifyItemChanged(position);
                                        dialog.dismiss();
                                    }
                                });
                            }
                        });
                        break;
                    case R.id.fl_content:
                        // Opens AddAct for this row's FRowID. Tapping any attribute chip in the
                        // row makes the identical call.
                        AddAct.action(billId, 0, 0, billType, goods.getFRowID(), 2, mActivity);
                        break;
                }
            }
        });
        initPage();
    }


    @Override
    protected void initPage() {
        OkHttpHelper.request(Api.orderConfirm(customerId, type, billType, customerSubId), new NetCallBack<ResponseVo<StockOrderVo.ConfirmPageData>>(elView) {
            @Override
            public void doSuccess(ResponseVo<StockOrderVo.ConfirmPageData> vo) {
                // ConfirmPageData maps FValue1 to the count, FValue2 to the unit total, FValue3 to
                // the bill amount and FValue4 to the row list handed to the base list's initData.
                tvAmount.setText(vo.getData().getFValue3());
                tvCount.setText(vo.getData().getFValue1());
                tvUnit.setText(vo.getData().getFValue2());
                initData(vo.getData().getFValue4());

                // FValue5 is parsed as an int: 0 hides the confirm button, any other number shows
                // it, and non-numeric text throws.
                if (Integer.parseInt(vo.getData().getFValue5()) == 0) {
                    tvConfirm.setVisibility(View.GONE);
                } else {
                    tvConfirm.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    @Override
    protected BaseAdapter<StockOrderVo.GoodsConfirm> initAdapter() {
        return new BaseAdapter<StockOrderVo.GoodsConfirm>(R.layout.item_stock_order_confirm) {
            @Override
            protected void convert(BaseMyViewHolder helper, final StockOrderVo.GoodsConfirm item) {
                // Every row repeats the screen-wide unit captions beside its own quantity,
                // auxiliary quantity, price and amount.
                helper.setText(R.id.tv_unit_title, unit)
                        .setText(R.id.tv_aux_unit_title, auxUnit)
                        .setText(R.id.tv_unit, item.getFQty())
                        .setText(R.id.tv_aux_unit, item.getFAuxQty())
                        .setText(R.id.tv_price, item.getFPrice())
                        .setText(R.id.tv_amount, item.getFAmount());
                helper.setVisible(R.id.iv_status, item.getFNoKc() == 1);
                ViewHelper.setGray((FrameLayout) helper.getView(R.id.fl_content), item.getFNoKc() == 1);
                RecyclerView rvAttr = helper.getView(R.id.rv_attr);
                // A new chips layout manager and attribute adapter are built on every bind.
                // Scrolling is disabled so the horizontal chip list lays out fully inside the row
                // instead of scrolling on its own.
                ChipsLayoutManager cplManager = ChipsLayoutManager.newBuilder(mActivity).
                        setOrientation(ChipsLayoutManager.HORIZONTAL).
                        setScrollingEnabled(false).build();
                rvAttr.setLayoutManager(cplManager);
                BaseAdapter<StockOrderVo.GoodsAttr> adapter = new BaseAdapter<StockOrderVo.GoodsAttr>(R.layout.item_stock_order_goods) {
                    @Override
                    protected void convert(BaseMyViewHolder helper, StockOrderVo.GoodsAttr item) {
                        helper.setText(R.id.tv_title, item.getFCaption())
                                .setText(R.id.tv_value, item.getFValue());
                    }
                };
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // item is the outer row captured by convert, so a chip click opens the row
                        // the chip belongs to, whichever chip position was tapped.
                        AddAct.action(billId, 0, 0, billType, item.getFRowID(), 2, mActivity);
                    }
                });
                adapter.bindToRecyclerView(rvAttr);
                adapter.setNewData(item.getFAttribList());

                //附件
                UploadImgView uploadImgView = helper.getView(R.id.uiv_view);
                uploadImgView.setShowMode(item.getFImageUrl());

                // Registering these ids sends their clicks to the onItemChildClick listener set up
                // in onCreate.
                helper.addOnClickListener(R.id.tv_del)
                        .addOnClickListener(R.id.tv_price)
                        .addOnClickListener(R.id.fl_content);
            }
        };
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                ViewHelper.showConfirmDialog("是否取消？", mActivity, new ViewHelper.SimpleConfirmListener() {
                    @Override
                    public void confirm(TextView label) {
                        // This is the row-delete request with an empty string in place of a row
                        // id. On success the screen returns RESULT_OK and closes.
                        OkHttpHelper.request(Api.steelOrderDelRow(customerId, type, billType, customerSubId, ""), new NetCallBack<ResponseVo<ValueVo>>() {
                            @Override
                            public void doSuccess(ResponseVo<ValueVo> vo) {
                                setResult(RESULT_OK);
                                finish();
                            }
                        });
                    }
                });
                break;
            case R.id.tv_confirm:
                // FValue1 from the stock check decides the path. A value above 0 shows a dialog
                // with FValue1 and FValue2 before submitting, e.g. "3" shows the dialog. A value
                // of 0 or below, e.g. "0", submits at once.
                OkHttpHelper.request(Api.cacuStockQty(customerId, type, billType, customerSubId), new NetCallBack<ResponseVo<ValueVo>>() {
                    @Override
                    public void doSuccess(ResponseVo<ValueVo> vo) {
                        if (Integer.parseInt(vo.getData().getFValue1()) > 0) {
                            View view = View.inflate(mActivity, R.layout.dia_confirm_3, null);
                            final Dialog dialog = new AlertDialog.Builder(mActivity).create();
                            dialog.show();
                            dialog.getWindow().setContentView(view);
                            TextView amountOne = view.findViewById(R.id.tv_amount_1);
                            TextView amountTwo = view.findViewById(R.id.tv_amount_2);
                            amountOne.setText(vo.getData().getFValue1());
                            amountTwo.setText(vo.getData().getFValue2());
                            TextView noButton = view.findViewById(R.id.btn_no);
                            TextView yesButton = view.findViewById(R.id.btn_yes);
                            noButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            yesButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Only the yes button goes on to submit; the no button just
                                    // closes the dialog.
                                    submit();
                                    dialog.dismiss();
                                }
                            });
                        } else {
                            submit();
                        }
                    }
                });
                break;
        }
    }

    /**
     * FValue1 of the save check picks the path. For "1", a dialog built with false is shown and
     * confirming only reloads the page. For "2", a confirm dialog opens SubmitAct on confirm and
     * reloads on cancel. Any other value opens SubmitAct directly. SubmitAct receives the current
     * amount text and an empty list.
     */
    private void submit() {
        OkHttpHelper.request(Api.saveBillCheck(customerId, customerSubId, billType, billId), new NetCallBack<ResponseVo<ValueVo>>() {
            @Override
            public void doSuccess(ResponseVo<ValueVo> vo) {
                if ("1".equals(vo.getData().getFValue1())) {
                    ViewHelper.showConfirmDialog(vo.getData().getFValue2(), false, mActivity, new ViewHelper.SimpleConfirmListener() {
                        @Override
                        public void confirm(TextView label) {
                            initPage();
                        }
                    });
                } else if ("2".equals(vo.getData().getFValue1())) {
                    ViewHelper.showConfirmDialog(vo.getData().getFValue2(), mActivity, new ViewHelper.SimpleConfirmListener() {
                        @Override
                        public void cancel(TextView label) {
                            initPage();
                        }

                        @Override
                        public void confirm(TextView label) {
                            SubmitAct.action(billId, billType, customerId, customerSubId, type, tvAmount.getText().toString(), new ArrayList<>(), mActivity, 1004);
                        }
                    });
                } else {
                    SubmitAct.action(billId, billType, customerId, customerSubId, type, tvAmount.getText().toString(), new ArrayList<>(), mActivity, 1004);
                }
            }
        });

    }

    /**
     * Inside this method the local customerId, read from the result, hides the field of the same
     * name.
     */
    @Override
    protected void onActResultOK(int requestCode, Intent intent) {
        switch (requestCode) {
            case 1004:
                int stockId = intent.getIntExtra("stockId", 0);
                int customerId = intent.getIntExtra("customerId", 0);
                List<BillPageDataVo.Submit> submitList = (List<BillPageDataVo.Submit>) intent.getSerializableExtra("submitList");
                // The list is stored under the concatenated key described at submitMap, built from
                // the returned stockId and customerId and this screen's billId and billType.
                submitMap.put(stockId + "" + customerId + "" + billId + "" + billType, submitList);
                PrintVo printVo = (PrintVo) intent.getSerializableExtra("PrintVo");
                // An FInterID of -1 keeps this screen open. Any other value toasts success and
                // returns RESULT_OK to the caller.
                if (printVo.getFInterID() != -1) {
                    toastSuccess("提交成功！");
                    setResult(RESULT_OK);
                    finish();
                }
                break;
        }
    }

    private void clearOrder() {
    }

    /**
     * Returning true opts this screen into the event bus registration handled by the base class.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Only events whose getIsRefresh() is true reload the page; all other events are ignored.
     */
    public void onEventMainThread(EventBusUtil event) {
        if (event.getIsRefresh()) {
            initPage();
        }
    }

}
