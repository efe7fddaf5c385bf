/*
 * Shows an editable form of attribute rows for one item on a bill and saves it to the server.
 * Launch extras set the item, the bill, the customer, the existing row and the mode (fromType).
 * onCreate wires the ConditionAdapter list, and initPage loads the rows from one of two endpoints
 * depending on the mode. Every edit changes the ConditionVo objects held by the adapter: picker
 * activities return through onActResultOK, menus and toggles set values in place, and rows with a
 * formula call formula so the server recomputes the other rows. submit validates that same adapter
 * data, serializes it, posts it, and then either reloads the form for another entry or closes.
 */
package com.belralia.oms.ui.szx.module.stock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.brodercast.server.ToastManager;
import com.belralia.oms.ui.szx.adapter.ConditionAdapter;
import com.belralia.oms.ui.szx.adapter.ConditionVo;
import com.belralia.oms.ui.szx.base.BaseAct;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.helper.upload.UploadImgView;
import com.belralia.oms.ui.szx.module.files.FilesAct;
import com.belralia.oms.ui.szx.module.files.Goods.GoodsAct;
import com.belralia.oms.ui.szx.module.files.Goods.vo.GoodsVo;
import com.belralia.oms.ui.szx.module.files.vo.FilesVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.BigDecimalUtils;
import com.belralia.oms.ui.szx.utils.EventBusUtils;
import com.belralia.oms.ui.szx.utils.GsonUtils;
import com.belralia.oms.ui.szx.utils.KeyboardManager;
import com.belralia.oms.ui.szx.utils.TextViewUtils;
import com.belralia.oms.ui.szx.utils.TimeUtils;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.utils.img.ImgLoad;
import com.belralia.oms.ui.szx.vo.ValueVo;
import com.belralia.oms.utils.EventBusUtil;
import com.belralia.oms.utils.yzfutils.pickertime.PickerTimeUtil;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The adapter's data list is the single source of truth for row values; loading, picking, formula
 * results and submit all read or write it by row index.
 */
