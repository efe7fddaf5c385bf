/*
 * Runs a screen for working through one order by scanning, then handing it to InOutAct for
 * posting. With no bill loaded (billId 0), scanned text is looked up as an order; the bill can
 * also be picked in OrderInOutGetAct (request 2001). Once a bill is set, initPage fetches its
 * lines and totals, and each later scan or row tap opens OrderGoodsInOutDetailsAct (request 2000),
 * whose OK result reloads the page. billId, stockId, customerId and isOrderChange are inherited
 * fields that these steps share. checkSubmitOrder checks the per-line quantities before
 * submitOrder passes billId, customerId and the matching submitMap entry on.
 */
package com.belralia.oms.ui.szx.module.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.common.MipcaActivityCapture;
import com.belralia.oms.ui.szx.ScanUtils;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.model.UserModel;
import com.belralia.oms.ui.szx.module.order.vo.OrderVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.SoundUtils;
import com.belralia.oms.ui.szx.utils.TextViewUtils;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.utils.img.ImgLoad;

import java.util.List;

public class OrderInOutAct extends OrderAct {
    /**
     * Starts the screen without waiting for a result; billType picks the lookup calls, the
     * customer or supplier label and which InOutAct handoff submitOrder uses.
     */
    public static void action(int billType, String title, Context context) {
        Intent intent = new Intent(context, OrderInOutAct.class);
        intent.putExtra("billType", billType);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * Holds the last page response; initPageData sets it to null and each successful initPage
     * replaces it.
     */
    private OrderVo.InOutPageData pageData;
    /**
     * Set in onCreate from user parameters: the must-scan flag stops taps on rows that have a
     * barcode, and the must-complete flag turns the "continue anyway" dialog in checkSubmitOrder
     * into a hard failure.
     */
    private boolean isOrderRkCkMustScan, isOrderRkCkMustCpl;

    @Override
    protected BaseAdapter<OrderVo.Data> initAdapter() {
        return new BaseAdapter<OrderVo.Data>(R.layout.item_order_2) {
            @Override
            protected void convert(BaseMyViewHolder helper, OrderVo.Data item) {
                // A row is drawn grey when its getFUnKpQty() is 0; the same field drives the
                // unKpCount check in checkSubmitOrder.
                ViewHelper.setGray((LinearLayout) helper.getView(R.id.ll_content), item.getFUnKpQty() == 0);
                TextViewUtils.setText((TextView) helper.getView(R.id.tv_qr_code), item.getFBarCode());
                TextView tv_name = helper.getView(R.id.tv_name);
                TextView tv_1 = helper.getView(R.id.tv_1);
                TextView tv_des_1 = helper.getView(R.id.tv_des_1);
                TextView tv_des_2 = helper.getView(R.id.tv_des_2);
                ImageView iv_img = helper.getView(R.id.iv_img);

                tv_name.setText(item.getFName());
                tv_1.setText(item.getFQtyDes());
                tv_des_1.setText(item.getFKpQtyDes());
                tv_des_2.setText(item.getFUnKpQtyDes());

                ImgLoad.loadImg(item.getFImageUrl(), iv_img, R.mipmap.ic_files_default);

                // Only ll_content is registered, and the click listener set in onCreate reacts to
                // that id alone.
                helper.addOnClickListener(R.id.ll_content);
            }
        };
    }

    @Override
    protected ScanUtils.CallBack getCallBack() {
        // Text from the hardware scanner goes through scan(), the same path as camera results that
        // come back on request 2010.
        return new ScanUtils.CallBack() {
            @Override
            public void success(String order) {
                scan(order);
            }
        };
    }

    @Override
    protected int isShowMoreImg() {
        // Sets the label on the top image control; onViewClicked opens the pick-order screen from
        // that control.
        ivTopMore.setText("取单");
        return 1;
    }

    @Override
    protected int isShowMoreText() {
        // Sets the label on tvTopMore, which onViewClicked maps to the camera scanner.
        tvTopMore.setText("扫描");
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvCustomerBranch.setVisibility(View.GONE);
        llFoot1.setVisibility(View.GONE);
        flHead.setVisibility(View.VISIBLE);
        llAdd.setVisibility(View.GONE);
        llTableHead.setVisibility(View.GONE);
        // A flag is on only when its parameter equals 1; any other value leaves it off.
        isOrderRkCkMustScan = UserModel.getUser().getParaInt("wq-OrderRkCkMustScan") == 1;
        isOrderRkCkMustCpl = UserModel.getUser().getParaInt("wq-OrderRkCkMustCpl") == 1;
        tvFoot3.setTextSize(15);
        tvFoot2.setTextSize(15);
        tvStock.setTextColor(ContextCompat.getColor(mActivity, R.color.font_color_light_gray));
        tvCustomer.setTextColor(ContextCompat.getColor(mActivity, R.color.font_color_light_gray));

        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OrderVo.Data item = listAdapter.getData().get(position);
                if (view.getId() == R.id.ll_content) {
                    // Under the must-scan flag, a row that has a barcode can be handled only by
                    // scanning, so the tap is ignored; rows without a barcode still open the
                    // detail screen.
                    if (isOrderRkCkMustScan && !TextUtils.isEmpty(item.getFBarCode())) {
                        return;
                    }
                    // Records the tapped row, then opens the detail screen by item id with empty
                    // scan text; scan() does the reverse and passes the text with item id 0.
                    currentPosition = position;
                    OrderGoodsInOutDetailsAct.action("", item.getFItemID(), billId, billType, mActivity, 2000);
                }
            }
        });
    }

    @Override
    protected void initPageData() {
        // Returns to the no-bill state: billId 0 makes the next scan look up an order instead of a
        // goods line, and initData(null) clears the list.
        isOrderChange = false;
        pageData = null;
        llFoot.setVisibility(View.GONE);
        tvStock.setText("仓库：");
        tvCustomer.setText(billType == 2221 ? "客户：" : "供应商：");
        tvBillNo.setText(null);
        billId = 0;
        stockId = 0;
        customerId = 0;
        initData(null);
    }

    @Override
    protected void onActResultOK(int requestCode, Intent data) {
        // The request codes match the launches in this class: 2000 for the detail screen, 2001 for
        // OrderInOutGetAct and 2010 for MipcaActivityCapture.
        super.onActResultOK(requestCode, data);
        switch (requestCode) {
            case 2000:
                // Marks the order as changed so a later re-pick passes true to the warning dialog,
                // then reloads lines and totals.
                isOrderChange = true;
                initPage();
                break;
            case 2001:
                // Takes the picked bill; if the extra is missing it falls back to 0, and initPage
                // then queries with billId 0.
                billId = data.getIntExtra("orderId", 0);
                TextViewUtils.setText(tvBillNo, data.getStringExtra("orderNo"));
                initPage();
                break;
            case 2010:
                scan(data.getStringExtra("value"));
                break;
        }
    }

    @Override
    protected void clearOrder(int handle) {
        // Every handle value resets the whole screen through initPageData.
        initPageData();
    }

    @Override
    protected void onResume() {
        // Set before super.onResume runs, so the flag is already in place during OrderAct's resume
        // handling.
        notCanRefresh = true;
        super.onResume();
    }

    /**
     * The same input means two things: with no bill it is an order lookup, and once billId is set
     * it is a goods code for the detail screen.
     */
    private void scan(String text) {
        if (billId == 0) {
            OkHttpHelper.request(Api.getOrderInOut(billType, text), new NetCallBack<ResponseVo<List<OrderVo.GoodsInOut>>>() {
                @Override
                public void doSuccess(ResponseVo<List<OrderVo.GoodsInOut>> vo) {
                    SoundUtils.playRightTips();
                    // Only the first returned bill is used. For example, if the lookup matches two
                    // bills, the second is ignored.
                    billId = vo.getData().get(0).getFInterID();
                    tvBillNo.setText(vo.getData().get(0).getFBillNo());
                    initPage();
                }

                @Override
                public void doFail(ResponseVo<List<OrderVo.GoodsInOut>> response) {
                    super.doFail(response);
                    SoundUtils.playErrorTips();
                }
            });
        } else {
            // Uses request 2000 so that an OK result reloads the page through onActResultOK.
            OrderGoodsInOutDetailsAct.action(text, 0, billId, billType, mActivity, 2000);
        }
    }

    @Override
    protected void initPage() {
        // Reloads totals, the stock and partner labels and the line list for the current billId;
        // submitOrder later uses the ids stored here.
        OkHttpHelper.request(Api.getOrderInOutData(billId, billType), new NetCallBack<ResponseVo<OrderVo.InOutPageData>>(elView) {
            @Override
            public void doSuccess(ResponseVo<OrderVo.InOutPageData> vo) {
                pageData = vo.getData();
                llFoot.setVisibility(View.VISIBLE);
                tvFoot3.setText(pageData.getCountDes());
                tvFoot2.setText(pageData.getAmountDes());
                tvStock.setText("仓库：" + pageData.getFStock());
                tvCustomer.setText((billType == 2221 ? "客户：" : "供应商：") + pageData.getFCustomer());
                stockId = pageData.getFStockId();
                customerId = pageData.getFCustomerId();
                initData(pageData.getList());
            }
        });
    }

    @Override
    protected boolean checkSubmitOrder() {
        // unKpCount counts rows with getFUnKpQty() above 0, and kpCount sums getFKpQty(). For
        // example, rows (kp 2, unKp 0) and (kp 0, unKp 3) give kpCount 2 and unKpCount 1, which
        // leads to the incomplete branch.
        int unKpCount = 0, kpCount = 0;
        for (int i = 0; i < listAdapter.getData().size(); i++) {
            OrderVo.Data data = listAdapter.getData().get(i);
            if (data.getFUnKpQty() > 0) {
                unKpCount++;
            }
            kpCount += data.getFKpQty();
        }
        if (kpCount == 0) {
            toastFail("未扫描商品！");
            return false;
        }
        // Returns false in both branches, so the caller never submits an incomplete order itself;
        // the only path forward is the dialog's confirm, which calls submitOrder directly.
        if (unKpCount > 0) {
            if (isOrderRkCkMustCpl) {
                toastFail("存在未扫描商品！");
            } else {
                ViewHelper.showConfirmDialog("订单未全部扫码，是否继续？", mActivity, new ViewHelper.SimpleConfirmListener() {
                    @Override
                    public void confirm(TextView view) {
                        submitOrder();
                    }
                });
            }
            return false;
        }
        return true;
    }

    @Override
    protected void submitOrder() {
        // billType 1211 hands off with 1212 and true; every other billType uses 2222 and false.
        // Both look up submitMap using billId as a string key and use request 1004.
        if (billType == 1211) {
            InOutAct.action(kpType, 1, "订单转入库", true,
                    customerId, customerBranchId, billId, 1212, submitMap.get("" + billId), mActivity, 1004);
        } else {
            InOutAct.action(kpType, 1, "订单转出库", false,
                    customerId, customerBranchId, billId, 2222, submitMap.get("" + billId), mActivity, 1004);
        }
    }

    @Override
    public void onViewClicked(View v) {
        switch (v.getId()) {
            // Stock and customer taps are caught here so they never reach OrderAct's handling.
            case R.id.tv_stock:
            case R.id.tv_customer:
                break;
            case R.id.iv_top_more: {
                // isOrderChange is passed together with the prompt; on confirm, OrderInOutGetAct
                // opens with request 2001, and its result becomes the new bill in onActResultOK.
                ViewHelper.showWarnDialog(isOrderChange, "数据未保存，是否重新取单？", mActivity, new ViewHelper.SimpleConfirmListener() {
                    @Override
                    public void confirm(TextView view) {
                        OrderInOutGetAct.action(billType, mActivity, 2001);
                    }
                });
            }
            break;
            case R.id.tv_top_more: {
                MipcaActivityCapture.action(mActivity, 2010);
            }
            break;
            default:
                // All other view ids fall through to OrderAct.
                super.onViewClicked(v);
                break;
        }
    }

}
