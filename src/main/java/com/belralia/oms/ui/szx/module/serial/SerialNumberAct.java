/*
 * Screen for registering serial numbers against a sales order (2222) or a return order (2224) on a
 * chosen date. The user picks a date, then a company through CompanyAct and an order through
 * OrderAct. Changing the date or the type clears both choices through resetData, and a new company
 * clears only the order through resetOrder. Once an order is set, initPage loads its serial list
 * and quota into serialPageDataVo and the adapter. Scanned codes go to the server and are added
 * while the quota is not full, and a row's delete button removes the serial on the server first,
 * then from the list.
 */
package com.belralia.oms.ui.szx.module.serial;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.R;
import com.belralia.oms.ui.szx.ScanUtils;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.base.ScanListAct;
import com.belralia.oms.ui.szx.module.serial.vo.SerialPageDataVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.DimenUtils;
import com.belralia.oms.ui.szx.utils.TextViewUtils;
import com.belralia.oms.ui.szx.utils.ViewHelper;
import com.belralia.oms.ui.szx.vo.ValueVo;
import com.belralia.oms.utils.yzfutils.DateUtil;
import com.belralia.oms.utils.yzfutils.pickertime.PickerTimeUtil;
import com.smart.library.util.TimeUtils;

import java.util.Arrays;
import java.util.List;

public class SerialNumberAct extends ScanListAct<BaseAdapter<ValueVo>> {