public class AddAct extends BaseAct {
    @BindView(R.id.rv_attr)
    RecyclerView rvAttr;
    @BindView(R.id.iv_img)
    ImageView ivImg;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.uiv_view)
    UploadImgView uiv_view;
    /**
     * Launch extra; it is stored, but this class does not read it again after onCreate.
     */
    private int position;
    private int itemId;
    private ConditionAdapter conditionAdapter;
    /**
     * Mode from the launcher. 0 and 1 load and save through the order-detail endpoints, and only 0
     * makes the image uploader editable. 2 loads and saves through the price-modification
     * endpoints. Any value above 0 also hides the submit-and-clear button.
     */
    protected int fromType;
    private int customerId;
    private int billType;
    private int customerSubId;
    /**
     * Empty for a new row, which selects the "add" title and the initial FNumber formula run.
     * After a submit-and-clear it is reset to "" so the next save creates another row.
     */
    private String rowId;
    private int billId;
    /**
     * Filled from the detail response in non-price modes; this class does not read it anywhere
     * else.
     */
    private String baseUrl;
    private int stockId;
    /**
     * Passed unchanged to the adapter and to the detail, save and formula requests.
     */
    private String kpType;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.tv_submit_clear)
    TextView tvSubmitClear;
    @BindView(R.id.tv_submit_close)
    TextView tvSubmitClose;
    private KeyBorderNumberPop keyBorderNumberPop;
    private KeyBorderPop keyBorderPop;

    @Override
    protected String getTitleStr() {
        // The title depends only on whether an existing row id was supplied.
        return TextUtils.isEmpty(rowId) ? "添加产品" : "编辑产品";
    }

    /**
     * Shortcut for callers without item details. kpType and the item strings are empty, position
     * is -1, and stockId and itemId are 0, so the detail request carries itemId 0.
     */
    public static void action(int billId, int customerId, int customerSubId, int billType, String rowId, int fromType, Context context) {
        action("", -1, 0, 0, "", "", "", billId, customerId, customerSubId, billType, rowId, fromType, context);
    }

    public static void action(String kpType, int position, int stockId, int itemId, String itemName,
                              String PicUrlLink, String itemCodeText
            , int billId, int customerId, int customerSubId, int billType, String rowId, int fromType, Context context) {
        Intent intent = new Intent(context, AddAct.class);
        intent.putExtra("kpType", kpType);
        intent.putExtra("position", position);
        intent.putExtra("itemId", itemId);
        intent.putExtra("itemName", itemName);
        intent.putExtra("itemImageUrl", PicUrlLink);
        intent.putExtra("itemCode", itemCodeText);
        intent.putExtra("billId", billId);
        intent.putExtra("fromType", fromType);
        intent.putExtra("stockId", stockId);
        intent.putExtra("customerId", customerId);
        intent.putExtra("customerSubId", customerSubId);
        intent.putExtra("billType", billType);
        intent.putExtra("rowId", rowId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are copied into fields before super.onCreate, so any base-class call made during
        // it, such as getTitleStr, already sees rowId. Bound views are used only after
        // super.onCreate.
        kpType = getIntent().getStringExtra("kpType");
        position = getIntent().getIntExtra("position", 0);
        stockId = getIntent().getIntExtra("stockId", 0);
        itemId = getIntent().getIntExtra("itemId", 0);
        fromType = getIntent().getIntExtra("fromType", 0);
        billId = getIntent().getIntExtra("billId", 0);
        customerId = getIntent().getIntExtra("customerId", 0);
        customerSubId = getIntent().getIntExtra("customerSubId", 0);
        billType = getIntent().getIntExtra("billType", 0);
        rowId = getIntent().getStringExtra("rowId");
        super.onCreate(savedInstanceState);
        // Outside mode 0 only one button remains; it is relabelled as a plain submit, which still
        // goes through submit(1).
        if (fromType > 0) {
            tvSubmitClear.setVisibility(View.GONE);
            tvSubmitClose.setText("提交");
        }
        String itemName = getIntent().getStringExtra("itemName");
        String itemImageUrl = getIntent().getStringExtra("itemImageUrl");
        String itemCode = getIntent().getStringExtra("itemCode");

        ImgLoad.loadImg(itemImageUrl, ivImg, R.mipmap.ic_files_default);

        tvName.setText(itemName);
        tvCode.setText(itemCode);

        TextViewUtils.setTextViewUnderLine(tvClear);
        keyBorderNumberPop = new KeyBorderNumberPop(mActivity);
        // The keypad popup reports a row position, and that row's formula runs with no chained
        // callback.
        keyBorderPop = new KeyBorderPop(mActivity, new KeyBorderPop.CallBack() {
            @Override
            public void success(int position) {
                ConditionVo conditionVo = conditionAdapter.getData().get(position);
                formula(conditionVo, null);
            }
        });
        rvAttr.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter can start a formula run itself and pass its own callback along, which
        // formula invokes after the server answers.
        conditionAdapter = new ConditionAdapter(kpType, R.layout.item_save_order_1, new ConditionAdapter.CallBack() {
            @Override
            public void cacuformula(ConditionVo conditionVo, ConditionAdapter.CallBack callBack) {
                formula(conditionVo, callBack);
            }
        });
        conditionAdapter.bindToRecyclerView(rvAttr);
        conditionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final ConditionVo conditionVo = conditionAdapter.getData().get(position);
                // Rows that are not editable or are read-only ignore every child click, including
                // the delete icon.
                if (conditionVo.getFEditable() == 0 || conditionVo.getFReadOnly() == 1) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.iv_del:
                        // Clearing resets the display value, the submitted value and the reference
                        // id together; submit checks FIDValue for reference rows and FValue for
                        // the others.
                        conditionVo.setFDefaultValue(null);
                        conditionVo.setFValue(null);
                        conditionVo.setFIDValue(0);
                        conditionAdapter.notifyItemChanged(position);
                        break;
                    case R.id.et_value:
                    case R.id.iv_img:
                        // Rows with a reference class open a picker activity for a result. Class 4
                        // goes to the goods picker with request code 1011, and every other class
                        // goes to the files picker with 1001. The row position is sent along and
                        // comes back as the "flag" extra.
                        if (conditionVo.getFRefClassID() > 0) {
                            if (conditionVo.getFRefClassID() == 4) {
                                GoodsAct.action(position, mActivity, 1011);
                            } else {
                                FilesAct.action(conditionVo.getFRefClassID(), billType, position, mActivity, 1001);
                            }
                        } else {
                            // Rows without a reference but with a fixed option list show a bottom
                            // menu. The chosen option's FValue becomes both the default and the
                            // submitted value, and then the row's formula runs.
                            if (conditionVo.getFSelectedText().size() > 0) {
                                ViewHelper.showMenuBottomDialog(conditionVo.getFSelectedText(), conditionVo.getFCaption(),
                                        mActivity, new BaseQuickAdapter.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(BaseQuickAdapter adapter, View view, int position1) {
                                                ValueVo valueVo = (ValueVo) adapter.getData().get(position1);
                                                conditionVo.setFDefaultValue(valueVo.getFValue());
                                                conditionVo.setFValue(conditionVo.getFDefaultValue());
                                                conditionAdapter.notifyItemChanged(position);
                                                formula(conditionVo, null);
                                            }
                                        });
                            } else {
                                if ("date".equals(conditionVo.getFDataType())) {
                                    // Date rows store the picked day as a "yyyy/MM/dd" string and
                                    // keep the Date for the next picker opening. Unlike the menu
                                    // and bit paths, no formula run follows.
                                    PickerTimeUtil.initTimePickerView(mActivity, conditionVo.getDate(), "yyyy/MM/dd", new TimePickerView.OnTimeSelectListener() {
                                        @Override
                                        public void onTimeSelect(Date date, View v) {
                                            conditionVo.setFDefaultValue(TimeUtils.date2DateStr(date, "yyyy/MM/dd"));
                                            conditionVo.setFValue(conditionVo.getFDefaultValue());
                                            conditionVo.setDate(date);
                                            conditionAdapter.notifyItemChanged(position);
                                        }
                                    }).show();
                                } else if ("bit".equals(conditionVo.getFDataType())) {
                                    // Bit rows toggle. A value of "1" or any casing of "true"
                                    // becomes "0", and anything else, including null or empty,
                                    // becomes "1"; then the formula runs.
                                    conditionVo.setFDefaultValue("1".equals(conditionVo.getFValue()) ||
                                            "true".equalsIgnoreCase(conditionVo.getFValue()) ? "0" : "1");
                                    conditionVo.setFValue(conditionVo.getFDefaultValue());
                                    conditionAdapter.notifyItemChanged(position);
                                    formula(conditionVo, null);
                                }
                            }
                        }
                        break;
                }
            }
        });
        // Initial load; false means no values are carried over from an earlier entry.
        initPage(false);
    }

    /**
     * Does nothing when the row has no formula entries. Otherwise it sends a snapshot of every row
     * (type, caption, formula flag, current value) together with this row's formula as two JSON
     * strings. The server's reply then overwrites the other rows.
     */
    private void formula(ConditionVo conditionVo, final ConditionAdapter.CallBack callBack) {
        if (conditionVo.getFFormula() != null && conditionVo.getFFormula().size() > 0) {
            List<StockOrderVo.GoodsAddFormualSubmit> conditionVoList = new ArrayList<>();
            for (int i = 0; i < conditionAdapter.getData().size(); i++) {
                ConditionVo conditionVo1 = conditionAdapter.getData().get(i);
                StockOrderVo.GoodsAddFormualSubmit goodsAddFormualSubmit = new StockOrderVo.GoodsAddFormualSubmit();
                goodsAddFormualSubmit.setFDataType(conditionVo1.getFDataType());
                goodsAddFormualSubmit.setFFieldDesc(conditionVo1.getFCaption());
                goodsAddFormualSubmit.setFIsFormula(conditionVo1.getFIsFormula());
                goodsAddFormualSubmit.setFValue(conditionVo1.getFValue());
                conditionVoList.add(goodsAddFormualSubmit);
            }
            final String submit = GsonUtils.getInstance().toJson(conditionVoList);
            final String formual = GsonUtils.getInstance().toJson(conditionVo.getFFormula());
            // The response list is paired with the adapter rows by index, so it is expected in the
            // same row order and no longer than the row list.
            OkHttpHelper.requestPost(Api.cacuformula(), Api.cacuformula(kpType, submit, formual), new NetCallBack<ResponseVo<List<StockOrderVo.GoodsAddFormualSubmit>>>() {
                @Override
                public void doSuccess(ResponseVo<List<StockOrderVo.GoodsAddFormualSubmit>> response) {
                    // A callback given by the adapter is invoked with the same row and callback
                    // before the other rows are updated.
                    if (callBack != null) {
                        callBack.cacuformula(conditionVo, callBack);
                    }
                    for (int i = 0; i < response.getData().size(); i++) {
                        StockOrderVo.GoodsAddFormualSubmit value = response.getData().get(i);
                        ConditionVo conditionVo1 = conditionAdapter.getData().get(i);
                        // The row that triggered the calculation is matched by FName and left as
                        // the user entered it.
                        if (conditionVo.getFName().equals(conditionVo1.getFName())) {
                            continue;
                        }
                        conditionVo1.setFCaption(value.getFFieldDesc());
                        // A computed "0" is shown as an empty field. For example, a server value
                        // of "0" for an amount leaves that row blank, both shown and submitted.
                        if ("0".equals(value.getFValue())) {
                            value.setFValue("");
                        }
                        conditionVo1.setFDefaultValue(value.getFValue());
                        conditionVo1.setFValue(value.getFValue());
                        conditionVo1.setFIsFormula(value.getFIsFormula());
                        conditionVo1.setFDataType(value.getFDataType());
                        conditionAdapter.notifyItemChanged(i);
                    }
                }
            });
        }
    }

    /**
     * Chooses the loading endpoint by mode. Price modification (fromType 2) gets only the
     * attribute list. The other modes also get a base URL and the existing image URLs for the
     * uploader. isSubmitAdd is passed through to the list overload.
     */
    private void initPage(final boolean isSubmitAdd) {
        if (fromType == 2) {
            OkHttpHelper.request(Api.modifyPriceGet(billId, rowId), new NetCallBack<ResponseVo<List<ConditionVo>>>() {
                @Override
                public void doSuccess(ResponseVo<List<ConditionVo>> response) {
                    initPage(response.getData(), isSubmitAdd);
                }
            });
        } else {
            OkHttpHelper.request(Api.madeOrderDetailGet(itemId, billId, billType, fromType, rowId, kpType),
                    new NetCallBack<ResponseVo<StockOrderVo.PageDataAdd>>() {
                        @Override
                        public void doSuccess(ResponseVo<StockOrderVo.PageDataAdd> response) {
                            baseUrl = response.getData().getFHttpUrl();
                            initPage(response.getData().getFAttribList(), isSubmitAdd);
                            uiv_view.initDataValue(response.getData().getFImageUrl());
                        }
                    });
        }
    }

    /**
     * Each row's default starts as its loaded value.
     */
    private void initPage(List<ConditionVo> fAttribList, boolean isSubmitAdd) {
        for (int i = 0; i < fAttribList.size(); i++) {
            ConditionVo conditionVo = fAttribList.get(i);
            conditionVo.setFDefaultValue(conditionVo.getFValue());
            // After a submit-and-clear, rows flagged FNoClear 1 keep the value and reference class
            // from the previous entry. The old row at the same index is read here, before
            // setNewData replaces the adapter list. For example, a colour row holding "Red" stays
            // "Red" for the next item.
            if (isSubmitAdd) {
                ConditionVo old = conditionAdapter.getData().get(i);
                if (conditionVo.getFNoClear() == 1) {
                    conditionVo.setFDefaultValue(old.getFValue());
                    conditionVo.setFValue(old.getFValue());
                    conditionVo.setFRefClassID(old.getFRefClassID());
                }
            }
        }
        conditionAdapter.setNewData(fAttribList);
        if (isSubmitAdd) {
            // Posted so the row views exist before focus is requested; the focusPending flag makes only
            // the first row without FNoClear 1 take focus and open the keyboard.
            rvAttr.post(new Runnable() {
                @Override
                public void run() {
                    int focusPending = 1;
                    for (int i = 0; i < conditionAdapter.getItemCount(); i++) {
                        boolean isCleared = conditionAdapter.getData().get(i).getFNoClear() != 1;
                        if (focusPending == 1 && isCleared) {
                            EditText et = (EditText) conditionAdapter.getViewByPosition(i, R.id.et_value);
                            if (et != null) {
                                et.requestFocus();
                                KeyboardManager.showInputMethod(et);
                            }
                            focusPending = 0;
                        }
                    }
                }
            });
        }
        // For a new row, the first FNumber row that has a formula is computed once at load, so
        // dependent fields start filled in.
        if (TextUtils.isEmpty(rowId)) {
            for (int i = 0; i < fAttribList.size(); i++) {
                ConditionVo conditionVo = fAttribList.get(i);
                if ("FNumber".equals(conditionVo.getFName()) && conditionVo.getFFormula() != null && conditionVo.getFFormula().size() > 0) {
                    formula(conditionVo, null);
                    break;
                }
            }
        }
        // The uploader is editable only in mode 0, holds at most 3 images and is then hidden.
        // submit still counts its images when checking for an all-empty form.
        uiv_view.setAddImgResId(R.mipmap.ic_img_add).setNeedAddressInfo(false).setBig(true).setEdit(fromType == 0 ? true : false).setMaxCount(3).init(mActivity);
        uiv_view.setVisibility(View.GONE);


    }

    @OnClick({R.id.tv_clear, R.id.tv_submit_clear, R.id.tv_submit_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit_clear:
                submit(0);
                break;
            case R.id.tv_submit_close:
                submit(1);
                break;
            case R.id.tv_clear:
                // After confirmation the form reloads with nothing carried over; rowId is kept, so
                // an edit reloads the saved row.
                ViewHelper.showConfirmDialog("是否清空表单？", mActivity,
                        new ViewHelper.SimpleConfirmListener() {
                            @Override
                            public void confirm(TextView cancel) {
                                initPage(false);
                            }
                        });
                break;
        }
    }

    /**
     * SubmitType 0 saves and reloads for another entry; 1 saves and closes.
     */
    private void submit(int SubmitType) {
        List<StockOrderVo.GoodsAddSubmit> list = new ArrayList<>();
        boolean isEmpty = true;
        for (int i = 0; i < conditionAdapter.getData().size(); i++) {
            ConditionVo conditionVo = conditionAdapter.getData().get(i);
            // Required checks stop at the first failing row with a toast. Reference rows need a
            // nonzero FIDValue and other rows need a non-empty FValue.
            if (conditionVo.getFMust() == 1) {
                if (conditionVo.getFRefClassID() > 0) {
                    if (conditionVo.getFIDValue() == 0) {
                        toastFail(conditionVo.getFCaption() + "不能为空!");
                        return;
                    }
                } else {
                    if (TextUtils.isEmpty(conditionVo.getFValue())) {
                        toastFail(conditionVo.getFCaption() + "不能为空!");
                        return;
                    }
                }
            }

            // only the first column of type 3 decides
            boolean isVip = false;
            // isVip is true only when the first FColType 3 row parses to a nonzero number;
            // unparsable values count as zero through string2BigDecimal0.
            for (int j = 0; j < conditionAdapter.getData().size(); j++) {
                ConditionVo conditionVo1 = conditionAdapter.getData().get(j);
                if (conditionVo1.getFColType() == 3) {
                    BigDecimal vip = BigDecimalUtils.string2BigDecimal0(conditionVo1.getFValue());
                    if (vip.doubleValue() != 0) {
                        isVip = true;
                    }
                    break;
                }
            }
            // Without a nonzero first type 3 value, a type 2 row is compared with every type 1 row
            // and the submit stops if it is lower. For example, type 2 "8" against type 1 "10" is
            // blocked, while a first type 3 value of "5" skips the check. A later type 3 row with
            // a nonzero value also blocks the submit here.
            if (!isVip && conditionVo.getFColType() == 2) {
                for (int j = 0; j < conditionAdapter.getData().size(); j++) {
                    ConditionVo conditionVo1 = conditionAdapter.getData().get(j);
                    if (conditionVo1.getFColType() == 1) {
                        BigDecimal sale = BigDecimalUtils.string2BigDecimal0(conditionVo.getFValue());
                        BigDecimal cost = BigDecimalUtils.string2BigDecimal0(conditionVo1.getFValue());
                        if (sale.doubleValue() < cost.doubleValue()) {
                            ToastManager.show("不能低于成本价销售！");
                            return;
                        }
                    } else if (conditionVo1.getFColType() == 3) {
                        BigDecimal vip = BigDecimalUtils.string2BigDecimal0(conditionVo1.getFValue());
                        if (vip.doubleValue() != 0) {
                            ToastManager.show("售价未录入！");
                            return;
                        }
                    }
                }
            }
            // isEmpty turns false once any editable, writable row has an id or a value; read-only
            // or computed values do not count.
            if (isEmpty && conditionVo.getFEditable() == 1
                    && conditionVo.getFReadOnly() == 0
                    && (conditionVo.getFIDValue() > 0 || !TextUtils.isEmpty(conditionVo.getFValue()))) {
                isEmpty = false;
            }
            StockOrderVo.GoodsAddSubmit goodsAddSubmit = new StockOrderVo.GoodsAddSubmit();
            goodsAddSubmit.setFDataType(conditionVo.getFDataType());
            goodsAddSubmit.setFFieldName(conditionVo.getFName());
            goodsAddSubmit.setFIDValue(conditionVo.getFIDValue());
            goodsAddSubmit.setFValue(conditionVo.getFValue());
            list.add(goodsAddSubmit);
        }
        // The submit is refused only when no user-entered row value exists and the uploader holds
        // no image.
        if (isEmpty && uiv_view.isEmpty()) {
            toastSuccess("不能全部为空！");
            return;
        }
        final String submit = GsonUtils.getInstance().toJson(list);
        // Modes 0 and 1 save the row with customer, stock and image data. Mode 2 saves only the
        // row values as a price change. Any other mode sends nothing.
        if (fromType == 0 || fromType == 1) {
            OkHttpHelper.requestPost(Api.madeOrderDetailSet(),
                    Api.madeOrderDetailSet(stockId, itemId, customerId,
                            billType, customerSubId, uiv_view.getFileUrlList(), rowId, submit, kpType),
                    new NetCallBack<ResponseVo>(mActivity) {

                        @Override
                        public void doSuccess(ResponseVo response) {
                            // The sticky EventBus event and the order-refresh broadcast let other
                            // screens reload after the save.
                            EventBus.getDefault().postSticky(new EventBusUtil(true));
                            toastSuccess("提交成功！");
                            switch (SubmitType) {
                                case 0:
                                    // Clearing rowId makes the reload and the next save create a
                                    // new row instead of editing the one just saved.
                                    rowId = "";
                                    initPage(true);
                                    break;
                                case 1:
                                    finish();
                                    break;
                            }
                            EventBusUtils.sendOrderRefresh();
                        }
                    });
        } else if (fromType == 2) {
            // In price-modification mode there is no reload choice; a successful save always
            // closes the screen.
            OkHttpHelper.requestPost(Api.modifyPriceSet(), Api.modifyPriceSet(rowId, submit), new NetCallBack<ResponseVo>(mActivity) {
                @Override
                public void doSuccess(ResponseVo response) {
                    EventBus.getDefault().postSticky(new EventBusUtil(true));
                    finish();
                }
            });
        }

    }

    @Override
    protected void onActResultOK(int requestCode, Intent data) {
        // Request codes match those used when the pickers were opened, and "flag" holds the row
        // position sent to them.
        switch (requestCode) {
            case 1001:
                FilesVo filesVo = (FilesVo) data.getSerializableExtra("object");
                int position1 = data.getIntExtra("flag", 0);
                ConditionVo conditionVo1 = conditionAdapter.getData().get(position1);
                // A file pick shows and submits its name and stores its item id for the required
                // check.
                conditionVo1.setFDefaultValue(filesVo.getFName());
                conditionVo1.setFValue(filesVo.getFName());
                conditionVo1.setFIDValue(filesVo.getFItemID());
                conditionAdapter.notifyItemChanged(position1);
                break;
            case 1011:
                GoodsVo goodsVo = (GoodsVo) data.getSerializableExtra("object");
                int flag = data.getIntExtra("flag", 0);
                ConditionVo conditionVo2 = conditionAdapter.getData().get(flag);
                // A goods pick shows the name as the default but submits the goods number, with
                // its item id stored.
                conditionVo2.setFDefaultValue(goodsVo.getFName());
                conditionVo2.setFValue(goodsVo.getFNumber());
                conditionVo2.setFIDValue(goodsVo.getFItemID());
                conditionAdapter.notifyItemChanged(flag);
                break;
        }

    }


    @Override
    protected int getContentView() {
        // The layout must contain every view bound above, including rv_attr, uiv_view and the
        // three text buttons.
        return R.layout.act_stock_order_add_goods;
    }
}
