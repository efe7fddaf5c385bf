/*
 * Shows goods rows for an order bill in a RecyclerView, each with price, stock, promotion labels,
 * status icons and an inline GoodsInputView for entering quantities. Every server request a row
 * makes sends the bill context given to the constructor (customer, branch, bill, bill type,
 * stock): saving an entered value, looking up production dates and changing the unit. Server
 * replies are copied back into the row's GoodsVo, and the row is then rebound with
 * notifyItemChanged. UnitPop is an inner popup, opened through showUnitDia, that lists the units
 * fetched for a goods item and switches the item to the unit the user checks. The optional
 * CallBack receives focus changes, saved amounts and popup requests from the rows.
 */
package com.belralia.oms.ui.szx.module.files.Goods.adapter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.model.UserModel;
import com.belralia.oms.ui.szx.module.files.Goods.vo.GoodsDetailsVo;
import com.belralia.oms.ui.szx.module.files.Goods.vo.GoodsUnitVo;
import com.belralia.oms.ui.szx.module.files.Goods.vo.GoodsVo;
import com.belralia.oms.ui.szx.module.files.adapter.BaseFilesAdapter;
import com.belralia.oms.ui.szx.module.order.OrderAct;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.BigDecimalUtils;
import com.belralia.oms.ui.szx.utils.DimenUtils;
import com.belralia.oms.ui.szx.utils.EventBusUtils;
import com.belralia.oms.ui.szx.utils.ScreenUtils;
import com.belralia.oms.ui.szx.utils.TextViewUtils;
import com.belralia.oms.ui.szx.utils.TimeUtils;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.utils.img.ImgLoad;
import com.belralia.oms.ui.szx.view.GoodsInputView;
import com.belralia.oms.ui.szx.view.recycleview.DividerItemDecoration;
import com.belralia.oms.utils.yzfutils.pickertime.PickerTimeUtil;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class GoodsAdapter extends BaseFilesAdapter<GoodsVo> {

    /**
     * Listener the hosting screen sets through setCallBack. Every call site checks it for null
     * first, so if it is left unset these events are dropped.
     */
    public interface CallBack {
        void hasFocusView(View focusView);

        /**
         * Fired only after a save request succeeds, with the row position read from the holder at
         * that moment.
         */
        void amountChange(GoodsVo data, int position);

        void showPop(GoodsVo item);
    }


    private CallBack callBack;
    /**
     * Sent as the item id argument of saveGoodsFromList; it stays -1 until setItemId is called.
     */
    private int itemId = -1;

    /**
     * Bill context fixed at construction and passed unchanged into the production-date, save and
     * unit-change requests.
     */
    protected int customerId, customerBranchId, billId, billType, stockId;

    /**
     * isCanInput decides whether rows show the unit selector and input view at all.
     * isFirstGetProduceDate is shared by every row, so only the first empty production-date reply
     * in the adapter's lifetime is skipped without a dialog.
     */
    private boolean isCanInput, isFirstGetProduceDate = true;

    /**
     * Read once from the current user's parameters in the constructor; later changes to that
     * parameter are not seen by this adapter.
     */
    private String Q3AcctSysDefValue;

    public GoodsAdapter(int billType, int stockId, int customerId, int customerBranchId, int billId, boolean isCanInput) {
        super(R.layout.item_goods_input);
        this.billType = billType;
        this.stockId = stockId;
        this.customerId = customerId;
        this.customerBranchId = customerBranchId;
        this.billId = billId;
        this.isCanInput = isCanInput;
        Q3AcctSysDefValue = UserModel.getUser().getPara("Q3AcctSysDefValue");
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    /**
     * Requests the unit list for the item's FItemID and, on success, builds a UnitPop from it and
     * shows it anchored to v. Nothing appears until the reply arrives, and position is kept so the
     * popup can rebind that row after a unit change.
     */
    public void showUnitDia(GoodsVo goodsVo, View v, int position) {
        String url = Api.listGoodsUnit(goodsVo.getFItemID());
        OkHttpHelper.request(url, new NetCallBack<ResponseVo<List<GoodsUnitVo>>>() {
            @Override
            public void doSuccess(ResponseVo<List<GoodsUnitVo>> vo) {
                new UnitPop(vo.getData(), goodsVo, position).show(v);
            }
        });
    }


    @Override
    protected void convert(BaseMyViewHolder helper, GoodsVo item) {
        super.convert(helper, item);
        helper.setText(R.id.tv_name, item.getFName())
                .setText(R.id.tv_memo, item.getFGoodsMemo());
        LinearLayout llContent = helper.getView(R.id.ll_content);
        // Drawn as selected when the item is either newly added or marked selected.
        llContent.setSelected(item.isNew() || item.isSelect());

        TextView tvNegative = helper.getView(R.id.tv_negative);
        // The warning shows only when FNegative is 1, the shopping quantity parses to more than
        // zero and the item is not multi-attribute; for example, FShoppingQtyV "0" keeps it
        // hidden.
        tvNegative.setVisibility(item.getFNegative() == 1
                && BigDecimalUtils.string2BigDecimal0(item.getFShoppingQtyV()).doubleValue() > 0
                && item.getFMuliAttrib() != 1 ? View.VISIBLE : View.GONE);

        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView tvStock = helper.getView(R.id.tv_stock);

        TextViewUtils.setText(tvPrice, item.getFPriceC(), "¥ %s");
        TextViewUtils.setText(tvStock, item.getFStockQtydesc());

        LinearLayout llPromotion = helper.getView(R.id.ll_promotion);
        // Holders are recycled, so the previous item's promotion labels are removed before one
        // view per FCxLabel entry is inflated and appended.
        llPromotion.removeAllViews();

        if (item.getFCxLabel() != null) {
            for (int i = 0; i < item.getFCxLabel().size(); i++) {
                View view = View.inflate(mContext, R.layout.item_promotion, null);
                TextView tvPromotion = view.findViewById(R.id.tv_promotion);
                TextView tvPromotionDes = view.findViewById(R.id.tv_promotion_des);
                tvPromotion.setText(item.getFCxLabel().get(i).getFValue());
                llPromotion.addView(view);
            }
        }

        TextViewUtils.setText(
                helper.getView(R.id.tv_des),
                item.getFPackages()
        );

        ImageView ivStatus = helper.getView(R.id.iv_status);

        // FNoQtyImageID picks the status badge: 0 hides it, while 1 and 2 show different
        // stock-status images. Value 2 also grays the whole row at the end of convert.
        switch (item.getFNoQtyImageID()) {
            case 0:
                ivStatus.setVisibility(View.GONE);
                break;
            case 1:
                ivStatus.setVisibility(View.VISIBLE);
                ivStatus.setImageResource(R.mipmap.ic_status_stock_order_7);
                break;
            case 2:
                ivStatus.setVisibility(View.VISIBLE);
                ivStatus.setImageResource(R.mipmap.ic_status_stock_order_9);
                break;
        }

        ImageView ivGift = helper.getView(R.id.iv_gift);
        ivGift.setVisibility(item.getFZp() == 1 ? View.VISIBLE : View.GONE);

        ImageView ivImg = helper.getView(R.id.iv_img);
        ImgLoad.loadImg(item.getFImageUrl(), ivImg, R.mipmap.ic_files_default);

        final LinearLayout llUnit = helper.getView(R.id.ll_unit);
        final LinearLayout llInput = helper.getView(R.id.ll_input);
        final GoodsInputView giv = helper.getView(R.id.giv);
        giv.setBillType(billType);

        if (isCanInput) {
            // When the item's FPp and the user's Q3AcctSysDefValue both equal the same fixed
            // label, the row hides its unit and input controls even though input is allowed.
            if ("定制下单".equals(item.getFPp()) && "定制下单".equals(Q3AcctSysDefValue)) {
                llUnit.setVisibility(View.GONE);
                giv.setVisibility(View.GONE);
            } else {
                llUnit.setVisibility(View.VISIBLE);
                giv.setVisibility(View.VISIBLE);
                TextView tvUnit = helper.getView(R.id.tv_unit);
                TextView tvUnitDes = helper.getView(R.id.tv_unit_des);
                TextViewUtils.setText(tvUnit, item.getFBuyUnit());
                TextViewUtils.setText(tvUnitDes, item.getFBuyUnitDesc());
                // FEditUnit 1 marks the unit as changeable, shown by the selected state and the
                // assistant color; any other value draws it light gray.
                if (item.getFEditUnit() == 1) {
                    tvUnit.setSelected(true);
                    tvUnit.setTextColor(ContextCompat.getColor(mContext, R.color.colorAssistant));
                    tvUnitDes.setTextColor(ContextCompat.getColor(mContext, R.color.colorAssistant));
                } else {
                    tvUnit.setSelected(false);
                    tvUnit.setTextColor(ContextCompat.getColor(mContext, R.color.font_color_light_gray));
                    tvUnitDes.setTextColor(ContextCompat.getColor(mContext, R.color.font_color_light_gray));
                }
                // A new callback is set on every bind, so each closure captures this bind's item,
                // holder and views.
                giv.setCallBack(new GoodsInputView.CallBack() {
                    @Override
                    public void showProduceDateDialog(TextView tvProduceDate) {
                        // Items with FStockXs 1 get a free date picker whose choice is stored as
                        // yyyy-MM-dd. All other items fetch a server list of production dates to
                        // pick from.
                        if (item.getFStockXs() == 1)
                            PickerTimeUtil.initForTimeRange(mContext, "选择生产日期", item.getFProduceDate(), "yyyy-MM-dd", 1, new TimePickerView.OnTimeSelectListener() {
                                @Override
                                public void onTimeSelect(Date date, View v) {
                                    item.setFProduceDate(TimeUtils.date2DateStr(date, "yyyy-MM-dd"));
                                    TextViewUtils.setText(tvProduceDate, item.getFProduceDate());
                                    giv.showInput();
                                }
                            }).show();

                        else {
                            OkHttpHelper.request(Api.getproducedate(
                                    item.getFRowKey(),
                                    customerId,
                                    customerBranchId,
                                    stockId,
                                    billType,
                                    billId,
                                    item.getFItemID(),
                                    item.getFStockXs()
                            ), new NetCallBack<ResponseVo<List<GoodsDetailsVo.ProduceDate>>>(mContext) {
                                @Override
                                public void doSuccess(ResponseVo<List<GoodsDetailsVo.ProduceDate>> vo) {
                                    // An empty list on the first such request across the adapter
                                    // is ignored silently; any later reply, even an empty one,
                                    // opens the dialog.
                                    if (vo.getData().size() == 0 && isFirstGetProduceDate) {
                                        isFirstGetProduceDate = false;
                                        return;
                                    }
                                    View view = View.inflate(mContext, R.layout.dia_list_3_1, null);
                                    // The dialog is shown before its content is set, because the
                                    // content view and full-width layout are applied to the window
                                    // of the shown dialog.
                                    final Dialog dialog = new AlertDialog.Builder(mContext).create();
                                    dialog.setCanceledOnTouchOutside(true);
                                    dialog.show();
                                    Window window = dialog.getWindow();
                                    window.setContentView(view);
                                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                                    RecyclerView rvList = view.findViewById(R.id.rv_list);
                                    rvList.setLayoutManager(new LinearLayoutManager(mContext));
                                    rvList.addItemDecoration(new DividerItemDecoration());

                                    final BaseAdapter<GoodsDetailsVo.ProduceDate> listAdapter = new BaseAdapter<GoodsDetailsVo.ProduceDate>(R.layout.item_table_3_4) {

                                        @Override
                                        protected void convert(BaseMyViewHolder helper, GoodsDetailsVo.ProduceDate item) {
                                            helper.setText(R.id.tv_1, item.getFProduceDate())
                                                    .setText(R.id.tv_2, item.getFValidityDate())
                                                    .setText(R.id.tv_3, item.getFStockQtyTxt());
                                        }
                                    };
                                    listAdapter.bindToRecyclerView(rvList);
                                    listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                            dialog.dismiss();
                                            GoodsDetailsVo.ProduceDate date = listAdapter.getData().get(position);
                                            // The chosen entry's stock is converted into the
                                            // item's unit by dividing by FExchange, rounded
                                            // half-up to four places; for example, stock 25 with
                                            // exchange 12 stores 2.0833.
                                            item.setFStockQtyCheck(BigDecimalUtils.string2BigDecimal0(date.getFStockQty()).divide(BigDecimalUtils.string2BigDecimal0(item.getFExchange()), 4, BigDecimal.ROUND_HALF_UP).toPlainString());
                                            item.setFProduceDate(date.getFProduceDate());
                                            item.setFValidityDate(date.getFValidityDate());
                                            TextViewUtils.setText(tvProduceDate, item.getFProduceDate());
                                            giv.showInput();
                                        }
                                    });
                                    listAdapter.setNewData(vo.getData());
                                }
                            });
                        }
                    }

                    @Override
                    public void hasFocusView(View focusView) {
                        if (callBack != null)
                            callBack.hasFocusView(focusView);
                    }

                    @Override
                    public void showShopping() {
                        llUnit.setVisibility(View.GONE);
                        // With the unit row hidden, llInput is pulled up by 29 dp. showInput
                        // restores a zero top margin when the input view is visible.
                        setMarginsTop(llInput, -DimenUtils.dp2px(29));
                    }

                    @Override
                    public void showInput() {
                        // In this path the negative-stock warning depends only on FNegative.
                        tvNegative.setVisibility(item.getFNegative() == 1 ? View.VISIBLE : View.GONE);
                        if (giv.getVisibility() == View.VISIBLE) {
                            llUnit.setVisibility(View.VISIBLE);
                            setMarginsTop(llInput, 0);
                        } else {
                            llUnit.setVisibility(View.GONE);
                            setMarginsTop(llInput, -DimenUtils.dp2px(29));
                        }
                    }

                    @Override
                    public void showMore() {
                        llUnit.setVisibility(View.GONE);
                        setMarginsTop(llInput, -DimenUtils.dp2px(29));
                    }

                    @Override
                    public void showAdd() {
                        llUnit.setVisibility(View.GONE);
                        setMarginsTop(llInput, -DimenUtils.dp2px(29));
                    }

                    @Override
                    public void showPop() {
                        if (callBack != null)
                            callBack.showPop(item);
                    }

                    @Override
                    public void save(String value) {
                        // Once a save succeeds the item is flagged as submitted, and every later
                        // save for it returns here without a request.
                        if (item.isSubmit())
                            return;
                        String url = Api.saveGoodsFromList(customerId, customerBranchId, itemId, billId, billType, value, item);
                        OkHttpHelper.request(url, new NetCallBack<ResponseVo<GoodsVo>>() {
                            @Override
                            public void doSuccess(ResponseVo<GoodsVo> vo) {
                                // A successful save tells the order screen to refresh, both
                                // through the event bus and through the static flag on OrderAct.
                                EventBusUtils.sendOrderRefresh();
                                OrderAct.isOrderChange = true;
                                GoodsVo data = vo.getData();
                                item.setSubmit(true);
                                // The return rate and allowed return quantity are copied only if
                                // the item asked for them. The request flag is then cleared, so
                                // later replies don't overwrite them.
                                if (item.getNeedGetThInfo() == 1) {
                                    item.setFThRate(data.getFThRate());
                                    item.setFAllowThQty(data.getFAllowThQty());
                                }
                                item.setNeedGetThInfo(0);
                                item.setEditStatus(true);

                                // Prices are taken from the reply only when it reports
                                // FUpdatePrice 1. The price and stock text are then updated in
                                // place before the row is rebound.
                                if (data.getFUpdatePrice() == 1) {
                                    item.setFPriceC(data.getFPriceC());
                                    item.setFPriceV(data.getFPriceV());
                                    item.setFBzkPriceV(data.getFBzkPriceV());
                                    TextViewUtils.setText(tvPrice, item.getFPriceC(), "¥ %s");
                                    TextViewUtils.setText(tvStock, item.getFStockQtydesc());
                                }

                                // The position is read from the holder when the reply arrives, not
                                // when the save started.
                                notifyItemChanged(helper.getAdapterPosition());
                                if (callBack != null)
                                    callBack.amountChange(item, helper.getAdapterPosition());
                            }
                        });
                    }
                });
                // Multi-attribute items use the input view's showMore mode instead of the plain
                // quantity input.
                if (item.getFMuliAttrib() == 1) {
                    giv.showMore(item);
                } else
                    giv.show(item);
            }
        } else {
            // When input is disabled, both controls stay hidden whatever the item holds.
            llUnit.setVisibility(View.GONE);
            giv.setVisibility(View.GONE);
        }

        // Clicks and long clicks on these child views go to the adapter's child listeners, which
        // the owning screen sets.
        helper.addOnClickListener(R.id.ll_unit)
                .addOnClickListener(R.id.iv_img)
                .addOnClickListener(R.id.ll_go)
                .addOnLongClickListener(R.id.ll_unit)
                .addOnLongClickListener(R.id.iv_img)
                .addOnLongClickListener(R.id.ll_go)
        ;

        ViewHelper.setGray(llContent, item.getFNoQtyImageID() == 2);
    }

    /**
     * Replaces all four margins, so any left, right or bottom margin from the layout becomes 0.
     * The view's layout params must be MarginLayoutParams, or the cast fails.
     */
    private void setMarginsTop(View view, int margins) {
        ViewGroup.MarginLayoutParams marginsLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        marginsLayoutParams.setMargins(0, margins, 0, 0);
        view.setLayoutParams(marginsLayoutParams);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * 其他页面设置没啥用
     *
     * @param position
     */
    public void setSelect(int position) {

    }


    /**
     * Popup with one radio button per unit of a goods item. The button matching the item's current
     * FUnitEntryID starts checked, and checking another one asks the server to change the unit.
     */
    public class UnitPop extends PopupWindow {

        @BindView(R.id.rg)
        RadioGroup rg;
        /**
         * Estimated popup height in px, which show uses to decide whether the popup fits below its
         * anchor.
         */
        private int viewHeight;

        /**
         * Places the popup under the anchor's left edge in window coordinates, or above the anchor
         * if its bottom would pass the screen height. For example, with an anchor top of 1700,
         * anchor height 60 and popup height 300 on a 1920 screen, 1760 + 300 exceeds 1920, so y
         * becomes 1400.
         */
        public void show(View v) {
            int[] location = new int[2];
            v.getLocationInWindow(location);
            int y = location[1] + v.getHeight();
            if (y + viewHeight > ScreenUtils.getScreenHeight()) {
                y = location[1] - viewHeight;
            }
            // The adapter's RecyclerView serves as the parent view for showing the popup.
            showAtLocation(getRecyclerView(), Gravity.NO_GRAVITY, location[0], y);
        }


        public UnitPop(List<GoodsUnitVo> list, GoodsVo goodsVo, int position) {
            super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            View view = View.inflate(mContext, R.layout.dia_unit, null);
            setContentView(view);
            // Must run after setContentView so that rg is bound before the loop adds buttons.
            ButterKnife.bind(this, view);

            // Focusable, with a transparent background and outside touch enabled, so a tap outside
            // dismisses it.
            setFocusable(true);
            setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            setOutsideTouchable(true);

            for (int i = 0; i < list.size(); i++) {
                GoodsUnitVo vo = list.get(i);
                RadioButton radioButton = (RadioButton) View.inflate(mContext, R.layout.item_radio_button, null);
                rg.addView(radioButton, new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtils.dp2px(47)));
                // Each button's id is its list index, and its GoodsUnitVo is kept as the tag so
                // the checked listener can recover it from checkedId.
                radioButton.setId(i);
                radioButton.setText(vo.getFText());
                radioButton.setTag(vo);
                radioButton.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                // The initial check state is set before the listener below is attached, so it
                // triggers no request.
                radioButton.setChecked(vo.getFUnitEntryID() == goodsVo.getFUnitEntryID());
            }

            rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(final RadioGroup group, int checkedId) {
                    final GoodsUnitVo vo = (GoodsUnitVo) group.findViewById(checkedId).getTag();
                    // The item is switched to the new unit before the request is built, so
                    // changeUnit sees the new unit in goodsVo.
                    goodsVo.setFUnitEntryID(vo.getFUnitEntryID());
                    goodsVo.setFBuyUnit(vo.getFUnitName());
                    String url = Api.changeUnit(
                            customerId,
                            customerBranchId,
                            billId,
                            billType,
                            vo.getFUnitEntryID(),
                            goodsVo
                    );
                    OkHttpHelper.request(url, new NetCallBack<ResponseVo<GoodsVo>>() {
                        @Override
                        public void doSuccess(ResponseVo<GoodsVo> vo1) {
                            GoodsVo data = vo1.getData();
                            goodsVo.setFExchange(data.getFExchange());
                            goodsVo.setFBzkPriceV(data.getFBzkPriceV());
                            goodsVo.setFPriceC(data.getFPriceC());
                            goodsVo.setFPriceV(data.getFPriceV());
                            goodsVo.setFBuyUnit(data.getFBuyUnit());
                            goodsVo.setFBuyUnitDesc(data.getFBuyUnitDesc());
                            goodsVo.setFShoppingQtyV(data.getFShoppingQtyV());
                            goodsVo.setFShoppingQtyC(data.getFShoppingQtyC());
                            goodsVo.setFStockQtyCheck(data.getFStockQtyCheck());
                            goodsVo.setFOverQtyActionText(data.getFOverQtyActionText());
                            goodsVo.setFSdyhBillID(data.getFSdyhBillID());
                            goodsVo.setFNoQtyImageID(data.getFNoQtyImageID());
                            // Here vo is the selected GoodsUnitVo from the outer listener; the
                            // reply object is vo1.
                            goodsVo.setFUnitEntryID(vo.getFUnitEntryID());
                            goodsVo.setEditStatus(true);
                            // Rebinds the row at the position captured in showUnitDia, then closes
                            // the popup.
                            notifyItemChanged(position);
                            UnitPop.this.dismiss();
                        }
                    });
                }
            });
            // The height is 53 dp plus 47 dp per button, matching the button height used above;
            // three units give 194 dp.
            viewHeight = DimenUtils.dp2px(53 + 47 * list.size());
        }
    }

}
