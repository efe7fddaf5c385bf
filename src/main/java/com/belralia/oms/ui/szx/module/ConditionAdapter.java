/*
 * Binds ConditionVo form fields into item_save_order rows. Each row gets a title (marked with *
 * when required), a value editor, a delete icon and a trailing icon chosen by reference,
 * selection, date or bit type. Typing writes the text back into the item. For fields that carry
 * formulas, typing also sends every row's values to the cacuformula endpoint and copies the
 * returned values into the other rows. Lookups by FName let the host find a row or its position.
 * Taps on iv_img, iv_del and selection-only editors are registered as child clicks for the host to
 * handle.
 */
package com.belralia.oms.ui.szx.module;

import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.module.stock.StockOrderVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.DimenUtils;
import com.belralia.oms.ui.szx.utils.GsonUtils;
import com.belralia.oms.ui.szx.view.XEditText;
import com.belralia.oms.utils.yzfutils.eventbus.EventBase;
import com.belralia.oms.utils.yzfutils.eventbus.EventBusManager;

import java.util.ArrayList;
import java.util.List;

public class ConditionAdapter extends BaseAdapter<ConditionVo> {
    public ConditionAdapter() {
        super(R.layout.item_save_order);
    }

    public ConditionAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Linear search that returns the first row whose FName matches, or null when none does; FName
     * must be non-null because equals is called on it.
     */
    public ConditionVo getCondition(String FName) {
        ConditionVo conditionVo = null;
        for (int i = 0; i < getData().size(); i++) {
            conditionVo = getData().get(i);
            if (FName.equals(conditionVo.getFName())) {
                return conditionVo;
            }
        }
        return null;
    }

