/*
 * Shows one scanned goods item of an order, lets the user enter quantities per unit and posts the
 * total to the server, either on demand or right after each scan in continuous mode. A barcode
 * from the hardware scanner, the camera screen or the launching intent goes through initPage,
 * which either reuses the loaded goods (same barcode) or requests the matching goods and hands
 * them to initPageData. Each unit row's edited quantity is multiplied by its exchange factor and
 * summed into base units, and saveGoods sends that sum, negated when the back checkbox is checked.
 * The fields goods, isNoScan and currentScanCount are shared by these paths: isNoScan blocks new
 * scans while a request or dialog is open, and currentScanCount counts loads since the last save.
 */
package com.belralia.oms.ui.szx.module.order;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.belralia.oms.ui.szx.model.ConfigModel;
import com.belralia.oms.ui.szx.model.UserModel;
import com.belralia.oms.ui.szx.module.order.vo.OrderVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.BigDecimalUtils;
import com.belralia.oms.ui.szx.utils.SoundUtils;
import com.belralia.oms.ui.szx.utils.TextViewUtils;
import com.belralia.oms.ui.szx.utils.TimeUtils;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.utils.img.ILoadImg;
import com.belralia.oms.ui.szx.utils.img.ImgLoad;
import com.belralia.oms.ui.szx.view.DateTextWatcher;
import com.belralia.oms.ui.szx.view.XEditText;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Each adapter row is one unit of the current goods, and its edited quantity lives in that unit's
 * FQty.
 */
