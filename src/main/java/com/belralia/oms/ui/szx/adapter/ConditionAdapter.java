/*
 * Renders each ConditionVo as one form row: a caption marked with * when required, an XEditText
 * whose input type follows the data type, and a trailing icon picked by reference class, option
 * list, date or bit type. Typing writes the text back into the item, may post events through
 * EventBusManager, and hands changes to an optional CallBack. For the FtmpOrgaName row, typing
 * schedules a delayed search that opens a SearchPop shared by all rows. Clicks on the icon, the
 * delete button and select-only fields reach the host through the base adapter's child click
 * listeners.
 */
package com.belralia.oms.ui.szx.adapter;

import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.Constant;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.module.visit.SearchPop;
import com.belralia.oms.ui.szx.module.visit.vo.CustomerVo;
import com.belralia.oms.ui.szx.utils.DimenUtils;
import com.belralia.oms.ui.szx.view.XEditText;
import com.belralia.oms.utils.yzfutils.eventbus.EventBase;
import com.belralia.oms.utils.yzfutils.eventbus.EventBusManager;

/**
 * 查询条件列表适配器
 */
public class ConditionAdapter extends BaseAdapter<ConditionVo> {

    private String kpTpye = "";
    /**
     * Null unless the three-argument constructor is used, in which case text changes are passed to
     * it.
     */
    private CallBack callBack;

    public interface CallBack {
        /**
         * The second argument gives the receiver a way to call back into the row's text listener
         * and set its isRefresh flag.
         */
        void cacuformula(ConditionVo fNameitem, CallBack call);
    }

    public ConditionAdapter() {
        super(R.layout.item_save_order);
    }

    public ConditionAdapter(String ktp, int resId) {
        super(resId);
        kpTpye = ktp;
    }

    public ConditionAdapter(String ktp, int resId, CallBack callback) {
        super(resId);
        kpTpye = ktp;
        callBack = callback;
    }

    /**
     * 用fName查找对应的条件
     */
    public ConditionVo getCondition(String fName) {
        // Linear scan that returns the first item whose FName matches, or null if none does; fName
        // must not be null, as equals is called on it.
        for (int i = 0; i < getData().size(); i++) {
            ConditionVo item = getData().get(i);
            if (fName.equals(item.getFName()))
                return item;
        }
        return null;
    }

    /**
     * Same scan as getCondition, but it returns the index of the first match, or -1 if there is
     * none.
     */
    public int getConditionPosition(String fName) {
        for (int i = 0; i < getData().size(); i++) {
            ConditionVo item = getData().get(i);
            if (fName.equals(item.getFName()))
                return i;
        }
        return -1;
    }