    /**
     * Same search as getCondition, but returns the index, or −1 when no row matches.
     */
    public int getConditionPosition(String FName) {
        for (int i = 0; i < getData().size(); i++) {
            ConditionVo conditionVo = getData().get(i);
            if (FName.equals(conditionVo.getFName())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void convert(final BaseMyViewHolder helper, final ConditionVo item) {
        final LinearLayout ll_parent = helper.getView(R.id.ll_parent);
        ViewGroup.LayoutParams paramsParent = ll_parent.getLayoutParams();
        // Hidden rows stay in the list with zero height, so adapter positions still line up with
        // getData() indices, which the formula callback depends on.
        paramsParent.height = item.getFVisible() == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
        ll_parent.setLayoutParams(paramsParent);

        TextView tv_title = helper.getView(R.id.tv_title);
        tv_title.setText(item.getFMust() == 1 ? item.getFCaption() + "*" : item.getFCaption());
        // Required fields use the accent color and optional ones gray.
        tv_title.setTextColor(item.getFMust() == 1 ? mContext.getResources().getColor(R.color.colorAssistantDeep) : mContext.getResources().getColor(R.color.gray9));

        final TextView tv_value = helper.getView(R.id.tv_value);
        final XEditText et_value = helper.getView(R.id.et_value);

        final ImageView iv_del = helper.getView(R.id.iv_del);
        ImageView iv_img = helper.getView(R.id.iv_img);
        // Rows are recycled, so the previous row's listener is detached before setText. Otherwise
        // filling in this row would fire that listener and write the text into the wrong item.
        et_value.setOnXTextChangeListener(null);
        et_value.setOnClickListener(null);
        et_value.setHint(item.getFTip());
        et_value.setText(item.getFDefaultValue());
        // Places the cursor after the existing text.
        et_value.setSelection(et_value.getText().length());
        iv_del.setVisibility(item.getFDelBtnVisible() == 1 && !TextUtils.isEmpty(et_value.getTrimmedString()) ? View.VISIBLE : View.GONE);
        // Selection-only fields never take focus; other fields take focus only when FEditable is
        // 1.
        et_value.setFocusable(item.getFOnlyUseSel() == 1 ? false : (item.getFEditable() == 1 ? true : false));
        et_value.setFocusableInTouchMode(item.getFOnlyUseSel() == 1 ? false : (item.getFEditable() == 1 ? true : false));
        // Created on each bind. beforeStr keeps the text as it was before the change, so an edit
        // that leaves the text unchanged sends no formula request.
        final XEditText.OnXTextChangeListener onXTextChangeListener = new XEditText.OnXTextChangeListener() {
            String beforeStr;
            boolean isRefresh;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeStr = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isRefresh = false;
                iv_del.setVisibility(item.getFDelBtnVisible() == 1 && !TextUtils.isEmpty(et_value.getTrimmedString()) ? View.VISIBLE : View.GONE);
                if (item.getFOnlyUseSel() != 1) {
                    // For FNumber only FValue follows the typing, because its FDefaultValue is the
                    // separate label shown in tv_value.
                    if (!item.getFName().equals("FNumber"))
                        item.setFDefaultValue(s.toString());
                    item.setFValue(s.toString());
                }
                if ("FOddMent".equals(item.getFName())) {
                    // Posts an EventBase with code 123 carrying this item to EventBus subscribers.
                    EventBusManager.sendEvent(new EventBase<>(123, item));
                }
                if (item.getFFormula() != null && item.getFFormula().size() > 0) {
                    if (!isRefresh && !s.toString().equals(beforeStr)) {
                        // Builds a snapshot of every row's data type, caption, formula flag and
                        // value. It is sent together with this item's formula list, both
                        // serialized as JSON.
                        List<StockOrderVo.GoodsAddFormualSubmit> goodsAddSubmitList = new ArrayList<>();
                        for (int i = 0; i < getData().size(); i++) {
                            ConditionVo conditionVo = getData().get(i);
                            StockOrderVo.GoodsAddFormualSubmit conditionSubmitVo = new StockOrderVo.GoodsAddFormualSubmit();
                            conditionSubmitVo.setFDataType(conditionVo.getFDataType());
                            conditionSubmitVo.setFFieldDesc(conditionVo.getFCaption());
                            conditionSubmitVo.setFIsFormula(conditionVo.getFIsFormula());
                            conditionSubmitVo.setFValue(conditionVo.getFValue());
                            goodsAddSubmitList.add(conditionSubmitVo);
                        }
                        String data = GsonUtils.getInstance().toJson(goodsAddSubmitList);
                        OkHttpHelper.requestPost(Api.cacuformula(), Api.cacuformula(data, GsonUtils.getInstance().toJson(item.getFFormula())), new NetCallBack<ResponseVo<List<StockOrderVo.GoodsAddFormualSubmit>>>() {
                            @Override
                            public void doSuccess(ResponseVo<List<StockOrderVo.GoodsAddFormualSubmit>> data) {
                                isRefresh = true;
                                // Result i is applied to adapter position i, and the row being
                                // edited is skipped so its text is not replaced mid-typing. A
                                // returned value of "0" is shown as empty: for example, "0"
                                // becomes "".
                                for (int i = 0; i < data.getData().size(); i++) {
                                    StockOrderVo.GoodsAddFormualSubmit goodsAddFormualSubmit = data.getData().get(i);
                                    ConditionVo conditionVo = getItem(i);
                                    if (item.getFName().equals(conditionVo.getFName())) {

                                    } else {
                                        conditionVo.setFCaption(goodsAddFormualSubmit.getFFieldDesc());
                                        if ("0".equals(goodsAddFormualSubmit.getFValue()))//去除0
                                            goodsAddFormualSubmit.setFValue("");
                                        conditionVo.setFDefaultValue(goodsAddFormualSubmit.getFValue());
                                        conditionVo.setFValue(goodsAddFormualSubmit.getFValue());
                                        conditionVo.setFIsFormula(goodsAddFormualSubmit.getFIsFormula());
                                        conditionVo.setFDataType(goodsAddFormualSubmit.getFDataType());
                                        // Rebinding runs convert, which detaches the listener
                                        // before setting the text, so a refreshed row does not
                                        // send a formula request of its own.
                                        notifyItemChanged(i);
                                    }
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        et_value.setOnXTextChangeListener(onXTextChangeListener);
        // Input type follows FDataType: "int" gives a number keypad, "decimal" adds a decimal
        // point, and anything else is plain text; all of them allow multiple lines.
        if ("int".equals(item.getFDataType())) {
            et_value.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        } else if ("decimal".equals(item.getFDataType())) {
            et_value.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        } else {
            et_value.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        }
        et_value.setVisibility(View.VISIBLE);
        tv_value.setVisibility(View.GONE);
        iv_img.setVisibility(View.VISIBLE);
        // Reference fields show a search icon. FNumber shows its FValue in the editor and its
        // FDefaultValue in tv_value; other reference fields set their text with the listener
        // detached, so binding does not count as an edit.
        if (item.getFRefClassID() > 0) {
            if (item.getFName().equals("FNumber")) {
                et_value.setText(item.getFValue());
                tv_value.setText(item.getFDefaultValue());
                tv_value.setVisibility(View.VISIBLE);
            } else {
                et_value.setOnXTextChangeListener(null);
                et_value.setText(item.getFDefaultValue());
                et_value.setOnXTextChangeListener(onXTextChangeListener);
            }
            iv_img.setImageResource(R.mipmap.ic_search_2);
        } else {
            // Fields with choices and date fields get an arrow. Bit fields show a switch, which is
            // selected when FValue is "1" or "true" (any case); their editor is made INVISIBLE, so
            // it keeps its space but cannot be typed in. All other fields get no icon.
            if (item.getFSelectedText().size() > 0) {
                iv_img.setImageResource(R.mipmap.ic_arrow_4);
            } else {
                if ("date".equals(item.getFDataType())) {
                    iv_img.setImageResource(R.mipmap.ic_arrow_4);
                } else if ("bit".equals(item.getFDataType())) {
                    et_value.setFocusable(false);
                    et_value.setFocusableInTouchMode(false);
                    iv_img.setImageResource(R.drawable.select_img_switch);
                    iv_img.setSelected("1".equals(item.getFValue()) || "true".equalsIgnoreCase(item.getFValue()));
                    et_value.setVisibility(View.INVISIBLE);
                } else {
                    iv_img.setVisibility(View.GONE);
                }
            }
        }
        // These views are registered as item-child click targets, so the host's child-click
        // listener handles the icon and delete taps.
        helper.addOnClickListener(R.id.iv_img)
                .addOnClickListener(R.id.iv_del);
        if (item.getFOnlyUseSel() == 1)
            helper.addOnClickListener(R.id.et_value);

        // FRemark rows align to the top with a 50dp minimum height. Other rows reset gravity and
        // minimum height, because a recycled view may still carry the remark layout.
        if (item.getFName().equals("FRemark")) {
            ll_parent.setGravity(Gravity.TOP);
            et_value.setGravity(Gravity.TOP);
            et_value.setMinHeight(DimenUtils.dp2px(50));
        } else {
            ll_parent.setGravity(Gravity.CENTER_VERTICAL);
            et_value.setGravity(Gravity.CENTER_VERTICAL);
            et_value.setMinHeight(0);
        }
    }
}
