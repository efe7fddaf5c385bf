/*
 * Shows one goods item's stock rows in one warehouse and lets the user add a stock row or adjust
 * an existing one. initPage loads the page data and row list. Tapping a row, or the top "more"
 * text, opens showDialog. There, per-unit edit rows built by initDialogEdit and initUnit are
 * summed by getSum and getSumReal and formatted by getQtyDes. Confirming posts the adjustment,
 * then refreshItem reloads just that row. The shared pageData field must be loaded before any
 * dialog or formatting runs, and isCountAdd decides whether entered amounts are added to or
 * subtracted from the starting quantity.
 */
package com.belralia.oms.ui.szx.module.wms;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.data.LargerImageActivity;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.adapter.base.BaseSelectAdapter;
import com.belralia.oms.ui.szx.base.ListRefreshAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.model.ConfigModel;
import com.belralia.oms.ui.szx.module.distribution.simple.DistributionEntryEditAct;
import com.belralia.oms.ui.szx.module.distribution.simple.vo.DistributionVo;
import com.belralia.oms.ui.szx.module.distribution.simple.vo.DistributionVo.Config;
import com.belralia.oms.ui.szx.module.wms.vo.WmsStockVo.GoodsSetPageData;
import com.belralia.oms.ui.szx.module.wms.vo.WmsStockVo.GoodsSetQty;
import com.belralia.oms.ui.szx.module.wms.vo.WmsStockVo.StockArea;
import com.belralia.oms.ui.szx.module.wms.vo.WmsStockVo.StockAreaDetails;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.BigDecimalUtils;
import com.belralia.oms.ui.szx.utils.DimenUtils;
import com.belralia.oms.ui.szx.utils.ListUtils;
import com.belralia.oms.ui.szx.utils.ScreenUtils;
import com.belralia.oms.ui.szx.utils.TextViewUtils;
import com.belralia.oms.ui.szx.utils.TimeUtils;
import com.belralia.oms.ui.szx.utils.img.ImgLoad;
import com.belralia.oms.ui.szx.view.RoundImageView;
import com.belralia.oms.ui.szx.view.XEditText;
import com.belralia.oms.utils.yzfutils.pickertime.PickerTimeUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WmsGoodsStockSetQtyAct extends ListRefreshAct<BaseSelectAdapter<GoodsSetQty>> {
    /**
     * Starts this screen; stockId and goodsId travel as int extras "stockId" and "itemId", and
     * config must be Serializable because onCreate reads it back with getSerializableExtra and
     * needs it non-null.
     */
    public static void action(int stockId,int goodsId, Config config, Activity activity){
        Intent intent = new Intent(activity, WmsGoodsStockSetQtyAct.class);
        intent.putExtra("stockId", stockId);
        intent.putExtra("itemId", goodsId);
        intent.putExtra("config", config);
        activity.startActivity(intent);
    }
    @Override
    protected BaseSelectAdapter<GoodsSetQty> initAdapter() {
        // Binds one stock row; every branch below reads pageData, so rows are only bound after
        // initPage has stored it.
        return new BaseSelectAdapter<GoodsSetQty>(R.layout.item_wms_goods_stock_set_qty){
            @Override
            protected void convert(BaseMyViewHolder helper, GoodsSetQty item) {
                super.convert(helper, item);
                helper.setText(R.id.tv_1_1,item.getArea())
                        .setText(R.id.tv_1_2,item.getPlace())
                        .setText(R.id.tv_2_1,item.getProducedate())
                        .setText(R.id.tv_3_1,item.getBegQtyTxt())
                        .setText(R.id.tv_4_1,item.getBegQtyTxt())
                        .setText(R.id.tv_5_1,item.getEndQtyTxt())
                        .setText(R.id.tv_5_2,item.getDiffQtyTxt())
                ;
                // The produce-date pair is passed pageData's date-manager flag, so dates only
                // appear when the value is 1.
                helper.setGone(R.id.tv_2_1,pageData.getDateManager() == 1);
                helper.setGone(R.id.tv_2_1_title,pageData.getDateManager() == 1);
                // Rows without a rowkey show the tv_3_1 pair and hide the tv_4_1, tv_5_1 and
                // tv_5_2 pairs; rows with a rowkey get the reverse, so each row shows one of the
                // two layouts.
                boolean isEditShow = TextUtils.isEmpty(item.getRowkey());
                helper.setGone(R.id.tv_3_1,isEditShow);
                helper.setGone(R.id.tv_3_1_title,isEditShow);
                boolean isCreateShow = !isEditShow;
                helper.setGone(R.id.tv_4_1,isCreateShow);
                helper.setGone(R.id.tv_4_1_title,isCreateShow);
                helper.setGone(R.id.tv_5_1,isCreateShow);
                helper.setGone(R.id.tv_5_1_title,isCreateShow);
                helper.setGone(R.id.tv_5_2,isCreateShow);
                helper.setGone(R.id.tv_5_2_title,isCreateShow);
                TextView tv_5_2 = helper.getView(R.id.tv_5_2);
                // Colour comes from the row's num parsed as a BigDecimal: above 0 green, exactly 0
                // grey, below 0 red, compared through doubleValue.
                BigDecimal dif = BigDecimalUtils.string2BigDecimal0(item.getNum());
                if (dif.doubleValue() > 0){
                    tv_5_2.setTextColor(Color.parseColor("#1C9D22"));
                }else if (dif.doubleValue() == 0){
                    tv_5_2.setTextColor(Color.parseColor("#666666"));
                }else {
                    tv_5_2.setTextColor(Color.parseColor("#FF0000"));
                }
            }
        };
    }

    @Override
    protected void initPage() {
        // An empty rowkey asks for the whole list; the same request with a row's key is reused by
        // refreshItem to fetch only that row.
        OkHttpHelper.request(Api.PdGoodsListOthers("",itemId,stockId), new NetCallBack<ResponseVo<GoodsSetPageData>>() {
            @Override
            public void doSuccess(ResponseVo<GoodsSetPageData> vo) {
                pageData = vo.getData();
                // pageData is assigned before initData so that adapter binding, which reads
                // pageData, sees it.
                initData(pageData.getQtylist());
                tvName.setText(pageData.getGoodsname());
                tvCode.setText(pageData.getBarcode());
                ImgLoad.loadImg(pageData.getImageurl(),ivImg,R.mipmap.ic_files_default);
                tvFoot.setText(pageData.getSumQty());
            }
        });
    }
    /**
     * Reloads one row after a save: position -1 means a new row and appends it, otherwise the row
     * at position is replaced; only the first returned element is used, and nothing changes if the
     * list is null or empty.
     */
    private void refreshItem(String rowKey,int position){
        OkHttpHelper.request(Api.PdGoodsListOthers(rowKey,itemId,stockId), new NetCallBack<ResponseVo<GoodsSetPageData>>() {
            @Override
            public void doSuccess(ResponseVo<GoodsSetPageData> vo) {
                if (vo.getData() != null && vo.getData().getQtylist() != null && vo.getData().getQtylist().size() > 0){
                    if (position == -1){
                        addData(vo.getData().getQtylist().get(0));
                    }else {
                        setData(vo.getData().getQtylist().get(0), position);
                    }
                    // The footer total is refreshed with the same response so it stays in step
                    // with the changed row.
                    tvFoot.setText(vo.getData().getSumQty());
                }
            }
        });
    }
    @Override
    @OnClick({R.id.tv_top_more,R.id.iv_img})
    public void onClick(View view){
        // Ignores clicks until initPage has succeeded, since the image URL, the dialog and
        // getQtyDes all depend on pageData.
        if (pageData == null){
            return;
        }
        switch (view.getId()){
            case R.id.iv_img:
                LargerImageActivity.action(pageData.getImageurl(),mActivity);
                break;
            case R.id.tv_top_more:
                // A fresh GoodsSetQty with position -1 and isOrig false opens the dialog in create
                // mode, with the add/subtract header and location/date checks.
                showDialog(new GoodsSetQty(), -1, false);
                break;
        }
    }
    /**
     * Holds the last full page response; shared by binding, dialog building, validation and
     * quantity formatting.
     */
    private GoodsSetPageData pageData;
    /**
     * true adds the entered amount to the starting quantity, false subtracts it; stored through
     * ConfigModel so the choice carries over to later dialogs.
     */
    private boolean isCountAdd;//是否增加盘点
    private int stockId;
    private int itemId;

    @BindView(R.id.iv_img)
    RoundImageView ivImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_foot)
    TextView tvFoot;
    @BindView(R.id.ll_foot)
    LinearLayout llFoot;
    /**
     * When 1, the dialog shows the stock location picker and a new row requires a location.
     */
    private int wqPlaceQtyManager;

    private DistributionVo.Config config;
    /**
     * Returning 1 turns on the top "more" text, labelled "添加库存", which onClick handles as
     * tv_top_more.
     */
    @Override
    protected int isShowMoreText() {
        setShowMoreText("添加库存");
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The config, its location flag and the ids are read before any dialog can open, because
        // showDialog and the confirm handler use them.
        isCountAdd = ConfigModel.isCountAdd();
        config = (Config) getIntent().getSerializableExtra("config");
        wqPlaceQtyManager = config.getWqPlaceQtyManager();
        stockId = getIntent().getIntExtra("stockId", 0);
        itemId = getIntent().getIntExtra("itemId", 0);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsSetQty goodsSetQty = listAdapter.getData().get(position);
                showDialog(goodsSetQty,position, true);
            }
        });
        initPage();
    }

    @Override
    protected void onActResultOK(int requestCode, Intent data) {
        super.onActResultOK(requestCode, data);
        // 1234 is the request code passed to WmsStockAreaAct.action from the dialog; the picked
        // detail and area are stored as tags on the dialog's location view, where confirm reads
        // them back.
        if (requestCode == 1234){
            StockAreaDetails stockAreaDetails = (StockAreaDetails) data.getSerializableExtra("item");
            StockArea stockArea = (StockArea) data.getSerializableExtra("stockArea");
            tv_stock_area_place.setText(stockAreaDetails.getName());
            tv_stock_area_place.setTag(R.id.tv_1,stockAreaDetails);
            tv_stock_area_place.setTag(R.id.tv_2,stockArea);
        }
    }

    /**
     * Builds and shows the quantity dialog. isOrig true means an existing row: the header radios
     * are hidden and its area/place ids are reused. It also rebinds the tv_stock_area_place field
     * to this dialog's view so onActResultOK writes to the visible dialog.
     */
    private void showDialog(final GoodsSetQty goodsSetQty, final int position, final boolean isOrig){
        View view = View.inflate(mActivity, R.layout.dia_wms_goods_stock_set_qty, null);
        final AlertDialog dialog = new AlertDialog.Builder(mActivity).create();
        dialog.show();
        Window window = dialog.getWindow();
        // Clearing FLAG_ALT_FOCUSABLE_IM after show lets the EditTexts inside the AlertDialog
        // receive the soft keyboard, and the soft-input mode opens it right away.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
//        dialog 加载window的setContentView方法加载布局
        window.setContentView(view);
        WindowManager.LayoutParams attributes = window.getAttributes();
//        设置dialog的宽度为屏幕宽度减去60dp
        attributes.width = ScreenUtils.getScreenWidth() - DimenUtils.dp2px(60);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;
//        将属性设置给窗体
        window.setAttributes(attributes);
        LinearLayout ll_head = view.findViewById(R.id.ll_head);
        ll_head.setVisibility(isOrig?View.GONE:View.VISIBLE);
        tv_stock_area_place = view.findViewById(R.id.tv_stock_area_place);
        TextView tv_produce_date = view.findViewById(R.id.tv_produce_date);
        TextView tv_qty_1 = view.findViewById(R.id.tv_qty_1);
        final TextView tv_qty_2 = view.findViewById(R.id.tv_qty_2);
        final TextView tv_qty_3 = view.findViewById(R.id.tv_qty_3);

        tv_qty_1.setText(goodsSetQty.getBegQtyTxt());
        tv_qty_2.setText(goodsSetQty.getEndQtyTxt());
        LinearLayout ll_stock_area_place = view.findViewById(R.id.ll_stock_area_place);
        // The location row is shown only when config enables location management, and the date row
        // only when pageData's date flag is 1, matching the checks in the confirm handler.
        ll_stock_area_place.setVisibility(wqPlaceQtyManager == 1?View.VISIBLE:View.GONE);
        LinearLayout ll_produce_date = view.findViewById(R.id.ll_produce_date);
        ll_produce_date.setVisibility(pageData.getDateManager() == 1? View.VISIBLE:View.GONE);
        tv_produce_date.setText(goodsSetQty.getProducedate());
        final LinearLayout ll_edit = view.findViewById(R.id.ll_edit);

        TextViewUtils.setTextViewUnderLine(tv_stock_area_place);
        TextViewUtils.setTextViewUnderLine(tv_produce_date);

        tv_stock_area_place.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmsStockAreaAct.action(config, mActivity, 1234);
            }
        });
        tv_produce_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The picked date is written to the clicked view as yyyy-MM-dd; confirm later
                // sends that same text.
                PickerTimeUtil.initForTimeRange(mActivity, TimeUtils.getCurrentDate("yyyy-MM-dd"), "yyyy-MM-dd", 1, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View view) {
                        ((TextView)v).setText(TimeUtils.date2DateStr(date, "yyyy-MM-dd"));
                    }
                }).show();
            }
        });
        final BigDecimal endQty = BigDecimalUtils.string2BigDecimal0(goodsSetQty.getEndQtyVal());
        final BigDecimal beginQty = BigDecimalUtils.string2BigDecimal0(goodsSetQty.getBegQtyVal());

        // Rows are seeded from zero, not from the current stock, so the user enters a change
        // amount that getSumReal then applies to beginQty.
        initDialogEdit(tv_qty_2, tv_qty_3,ll_edit, new BigDecimal(0),beginQty);
        RadioGroup rg_head = view.findViewById(R.id.rg_head);
        final RadioButton rb_1 = view.findViewById(R.id.rb_1);
        final RadioButton rb_2 = view.findViewById(R.id.rb_2);
        rb_1.setChecked(isCountAdd);
        rb_2.setChecked(!isCountAdd);
        // Switching add/subtract persists the choice and recomputes the adjusted total from the
        // unchanged edit rows.
        rg_head.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rb_1:
                        if (rb_1.isChecked()){
                            isCountAdd = true;
                            ConfigModel.setCountAdd(true);
                        }
                        break;
                    case R.id.rb_2:
                        if (rb_2.isChecked()){
                            isCountAdd = false;
                            ConfigModel.setCountAdd(false);
                        }
                        break;
                }
                BigDecimal sumReal = getSumReal(ll_edit,beginQty);
                tv_qty_2.setText(getQtyDes(sumReal.toPlainString(),pageData.getU1()));
            }
        });
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StockAreaDetails stockAreaDetails = (StockAreaDetails) tv_stock_area_place.getTag(R.id.tv_1);
                StockArea stockArea = (StockArea) tv_stock_area_place.getTag(R.id.tv_2);
                // Location and date are only required for new rows, since an existing row already
                // has them.
                if (!isOrig){
                    if (wqPlaceQtyManager == 1 && stockAreaDetails == null){
                        toastFail("请选择库位");
                        return;
                    }
                    if (pageData.getDateManager() == 1 && TextUtils.isEmpty(tv_produce_date.getText())){
                        toastFail("请选择生产日期");
                        return;
                    }
                }
                // The adjusted total must not go below zero; for example, a beginQty of 10 in
                // subtract mode with 12 base units entered gives -2 and is rejected.
                BigDecimal sumReal = getSumReal(ll_edit,beginQty);
                if (sumReal.doubleValue()<0){
                    toastFail("调整后库存不能小于0");
                    return;
                }
                // Both ids stay 0 for a new row when location management is off; the detail id
                // arrives as a String and is parsed to int through BigDecimal.
                int areaId = 0;
                int placeId = 0;
                if (isOrig){
                    areaId = goodsSetQty.getAreaId();
                    placeId = goodsSetQty.getPlaceId();
                }else if (wqPlaceQtyManager == 1){
                    areaId = stockArea.getFAreaID();
                    placeId = BigDecimalUtils.string2BigDecimal0(stockAreaDetails.getId()).intValue();
                }
                // Sends the starting and adjusted quantities as plain strings plus the row's
                // rowkey, which is null for a new row. On success the dialog closes and the
                // returned data is used as the rowkey for refreshItem.
                OkHttpHelper.requestPost(Api.PdSet(), Api.PdSet(stockId,areaId,placeId,itemId,tv_produce_date.getText().toString(),beginQty.toPlainString(),sumReal.toPlainString(),goodsSetQty.getRowkey(),1), new NetCallBack<ResponseVo<String>>(mActivity) {
                    @Override
                    public void doSuccess(ResponseVo<String> vo) {
                        dialog.dismiss();
                        refreshItem(vo.getData(),position);
                    }
                });
            }
        });
    }

    /**
     * Points to the location view of the most recently opened dialog; both onActResultOK and that
     * dialog's confirm handler use it.
     */
    private TextView tv_stock_area_place;
    /**
     * Rebuilds the edit rows from largest unit to base unit: U3 with factor E2, U2 with factor E1,
     * then U1 with factor "1". Each larger unit takes its count from sum through
     * getCurrentUnitQty, and count times factor is subtracted before the next unit. Units with an
     * empty name get no row.
     */
    private void initDialogEdit(final TextView tv_qty_2, final TextView tv_qty_3, final LinearLayout llEdit, BigDecimal sum, final BigDecimal beginQty) {
        llEdit.removeAllViews();
        if (!TextUtils.isEmpty(pageData.getU3())){
            String currentUnitQty = DistributionEntryEditAct.getCurrentUnitQty(sum, pageData.getE2());
            sum = sum.subtract(BigDecimalUtils.string2BigDecimal0(currentUnitQty).multiply(BigDecimalUtils.string2BigDecimal0(pageData.getE2())));
            initUnit(llEdit, pageData.getU3(),pageData.getE2(),currentUnitQty,beginQty,tv_qty_2,tv_qty_3);
        }
        if (!TextUtils.isEmpty(pageData.getU2())){
            String currentUnitQty = DistributionEntryEditAct.getCurrentUnitQty(sum, pageData.getE1());
            sum = sum.subtract(BigDecimalUtils.string2BigDecimal0(currentUnitQty).multiply(BigDecimalUtils.string2BigDecimal0(pageData.getE1())));
            initUnit(llEdit, pageData.getU2(),pageData.getE1(),currentUnitQty,beginQty,tv_qty_2,tv_qty_3);
        }
        String currentUnitQty = DistributionEntryEditAct.getCurrentUnitQty(sum, "1");
        initUnit(llEdit, pageData.getU1(),"1",currentUnitQty,beginQty,tv_qty_2,tv_qty_3);
    }
    /**
     * Adds one unit row whose EditText tag holds the conversion factor string; getSum relies on
     * every row in llEdit having an et_amount with such a tag.
     */
    private void initUnit(final LinearLayout llEdit, String unit, String scale, String qty, final BigDecimal beginQty, final TextView tv_qty_2, final TextView tv_qty_3) {
        View item = View.inflate(mActivity, R.layout.item_distribution_bill_entry_edit_2, null);
        llEdit.addView(item);
        TextView tv_unit = item.findViewById(R.id.tv_unit);
        TextView tv_sub = item.findViewById(R.id.tv_sub);
        TextView tv_add = item.findViewById(R.id.tv_add);
        final XEditText et_amount = item.findViewById(R.id.et_amount);
        et_amount.setTag(scale);
        tv_unit.setText(unit+"数");
        tv_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minus clamps at zero, and setTextZero2Empty receives the new value, so an entry
                // never goes negative.
                BigDecimal amount = BigDecimalUtils.string2BigDecimal0(et_amount.getText().toString()).subtract(new BigDecimal(1));
                if (amount.doubleValue()<0){
                    amount = new BigDecimal(0);
                }
                TextViewUtils.setTextZero2Empty(et_amount,amount.toPlainString());
            }
        });
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BigDecimal amount = BigDecimalUtils.string2BigDecimal0(et_amount.getText().toString()).add(new BigDecimal(1));
                TextViewUtils.setTextZero2Empty(et_amount,amount.toPlainString());
            }
        });
        et_amount.setOnXTextChangeListener(new XEditText.OnXTextChangeListener() {
            private String beforeStr;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeStr = s.toString();
            }

            // Every keystroke or +/- press recomputes the adjusted total and the signed difference
            // shown in the dialog.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //统一转换成基本单位
                BigDecimal sum = getSum(llEdit);

                BigDecimal sumReal = getSumReal(llEdit,beginQty);
                tv_qty_2.setText(getQtyDes(sumReal.toPlainString(),pageData.getU1()));
                // The difference is adjusted minus starting quantity; its sign picks the colour
                // and a "+" or "-" prefix, and the magnitude is formatted separately through abs
                // so getQtyDes adds no sign of its own.
                BigDecimal dif = sumReal.subtract(beginQty);
                String flag;
                if (dif.doubleValue() > 0){
                    tv_qty_3.setTextColor(Color.parseColor("#1C9D22"));
                    flag = "+";
                }else if (dif.doubleValue() == 0){
                    tv_qty_3.setTextColor(Color.parseColor("#666666"));
                    flag = "";
                }else {
                    tv_qty_3.setTextColor(Color.parseColor("#FF0000"));
                    flag = "-";
                }
                tv_qty_3.setText(flag+getQtyDes(dif.abs().toPlainString(), pageData.getU1()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Setting the initial text after the listener is attached fires onTextChanged, so the
        // totals are filled in as soon as the row is built.
        TextViewUtils.setTextZero2Empty(et_amount,qty);
    }
    /**
     * With beginQty 10 and 27 base units entered, add mode gives 37 and subtract mode gives -17.
     */
    protected BigDecimal getSumReal(LinearLayout llEdit, BigDecimal beginQty) {
        BigDecimal sum = getSum(llEdit);
        return isCountAdd?beginQty.add(sum):beginQty.subtract(sum);
    }
    /**
     * Converts all rows to base units by multiplying each entry by its tag factor; for example, 2
     * at factor "12" plus 3 at factor "1" gives 27. Empty text is treated as 0 by
     * string2BigDecimal0.
     */
    protected BigDecimal getSum(LinearLayout llEdit) {
        BigDecimal sum = new BigDecimal(0);
        for (int i = 0; i < llEdit.getChildCount(); i++) {
            View view = llEdit.getChildAt(i);
            EditText editText = view.findViewById(R.id.et_amount);
            sum = sum.add(BigDecimalUtils.string2BigDecimal0(editText.getText().toString()).multiply(BigDecimalUtils.string2BigDecimal0(editText.getTag().toString())));
        }
        return sum;
    }

    /**
     * Splits a base-unit quantity into U3 and U2 parts, using the same factors as initDialogEdit,
     * plus a positive base-unit remainder. A minus sign is moved off the number and put on each
     * part. Parts with zero count are skipped.
     */
    public String getQtyDes(String qty,String unit){
        BigDecimal amountPlan = BigDecimalUtils.string2BigDecimal0(qty);
        String fu = "";
        if (amountPlan.doubleValue()<0){
            amountPlan = amountPlan.abs();
            fu = "-";
        }
        BigDecimal currentAmount = amountPlan;
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(pageData.getU3())){
            String currentUnitQty = DistributionEntryEditAct.getCurrentUnitQty(currentAmount, pageData.getE2());
            currentAmount = currentAmount.subtract(BigDecimalUtils.string2BigDecimal0(currentUnitQty).multiply(BigDecimalUtils.string2BigDecimal0(pageData.getE2())));
            if (BigDecimalUtils.string2BigDecimal0(currentUnitQty).doubleValue() != 0d){
                list.add(fu+currentUnitQty + pageData.getU3());
            }
        }
        if (!TextUtils.isEmpty(pageData.getU2())){
            String currentUnitQty = DistributionEntryEditAct.getCurrentUnitQty(currentAmount,pageData.getE1());
            currentAmount = currentAmount.subtract(BigDecimalUtils.string2BigDecimal0(currentUnitQty).multiply(BigDecimalUtils.string2BigDecimal0(pageData.getE1())));
            if (BigDecimalUtils.string2BigDecimal0(currentUnitQty).doubleValue() != 0d){
                list.add(fu+currentUnitQty+pageData.getU2());
            }
        }
        // A zero remainder is omitted. If there are no larger-unit parts, the plain qty with its
        // unit is returned instead.
        if (currentAmount.doubleValue()>0){
            if (list.size() == 0 ){
                return qty+unit;
            }
            list.add(fu+currentAmount.toPlainString()+unit);
        }
        // Reached when every part was zero, for example a qty of 0, so the raw qty and unit are
        // shown.
        if (list.size() == 0 ){
            return qty+unit;
        }
        // Non-empty results are the parts passed to list2String with "+", followed by the original
        // qty and unit in parentheses.
        return String.format("%s(%s)",ListUtils.list2String("+", list, new ListUtils.CallBack<String>() {
                    @Override
                    public Object getValue(String s) {
                        return s;
                    }
                }),qty+unit);
    }

    @Override
    protected int getContentView() {
        return R.layout.act_wms_goods_stock_set_qty;
    }

    @Override
    protected CharSequence getTitleStr() {
        return "库存调整";
    }
}
