/*
 * Handles the delivery step of the distribution flow for WmsVo orders, building on DistributionAct
 * for list loading, selection and the shared row handling. Tapping a row's content runs
 * actionEntry, which blocks orders already assigned to someone else and otherwise selects the row
 * and opens a bottom menu. The menu's entries depend on the order's status, its assigned worker
 * text and whether GPS coordinates exist. Starting or cancelling a delivery calls the server, then
 * refreshItem updates that order. Delivery confirmation, navigation and bill details open other
 * screens.
 */
package com.belralia.oms.ui.szx.module.distribution.simple;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belralia.oms.R;
import com.belralia.oms.ui.common.CustomerReportDetailActivity;
import com.belralia.oms.ui.szx.adapter.base.BaseAdapter;
import com.belralia.oms.ui.szx.adapter.base.BaseMyViewHolder;
import com.belralia.oms.ui.szx.adapter.base.BaseSelectAdapter;
import com.belralia.oms.ui.szx.base.ResponseVo;
import com.belralia.oms.ui.szx.model.UserModel;
import com.belralia.oms.ui.szx.module.distribution.DeliveryConfirmAct;
import com.belralia.oms.ui.szx.module.distribution.simple.vo.DistributionVo;
import com.belralia.oms.ui.szx.module.wms.vo.WmsVo;
import com.belralia.oms.ui.szx.net.Api;
import com.belralia.oms.ui.szx.net.NetCallBack;
import com.belralia.oms.ui.szx.net.OkHttpHelper;
import com.belralia.oms.ui.szx.utils.MapUtils;
import com.belralia.oms.ui.szx.utils.PhoneUtils;
import com.belralia.oms.ui.szx.utils.TextViewUtils;
import com.belralia.oms.ui.szx.view.recycleview.DividerItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DistributionShAct extends DistributionAct<WmsVo.Order> {


    /**
     * The type code this screen reports to DistributionAct; getTypeStr returns its display label.
     */
    @Override
    protected int getType() {
        return 3;
    }

    @Override
    protected String getTypeStr() {
        return "送货";
    }


    /**
     * Only the config object is passed, under the "config" key.
     */
    public static void action(DistributionVo.Config config, Context mActivity) {
        Intent intent = new Intent(mActivity, DistributionShAct.class);
        intent.putExtra("config", config);
        mActivity.startActivity(intent);
    }

    /**
     * Loading is delegated entirely to DistributionAct's initPageData.
     */
    @Override
    protected void initPage() {
        initPageData();
    }

    @Override
    protected BaseSelectAdapter<WmsVo.Order> initAdapter() {
        return new BaseSelectAdapter<WmsVo.Order>(R.layout.item_distribution_sh) {
            @Override
            protected void convert(BaseMyViewHolder holder, WmsVo.Order item) {
                super.convert(holder, item);
                // Both the handler field and its title are toggled by whether FWorker is empty.
                holder.setGone(R.id.tv_handler, !TextUtils.isEmpty(item.getFWorker())).setGone(R.id.tv_handler_title, !TextUtils.isEmpty(item.getFWorker()));
                holder.setText(R.id.tv_date, item.getFDate())
                        .setText(R.id.tv_order, item.getFBillNo())
                        .setText(R.id.tv_customer, item.getFOrgaName())
                        .setText(R.id.tv_address, item.getFAddress())
                        .setText(R.id.tv_handler, item.getFWorker()).setText(R.id.tv_tel,item.getFPhone());
                TextView tvHandler=holder.getView(R.id.tv_handler);
                // The phone and handler fields are underlined to mark them as tappable. Their
                // clicks are registered just below.
                TextViewUtils.setTextViewUnderLine(holder.getView(R.id.tv_tel));
                TextViewUtils.setTextViewUnderLine(tvHandler);
                // ll_content and tv_handler are not handled in onItemChildClick here, so they go
                // to DistributionAct's handler. tv_tel is handled locally.
                holder.addOnClickListener(R.id.ll_content).addOnClickListener(R.id.tv_tel).addOnClickListener(R.id.tv_handler);
            }
        };
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The header from DistributionAct is hidden on this screen.
        llHeader.setVisibility(View.GONE);
    }

    @Override
    protected void actionEntry(int position, WmsVo.Order item) {
        super.actionEntry(position, item);
        // An order with status 1 opens only for a user named in its comma-separated FWorker list.
        // For example, FWorker "alice,bob" lets "bob" through, but "carol" only gets the toast.
        if (item.getFStatusValue() == 1 && !Arrays.asList(item.getFWorker().split(",")).contains(UserModel.getUser().getUserName())) {
            toastFail("当前单据已分配送货人");
        } else {
            // Marks the row as selected before the menu opens.
            listAdapter.setSelect(position);
            showMenu(item);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        WmsVo.Order item = listAdapter.getData().get(position);
        switch (view.getId()) {
            case R.id.tv_tel:
                // Tapping the phone number passes FPhone to PhoneUtils.callList. Every other child
                // click falls through to the parent.
                PhoneUtils.callList(item.getFPhone(), mActivity);
                break;
            default:
                super.onItemChildClick(adapter, view, position);
                break;
        }
    }

    /**
     * Builds the option labels for one order and shows them in a bottom dialog. Each label is then
     * matched by its exact text to choose the action.
     */
    private void showMenu(final WmsVo.Order item) {
        final List<String> list = new ArrayList<>();
        // Status 0 offers only "开始送货". Status 1 offers "取消送货" and "收货确认" when the raw FWorker text
        // contains the user name. Any other status adds no action entry.
        if (item.getFStatusValue() == 0) {
            list.add("开始送货");
        } else if (item.getFStatusValue() == 1 && item.getFWorker().contains(UserModel.getUser().getUserName())) {
            list.add("取消送货");
            list.add("收货确认");
        }
        // Navigation is offered only when both coordinates are non-zero. For example, status 0
        // with GPS gives "开始送货", "导航", "单据明细".
        if (item.getFGpsX() != 0 && item.getFGpsY() != 0) {
            list.add("导航");
        }
        // "单据明细" is always the last entry, so the menu is never empty.
        list.add("单据明细");

        final View view = View.inflate(mActivity, R.layout.dia_distribution_bill_sh, null);
        final Dialog dialog = new AlertDialog.Builder(mActivity).create();
        dialog.setCanceledOnTouchOutside(true);
        // The custom view is set after show(), because AlertDialog builds its own content while
        // showing and would replace a view set earlier.
        dialog.show();
        dialog.getWindow().setContentView(view);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Full width and wrap-content height, together with bottom gravity and a transparent
        // background, make the dialog a bottom sheet.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((TextView) view.findViewById(R.id.tv_name)).setText(String.format("客户：%s", item.getFOrgaName()));
        RecyclerView recyclerView = view.findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.addItemDecoration(new DividerItemDecoration());
        // The three status-changing labels are drawn bold in the accent color, and the rest in
        // normal gray.
        BaseAdapter<String> adapter = new BaseAdapter<String>(R.layout.item_text_5) {
            @Override
            protected void convert(BaseMyViewHolder holder, String item) {
                TextView tvName = holder.getView(R.id.tv_name);
                if ("开始送货".equals(item) || "取消送货".equals(item) || "收货确认".equals(item)) {
                    tvName.setTextColor(Color.parseColor("#FC8100"));
                    TextViewUtils.setTextViewBold(tvName);
                } else {
                    tvName.setTextColor(Color.parseColor("#333333"));
                    TextViewUtils.setTextViewNormal(tvName);
                }
                tvName.setText(item);
            }
        };
        // The adapter is bound to its RecyclerView before data is set; the list is filled by
        // setNewData at the end of showMenu.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The dialog closes before any action runs, so it does not stay open behind a new
                // screen.
                dialog.dismiss();
                String name = adapter.getData().get(position).toString();
                // These labels must match the strings added above exactly, or the tap does
                // nothing.
                if ("开始送货".equals(name)) {
                    // Handle type 1 starts the delivery and 2 cancels it.
                    handle(item, 1);
                } else if ("取消送货".equals(name)) {
                    handle(item, 2);
                }else if ("收货确认".equals(name)) {
                    // Passes REQUEST_CODE_REFRESH, the request code for the confirmation screen.
                    DeliveryConfirmAct.action(0, 0, 0, "", ""+item.getFInterID(), item.getFOrgaName(), item.getFBillNo(), mActivity, REQUEST_CODE_REFRESH);
                } else if ("导航".equals(name)) {
                    MapUtils.openMap(item.getFGpsX(), item.getFGpsY(), mActivity);
                } else if ("单据明细".equals(name)) {
                    CustomerReportDetailActivity.goActivity(mActivity, item.getFInterID() + "", item.getFTrantype(), position, 0, false);
                }
            }
        });
        // Setting the data last fills the already visible dialog list.
        adapter.setNewData(list);
    }

    /**
     * Sends the order's inter id with the handle type. Nothing local changes unless the request
     * succeeds.
     */
    private void handle(final WmsVo.Order item, int handleType) {
        OkHttpHelper.request(Api.shHandle(item.getFInterID(), handleType), new NetCallBack<ResponseVo>(mActivity) {
            @Override
            public void doSuccess(ResponseVo response) {
                // Only the affected order is refreshed, through DistributionAct's refreshItem,
                // rather than the whole list.
                refreshItem(item);
            }
        });
    }


}