public class OrderGoodsDetailsAct extends ScanListAct<BaseAdapter<OrderVo.Unit>> {
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_goods_des)
    TextView tvGoodsDes;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.cb_continue)
    CheckBox cbContinue;
    @BindView(R.id.tv_error_msg)
    TextView tvErrorMsg;
    @BindView(R.id.tv_sum_scan_count)
    TextView tvSumScanCount;
    @BindView(R.id.tv_scan_count)
    TextView tvScanCount;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_top_more)
    TextView tvTopMore;
    @BindView(R.id.iv_top_more)
    TextView ivTopMore;
    @BindView(R.id.cb_back)
    CheckBox cbBack;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.et_date)
    EditText etDate;
    @BindView(R.id.ll_date)
    LinearLayout llDate;

    /**
     * Quantity view of the row whose FUnitEntryID is 0; it shows the running total in base units
     * while the user types.
     */
    protected TextView tvCurrentScanCount;
    protected int currentSelectPosition;//当前选中的行
    /**
     * Counts initPage runs since the last save; the sixth run without a save is refused with a
     * dialog.
     */
    protected int currentScanCount;
    /**
     * Goods loaded last; null after a failed lookup, so the next scan of the same barcode cannot
     * take the reuse path in initPage.
     */
    protected OrderVo.Goods goods;

    /**
     * Scanned barcode; an empty value means the page was opened without a scan, which suppresses
     * the success tone and the automatic save.
     */
    protected String barCode;

    private int stockId;
    private int billType;
    private String rowId;

    /**
     * Read from the intent in onCreate, but action does not put them, so they stay 0 when that
     * method launches the page.
     */
    protected int orderId;
    protected int itemId;
    /**
     * Set from the user parameter; when true, manual quantity editing is disabled and continuous
     * mode is forced on.
     */
    protected boolean isOrderRkCkQtyMustScan;

    /**
     * Starts the page for a barcode and order row; the bill type and stock id are passed on to
     * both lookup and save requests.
     */
    public static void action(String barCode, String rowId, int billType, int stockId, Context mActivity) {
        mActivity.startActivity(new Intent(mActivity, OrderGoodsDetailsAct.class)
                .putExtra("barCode", barCode)
                .putExtra("rowId", rowId)
                .putExtra("billType", billType)
                .putExtra("stockId", stockId)
        );
    }

    private boolean isDoScan() {
        return !TextUtils.isEmpty(barCode);
    }

    @Override
    protected int getContentView() {
        return R.layout.act_order_goods_details;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Vertical scrolling is turned off, so the unit rows are laid out as a fixed block inside
        // the page.
        return new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    @Override
    protected BaseAdapter<OrderVo.Unit> initAdapter() {
        return new BaseAdapter<OrderVo.Unit>(R.layout.item_order_goods_details) {
            @Override
            protected void convert(BaseMyViewHolder helper, OrderVo.Unit item) {
                helper.setText(R.id.tv_unit, item.getFUnitName() + "数：")
                        .setText(R.id.tv_packages, item.getFPackages())
                ;
                // The row with entry id 0 is the base unit, so its view is kept for the live
                // base-unit total.
                if (item.getFUnitEntryID() == 0) {
                    tvCurrentScanCount = helper.getView(R.id.tv_packages);
                }
                XEditText et_amount = helper.getView(R.id.et_amount);
                et_amount.setOnXTextChangeListener(new XEditText.OnXTextChangeListener() {
                    private String beforeStr;
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        // The text before the edit is kept so changeUnitQty can compare it with
                        // the new value.
                        beforeStr=s.toString();
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // A negative entry is cleared; clearing fires this listener again with
                        // empty text, which stores an empty quantity.
                        if (BigDecimalUtils.string2BigDecimal0(s.toString()).doubleValue() < 0) {
                            et_amount.setText(null);
                            return;
                        }
                        item.setFQty(s.toString());
                        // Every unit is summed again, not just this row, because the total mixes
                        // all units converted to base units.
                        double currentSumCount = getCurrentSumCount();
                        if (changeUnitQty(et_amount,currentSumCount,beforeStr)){
                            if (tvCurrentScanCount != null) {
                                TextViewUtils.setTextZero2Empty(tvCurrentScanCount, BigDecimalUtils.getFormat(BigDecimalUtils.double2BigDecimal0(currentSumCount)), "%s" + goods.getFBaseUnitName());
                            }
                            setSumScanCount(currentSumCount);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        try {
                            // Keeps the cursor at the end after the + and - buttons replace the
                            // text; a failure here is only logged.
                            et_amount.setSelection(et_amount.getText().length());
                        } catch (Exception e) {
                            PLog.e(e.toString());
                        }
                    }
                });
                TextViewUtils.setTextViewUnderLine(helper.getView(R.id.tv_continue));
                TextViewUtils.setTextZero2Empty(et_amount, item.getFQty());
                // The continue marker appears only on the selected row and only in continuous
                // mode.
                helper.setGone(R.id.tv_continue, cbContinue.isChecked() && helper.getAdapterPosition() == currentSelectPosition);

                helper.addOnClickListener(R.id.ib_subtraction)
                        .addOnClickListener(R.id.ib_addition)
                        .addOnClickListener(R.id.ll_content)
                ;
                // In must-scan mode the buttons and field are disabled, so quantities change only
                // through scans.
                helper.getView(R.id.ib_subtraction).setEnabled(!isOrderRkCkQtyMustScan);
                helper.getView(R.id.ib_addition).setEnabled(!isOrderRkCkQtyMustScan);
                et_amount.setEnabled(!isOrderRkCkQtyMustScan);
            }
        };
    }

    /**
     * In back mode the entered amount is subtracted from the saved quantity, otherwise added:
     * saved 10 with 3 entered shows 7 in back mode and 13 otherwise.
     */
    protected void setSumScanCount(double currentSumCount) {
        if (cbBack.isChecked()){
            tvSumScanCount.setText(getQtyDes(BigDecimalUtils.getFormat(BigDecimalUtils.string2BigDecimal0(goods.getFQty()).subtract(BigDecimalUtils.double2BigDecimal0(currentSumCount)))));
        }else {
            tvSumScanCount.setText(getQtyDes(BigDecimalUtils.getFormat(BigDecimalUtils.double2BigDecimal0(currentSumCount).add(BigDecimalUtils.string2BigDecimal0(goods.getFQty())))));
        }
    }

    /**
     * Sums quantity times exchange factor over all unit rows; for example 2 pieces at factor 1
     * plus 1 box at factor 12 gives 14 base units.
     */
    protected double getCurrentSumCount() {
        double currentSumCount = 0;
        for (int i = 0; i < listAdapter.getData().size(); i++) {
            OrderVo.Unit unit = listAdapter.getData().get(i);
            currentSumCount += (BigDecimalUtils.string2BigDecimal0(unit.getFQty()).multiply(BigDecimalUtils.string2BigDecimal0(unit.getFExchange())).doubleValue());
        }
        return currentSumCount;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stockId=getIntent().getIntExtra("stockId",0);
        billType=getIntent().getIntExtra("billType",0);
        barCode=getIntent().getStringExtra("barCode");
        rowId=getIntent().getStringExtra("rowId");

        orderId=getIntent().getIntExtra("orderId",0);
        itemId=getIntent().getIntExtra("itemId",0);
        // A user parameter equal to 1 switches on must-scan mode, which also checks and hides the
        // continuous-mode box and the add button.
        isOrderRkCkQtyMustScan = UserModel.getUser().getParaInt("wq-OrderRkCkQtyMustScan") == 1;
        cbContinue.setChecked(ConfigModel.isScanConinue()||isOrderRkCkQtyMustScan);
        cbContinue.setVisibility(isOrderRkCkQtyMustScan?View.GONE:View.VISIBLE);
        tvTopMore.setVisibility(cbContinue.getVisibility());
        // The choice is stored in ConfigModel so it carries over to later pages, and the selected
        // row is rebound to show or hide its marker.
        cbContinue.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ConfigModel.setScanConinue(isChecked);
                listAdapter.notifyItemChanged(currentSelectPosition);
                if (isChecked){
                    // Continuous and back modes exclude each other: checking either one unchecks
                    // the other.
                    cbBack.setChecked(false);
                }
            }
        });
        cbBack.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    cbContinue.setChecked(false);
                }
                // Switching back mode on or off clears every entered quantity, so a sum entered in
                // one direction is never sent in the other.
                for (OrderVo.Unit unit : listAdapter.getData()){
                    unit.setFQty("0");
                }
                listAdapter.notifyDataSetChanged();

            }
        });
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OrderVo.Unit unit = listAdapter.getData().get(position);
                // The + and - buttons write to the row's field, so the text listener updates the
                // unit quantity and the totals.
                EditText editText = (EditText) ((ViewGroup) view.getParent()).findViewById(R.id.et_amount);

                switch (view.getId()) {
                    case R.id.ib_addition:
                        editText.setText(BigDecimalUtils.string2BigDecimal0(unit.getFQty()).add(new BigDecimal(1)).toPlainString());
                        break;
                    case R.id.ib_subtraction:
                        // Going below zero gives a negative text, which the listener clears.
                        editText.setText(BigDecimalUtils.string2BigDecimal0(unit.getFQty()).subtract(new BigDecimal(1)).toPlainString());
                        break;
                    case R.id.ll_content:
                        {
                            int lastPosition = currentSelectPosition;
                            // The selection is set to -1 before the old row is rebound so that row
                            // draws unselected, then the new row is selected and rebound.
                            currentSelectPosition = -1;
                            listAdapter.notifyItemChanged(lastPosition);
                            currentSelectPosition = position;
                            listAdapter.notifyItemChanged(position);
                        }
                        break;
                }
            }
        });
        new DateTextWatcher(etDate);

        initPage();
    }

    @Override
    protected CharSequence getTitleStr() {
        return "扫描商品";
    }

    @Override
    protected ScanUtils.CallBack getCallBack() {
        // A hardware scan replaces the barcode and clears the row id, so the lookup finds the
        // goods by barcode alone.
        return new ScanUtils.CallBack() {
            @Override
            public void success(String barcode) {
                barCode = barcode;
                rowId = "";
                initPage();
            }
        };
    }

    @Override
    protected int isShowMoreText() {
        tvTopMore.setText("添加");
        return 1;
    }
    @Override
    protected int isShowMoreImg() {
        ivTopMore.setText("扫描");
        return 0;
    }


    @Override
    protected void initPage() {
        // isNoScan drops scans that arrive while a lookup, a save or a dialog is still open.
        if (isNoScan) {
            return;
        }
        isNoScan = true;
        currentScanCount++;
        // After five loads with no save, the sixth is refused; closing the dialog resets the
        // counter and allows scanning again.
        if (currentScanCount > 5) {
            ViewHelper.showMsgDialog("非连扫模式，数据未提交！", mActivity)
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            currentScanCount = 0;
                            isNoScan = false;
                        }
                    });
            SoundUtils.playErrorTips();
            return;
        }
        // Scanning the same barcode as the loaded goods skips the network and only resets the unit
        // quantities.
        if (isDoScan() && (goods != null && goods.getFBarCode().equals(barCode) && goods.getFItemID() > 0)) {

            isNoScan = false;
            SoundUtils.playRightTips();

            for (int i = 0; i < goods.getFUnitList().size(); i++) {
                OrderVo.Unit unit = goods.getFUnitList().get(i);
                // For goods type 1 the base-unit row is prefilled with the continuous-scan amount;
                // every other row goes back to 0.
                if (goods.getFGetGoodsType() == 1 && unit.getFUnitEntryID() == 0) {
                    unit.setFQty(goods.getFContinueScanAmount());
                } else {
                    unit.setFQty("0");
                }
            }
            listAdapter.notifyDataSetChanged();
            if (cbContinue.isChecked()) {
                continueScan();
            }
            return;
        }
        OkHttpHelper.request(Api.getOrderGoodsDetails(barCode, rowId,billType ,stockId,orderId,itemId), new NetCallBack<ResponseVo<List<OrderVo.Goods>>>() {
            @Override
            public void doSuccess(ResponseVo<List<OrderVo.Goods>> data) {

                // Goods type 1 on the first result loads directly; other results are offered in a
                // menu so the user picks one.
                if(data.getData().get(0).getFGetGoodsType()==1){
                    initPageData(data.getData().get(0), "",true);
                }else {
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < data.getData().size(); i++) {
                        list.add(data.getData().get(i).getFName());
                    }
                    // Several matches give the error tone; a single valid match from a scan gives
                    // the success tone before the menu opens.
                    if (list.size() > 1) {
                        SoundUtils.playErrorTips();
                    } else {
                        if (data.getData().get(0).getFItemID() > 0 && isDoScan()) {
                            SoundUtils.playRightTips();
                        }
                    }
                    ViewHelper.showMenuDialog(list, mActivity, new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // false is passed because the tone for this lookup has already played.
                            initPageData(data.getData().get(position), "",false);
                        }
                    }).setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // Closing the menu re-enables scanning even if nothing was picked.
                            isNoScan = false;
                        }
                    });
                }

            }

            @Override
            public void doFail(ResponseVo<List<OrderVo.Goods>> data) {
                super.doFail(data);
                // A failed lookup still shows the first returned goods if any, otherwise empty
                // goods, with the server message as error text.
                if (data.getData()!=null && data.getData().size()>0){
                    initPageData(data.getData().get(0), data.getMsg(),true);
                }else{
                    initPageData(new OrderVo.Goods(), data.getMsg(),true);
                }
            }
        });
    }

    protected void initPageData(OrderVo.Goods data, String errorMsg, boolean isDataFail) {
        // The production date row is shown only when the goods flag it as required.
        llDate.setVisibility(data.getFProduceDateMan()==0?View.GONE:View.VISIBLE);
        isNoScan = false;
        goods = data;
        tvGoodsName.setText(goods.getFName());
        tvGoodsDes.setText(goods.getFBarCode()+(TextUtils.isEmpty(goods.getFStorePlace())?"":("\n\n库区："+goods.getFStorePlace())));
        ImgLoad.loadImg(goods.getFImageUrl(), new ILoadImg.CallBack() {
            @Override
            public void loadSuccess(String url, View view, Bitmap loadedImage) {
                if (TextUtils.isEmpty(url)) {
                    ivImg.setVisibility(View.GONE);
                } else {
                    ivImg.setVisibility(View.VISIBLE);
                    ivImg.setImageBitmap(loadedImage);
                }
            }

            @Override
            public void loadFail() {
                ivImg.setVisibility(View.GONE);
            }
        });

        if (goods.getFUnitList() != null && goods.getFUnitList().size() > 0) {
            currentSelectPosition = -1;
            // Searches from the last unit back for the unit whose barcode matches the scan, so a
            // box barcode selects the box row.
            for (int i = goods.getFUnitList().size() - 1; i >= 0; i--) {
                if (!TextUtils.isEmpty(barCode) && barCode.equals(goods.getFUnitList().get(i).getFBarCode())) {
                    currentSelectPosition = i;
                    break;
                }
            }
            // When a unit matched and the goods are priced by auxiliary unit, the last auxiliary
            // unit is selected instead.
            if (currentSelectPosition != -1 && goods.getFUseAuxPriceCacu() == 1) {
                for (int i = goods.getFUnitList().size() - 1; i >= 0; i--) {
                    if (goods.getFUnitList().get(i).getFIsAuxUnit() == 1) {
                        currentSelectPosition = i;
                        break;
                    }
                }
            }
            // No matching unit leaves the selection on the first row; with an empty or null list
            // the old position stays.
            if (currentSelectPosition == -1) {
                currentSelectPosition = 0;
            }
        }
        initData(goods.getFUnitList());

        tvErrorMsg.setText(errorMsg);
        // A positive item id means real goods: the form is shown with the quantity already saved.
        // Otherwise the error is shown and goods is cleared.
        if (goods.getFItemID() > 0) {
            if (isDataFail) {
                SoundUtils.playRightTips();
            }
            tvErrorMsg.setVisibility(View.GONE);
            tvTopMore.setVisibility(View.VISIBLE);
            llContent.setVisibility(View.VISIBLE);
            tvSumScanCount.setText(getQtyDes(goods.getFQty()));
            tvScanCount.setText(tvSumScanCount.getText());
            // Continuous mode saves one unit right away, but only for a scan, not for a page
            // opened without a barcode.
            if (cbContinue.isChecked() && isDoScan()) {
                continueScan();
            }

        } else {
            if (isDataFail) {
                SoundUtils.playErrorTips();
            }
            tvErrorMsg.setVisibility(View.VISIBLE);
            tvTopMore.setVisibility(View.GONE);
            llContent.setVisibility(View.GONE);
            goods = null;
        }
    }

    /**
     * One scan in continuous mode saves the continue amount for type 1 goods; for other goods it
     * saves one selected unit in base units, e.g. 12 for a box with factor 12.
     */
    protected void continueScan() {
        saveGoods(goods.getFGetGoodsType()==1?BigDecimalUtils.string2BigDecimal0(goods.getFContinueScanAmount()).doubleValue():BigDecimalUtils.string2BigDecimal0(listAdapter.getData().get(currentSelectPosition).getFExchange()).doubleValue());
    }

    /**
     * Takes the first unit, in list order, that fits into qty at least once; if it is not the base
     * unit it appends whole units and leftover base units. With units [box factor 12, piece factor
     * 1] and qty 30, the result is 30 pieces followed by (2 box + 6 pieces).
     */
    protected String getQtyDes(String qty) {
        String des = qty + goods.getFBaseUnitName();
        if (goods.getFUnitList() == null) {
            return des;
        }
        for (int i = 0; i < goods.getFUnitList().size(); i++) {
            OrderVo.Unit unit = goods.getFUnitList().get(i);
            BigDecimal[] bigDecimals = BigDecimalUtils.string2BigDecimal0(qty).divideAndRemainder(BigDecimalUtils.string2BigDecimal1(unit.getFExchange()));
            if (bigDecimals[0].doubleValue() == 0) {
                continue;
            }
            // The leftover is cut to an int, so a fractional rest is dropped and a zero rest is
            // left out.
            String other = bigDecimals[1].intValue() > 0 ? "+" + bigDecimals[1].intValue() + goods.getFBaseUnitName() : "";
            if (unit.getFUnitEntryID() != 0) {
                des += "(" + bigDecimals[0].intValue() + unit.getFUnitName() + other + ")";
            }
            break;
        }
        return des;
    }

    @OnClick({R.id.tv_top_more, R.id.iv_top_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_more:
                // Opens the camera scanner; its result comes back in onActResultOK under request
                // code 1010.
                MipcaActivityCapture.action(mActivity, 1010);
                break;
            case R.id.tv_top_more:
                // The add button saves everything entered across all unit rows.
                saveGoods(getCurrentSumCount());
                break;
        }
    }

    protected void saveGoods(double currentSumCount) {
        // A zero total is refused with a prompt; nothing is sent.
        if (currentSumCount==0){
            toastFail("请输入数量");
            return;
        }
        // Scans are blocked until the request ends, and the load counter restarts because the data
        // is now saved.
        isNoScan = true;
        currentScanCount = 0;
        // Back mode sends the amount negated, so the server subtracts it.
        final double sentCount = cbBack.isChecked()?-currentSumCount:currentSumCount;
        OkHttpHelper.request(Api.saveOrderGoods(goods.getFItemID(),billType,stockId, goods.getFRowID(), sentCount), new NetCallBack<ResponseVo<String>>(mActivity) {
            @Override
            public void doFail(ResponseVo<String> data) {
                super.doFail(data);
                // Every failure path re-enables scanning and plays the error tone.
                isNoScan = false;
                SoundUtils.playErrorTips();
            }

            @Override
            public void doError(Exception data) {
                super.doError(data);
                isNoScan = false;
                SoundUtils.playErrorTips();
            }

            @Override
            public void doSuccess(ResponseVo<String> data) {
                isNoScan = false;
                // The row id returned is kept and sent with the next save for these goods.
                goods.setFRowID(data.getData());
                // The saved quantity is updated locally by the signed amount, e.g. 10 plus -3
                // becomes 7, so it matches the server without a reload.
                goods.setFQty(BigDecimalUtils.double2BigDecimal0(sentCount).add(BigDecimalUtils.string2BigDecimal0(goods.getFQty())).toPlainString());
                tvSumScanCount.setText(getQtyDes(goods.getFQty()));
                tvScanCount.setText(tvSumScanCount.getText());
                // Entered quantities are cleared so the same amount is not saved twice.
                for (int i = 0; i < goods.getFUnitList().size(); i++) {
                    goods.getFUnitList().get(i).setFQty("0");
                }
                listAdapter.notifyDataSetChanged();
                tvHint.setText(String.format("最后保存时间：%s", TimeUtils.timeStamp2TimeStrTime(TimeUtils.getCurrentTime() * 1000)));
            }
        });
    }

    @Override
    protected void onActResultOK(int requestCode, Intent data) {
        super.onActResultOK(requestCode, data);
        switch (requestCode) {
            case 1010:
                // 处理扫描结果（在界面上显示）
                barCode = data.getStringExtra("value");
                // As with a hardware scan, the row id is cleared so the lookup uses only the new
                // barcode.
                rowId = "";
                initPage();
                break;
        }
    }

    /**
     * 改变uniaqty
     * @param et_amount
     * @return true可以改变
     */
    protected boolean changeUnitQty(EditText et_amount, double currentSumCount, String s) {
        // Here it always returns true, so every valid edit updates the base-unit total and the
        // summary.
        return true;
    }

}
