/*
 * Shows and edits a product's unit-and-price table: a list of units (name, exchange factor,
 * aux-unit flag, a second toggle flag, barcode) on top, and the price list of the selected unit
 * below it. onCreate reads the launch extras and requests a price config first; that response sets
 * the decimal places and edit permissions and then calls initPage. initPage loads the units either
 * from the list passed in or from the server. Tapping a unit row selects it through initPriceData,
 * and a unit name picked in FilesAct or a scanned barcode comes back through onActResultOK. The
 * top button validates exchange factors, then either posts the list back as a sticky EventBus
 * event or saves it to the server, depending on actionType.
 */
package com.belralia.oms.ui.szx.module.files.Goods;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.bean.GetPriceBean;
import com.belralia.oms.ui.common.MipcaActivityCapture;
import com.belralia.oms.ui.szx.ScanUtils;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.base.ScanListRefreshAct;
import com.belralia.oms.ui.szx.module.files.FilesAct;
import com.belralia.oms.ui.szx.module.files.Goods.vo.PriceConfigVo;
import com.belralia.oms.ui.szx.module.files.Goods.vo.PriceVo;
import com.belralia.oms.ui.szx.module.files.vo.BaseFilesVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.BigDecimalUtils;
import com.belralia.oms.ui.szx.utils.GsonUtils;
import com.belralia.oms.ui.szx.utils.TextViewUtils;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.view.XEditText;
import com.belralia.oms.ui.szx.view.recycleview.DividerItemDecoration;
import com.belralia.oms.ui.szx.view.swipemenu.SwipeMenuLayout;
import com.belralia.oms.ui.szx.vo.ValueVo;
import com.belralia.oms.utils.EventBusUtil;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import com.smart.library.view.EmptyLayout;

