/*
 * Shows one stock bill's header totals, status image, action buttons and goods rows, opened
 * through action with a bill id and type. onCreate first fetches the quantity captions and calls
 * initPage only from that success callback, so rows are bound after unitValue already holds the
 * server captions with their colons. initPage loads the bill detail, decides which action buttons
 * show, stores the edit flag that gates row clicks, and hands the goods list to initData. Button
 * clicks go through handleOrder, which posts a sticky EventBusUtil on success; this screen asks to
 * be registered on the event bus and reloads through onEventMainThread when a refresh event
 * arrives.
 */
package com.belralia.oms.ui.szx.module.stock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.ResUtils;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.vo.ValueVo;
import com.belralia.oms.utils.EventBusUtil;

import de.greenrobot.event.EventBus;

public class OrderRecordDetailsAct extends ListRefreshAct<BaseAdapter<StockOrderVo.GoodsDetails>> {

    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_aux_unit)
    TextView tvAuxUnit;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    /**
     * The four action buttons get their texts in onCreate and are hidden or shown per response in
     * initPage.
     */
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_check_un)
    TextView tvCheckUn;
    @BindView(R.id.tv_check)
    TextView tvCheck;
    /**
     * Column captions filled from the readQtCaption response, not from fixed layout text.
     */
    @BindView(R.id.tv_aux_unit_title)
    TextView tvAuxUnitTitle;
    @BindView(R.id.tv_unit_title)
    TextView tvUnitTitle;

    /**
     * Suffix appended to button and dialog texts; it is non-empty only for bill types 2221 and
     * 1211.
     */
    private String orderStr;
    /**
     * Read from the launching intent and reused for the detail request, handleOrder and the edit
     * screen; each defaults to 0 when the extra is missing.
     */
    private int billId, billType;
    /**
     * FValue1 is the auxiliary-unit caption and FValue2 the main-unit caption, each with a
     * full-width colon once loaded. It starts as an empty ValueVo so the row adapter has an object
     * to read.
     */
    private ValueVo unitValue;
    /**
     * Edit flag from the latest detail response; 1 lets row and attribute clicks open AddAct, any
     * other value ignores them. Listeners read it at click time, so a reload changes their
     * behaviour.
     */
    private int isAllowEdit;

    /**
     * The extra keys must match those read in onCreate.
     */
    public static void action(int billId, int billType, Context context) {
        Intent intent = new Intent(context, OrderRecordDetailsAct.class);
        intent.putExtra("billId", billId);
        intent.putExtra("billType", billType);
        context.startActivity(intent);
    }


    @Override
    protected int getContentView() {
        return R.layout.act_stock_order_details;
    }

    @Override
    protected String getTitleStr() {
        return "单据详情";
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing extra yields 0, and the detail request is still sent with that value.
        billId = getIntent().getIntExtra("billId", 0);
        billType = getIntent().getIntExtra("billType", 0);

        // For example, type 2221 turns the cancel text into 取消订单, while any other type leaves
        // plain 取消.
        if (billType == 2221 || billType == 1211) {
            orderStr = "订单";
        } else {
            orderStr = "";
        }

        tvCancel.setText("取消" + orderStr);
        tvConfirm.setText("提交" + orderStr);
        tvCheck.setText("审核" + orderStr);
        tvCheckUn.setText("反审核" + orderStr);

        // Placeholder until the captions arrive; the response object replaces it rather than
        // filling it in.
        unitValue = new ValueVo();
        // The detail request starts only from this success callback, so the captions are set
        // before any row is bound.
        OkHttpHelper.request(Api.readQtCaption(), new NetCallBack<ResponseVo<ValueVo>>() {
            @Override
            public void doSuccess(ResponseVo<ValueVo> vo) {
                unitValue = vo.getData();
                // Appends a full-width colon, e.g. a caption 件 becomes 件：, which the header titles
                // and every row title then show.
                unitValue.setFValue1(unitValue.getFValue1() + "：");
                unitValue.setFValue2(unitValue.getFValue2() + "：");

                tvAuxUnitTitle.setText(unitValue.getFValue1());
                tvUnitTitle.setText(unitValue.getFValue2());
                initPage();
            }
        });
    }

    /**
     * Called after the captions load and again on each refresh event; every call replaces the
     * header texts, button visibility, click listener and row data.
     */
    @Override
    protected void initPage() {
        OkHttpHelper.request(Api.steelBillDetail(billId, billType),
                new NetCallBack<ResponseVo<StockOrderVo.DetailsPageData>>(elView) {
                    @Override
                    public void doSuccess(ResponseVo<StockOrderVo.DetailsPageData> vo) {
                        tvName.setText(vo.getData().getFOrgaName());
                        tvDate.setText(vo.getData().getFCreateTime());
                        tvCount.setText(vo.getData().getFRows());
                        tvAmount.setText(vo.getData().getFSumAmount());
                        tvAuxUnit.setText(vo.getData().getFSumAuxQty());
                        tvUnit.setText(vo.getData().getFSumQty());
                        // The image is picked by name, e.g. status 2 loads the mipmap
                        // ic_status_stock_order_2.
                        ivStatus.setImageResource(ResUtils.getMipmapResource("ic_status_stock_order_"
                                + vo.getData().getFStatus()));

                        // All four buttons are hidden first so flags from an earlier load cannot
                        // leave a button visible.
                        tvCancel.setVisibility(View.GONE);
                        tvConfirm.setVisibility(View.GONE);
                        tvCheckUn.setVisibility(View.GONE);
                        tvCheck.setVisibility(View.GONE);
                        // Cancel shows when either FCancelBtnVisible or
                        // FConfirmAndCancelBtnVisible is 1, while confirm depends only on the
                        // latter.
                        if (vo.getData().getFCancelBtnVisible() == 1) {
                            tvCancel.setVisibility(View.VISIBLE);
                        }

                        if (vo.getData().getFConfirmAndCancelBtnVisible() == 1) {
                            tvCancel.setVisibility(View.VISIBLE);
                            tvConfirm.setVisibility(View.VISIBLE);
                        }

                        if (vo.getData().getFCheckBtnVisible() == 1) {
                            tvCheck.setVisibility(View.VISIBLE);
                        }

                        if (vo.getData().getFUnCheckBtnVisible() == 1) {
                            tvCheckUn.setVisibility(View.VISIBLE);
                        }

                        isAllowEdit = vo.getData().getFAllowEdit();
                        // Each reload sets a new listener. A click opens AddAct for that row's
                        // FRowID only while editing is allowed.
                        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter quickAdapter, View itemView, int position) {
                                if (isAllowEdit == 1) {
                                    StockOrderVo.GoodsDetails item = listAdapter.getItem(position);
                                    AddAct.action(billId, 0, 0, billType, item.getFRowID(),
                                            1, mActivity);
                                }
                            }
                        });

                        // Replaces the list with this bill's goods; each row is bound through the
                        // convert in initAdapter.
                        initData(vo.getData().getFGoodsList());
                    }
                });
    }

    @Override
    protected BaseAdapter<StockOrderVo.GoodsDetails> initAdapter() {
        return new BaseAdapter<StockOrderVo.GoodsDetails>(R.layout.item_stock_order_details) {
            @Override
            protected void convert(BaseMyViewHolder helper, StockOrderVo.GoodsDetails item) {
                // unitValue is read at bind time, so rows show whatever captions are current when
                // they are bound.
                helper.setText(R.id.tv_unit_title, unitValue.getFValue2())
                        .setText(R.id.tv_aux_unit_title, unitValue.getFValue1())
                        .setText(R.id.tv_unit, item.getFQty())
                        .setText(R.id.tv_aux_unit, item.getFAuxQty())
                        .setText(R.id.tv_price, item.getFPrice())
                        .setText(R.id.tv_amount, item.getFAmount());
                // Each bind builds a new layout manager and adapter because holders are recycled
                // between goods items. Scrolling is turned off so the nested chip list does not
                // scroll inside the row.
                RecyclerView rvAttr = helper.getView(R.id.rv_attr);
                rvAttr.setLayoutManager(ChipsLayoutManager.newBuilder(mActivity)
                        .setOrientation(RecyclerView.VERTICAL)
                        .setScrollingEnabled(false)
                        .build());
                BaseAdapter<ValueVo> mAdapter = new BaseAdapter<ValueVo>(R.layout.item_stock_order_goods) {
                    @Override
                    protected void convert(BaseMyViewHolder helper, ValueVo item) {
                        helper.setText(R.id.tv_title, item.getFValue1())
                                .setText(R.id.tv_value, item.getFValue2());
                    }
                };
                // Gives the attribute chips the same edit navigation as the row, using the
                // enclosing goods item's FRowID.
                mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter quickAdapter, View itemView, int position) {
                        if (isAllowEdit == 1) {
                            AddAct.action(billId, 0, 0, billType, item.getFRowID(),
                                    1, mActivity);
                        }
                    }
                });
                mAdapter.bindToRecyclerView(rvAttr);
                mAdapter.setNewData(item.getFAttribList());
                UploadImgView uiv = helper.getView(R.id.uiv_view);
                uiv.setShowMode(item.getFImageUrl());
            }
        };
    }

    /**
     * Only cancel asks for confirmation first; confirm, check and uncheck send at once. The codes
     * passed are cancel 3, confirm 2, check 1 and uncheck 4.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_confirm, R.id.tv_check, R.id.tv_check_un})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                ViewHelper.showConfirmDialog("是否取消" + orderStr + "？", mActivity, new ViewHelper.SimpleConfirmListener() {
                    @Override
                    public void confirm(TextView tv) {
                        handleOrder(3);
                    }
                });
                break;
            case R.id.tv_confirm:
                handleOrder(2);
                break;
            case R.id.tv_check:
                handleOrder(1);
                break;
            case R.id.tv_check_un:
                handleOrder(4);
                break;
        }
    }

    /**
     * Sends the action code with the bill id only; billType is not sent. On success it posts a
     * sticky refresh event, which reloads this screen and reaches any other subscriber.
     */
    private void handleOrder(int type) {
        OkHttpHelper.request(Api.handleOrder(billId, type), new NetCallBack<ResponseVo>() {
            @Override
            public void doSuccess(ResponseVo vo) {
                EventBus.getDefault()
                        .postSticky(new EventBusUtil(true));
                toastSuccess("操作成功！");
            }
        });
    }

    /**
     * Receives refresh events, including the one this screen posts after an action; an event whose
     * flag is false is ignored.
     */
    public void onEventMainThread(EventBusUtil mEvent) {
        if (mEvent.getIsRefresh()) {
            initPage();
        }
    }

}
