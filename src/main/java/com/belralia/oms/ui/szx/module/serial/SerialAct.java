/*
 * Drives a serial-number registration screen where the user picks a date, a company and an order,
 * and the list shows that order's goods with collected and required serial counts. A company
 * result fetches the day's orders for the current order type and selects the first one whose third
 * value equals the company id. An order result, or the screen resuming, calls initPage, which
 * loads that order's bill into the list and then overwrites the company with the one in the
 * response. Changing the date or the order type clears company, order and list through resetData.
 * A scan or a list tap opens SerialListAct with the order id, organization id and order type, plus
 * either the scanned code or the tapped item.
 */
package com.belralia.oms.ui.szx.module.serial;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.ScanUtils;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.base.ScanListAct;
import com.belralia.oms.ui.szx.model.ConfigModel;
import com.belralia.oms.ui.szx.module.serial.vo.SerialPageDataVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.DimenUtils;
import com.belralia.oms.ui.szx.utils.SoundUtils;
import com.belralia.oms.ui.szx.utils.TextViewUtils;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.vo.ValueVo;
import com.belralia.oms.utils.yzfutils.DateUtil;
import com.belralia.oms.utils.yzfutils.pickertime.PickerTimeUtil;
import com.smart.library.util.TimeUtils;

import java.util.Arrays;
import java.util.List;