    @Override
    protected void convert(BaseMyViewHolder helper, final ConditionVo item) {
        final LinearLayout ll_parent = helper.getView(R.id.ll_parent);
        ViewGroup.LayoutParams layoutParams = ll_parent.getLayoutParams();
        // Hidden rows get height 0 as well as GONE, so a recycled row does not keep the height of
        // the item it showed before.
        layoutParams.height = item.getFVisible() == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
        ll_parent.setLayoutParams(layoutParams);
        ll_parent.setVisibility(item.getFVisible() == 1 ? View.VISIBLE : View.GONE);
        TextView tv_title = helper.getView(R.id.tv_title);
        tv_title.setText(item.getFMust() == 1 ? (item.getFCaption() + "*") : item.getFCaption());
        tv_title.setTextColor(item.getFMust() == 1 ? mContext.getResources().getColor(R.color.colorAssistantDeep) : mContext.getResources().getColor(R.color.gray9));
        final TextView tv_value = helper.getView(R.id.tv_value);
        final XEditText et_value = helper.getView(R.id.et_value);
        final ImageView iv_del = helper.getView(R.id.iv_del);
        final ImageView iv_img = helper.getView(R.id.iv_img);
        // Listeners are cleared before the text is reset, so the text set for this item is not
        // reported to the listener of the item this recycled view showed before.
        et_value.setOnXTextChangeListener(null);
        et_value.setOnClickListener(null);

        if ("int".equals(item.getFDataType())) {
            et_value.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_TEXT_FLAG_MULTI_LINE);/*整数*/
        } else if ("decimal".equals(item.getFDataType())) {
            et_value.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_TEXT_FLAG_MULTI_LINE);/*正数或负数*/
        } else
            et_value.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        et_value.setHint(item.getFTip());
        // 以下属性加载顺序不要乱
        et_value.resetText(item.getFDefaultValue());
        et_value.setSelection(et_value.getText().length());
        // The delete button shows only when FDelBtnVisible is 1 and the trimmed text is not empty.
        iv_del.setVisibility(item.getFDelBtnVisible() == 1 && !TextUtils.isEmpty(et_value.getTrimmedString()) ? View.VISIBLE : View.GONE);
        // Select-only rows never take focus; other rows take focus only when editable and not
        // read-only, so FEditable 1 with FReadOnly 1 gives false.
        et_value.setFocusable(item.getFOnlyUseSel() == 1 ? false : (item.getFEditable() == 1 && item.getFReadOnly() == 0));//0输入，1选择框
        et_value.setFocusableInTouchMode(et_value.isFocusable());
        // Non-editable or read-only rows get a tinted background, and all other rows a transparent
        // one, which also resets recycled views.
        if (item.getFEditable() == 0 || item.getFReadOnly() == 1)
            ll_parent.setBackgroundColor(Color.parseColor("#33dfdfdf"));
        else
            ll_parent.setBackgroundColor(Color.parseColor("#00ffffff"));
            et_value.setOnXTextChangeListener(new XEditText.OnXTextChangeListener() {
            boolean isRefresh;
            String beforeStr;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            beforeStr=s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            isRefresh=false;
            iv_del.setVisibility(item.getFDelBtnVisible() == 1 && !TextUtils.isEmpty(et_value.getTrimmedString()) ? View.VISIBLE : View.GONE);
            // Select-only rows do not copy typed text into the item, since their value is set from
            // a selection.
            if (item.getFOnlyUseSel() != 1) {
            // For FNumber only FValue follows the text, because FDefaultValue holds what tv_value
            // shows beside it.
            if (!item.getFName().equals("FNumber"))
            item.setFDefaultValue(s.toString());
            item.setFValue(s.toString());
            }
                if ("FOddMent".equals(item.getFName())) {
                    EventBusManager.sendEvent(new EventBase(112));
                }
            if ("FBillZkRate".equals(item.getFName())) {//订单折扣
            EventBusManager.sendEvent(new EventBase(111));
            }
                /*手动输入查询客户*/
            if ("FtmpOrgaName".equals(item.getFName())) {
            // Each keystroke cancels the pending search and posts a new one after
            // Constant.SEARCH_DELAY, so only the text that stays unchanged for that long is
            // searched.
            searchHandler.removeCallbacks(searchRunnable);
            searchRunnable = new Runnable() {
            @Override
            public void run() {
            search(et_value.getTrimmedString(), ll_parent, et_value, item);
            }
            };
            searchHandler.postDelayed(searchRunnable, Constant.SEARCH_DELAY);
            }
            // The call is skipped when the text equals what beforeTextChanged captured, so a
            // change with no new text does not trigger it.
            if(callBack!=null&&!isRefresh&&!s.toString().equals(beforeStr))
                callBack.cacuformula(item, new CallBack() {
                    @Override
                    public void cacuformula(ConditionVo fNameitem, CallBack call) {
                        isRefresh=true;
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // A click on a non-empty customer field searches at once, with no delay.
        if ("FtmpOrgaName".equals(item.getFName()))
            et_value.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(et_value.getTrimmedString())) {
                        search(et_value.getTrimmedString(), ll_parent, et_value, item);
                    }
                }
            });
        // Visibility is reset to defaults before the type branches, since a recycled view may
        // still show another type's layout.
        et_value.setVisibility(View.VISIBLE);
        tv_value.setVisibility(View.GONE);
        iv_img.setVisibility(View.VISIBLE);
        // The branch order sets precedence: a reference class wins over an option list, then date,
        // then bit, and any other type has no icon.
        if (item.getFRefClassID() > 0) {
            // The edit field shows FValue for FNumber, while tv_value shows FDefaultValue next to
            // it.
            if (item.getFName().equals("FNumber")) {
                et_value.resetText(item.getFValue()); /*订单编码处理*/
                tv_value.setText(item.getFDefaultValue());
                tv_value.setVisibility(View.VISIBLE);
            } else {
                et_value.resetText(item.getFDefaultValue());
            }
            iv_img.setImageResource(R.mipmap.ic_search_2);
        } else if (item.getFSelectedText().size() > 0) {
            iv_img.setImageResource(R.mipmap.ic_arrow_4);
        } else if ("date".equals(item.getFDataType())) {
            iv_img.setImageResource(R.mipmap.ic_arrow_4);
        } else if ("bit".equals(item.getFDataType())) {
            // Bit rows hide the text field and show a switch instead; "1" or "TRUE" selects it,
            // while "0" or null leaves it off.
            et_value.setFocusable(false);
            et_value.setFocusableInTouchMode(false);
            iv_img.setImageResource(R.drawable.select_img_switch);
            iv_img.setSelected("1".equals(item.getFValue()) || "true".equalsIgnoreCase(item.getFValue()));
            et_value.setVisibility(View.INVISIBLE);
        } else {
            iv_img.setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.iv_img).addOnClickListener(R.id.iv_del);
        // Select-only fields forward clicks on the edit field as child clicks, because they cannot
        // be typed into.
        if (item.getFOnlyUseSel() == 1)/*选择框*/
            helper.addOnClickListener(R.id.et_value);
        // FRemark rows align to the top with a 50dp minimum height; other rows get centred gravity
        // and no minimum, which undoes this on recycled views.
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

    /**
     * Created with the looper of the thread that builds the adapter; the delayed searches run on
     * that looper.
     */
    private final android.os.Handler searchHandler = new android.os.Handler();
    private SearchPop searchPop;
    private Runnable searchRunnable;
    /**
     * searchEtValue and searchItem hold the targets of the latest search, and the popup's item
     * click writes into them.
     */
    private XEditText searchEtValue;
    private ConditionVo searchItem;

    /**
     * The popup is built once and later reused. Its height is fixed from the first row it opens
     * under, and its click handler fills the et_value and item of the latest call, as a recycled
     * row may show the customer in another view. For example, parent 1000 px, row y 600, row
     * height 100 and 45dp = 90 px give 210 px.
     */
    private void search(String organame, LinearLayout view, final XEditText et_value, final ConditionVo item) {
        searchEtValue = et_value;
        searchItem = item;
        if (searchPop == null) {
            // The height is measured against the RecyclerView's grandparent view.
            View view_d = (View) getRecyclerView().getParent().getParent();
            int height = view_d.getHeight() - (int) view.getY() - view.getHeight() - DimenUtils.dp2px(45);
            searchPop = new SearchPop(View.inflate(mContext, R.layout.item_list_close, null),
                    ViewGroup.LayoutParams.MATCH_PARENT, height, mContext,
                    new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            CustomerVo.Strange strange = (CustomerVo.Strange) adapter.getData().get(position);
                            searchEtValue.resetText(strange.getOrganame());
                            searchItem.setFValue(strange.getOrganame());
                            searchItem.setFDefaultValue(strange.getOrganame());
                            searchPop.dismiss();
                        }
                    });
        }
        // Empty text closes the popup rather than opening it with no query.
        if (TextUtils.isEmpty(organame)) {
            searchPop.dismiss();
        } else {
            searchPop.show(view, organame);
        }
    }
}