    @BindView(R.id.tv_top_more)
    TextView tvTopMore;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_data_head)
    TextView tvDataHead;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Company filter, never null after onCreate. FValue1 holds its id, "0" by default, and it is
     * overwritten from the organisation of the loaded order.
     */
    private ValueVo selectCompany;
    /**
     * Chosen order, null until one is picked or matched. FValue1 is the id sent to the serial
     * calls, and FValue2 is the number shown.
     */
    private ValueVo selectOrder;
    private String[] orderTypeStr = {"销售单", "退货单"};
    /**
     * -1 means nothing chosen. These positions are passed to CompanyAct and OrderAct so they can
     * mark the current pick.
     */
    private int selectCompanyPosition = -1;
    private int selectOrderPosition = -1;
    private int orderType;
    /**
     * Serials and quota of the current order. It stays null until initPage's load succeeds, and
     * scanning is refused while it is null.
     */
    private SerialPageDataVo serialPageDataVo;
    private TimePickerView timePickerView;

    @Override
    protected int getContentView() {
        return R.layout.act_serial_number;
    }

    @Override
    protected String getTitleStr() {
        return "串号登记";
    }

    @Override
    protected int isShowMoreText() {
        return 1;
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
                if (serialPageDataVo == null) {
                    toastFail("请先选择单据");
                    return;
                }
                // Example: with FSerialNum 3 and three entries already in FSerialList, the scan is
                // refused as full.
                if (serialPageDataVo.getFSerialList().size() >= serialPageDataVo.getFSerialNum()) {
                    toastFail("串号已满");
                    return;
                }
                // The code is sent with the order's organisation and id, and it is added to the
                // list only after the server accepts it.
                OkHttpHelper.request(Api.addSerial(orderType, serialPageDataVo.getFOrgaID(), selectOrder.getFValue1(), code), new NetCallBack<ResponseVo>() {
                    @Override
                    public void doSuccess(ResponseVo data) {
                        listAdapter.addData(new ValueVo(code));
                        tvDataHead.setText(String.format("已采集串号（%s/%s）", serialPageDataVo.getFSerialList().size(), serialPageDataVo.getFSerialNum()));
                    }
                });
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The yyyy-MM-dd format matters, because the tv_date click handler splits this text on '-'
        // to seed the picker.
        String currentDate = DateUtil.getCurrentDate("yyyy-MM-dd");
        tvDate.setText(currentDate);
        TextViewUtils.setTextViewUnderLine(tvDate);
        // Starts on sales orders, code 2222; the type menu of tv_top_more maps position 0 to 2222
        // and any other position to 2224.
        orderType = 2222;
        tvTopMore.setText("销售单");
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_arrow_3);
        // setCompoundDrawables draws nothing without bounds, so the arrow is first given its own
        // intrinsic size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvTopMore.setCompoundDrawables(null, null, drawable, null);
        tvTopMore.setCompoundDrawablePadding(DimenUtils.dp2px(5.0F));
        // A blank company with id "0" lets OrderAct and the order matching read FValue1 before any
        // company is picked.
        selectCompany = new ValueVo();
        selectCompany.setFValue1("0");
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_del:
                        // Deletes by order id and the row's serial text. The row is removed only
                        // on success, using the position captured when the row was clicked.
                        OkHttpHelper.request(Api.delSerial(orderType, selectOrder.getFValue1(), listAdapter.getData().get(position).getFValue()), new NetCallBack<ResponseVo>(mActivity) {
                            @Override
                            public void doSuccess(ResponseVo data) {
                                listAdapter.remove(position);
                                tvDataHead.setText(String.format("已采集串号（%s/%s）", serialPageDataVo.getFSerialList().size(), serialPageDataVo.getFSerialNum()));
                            }
                        });
                        break;
                }
            }
        });
    }

    /**
     * Clears the company and the order. It is called whenever the date or the order type changes,
     * since the available orders depend on both.
     */
    private void resetData() {
        selectCompanyPosition = -1;
        selectCompany = new ValueVo();
        selectCompany.setFValue1("0");
        selectOrderPosition = -1;
        tvCompany.setText(null);
        resetOrder();
    }

    /**
     * Drops the chosen order and its serials and empties the list, so the header falls back to 0/0
     * until the next load.
     */
    private void resetOrder() {
        selectOrder = null;
        tvOrderId.setText(null);
        tvDataHead.setText("已采集串号（0/0）");
        serialPageDataVo = null;
        listAdapter.getData().clear();
        listAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results returned with RESULT_OK are handled; a cancelled pick leaves the current
        // state as it was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 111:
                    String dataStr = data.getStringExtra("Data");
                    int selectPosition = data.getIntExtra("selectPosition", 0);
                    // Same mapping as the type menu: position 0 gives 2222, any other position
                    // gives 2224.
                    orderType = selectPosition == 0 ? 2222 : 2224;
                    tvTopMore.setText(dataStr);
                    resetData();
                    break;
                case 222:
                    selectCompany = data.getParcelableExtra("selectCompany");
                    selectCompanyPosition = data.getIntExtra("selectCompanyPosition", -1);
                    tvCompany.setText(selectCompany.getFValue2());
                    // The old order belongs to the old company, so it is cleared before the day's
                    // orders for this type and company are fetched.
                    resetOrder();
                    OkHttpHelper.request(Api.listOrder(tvDate.getText().toString(), orderType, selectCompany.getFValue1()), new NetCallBack<ResponseVo<List<ValueVo>>>() {
                        @Override
                        public void doSuccess(ResponseVo<List<ValueVo>> data) {
                            if (data.getData() != null && data.getData().size() > 0) {
                                for (int i = 0; i < data.getData().size(); i++) {
                                    // Auto-selects the first order whose FValue3 equals the chosen
                                    // company id. If none matches, selectOrder stays null and
                                    // initPage does nothing.
                                    if (selectCompany.getFValue1().equals(data.getData().get(i).getFValue3())) {
                                        selectOrderPosition = i;
                                        selectOrder = data.getData().get(i);
                                        tvOrderId.setText(selectOrder.getFValue2());
                                        break;
                                    }
                                }
                                initPage();
                            }
                        }
                    });
                    break;
                case 333:
                    selectOrder = data.getParcelableExtra("selectOrder");
                    selectOrderPosition = data.getIntExtra("selectOrderPosition", -1);
                    tvOrderId.setText(selectOrder.getFValue2());
                    // An explicitly chosen order loads its serials at once.
                    initPage();
                    break;
            }
        }
    }

    @Override
    protected BaseAdapter<ValueVo> initAdapter() {
        // Each row shows the serial text and exposes ll_del to the child-click listener set in
        // onCreate.
        return new BaseAdapter<ValueVo>(R.layout.item_text_del) {
            @Override
            protected void convert(BaseMyViewHolder helper, ValueVo item) {
                helper.setText(R.id.tv_name, item.getFValue());
                helper.addOnClickListener(R.id.ll_del);
            }
        };
    }

    @Override
    protected void initPage() {
        if (selectOrder == null) {
            return;
        }
        OkHttpHelper.request(Api.checkSerialId(), new NetCallBack<ResponseVo>() {
            @Override
            public void doSuccess(ResponseVo data) {
            }
        });
        // After the load, the company shown is taken from the order's organisation, which replaces
        // the user's pick if it differs.
        OkHttpHelper.request(Api.listSerial(orderType, selectOrder.getFValue1()), new NetCallBack<ResponseVo<SerialPageDataVo>>() {
            @Override
            public void doSuccess(ResponseVo<SerialPageDataVo> data) {
                serialPageDataVo = data.getData();
                initData(data.getData().getFSerialList());
                selectCompany.setFValue1(data.getData().getFOrgaID());
                selectCompany.setFValue2(data.getData().getFOrgaName());
                tvCompany.setText(selectCompany.getFValue2());
                tvDataHead.setText(String.format("已采集串号（%s/%s）", serialPageDataVo.getFSerialList().size(), serialPageDataVo.getFSerialNum()));
            }
        });
    }

    @OnClick({R.id.iv_date_1, R.id.tv_date, R.id.iv_date_2, R.id.ll_company, R.id.tv_order_id, R.id.tv_top_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_date_1:
                // Steps the shown date one day back. Orders depend on the date, so all selections
                // are reset.
                tvDate.setText(TimeUtils.nDaysAftertoday(-1, tvDate.getText().toString()));
                resetData();
                break;
            case R.id.iv_date_2:
                tvDate.setText(TimeUtils.nDaysAftertoday(1, tvDate.getText().toString()));
                resetData();
                break;
            case R.id.ll_company:
                // The result comes back under request code 222 and is handled in onActivityResult.
                CompanyAct.action(selectCompanyPosition, tvDate.getText().toString(), orderType, this, 222);
                break;
            case R.id.tv_date:
                // Relies on the yyyy-MM-dd text: splitting on '-' gives exactly three numeric
                // parts, year, month and day.
                String[] dateParts = tvDate.getText().toString().split("-");
                int year = Integer.parseInt(dateParts[0]);
                int month = Integer.parseInt(dateParts[1]);
                int day = Integer.parseInt(dateParts[2]);
                timePickerView = PickerTimeUtil.initTimePickerViewYearMonthDay(this, "yyyy-MM-dd", year, month, day, new PickerTimeUtil.CallBack() {
                    @Override
                    public void selectDate(String time) {
                        // The chosen time is not read here; the callback only clears selections
                        // made for the previous date.
                        resetData();
                    }
                });
                timePickerView.show(tvDate, true);
                break;
            case R.id.tv_order_id:
                // Orders are filtered by date, type and company id, which is "0" until a company
                // is picked or loaded. The result returns under request code 333.
                OrderAct.action(selectOrderPosition, tvDate.getText().toString(), orderType, selectCompany.getFValue1(), this, 333);
                break;
            case R.id.tv_top_more:
                // A new order type clears the company and order chosen for the old one.
                ViewHelper.showMenuDialog(Arrays.asList(orderTypeStr), R.layout.item_text, orderType == 2222 ? 0 : 1, mActivity, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Example: picking 退货单 at position 1 sets orderType to 2224 and the label
                        // to 退货单.
                        orderType = position == 0 ? 2222 : 2224;
                        tvTopMore.setText(orderTypeStr[position]);
                        resetData();
                    }
                });
                break;
        }
    }

}