public class SerialAct extends ScanListAct<BaseAdapter<SerialPageDataVo.SerialItem>> {
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.tv_data_head)
    TextView tvDataHead;
    @BindView(R.id.tv_top_more)
    TextView tvTopMore;

    /**
     * Built again on every tap of the date, seeded from the date text shown at that moment.
     */
    private TimePickerView timePickerView;

    /**
     * Sent with every order and bill request; starts from ConfigModel's stored default and changes
     * only through the title menu.
     */
    private int orderType;

    /**
     * Stays -1 until a company is picked; passed to CompanyAct so it can mark the current choice.
     */
    private int selectCompanyPosition = -1;
    /**
     * Value1 holds the company id sent to OrderAct and matched against each order's third value;
     * value2 is the name shown in tvCompany.
     */
    private ValueVo selectCompany;

    private int selectOrderPosition = -1;
    private ValueVo selectOrder;

    /**
     * Null until initPage's bill request succeeds, and nulled again by resetOrder; scans are
     * refused while it is null.
     */
    private SerialPageDataVo serialPageDataVo;

    @Override
    protected void onBack() {
        super.onBack();
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected ScanUtils.CallBack getCallBack() {
        return new ScanUtils.CallBack() {
            @Override
            public void success(String code) {
                // A scan that arrives before any bill is loaded plays the error sound and shows a
                // failure toast instead of opening the list screen.
                if (serialPageDataVo == null) {
                    toastFail("请先选择单据");
                    SoundUtils.playErrorTips();
                    return;
                }
                // The scanned code is passed with a null item, so SerialListAct starts from the
                // code.
                SerialListAct.action(code, selectOrder.getFValue1(), serialPageDataVo.getFOrgaID(),orderType, null, mActivity);
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvDate.setText(DateUtil.getCurrentDate("yyyy-MM-dd"));
        TextViewUtils.setTextViewUnderLine(tvDate);
        orderType = ConfigModel.getDefaultScanOrderType();
        tvTopMore.setText(ConfigModel.getOrderTypeText(orderType));
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_arrow_3);
        // setCompoundDrawables draws with the drawable's existing bounds, so they are set to its
        // intrinsic minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvTopMore.setCompoundDrawables(null, null, drawable, null);
        tvTopMore.setCompoundDrawablePadding(DimenUtils.dp2px(5));
        //默认公司
        selectCompany = new ValueVo();
        // Until a company is chosen, or initPage copies one from a bill, OrderAct receives the id
        // "0".
        selectCompany.setFValue1("0");

        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tapped row goes through the same path as a scan, but with a null code and the
                // tapped item.
                SerialListAct.action(null, selectOrder.getFValue1(), serialPageDataVo.getFOrgaID(),orderType, listAdapter.getData().get(position), mActivity);
            }
        });
    }

    /**
     * Runs when the date or the order type changes, because an old company or order may not apply
     * to the new filter.
     */
    private void resetData() {
        selectCompanyPosition = -1;
        selectCompany = new ValueVo();
        selectCompany.setFValue1("0");
        tvCompany.setText(null);
        resetOrder();
    }

    /**
     * Nulling the page data makes scans fail again until a new bill loads; the header text goes
     * back to a zero count.
     */
    private void resetOrder() {
        selectOrder = null;
        selectOrderPosition = -1;
        tvOrderId.setText(null);
        tvDataHead.setText("已采集串号（0/0）");
        serialPageDataVo = null;
        listAdapter.getData().clear();
        listAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Pickers closed without a result leave the current selection as it is.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 222: {
                    selectCompany = data.getParcelableExtra("selectCompany");
                    selectCompanyPosition = data.getIntExtra("selectCompanyPosition", -1);
                    tvCompany.setText(selectCompany.getFValue2());
                    // The order is cleared before the request, so if no listed order matches the
                    // company, the screen is left with no order.
                    resetOrder();
                    OkHttpHelper.request(Api.listOrder(tvDate.getText().toString(), orderType), new NetCallBack<ResponseVo<List<ValueVo>>>() {
                        @Override
                        public void doSuccess(ResponseVo<List<ValueVo>> response) {
                            if (response.getData() != null && response.getData().size() > 0) {
                                for (int i = 0; i < response.getData().size(); i++) {
                                    // Stops at the first order whose third value equals the
                                    // company id; for example, with company id "7" and orders
                                    // whose third values are "3", "7" and "7", the second order is
                                    // chosen.
                                    if (selectCompany.getFValue1().equals(response.getData().get(i).getFValue3())) {
                                        selectOrderPosition = i;
                                        selectOrder = response.getData().get(i);
                                        tvOrderId.setText(selectOrder.getFValue2());
                                        break;
                                    }
                                }
                                // Runs even when nothing matched, and then returns at once,
                                // because resetOrder has left selectOrder null.
                                initPage();
                            }
                        }
                    });
                    break;
                }
                case 333: {
                    selectOrder = data.getParcelableExtra("selectOrder");
                    selectOrderPosition = data.getIntExtra("selectOrderPosition", -1);
                    tvOrderId.setText(selectOrder.getFValue2());
                    // An order chosen by hand loads its bill right away; the company is then
                    // overwritten from that bill.
                    initPage();
                    break;
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the current bill each time the screen comes back to the front, for example after
        // SerialListAct closes; before any order is chosen this does nothing.
        initPage();
    }

    @OnClick({R.id.iv_date_1, R.id.iv_date_2, R.id.tv_date, R.id.tv_order_id, R.id.ll_company, R.id.ll_titlev_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_date_1:
                // TimeUtils moves the shown date text back one day; the next case moves it forward
                // one day.
                tvDate.setText(TimeUtils.nDaysAftertoday(-1, tvDate.getText().toString()));
                resetData();
                break;
            case R.id.iv_date_2:
                tvDate.setText(TimeUtils.nDaysAftertoday(1, tvDate.getText().toString()));
                resetData();
                break;
            case R.id.tv_date:
                // Splits the yyyy-MM-dd text written in onCreate into year, month and day to seed
                // the picker.
                String dateParts[] = tvDate.getText().toString().split("-");
                timePickerView = PickerTimeUtil.initTimePickerViewYearMonthDay(this, "yyyy-MM-dd", Integer.parseInt(dateParts[0]), Integer.parseInt(dateParts[1]), Integer.parseInt(dateParts[2]), new PickerTimeUtil.CallBack() {
                    @Override
                    public void selectDate(String time) {
                        // The callback only clears the selections; the picked date goes to tvDate
                        // through the show call below.
                        resetData();
                    }
                });
                timePickerView.show(tvDate, true);
                break;
            case R.id.tv_order_id:
                // The current company id is sent along, and the chosen order comes back through
                // onActivityResult with request code 333.
                OrderAct.action(selectOrderPosition, tvDate.getText().toString(), orderType,selectCompany.getFValue1(), this, 333);
                break;
            case R.id.ll_company:
                CompanyAct.action(selectCompanyPosition, tvDate.getText().toString(), orderType, this, 222);
                break;
            case R.id.ll_titlev_more: {
                // Gives the menu the position of the current type; a type not listed in this
                // switch leaves it at position 0.
                int index = 0;
                switch (orderType) {
                    case 2221:
                        index = 0;
                        break;
                    case 2222:
                        index = 1;
                        break;
                    case 2224:
                        index = 2;
                        break;
                }
                // Menu positions 0 to 4 follow orderTypeStr, and the switch below turns each
                // position into its type code.
                ViewHelper.showMenuDialog(Arrays.asList(orderTypeStr), R.layout.item_text, index, mActivity, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        switch (position) {
                            case 0:
                                orderType = 2221;
                                break;
                            case 1:
                                orderType = 2222;
                                break;
                            case 2:
                                orderType = 2224;
                                break;
                            case 3:
                                orderType = 1212;
                                break;
                            case 4:
                                orderType = 1214;
                                break;
                        }
                        // Stores the new type through ConfigModel, then shows the label of the
                        // tapped item and clears all selections.
                        ConfigModel.setDefaultOrderType(orderType);
                        tvTopMore.setText(adapter.getData().get(position).toString());
                        resetData();
                    }
                });
                break;
            }
        }
    }

    /**
     * The order of these labels must stay the same as the position-to-code switch in the title
     * menu.
     */
    private String[] orderTypeStr = new String[]{"销售订单",
            "销售单",
            "退货单",
            "采购入库",
            "采购退货"};


    @Override
    protected int getContentView() {
        return R.layout.act_serial;
    }

    @Override
    protected String getTitleStr() {
        return "串号登记";
    }

    @Override
    protected BaseAdapter<SerialPageDataVo.SerialItem> initAdapter() {
        return new BaseAdapter<SerialPageDataVo.SerialItem>(R.layout.item_serial_goods) {
            @Override
            protected void convert(BaseMyViewHolder helper, SerialPageDataVo.SerialItem vo) {
                // Row number is position plus one; the third cell shows collected serials over
                // goods quantity, for example 3/5.
                helper.setText(R.id.tv_1, helper.getAdapterPosition() + 1 + "")
                        .setText(R.id.tv_2, vo.getName())
                        .setText(R.id.tv_3, vo.getFSerialQty() + "/" + vo.getFGoodsQty())
                        .setText(R.id.tv_4, vo.getFBarCode());
                LinearLayout linearLayout = helper.getView(R.id.ll_content);
                // The background is set to white on every bind, so a recycled row never keeps a
                // color it had before.
                linearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
            }
        };
    }

    @Override
    protected int isShowMoreText() {
        return 1;
    }

    @Override
    protected void initPage() {
        // Without an order there is nothing to load, so resuming the screen before a pick makes no
        // request.
        if (selectOrder == null) {
            return;
        }
        // The serial-id check is sent on each load, but its response is not used here.
        OkHttpHelper.request(Api.checkSerialId(), new NetCallBack<ResponseVo>() {
            @Override
            public void doSuccess(ResponseVo responseVo) {
            }
        });
        // Keeps the order this request was made for, so a late response can be matched against the
        // current selection.
        final ValueVo requestOrder = selectOrder;
        OkHttpHelper.request(Api.listSerialBill(orderType,selectOrder.getFValue1()), new NetCallBack<ResponseVo<SerialPageDataVo>>() {
            @Override
            public void doSuccess(ResponseVo<SerialPageDataVo> response) {
                // If the order was changed or cleared while the request was running, the response
                // is dropped, so an old bill cannot overwrite the newer choice or a cleared list.
                if (selectOrder != requestOrder) {
                    return;
                }
                serialPageDataVo = response.getData();
                initData(response.getData().getFBillList());
                // Changes the current company object in place to the bill's organization, so later
                // OrderAct calls filter by that id.
                selectCompany.setFValue1(response.getData().getFOrgaID());
                selectCompany.setFValue2(response.getData().getFOrgaName());
                tvCompany.setText(selectCompany.getFValue2());
                // The header shows the bill's remark inside the fixed label, where resetOrder
                // wrote a zero count.
                tvDataHead.setText(String.format("已采集串号（%s）", response.getData().getFRemark()));
            }
        });
    }

}