public class PriceAct extends ScanListRefreshAct<BaseAdapter<PriceVo>> {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.tv_title_1)
    TextView tvTitle1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.tv_title_2)
    TextView tvTitle2;
    @BindView(R.id.tv_2_1)
    TextView tv21;
    @BindView(R.id.tv_2_2)
    TextView tv22;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    @BindView(R.id.tv_title_3)
    TextView tvTitle3;
    @BindView(R.id.rv_list_2)
    RecyclerView rvList2;
    @BindView(R.id.rv_list_3)
    RecyclerView rvList3;
    @BindView(R.id.tv_top_more)
    TextView tvTopMore;

    /**
     * Launch values read in onCreate: the title shown in tvName, the item id used for the server
     * load and save, and the caller's position, which is echoed back in the EventBus result.
     */
    private String name;
    private int itemId;
    private int position;
    /**
     * 1 means save to the server from this screen; any other value hands the edited list back to
     * the caller through EventBus.
     */
    private int actionType;
    private List<PriceVo> priceVoList;

    /**
     * Index of the unit row whose price table is shown in rvList2. Price edits, the conversion
     * preview and refreshPrice all measure against this row.
     */
    private int currentSelectPosition;
    /**
     * Index of the row flagged as aux unit, or -1 when none is known. It is updated both by the
     * click handlers and as a side effect of row binding in initAdapter.
     */
    private int currentSelectAuxPosition = -1;
    private BaseAdapter<PriceVo.Data> priceDataAdapter;
    private BaseAdapter<ValueVo> giftAdapter;
    private boolean isCanEditUnit;
    private boolean autoCountPrice;
    private boolean isCanEditPrice; // 是否可编辑价格
    /**
     * Pattern and scale for computed prices. The defaults match two decimals until the config
     * response replaces both.
     */
    private String decimalFormatStr = "#.##";
    private int bit = 2;
    /**
     * Kept so that a barcode returned by the scanner, through getCallBack or request 111, can be
     * written into the open barcode dialog's input.
     */
    private Dialog codeDialog;

    /**
     * Packs the launch values under the keys that onCreate reads back. The list travels as a
     * Serializable inside the extras bundle.
     */
    public static void action(String name, int itemId, int position, List<PriceVo> priceVoList, int actionType, Context mActivity) {
        Intent intent = new Intent(mActivity, PriceAct.class);
        intent.putExtra("title", name);
        intent.putExtra("value", itemId);
        intent.putExtra("flag", position);
        intent.putExtra("actionType", actionType);
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", (Serializable) priceVoList);
        intent.putExtras(bundle);
        mActivity.startActivity(intent);
    }

    /**
     * A one-unit divider. The same factory also decorates the price list and the gift list in
     * initPageView.
     */
    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        DividerItemDecoration divider = new DividerItemDecoration();
        divider.setmDividerHeight(1);
        return divider;
    }

    private InputFilter[] getInputFilter() {
        InputFilter[] inputFilters = new InputFilter[1];
        inputFilters[0] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (TextUtils.isEmpty(source.toString())) {
                    return null;
                }
                String dValue = dest.toString();
                if (dValue.contains(".")) {
                    int diff = dend - dValue.indexOf(".");
                    if (diff > bit) {
                        return dest.subSequence(dstart, dend);
                    }
                }
                return dest.subSequence(dstart, dend) + source.toString();
            }
        };
        return inputFilters;
    }

    /**
     * A scan result is used only while the barcode dialog is showing, and goes into its et_name
     * field. It is ignored at any other time.
     */
    @Override
    protected ScanUtils.CallBack getCallBack() {
        return new ScanUtils.CallBack() {
            @Override
            public void success(String code) {
                if (codeDialog != null && codeDialog.isShowing()) {
                    XEditText editText = codeDialog.findViewById(R.id.et_name);
                    if (editText != null) {
                        editText.setText(code);
                    }
                }
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // actionType falls back to 1 (server save) when the caller did not set it. position falls
        // back to -1.
        actionType = getIntent().getIntExtra("actionType", 1);
        name = getIntent().getStringExtra("title");
        itemId = getIntent().getIntExtra("value", 0);
        position = getIntent().getIntExtra("flag", -1);
        priceVoList = (List<PriceVo>) getIntent().getExtras().getSerializable("list");
        // Views and the price adapter are set up before the config request, so initPage, which
        // runs in its callback, can bind data into them.
        initPageView();
        OkHttpHelper.request(Api.getGoodsPriceSave(), new NetCallBack<ResponseVo<PriceConfigVo>>() {
            @Override
            public void doSuccess(ResponseVo<PriceConfigVo> result) {
                PriceConfigVo configVo = result.getData();
                // Builds the pattern from the decimal count. For example, bit 3 gives "#.###", and
                // bit 0 gives just "#" with no decimal point.
                bit = configVo.getFDecimalBit();
                StringBuilder builder = new StringBuilder("#");
                for (int i = 0; i < bit; i++) {
                    if (i == 0) {
                        builder.append(".");
                    }
                    builder.append("#");
                }
                decimalFormatStr = builder.toString();
                autoCountPrice = 1 == configVo.getFCacuMuliUnitPrice();
                isCanEditUnit = 1 == configVo.getFEditUnit();
                isCanEditPrice = configVo.getFEditPrice() == 1;
                // The save/confirm button appears only when units or prices may be edited.
                // Otherwise the screen is read-only.
                if (isCanEditUnit || isCanEditPrice) {
                    tvTopMore.setText(actionType == 1 ? "保存" : "确定");
                    tvTopMore.setVisibility(View.VISIBLE);
                } else {
                    tvTopMore.setVisibility(View.GONE);
                }
                initPage();
            }
        });

        // Every child click first runs the edit action allowed for that view, when unit editing is
        // on. It then always selects the tapped row and shows its price table.
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position1) {
                final PriceVo priceBean = listAdapter.getData().get(position1);
                if (isCanEditUnit) {
                    switch (view.getId()) {
                        case R.id.tv_1:
                            // Opens the unit picker for the selected row or for the trailing
                            // add-row, which has no unit name. The comma list of names already in
                            // use goes along, and the picked unit returns through onActResultOK
                            // with request 1000 and this row index.
                            if (priceBean.isSelect() || TextUtils.isEmpty(priceBean.getFNewUnit())) {
                                StringBuilder stringBuilder = new StringBuilder();
                                for (int i = 0; i < listAdapter.getData().size() - 1; i++) { //最后一个是新的，本身没有单位名称，必须去掉
                                    if (i == listAdapter.getData().size() - 2) {
                                        stringBuilder.append(listAdapter.getData().get(i).getFNewUnit());
                                    } else {
                                        stringBuilder.append(listAdapter.getData().get(i).getFNewUnit() + ",");
                                    }

                                }
                                FilesAct.action(2009,
                                        -1, stringBuilder.toString(),
                                        position1, mActivity, 1000);
                            }
                            break;
                        case R.id.tv_2:
                            // Row 0 is never editable here and keeps its factor. Blank input in
                            // the dialog is ignored, so a factor cannot be cleared this way.
                            if (position1 != 0 && priceBean.isSelect()) {
                                ViewHelper.showInputDialog("系数编辑" + "    单位：" + priceBean.getFNewUnit(),
                                        "请输入系数", priceBean.getFExchange(), 0, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL,
                                        mActivity,
                                        new ViewHelper.SimpleConfirmListener() {
                                            @Override
                                            public void confirm(TextView edit) {
                                                if (!TextUtils.isEmpty(edit.getText().toString())) {
                                                    priceBean.setFExchange(edit.getText().toString());
                                                    listAdapter.notifyDataSetChanged();
                                                }
                                            }
                                        });
                            }
                            break;
                        case R.id.iv_3:
                            // Only a named, selected row other than row 0, and not already the aux
                            // unit, can take the aux flag. The previous aux row is cleared, so one
                            // row carries the flag from this handler.
                            if (position1 != 0 && priceBean.isSelect() && currentSelectAuxPosition != position1
                                    && !TextUtils.isEmpty(priceBean.getFNewUnit())) {
                                priceBean.setFIsAuxUnit(priceBean.getFIsAuxUnit() == 1 ? 0 : 1);
                                if (currentSelectAuxPosition != -1 && currentSelectAuxPosition < listAdapter.getData().size()) {
                                    PriceVo oldPriceVO = listAdapter.getData().get(currentSelectAuxPosition);
                                    oldPriceVO.setFIsAuxUnit(0);
                                }
                                currentSelectAuxPosition = position1;
                                listAdapter.notifyDataSetChanged();
                            }
                            break;
                        case R.id.iv_4:
                            // Flips the FYOrderDisUse flag between 0 and 1 on the selected row
                            // only.
                            if (priceBean.isSelect()) {
                                priceBean.setFYOrderDisUse(priceBean.getFYOrderDisUse() == 1 ? 0 : 1);
                                listAdapter.notifyDataSetChanged();
                            }
                            break;
                        case R.id.tv_5:
                            if (priceBean.isSelect()) {
                                // The returned dialog is stored in codeDialog so a scan started
                                // from its icon, request 111, can fill the field. Confirm stores
                                // the text as entered, including an empty string.
                                codeDialog = ViewHelper.showInputDialog("条码编辑" + "    单位：" + priceBean.getFNewUnit(),
                                        "请输入条码", priceBean.getFBarCode(),
                                        R.mipmap.ic_scan_2,
                                        InputType.TYPE_CLASS_NUMBER,
                                        mActivity,
                                        new ViewHelper.SimpleConfirmListener() {
                                            @Override
                                            public void confirm(TextView edit) {
                                                priceBean.setFBarCode(edit.getText().toString());
                                                listAdapter.notifyDataSetChanged();
                                            }

                                            @Override
                                            public void clickImg() {
                                                MipcaActivityCapture.action(mActivity, 111);
                                            }
                                        });
                            }
                            break;
                        case R.id.ll_del:
                            listAdapter.remove(position1);
                            // Removal shifts later indices down, so an aux index that pointed past
                            // the removed row is not adjusted here. When the aux row itself is
                            // removed, the aux flag moves to row 1 if there is one.
                            if (position1 == currentSelectAuxPosition) { // 删除的是辅助单位，位置1设置为辅助单位

                                if (listAdapter.getData().size() > 1) {
                                    listAdapter.getData().get(1).setFIsAuxUnit(1);
                                    currentSelectAuxPosition = 1;
                                } else {
                                    currentSelectAuxPosition = -1;
                                }
                            }
                            listAdapter.notifyDataSetChanged();
                            break;
                    }
                }
                // 选中该单位并显示其价格表
                initPriceData(position1);
            }
        });
    }

    /**
     * Binds the price table (caption and displayed price) and the gift table, each with its own
     * divider and layout manager.
     */
    private void initPageView() {
        tvName.setText(name);

        priceDataAdapter = new BaseAdapter<PriceVo.Data>(R.layout.item_table_2_1) {
            @Override
            protected void convert(BaseMyViewHolder helper, PriceVo.Data item) {
                helper.setText(R.id.tv_1, item.getFCaption())
                        .setText(R.id.tv_2, item.getFNewPriceC());
            }
        };
        rvList2.addItemDecoration(getItemDecoration());
        rvList2.setLayoutManager(getLayoutManager());
        priceDataAdapter.bindToRecyclerView(rvList2);
        // The click listener's position parameter shadows the launch field position. Here it is
        // the index of the price entry within the selected unit's list.
        priceDataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final PriceVo.Data data = priceDataAdapter.getData().get(position);
                // A price opens for editing only when both the entry's own FEditable flag and the
                // config's price-edit permission are 1.
                if (data.getFEditable() == 1 && isCanEditPrice) {
                    // 是否允许编辑
                    View rootView = View.inflate(mActivity, R.layout.dia_input_2, null);
                    final Dialog dialog = new AlertDialog.Builder(mActivity).create();
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.show();
                    // Clearing FLAG_ALT_FOCUSABLE_IM together with the always-visible input mode
                    // lets the soft keyboard open for the EditText inside this AlertDialog.
                    dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    dialog.getWindow().setContentView(rootView);
                    final PriceVo currentPriceVo = listAdapter.getItem(currentSelectPosition);
                    ((TextView) rootView.findViewById(R.id.tv_title)).setText(data.getFCaption() + "    单位：" + currentPriceVo.getFNewUnit());
                    final TextView tv_des = rootView.findViewById(R.id.tv_des);
                    final EditText et_name = rootView.findViewById(R.id.et_name);
                    et_name.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            // Live preview of what the typed price means in every other named
                            // unit: price divided by the selected unit's factor (10-digit
                            // intermediate) times the other unit's factor, rounded to bit places.
                            // For example, 24 for a unit with factor 12 shows 2.00 for a factor-1
                            // unit (formatted by the pattern) and 12.00 for a factor-6 unit.
                            StringBuilder sb = new StringBuilder();
                            if (!TextUtils.isEmpty(s)) {
                                for (int i = 0; i < listAdapter.getData().size(); i++) {
                                    PriceVo otherPriceVo = listAdapter.getItem(i);
                                    if (!TextUtils.isEmpty(otherPriceVo.getFNewUnit()) && i != currentSelectPosition) {
                                        sb.append("¥");
                                        BigDecimal result = BigDecimalUtils.string2BigDecimal0(s.toString()).
                                                divide(BigDecimalUtils.string2BigDecimal1(currentPriceVo.getFExchange()), 10, BigDecimal.ROUND_HALF_UP).
                                                multiply(BigDecimalUtils.string2BigDecimal1(otherPriceVo.getFExchange())).setScale(bit, BigDecimal.ROUND_HALF_UP);
                                        sb.append(BigDecimalUtils.getFormat(decimalFormatStr, result) + "/" + otherPriceVo.getFNewUnit() + "，");
                                    }
                                }
                                // Drops the trailing separator appended after the last unit.
                                if (sb.length() > 0) {
                                    sb.deleteCharAt(sb.length() - 1);
                                }
                            }
                            tv_des.setText(sb.toString());
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });
                    // The current price is set after the watcher is attached, so the preview is
                    // filled as soon as the dialog opens.
                    et_name.setText(data.getFNewPriceC());
                    et_name.setSelection(et_name.getText().length());
                    et_name.setHint("请输入价格");
                    Button btnConfirm = (Button) rootView.findViewById(R.id.btn_confirm);
                    btnConfirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String result = et_name.getText().toString();
                            // Any input that parses to zero, such as "0.00", is stored as price
                            // "0" with an empty display value. Other input is kept as typed in
                            // both fields.
                            if (BigDecimalUtils.string2BigDecimal0(result).doubleValue() == 0) { // 为0时，显示值为空
                                data.setFNewPrice("0");
                                data.setFNewPriceC("");
                            } else {
                                data.setFNewPriceC(result);
                                data.setFNewPrice(result);
                            }
                            data.setFEditTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                            // With multi-unit calculation on, the other units' price at this same
                            // entry index is recalculated from the new price.
                            if (autoCountPrice) {
                                refreshPrice(position);
                            }
                            priceDataAdapter.notifyDataSetChanged();
                            dialog.dismiss();
                        }
                    });
                }
            }
        });

        giftAdapter = new BaseAdapter<ValueVo>(R.layout.item_table_2_1) {
            @Override
            protected void convert(BaseMyViewHolder helper, ValueVo item) {
                helper.setText(R.id.tv_1, item.getFValue1())
                        .setText(R.id.tv_2, item.getFValue2());
            }
        };
        rvList3.addItemDecoration(getItemDecoration());
        rvList3.setLayoutManager(getLayoutManager());
        giftAdapter.bindToRecyclerView(rvList3);
    }

    @Override
    protected BaseAdapter<PriceVo> initAdapter() {
        return new BaseAdapter<PriceVo>(R.layout.item_goods_price_unit) {
            @Override
            protected void convert(BaseMyViewHolder helper, PriceVo item) {
                // Binding has side effects: a row with aux flag 1 sets currentSelectAuxPosition to
                // its adapter position each time it is drawn.
                helper.getView(R.id.ll_content).setSelected(item.isSelect());
                SwipeMenuLayout swipeMenuLayout = helper.getView(R.id.sml_parent);
                TextView tvUnit = helper.getView(R.id.tv_1);
                TextView tvExchange = helper.getView(R.id.tv_2);
                TextView tvBarCode = helper.getView(R.id.tv_5);
                tvUnit.setText(item.getFNewUnit());
                tvExchange.setText(item.getFExchange());
                tvBarCode.setText(item.getFBarCode());
                ImageView ivSelect = helper.getView(R.id.iv_3);
                ImageView iv4 = helper.getView(R.id.iv_4);
                ivSelect.setSelected(item.getFIsAuxUnit() == 1);
                if (item.getFIsAuxUnit() == 1) {
                    currentSelectAuxPosition = helper.getAdapterPosition();
                }
                iv4.setSelected(item.getFYOrderDisUse() == 1);
                // The add-row, with no unit name, shows only an underlined unit cell and hides the
                // factor and barcode cells.
                if (TextUtils.isEmpty(item.getFNewUnit())) {
                    TextViewUtils.setTextViewUnderLine(tvUnit);
                    tvExchange.setVisibility(View.INVISIBLE);
                    tvBarCode.setVisibility(View.INVISIBLE);
                } else {
                    TextViewUtils.setTextViewNoLine(tvUnit);
                    tvExchange.setVisibility(View.VISIBLE);
                    tvBarCode.setVisibility(View.VISIBLE);
                }
                // Swipe-to-delete is off for row 0, for the add-row, and whenever unit editing is
                // not allowed.
                swipeMenuLayout.setSwipeEnable(helper.getAdapterPosition() != 0 && !TextUtils.isEmpty(item.getFNewUnit()) && isCanEditUnit);
                if (TextUtils.isEmpty(item.getFExchange())) {
                    TextViewUtils.setTextViewUnderLine(tvExchange);
                } else {
                    TextViewUtils.setTextViewNoLine(tvExchange);
                }
                if (TextUtils.isEmpty(item.getFBarCode())) {
                    TextViewUtils.setTextViewUnderLine(tvBarCode);
                } else {
                    TextViewUtils.setTextViewNoLine(tvBarCode);
                }
                helper.addOnClickListener(R.id.tv_1).
                        addOnClickListener(R.id.tv_2).
                        addOnClickListener(R.id.iv_3).
                        addOnClickListener(R.id.iv_4).
                        addOnClickListener(R.id.tv_5).
                        addOnClickListener(R.id.ll_del);
            }
        };
    }

    /**
     * When units are editable, a blank add-row is appended after the loaded rows. Its price list
     * has one entry per entry of row 0.
     */
    @Override
    protected void initData(List data) {
        listAdapter.setNewData(data);
        if (isCanEditUnit) {
            listAdapter.addData(new PriceVo(getEmptyPriceData()));
        }
        refreshLayout.finishRefresh();
    }

    /**
     * Builds one entry for each price type of row 0, each constructed from the base entry with the
     * extra argument 1. It is empty when the unit list is empty.
     */
    private List<PriceVo.Data> getEmptyPriceData() {
        List<PriceVo.Data> priceDataList = new ArrayList<>();
        List<PriceVo.Data> basePriceData = getBasePriceData();
        for (int i = 0; i < basePriceData.size(); i++) {
            PriceVo.Data data = new PriceVo.Data(basePriceData.get(i), 1);
            priceDataList.add(data);
        }
        return priceDataList;
    }

    /**
     * New Data objects built from row 0's price entries, in the same order. refreshPrice and
     * getEmptyPriceData index into this list by entry position.
     */
    private List<PriceVo.Data> getBasePriceData() {
        List<PriceVo.Data> priceDataList = new ArrayList<>();
        if (listAdapter.getData().size() > 0) {
            PriceVo firstPriceVo = listAdapter.getItem(0);
            for (int i = 0; i < firstPriceVo.getFPriceList().size(); i++) {
                PriceVo.Data data = firstPriceVo.getFPriceList().get(i);
                priceDataList.add(new PriceVo.Data(data));
            }
        }
        return priceDataList;
    }

    /**
     * Returns the first row with FSel equal to 1, or row 0 when no row has it.
     */
    private int getSelectPosition(List<PriceVo> priceVoList) {
        for (int i = 0; i < priceVoList.size(); i++) {
            if (priceVoList.get(i).getFSel() == 1) {
                return i;
            }
        }
        return 0;
    }

    @Override
    protected void initPage() {

        // A passed-in list that ends with a row without a unit name is trimmed before use.
        // initData adds the add-row again when editing is allowed.
        if (priceVoList != null && priceVoList.size() > 0) {
            if (TextUtils.isEmpty(priceVoList.get(priceVoList.size() - 1).getFNewUnit())) { // 单位为空,代表是最后一个 自动编辑的，需要去掉
                priceVoList.remove(priceVoList.size() - 1);
            }
            initData(priceVoList);
            initPriceData(getSelectPosition(priceVoList));
        } else {
            OkHttpHelper.request(Api.getGoodsPrice(itemId), new NetCallBack<ResponseVo<List<PriceVo>>>() {
                @Override
                public void doSuccess(ResponseVo<List<PriceVo>> result) {
                    initData(result.getData());
                    initPriceData(getSelectPosition(result.getData()));
                }
            });
        }
        // The empty/error layout is hidden right away, even while the server request is still
        // pending. The gift section is always hidden.
        elView.setErrorType(EmptyLayout.HIDE_LAYOUT);

        tvTitle3.setVisibility(View.GONE);
        ll3.setVisibility(View.GONE);
    }

    private void initPriceData(int currentPosition) {
        PriceVo priceBean = listAdapter.getData().get(currentPosition);
        tvTitle2.setText("价格表" + "     单位：" + priceBean.getFNewUnit());
        // The bounds check covers the case where the previously selected row no longer exists
        // after a deletion.
        if (currentSelectPosition < listAdapter.getData().size()) {
            listAdapter.getData().get(currentSelectPosition).setSelect(false);
        }
        currentSelectPosition = currentPosition;
        priceBean.setSelect(true);
        listAdapter.notifyDataSetChanged();
        priceDataAdapter.setNewData(priceBean.getFPriceList());
    }

    @OnClick({R.id.tv_top_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_more:
                List<PriceVo> data = new ArrayList<>(listAdapter.getData());
                // Works on a copy of the adapter's list, so the empty add-row stays displayed. It
                // is removed before validation so its missing exchange does not block the save.
                if (isCanEditUnit && TextUtils.isEmpty(data.get(data.size() - 1).getFNewUnit())) {
                    data.remove(data.size() - 1);
                }
                // The first unit with an empty factor stops the whole action with a toast naming
                // that unit. Nothing is posted or saved.
                for (int i = 0; i < data.size(); i++) {
                    PriceVo priceVo = data.get(i);
                    if (TextUtils.isEmpty(priceVo.getFExchange())) {
                        toastFail(String.format("单位【%s】系数不能为空", priceVo.getFNewUnit()));
                        return;
                    }
                }
                // The sticky post keeps the result available to a subscriber that registers after
                // this screen finishes.
                if (actionType != 1) {
                    GetPriceBean priceBean = new GetPriceBean();
                    priceBean.setPosition(position);
                    priceBean.setPriceData(data);
                    EventBus.getDefault().postSticky(new EventBusUtil(priceBean));
                    finish();
                } else {
                    OkHttpHelper.requestPost(Api.saveGoodsPrice(),
                            Api.saveGoodsPrice(itemId, GsonUtils.getInstance().toJson(data)),
                            new NetCallBack<ResponseVo>(mActivity) {
                                @Override
                                public void doSuccess(ResponseVo result) {
                                    toastSuccess("保存成功");
                                }
                            });
                }
                break;
        }
    }

    /**
     * Recalculates price entry dataPosition for all named units from one base price. When the
     * selected row is not row 0, the base becomes the selected unit's price divided by its factor,
     * rounded to bit places. Each other named row then gets base times its own factor. For
     * example, an entered 24 on factor 12 gives base 2.00, and a factor-6 row gets 12.00. When row
     * 0 is selected, row 0's own edited price is the base.
     */
    private void refreshPrice(int dataPosition) {
        List<PriceVo.Data> basePriceData = getBasePriceData();
        if (currentSelectPosition != 0) {
            PriceVo currentPriceVo = listAdapter.getItem(currentSelectPosition);
            PriceVo.Data data = basePriceData.get(dataPosition);
            BigDecimal oldPrice = BigDecimalUtils.string2BigDecimal0(currentPriceVo.getFPriceList().get(dataPosition).getFNewPrice());
            BigDecimal newPrice = oldPrice.divide(BigDecimalUtils.string2BigDecimal1(currentPriceVo.getFExchange()), bit, BigDecimal.ROUND_HALF_UP);

            data.setFNewPrice(BigDecimalUtils.getFormat(decimalFormatStr, newPrice));
            data.setFNewPriceC(BigDecimalUtils.getFormat02Empty(decimalFormatStr, newPrice));
            data.setFEditTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        }
        // The selected row is skipped because it already holds the typed price. Rows without a
        // unit name, such as the add-row, are also skipped.
        for (int i = 0; i < listAdapter.getData().size(); i++) {
            if (currentSelectPosition != i) {
                PriceVo priceVo = listAdapter.getItem(i);
                if (!TextUtils.isEmpty(priceVo.getFNewUnit())) {
                    PriceVo.Data baseData = basePriceData.get(dataPosition);
                    PriceVo.Data newData = priceVo.getFPriceList().get(dataPosition);
                    BigDecimal newPrice = BigDecimalUtils.string2BigDecimal0(baseData.getFNewPrice()).multiply(BigDecimalUtils.string2BigDecimal1(priceVo.getFExchange())).setScale(bit, BigDecimal.ROUND_HALF_UP);
                    newData.setFNewPrice(BigDecimalUtils.getFormat(decimalFormatStr, newPrice));
                    newData.setFNewPriceC(BigDecimalUtils.getFormat02Empty(decimalFormatStr, newPrice));
                    newData.setFEditTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                }
            }
        }
    }

    @Override
    protected void onActResultOK(int requestCode, Intent data) {
        switch (requestCode) {
            case 111:
                // Same delivery as the scan callback: the barcode goes into the open barcode
                // dialog and is dropped if the dialog is closed.
                if (codeDialog != null && codeDialog.isShowing()) {
                    XEditText editText = codeDialog.findViewById(R.id.et_name);
                    if (editText != null) {
                        editText.setText(data.getStringExtra("value"));
                    }
                }
                break;

            case 1000:
                BaseFilesVo baseFilesVo = (BaseFilesVo) data.getSerializableExtra("object");
                // The row index echoed back by FilesAct, which started from the tv_1 click, names
                // the row that gets the picked unit.
                int rowPosition = data.getIntExtra("flag", 0);
                List<PriceVo> datas = listAdapter.getData();
                PriceVo priceVo = datas.get(rowPosition);
                // Picking a unit for the add-row turns it into a real unit with factor 1, a fresh
                // price list shown at once, and the aux flag when no aux row is known.
                if (TextUtils.isEmpty(priceVo.getFNewUnit())) { // 初始化价格数据，保证系数是1
                    priceVo.setFExchange("1");
                    priceVo.setFPriceList(getEmptyPriceData());
                    priceDataAdapter.setNewData(priceVo.getFPriceList());
                    if (currentSelectAuxPosition == -1) {
                        priceVo.setFIsAuxUnit(1);
                    }
                }
                priceVo.setFNewUnit(baseFilesVo.getFName());
                tvTitle2.setText("价格表" + "     单位：" + baseFilesVo.getFName());
                tvTitle2.setTag("     单位：" + baseFilesVo.getFName());
                // Once the last row has a name, another blank add-row is appended, so a free row
                // stays at the end for the next unit.
                if (!TextUtils.isEmpty(datas.get(datas.size() - 1).getFNewUnit())) { // 最后一条已有单位，追加一条空记录
                    listAdapter.addData(new PriceVo(getEmptyPriceData()));
                }
                listAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.act_goods_price;
    }

    @Override
    protected String getTitleStr() {
        return "商品价格表";
    }
}
